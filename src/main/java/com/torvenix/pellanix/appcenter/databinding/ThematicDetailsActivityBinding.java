/*
 * Offers typed handles to the views of the thematic_details_activity layout: an AppBarLayout, a
 * Toolbar, a CoordinatorLayout, a Button, a ViewPager, a MagicIndicator, a SyvimexActionBar and a
 * CollapsingToolbarLayout. A subclass finds these views and passes them through the constructor.
 * The static inflate and bind factories hand R.layout.thematic_details_activity to ViewDataBinding
 * and cast the result to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ThematicDetailsActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Toolbar commonToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Button bottomCommentButton;

    @NonNull
    public final ViewPager detailViewPager;

    @NonNull
    public final MagicIndicator detailMagicIndicator;

    @NonNull
    public final SyvimexActionBar actionBar;

    /**
     * Unlike the other views, this one is not looked up by id in the subclass. It is filled from
     * slot 1, the slot that no id maps to.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Argument order must match the Impl's casts; the two toolbar-like views, Toolbar and
     * SyvimexActionBar, are easy to swap by mistake.
     */
    public ThematicDetailsActivityBinding(Object obj, View view, int i, AppBarLayout appBarLayout2, Toolbar toolbar, CoordinatorLayout coordinatorLayout2, Button button, ViewPager viewPager, MagicIndicator magicIndicator, SyvimexActionBar syvimexActionBar, CollapsingToolbarLayout collapsingToolbarLayout) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout2;
        this.commonToolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout2;
        this.bottomCommentButton = button;
        this.detailViewPager = viewPager;
        this.detailMagicIndicator = magicIndicator;
        this.actionBar = syvimexActionBar;
        this.collapsingToolbar = collapsingToolbarLayout;
    }

    @NonNull
    public static ThematicDetailsActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThematicDetailsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates detached, with no parent and no attach, so container layout params are not
        // applied.
        return (ThematicDetailsActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.thematic_details_activity, null, false, obj);
    }

    public static ThematicDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThematicDetailsActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps a view already inflated from this layout instead of inflating one.
        return (ThematicDetailsActivityBinding) ViewDataBinding.bind(obj, view, R.layout.thematic_details_activity);
    }

    @NonNull
    public static ThematicDetailsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThematicDetailsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When the flag is true the root is added to viewGroup during inflation, so the caller
        // must not add it again.
        return (ThematicDetailsActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.thematic_details_activity, viewGroup, z, obj);
    }
}
