/*
 * Holds final references to the views of the sandbox_home_fragment layout and to one SandboxHomeVM
 * variable, so callers reach each view through a field instead of findViewById. Callers get an
 * instance from the static bind or inflate methods, which pass the layout id to ViewDataBinding
 * and cast the returned binding to this type. The overloads without a component parameter supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it. Each view
 * field is set once in the constructor and never changes; only the view model can be replaced
 * later, through setSandboxHome.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.OrientationAwareRecyclerView;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.vm.SandboxHomeVM;
import com.torvenix.pellanix.sandbox.widget.ModActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract so that a subclass decides how setSandboxHome stores the model; that subclass's
 * constructor supplies every view field below.
 */
public abstract class SandboxHomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelInstall;
    @NonNull
    public final TextView clearHinde;
    @NonNull
    public final Button confirmInstall;
    @NonNull
    public final FrameLayout flModUserGuide;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout llModTitleContainer;
    @NonNull
    public final ModActionBar mbActionbar;
    @NonNull
    public final TextView modDataTitle;
    @NonNull
    public final LinearLayout modLayout;
    @NonNull
    public final RecyclerView modRecyclerView;
    @NonNull
    public final SmartRefreshLayout modRefreshLayout;
    @NonNull
    public final OrientationAwareRecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewTwo;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View statusBarFix;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvModBannerTitle;
    @NonNull
    public final TextView tvModDataMore;
    /**
     * Filled from the view whose id is tv_up_cloud_storage, according to the subclass's id table.
     */
    @NonNull
    public final TextView tvZalroRenStorage;
    @NonNull
    public final LinearLayout uninstallLayout;
    /**
     * Root view of the layout; the subclass passes slot 0 of its mapped views here.
     */
    @NonNull
    public final ConstraintLayout virtualParent;
    @NonNull
    public final RecyclerView virtualRecyclerView;
    /**
     * Backing field for getSandboxHome; it stays null until a subclass's setSandboxHome assigns
     * it.
     */
    @Bindable
    protected SandboxHomeVM mSandboxHome;

    /**
     * Arguments arrive in the same order as the fields are declared, so adding or moving a view
     * means changing this signature and the subclass's super call together; _localFieldCount tells
     * the superclass how many observable fields to track.
     */
    public SandboxHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button cancelInstall, TextView clearHinde, Button confirmInstall,
                                         FrameLayout flModUserGuide, LinearLayout linearBanner, LinearLayout llModTitleContainer,
                                         ModActionBar mbActionbar, TextView modDataTitle, LinearLayout modLayout,
                                         RecyclerView modRecyclerView, SmartRefreshLayout modRefreshLayout, OrientationAwareRecyclerView recyclerView,
                                         RecyclerView recyclerViewTwo, NestedScrollView scrollView, View statusBarFix,
                                         TextView tvIntro, TextView tvModBannerTitle, TextView tvModDataMore,
                                         TextView tvZalroRenStorage, LinearLayout uninstallLayout, ConstraintLayout virtualParent,
                                         RecyclerView virtualRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelInstall = cancelInstall;
        this.clearHinde = clearHinde;
        this.confirmInstall = confirmInstall;
        this.flModUserGuide = flModUserGuide;
        this.linearBanner = linearBanner;
        this.llModTitleContainer = llModTitleContainer;
        this.mbActionbar = mbActionbar;
        this.modDataTitle = modDataTitle;
        this.modLayout = modLayout;
        this.modRecyclerView = modRecyclerView;
        this.modRefreshLayout = modRefreshLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewTwo = recyclerViewTwo;
        this.scrollView = scrollView;
        this.statusBarFix = statusBarFix;
        this.tvIntro = tvIntro;
        this.tvModBannerTitle = tvModBannerTitle;
        this.tvModDataMore = tvModDataMore;
        this.tvZalroRenStorage = tvZalroRenStorage;
        this.uninstallLayout = uninstallLayout;
        this.virtualParent = virtualParent;
        this.virtualRecyclerView = virtualRecyclerView;
    }

    /**
     * Wraps a view that is already inflated, using the default component; the result is cast to
     * this type, so the view should come from sandbox_home_fragment.
     */
    public static SandboxHomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SandboxHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SandboxHomeFragmentBinding) bind(component, view, R.layout.sandbox_home_fragment);
    }

    /**
     * Inflates sandbox_home_fragment with LayoutInflater rules: root may be null, and with
     * attachToRoot false the view takes root's layout params but is returned unattached.
     */
    @NonNull
    public static SandboxHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SandboxHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return (SandboxHomeFragmentBinding) inflateInternal(inflater, R.layout.sandbox_home_fragment, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the returned root view gets no parent
     * layout params and the caller must place it.
     */
    @NonNull
    public static SandboxHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SandboxHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SandboxHomeFragmentBinding) inflateInternal(inflater, R.layout.sandbox_home_fragment, null, false, component);
    }

    /**
     * Implementations decide what, besides storing the model, happens on assignment.
     */
    public abstract void setSandboxHome(@Nullable SandboxHomeVM sandboxHome);

    /**
     * Returns whatever was last passed to setSandboxHome, or null before any call.
     */
    @Nullable
    public SandboxHomeVM getSandboxHome() {
        return mSandboxHome;
    }
}
