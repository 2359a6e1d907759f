/*
 * Gets the launcher the way the system does, from the package's launch intent, then clicks each
 * menu button in turn. For each click it checks that the started intent names the expected
 * activity and that this activity is still open after a full setup. Going offline first keeps
 * every screen on its stored-data path, so no screen waits on a request or closes because one
 * failed.
 */
package kostas.menu.olympiacosapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import kostas.menu.olympiacosapp.agonistikes.ChampionsLeague;
import kostas.menu.olympiacosapp.agonistikes.SuperLeague;
import kostas.menu.olympiacosapp.news.Nea;
import kostas.menu.olympiacosapp.roster.Roster;
import kostas.menu.olympiacosapp.vathmologies.Vathmologia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts from its launcher, and each menu button opens its screen (offline here).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensEveryScreen() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.goOffline();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs the lifecycle through resume and makes the views visible, so performClick
        // reaches the android:onClick methods.
        Activity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        List<Integer> buttons = Arrays.asList(R.id.btn_nea, R.id.btn_superleague, R.id.btn_championsleague,
                R.id.btn_vathmologia, R.id.btn_roster);
        // Paired with buttons by index, so the two lists must keep the same length and order.
        List<Class<? extends Activity>> screens = Arrays.asList(Nea.class, SuperLeague.class,
                ChampionsLeague.class, Vathmologia.class, Roster.class);
        for (int i = 0; i < buttons.size(); i++) {
            menu.findViewById(buttons.get(i)).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only its own click.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens.get(i), next).setup().get();
            // A screen that gave up in onCreate, as a match list does after a failed download,
            // would already be finishing.
            assertFalse(screen.isFinishing());
        }
    }
}
