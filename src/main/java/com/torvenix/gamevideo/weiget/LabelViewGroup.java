package com.torvenix.gamevideo.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.gamevideo.bean.GVCommentTag;

import java.util.List;

/** The row of a video's comment tags, one label each. */
public class LabelViewGroup extends LinearLayout {

    public LabelViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDataByTag(List<GVCommentTag> tags, String videoId) {
        removeAllViews();
        for (GVCommentTag tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getContent());
            addView(label);
        }
    }
}
