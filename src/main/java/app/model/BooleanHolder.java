/*
 * Mutable box for one boolean flag. The no-argument constructor leaves the flag at Java's default
 * of false.
 */
package app.model;

public class BooleanHolder {

    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public BooleanHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public BooleanHolder() {
    }
}
