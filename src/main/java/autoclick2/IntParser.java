package autoclick2;

/**
 * Reads a whole number typed into a float-tool field.
 */
public final class IntParser {
    private IntParser() {
    }

    /** The number in text, or fallback when it is empty or no number. */
    public static int parseInt(String text, int fallback) {
        if (text == null) return fallback;
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
