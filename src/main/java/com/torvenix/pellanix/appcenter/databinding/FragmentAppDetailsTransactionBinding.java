/*
 * Declares the typed view references for the transaction layout and the static ways to get a
 * binding for it: inflateView creates the views from R.layout.fragment_app_details_transaction,
 * and bindView wraps views that were already inflated. The references are set once in the
 * constructor and never change. The instance comes from ViewDataBinding, so the data-binding
 * library, not this class, chooses the concrete subclass.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAppDetailsTransactionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView anniversaryBg;

    @NonNull
    public final ImageView anniversaryTwoBg;

    @NonNull
    public final LinearLayout advLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout anniversaryLayout;

    @NonNull
    public final TextView anniversaryTransBean;

    /**
     * Subclasses pass in each view already found in the layout; _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    public FragmentAppDetailsTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView anniversaryBg
            , ImageView anniversaryTwoBg
            , LinearLayout advLayout
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , RelativeLayout anniversaryLayout
            , TextView anniversaryTransBean
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anniversaryBg = anniversaryBg;
        this.anniversaryTwoBg = anniversaryTwoBg;
        this.advLayout = advLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.anniversaryLayout = anniversaryLayout;
        this.anniversaryTransBean = anniversaryTransBean;
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    @NonNull
    public static FragmentAppDetailsTransactionBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailsTransactionBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent, the root gets no layout params from a parent, and the caller must
        // add the root view itself.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_app_details_transaction, null, false, component);
    }

    /**
     * With attachToParent true, the root is added to parent as part of inflation; with false,
     * parent only supplies layout params.
     */
    @NonNull
    public static FragmentAppDetailsTransactionBinding inflateView(@NonNull LayoutInflater layoutInflater
            , @Nullable ViewGroup parent
            , boolean attachToParent) {
        return inflateView(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailsTransactionBinding inflateView(@NonNull LayoutInflater layoutInflater
            , @Nullable ViewGroup parent
            , boolean attachToParent
            , @Nullable Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_app_details_transaction
                , parent
                , attachToParent
                , component);
    }

    /**
     * Binds a view that was already inflated from this layout; the cast assumes the view belongs
     * to that layout.
     */
    public static FragmentAppDetailsTransactionBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppDetailsTransactionBinding bindView(@NonNull View view, @Nullable Object component) {
        return (FragmentAppDetailsTransactionBinding)bind(component, view, R.layout.fragment_app_details_transaction);
    }
}
