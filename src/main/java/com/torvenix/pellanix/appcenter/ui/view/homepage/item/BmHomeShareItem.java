/*
 * Compound view for a shared app entry: the app icon, its name, a size and download count line,
 * the sharer's avatar and name, and a feature text. Each constructor stores the context and
 * inflates the layout, and callers then fill each part through its setter. Feature text is parsed
 * as HTML. appendFeatures can add more text to what the view already shows, after measuring the
 * current text against a fixed width.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.DimenUtils;
import app.common.ImageLoader2;
import app.common.TextLayoutUtil;

public class BmHomeShareItem extends LinearLayout {
    public ImageView icon;//来源应用图标
    public TextView name;//来源应用名称
    public TextView sizeAndDownloadNum; //应用大小和下载总计
    public CircleImageView userIcon; //分享人头像
    public TextView userName;//分享人姓名
    public TextView features;//应用特点
    /**
     * Holds the same context passed to the superclass, used by the image loader and the dp
     * conversion.
     */
    public Context context;

    public BmHomeShareItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BmHomeShareItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BmHomeShareItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        View.inflate(getContext(), R.layout.bm_item_share_subitem_new, this);
        icon = findViewById(R.id.app_layout_icon);
        name = findViewById(R.id.app_name);
        sizeAndDownloadNum = findViewById(R.id.app_size_download_num);
        userIcon = findViewById(R.id.share_user_icon);
        userName = findViewById(R.id.share_user_name);
        features = findViewById(R.id.app_features);
    }

    /**
     * @param size 应用大小
     * @param downNum 下载数量
     */
    public void setSizeAndDownload(String size, String downNum) {

        // With size empty and downNum "20" the line shows "20"; with size "12MB" and no count it
        // shows "12MB"; with both it shows "12MB | 20". When both are empty, the first branch sets
        // the empty count.
        if (TextUtils.isEmpty(size)) {
            sizeAndDownloadNum.setText(downNum);
        }else  if (TextUtils.isEmpty(downNum)) {
            sizeAndDownloadNum.setText(size);
        }else if (!TextUtils.isEmpty(size) && !TextUtils.isEmpty(size)) {
            sizeAndDownloadNum.setText(size+" | "+downNum);
        }
    }

    /**
     *
     * @param feature 可以追加数据
     */
    public void appendFeatures(String feature,String original) {


        // An empty feature changes nothing. With no original text, the feature replaces the view's
        // text as HTML.
        if (!TextUtils.isEmpty(feature)) {
            if (TextUtils.isEmpty(original)) {
                features.setText(Html.fromHtml(feature));
            } else {
                int fentRate = 254;
                // The helper measures the current text against 254 dp converted to pixels, and the
                // line count it returns decides whether anything is appended.
                int linesNum = TextLayoutUtil.INSTANCE.getClampedLineCount(features, DimenUtils.INSTANCE.dpToPx(context, fentRate));

                String originalFeature = features.getText().toString();
                Spanned spanned = Html.fromHtml(feature);

                // Only a count of one or two appends; any other count leaves the text as it was.
                // The added part is the plain text of the parsed HTML, and the existing text is
                // also reread as a plain string, so styling is dropped from both.
                if (linesNum == 1) {
                    features.setText(new StringBuilder().append(originalFeature).append(spanned.toString()).toString());
                } else if (linesNum == 2) {
                    features.setText(new StringBuilder().append(originalFeature).append(spanned.toString()).toString());

                }
            }
        }
    }

    /**
     *
     * @param featureStr 应用特点
     */
    public void setShareFeatures(String featureStr) {
        if (!TextUtils.isEmpty(featureStr)) {
            // Html.fromHtml turns tags into styled spans, while a null or empty value clears the
            // text instead.
            features.setText(Html.fromHtml(featureStr));
        }else {
            features.setText("");
        }
    }

    /**
     *
     * @param iconStr 应用图标
     */
    public void setShareIcon(String iconStr) {
        // Unlike the avatar, the app icon goes through loadImageWithSizes, with default_icon as
        // the fallback and no emptiness check on the address.
        ImageLoader2.INSTANCE.loadImageWithSizes(context,iconStr,icon,12,R.drawable.default_icon);
    }
    /**
     *
     * @param nameStr 应用名称
     */
    public void setShareName(String nameStr) {
        // A null or empty name clears the text, so a reused view shows no earlier value.
        if (!TextUtils.isEmpty(nameStr)) {
            name.setText(nameStr);
        }else{
            name.setText("");
        }
    }
    /**
     *
     * @param userIconStr 分享人头像
     */
    public void setUserIcon(String userIconStr) {
        ImageLoader2.INSTANCE.loadImageWithPlaceholder(getContext(),userIconStr,userIcon, R.drawable.default_icon);
    }
    /**
     *
     * @param userNameStr 分享人名称
     */
    public void setUserName(String userNameStr) {
        if (!TextUtils.isEmpty(userNameStr)) {
            userName.setText(userNameStr);
        }else{
            userName.setText("");
        }
    }
}
