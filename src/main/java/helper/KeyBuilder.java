/*
 * Concatenates prefix, the decimal int and the char. For example, ("p", 12, 'x') gives "p12x".
 */
package helper;

public final class KeyBuilder {
    public static String appendIntAndChar(String prefix, int value, char suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
