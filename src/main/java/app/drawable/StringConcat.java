package app.drawable;

/**
 * Utility for string concatenation using StringBuilder.
 */
public final class StringConcat {

    /**
     * Concatenates two strings using the given StringBuilder.
     *
     * @param sb     the StringBuilder to append to
     * @param first  first string
     * @param second second string
     * @return the concatenated string
     */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
