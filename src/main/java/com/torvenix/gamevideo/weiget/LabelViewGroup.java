package com.torvenix.gamevideo.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.gamevideo.bean.CommonlyTags;
import com.torvenix.gamevideo.bean.GVCommentTag;
import com.torvenix.gamevideo.bean.HotTags;
import com.torvenix.gamevideo.bean.UserTags;
import com.torvenix.video.mvp.contract.GVTagEditContract;

import java.util.ArrayList;
import java.util.List;

/** A row of tag labels: a video's comment tags, the hot tags, the users' tags or the user's own, each by its name. */
public class LabelViewGroup extends LinearLayout {

    public LabelViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDataByTag(List<GVCommentTag> tags, String videoId) {
        List<String> names = new ArrayList<>();
        for (GVCommentTag t : tags) names.add(t.getContent());
        show(names);
    }

    public void setDataByHot(List<HotTags> tags, GVTagEditContract.Presenter presenter, String videoId) {
        List<String> names = new ArrayList<>();
        for (HotTags t : tags) names.add(t.getName());
        show(names);
    }

    public void setDataByUser(List<UserTags> tags, GVTagEditContract.Presenter presenter, String videoId) {
        List<String> names = new ArrayList<>();
        for (UserTags t : tags) names.add(t.getName());
        show(names);
    }

    public void setDataBySelf(boolean refresh, List<CommonlyTags> tags, GVTagEditContract.Presenter presenter, String videoId) {
        List<String> names = new ArrayList<>();
        for (CommonlyTags t : tags) names.add(t.getName());
        show(names);
    }

    private void show(List<String> names) {
        removeAllViews();
        for (String name : names) {
            TextView label = new TextView(getContext());
            label.setText(name);
            label.setPadding(16, 8, 16, 8);
            addView(label);
        }
    }
}
