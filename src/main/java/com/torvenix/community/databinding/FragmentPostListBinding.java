/*
 * Declares the typed binding for the fragment_post_list layout, exposing a top image, a
 * RecyclerView and a SmartRefreshLayout. Callers either inflate a new view tree or bind one that
 * already exists. Each route that omits a component supplies DataBindingUtil's default component
 * and delegates to its WithComponent variant. That variant calls the base class with the fixed
 * layout id. The view fields are final, so one binding keeps the same views for its whole life.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPostListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView topImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The parameter order (top image, recycler view, refresh layout) is the contract a subclass
     * follows when it casts its bindings array. Views passed in the wrong order would be stored in
     * the wrong fields.
     */
    public FragmentPostListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView topImage
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topImage = topImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Inflates a new tree with the default component. The result has no parent.
     */
    @NonNull
    public static FragmentPostListBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters. When it is true, the
     * inflated tree is added to root.
     */
    @NonNull
    public static FragmentPostListBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostListBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates fragment_post_list with no parent and not attached.
        return inflateInternal(inflater, R.layout.fragment_post_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPostListBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same inflation as the parentless variant, but root and attachToRoot are forwarded to the
        // inflater.
        return inflateInternal(inflater, R.layout.fragment_post_list, root, attachToRoot, component);
    }

    /**
     * Binds an existing view tree from fragment_post_list, using the default component.
     */
    public static FragmentPostListBinding bindLayout(@NonNull View view) {
        return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostListBinding bindLayoutWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed, so this binds only a tree inflated from fragment_post_list. The
        // cast yields this layout's binding type.
        return (FragmentPostListBinding)bind(component, view, R.layout.fragment_post_list);
    }

}
