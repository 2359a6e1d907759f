/*
 * Tests the standings screen Vathmologia, which downloads two tables, sl and cl, into
 * VathmologiaDataSource and lists one of them as chosen by a spinner. The online tests wait with
 * StubServer.await for stored cl rows or for the progress dialog to close. They then compare
 * counts and team names with the replies StubServer served, parsed as ReplyVathmologies. Other
 * tests cover a rotation during the download, the offline and failed-request paths that keep
 * stored rows, and the row styling of CustomArrayAdapter_Vathmologia on its own.
 */
package kostas.menu.olympiacosapp.vathmologies;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.StubServer;
import kostas.menu.olympiacosapp.adapters.CustomArrayAdapter_Vathmologia;
import kostas.menu.olympiacosapp.db.VathmologiaDataSource;
import kostas.menu.olympiacosapp.items.reply.ReplyVathmologies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The standings against the stand-in server, offline and after a failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class VathmologiaTest {

    private VathmologiaDataSource store;

    @Before
    public void startStandIn() throws Exception {
        StubServer.start();
        store = new VathmologiaDataSource(RuntimeEnvironment.getApplication());
        store.open();
    }

    @Test
    public void downloadsBothTablesAndTheSpinnerSwitches() throws Exception {
        Activity activity = Robolectric.buildActivity(Vathmologia.class).setup().get();
        // Waits until cl rows exist, then checks both tables.
        StubServer.await(() -> store.getCL().size() > 0);
        // Expected rows are parsed from the same files StubServer serves, so no table size is
        // written into the test.
        List<kostas.menu.olympiacosapp.items.Vathmologia> league = StubServer.served("vathmologia/sl.json", ReplyVathmologies.class).getVathmologia(), cup = StubServer.served("vathmologia/cl.json", ReplyVathmologies.class).getVathmologia();
        assertEquals(league.size(), store.getSL().size());
        assertEquals(cup.size(), store.getCL().size());
        assertEquals("1", store.getCL().get(0).getEntos_ektos());

        ListView list = activity.findViewById(R.id.list_vathmologia);
        // The list opens on the sl table, and the served data's first row is itself the header, so
        // names match one to one, header included.
        assertEquals(names(league), names(list.getAdapter()));
        View header = list.getAdapter().getView(0, null, list);
        // Position 0 gets the dark header background whatever its data.
        assertEquals(R.drawable.dark_red_button, shadowOf(header.getBackground()).getCreatedFromResId());
        assertEquals("Ομάδα", text(header, R.id.vathtextView2));
        assertEquals("1. Ολυμπιακός", text(list.getAdapter().getView(1, null, list), R.id.vathtextView2));

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        // The spinner's selection callback runs through the main looper, so the looper is idled
        // before the list is checked against cl.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(names(cup), names(list.getAdapter()));
    }

    @Test
    public void aRotationDuringTheDownloadStoresTheCupTableOnce() throws Exception {
        ActivityController<Vathmologia> screen = Robolectric.buildActivity(Vathmologia.class).setup();
        Vathmologia activity = screen.get();
        StubServer.rotate(screen);
        // The controller still returns the same activity object, so the pd it is waited on below
        // is the dialog of the running download.
        assertSame(activity, screen.get());
        StubServer.await(() -> !activity.pd.isShowing());
        // The stored cl count must equal the served count, so the rotation did not store the cup
        // table twice.
        assertEquals(StubServer.served("vathmologia/cl.json", ReplyVathmologies.class).getVathmologia().size(), store.getCL().size());
    }

    @Test
    public void offlineListsWhatIsStoredWithTheToast() {
        // Seeds one standings row, the only one the offline list may show.
        store.createEntry("1", "Ολυμπιακός", "1", "3", "1", "0", "0", "0");
        StubServer.goOffline();
        Activity activity = Robolectric.buildActivity(Vathmologia.class).setup().get();
        assertEquals(1, ((ListView) activity.findViewById(R.id.list_vathmologia)).getAdapter().getCount());
        assertEquals(activity.getString(R.string.vathmologia_no_internet), StubServer.customToastText());
    }

    @Test
    public void aFailedRequestToastsItsErrorAndKeepsTheStoredRows() throws Exception {
        store.createEntry("1", "Ολυμπιακός", "1", "3", "1", "0", "0", "0");
        // Failing the sl request makes it return 500, and the stored row must still be there
        // afterwards.
        StubServer.FAILING.add("/vathmologia/sl.json");
        Robolectric.buildActivity(Vathmologia.class).setup();
        // No screen state is waited on here, so the test waits for any toast to appear.
        StubServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
        assertEquals(1, store.getSL().size());
    }

    @Test
    public void theHeaderIsDarkAndTheTeamRowsAlternate() {
        // A plain Activity gives the adapter a context, so it is tested without the screen or the
        // network.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<kostas.menu.olympiacosapp.items.Vathmologia> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Empty rows are enough, since only the position decides background and colour.
            rows.add(new kostas.menu.olympiacosapp.items.Vathmologia());
        }
        ListView parent = new ListView(activity);
        CustomArrayAdapter_Vathmologia adapter = new CustomArrayAdapter_Vathmologia(activity, 0, rows);
        // Expected per position: 0 is the dark header, 1 a white row with red points, 2 a red row
        // with white points.
        int[] backgrounds = {R.drawable.dark_red_button, R.drawable.white_button, R.drawable.red_button};
        int[] colours = {Color.WHITE, activity.getResources().getColor(R.color.red), Color.WHITE};
        for (int position = 0; position < 3; position++) {
            View row = adapter.getView(position, null, parent);
            TextView points = row.findViewById(R.id.vathtextView4);
            assertEquals(backgrounds[position], shadowOf(row.getBackground()).getCreatedFromResId());
            assertEquals(colours[position], points.getCurrentTextColor());
        }
        TextView headerPoints = adapter.getView(0, null, parent).findViewById(R.id.vathtextView4);
        // Dividing the pixel text size by scaledDensity gives sp, so the header's points text must
        // be 16sp.
        assertEquals(16f, headerPoints.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    /**
     * Reduces rows to team names in order, so served data and adapter contents compare as plain
     * lists.
     */
    private static List<String> names(List<kostas.menu.olympiacosapp.items.Vathmologia> rows) {
        List<String> names = new ArrayList<>();
        for (kostas.menu.olympiacosapp.items.Vathmologia row : rows) {
            names.add(row.getOmada());
        }
        return names;
    }

    private static List<String> names(Adapter adapter) {
        List<kostas.menu.olympiacosapp.items.Vathmologia> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The cast assumes the adapter holds standings items, as the screen's list adapter
            // does.
            rows.add((kostas.menu.olympiacosapp.items.Vathmologia) adapter.getItem(i));
        }
        return names(rows);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
