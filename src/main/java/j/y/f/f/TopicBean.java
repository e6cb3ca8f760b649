package j.y.f.f;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/** dp to pixels for the forum tab indicators (hands on to MagicIndicator's UIUtil). */
public class TopicBean {

    public static int dpToPx(Context context, double dp) {
        return UIUtil.dip2px(context, dp);
    }
}
