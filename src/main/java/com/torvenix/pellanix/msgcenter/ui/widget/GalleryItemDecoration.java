/*
 * An item decoration that spaces a horizontal row through each child's layout margins instead of
 * outRect. The first and last items get a wide edge margin so they can sit near the centre. Every
 * other side gets itemSpacing. Both margins are in dp and are converted to pixels on each call.
 */
package com.torvenix.pellanix.msgcenter.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.timer.DensityUtils;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {
     /**
     * 图片间的间距
     */
    public int itemSpacing = 0;
    // 边距
    public int edgeMargin;

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public final int dpToPx(int dp) {
        // The +0.5f rounds to the nearest pixel instead of truncating.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 首尾item设置边距，使其能滚动到居中位置
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Computed once, the first time a decoration pass runs. Example: a 1080px screen at
        // density 3 gives 110dp = 330px, so (1080 - 330)px = 250dp, and halving gives an edge
        // margin of 125dp.
        if (edgeMargin == 0) {
            int ScreenWidth = getScreenWidth(view.getContext());
            edgeMargin = (DensityUtils.pxToDp(view.getContext(), (ScreenWidth - DensityUtils.dpToPx(view.getContext(), 110))) / 2);
        }
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        int leftMargin;
        int rightMargin;
        if (itemPosition == 0) {
            leftMargin = dpToPx(edgeMargin);
        } else {
            leftMargin = dpToPx(itemSpacing);
        }
        // One item can be both first and last, and then it gets the edge margin on both sides.
        if (itemPosition == itemCount - 1) {
            rightMargin = dpToPx(edgeMargin);
        } else {
            rightMargin = dpToPx(itemSpacing);
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(leftMargin, 0, rightMargin, 0);
        // 加载到view中
        view.setLayoutParams(layoutParams);
        // outRect is left to the superclass, so all the spacing comes from the margins set just
        // above.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
