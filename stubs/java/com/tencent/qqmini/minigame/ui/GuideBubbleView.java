// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.minigame.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** A bubble with a short guide text, pointing at a screen-record control. */
public class GuideBubbleView extends TextView {
    private int arrowPosition;
    private int arrowOffset;

    public GuideBubbleView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(6 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * density);
        setPadding(padding, padding, padding, padding);
    }

    /** Sets where the bubble's arrow points (its side) and how far along that side it sits, in dp. */
    public void qm_a(int position, int offsetDp) {
        arrowPosition = position;
        arrowOffset = offsetDp;
    }

    public void setContent(String content) {
        setText(content);
    }
}
