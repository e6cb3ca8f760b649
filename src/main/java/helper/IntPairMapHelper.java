/*
 * Puts two newly allocated Integer objects under two keys. If both keys are equal, only value2
 * remains.
 */
package helper;

import java.util.Map;

public final class IntPairMapHelper {
    public static void putIntPair(int value1, Map target, String key1, int value2, String key2) {
        target.put(key1, new Integer(value1));
        target.put(key2, new Integer(value2));
    }
}
