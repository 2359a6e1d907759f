package kostas.menu.olympiacosapp.services;

/**
 * Where the club's server is. The system property "olympiacos.server" points the app at another
 * host, such as the stand-in that the tests serve from stubs/.
 */
public class AppConfig {

    public static final String PRODUCTION_URL =
            System.getProperty("olympiacos.server", "http://www.club-news.example/rest");
}
