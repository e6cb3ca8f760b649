package app.model;

import runtime.Nullable2;

/**
 * Mutable box for a nullable string; the field is public, so writes need not go through the
 * setter.
 */
public final class StringHolder {

    @Nullable2
    public String value;

    public StringHolder() {
    }

    @Nullable2
    public final String getValue() {
        return value;
    }

    public final void setValue(@Nullable2 String value) {
        this.value = value;
    }

    public StringHolder(@Nullable2 String value) {
        this.value = value;
    }
}
