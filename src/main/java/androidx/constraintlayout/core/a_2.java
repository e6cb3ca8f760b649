package androidx.constraintlayout.core;

/**
 * The app's string-building helper (sits in a library package under a short name): a builder that
 * starts with the given text.
 */
public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }
}
