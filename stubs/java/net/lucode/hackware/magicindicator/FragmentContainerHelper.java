// Stand-in for the MagicIndicator library (not served): only the members this app calls.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** Drives indicators from plain tab switches (fragments shown without a pager). */
public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private int lastSelectedIndex = -1;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == lastSelectedIndex) {
            return;
        }
        lastSelectedIndex = selectedIndex;
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        magicIndicator.onPageSelected(selectedIndex);
        magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
    }

    /** The position of a tab, made up past either end by repeating the width of the end tab. */
    public static PositionData getImitativePositionData(List<PositionData> positions, int index) {
        if (index >= 0 && index < positions.size()) {
            return positions.get(index);
        }
        PositionData result = new PositionData();
        PositionData ref = index < 0 ? positions.get(0) : positions.get(positions.size() - 1);
        int steps = index < 0 ? index : index - positions.size() + 1;
        int shift = steps * ref.width();
        result.mLeft = ref.mLeft + shift;
        result.mRight = ref.mRight + shift;
        result.mTop = ref.mTop;
        result.mBottom = ref.mBottom;
        result.mContentLeft = ref.mContentLeft + shift;
        result.mContentRight = ref.mContentRight + shift;
        result.mContentTop = ref.mContentTop;
        result.mContentBottom = ref.mContentBottom;
        return result;
    }
}
