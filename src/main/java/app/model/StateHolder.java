/*
 * Mutable pair of an enabled flag and an int count, both public and both set by the only
 * constructor. The accessors are final and add no checks, so any count, negative included, is
 * kept.
 */
package app.model;

public final class StateHolder {

    public boolean enabled;
    public int count;

    public final int getCount() {
        return count;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public StateHolder(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
