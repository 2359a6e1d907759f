package kostas.menu.olympiacosapp;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Serves stubs/, the stand-in for the club's server, on 127.0.0.1 and points the app's setting
 * (the system property that AppConfig reads) at it. A path in FAILING answers 500. Also the steps
 * that the screens' tests share: reading a stub as the app's reply type, going offline, rotating,
 * and the text of the screens' custom toast.
 */
public final class StubServer {

    public static final Set<String> FAILING = ConcurrentHashMap.newKeySet();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        FAILING.clear();
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = stub(path);
            int status = FAILING.contains(path) ? 500 : Files.isRegularFile(file) ? 200 : 404;
            byte[] body = status == 200 ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("olympiacos.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static Path stub(String path) {
        return Paths.get("stubs", path);
    }

    public static <T> T served(String path, Class<T> reply) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(stub(path)), StandardCharsets.UTF_8), reply);
    }

    public static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Turns the screen to landscape, as the user does by rotating the device. */
    public static void rotate(ActivityController<?> screen) {
        Configuration landscape = new Configuration(screen.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        screen.configurationChange(landscape);
    }

    /** The text of the latest toast that a screen built from R.layout.toast_layout. */
    public static String customToastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Runs the main looper, where Retrofit delivers its callbacks, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
