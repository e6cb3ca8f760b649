/*
 * Fixed set of render modes built as plain constants, each holding an index plus enabled and
 * legacy flags; VALUES lists them in index order, so VALUES[i].index equals i.
 */
package app.enums;

public class RenderMode {

    public static final RenderMode DEFAULT = new RenderMode(0, true, false);
    @Deprecated
    public static final RenderMode LEGACY = new RenderMode(1, true, true);
    /**
     * Among these constants, NONE is the only one with enabled false and LEGACY the only one with
     * legacy true.
     */
    public static final RenderMode NONE = new RenderMode(2, false, false);
    public static final RenderMode SHADOW = new RenderMode(3, true,  false);
    public static final RenderMode OVERLAY = new RenderMode(4, true, false);

    public static final RenderMode[] VALUES = new RenderMode[]{DEFAULT, LEGACY, NONE, SHADOW, OVERLAY};

    public final int index;
    public final boolean enabled;
    public final boolean legacy;

    public RenderMode(int index, boolean enabled, boolean legacy) {
        this.index = index;
        this.enabled = enabled;
        this.legacy = legacy;
    }
}
