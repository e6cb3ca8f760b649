/*
 * Declares a store that maps string keys to StringUtils values; a lookup may return null.
 */
package app.ui2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyValueStore {
    void put(@NotNull String key, @NotNull StringUtils value);

    @Nullable
    StringUtils get(@NotNull String key);

    boolean contains(@NotNull String key);
}
