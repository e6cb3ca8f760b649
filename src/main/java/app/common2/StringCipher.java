package app.common2;

/**
 * The reversible encoding the account stores keep their fields in; it hands on to ShiftCipher, so
 * decrypt(encrypt(s)) equals s. Null stays null.
 */
public class StringCipher {

    public static String encrypt(String src) {
        return src == null ? null : ShiftCipher.encode(src);
    }

    public static String decrypt(String src) {
        return src == null ? null : ShiftCipher.decode(src);
    }
}
