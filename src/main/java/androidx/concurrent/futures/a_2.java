package androidx.concurrent.futures;

/**
 * The app's string-joining helper (sits in a library package under a short name): the two texts
 * one after the other.
 */
public final class a_2 {
    private a_2() {
    }

    public static String a(String str, String str2) {
        return str + str2;
    }
}
