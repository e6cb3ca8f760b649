/*
 * Gives typed access to the six views of the achievement item layout, three TextViews and three
 * plain Views, stored in final fields once in the constructor. Static factories either inflate
 * item_achievement_way or attach to an existing root. The overloads without a component pass
 * DataBindingUtil's default one to the overloads that take it. Those call ViewDataBinding and cast
 * the result to this type.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract; a subclass supplies the located views, and each factory's cast expects that subclass
 * for item_achievement_way.
 */
public abstract class ItemAchievementWayBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSum;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so viewBottom, viewLevel and viewTop offer no widget-specific methods
     * without a cast.
     */
    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewLevel;

    @NonNull
    public final View viewTop;

    /**
     * Stores the located views in parameter order and passes _localFieldCount straight to
     * ViewDataBinding.
     */
    public ItemAchievementWayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
        , TextView tvSum
        , TextView tvTitle
        , View viewBottom
        , View viewLevel
        , View viewTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvSum = tvSum;
        this.tvTitle = tvTitle;
        this.viewBottom = viewBottom;
        this.viewLevel = viewLevel;
        this.viewTop = viewTop;
    }

@NonNull
public static ItemAchievementWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
public static ItemAchievementWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static ItemAchievementWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAchievementWayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_achievement_way, root, attachToRoot, component);
}

@NonNull
@Deprecated
public static ItemAchievementWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with root null and attachToRoot false.
    return (ItemAchievementWayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_achievement_way, null, false, component);
}

public static ItemAchievementWayBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static ItemAchievementWayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding's bind returns for this layout id.
    return (ItemAchievementWayBinding)bind(component, view, R.layout.item_achievement_way);
}
}
