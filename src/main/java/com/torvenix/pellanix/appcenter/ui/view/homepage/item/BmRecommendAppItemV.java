package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.bean.AppCountEntity;
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity;
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity;
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity;
import com.torvenix.pellanix.basecommons.bean.TagAppTop;
import com.torvenix.pellanix.basecommons.bean.TagsEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.downframework.data.entity.AppInfo;

import java.util.List;

import app.common.ImageLoader2;
import app.download.AppButton;

/**
 * Vertical recommendation row: icon, name and label, keywords or the update text, tags and size,
 * a one-line introduction with the ranking label, an optional video card and the download button.
 */
public class BmRecommendAppItemV extends LinearLayout implements AppButton {
    public View parentLayout;
    public BmRoundCardImageView icon;
    public TextView name;
    public TextView label;
    public TextView keywordView;
    public TextView tagsView;
    public TextView heatView;
    public TextView introView;
    public LinearLayout tagTopLayout;
    public TextView tagTopCategory;
    public TextView tagTopName;
    public View cardView;
    public ImageView videoCover;
    public TextView videoTitle;
    public BmDetailProgressNewButton downBtn;

    public BmRecommendAppItemV(Context context) {
        super(context);
        initView();
    }

    public BmRecommendAppItemV(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BmRecommendAppItemV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setOrientation(VERTICAL);
        View.inflate(getContext(), R.layout.home_vertical_view_item, this);
        parentLayout = findViewById(R.id.id_recommend_v_parent);
        icon = findViewById(R.id.id_iv_recommend_v_icon);
        name = findViewById(R.id.id_tv_recommend_v_name);
        label = findViewById(R.id.id_tv_recommend_v_label);
        keywordView = findViewById(R.id.id_tv_recommend_v_keyword);
        tagsView = findViewById(R.id.id_tv_recommend_v_tags);
        heatView = findViewById(R.id.id_tv_recommend_v_heat);
        introView = findViewById(R.id.id_tv_recommend_v_intro);
        tagTopLayout = findViewById(R.id.id_ll_recommend_v_tag_top);
        tagTopCategory = findViewById(R.id.id_tv_recommend_v_tag_top_category);
        tagTopName = findViewById(R.id.id_tv_recommend_v_tag_top_name);
        cardView = findViewById(R.id.id_card_recommend_v_video);
        videoCover = findViewById(R.id.id_iv_recommend_v_video_cover);
        videoTitle = findViewById(R.id.id_tv_recommend_v_video_title);
        downBtn = findViewById(R.id.id_btn_recommend_v_down);
    }

    public BmDetailProgressNewButton getDownBtn() {
        return downBtn;
    }

    public void setAppIcon(String iconUrl) {
        // A missing URL shows the default icon.
        if (!TextUtils.isEmpty(iconUrl)) {
            icon.setIconImage(iconUrl);
        } else {
            icon.setIconImage(R.drawable.default_icon);
        }
    }

    public void setAppName(String appName) {
        name.setText(appName == null ? "" : appName);
    }

    public void setAppLabel(String appLabel) {
        // The label (name suffix) is shown only when there is one.
        if (TextUtils.isEmpty(appLabel)) {
            label.setVisibility(GONE);
        } else {
            label.setText(appLabel);
            label.setVisibility(VISIBLE);
        }
    }

    public void setTagImage(List<AppCornerMarkEntity> cornerMarks) {
        icon.setTagImage(cornerMarks);
    }

    /**
     * The update text wins over the first keyword; with neither the line is hidden.
     */
    public void setUpdateKeyword(String firstKeyword, String updateKeyword) {
        String text = !TextUtils.isEmpty(updateKeyword) ? updateKeyword : firstKeyword;
        if (TextUtils.isEmpty(text)) {
            keywordView.setVisibility(GONE);
        } else {
            keywordView.setText(text);
            keywordView.setVisibility(VISIBLE);
        }
    }

    public void setFirstAndUpdateKeyword(String firstKeyword, String updateKeyword) {
        setUpdateKeyword(firstKeyword, updateKeyword);
    }

