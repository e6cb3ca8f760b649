/*
 * Binds the fragment_home_boutique layout to typed references for its RecyclerView and
 * SmartRefreshLayout, so callers reach both views without looking them up by id. The bind methods
 * wrap a view that is already inflated, and the inflate overloads build the view tree from the
 * layout. Every shortcut overload supplies DataBindingUtil's default component and passes the call
 * on to one of the two deprecated overloads, which do the cast.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBoutiqueBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Takes both views already resolved by the subclass. The fields are final, so they stay fixed
     * for the life of the binding.
     */
    public FragmentHomeBoutiqueBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Only for a view inflated from fragment_home_boutique, because the cast in the two-argument
     * overload only succeeds for a binding of that layout.
     */
    public static FragmentHomeBoutiqueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBoutiqueBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        return (FragmentHomeBoutiqueBinding) bind(component, view, R.layout.fragment_home_boutique);
    }

    @NonNull
    public static FragmentHomeBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent false, the parent only supplies layout parameters, and the caller adds
     * the returned root to a container itself.
     */
    @NonNull
    public static FragmentHomeBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentHomeBoutiqueBinding) inflateInternal(inflater, R.layout.fragment_home_boutique, parent, attachToParent, component);
    }

    /**
     * Inflates with a null parent and no attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return (FragmentHomeBoutiqueBinding) inflateInternal(inflater, R.layout.fragment_home_boutique, null, false, component);
    }
}
