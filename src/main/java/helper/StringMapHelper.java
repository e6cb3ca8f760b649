package helper;

import java.util.Map;

public final class StringMapHelper {
    /**
     * Stores the int as its decimal string, so readers of intKey get a String, not an Integer.
     */
    public static void putIntAndString(int value, Map target, String intKey, String strKey, String text) {
        target.put(intKey, String.valueOf(value));
        target.put(strKey, text);
    }

    /**
     * Stores the page index as its decimal string, with the page size beside it.
     */
    public static void putPageParams(int pageIndex, Map target, String pageKey, String sizeKey, String size) {
        target.put(pageKey, String.valueOf(pageIndex));
        target.put(sizeKey, size);
    }
}
