/*
 * A custom ConstraintLayout item that shows one game's icon, its corner-mark tags and its name.
 * Each of the three constructors calls initView, which inflates the item layout into this view and
 * caches the name and icon views. The setters only write to those cached views, so they work only
 * once construction has finished.
 */
package com.torvenix.pellanix.appcenter.data.bean.thematic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

import java.util.List;

public class TopicsGameItem extends ConstraintLayout {


    private TextView topicsGameName;//游戏名称

    public TopicsGameItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TopicsGameItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopicsGameItem(Context context) {
        super(context);
        initView();
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly to it. Both
     * lookups must run after inflation, or findViewById finds nothing and the setters would fail
     * on null.
     */
    public void initView() {
        View.inflate(getContext(), R.layout.topics_game_item, this);
        topicsGameName = findViewById(R.id.topics_game_name);
        topicsGameIcon = findViewById(R.id.topics_game_icon);
    }

    private BmRoundCardImageView topicsGameIcon;//游戏icon

    public void setTagGameIcon(List<AppCornerMarkEntity> cornerMarks){
        topicsGameIcon.setTagImage(cornerMarks);
    }

    public void setTopicsGameIcon(String iconUrl) {
        // A null or empty URL falls back to the bundled default icon, so the slot never stays
        // blank and never keeps an older icon.
        if (!TextUtils.isEmpty(iconUrl)) {
            topicsGameIcon.setIconImage(iconUrl);
        } else {
            topicsGameIcon.setIconImage(R.drawable.default_icon);
        }
    }

    public void setTopicsGameName(String title) {
        // A null or empty title is ignored, so the item keeps whatever name it last showed instead
        // of being cleared.
        if (!TextUtils.isEmpty(title)) {
            topicsGameName.setText(title);
        }
    }
}
