/*
 * Tests the news list screen Nea with Robolectric. Each test starts StubServer and builds the
 * activity, then calls runDownloadService to run the NeaDownloadService that Nea started and flush
 * the main looper so the service's broadcast reaches the list. The tests cover the downloaded
 * rows, a failed download, the offline path that lists stored rows, pull-to-refresh, and the
 * favourites view. Nea records which view is shown in myView, "0" for the full list and "1" for
 * favourites. Favourites are seeded and checked through a fresh NewsDataSource on the same
 * application database, so they outlast the activity's reloads.
 */
package kostas.menu.olympiacosapp.news;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.StubServer;
import kostas.menu.olympiacosapp.db.NewsDataSource;
import kostas.menu.olympiacosapp.items.Arthro;
import kostas.menu.olympiacosapp.services.NeaDownloadService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news list from the stand-in's feed, offline, refresh, and the favourites view.
 */
@RunWith(RobolectricTestRunner.class)
public class NeaTest {

    /**
     * Robolectric's application, used to open the database and, through its shadow, to read the
     * started services and sent broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startStandIn() throws Exception {
        StubServer.start();
    }

    @Test
    public void downloadsListsAndRefreshesKeepingFavourites() throws Exception {
        Nea nea = Robolectric.buildActivity(Nea.class).setup().get();
        runDownloadService();
        ListView list = nea.findViewById(R.id.list_nea);
        assertEquals(3, list.getAdapter().getCount());
        Arthro first = (Arthro) list.getAdapter().getItem(0);
        assertEquals("Νίκη με 2-0 επί του Λεβαδειακού", first.getTitle());
        assertEquals("http://www.club-news.example/images/101.jpg", first.getImgLink());
        assertEquals("Sun, 20 Aug 2017 21:30:00 +0300", first.getDate());
        // The progress dialog pd must be dismissed once the broadcast has been handled.
        assertFalse(nea.pd.isShowing());

        NewsDataSource news = open();
        // A favourite is stored before refreshing to show that a refresh replaces the news rows
        // but leaves the favourites table alone.
        news.addFavorite(first.getTitle(), first.getImgLink());
        swipe(nea);
        runDownloadService();
        // After the second download the list holds 4 rows, not the old 3, so the refresh replaced
        // the adapter's data.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(1, news.getAllFavorite().size());
        assertEquals(first.getTitle(), news.getAllFavorite().get(0).getTitle());
    }

    @Test
    public void anUnreadableFeedReportsFailed() throws Exception {
        // A path added to FAILING makes StubServer fail that request, so the service's last
        // broadcast carries status "failed".
        StubServer.FAILING.add("/nea.xml");
        Robolectric.buildActivity(Nea.class).setup();
        runDownloadService();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The most recent broadcast is the service's result, so only the last entry is checked.
        assertEquals("failed", sent.get(sent.size() - 1).getStringExtra("status"));
        assertEquals("Failed to download news", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineListsWhatIsStoredAndARefreshOnlyToasts() throws Exception {
        // Seeds one stored article before going offline, so the offline list has exactly that row
        // to show.
        open().createEntryNea("Αποθηκευμένο", "http://x/1.jpg", "d", "<p>κείμενο</p>", null, "novideo",
                new URL("http://www.club-news.example/nea/1"), "0");
        StubServer.goOffline();
        Nea nea = Robolectric.buildActivity(Nea.class).setup().get();
        assertEquals(1, ((ListView) nea.findViewById(R.id.list_nea)).getAdapter().getCount());
        // The offline notice is a custom toast, so it is read through StubServer rather than
        // ShadowToast.
        assertEquals(nea.getString(R.string.news_no_internet), StubServer.customToastText());

        swipe(nea);
        assertEquals(nea.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        // When offline, a refresh must start no download service at all.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void favouritesShowDeleteAndGoBack() throws Exception {
        Nea nea = Robolectric.buildActivity(Nea.class).setup().get();
        runDownloadService();
        // With no favourites stored, showFav only toasts and myView stays "0".
        shadowOf(nea).clickMenuItem(R.id.showFav);
        assertEquals(nea.getString(R.string.nofav), ShadowToast.getTextOfLatestToast());
        assertEquals("0", nea.myView);

        Arthro first = (Arthro) ((ListView) nea.findViewById(R.id.list_nea)).getAdapter().getItem(0);
        open().addFavorite(first.getTitle(), first.getImgLink());
        shadowOf(nea).clickMenuItem(R.id.showFav);
        assertEquals("1", nea.myView);
        assertEquals(1, ((ListView) nea.findViewById(R.id.list_nea)).getAdapter().getCount());
        // In the favourites view the menu hides showFav and shows deleteAllFav.
        assertFalse(nea.showFav.isVisible());
        assertTrue(nea.deleteAllFav.isVisible());

        // Only back leaves the favourites view; other keys return false and leave myView
        // unchanged.
        assertFalse(nea.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals("1", nea.myView);
        // Back from favourites returns to the full list, which again shows the 3 downloaded rows.
        nea.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("0", nea.myView);
        assertTrue(nea.showFav.isVisible());
        assertEquals(3, ((ListView) nea.findViewById(R.id.list_nea)).getAdapter().getCount());

        shadowOf(nea).clickMenuItem(R.id.showFav);
        shadowOf(nea).clickMenuItem(R.id.deleteAllFav);
        // Cancel in the confirmation dialog must leave the one favourite in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_cancel).performClick();
        assertEquals(1, open().getAllFavorite().size());

        shadowOf(nea).clickMenuItem(R.id.deleteAllFav);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yes deletes every favourite, closes the dialog, returns to the full list and toasts
        // success.
        dialog.findViewById(R.id.save_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, open().getAllFavorite().size());
        assertEquals("0", nea.myView);
        assertEquals(nea.getString(R.string.favDelSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFavouriteRemovedInItsArticleIsGoneFromTheFavouritesOnReturn() throws Exception {
        ActivityController<Nea> screen = Robolectric.buildActivity(Nea.class).setup();
        Nea nea = screen.get();
        runDownloadService();
        ListView list = nea.findViewById(R.id.list_nea);
        Arthro first = (Arthro) list.getAdapter().getItem(0);
        open().addFavorite(first.getTitle(), first.getImgLink());
        shadowOf(nea).clickMenuItem(R.id.showFav);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Nea is paused before the article opens, so the resume below is what makes the favourites
        // view reload.
        screen.pause();
        NeaArthro arthro = Robolectric.buildActivity(NeaArthro.class, shadowOf(nea).getNextStartedActivity()).setup().get();
        shadowOf(arthro).clickMenuItem(R.id.deleteFav);
        // On resume in the favourites view the list is read again from the database, so it is
        // empty after the deletion made in the article.
        screen.resume();
        assertEquals("1", nea.myView);
        assertEquals(0, list.getAdapter().getCount());
    }

    /** Runs the service on the intent that Nea started, as the host would, and delivers its broadcast. */
    static void runDownloadService() {
        // getNextStartedService returns null when nothing was started, so a missing service shows
        // up here as a failure.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NeaDownloadService.class.getName(), started.getComponent().getClassName());
        // handleIntent runs the service's work at once on the test thread.
        Robolectric.buildIntentService(NeaDownloadService.class, started).create().handleIntent();
        // Idling the main looper delivers the service's broadcast and any posted UI updates before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's pull: SwipeRefreshLayout calls its listener. */
    private static void swipe(Nea nea) throws Exception {
        // setRefreshing does not call the listener, so the private field is read by reflection and
        // invoked directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(nea.findViewById(R.id.swipeContainer))).onRefresh();
    }

    /**
     * Each call opens a new handle on the application's news database.
     */
    private NewsDataSource open() {
        NewsDataSource news = new NewsDataSource(app);
        news.open();
        return news;
    }
}
