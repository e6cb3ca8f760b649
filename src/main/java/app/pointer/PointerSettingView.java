/*
 * Builds the content of the marker menu in code: three full-width 43dp rows, for setting the
 * point, deleting it and cancelling. The rows are stacked in a RelativeLayout on a mask
 * background. PointerSettingPopup gets the rows through the getters and attaches its click
 * handlers to them.
 */
package app.pointer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import autoclick2.DimenUtil;
import autoclick2.DrawableLoader;

public class PointerSettingView extends FrameLayout {
    public PointerSettingView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Every constructor calls this method, so the three row fields are set once construction
     * finishes.
     */
    public final void initViews(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams tv1Lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,DimenUtil.dpToPx(context, 43));
        tvSet = new TextView(context);
        // Generated ids are needed only because later rows use RelativeLayout.BELOW against them.
        // The cancel row has no id, since nothing is placed under it.
        tvSet.setId(View.generateViewId());
        tvSet.setTextColor(Color.WHITE);
        tvSet.setLayoutParams(tv1Lp);
        tvSet.setText("设置点位");
        tvSet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvSet.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams tv2Lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,DimenUtil.dpToPx(context, 43));
        // Stacks the delete row under the setting row. The cancel row is stacked under delete the
        // same way, giving 3 x 43 = 129dp in total.
        tv2Lp.addRule(RelativeLayout.BELOW, tvSet.getId());
        tvDelete = new TextView(context);
        tvDelete.setId(View.generateViewId());
        // Red text sets the delete row apart from the two white rows.
        tvDelete.setTextColor(Color.parseColor("#FF3B30"));
        tvDelete.setLayoutParams(tv2Lp);
        tvDelete.setText("删除点位");
        tvDelete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDelete.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams tv3Lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,DimenUtil.dpToPx(context, 43));
        tv3Lp.addRule(RelativeLayout.BELOW, tvDelete.getId());
        tvCancel = new TextView(context);
        tvCancel.setTextColor(Color.WHITE);
        tvCancel.setLayoutParams(tv3Lp);
        tvCancel.setText("取消");
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvCancel.setGravity(Gravity.CENTER);

        relativeLayout.addView(tvSet);
        relativeLayout.addView(tvDelete);
        relativeLayout.addView(tvCancel);
        this.addView(relativeLayout);
        this.setBackground(DrawableLoader.createMaskDrawable(context));

    }

    /**
     * Assigned in initViews, which runs from each constructor before any getter can be called.
     */
    public TextView tvCancel;
    public TextView tvDelete;
    public TextView tvSet;

    public PointerSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PointerSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvDelete() {
        return tvDelete;
    }

    public TextView getTvSet() {
        return tvSet;
    }
}
