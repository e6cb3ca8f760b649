package app.task;

import java.util.HashMap;

/**
 * String helpers. AgreementLinkSpan only checks whether an instance was passed; the data-binding
 * mappers register their layout tags through putPair.
 */
public class StringUtils {

    /**
     * Puts two layout tags with their layout ids, e.g. "layout/activity_main_0" to R.layout.activity_main.
     */
    public static void putPair(int firstId, HashMap<String, Integer> tags, String firstTag, int secondId, String secondTag) {
        tags.put(firstTag, firstId);
        tags.put(secondTag, secondId);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
