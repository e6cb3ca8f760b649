/*
 * Gives grid RecyclerView items equal gaps by computing each item's offsets from its column. The
 * column is its adapter position modulo spanCount, so the code assumes one span per item.
 */
package com.torvenix.pellanix.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * include_edge是否绘制边缘间距
     **/
    public boolean includeEdge;
    //列数
    public int spanCount;
    //间距
    public int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * Example with spanCount 3 and spacing 12: with edges, columns get left/right 12/4, 8/8 and
     * 4/12, so every gap is 12 including both sides. Without edges they get 0/8, 4/4 and 8/0,
     * which leaves 12 between neighbours and none at the sides.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取view在adapter中位置
        int pos = parent.getChildAdapterPosition(view);
        //view所在的列位置
        int column = pos % spanCount;

        if (includeEdge) {
            //左边间距 间距-列数*间距/总列数
            outRect.left = spacing - column * spacing / spanCount;
            //右边间距（列数+1）*间距/总列数
            outRect.right = (column + 1) * spacing / spanCount;
            //上间距
            if (pos < spanCount) {
                outRect.top = spacing;
            }
            //下间距
            outRect.bottom = spacing;
        } else {
            //左边间距 列数*间距/总列数
            outRect.left = column * spacing / spanCount;
            //右边间距 间距-（列数+1）*间距/总列数
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap here, so the first row sits flush with the
            // list's top.
            if (pos >= spanCount) {
                outRect.top = spacing;
            }

        }
    }
}
