// Stand-in for the MagicIndicator library (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title of a CommonNavigator. */
public interface IPagerTitleView {
    /** The title lost the selection. */
    void onDeselected(int index, int totalCount);

    /** The title is being scrolled in; enterPercent runs from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** The title got the selection. */
    void onSelected(int index, int totalCount);

    /** The title is being scrolled out; leavePercent runs from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
