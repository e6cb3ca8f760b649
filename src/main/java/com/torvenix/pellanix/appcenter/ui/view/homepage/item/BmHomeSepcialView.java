/*
 * Frame view that shows a single image inside a card. It inflates its layout at construction and
 * loads an image address into it on request.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.torvenix.pellanix.appcenter.R;

import app.common.ImageLoader2;

public class BmHomeSepcialView extends FrameLayout {

    public CardView cardView;
    public ImageView image ;

    public BmHomeSepcialView(Context context) {
        super(context);
        initView();
    }

    public BmHomeSepcialView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BmHomeSepcialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView()  {
        // Every constructor calls this, so the card and image are found before setSepecialImg can
        // use them.
        View.inflate(getContext(), R.layout.bm_home_special_view, this);
        cardView = findViewById(R.id.special_cardview);
        image = findViewById(R.id.special_img);


    }


    public void setSepecialImg(String imgUrl) {
        // The address goes straight to the loader with no emptiness check, with default_show as
        // the placeholder.
        ImageLoader2.INSTANCE.loadImageWithPlaceholder(getContext(),imgUrl,image,R.drawable.default_show);
    }
}
