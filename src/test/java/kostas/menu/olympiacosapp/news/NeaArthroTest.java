/*
 * Exercises the article screen by going through the real news list. Each test starts StubServer,
 * builds Nea and runs the download service so the list holds the served feed. It then clicks a row
 * and builds NeaArthro from the intent that click started. Checks cover the shown fields, the
 * link, video and share actions read back as started activities, and the favourite menu items
 * toggling against the NewsDataSource table. The setup order matters because open() reads rows
 * from Nea's list, which is filled only after the service's broadcast is delivered.
 */
package kostas.menu.olympiacosapp.news;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.StubServer;
import kostas.menu.olympiacosapp.db.NewsDataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The article screen opened from a row of the news list.
 */
@RunWith(RobolectricTestRunner.class)
public class NeaArthroTest {

    private Nea nea;

    /**
     * Runs before every test, and Nea must be built before runDownloadService because that helper
     * takes the service intent Nea started while being set up.
     */
    @Before
    public void downloadTheNews() throws Exception {
        StubServer.start();
        nea = Robolectric.buildActivity(Nea.class).setup().get();
        NeaTest.runDownloadService();
    }

    @Test
    public void showsTheArticleAndItsLinks() {
        NeaArthro arthro = open(0);
        assertEquals("Νίκη με 2-0 επί του Λεβαδειακού", text(arthro, R.id.title));
        assertEquals("Sun, 20 Aug 2017 21:30:00 +0300", text(arthro, R.id.date));
        assertEquals("Ποδόσφαιρο", text(arthro, R.id.categg));
        // Row 0 has no video, so its video button stays hidden; row 1 is the article with one.
        assertEquals(View.GONE, arthro.findViewById(R.id.video_btn).getVisibility());
        // Keys other than back are not consumed here, so onKeyDown returns false.
        assertFalse(arthro.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        // Robolectric records started activities instead of launching them, so the intent this
        // click fires is read back from the shadow.
        arthro.findViewById(R.id.linkBtn).performClick();
        Intent site = shadowOf(arthro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Uri.parse("http://www.club-news.example/nea/101"), site.getData());

        // Share wraps the ACTION_SEND intent in a chooser, so the send intent is unwrapped from
        // EXTRA_INTENT before its text is checked.
        shadowOf(arthro).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(arthro).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only the start of the body is fixed: the title, a newline, then the article's link.
        assertTrue(body, body.startsWith("Νίκη με 2-0 επί του Λεβαδειακού\nhttp://www.club-news.example/nea/101"));
    }

    @Test
    public void aVideoArticleShowsItsButtonAndNoCategoryGetsThePlaceholder() {
        NeaArthro video = open(1);
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_btn).getVisibility());
        video.findViewById(R.id.video_btn).performClick();
        assertEquals(Uri.parse("http://www.club-news.example/video/102"), shadowOf(video).getNextStartedActivity().getData());

        // Row 2 has no category, so the placeholder text is shown in its place.
        assertEquals("ΧΩΡΙΣ ΚΑΤΗΓΟΡΙΑ!", text(open(2), R.id.categg));
    }

    @Test
    public void addAndDeleteAFavourite() {
        NeaArthro arthro = open(0);
        // A second handle on the same application database lets the test read what the menu
        // actions wrote.
        NewsDataSource news = new NewsDataSource(RuntimeEnvironment.getApplication());
        news.open();
        // Exactly one of addFav and delFav is visible, depending on whether the article's link is
        // already stored as a favourite.
        assertTrue(arthro.addFav.isVisible());
        assertFalse(arthro.delFav.isVisible());

        shadowOf(arthro).clickMenuItem(R.id.addFav);
        assertTrue(news.ExistsinFav("http://www.club-news.example/nea/101"));
        assertFalse(arthro.addFav.isVisible());
        assertTrue(arthro.delFav.isVisible());

        shadowOf(arthro).clickMenuItem(R.id.deleteFav);
        assertFalse(news.ExistsinFav("http://www.club-news.example/nea/101"));
        assertTrue(arthro.addFav.isVisible());
    }

    /**
     * Clicks row position as a user would, passing a fresh row view from the adapter as the
     * clicked view, then builds the article activity from the intent Nea started.
     */
    private NeaArthro open(int position) {
        ListView list = nea.findViewById(R.id.list_nea);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent intent = shadowOf(nea).getNextStartedActivity();
        return Robolectric.buildActivity(NeaArthro.class, intent).setup().get();
    }

    private static String text(NeaArthro arthro, int id) {
        return ((TextView) arthro.findViewById(id)).getText().toString();
    }
}
