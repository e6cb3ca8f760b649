package app.ui2;

import runtime.NonNull2;
import runtime.Nullable2;

/**
 * A key-value store whose keys are never null and whose get returns null when the key is absent.
 */
public interface KeyValueStore {
    void put(@NonNull2 String key, @NonNull2 StringUtils value);

    @Nullable2
    StringUtils get(@NonNull2 String key);

    boolean contains(@NonNull2 String key);
}
