package app.model;

import runtime.Nullable2;

/**
 * Mutable box for a nullable string; the public field allows writes that bypass the setter.
 */
public final class StringValueHolder {

    @Nullable2
    public String value;

    public StringValueHolder() {
    }

    @Nullable2
    public final String getValue() {
        return value;
    }

    public final void setValue(@Nullable2 String value) {
        this.value = value;
    }

    public StringValueHolder(@Nullable2 String value) {
        this.value = value;
    }
}
