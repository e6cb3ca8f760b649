// Stand-in for the MagicIndicator library (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins;

/** Blends two ARGB colours channel by channel. */
public final class ArgbEvaluatorHolder {
    private ArgbEvaluatorHolder() {
    }

    /** The colour at fraction (0..1) of the way from startValue to endValue. */
    public static int eval(float fraction, int startValue, int endValue) {
        return (mix(fraction, startValue, endValue, 24) << 24) | (mix(fraction, startValue, endValue, 16) << 16)
                | (mix(fraction, startValue, endValue, 8) << 8) | mix(fraction, startValue, endValue, 0);
    }

    private static int mix(float fraction, int startValue, int endValue, int shift) {
        int s = (startValue >> shift) & 0xff;
        int e = (endValue >> shift) & 0xff;
        return (s + (int) ((e - s) * fraction)) & 0xff;
    }
}
