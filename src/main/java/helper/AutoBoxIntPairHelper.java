/*
 * Puts two int values into a raw Map under two keys, boxed by autoboxing. If key1 equals key2,
 * value2 overwrites value1.
 */
package helper;

import java.util.Map;

public final class AutoBoxIntPairHelper {
    public static void putIntPairAutoBox(int value1, Map target, String key1, int value2, String key2) {
        target.put(key1, value1);
        target.put(key2, value2);
    }
}
