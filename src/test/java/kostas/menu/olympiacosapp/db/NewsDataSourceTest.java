/*
 * Builds two older rows, marks one of them as a favourite, records the last row id and then adds
 * one newer row. deleteOldRSS with that id must keep the favourite and the newer row, in insertion
 * order. NeaDownloadService follows the same steps: it takes lastRowId before inserting a fresh
 * feed.
 */
package kostas.menu.olympiacosapp.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kostas.menu.olympiacosapp.items.Arthro;

import static org.junit.Assert.assertEquals;

/**
 * deleteOldRSS removes the rows up to the given id except the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDataSourceTest {

    @Test
    public void deleteOldRssKeepsFavouritesAndNewerRows() throws Exception {
        NewsDataSource news = new NewsDataSource(RuntimeEnvironment.getApplication());
        news.open();
        for (String title : new String[]{"old favourite", "old"}) {
            news.createEntryNea(title, "img", "d", "<p></p>", "c", "novideo", new URL("http://x/1"), "0");
        }
        news.addFavorite("old favourite", "img");
        // Taken after both old rows and before the new one, so this id divides old rows from new
        // ones.
        long last = news.lastRowId();
        news.createEntryNea("new", "img", "d", "<p></p>", "c", "novideo", new URL("http://x/new"), "0");

        news.deleteOldRSS(last);
        List<String> titles = new ArrayList<String>();
        for (Arthro arthro : news.getAllData()) {
            titles.add(arthro.getTitle());
        }
        // Expects getAllData to return the remaining rows in insertion order.
        assertEquals("[old favourite, new]", titles.toString());
    }
}
