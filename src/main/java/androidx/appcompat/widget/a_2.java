package androidx.appcompat.widget;

/** The spans' shared offset sum: (a - b) / c + d, e.g. a drawable centred on the text line. */
public final class a_2 {
    private a_2() {
    }

    public static int a(int a, int b, int c, int d) {
        return (a - b) / c + d;
    }
}
