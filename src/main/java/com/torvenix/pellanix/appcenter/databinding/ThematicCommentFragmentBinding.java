/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of the thematic_comment_fragment
 * layout and provides static factories that create or attach the binding. Each factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.thematic_comment_fragment.
 * The short overloads pass DataBindingUtil.getDefaultComponent() for the component. The root view
 * has no field here; the subclass keeps it.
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

public abstract class ThematicCommentFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The list comes before the refresh layout here, which is the reverse of their slot order in
     * the subclass. The casts there must follow this signature, not the slot numbers.
     */
    public ThematicCommentFragmentBinding(Object obj, View view, int i, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        this.refreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Creates a detached view tree with no parent layout params.
        return (ThematicCommentFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.thematic_comment_fragment, null, false, obj);
    }

    public static ThematicCommentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThematicCommentFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        // Attaches to an existing root of this layout instead of inflating.
        return (ThematicCommentFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.thematic_comment_fragment);
    }

    @NonNull
    public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With the flag true the root is added to viewGroup during inflation, so the caller must
        // not add it again.
        return (ThematicCommentFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.thematic_comment_fragment, viewGroup, z, obj);
    }
}
