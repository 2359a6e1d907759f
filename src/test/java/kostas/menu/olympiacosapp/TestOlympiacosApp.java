package kostas.menu.olympiacosapp;

import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric, which leaves nativeLibraryDir null: SoLoader runs in test
 * mode, then the app's own onCreate initialises Fresco.
 */
public class TestOlympiacosApp extends OlympiacosApp {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
