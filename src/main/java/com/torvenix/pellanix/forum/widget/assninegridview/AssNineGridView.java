package com.torvenix.pellanix.forum.widget.assninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.app.core.widget.recycler.grid.AssGridAdapter;
import common.app.core.widget.recycler.grid.AssImageInfo;

import java.util.List;

/**
 * Up to nine pictures of a post in a grid: one picture spans two thirds of the width, four are laid
 * out two by two, the others three to a row. A tap on a picture goes to the adapter.
 */
public class AssNineGridView extends ViewGroup {

    private static final int MAX = 9;
    private AssGridAdapter adapter;
    private final int spacing;

    public AssNineGridView(Context context) {
        this(context, null);
    }

    public AssNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(AssGridAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) return;
        List<AssImageInfo> list = adapter.getImageInfo();
        int count = Math.min(list.size(), MAX);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int index = i;
            imageView.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, list));
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, list.get(i));
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public AssGridAdapter getAdapter() {
        return adapter;
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : (count == 2 || count == 4) ? 2 : 3;
    }

    private int cellSize(int width) {
        int columns = columns();
        if (getChildCount() == 1) return width * 2 / 3;
        return (width - spacing * (columns - 1)) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cell = cellSize(Math.max(width, 0));
        int rows = count == 0 ? 0 : (count + columns() - 1) / columns();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (cell + spacing);
            int top = getPaddingTop() + (i / columns) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
