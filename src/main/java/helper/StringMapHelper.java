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
}
