/*
 * Gives typed access to the title, manage and add-account text views and the account list of the
 * receiving account selection layout; it has no bindable variables. The views arrive through the
 * constructor and are final. Callers get an instance from the static factories, which pass
 * R.layout.fragment_select_receiving_account to ViewDataBinding.bind or inflateInternal. The
 * factories fill in the default binding component when none is given and cast the result to this
 * type.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

public abstract class FragmentSelectReceivingAccountBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView manageView; // 管理
    @NonNull
    public final RecyclerView recyclerView; // 列表
    @NonNull
    public final AppCompatTextView titleView; // 标题
    @NonNull
    public final AppCompatTextView addAccountView; // 添加账户


    /**
     * Parameter order is manage, list, title, add account. The subclass fills them from bindings
     * slots 2, 3, 1 and 4, so the order of the arguments, not their slot numbers, decides which
     * field gets which view.
     */
    public FragmentSelectReceivingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AppCompatTextView manageView,
                                                 RecyclerView recyclerView,
                                                 AppCompatTextView titleView,
                                                 AppCompatTextView addAccountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.manageView = manageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.addAccountView = addAccountView;
    }


    /**
     * Wraps an already inflated root with the default component. The cast relies on the library
     * returning the binding registered for this layout id.
     */
    public static FragmentSelectReceivingAccountBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectReceivingAccountBinding bindViewWithComponent(@NonNull View root, @Nullable Object component) {
        return (FragmentSelectReceivingAccountBinding)ViewDataBinding.bind(component, root, R.layout.fragment_select_receiving_account);
    }

    @NonNull
    public static FragmentSelectReceivingAccountBinding inflateView(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root has no parent layout params until the caller adds it
        // somewhere.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectReceivingAccountBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params; the root is added to it only when attachToParent is true.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectReceivingAccountBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentSelectReceivingAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_receiving_account, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSelectReceivingAccountBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the parent variant, with parent null and attachToParent false.
        return (FragmentSelectReceivingAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_receiving_account, null, false, component);
    }
}
