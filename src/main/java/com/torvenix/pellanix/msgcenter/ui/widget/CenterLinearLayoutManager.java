/*
 * A LinearLayoutManager whose smooth scrolls bring the target item to the centre of the list.
 * scrollToCenter stores the start and target positions in static fields before scrolling, and the
 * scroller reads them back to set its speed. Because these fields are static, every instance
 * shares them, and a direct smoothScrollToPosition call uses whatever values the last
 * scrollToCenter left.
 */
package com.torvenix.pellanix.msgcenter.ui.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearLayoutManager extends LinearLayoutManager {
    /**
     * 当前滑动的位置
     */
    public static int targetPosition;
    /**
     * 默认选中的位置
     */
    public static int startPosition;

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {


        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the box centre minus the view centre. Example: box 0..1000 and view 100..300
            // give 500 - 200 = 300, so the view moves 300px and its centre lands at 500.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            float density = displayMetrics.densityDpi;
            // Speed scales with how many items are crossed, so long jumps take about as long as
            // short ones. Equal start and target positions are treated as a distance of one item.
            int temporaryDistance = Math.max(1, Math.abs(targetPosition - startPosition));
            // Example: densityDpi 480 and a distance of 4 items give 400/4/480 ≈ 0.21 ms per
            // pixel. A distance of 1 gives about 0.83 ms per pixel.
            return (400f / temporaryDistance / density);
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            return super.calculateTimeForScrolling(dx);
        }
    }

    public void scrollToCenter(RecyclerView mRecyclerView, RecyclerView.State state, int startPosition, int position) {
        CenterLinearLayoutManager.startPosition = startPosition;
        CenterLinearLayoutManager.targetPosition = position;
        smoothScrollToPosition(mRecyclerView, state, position);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call, so centring applies to every smooth scroll this
        // manager starts, including ones started by the RecyclerView.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
