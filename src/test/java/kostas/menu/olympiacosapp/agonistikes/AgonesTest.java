/*
 * Drives the two match-list screens and the match screen against StubServer, which serves the
 * stubs files locally. Expected values are read from the same stub files with Gson, so the
 * assertions follow whatever the stubs hold rather than fixed numbers. The @Before step starts the
 * server, and start clears FAILING even when the server is already running, so a path failed in
 * one test does not carry into the next. Callbacks arrive on the main looper, so StubServer.await
 * is used wherever a download must finish.
 */
package kostas.menu.olympiacosapp.agonistikes;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.StubServer;
import kostas.menu.olympiacosapp.db.CL1718DataSource;
import kostas.menu.olympiacosapp.db.SL1718DataSource;
import kostas.menu.olympiacosapp.items.Agonas;
import kostas.menu.olympiacosapp.items.reply.ReplyAgones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The match lists against the stand-in server, offline, and the match screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AgonesTest {

    /**
     * In the spinner's order, newest first: position 0 is 1718, and listsEverySeason pairs each
     * position with the stub of the same index.
     */
    private static final String[] SEASONS = {"1718", "1617", "1516", "1415", "1314", "1213"};

    @Before
    public void startStandIn() throws Exception {
        StubServer.start();
    }

    @Test
    public void superLeagueDownloadsEverySeasonAndTheSpinnerSwitches() throws Exception {
        listsEverySeason(SuperLeague.class, "sl");
    }

    @Test
    public void championsLeagueDownloadsEverySeasonAndTheSpinnerSwitches() throws Exception {
        listsEverySeason(ChampionsLeague.class, "cl");
    }

    @Test
    public void aFailedSeasonToastsAndClosesTheScreen() throws Exception {
        // 1415 is not the first season shown, so this checks that a failure in any season fetched
        // at start is enough to close the screen.
        StubServer.FAILING.add("/agones/sl1415.json");
        Activity superLeague = Robolectric.buildActivity(SuperLeague.class).setup().get();
        // await idles the main looper up to 200 times, 25 ms apart, so the screen has about 5
        // seconds to call finish.
        StubServer.await(superLeague::isFinishing);
        // Compared as a literal, so a change to the message text fails this test.
        assertEquals("Αδυναμια λήψης, προσπαθήστε αργότερα", ShadowToast.getTextOfLatestToast());

        // FAILING still holds sl1415, which ChampionsLeague never requests; cl1718 is the first
        // season, at the other end of the list from 1415.
        StubServer.FAILING.add("/agones/cl1718.json");
        Activity championsLeague = Robolectric.buildActivity(ChampionsLeague.class).setup().get();
        StubServer.await(championsLeague::isFinishing);
        assertEquals("Αδυναμια λήψης, προσπαθήστε αργότερα", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRotationKeepsTheRunningDownloadAndLeavingClosesItsDialog() throws Exception {
        ActivityController<SuperLeague> rotated = Robolectric.buildActivity(SuperLeague.class).setup();
        SuperLeague superLeague = rotated.get();
        // assertSame passes only if the activity takes the change itself instead of being
        // recreated, so the running download and its dialog still belong to this instance.
        StubServer.rotate(rotated);
        assertSame(superLeague, rotated.get());
        ListView list = superLeague.findViewById(R.id.list_agones);
        StubServer.await(() -> list.getAdapter() != null);
        // By the time the callback has filled the list, the dialog has been dismissed.
        assertFalse(superLeague.pd.isShowing());

        // Destroyed right after setup while its download is still running: the dialog must already
        // be closed, and the late callback must still be able to set the adapter.
        ChampionsLeague left = Robolectric.buildActivity(ChampionsLeague.class).setup().pause().stop().destroy().get();
        assertFalse(left.pd.isShowing());
        ListView leftList = left.findViewById(R.id.list_agones);
        StubServer.await(() -> leftList.getAdapter() != null);
    }

    @Test
    public void offlineListsTheStoredMatchesWithTheToast() {
        StubServer.goOffline();
        // Rows written straight into the stored tables; the offline screens are expected to list
        // exactly this one row each.
        SL1718DataSource sl = new SL1718DataSource(RuntimeEnvironment.getApplication());
        sl.open();
        sl.createEntry("Ολυμπιακός", "Άρης", "1η", "1 - 0", "Γ. Καραϊσκάκης", "01/09/2017", "Φορτούνης 9'", "");
        CL1718DataSource cl = new CL1718DataSource(RuntimeEnvironment.getApplication());
        cl.open();
        // The first two arguments are the two teams in order, so here Olympiacos is team B, which
        // the ChampionsLeague check below expects.
        cl.createEntry("Bayern", "Ολυμπιακός", "Όμιλος", "2 - 2", "Allianz Arena", "02/10/2017", "Μάρτενς 3'", "Μίλερ 1'");

        listsStoredRowWithTheToast(SuperLeague.class, "Άρης");
        listsStoredRowWithTheToast(ChampionsLeague.class, "Ολυμπιακός");
    }

    @Test
    public void aPlayedMatchOpensTheMatchScreenWithOlympiacosGoalsOnItsOwnSide() throws Exception {
        Activity superLeague = Robolectric.buildActivity(SuperLeague.class).setup().get();
        ListView list = superLeague.findViewById(R.id.list_agones);
        StubServer.await(() -> list.getAdapter() != null);
        // The same first-season stub the list was built from, so index i in served is row i of the
        // list.
        List<Agonas> served = served("sl1718");

        // Rows 0 and 1 must be played matches, since clicking them is expected to open the match
        // screen.
        for (int i = 0; i < 2; i++) {
            Agonas agonas = served.get(i);
            // The click goes to the view getView returns, not through the ListView, so the
            // screen's handler has to sit on the row view itself.
            list.getAdapter().getView(i, null, list).performClick();
            Intent intent = shadowOf(superLeague).getNextStartedActivity();
            assertEquals(AnalysiAgona.class.getName(), intent.getComponent().getClassName());
            assertEquals(agonas.getSkor(), intent.getStringExtra("skor"));
            Activity match = Robolectric.buildActivity(AnalysiAgona.class, intent).setup().get();
            assertEquals(agonas.getOmada_a(), text(match, R.id.dialog_omada_a));
            assertEquals(agonas.getOmada_b(), text(match, R.id.dialog_omada_b));
            assertEquals(agonas.getSkor(), text(match, R.id.dialog_skor));
            assertEquals(agonas.getGipedo(), text(match, R.id.dialog_gipedo));
            assertEquals(agonas.getGame_date(), text(match, R.id.dialog_game_date));
            // Olympiacos's side decides where its goals and crest must appear: at home they go in
            // team A's column, otherwise in team B's, so in a 0 - 2 away win goal_olympiakou is
            // expected under team B.
            boolean home = agonas.getOmada_a().equals("Ολυμπιακός");
            assertEquals(agonas.getGoal_olympiakou(), text(match, home ? R.id.dialog_gkol_omada_a : R.id.dialog_gkol_omada_b));
            assertEquals(agonas.getGoal_antipalou(), text(match, home ? R.id.dialog_gkol_omada_b : R.id.dialog_gkol_omada_a));
            assertEquals("olympiakos", crest(match.findViewById(home ? R.id.dialog_imageview_omada_a : R.id.dialog_imageView_omada_b)));
            // A fresh row view is fetched so the list row's own crest is checked as well as the
            // match screen's.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("olympiakos", crest(row.findViewById(home ? R.id.imageView_omada_a : R.id.imageView_omada_b)));
        }

        // A "-" score marks an unplayed match, whose click must start nothing and show the custom
        // toast instead.
        assertEquals("-", served.get(2).getSkor());
        list.getAdapter().getView(2, null, list).performClick();
        // The earlier clicks' intents were already consumed, so null here means this click started
        // nothing.
        assertNull(shadowOf(superLeague).getNextStartedActivity());
        assertEquals(superLeague.getString(R.string.no_yet), StubServer.customToastText());
    }

    private void listsEverySeason(Class<? extends Activity> screen, String competition) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ListView list = activity.findViewById(R.id.list_agones);
        // Only the first download is awaited; later selections just idle the looper, so every
        // season must already be loaded by then.
        StubServer.await(() -> list.getAdapter() != null);
        Spinner spinner = activity.findViewById(R.id.spinner);
        for (int position = 0; position < SEASONS.length; position++) {
            spinner.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            List<Agonas> served = served(competition + SEASONS[position]);
            Adapter rows = list.getAdapter();
            // The message names the season's stub, so a failure says which season did not match.
            assertEquals(competition + SEASONS[position], served.size(), rows.getCount());
            for (int i = 0; i < served.size(); i++) {
                Agonas shown = (Agonas) rows.getItem(i);
                assertEquals(served.get(i).getOmada_a(), shown.getOmada_a());
                assertEquals(served.get(i).getOmada_b(), shown.getOmada_b());
                assertEquals(served.get(i).getSkor(), shown.getSkor());
                // Only these four fields are compared for each row.
                assertEquals(served.get(i).getGoal_olympiakou(), shown.getGoal_olympiakou());
            }
        }
        // No season failed here, so the screen must still be open.
        assertFalse(activity.isFinishing());
    }

    private static void listsStoredRowWithTheToast(Class<? extends Activity> screen, String omadaB) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Read right after setup with no await, so offline the stored rows must be listed during
        // onCreate.
        Adapter rows = ((ListView) activity.findViewById(R.id.list_agones)).getAdapter();
        assertEquals(1, rows.getCount());
        assertEquals(omadaB, ((Agonas) rows.getItem(0)).getOmada_b());
        assertEquals(activity.getString(R.string.agones_no_internet), StubServer.customToastText());
    }

    private static List<Agonas> served(String season) throws Exception {
        // Resolved under stubs/ in the working directory, through StubServer.stub.
        return StubServer.served("agones/" + season + ".json", ReplyAgones.class).getAgones();
    }

    /** The drawable that a crest view's image request names as res:///N. */
    private static String crest(View view) {
        Matcher uri = Pattern.compile("res:///(\\d+)").matcher(((SimpleDraweeView) view).getController().toString());
        assertTrue(uri.find());
        return view.getResources().getResourceEntryName(Integer.parseInt(uri.group(1)));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
