/*
 * Provides typed access to the RecyclerView and SmartRefreshLayout of the thematic_game_fragment
 * layout, together with static factories that inflate the layout or attach to an existing copy.
 * Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.thematic_game_fragment, and the result is cast to this type. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class ThematicGameFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Only stores the two views. A subclass must supply them in this order, list first.
     */
    public ThematicGameFragmentBinding(Object obj, View view, int i, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        this.refreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static ThematicGameFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThematicGameFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and without attaching, so the result carries no container
        // layout params.
        return (ThematicGameFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.thematic_game_fragment, null, false, obj);
    }

    public static ThematicGameFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThematicGameFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        // Attaches to a view that is already the root of thematic_game_fragment instead of
        // inflating one.
        return (ThematicGameFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.thematic_game_fragment);
    }

    @NonNull
    public static ThematicGameFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThematicGameFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With the flag true the root is added to viewGroup during inflation, so the caller must
        // not add it again.
        return (ThematicGameFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.thematic_game_fragment, viewGroup, z, obj);
    }
}
