package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** A board's icon: the image at a URL, cropped to a card with rounded corners. */
public class ForumRoundCardImageView extends AppCompatImageView {

    public ForumRoundCardImageView(Context context) {
        super(context);
    }

    public ForumRoundCardImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconImage(String url) {
        int radius = (int) (8 * getResources().getDisplayMetrics().density);
        Glide.with(getContext()).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(this);
    }
}
