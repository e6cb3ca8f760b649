package display;

import android.content.Context;

import com.torvenix.pellanix.basecommons.base.BaseApplication;

/** dp and dimension resources to pixels. */
public final class DimensionUtils {

    /** Dimension resources of the application to pixels: dimens.toPx(R.dimen.dp16). */
    public static final Dimens dimens = new Dimens();

    private DimensionUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        Context c = context != null ? context : BaseApplication.appInstance;
        return Math.round(dp * c.getResources().getDisplayMetrics().density);
    }

    public static final class Dimens {
        private Dimens() {
        }

        public int toPx(int dimenRes) {
            return BaseApplication.appInstance.getResources().getDimensionPixelSize(dimenRes);
        }
    }
}
