/*
 * Holds one nullable string. The no-argument constructor leaves it null, and neither the setter
 * nor the constructor rejects null.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class StringHolder {

    @Nullable
    public String value;

    public StringHolder() {
    }

    @Nullable
    public final String getValue() {
        return value;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }

    public StringHolder(@Nullable String value) {
        this.value = value;
    }
}
