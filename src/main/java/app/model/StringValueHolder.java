/*
 * Box for a single nullable string value. It starts null when built without an argument and
 * accepts null through every path.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class StringValueHolder {

    @Nullable
    public String value;

    public StringValueHolder() {
    }

    @Nullable
    public final String getValue() {
        return value;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }

    public StringValueHolder(@Nullable String value) {
        this.value = value;
    }
}
