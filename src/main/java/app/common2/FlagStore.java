/*
 * Keeps a process-wide set of named flags in a lazily created static map; a key counts as set
 * whenever it is present, whatever value it holds.
 */
package app.common2;

import java.util.HashMap;
import java.util.Map;

public class FlagStore {
    public static Map<String, Boolean> flags;

    /**
     * Only presence is tested, so a key mapped to false or null still reports true.
     */
    public static boolean containsFlag(String key) {
        if (flags == null) {
            flags = new HashMap<String, Boolean>();
        }
        if (flags.containsKey(key)) {
            return true;
        }
        return false;

    }

    public static void setFlag(String key) {
        if (flags == null) {
            flags = new HashMap<String, Boolean>();
        }
        flags.put(key, true);
    }

    public static void removeFlag(String key) {
        if (flags == null) {
            flags = new HashMap<String, Boolean>();
        }
        if (flags.containsKey(key)) {
            flags.remove(key);
        }
    }
}
