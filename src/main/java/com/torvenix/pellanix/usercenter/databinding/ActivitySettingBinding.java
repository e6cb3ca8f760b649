package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

import app.handler.ClickHandler;

/**
 * The binding of activity_setting, with the views ActivitySettingBindingImpl hands to it (in its
 * order); every row's click goes to the one ClickHandler set as viewModal.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull public final SyvimexActionBar actionBar;
    @NonNull public final TextView syviMexHelp;
    @NonNull public final TextView aboutUs;
    @NonNull public final TextView accountSetting;
    @NonNull public final LinearLayout exitLogin;
    @NonNull public final View settingDivider;
    @NonNull public final ViewUserInfoBinding userInfo;
    @NonNull public final ImageView ivVersionUpdateRedpoint;
    @NonNull public final LinearLayout versionUpdate;
    @NonNull public final LinearLayout weixinAttention;
    @NonNull public final LinearLayout groupChat;
    @NonNull public final LinearLayout installSetting;
    @NonNull public final ImageView settingPoint;
    @NonNull public final ToggleButton wifiAutoSwitch;
    @NonNull public final TextView tvCacheSize;
    @NonNull public final TextView clearCache;
    @NonNull public final TextView weixinSwitch;
    @NonNull public final TextView tvInstallationMethod;
    @NonNull public final TextView messageSetting;
    @NonNull public final TextView tvModType;
    @NonNull public final TextView verAutoSwitch;
    @NonNull public final TextView tvVersionUpdate;
    @NonNull public final TextView tvWeixinSwitch;
    @NonNull public final TextView versionInfo;
    @NonNull public final View viewDeveloper;
    @NonNull public final View viewLine;

    @Bindable
    protected ClickHandler mViewModal;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SyvimexActionBar actionBar, TextView syviMexHelp, TextView aboutUs, TextView accountSetting,
            LinearLayout exitLogin, View settingDivider, ViewUserInfoBinding userInfo,
            ImageView ivVersionUpdateRedpoint, LinearLayout versionUpdate, LinearLayout weixinAttention,
            LinearLayout groupChat, LinearLayout installSetting, ImageView settingPoint,
            ToggleButton wifiAutoSwitch, TextView tvCacheSize, TextView clearCache, TextView weixinSwitch,
            TextView tvInstallationMethod, TextView messageSetting, TextView tvModType,
            TextView verAutoSwitch, TextView tvVersionUpdate, TextView tvWeixinSwitch,
            TextView versionInfo, View viewDeveloper, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.syviMexHelp = syviMexHelp;
        this.aboutUs = aboutUs;
        this.accountSetting = accountSetting;
        this.exitLogin = exitLogin;
        this.settingDivider = settingDivider;
        this.userInfo = userInfo;
        this.ivVersionUpdateRedpoint = ivVersionUpdateRedpoint;
        this.versionUpdate = versionUpdate;
        this.weixinAttention = weixinAttention;
        this.groupChat = groupChat;
        this.installSetting = installSetting;
        this.settingPoint = settingPoint;
        this.wifiAutoSwitch = wifiAutoSwitch;
        this.tvCacheSize = tvCacheSize;
        this.clearCache = clearCache;
        this.weixinSwitch = weixinSwitch;
        this.tvInstallationMethod = tvInstallationMethod;
        this.messageSetting = messageSetting;
        this.tvModType = tvModType;
        this.verAutoSwitch = verAutoSwitch;
        this.tvVersionUpdate = tvVersionUpdate;
        this.tvWeixinSwitch = tvWeixinSwitch;
        this.versionInfo = versionInfo;
        this.viewDeveloper = viewDeveloper;
        this.viewLine = viewLine;
    }

    public abstract void setViewModal(@Nullable ClickHandler viewModal);

    @Nullable
    public ClickHandler getViewModal() {
        return mViewModal;
    }
}
