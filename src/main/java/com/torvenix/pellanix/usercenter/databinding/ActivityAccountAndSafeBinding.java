/*
 * Exposes the views of activity_account_and_safe as typed fields plus one bindable ClickHandler
 * variable. It also offers factories that inflate the layout or wrap a view already built from it.
 * The constructor stores twenty-three views handed over by ActivityAccountAndSafeBindingImpl,
 * which also implements setViewModel. Once a handler is set and bindings execute, the Impl routes
 * clicks from ten of these views to that handler.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.handler.ClickHandler;

/**
 * 账号与安全页面
 */
public abstract class ActivityAccountAndSafeBinding extends ViewDataBinding {
    /**
     * Despite its tv prefix, this field holds an ImageView; the Impl fills it from the
     * account_safe_point id (slot 15).
     */
    @NonNull
    public final ImageView tvPhoneNumberTip;
    @NonNull
    public final SyvimexActionBar actionBar;
    /**
     * This field and the other views that later receive the click listener fill slots 1–10, which
     * are absent from the Impl's id table.
     */
    @NonNull
    public final LinearLayout idTvCancellationAccount;
    @NonNull
    public final LinearLayout bindingStatusLayout;
    @NonNull
    public final LinearLayout userInfoLayout;
    @NonNull
    public final RelativeLayout passwordLayout;
    @NonNull
    public final RelativeLayout phoneLayout;
    @NonNull
    public final RelativeLayout qqLayout;
    @NonNull
    public final RelativeLayout relativeQQ;
    @NonNull
    public final RelativeLayout relativeSina;
    @NonNull
    public final RelativeLayout emailLayout;
    @NonNull
    public final RelativeLayout realNameLayout;
    @NonNull
    public final RelativeLayout relativeWeChat;
    @NonNull
    public final RelativeLayout smsVerificationLayout;
    /**
     * Receives the same click listener as the row layouts when bindings execute.
     */
    @NonNull
    public final ToggleButton widgetAtSwitch;
    @NonNull
    public final TextView tvRealNameState;
    @NonNull
    public final TextView tvNetworkPassport;
    @NonNull
    public final TextView tvQq;
    @NonNull
    public final TextView tvSina;
    @NonNull
    public final TextView smsVerificationText;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvWechat;

    /**
     * Written only through setViewModel and holds the last handler passed, which may be null.
     */
    @Bindable
    public ClickHandler mViewModel;

    /**
     * The Impl passes 0 for _localFieldCount, so changes inside the handler object never trigger a
     * rebind; only a new setViewModel call does.
     */
    public ActivityAccountAndSafeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tvPhoneNumberTip, SyvimexActionBar actionBar, LinearLayout idTvCancellationAccount, LinearLayout bindingStatusLayout, LinearLayout userInfoLayout, RelativeLayout passwordLayout, RelativeLayout phoneLayout, RelativeLayout qqLayout, RelativeLayout relativeQQ, RelativeLayout relativeSina, RelativeLayout emailLayout, RelativeLayout realNameLayout, RelativeLayout relativeWeChat, RelativeLayout smsVerificationLayout, ToggleButton widgetAtSwitch, TextView tvRealNameState, TextView tvNetworkPassport, TextView tvQq, TextView tvSina, TextView smsVerificationText, TextView tvUserName, TextView tvPhone, TextView tvWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPhoneNumberTip = tvPhoneNumberTip;
        this.actionBar = actionBar;
        this.idTvCancellationAccount = idTvCancellationAccount;
        this.bindingStatusLayout = bindingStatusLayout;
        this.userInfoLayout = userInfoLayout;
        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;
        this.qqLayout = qqLayout;
        this.relativeQQ = relativeQQ;
        this.relativeSina = relativeSina;
        this.emailLayout = emailLayout;
        this.realNameLayout = realNameLayout;
        this.relativeWeChat = relativeWeChat;
        this.smsVerificationLayout = smsVerificationLayout;
        this.widgetAtSwitch = widgetAtSwitch;
        this.tvRealNameState = tvRealNameState;
        this.tvNetworkPassport = tvNetworkPassport;
        this.tvQq = tvQq;
        this.tvSina = tvSina;
        this.smsVerificationText = smsVerificationText;
        this.tvUserName = tvUserName;
        this.tvPhone = tvPhone;
        this.tvWechat = tvWechat;
    }

    /**
     * The Impl stores the handler in mViewModel, marks the binding dirty and requests a rebind so
     * that the click listeners are refreshed.
     */
    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    @Nullable
    public ClickHandler getViewModel() {
        // Returns the field directly, so it reflects the latest setViewModel even before the
        // pending bindings run.
        return mViewModel;
    }

    @NonNull
    public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is unattached and gets no parent layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here or in the next overload, keyed to the
        // activity_account_and_safe layout.
        return ViewDataBinding.<ActivityAccountAndSafeBinding>inflateInternal(inflater, R.layout.activity_account_and_safe, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountAndSafeBinding>inflateInternal(inflater, R.layout.activity_account_and_safe, null, false, component);
    }

    public static ActivityAccountAndSafeBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from activity_account_and_safe, so the
        // layout is not inflated a second time.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountAndSafeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccountAndSafeBinding)bind(component, view, R.layout.activity_account_and_safe);
    }
}
