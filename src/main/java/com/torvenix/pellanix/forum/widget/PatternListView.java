/*
 * Shows up to nine screenshot thumbnails in three horizontal rows of three ImageViews each. The
 * constructors build these rows once through initRows. setImages splits the list across the rows
 * by its size, bindRow sizes, shows or hides each slot, and bindImage loads the picture and stores
 * its URL as the view tag. A click reads that tag and passes the URL to the ResultCallback set
 * through setOnClickResultlistener.
 */
package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.download.bean.ObjectUtils;

import app.common.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import app.download.ResultCallback;

import app.model.ScreenshotItem;

/**
 * 模式羣列表模板，有三种展示模式
 */

public class PatternListView extends LinearLayout {


    /**
     * Set by every constructor and replaced by whatever setImages receives. Later dimension
     * lookups and image loads use the latest value.
     */
    public Context context;
    /**
     * Each row always holds exactly three ImageView children, added by addPlaceholders. bindRow
     * relies on this when it reads children 0 to 2.
     */
    public LinearLayout firstRow, secondRow, thirdRow;
    public ResultCallback<String> onResultListener;

    public PatternListView(Context context) {
        super(context);
        this.context = context;
        initRows();
    }

    public PatternListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initRows();
    }

    public void setOnClickResultlistener(ResultCallback<String> listener) {
        onResultListener = listener;
    }

    public PatternListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initRows();
    }

    /**
     * Width 0 with weight 1 makes the visible images in a row share its width equally. For
     * example, with one image and two GONE slots, the single image fills the whole row.
     */
    public final ImageView createImageView(boolean isNeedRightMargin) {
        ImageView imageView = new ImageView(getContext());
        //默认允许占满1/3的空间
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // addPlaceholders always passes false, so every slot, including the first in a row, gets a
        // dp4 left margin.
        if (!isNeedRightMargin) {
            layoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp4);
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(layoutParams);

        return imageView;
    }

    /**
     * The view's tag is set to the image URL, and onItemClick reads it back on click.
     */
    public final void bindImage(View parent, ScreenshotItem item, int height, boolean isSqua) {
        if (!ObjectUtils.Companion.isEmpty(item)) {
            ImageView imageView = (ImageView) parent;
            imageView.setVisibility(View.VISIBLE);
            ImageLoader2.INSTANCE.loadImageRounded(
                    context,
                    item.getImage_url(),
                    imageView,
                    5
            );
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = height;
            imageView.setLayoutParams(params);
            imageView.setTag(item.getImage_url());
        } else {
            // In square mode an empty slot keeps its height and turns INVISIBLE, so it still takes
            // its third of the row. Otherwise it turns GONE and frees its width for the other
            // slots.
            if (isSqua) {
                ViewGroup.LayoutParams params = parent.getLayoutParams();
                params.height = height;
                parent.setLayoutParams(params);
                parent.setVisibility(View.INVISIBLE);
            } else {
                parent.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Must run before any bind call, since bindRow and setImages use the three row fields and
     * their children.
     */
    public final void initRows() {
        //第一行
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstRow = new LinearLayout(getContext());
        firstRow.setOrientation(HORIZONTAL);
        addView(firstRow, layoutParams);
        addPlaceholders(firstRow);

        //第二行
        secondRow = new LinearLayout(getContext());
        secondRow.setOrientation(HORIZONTAL);
        // The second and third rows share a LayoutParams object separate from the first row's, so
        // only the second and third rows get the top gap.
        layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp4);
        addView(secondRow, layoutParams);
        addPlaceholders(secondRow);

        //第三行
        thirdRow = new LinearLayout(getContext());
        thirdRow.setOrientation(HORIZONTAL);
        layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp4);
        addView(thirdRow, layoutParams);
        addPlaceholders(thirdRow);
    }

    public final void addPlaceholders(LinearLayout parentRow) {
        if (parentRow == null) return;

        for (int i = 0; i < 3; i++) {
            ImageView imageView = createImageView(false);
            // Each placeholder has its click handler attached once here, and rebinding does not
            // attach it again.
            imageView.setOnClickListener(v -> onItemClick(v));
            parentRow.addView(imageView);
        }
    }

    /**
     * Callers pass lists of one to three items. With three or more, only the first three are
     * bound.
     */
    public final void bindRow(LinearLayout parentRow, List<? extends ScreenshotItem> imageUrls, boolean isSqua) {
        if (parentRow == null) return;

        if (imageUrls != null && imageUrls.size() > 0) {
            parentRow.setVisibility(VISIBLE);
        } else {
            parentRow.setVisibility(GONE);
        }

        // These children are the three placeholders added in initRows, always in this order.
        View child1 = parentRow.getChildAt(0);
        View child2 = parentRow.getChildAt(1);
        View child3 = parentRow.getChildAt(2);

        // One or two items pick their height by mode. With one non-square item, the image is dp200
        // tall and fills the row, while the other slots are GONE. With two non-square items, each
        // is dp162 tall. In square mode every slot is dp106 tall.
        if (imageUrls.size() <= 2) {
            if (imageUrls.size() == 1) {
                if (isSqua) {
                    bindImage(child1, imageUrls.get(0), context.getResources().getDimensionPixelSize(R.dimen.dp106), true);
                    bindImage(child2, null, context.getResources().getDimensionPixelSize(R.dimen.dp106), true);
                    bindImage(child3, null, context.getResources().getDimensionPixelSize(R.dimen.dp106), true);
                } else {
                    bindImage(child1, imageUrls.get(0), context.getResources().getDimensionPixelSize(R.dimen.dp200), false);
                    bindImage(child2, null, 0, false);
                    bindImage(child3, null, 0, false);
                }

                return;
            } else if (imageUrls.size() == 2) {
                if (isSqua) {
                    bindImage(child1, imageUrls.get(0), context.getResources().getDimensionPixelSize(R.dimen.dp106), true);
                    bindImage(child2, imageUrls.get(1), context.getResources().getDimensionPixelSize(R.dimen.dp106), true);
                    bindImage(child3, null, context.getResources().getDimensionPixelSize(R.dimen.dp106), true);
                } else {
                    bindImage(child1, imageUrls.get(0), context.getResources().getDimensionPixelSize(R.dimen.dp162), false);
                    bindImage(child2, imageUrls.get(1), context.getResources().getDimensionPixelSize(R.dimen.dp162), false);
                    bindImage(child3, null, 0, false);
                }

                return;
            }

        }

        // Reached for three or more items, and isSqua is ignored here: all three slots are dp106
        // tall.
        bindImage(child1, imageUrls.get(0), context.getResources().getDimensionPixelSize(R.dimen.dp106), false);
        bindImage(child2, imageUrls.get(1), context.getResources().getDimensionPixelSize(R.dimen.dp106), false);
        bindImage(child3, imageUrls.get(2), context.getResources().getDimensionPixelSize(R.dimen.dp106), false);
    }

    public final void onItemClick(View v) {
        // Does nothing without a listener or when the slot's tag is empty or null, which is the
        // case for a slot that bindImage never filled.
        if (onResultListener == null || TextUtils.isEmpty((String) v.getTag()))
            return;

        onResultListener.onResult((String) v.getTag());
    }

    /**
     * Parses the fixed string as hex after stripping its 0x prefix. It then ORs in 0xff000000 so
     * the alpha byte is full. If parsing fails it returns -1.
     */
    public int getColor() {
        String value = "0x684e74";
        int result = -1;
        try {
            if (value.toLowerCase().startsWith("0x")) {
                result = Integer.parseInt(value.substring(2), 16);
            } else {
                // Only reached when the value lacks the 0x prefix. An empty value returns -1
                // without parsing.
                if (TextUtils.isEmpty(value)) {
                    return result;
                }
                result = Integer.parseInt(value);
            }
            result = result | 0xff000000;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The list size picks the split. Up to 3 items use row one only. 4 items are split 2 and 2. 5
     * items are split 2 and 3. 6 or more put 3 in row one and 3 in row two, with the rest in row
     * three.
     */
    public void setImages(Context context, ArrayList<? extends ScreenshotItem> imageUrls) {
        this.context = context;
        if (imageUrls != null && imageUrls.size() > 0) {
            setVisibility(VISIBLE);

            if (imageUrls.size() <= 3) {
                bindRow(firstRow, imageUrls, false);
                secondRow.setVisibility(GONE);
                thirdRow.setVisibility(GONE);
            } else if (imageUrls.size() == 4) {
                bindRow(firstRow, imageUrls.subList(0, 2), false);
                bindRow(secondRow, imageUrls.subList(2, 4), false);
                thirdRow.setVisibility(GONE);
            } else if (imageUrls.size() == 5) {
                bindRow(firstRow, imageUrls.subList(0, 2), false);
                bindRow(secondRow, imageUrls.subList(2, 5), false);
                thirdRow.setVisibility(GONE);
            } else {
                bindRow(firstRow, imageUrls.subList(0, 3), false);
                bindRow(secondRow, imageUrls.subList(3, 6), false);
                // The third row is bound in square mode. For example, with 7 items its one image
                // is dp106 tall, and two invisible slots keep it at a third of the width. From 10
                // items on, only the first three extra items appear.
                if (imageUrls.size() > 6) {
                    bindRow(thirdRow, imageUrls.subList(6, imageUrls.size()), true);
                } else {
                    thirdRow.setVisibility(GONE);
                }
            }

        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


}
