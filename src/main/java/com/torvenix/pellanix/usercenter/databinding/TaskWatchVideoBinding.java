/*
 * Declares the data-binding contract for the task_watch_video layout: six non-null view
 * references, two bindable variables, and static factories that inflate or bind that layout. Every
 * inflate or bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.task_watch_video. When no binding component is given, the default component is used.
 * The concrete subclass supplies the setters that store the variables and schedule a rebind, while
 * the getters here only read the stored fields.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable;

import app.handler.ClickHandler;

public abstract class TaskWatchVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSemicircleVideo;
    @NonNull
    public final ImageView ivSpringFestivalWelfare;
    @NonNull
    public final TextView tvEarnBeans;
    @NonNull
    public final TextView tvTaskDesc;
    @NonNull
    public final TextView tvTaskTitle;
    @NonNull
    public final TextView tvWatchButton;
    /**
     * The subclass's rebind reads this to build the click listener for the watch button; it is
     * assigned through setClickHandler.
     */
    @Bindable
    public ClickHandler mClickHandler;
    /**
     * Assigned through setObservable, which also registers it so that its property changes mark
     * the bindings dirty.
     */
    @Bindable
    public EarnBeansCenterObservable mObservable;

    /**
     * _localFieldCount is the number of observable slots the base class tracks, and the subclass
     * passes 1 for the observable. The view arguments are stored as given, so callers must pass
     * them in this parameter order.
     */
    public TaskWatchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView ivSemicircleVideo, ImageView ivSpringFestivalWelfare, TextView tvEarnBeans,
                                    TextView tvTaskDesc,TextView tvTaskTitle, TextView tvWatchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSemicircleVideo = ivSemicircleVideo;
        this.ivSpringFestivalWelfare = ivSpringFestivalWelfare;
        this.tvEarnBeans = tvEarnBeans;
        this.tvTaskTitle = tvTaskTitle;
        this.tvTaskDesc = tvTaskDesc;
        this.tvWatchButton = tvWatchButton;
    }

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

    public abstract void setObservable(@Nullable EarnBeansCenterObservable observable);

    @Nullable
    public EarnBeansCenterObservable getObservable() {
        return mObservable;
    }

    @Nullable
    public ClickHandler getClickHandler() {
        return mClickHandler;
    }
    /**
     * Delegates to the four-argument overload with the default component, and attachToRoot decides
     * whether the inflated view is added to root.
     */
    @NonNull
    public static TaskWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaskWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TaskWatchVideoBinding>inflateInternal(inflater, R.layout.task_watch_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TaskWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TaskWatchVideoBinding>inflateInternal(inflater, R.layout.task_watch_video, null, false, component);
    }

    /**
     * Binds a view that was already inflated from task_watch_video, using the default component.
     */
    @NonNull
    public static TaskWatchVideoBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaskWatchVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding created for the task_watch_video layout id passed here
        // is of this type.
        return (TaskWatchVideoBinding) bind(component, view, R.layout.task_watch_video);
    }
}
