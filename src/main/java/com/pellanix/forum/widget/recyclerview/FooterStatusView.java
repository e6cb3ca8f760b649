package com.pellanix.forum.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The last row of a paged list: says that the next page loads, that loading failed (a tap retries)
 * or that there is no more.
 */
public class FooterStatusView extends TextView {

    public static final int STATE_LOADING = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_HIDDEN = 3;

    private int state = STATE_HIDDEN;

    public FooterStatusView(@NonNull Context context) {
        this(context, null);
    }

    public FooterStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    /** Shows text for state; retry runs on a tap while the state is STATE_FAILED. */
    public void setState(int state, String text, @Nullable View.OnClickListener retry) {
        this.state = state;
        setText(text);
        setVisibility(state == STATE_HIDDEN ? GONE : VISIBLE);
        setOnClickListener(state == STATE_FAILED ? retry : null);
    }

    public int getState() {
        return state;
    }
}
