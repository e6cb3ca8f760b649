/*
 * Reversibly shifts every UTF-16 char of a string by a fixed offset; decode subtracts what encode
 * adds.
 */
package app.common2;

public class ShiftCipher {
    public static final int shiftKey = 1235;

    public static String encode(String src) {
        StringBuffer dest = new StringBuffer();

        char[] temp = src.toCharArray();
        for (int i = 0; i < temp.length; i++) {
            // The char cast wraps modulo 65536, so 'A' (65) becomes 1300. decode wraps back the
            // same way, so decode(encode(s)) equals s.
            dest.append((char) (temp[i] + shiftKey));
        }
        return dest.toString();
    }

    public static String decode(String src) {
        StringBuffer dest = new StringBuffer();
        char[] temp = src.toCharArray();
        for (int i = 0; i < temp.length; i++) {
            dest.append((char) (temp[i] - shiftKey));
        }
        return dest.toString();
    }

}
