// Stand-in for the QQ mini-game SDK's sign-in cookie helper (not served): no one is signed in to the
// mini-game platform here, so there are no cookies.
package cookie;

public class TitanLog {
    public static String getCookies(boolean encode, boolean withUin) {
        return "";
    }
}
