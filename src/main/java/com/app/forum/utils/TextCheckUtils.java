package com.app.forum.utils;

/** Text checks of the forum. */
public class TextCheckUtils {

    /** True when the text is made of ASCII characters only (English letters, digits, signs). */
    public static boolean isEnglish(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }
}
