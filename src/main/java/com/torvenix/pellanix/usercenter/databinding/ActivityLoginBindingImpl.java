package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.LoginVM;

import com.torvenix.pellanix.sandbox.BR;

/**
 * Binding for the password login layout; its five click handlers go to LoginVM.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public ViewModelClickChooseUserAndroidViewViewOnClickListenerImpl mViewModelClickChooseUserAndroidViewViewOnClickListener;
    public ViewModelTogglePasswordVisibilityAndroidViewViewOnClickListenerImpl mViewModelTogglePasswordVisibilityAndroidViewViewOnClickListener;
    public ViewModelOnLoginClickAndroidViewViewOnClickListenerImpl mViewModelOnLoginClickAndroidViewViewOnClickListener;
    public ViewModelOnUserAgreementClickAndroidViewViewOnClickListenerImpl mViewModelOnUserAgreementClickAndroidViewViewOnClickListener;
    public ViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListenerImpl mViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener;

    // 0x1: view model, 0x2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Views 1 to 5 carry binding expressions (binding_1 ... binding_5); the rest are mapped by id.
        sViewsWithIds.put(R.id.action_bar, 6);
        sViewsWithIds.put(R.id.et_username, 7);
        sViewsWithIds.put(R.id.tv_username_error, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.tv_password_error, 10);
        sViewsWithIds.put(R.id.tv_forget_password, 11);
        sViewsWithIds.put(R.id.tv_register_now, 12);
        sViewsWithIds.put(R.id.tv_sms_login, 13);
        sViewsWithIds.put(R.id.iv_qq_login, 14);
        sViewsWithIds.put(R.id.iv_weibo_login, 15);
        sViewsWithIds.put(R.id.iv_wechat_login, 16);
        sViewsWithIds.put(R.id.iv_country_identity_login, 17);
        sViewsWithIds.put(R.id.cb_agreement, 18);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivChooseUser.setTag(null);
        this.cbShowPassword.setTag(null);
        this.btnLogin.setTag(null);
        this.tvUserAgreement.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvenix.pellanix.usercenter.vm.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvenix.pellanix.usercenter.vm.LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginVM viewModel = mViewModel;
        View.OnClickListener viewModelClickChooseUserAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelTogglePasswordVisibilityAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnLoginClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnUserAgreementClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::clickChooseUser
                viewModelClickChooseUserAndroidViewViewOnClickListener = (((mViewModelClickChooseUserAndroidViewViewOnClickListener == null) ? (mViewModelClickChooseUserAndroidViewViewOnClickListener = new ViewModelClickChooseUserAndroidViewViewOnClickListenerImpl()) : mViewModelClickChooseUserAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::togglePasswordVisibility
                viewModelTogglePasswordVisibilityAndroidViewViewOnClickListener = (((mViewModelTogglePasswordVisibilityAndroidViewViewOnClickListener == null) ? (mViewModelTogglePasswordVisibilityAndroidViewViewOnClickListener = new ViewModelTogglePasswordVisibilityAndroidViewViewOnClickListenerImpl()) : mViewModelTogglePasswordVisibilityAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onLoginClick
                viewModelOnLoginClickAndroidViewViewOnClickListener = (((mViewModelOnLoginClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLoginClickAndroidViewViewOnClickListener = new ViewModelOnLoginClickAndroidViewViewOnClickListenerImpl()) : mViewModelOnLoginClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onUserAgreementClick
                viewModelOnUserAgreementClickAndroidViewViewOnClickListener = (((mViewModelOnUserAgreementClickAndroidViewViewOnClickListener == null) ? (mViewModelOnUserAgreementClickAndroidViewViewOnClickListener = new ViewModelOnUserAgreementClickAndroidViewViewOnClickListenerImpl()) : mViewModelOnUserAgreementClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onPrivacyPolicyClick
                viewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener = (((mViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener == null) ? (mViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener = new ViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListenerImpl()) : mViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivChooseUser.setOnClickListener(viewModelClickChooseUserAndroidViewViewOnClickListener);
            this.cbShowPassword.setOnClickListener(viewModelTogglePasswordVisibilityAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(viewModelOnLoginClickAndroidViewViewOnClickListener);
            this.tvUserAgreement.setOnClickListener(viewModelOnUserAgreementClickAndroidViewViewOnClickListener);
            this.tvPrivacyPolicy.setOnClickListener(viewModelOnPrivacyPolicyClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickChooseUserAndroidViewViewOnClickListenerImpl implements android.view.View.OnClickListener{
        public com.torvenix.pellanix.usercenter.vm.LoginVM value;
        public ViewModelClickChooseUserAndroidViewViewOnClickListenerImpl setValue(com.torvenix.pellanix.usercenter.vm.LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.clickChooseUser(arg0);
        }
    }
    public static class ViewModelTogglePasswordVisibilityAndroidViewViewOnClickListenerImpl implements android.view.View.OnClickListener{
        public com.torvenix.pellanix.usercenter.vm.LoginVM value;
        public ViewModelTogglePasswordVisibilityAndroidViewViewOnClickListenerImpl setValue(com.torvenix.pellanix.usercenter.vm.LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.togglePasswordVisibility(arg0);
        }
    }
    public static class ViewModelOnLoginClickAndroidViewViewOnClickListenerImpl implements android.view.View.OnClickListener{
        public com.torvenix.pellanix.usercenter.vm.LoginVM value;
        public ViewModelOnLoginClickAndroidViewViewOnClickListenerImpl setValue(com.torvenix.pellanix.usercenter.vm.LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onLoginClick(arg0);
        }
    }
    public static class ViewModelOnUserAgreementClickAndroidViewViewOnClickListenerImpl implements android.view.View.OnClickListener{
        public com.torvenix.pellanix.usercenter.vm.LoginVM value;
        public ViewModelOnUserAgreementClickAndroidViewViewOnClickListenerImpl setValue(com.torvenix.pellanix.usercenter.vm.LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onUserAgreementClick(arg0);
        }
    }
    public static class ViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListenerImpl implements android.view.View.OnClickListener{
        public com.torvenix.pellanix.usercenter.vm.LoginVM value;
        public ViewModelOnPrivacyPolicyClickAndroidViewViewOnClickListenerImpl setValue(com.torvenix.pellanix.usercenter.vm.LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onPrivacyPolicyClick(arg0);
        }
    }
}
