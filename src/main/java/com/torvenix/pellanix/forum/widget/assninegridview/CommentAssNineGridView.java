package com.torvenix.pellanix.forum.widget.assninegridview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The nine-picture grid under a game comment (item_app_details_comment); lays out like AssNineGridView.
 */
public class CommentAssNineGridView extends AssNineGridView {

    public CommentAssNineGridView(Context context) {
        super(context);
    }

    public CommentAssNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
