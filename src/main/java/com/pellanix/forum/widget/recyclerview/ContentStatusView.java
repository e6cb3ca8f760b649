package com.pellanix.forum.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The state of a whole list page over its content: a spinner while the first page loads, a message
 * when there is nothing (or it failed, with a tap to retry), and nothing once the content shows.
 */
public class ContentStatusView extends FrameLayout {

    private final ProgressBar progress;
    private final TextView message;

    public ContentStatusView(@NonNull Context context) {
        this(context, null);
    }

    public ContentStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showContent();
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progress.setVisibility(VISIBLE);
        message.setVisibility(GONE);
        setOnClickListener(null);
    }

    /** Nothing to show: the message, without retry. */
    public void showEmpty(String text) {
        showMessage(text, null);
    }

    /** A failure: the message; a tap runs retry. */
    public void showError(String text, @Nullable View.OnClickListener retry) {
        showMessage(text, retry);
    }

    public void showContent() {
        setVisibility(GONE);
        setOnClickListener(null);
    }

    public CharSequence getMessage() {
        return message.getText();
    }

    private void showMessage(String text, @Nullable View.OnClickListener retry) {
        setVisibility(VISIBLE);
        progress.setVisibility(GONE);
        message.setVisibility(VISIBLE);
        message.setText(text);
        setOnClickListener(retry);
        setClickable(retry != null);
    }
}
