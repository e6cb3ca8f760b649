/*
 * Shows a list of photo paths in a grid inside a frame layout and keeps that list in step with
 * two-way data binding on the multiPickPhotos attribute. One of the setup methods must run before
 * the list is used. Each one copies the given paths into a fresh list, picks the column layout,
 * and hands that same list to a new PhotoAdapter, so the view and the adapter edit one shared
 * list. Changes from binding come in through setPhotos, and picker results come in through
 * onPickResult. The view's own list changes end in notifyInverseBinding, so binding reads the list
 * again through getPhotos.
 */
package com.torvenix.pellanix.forum.widget.photoSelector.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.photoselect.ImagePreviewer;
import photoselect.PickerSettings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MultiPickResultView extends FrameLayout {

    /**
     * These modes are passed on to PhotoAdapter: MODE_ADD_PHOTO adds a trailing add tile and
     * delete buttons, MODE_DELETABLE shows delete buttons without the add tile, and MODE_READ_ONLY
     * only shows images.
     */
    public static final int MODE_ADD_PHOTO = 1;
    public static final int MODE_DELETABLE = 2;
    public static final int MODE_READ_ONLY = 3;

    public int maxCount;

    /**
     * Source-only annotation that limits the mode parameters of the setup methods to the three
     * constants above.
     */
    @IntDef({MODE_ADD_PHOTO, MODE_DELETABLE, MODE_READ_ONLY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PickResultMarker {
    }


    public RecyclerView recyclerView;
    public PhotoAdapter adapter;
    public int mode;
    /**
     * Created by the setup methods and shared with the adapter; it stays null until one of them
     * runs.
     */
    public ArrayList<String> photos;
    /**
     * Kept by each view, so change notifications reach the binding of the view that changed.
     */
    private InverseBindingListener viewBindingListener;

    public MultiPickResultView(Context context) {
        this(context, null);
    }


    public static void notifyBinding(MultiPickResultView view) {

        view.notifyInverseBinding();
    }


    /**
     * Binding calls this after the listener fires to read the current value; it returns the live
     * list, not a copy.
     */
    @InverseBindingAdapter(attribute = "multiPickPhotos")
    public static List<String> getPhotosForBinding(MultiPickResultView multiPickResultView) {
        return multiPickResultView.getPhotos();
    }

    /**
     * Null and empty lists are ignored, and so is the list instance the view already holds, which
     * stops a binding round trip from applying the same list again. The listener is notified here
     * as well as inside setPhotos.
     */
    @BindingAdapter(requireAll = false, value = {"multiPickPhotos"})
    public static void setMultiPickPhotos(MultiPickResultView multiPickResultView, List<String> photos) {
        if (photos != null && photos.size() > 0) {
            if (multiPickResultView.photos != photos) {
                multiPickResultView.setPhotos(photos);
                if (multiPickResultView.viewBindingListener != null) {
                    multiPickResultView.viewBindingListener.onChange();
                }
            }
        }
    }


    /**
     * Stores the listener that binding generates for the attribute; a null listener is logged and
     * the earlier one is kept.
     */
    @BindingAdapter(requireAll = false, value = {"multiPickPhotosAttrChanged"})
    public static void setMultiPickPhotosAttrChanged(MultiPickResultView multiPickResultView, InverseBindingListener listener) {

        if (listener == null) {
            Log.e("错误！", "InverseBindingListener为空!");
        } else {
            multiPickResultView.viewBindingListener = listener;
        }


    }

    /**
     * The paths are copied, so later edits to the caller's list do not show here. Only
     * MODE_DELETABLE resets the grid to 4 columns; other modes keep the current layout manager.
     * The cap goes into the static PickerSettings.maxCount, so it applies to everything that reads
     * that field, not just this view.
     */
    public void setupPhotoGrid(Activity activity, @PickResultMarker int mode, ArrayList<String> photos, int max) {
        this.mode = mode;
        PickerSettings.maxCount = max;
        if (mode == MODE_DELETABLE) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        }
        this.photos = new ArrayList<>();
        if (photos != null && photos.size() > 0) {
            this.photos.addAll(photos);
        }
        notifyInverseBinding();
        adapter = new PhotoAdapter(activity, this.photos);
        adapter.setMode(mode);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Works like setupPhotoGrid, except that MODE_DELETABLE uses 3 columns, the click listener
     * goes to the adapter, and the picker cap is left unchanged.
     */
    public void setupPhotoGridWithListener(Activity activity, @PickResultMarker int mode, ArrayList<String> photos, View.OnClickListener listener) {
        this.mode = mode;
        if (mode == MODE_DELETABLE) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        }
        this.photos = new ArrayList<>();
        this.mode = mode;
        if (photos != null && photos.size() > 0) {
            this.photos.addAll(photos);
        }
        notifyInverseBinding();
        adapter = new PhotoAdapter(activity, this.photos, listener);
        adapter.setMode(mode);
        recyclerView.setAdapter(adapter);
    }

    public MultiPickResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MultiPickResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initStyle(context, attrs);
        initRecyclerView(context, attrs);


    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MultiPickResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {

    }

    public final void initStyle(Context context, AttributeSet attrs) {

    }

    /**
     * The grid starts as a 4-column vertical staggered layout, which the setup methods may
     * replace, and it is added as this view's child.
     */
    public final void initRecyclerView(Context context, AttributeSet attrs) {
        recyclerView = new RecyclerView(context, attrs);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        addView(recyclerView);

    }


    public PhotoAdapter getPhotoAdapter() {
        return adapter;
    }


    /**
     * Returns the shared list itself, so edits made through the adapter show up here; it is null
     * until a setup method runs.
     */
    public ArrayList<String> getPhotos() {
        return photos;
    }

    // Always lays the photos out in three columns, whatever the mode.
    public void setupPhotoStrip(Activity activity, @PickResultMarker int mode, ArrayList<String> photos, int max) {
        this.mode = mode;
        PickerSettings.maxCount = max;
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        this.photos = new ArrayList<>();
        if (photos != null && photos.size() > 0) {
            this.photos.addAll(photos);
        }
        notifyInverseBinding();
        adapter = new PhotoAdapter(activity, this.photos);
        adapter.setMode(mode);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Passes an activity result to ImagePreviewer, which calls back. A cancel leaves the list
     * alone, an error shows a toast and empties the list, and a selection or preview change
     * replaces the list contents through the adapter. A setup method must have run first, since
     * the callbacks use adapter and photos.
     */
    public void onPickResult(int requestCode, int resultCode, Intent data) {


        ImagePreviewer.handleResult(requestCode, resultCode, data, new ImagePreviewer.Callback2() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String s) {

                Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show();

                photos.clear();
                adapter.notifyDataSetChanged();
                notifyInverseBinding();

            }

            @Override
            public void onSelected(ArrayList<String> data) {
                // replacePhotos edits the list shared with this view, so photos already holds the
                // new paths when binding is notified.
                adapter.replacePhotos(data);
                notifyInverseBinding();
            }

            @Override
            public void onPreviewChanged(ArrayList<String> data) {
                adapter.replacePhotos(data);
                notifyInverseBinding();
            }
        });
    }


    /**
     * The listener is only set once binding calls the AttrChanged adapter; until then this does
     * nothing.
     */
    public final void notifyInverseBinding() {
        if (viewBindingListener != null) {
            viewBindingListener.onChange();
        }
    }

    /**
     * Replaces the contents in place instead of swapping the list, which keeps the adapter on the
     * same instance. A null argument is ignored, and a setup method must have run first.
     */
    public void setPhotos(List<String> photos) {
        if (photos != null) {
            this.photos.clear();
            this.photos.addAll(photos);
            System.out.println("路径:" + photos);
            adapter.notifyDataSetChanged();
            notifyInverseBinding();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {

        }
    }


    /**
     * In MODE_ADD_PHOTO the last item is the add tile, so only that row is redrawn. Nothing
     * happens before the adapter exists.
     */
    public void setAddDrawable(@DrawableRes int drawable) {
        if (adapter != null) {
            adapter.setAddDrawable(drawable);
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    /**
     * No item is redrawn here; the new icon appears as rows are bound again.
     */
    public void setDeleteDrawable(@DrawableRes int drawable) {
        if (adapter != null) {
            adapter.setDeleteDrawable(drawable);
        }
    }

    /**
     * Uses the adapter, so call this after a setup method.
     */
    public void setPhotoCallBack(PhotoAdapter.OnPhotoChangeListener callBack) {
        adapter.setPhotoListener(callBack);


    }
}
