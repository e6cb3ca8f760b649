package s.a.a.a.g.d.e;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/** MagicIndicator's ColorTransitionPagerTitleView under the app's short name. */
public class b extends ColorTransitionPagerTitleView {

    public b(Context context) {
        super(context);
    }
}
