/*
 * Holds one public boolean flag set by the constructor, with no accessors.
 */
package app.model;

public class FlagBox {

    public boolean enabled;

    public FlagBox(boolean enabled) {
        this.enabled = enabled;
    }
}
