package kostas.menu.olympiacosapp;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The app's Application: Fresco must be initialised before any SimpleDraweeView is inflated.
 */
public class OlympiacosApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
