/*
 * Downloads the feed in one blocking call on the calling thread and walks it with a pull parser,
 * building one Arthro per item. The result is all or nothing: a parsed list, or null on any error.
 */
package kostas.menu.olympiacosapp.parsers;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kostas.menu.olympiacosapp.items.Arthro;
import kostas.menu.olympiacosapp.services.AppConfig;

/**
 * Reads the club's RSS 2.0 news feed and turns each item into an Arthro.
 */
public class BaseFeedParserNea {

    static final String FEED_URL = AppConfig.PRODUCTION_URL + "/nea.xml";

    /**
     * Returns null when the feed cannot be downloaded or read, so the caller can report it.
     */
    public List<Arthro> parse() {
        List<Arthro> arthra = new ArrayList<Arthro>();
        try {
            InputStream in = new URL(FEED_URL).openStream();
            try {
                XmlPullParser parser = Xml.newPullParser();
                // A null encoding lets the parser take the encoding from the XML declaration.
                parser.setInput(in, null);
                // Null outside an item, so the channel's own title and link, which come before the
                // first item, are skipped by the third branch.
                Arthro arthro = null;
                for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    String name = parser.getName();
                    if (event == XmlPullParser.START_TAG && name.equals("item")) {
                        arthro = new Arthro();
                    } else if (event == XmlPullParser.END_TAG && name.equals("item")) {
                        arthra.add(arthro);
                        arthro = null;
                    } else if (event == XmlPullParser.START_TAG && arthro != null) {
                        if (name.equals("title")) {
                            // nextText leaves the parser on the matching end tag, so the loop's
                            // next call moves past the field cleanly.
                            arthro.setTitle(parser.nextText());
                        } else if (name.equals("link")) {
                            // Only the link is trimmed; the other fields keep the whitespace they
                            // were served with.
                            arthro.setLink(parser.nextText().trim());
                        } else if (name.equals("description")) {
                            // setDescription also pulls out the first image and video, as
                            // ArthroTest checks.
                            arthro.setDescription(parser.nextText());
                        } else if (name.equals("category")) {
                            arthro.setCategory(parser.nextText());
                        } else if (name.equals("pubDate")) {
                            arthro.setDate(parser.nextText());
                        }
                    }
                }
            } finally {
                // Runs whether parsing finished or threw, and a thrown exception still reaches the
                // outer catch.
                in.close();
            }
        } catch (Exception e) {
            Log.e("BaseFeedParserNea", e.toString());
            // Items already parsed are dropped too, so the caller gets null, never a partial list.
            return null;
        }
        return arthra;
    }
}
