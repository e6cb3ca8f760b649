/*
 * Full-screen image viewer. initViews reads the launching intent's extras and either shows one
 * drawable resource (isApp) or pages through image URLs or local paths in a ViewPager. Page
 * changes update currentPosition and the "n / total" indicator. The save button uses
 * currentPosition to fetch the shown image through Glide on a worker thread, then decodes it and
 * writes a JPEG via saveBitmap on the UI thread. Tapping a photo, or swiping fully from either
 * edge, finishes the activity.
 */
package com.torvenix.pellanix.forum.viewbigimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.torvenix.pellanix.basecommons.R;
import app.common.ui.util.StatusBarHelper;

import com.blankj.swipepanel.SwipePanel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 查看大图
 */
public class BmBigImageActivity extends FragmentActivity implements
        ViewPager.OnPageChangeListener, OnPhotoTapListener {
    public ViewPager viewPager;
    public List<String> imageUrls;
    public ImagePagerAdapter imagePagerAdapter;
    /**
     * Index of the page on screen. It starts from initialPosition, changes only in onPageSelected,
     * and is read by the save thread to pick the URL.
     */
    public int currentPosition;
    public int initialPosition;
    public boolean isLocal;
    /**
     * Raw "selet" extra. Only the value 2 fills the page indicator when the viewer opens.
     */
    public int selectType;
    /**
     * Drawable id for isApp mode, where 0 means no image is set.
     */
    public int resourceId;
    public boolean isApp;//是否是app内图片
    public TextView pageIndicator, saveButton;

    /**
     * Blocks on future.get() until Glide has fetched the image into a file, then returns the
     * file's path. Returns null if the wait is interrupted or the load fails. Because it waits, it
     * is called only from the worker thread started by the save button.
     */
    private String downloadImageFile(String imageUrl) {
        Future future = Glide.with(this).load(imageUrl).downloadOnly(500, 500);
        String imagePath;
        try {
            File imageFile = (File) future.get() ;
            imagePath = imageFile.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            imagePath = null;
        }
        return imagePath;
    }

    private void initViews() {
        pageIndicator = findViewById(R.id.very_image_viewpager_text);
        saveButton = findViewById(R.id.tv_save_big_image);
        viewPager = findViewById(R.id.very_image_viewpager);
        // In isApp mode the resource is decoded and saved directly on the UI thread. Otherwise the
        // download runs on a new thread, and decoding and saving are posted back with
        // runOnUiThread. The start toast shows before any check, even when nothing ends up saved.
        saveButton.setOnClickListener((View v) -> {
            Toast.makeText(BmBigImageActivity.this, "开始下载图片", Toast.LENGTH_SHORT).show();
            if (isApp) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
                if (bitmap != null) {
                    saveBitmap(BmBigImageActivity.this, bitmap);
                }
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                new Thread(() -> {
                    // Bounds check on the shared index: with three URLs, currentPosition 2
                    // downloads the third, while 3 or an empty list does nothing.
                    if (imageUrls != null && imageUrls.size() > 0 && currentPosition > -1 &&
                            currentPosition < imageUrls.size()) {
                        String imagePath = downloadImageFile(imageUrls.get(currentPosition));
                        runOnUiThread(() -> {
                            if (imagePath != null) {
                                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                                if (bitmap != null) {
                                    saveBitmap(BmBigImageActivity.this, bitmap);
                                }
                            }
                        });
                    }
                }).start();
            }
        });
        // Extras must be present: "code" (start page), "selet", "isLocal", "imageuri" (the URL
        // list), "isApp" and "id" (the drawable), with false or 0 defaults where given.
        Bundle bundle = this.getIntent().getExtras();
        initialPosition = bundle.getInt("code");
        selectType = bundle.getInt("selet");
        isLocal = bundle.getBoolean("isLocal", false);
        imageUrls = bundle.getStringArrayList("imageuri");
        isApp = bundle.getBoolean("isApp", false);
        resourceId = bundle.getInt("id", 0);

        // Single-image mode adds no page listener, so currentPosition stays 0 and the indicator is
        // never updated.
        if (isApp) {
            SingleImageAdapter singleImageAdapter = new SingleImageAdapter();
            viewPager.setAdapter(singleImageAdapter);
            viewPager.setEnabled(false);
        } else {
            imagePagerAdapter = new ImagePagerAdapter();
            viewPager.setAdapter(imagePagerAdapter);
            // The listener is added after setCurrentItem, so the initial jump does not reach
            // onPageSelected, and currentPosition is assigned by hand instead.
            viewPager.setCurrentItem(initialPosition);
            currentPosition = initialPosition;
            viewPager.addOnPageChangeListener(this);
            viewPager.setEnabled(false);
            if (selectType == 2) {
                // The int sum runs before the string joins: start page 2 with four URLs shows "3 /
                // 4".
                pageIndicator.setText(initialPosition + 1 + " / " + imageUrls.size());
            }
        }
    }

    /**
     * 滑动关闭
     */
    private void onBackView() {
        // Both screen edges get a 15 dp swipe zone, and a full swipe in either direction finishes
        // the activity.
        SwipePanel swipeBack = new SwipePanel(this);
        swipeBack.setLeftEdgeSize(UIUtil.dip2px(this, 15.0));
        swipeBack.setLeftDrawable(R.drawable.logo);
        swipeBack.setRightEnabled(true);
        swipeBack.setRightEdgeSize(UIUtil.dip2px(this, 15.0));
        swipeBack.setRightDrawable(R.drawable.logo);
        swipeBack.a(findViewById(android.R.id.content));
        swipeBack.setOnFullSwipeListener(direction -> {
            this.finish();
            swipeBack.a(direction);
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews and onBackView, since both look up views in
        // the inflated layout.
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, 0, 0);
        StatusBarHelper.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_bm_big_image);
        initViews();
        onBackView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Runs on every page change whatever selectType is, so the indicator text appears after the
     * first swipe even if it was left blank at start.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        pageIndicator.setText(position + 1 + " / " + imageUrls.size());
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 保存图片到相册
     */
    public void saveBitmap(Context context, Bitmap bmp) {
        // Images go into a fixed folder directly under the external storage root, and mkdir
        // creates only that one level. Each file is named by the current time in milliseconds.
        File appDir = new File(Environment.getExternalStorageDirectory(), "八门神器相册");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            // A failed write is logged and the steps below are skipped.
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            // Registers the written file with the media store under fileName as its title.
            // Failures here are logged, and the method still continues to the scanner broadcast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsoluteFile())));
        // This toast is shown even when the media store step failed.
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each PhotoView registers this activity as its OnPhotoTapListener, and this override's only
     * action is closing the activity.
     */
    @Override
    public void a(ImageView imageView, float x, float y) {
        finish();
    }

    // 多张图片使用pageradapter
    public class ImagePagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        public ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Null and empty lists both give zero pages.
            return imageUrls == null || imageUrls.size() == 0 ? 0 : imageUrls
                    .size();
        }

        /**
         * A helper, not a PagerAdapter override, that indexes imageUrls directly.
         */
        public Object getItem(int position) {
            return imageUrls.get(position);
        }

        @Override
        @SuppressLint("CheckResult")
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.viewpager_very_image, view, false);
            final PhotoView photoView = imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar progressBar = imageLayout.findViewById(R.id.loading);
            String imagestr = (String) getItem(position);
            if (isLocal) {
                imagestr = "file://" + imagestr;
                saveButton.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setClickable(false);
            Glide.with(BmBigImageActivity.this)
                    .load(imagestr)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                  Object model, Target<Drawable> target, boolean isFirstResource) {
                            Toast.makeText(getApplicationContext(), "此图片未通过审核，无法加载", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            // Both callbacks return false so that Glide continues its own
                            // handling, which means a loaded drawable is still set on photoView.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                     Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // A photo view taller than the display is cropped to fill it;
                            // otherwise the whole image is fitted inside.
                            if (photoView.getHeight() > getWindowManager().getDefaultDisplay().getHeight()) {
                                photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }

                            return false;
                        }
                    })
                    .into(photoView);

            photoView.setOnPhotoTapListener(BmBigImageActivity.this);
            // The returned layout is both the page view and the page key: isViewFromObject matches
            // it by identity, and destroyItem removes it.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Fixed one-page adapter for isApp mode. Nothing loads asynchronously, so the progress bar is
     * hidden at once.
     */
    public class SingleImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = getLayoutInflater().inflate(R.layout.viewpager_very_image, view, false);
            final PhotoView photoView = imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar progressBar = imageLayout.findViewById(R.id.loading);
            progressBar.setVisibility(View.GONE);
            // An id of 0, the extra's default, leaves the photo view empty.
            if (resourceId != 0) {
                photoView.setImageResource(resourceId);
            }
            photoView.setOnPhotoTapListener(BmBigImageActivity.this);
            view.addView(imageLayout, 0);
            return imageLayout;
        }

    }
}
