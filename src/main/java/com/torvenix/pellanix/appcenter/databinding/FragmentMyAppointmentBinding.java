/*
 * Binds the fragment_my_appointment layout to a RecyclerView and a SmartRefreshLayout held in
 * final fields. The bind overloads wrap an already inflated view, and the inflate overloads create
 * it from the layout. Shortcut overloads fetch DataBindingUtil's default component and delegate.
 * The component-taking overloads cast the result to this type, so they only work with this layout
 * id.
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

public abstract class FragmentMyAppointmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass resolves both views and passes them in this order, after the root and local
     * field count.
     */
    public FragmentMyAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * For views inflated from fragment_my_appointment only. Another layout does not produce this
     * binding, and the cast fails.
     */
    public static FragmentMyAppointmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyAppointmentBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        return (FragmentMyAppointmentBinding) bind(component, view, R.layout.fragment_my_appointment);
    }

    @NonNull
    public static FragmentMyAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent provides layout parameters. The root is added to it only when attachToParent is
     * true.
     */
    @NonNull
    public static FragmentMyAppointmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyAppointmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentMyAppointmentBinding) inflateInternal(inflater, R.layout.fragment_my_appointment, parent, attachToParent, component);
    }

    /**
     * Equivalent to passing a null parent and attachToParent false.
     */
    @NonNull
    @Deprecated
    public static FragmentMyAppointmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return (FragmentMyAppointmentBinding) inflateInternal(inflater, R.layout.fragment_my_appointment, null, false, component);
    }
}
