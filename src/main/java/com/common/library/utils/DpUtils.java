package com.common.library.utils;

import android.content.Context;

/** dp to pixels. */
public final class DpUtils {

    private DpUtils() {
    }

    public static int dpToPx(Context context, double dp) {
        return (int) Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
