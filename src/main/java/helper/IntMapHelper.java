/*
 * Stores the int under the key as a newly allocated Integer rather than a cached boxed instance.
 */
package helper;

import java.util.Map;

public final class IntMapHelper {
    public static void putInt(int value, Map target, String key) {
        target.put(key, new Integer(value));
    }
}
