/*
 * Fetches a list of articles by building a new feed parser on each makeServiceCall call, keeping
 * the parsed list in a field and returning it to the caller.
 */
package kostas.menu.olympiacosapp.services.handlers;

import android.util.Log;

import java.util.List;

import kostas.menu.olympiacosapp.items.Arthro;
import kostas.menu.olympiacosapp.parsers.BaseFeedParserNea;

public class RssServiceHandler {

    private List<Arthro> arthro;

    public RssServiceHandler() {

    }

    public List<Arthro> makeServiceCall() {
        Log.i("@@@RssServiceHandler", "makeServiceCall");

        BaseFeedParserNea parser = new BaseFeedParserNea();
        arthro=parser.parse();

        return arthro;
    }

}
