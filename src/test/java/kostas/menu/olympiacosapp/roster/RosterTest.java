/*
 * Tests the squad screen Roster. setUp starts StubServer and seeds one player row through
 * PaiktesDataSource, so each test can tell the stored squad from a downloaded one. The online test
 * opens Roster from the launcher button in MainActivity and waits with StubServer.await until the
 * adapter is set. It then checks that the six downloaded rows replaced the stored row. The offline
 * and failing-request tests expect only the stored row, with a custom toast or a toast naming the
 * 500 status.
 */
package kostas.menu.olympiacosapp.roster;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kostas.menu.olympiacosapp.MainActivity;
import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.StubServer;
import kostas.menu.olympiacosapp.db.PaiktesDataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The squad list, opened from the launcher, against the stand-in server and offline.
 */
@RunWith(RobolectricTestRunner.class)
public class RosterTest {

    private PaiktesDataSource store;

    @Before
    public void startStandIn() throws Exception {
        StubServer.start();
        store = new PaiktesDataSource(RuntimeEnvironment.getApplication());
        store.open();
        // The single seeded row: a successful download leaves 6 rows without it, while offline or
        // on failure it is the only row listed.
        store.createEntry("Παλιός Παίκτης", "99", "Μέσος", "1980", "Ελλάδα");
    }

    @Test
    public void theLauncherOpensTheDownloadedSquad() throws Exception {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btn_roster).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        Activity roster = Robolectric.buildActivity(Roster.class, intent).setup().get();
        ListView list = roster.findViewById(R.id.list_roster);
        // The adapter stays null until loading ends, so the test waits for it before counting
        // rows.
        StubServer.await(() -> list.getAdapter() != null);

        assertEquals(6, list.getAdapter().getCount());
        // Row 3 is checked column by column: shirt number, name, then position.
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("7", text(row, R.id.TextView00roster));
        assertEquals("Κώστας Δημητρίου", text(row, R.id.TextView01roster));
        assertEquals("Μέσος", text(row, R.id.TextView02roster));
        // The table also holds exactly the 6 downloaded players, so the seeded row was replaced
        // rather than kept.
        assertEquals(6, store.getAllData().size());
    }

    @Test
    public void offlineListsTheStoredSquadWithTheToast() {
        StubServer.goOffline();
        Activity roster = Robolectric.buildActivity(Roster.class).setup().get();
        ListView list = roster.findViewById(R.id.list_roster);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Παλιός Παίκτης", text(list.getAdapter().getView(0, null, list), R.id.TextView01roster));
        // The offline notice is a custom toast, read through StubServer rather than ShadowToast.
        assertEquals(roster.getString(R.string.roster_no_internet), StubServer.customToastText());
    }

    @Test
    public void aFailedDownloadToastsAndListsTheStoredSquad() throws Exception {
        // Failing the JSON path makes the request fail with status 500, which the toast text must
        // include.
        StubServer.FAILING.add("/paiktes.json");
        Activity roster = Robolectric.buildActivity(Roster.class).setup().get();
        ListView list = roster.findViewById(R.id.list_roster);
        StubServer.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
