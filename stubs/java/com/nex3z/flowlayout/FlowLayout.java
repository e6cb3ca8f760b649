// Stand-in for the FlowLayout library (not served): only the members this app calls.
package com.nex3z.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, wrapping into a new row when one is full. Only the first
 * maxRows rows are shown; getRowsCount() tells how many rows all children need.
 */
public class FlowLayout extends ViewGroup {
    private int childSpacing;
    private int rowSpacing;
    private int maxRows = Integer.MAX_VALUE;
    private int rowsCount;
    private final List<Integer> rowOfChild = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        childSpacing = dimension(context, attrs, "flChildSpacing", 0);
        rowSpacing = dimension(context, attrs, "flRowSpacing", 0);
        int id = context.getResources().getIdentifier("flMaxRows", "attr", context.getPackageName());
        if (attrs != null && id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            maxRows = a.getInt(0, Integer.MAX_VALUE);
            a.recycle();
        }
    }

    private static int dimension(Context context, AttributeSet attrs, String name, int defValue) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getDimensionPixelSize(0, defValue);
        a.recycle();
        return value;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
        requestLayout();
    }

    /** The rows all children need, counted at the last measure (it may exceed maxRows). */
    public int getRowsCount() {
        return rowsCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        rowOfChild.clear();
        int row = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int shownHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                rowOfChild.add(-1);
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (rowWidth > 0 && rowWidth + childSpacing + w > available) {
                if (row < maxRows) {
                    shownHeight += rowHeight + (row > 0 ? rowSpacing : 0);
                }
                row++;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? childSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, h);
            if (row < maxRows) {
                maxWidth = Math.max(maxWidth, rowWidth);
            }
            rowOfChild.add(row);
        }
        if (rowWidth > 0) {
            if (row < maxRows) {
                shownHeight += rowHeight + (row > 0 ? rowSpacing : 0);
            }
            row++;
        }
        rowsCount = row;
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int currentRow = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i < rowOfChild.size() ? rowOfChild.get(i) : -1;
            if (row < 0) {
                continue;
            }
            if (row >= maxRows) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            if (row != currentRow) {
                y += rowHeight + rowSpacing;
                x = getPaddingLeft();
                rowHeight = 0;
                currentRow = row;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin + childSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
