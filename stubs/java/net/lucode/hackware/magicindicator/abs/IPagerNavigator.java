// Stand-in for the MagicIndicator library (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows; it is told of the pager's moves. */
public interface IPagerNavigator {
    /** Called when the navigator is put into a MagicIndicator. */
    void onIndicatorAttached();

    /** Called when the MagicIndicator drops the navigator. */
    void onIndicatorDetached();

    /** Called when the data behind the navigator changed. */
    void onIndicatorReset();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
