// Stand-in for the MagicIndicator library (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator. The methods carry the shrunk names that the app's own title
 * views (tabview.*) implement.
 */
public interface IPagerTitleView {
    /** The title lost the selection. */
    void a(int index, int totalCount);

    /** The title is being scrolled in; enterPercent runs from 0 to 1. */
    void b(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** The title got the selection. */
    void c(int index, int totalCount);

    /** The title is being scrolled out; leavePercent runs from 0 to 1. */
    void d(int index, int totalCount, float leavePercent, boolean leftToRight);
}
