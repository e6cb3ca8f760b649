package com.app.base.ui.utils;

import java.util.regex.Pattern;

import app.common2.ValidationUtils;

/** Checks on a comment's text before it is sent. */
public class TextFilterUtils {

    private static final Pattern LETTER = Pattern.compile("[a-zA-Z]");

    /** The text without leading and trailing blanks. */
    public static String formatContent(String content) {
        return content.trim();
    }

    /** The text as it will be sent: there is no word list to filter by in the tree, so it stays as it is. */
    public static String filterContent(String content) {
        return content;
    }

    public static boolean containsLetter(String content) {
        return LETTER.matcher(content).find();
    }

    public static boolean containsChinese(String content) {
        return ValidationUtils.containsChinese(content);
    }
}