    /**
     * One line of the first tags' names (up to three) followed by the package size, e.g.
     * "角色扮演 · 冒险 | 47.0MB". Keywords are shown in the keyword line when it is empty.
     */
    public void setTagsAndSize(List<AppKeywordsEntity> keywords, List<TagsEntity> tags, String size) {
        StringBuilder builder = new StringBuilder();
        if (tags != null) {
            int count = 0;
            for (TagsEntity tag : tags) {
                if (tag == null || TextUtils.isEmpty(tag.getName())) continue;
                if (count > 0) builder.append(" · ");
                builder.append(tag.getName());
                if (++count == 3) break;
            }
        }
        if (!TextUtils.isEmpty(size)) {
            if (builder.length() > 0) builder.append(" | ");
            builder.append(size);
        }
        tagsView.setText(builder);
        tagsView.setVisibility(builder.length() > 0 ? VISIBLE : GONE);
        if (keywordView.getVisibility() != VISIBLE && keywords != null && !keywords.isEmpty()) {
            StringBuilder words = new StringBuilder();
            for (AppKeywordsEntity keyword : keywords) {
                if (keyword == null || TextUtils.isEmpty(keyword.getWord())) continue;
                if (words.length() > 0) words.append(" ");
                words.append(keyword.getWord());
            }
            if (words.length() > 0) {
                keywordView.setText(words);
                keywordView.setVisibility(VISIBLE);
            }
        }
    }

    public void setKeywordsAndTags(List<AppKeywordsEntity> keywords, List<TagsEntity> tags, String size) {
        setTagsAndSize(keywords, tags, size);
    }

    public void setHeatNumber(AppCountEntity appCount) {
        if (appCount != null && appCount.getHeatNumber() > 0) {
            heatView.setText(appCount.getHeatNumber() + "℃");
            heatView.setVisibility(VISIBLE);
        } else {
            heatView.setVisibility(GONE);
        }
    }

    /**
     * The introduction line: the game's features, else its summary, else its feature properties.
     * A ranking label (tag-top) is shown beside it when the game ranks in a tag.
     */
    public void bindGameInfo(List<GameCharacteristicEntity> featureProperties, List<AppKeywordsEntity> keywords,
                             String tagName, String features, String summary, TagAppTop tagAppTop, int categoryId) {
        String intro = !TextUtils.isEmpty(features) ? features : summary;
        if (TextUtils.isEmpty(intro) && featureProperties != null && !featureProperties.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (GameCharacteristicEntity property : featureProperties) {
                if (property == null || TextUtils.isEmpty(property.getName())) continue;
                if (builder.length() > 0) builder.append(" ");
                builder.append(property.getName());
            }
            intro = builder.toString();
        }
        introView.setText(intro == null ? "" : intro);
        introView.setVisibility(TextUtils.isEmpty(intro) ? GONE : VISIBLE);
        if (tagAppTop != null && !TextUtils.isEmpty(tagAppTop.getTagName()) && tagAppTop.getOrder() > 0) {
            tagTopCategory.setText(!TextUtils.isEmpty(tagName) ? tagName : tagAppTop.getTagName());
            tagTopName.setText("TOP" + tagAppTop.getOrder());
            tagTopLayout.setVisibility(VISIBLE);
        } else {
            tagTopLayout.setVisibility(GONE);
        }
    }

    public void setFeatureInfo(List<GameCharacteristicEntity> featureProperties, List<AppKeywordsEntity> keywords,
                               String tagName, String features, String summary, TagAppTop tagAppTop, int categoryId) {
        bindGameInfo(featureProperties, keywords, tagName, features, summary, tagAppTop, categoryId);
    }

    public void setCardViewVisible(boolean visible) {
        cardView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The video card shows the video's cover (the banner image when there is no thumbnail).
     */
    public void bindVideo(String appName, AppVideoEntity appVideo) {
        if (appVideo == null) {
            cardView.setVisibility(GONE);
            return;
        }
        String cover = !TextUtils.isEmpty(appVideo.getThumbnail()) ? appVideo.getThumbnail() : appVideo.getBannerImageUrl();
        ImageLoader2.INSTANCE.loadImageWithPlaceholder(getContext(), cover, videoCover, R.drawable.default_show);
        videoTitle.setText(appName == null ? "" : appName);
        cardView.setVisibility(VISIBLE);
    }

    public void setDownString(String text) {
        downBtn.setDownString(text);
    }

    public void updateDownloadProgress(AppInfo appInfo) {
        bindAppInfo(appInfo);
    }

    public void refreshState(AppInfo appInfo) {
        bindAppInfo(appInfo);
    }

    @Override
    public void bindAppInfo(AppInfo appInfo) {
        downBtn.setText(appInfo);
    }

    @Override
    public void setProgressBarVisibility(int visibility) {
        downBtn.setProgressBarVisibility(visibility);
    }

    @Override
    public void setProgress2(int progress) {
        downBtn.setProgress2(progress);
    }

    @Override
    public void setOnButtonListener(OnClickListener listener) {
        downBtn.setOnClickListener(listener);
    }
}
