package com.torvenix.pellanix.forum.widget.photoSelector;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import app.common.ImageLoader2;
import app.photoselect.PhotoPager;

import java.util.ArrayList;

/**
 * Preview of picked photos (opened by PhotoPager.PhotoPagerBuilder): shows the photo at
 * KEY_CURRENT_ITEM of KEY_PHOTOS.
 */
public class PhotoPagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        ArrayList<String> photos = getIntent().getStringArrayListExtra(PhotoPager.KEY_PHOTOS);
        int current = getIntent().getIntExtra(PhotoPager.KEY_CURRENT_ITEM, 0);
        if (photos != null && current >= 0 && current < photos.size()) {
            ImageLoader2.loadImage(this, photos.get(current), imageView);
        }
    }
}
