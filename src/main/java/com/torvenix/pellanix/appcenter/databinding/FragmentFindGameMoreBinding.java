/*
 * Exposes the close button, recycler and title text of the find-game-more layout as final fields
 * and offers bind and inflate factories for that layout. Each factory ends in ViewDataBinding.bind
 * or inflateInternal with R.layout.fragment_find_game_more. The default DataBindingUtil component
 * is used unless one is passed. The result is cast to this type, so the layout must resolve to a
 * subclass of it.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class FragmentFindGameMoreBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView titleText;

    public FragmentFindGameMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView closeButton
            , androidx.recyclerview.widget.RecyclerView recycler
            , android.widget.TextView titleText
    ) {
        // Fields are set after the base constructor stores the component, root and local field
        // count, from views the subclass has already cast.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recycler = recycler;
        this.titleText = titleText;
    }

    public static FragmentFindGameMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFindGameMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets data binding pick the binding class for the view; the cast relies on
        // that class extending this one.
        return (FragmentFindGameMoreBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_find_game_more);
    }

    @NonNull
    public static FragmentFindGameMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFindGameMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot true also adds the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFindGameMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFindGameMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_game_more, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentFindGameMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false yields a detached view whose layout params come from no
        // container.
        return (FragmentFindGameMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_game_more, null, false, bindingComponent);
    }
}
