/*
 * Exposes the password update layout's views: the submit button, the old and new password inputs
 * with their TextInputLayouts and check boxes, two error texts and a tips text. It also holds one
 * bindable ClickHandler slot named viewModel. The subclass's setViewModel stores the handler and
 * requests a rebind that attaches it as the click listener of the submit button and tips text.
 * Instances come from the static factories, which pass R.layout.fragment_update_password to
 * ViewDataBinding.bind or inflateInternal, using the default component when none is given.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.usercenter.R;

import app.handler.ClickHandler;

public abstract class FragmentUpdatePasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText oldPasswordInput;
    @NonNull
    public final TextInputEditText newPasswordInput;
    @NonNull
    public final CheckBox oldPasswordToggle;
    @NonNull
    public final TextInputLayout oldPasswordLayout;
    @NonNull
    public final CheckBox newPasswordToggle;
    @NonNull
    public final TextInputLayout newPasswordLayout;
    @NonNull
    public final TextView showOldPasswordErrText;
    @NonNull
    public final TextView showNewPasswordErrText;
    @NonNull
    public final TextView tipsText;
    /**
     * Click target shared by the submit button and tips text. When it is null, the next pass hands
     * BindingAdapters.setClickListener a null listener for both views.
     */
    @Bindable
    public ClickHandler viewModel;

    /**
     * Takes ten views, each stored in a final field. The subclass picks them from its bindings
     * array in an order unlike the slot numbers: for example, the submit button is slot 1 and the
     * tips text slot 2.
     */
    public FragmentUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button submitButton,
                                         TextInputEditText oldPasswordInput,
                                         TextInputEditText newPasswordInput,
                                         CheckBox oldPasswordToggle,
                                         TextInputLayout oldPasswordLayout,
                                         CheckBox newPasswordToggle,
                                         TextInputLayout newPasswordLayout,
                                         TextView showOldPasswordErrText,
                                         TextView showNewPasswordErrText,
                                         TextView tipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.oldPasswordToggle = oldPasswordToggle;
        this.oldPasswordLayout = oldPasswordLayout;
        this.newPasswordToggle = newPasswordToggle;
        this.newPasswordLayout = newPasswordLayout;
        this.showOldPasswordErrText = showOldPasswordErrText;
        this.showNewPasswordErrText = showNewPasswordErrText;
        this.tipsText = tipsText;
    }

    /**
     * The subclass sets dirty bit 1 and requests a rebind here; that bit is what makes
     * executeBindings reattach the click listener.
     */
    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    /**
     * Returns the last handler stored, which may be null.
     */
    @Nullable
    public ClickHandler getViewModel() {
        return viewModel;
    }

    /**
     * Wraps an already inflated root with the default binding component.
     */
    public static FragmentUpdatePasswordBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpdatePasswordBinding bindViewWithComponent(@NonNull View root, @Nullable Object component) {
        return (FragmentUpdatePasswordBinding)ViewDataBinding.bind(component, root, R.layout.fragment_update_password);
    }

    @NonNull
    public static FragmentUpdatePasswordBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no parent layout params.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdatePasswordBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params; the root is added to it only when attachToParent is true.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpdatePasswordBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentUpdatePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_password, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentUpdatePasswordBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the parent variant with parent null and attachToParent false.
        return (FragmentUpdatePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_password, null, false, component);
    }

}
