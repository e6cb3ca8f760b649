/*
 * Declares the typed view handles and factory methods for the app share-details layout. A subclass
 * finds and casts every view, including two included sub-layout bindings, and passes them to the
 * constructor, which stores them in final fields. Callers get an instance through inflate, which
 * inflates R.layout.activity_app_share_details, or through bind, which wraps an already inflated
 * view. Each short overload forwards to a longer one with the library's default component. The
 * view model is held in mAppDetailVM, read through getAppDetailVM and set through the subclass's
 * setAppDetailVM.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.AppDetailsHeaderView;
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAppShareDetailsBinding extends ViewDataBinding {

    /**
     * Bindable view model; it is null until setAppDetailVM runs, and getAppDetailVM returns it as
     * stored.
     */
    @Bindable
    public AppDetailVM mAppDetailVM;
    @NonNull
    public final SyvimexActionBar actionBar;
    @NonNull
    public final TextView appCollection;
    @NonNull
    public final LinearLayout appDetailHint;
    @NonNull
    public final TextView appShare;
    @NonNull
    public final AppDetailProgressButton btnDownloadLocal;
    @NonNull
    public final AppDetailProgressButton btnDownloadMod;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final AppBarLayout detailAppbar;
    @NonNull
    public final Button detailBottomComment;
    @NonNull
    public final AppDetailProgressButton detailBottomDown;
    /**
     * Binding of an included layout, not a view; its views are reached through its own fields, and
     * the subclass forwards invalidation, pending checks and lifecycle owners to it.
     */
    @NonNull
    public final AppDetailRecommendBinding appDetailRecommend;
    @NonNull
    public final AppDetailsHeaderView headView;
    @NonNull
    public final ViewPager homeDetailVp;
    @NonNull
    public final MagicIndicator homeDetailsMagic;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout llSpeedMode;
    @NonNull
    public final TextView modHintText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout relativeReminder;
    /**
     * Second included-layout binding, handled the same way as appDetailRecommend.
     */
    @NonNull
    public final ShareComeNameBinding appShareComeName;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * _localFieldCount sets how many observable slots ViewDataBinding reserves. The remaining
     * arguments must keep this exact order, because the subclass passes positional casts and
     * several arguments share a type (three AppDetailProgressButtons, four LinearLayouts), so a
     * reorder would still compile but swap views.
     */
    public ActivityAppShareDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, TextView appCollection, LinearLayout appDetailHint, TextView appShare, AppDetailProgressButton btnDownloadLocal, AppDetailProgressButton btnDownloadMod, CoordinatorLayout coordinator, AppBarLayout detailAppbar, Button detailBottomComment, AppDetailProgressButton detailBottomDown, AppDetailRecommendBinding appDetailRecommend, AppDetailsHeaderView headView, ViewPager homeDetailVp, MagicIndicator homeDetailsMagic, LinearLayout bottomLayout, LinearLayout llSpeedMode, TextView modHintText, RelativeLayout rootLayout, RelativeLayout relativeReminder, ShareComeNameBinding appShareComeName, CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.appCollection = appCollection;
        this.appDetailHint = appDetailHint;
        this.appShare = appShare;
        this.btnDownloadLocal = btnDownloadLocal;
        this.btnDownloadMod = btnDownloadMod;
        this.coordinator = coordinator;
        this.detailAppbar = detailAppbar;
        this.detailBottomComment = detailBottomComment;
        this.detailBottomDown = detailBottomDown;
        this.appDetailRecommend = appDetailRecommend;
        this.headView = headView;
        this.homeDetailVp = homeDetailVp;
        this.homeDetailsMagic = homeDetailsMagic;
        this.bottomLayout = bottomLayout;
        this.llSpeedMode = llSpeedMode;
        this.modHintText = modHintText;
        this.rootLayout = rootLayout;
        this.relativeReminder = relativeReminder;
        this.appShareComeName = appShareComeName;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static ActivityAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent makes this resolve to the (LayoutInflater, Object) overload, so the
        // layout is inflated with no parent and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged; with attachToRoot true, the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding the library builds for this layout id; the cast
        // holds only if that layout resolves to a subclass of this type.
        return (ActivityAppShareDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_share_details, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAppShareDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_share_details, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityAppShareDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppShareDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAppShareDetailsBinding)bind(component, view, R.layout.activity_app_share_details);
    }

    @Nullable
    public AppDetailVM getAppDetailVM() {
        return mAppDetailVM;
    }

    /**
     * Abstract, so the concrete binding decides what setting the view model does.
     */
    public abstract void setAppDetailVM(@Nullable AppDetailVM appDetailVM);
}
