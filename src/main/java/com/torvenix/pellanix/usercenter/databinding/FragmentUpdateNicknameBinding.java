/*
 * Holds typed references to the nickname input, limit days text, policy tips text and nickname
 * error text of the nickname update layout; there are no bindable variables. The static factories
 * route through ViewDataBinding.bind or inflateInternal with R.layout.fragment_update_nickname.
 * They substitute the default binding component when the caller passes none and cast the result to
 * this type.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

//昵称修改
public abstract class FragmentUpdateNicknameBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText nicknameInput;
    @NonNull
    public final TextView limitDaysText;
    @NonNull
    public final TextView policyTipsText;
    @NonNull
    public final TextView showNicknameErrText;

    /**
     * Arguments follow field order: input, limit days, policy tips, error text. The subclass
     * supplies them from bindings slots 2, 3, 1 and 4.
     */
    public FragmentUpdateNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText nicknameInput, TextView limitDaysText, TextView policyTipsText, TextView showNicknameErrText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nicknameInput = nicknameInput;
        this.limitDaysText = limitDaysText;
        this.policyTipsText = policyTipsText;
        this.showNicknameErrText = showNicknameErrText;
    }

    /**
     * Binds a root that already exists, fetching the default component on each call.
     */
    public static FragmentUpdateNicknameBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpdateNicknameBinding bindViewWithComponent(@NonNull View root, @Nullable Object component) {
        return (FragmentUpdateNicknameBinding)ViewDataBinding.bind(component, root, R.layout.fragment_update_nickname);
    }

    @NonNull
    public static FragmentUpdateNicknameBinding inflateView(@NonNull LayoutInflater inflater) {
        // The root is inflated detached and without parent layout params.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdateNicknameBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is also added to parent; when false, parent only
        // supplies layout params.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpdateNicknameBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentUpdateNicknameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_nickname, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentUpdateNicknameBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the parent variant called with parent null and attachToParent false.
        return (FragmentUpdateNicknameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_nickname, null, false, component);
    }
}
