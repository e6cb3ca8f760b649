/*
 * Base fragment that records its host activity, resources and the default display's size in
 * pixels, then inflates the layout a subclass names through getLayoutId. onAttach fills activity
 * and resources, onCreate measures the screen, and onCreateView sets layoutInflater and rootView,
 * so each field is only filled after its callback has run. When a subclass returns non-null
 * status-bar layout params, a view with id status_bar_fix in the layout gets the main color and
 * those params.
 */
package com.torvenix.downframework.ui.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torvenix.pellanix.basecommons.R;

/**
 * fragment 基类.
 */
public abstract class SyvimexFragment extends Fragment {

    /** 会为每个fragment分配的新的LayoutInflater实例 **/
    public LayoutInflater layoutInflater;
    /** 会为每个fragment分配的新的contentView实例 **/
    public View rootView;
    public Dialog dialog;

    public Activity activity;
    public Resources resources;


    /**
     * 屏幕的宽度
     */
    public int screenWidth;

    /**
     * 屏幕的高度
     */
    public int screenHeight;

    /**
     * 状态栏占位视图
     */
    public View statusBarView;

    public ViewGroup.LayoutParams getStatusBarLayoutParams() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = getActivity();
        // getActivity is read after super.onAttach, so it refers to the host the fragment was just
        // attached to.
        resources = activity.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //获取屏幕宽度和高度
        DisplayMetrics metrics = new DisplayMetrics();
        // Measured before super.onCreate and in pixels; the values describe the default display,
        // not the fragment's own view.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        // Inflated with a null parent, so the root's layout_ attributes are not turned into params
        // for the container; attaching the view is left to the fragment manager.
        this.rootView = inflater.inflate(getLayoutId(), null);
        // The default null skips the status-bar setup; the getter is called twice, once for this
        // check and once to apply the params.
        if (getStatusBarLayoutParams() != null) {
            statusBarView = rootView.findViewById(R.id.status_bar_fix);
            // Layouts without a status_bar_fix view are left unchanged.
            if (statusBarView != null) {
                statusBarView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_color));
                statusBarView.setLayoutParams(getStatusBarLayoutParams());
            }
        }
        return this.rootView;
    }


    @Deprecated
    public final View inflateLayout(int id) {
        // Uses an inflater taken from the host activity rather than the one passed to
        // onCreateView, again with no parent.
        return LayoutInflater.from(getActivity()).inflate(id, null);
    }

    public abstract int getLayoutId();

    /**
     * The default reports the back press as not handled.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
