/*
 * Declares the typed holder for the verification-code login layout. It has fourteen final view
 * references set once by the constructor, plus static factories that inflate the layout or bind an
 * existing view through the data binding library. No bindable variables are declared, so callers
 * reach the views only through these fields. Inflate overloads called without a component pass the
 * library's default one down to inflateInternal.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * 验证码登录
 */
public abstract class ActivityVerificationLoginBinding extends ViewDataBinding {

    @NonNull
    public final SyvimexActionBar actionBar;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final EditText codeEditText;

    /**
     * Typed as TextView rather than Button, so only TextView methods are available on it without a
     * cast.
     */
    @NonNull
    public final TextView codeButton;

    @NonNull
    public final ImageButton clearPhoneButton;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView privacyAgreementText;

    @NonNull
    public final TextView userAgreementText;

    @NonNull
    public final TextView verificationLabel;

    @NonNull
    public final TextView loginTitleText;

    /**
     * This and codeRow are declared as plain View, so only View methods are available on the two
     * rows without a cast.
     */
    @NonNull
    public final View phoneRow;

    @NonNull
    public final View codeRow;

    /**
     * Parameters map one-to-one onto the fields in declaration order. The subclass supplies them
     * from its slot array, so changing a field's type here requires the matching cast there.
     */
    public ActivityVerificationLoginBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SyvimexActionBar actionBar, Button loginButton,
            CheckBox agreementCheckBox, EditText phoneEditText, EditText codeEditText,
            TextView codeButton, ImageButton clearPhoneButton, TextView phoneLabel,
            TextView privacyAgreementText, TextView userAgreementText,
            TextView verificationLabel, TextView loginTitleText, View phoneRow, View codeRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.loginButton = loginButton;
        this.agreementCheckBox = agreementCheckBox;
        this.phoneEditText = phoneEditText;
        this.codeEditText = codeEditText;
        this.codeButton = codeButton;
        this.clearPhoneButton = clearPhoneButton;
        this.phoneLabel = phoneLabel;
        this.privacyAgreementText = privacyAgreementText;
        this.userAgreementText = userAgreementText;
        this.verificationLabel = verificationLabel;
        this.loginTitleText = loginTitleText;
        this.phoneRow = phoneRow;
        this.codeRow = codeRow;
    }

    @NonNull
    public static ActivityVerificationLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true; a non-null root still supplies layout
        // params when attach is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVerificationLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityVerificationLoginBinding>inflateInternal(inflater,
                R.layout.activity_verification_login, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityVerificationLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and a false attach return the tree detached, for callers that add it to a
        // hierarchy themselves.
        return ViewDataBinding.<ActivityVerificationLoginBinding>inflateInternal(inflater, R.layout.activity_verification_login, null, false, component);
    }

    public static ActivityVerificationLoginBinding bind(@NonNull View view) {
        // Uses the default component, as the one-argument inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerificationLoginBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if view is the root of an activity_verification_login layout.
        return (ActivityVerificationLoginBinding)bind(component, view, R.layout.activity_verification_login);
    }
}
