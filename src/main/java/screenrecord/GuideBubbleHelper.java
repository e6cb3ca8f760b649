/*
 * Shows a one-time guide bubble for one of three screen-record guide types, 0, 1 or 2, each with
 * its own text and qm_a arguments. A preference flag per type records that the bubble was shown,
 * so later calls for that type return null; a shown bubble gets a shake animation and is hidden by
 * a HideViewTask after five seconds.
 */
package screenrecord;

import android.content.Context;
import android.view.animation.AnimationUtils;

import com.tencent.qqmini.minigame.R;
import com.tencent.qqmini.minigame.ui.GuideBubbleView;
import com.tencent.qqmini.sdk.core.manager.ThreadManager;
import com.tencent.qqmini.sdk.launcher.utils.StorageUtil;

public class GuideBubbleHelper {
    public GuideBubbleView showGuideBubble(int i, Context context) {
        String str = "screen_record_guild_type_" + i;
        if (StorageUtil.getPreference().getBoolean(str, false)) {
            return null;
        }
        GuideBubbleView guideBubbleView = null;
        // Any type other than 0, 1 or 2 leaves the view null, so nothing is scheduled, animated or
        // flagged and null is returned.
        if (i != 0) {
            if (i == 1) {
                guideBubbleView = new GuideBubbleView(context);
                guideBubbleView.qm_a(1, 30);
                guideBubbleView.setContent(context.getString(R.string.mini_sdk_record_guide_click_2_stop_record));
            } else if (i == 2) {
                guideBubbleView = new GuideBubbleView(context);
                guideBubbleView.qm_a(3, 15);
                guideBubbleView.setContent(context.getString(R.string.mini_sdk_record_guide_show_record_result));
            }
        } else {
            guideBubbleView = new GuideBubbleView(context);
            guideBubbleView.qm_a(2, 50);
            guideBubbleView.setContent(context.getString(R.string.mini_sdk_record_guide_show_entry));
        }
        if (guideBubbleView != null) {
            ThreadManager.getUIHandler().postDelayed(new HideViewTask(this, guideBubbleView), 5000);
            guideBubbleView.startAnimation(AnimationUtils.loadAnimation(guideBubbleView.getContext(), R.anim.shake));
            StorageUtil.getPreference().edit().putBoolean(str, true).commit();
        }
        return guideBubbleView;
    }
}
