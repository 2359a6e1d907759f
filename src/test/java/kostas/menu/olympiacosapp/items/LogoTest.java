package kostas.menu.olympiacosapp.items;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The crest ids that Logo names as res:///N are the app's drawables of those teams.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoTest {

    /**
     * Each pair is the name as Logo receives it, then the drawable's entry name; every spelling
     * needs its own pair.
     */
    private static final String[][] TEAMS = {
            {"Α.Ε.Κ.", "aek"}, {"Anderlecht", "anderlecht"}, {"Άντερλεχτ", "anderlecht"}, {"ΑΠΟΕΛ", "apoel"},
            {"Απόλλων Σμύρνης", "apollon"}, {"Άρης", "aris"}, {"Αρούκα", "arouca"}, {"Arsenal", "arsenal"},
            {"Αστάνα", "astana"}, {"Αστέρας Τρίπολης", "asteras_tripolis"},
            {"Ατλέτικο Μαδρίτης", "atletico_madrid"}, {"Ατρόμητος", "atromitos"}, {"Μπαρτσελόνα", "barcelona"},
            {"Bayern", "bayern"}, {"Benfica", "benfica"}, {"Μπεσίκτας", "besiktas"}, {"Dinamo Zagreb", "dinamo"},
            {"Ντνίπρο", "dnipro"}, {"Εργοτέλης", "ergotelis"}, {"Ηρακλής", "iraklis"},
            {"Γιουβέντους", "juventus"}, {"Α.Ε. Καλλονής", "kalloni"}, {"Κέρκυρα", "kerkyra"},
            {"Λαμία", "lamia"}, {"Λάρισα", "larisa"}, {"Λεβαδειακός", "levadiakos"}, {"Μάλμε", "malmo"},
            {"Manchester United", "manchester_united"}, {"Μονπελιέ", "montpellier"},
            {"Νίκη Βόλου", "niki_volou"}, {"Ο.Φ.Η.", "ofi"}, {"Ολυμπιακός", "olympiakos"},
            {"Οσμανλίσπορ", "osmanlispor"}, {"Παναιτωλικός", "panaitolikos"},
            {"Παναθηναϊκός", "panathinaikos"}, {"Πανιώνιος", "panionios"}, {"Πανθρακικός", "panthrakikos"},
            {"Π.Α.Ο.Κ.", "paok"}, {"Paris Saint-Germain", "paris"}, {"Παρτιζάν", "partizan"},
            {"ΠΑΣ Γιάννινα", "pas_giannina"}, {"Πλατανιάς", "platanias"}, {"Ριέκα", "rijeka"},
            {"Σάλκε", "schalke"}, {"SCODA Ξάνθη", "skoda_xanthi"}, {"Σπόρτινγκ", "sporting"},
            {"Βέροια", "veria"}, {"Α.Ο.Ξάνθη", "xanthi"}, {"Γιουνγκ Μπόις", "young_boys"}};

    @Test
    public void everyCrestIdIsThatTeamsDrawable() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (String[] team : TEAMS) {
            int id = Integer.parseInt(new Logo().getLogo(team[0]).substring("res:///".length()));
            // getResourceName returns package:type/entry, so package, type and entry are checked
            // at once, with the team name as the failure message.
            assertEquals(team[0], "kostas.menu.olympiacosapp:drawable/" + team[1], resources.getResourceName(id));
            // Also confirms that the id loads as a drawable.
            assertNotNull(resources.getDrawable(id));
        }
    }

    @Test
    public void onlyTheExactAekNameGetsItsCrestAndUnknownTeamsGetTheFrameworkIcon() {
        Logo logo = new Logo();
        // The app's R is fully qualified to set it apart from android.R; leading and trailing
        // spaces still give the crest.
        assertEquals("res:///" + kostas.menu.olympiacosapp.R.drawable.aek, logo.getLogo(" Α.Ε.Κ. "));
        // A name that only begins with a known one gets the fallback, so the match is on the whole
        // name, not a prefix.
        assertEquals("res:///" + android.R.drawable.ic_dialog_alert, logo.getLogo("Α.Ε.Κ. Λάρνακας"));
        assertEquals("res:///" + android.R.drawable.ic_dialog_alert, logo.getLogo("Real Betis"));
    }
}
