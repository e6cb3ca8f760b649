// Stand-in for the app's API server: the path prefix of each API domain of the app's settings.
package stubserver;

/**
 * The app's configs (app.config3.*) build every domain key of app.env.ConfigKeys from one base URL, each
 * as a path prefix on it, e.g. API_DOMAIN = base + "api/". The first path segment of a request therefore
 * names the domain it was sent to. These must match the configs.
 */
public final class Domains {
    /** API_DOMAIN */
    public static final String API = "api";
    /** SYVIMEX_TAURUS_DOMAIN */
    public static final String TAURUS = "taurus";
    /** SYVIMEX_LAYOUT_DOMAIN */
    public static final String LAYOUT = "layout";
    /** SYVIMEX_USER_DOMAIN */
    public static final String USER = "user";
    /** SYVIMEX_FORUM_DOMAIN */
    public static final String FORUM = "forum";
    /** SYVIMEX_H5_DOMAIN */
    public static final String H5 = "h5";
    /** DATA_REPORT_DOMAIN */
    public static final String REPORT = "report";
    /** PUBLIC_REPORT_DOMAIN */
    public static final String PUBLIC_REPORT = "public-report";
    /** SDK_TAURUS_DOMAIN */
    public static final String SDK_TAURUS = "sdk-taurus";
    /** SDK_TAURUS_H5_DOMAIN */
    public static final String SDK_TAURUS_H5 = "sdk-taurus-h5";
    /** SHAOBING_DOMAIN */
    public static final String SHAOBING = "shaobing";
    /** ANTI_API_DOMAIN */
    public static final String ANTI_API = "anti";
    /** Files the server itself serves (generated icons). Not an app setting. */
    public static final String STATIC = "static";

    private Domains() {
    }
}
