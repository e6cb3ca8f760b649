package s.a.a.a.g;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/** MagicIndicator's UIUtil under the app's short name: {@link #a} is dip2px. */
public final class b {

    private b() {
    }

    public static int a(Context context, double dp) {
        return UIUtil.dip2px(context, dp);
    }
}
