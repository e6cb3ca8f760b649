/*
 * Defines the coupon package binding. It keeps final references to the action bar, tab indicator,
 * pager, the textPrimary and textSecondary views and a plain View called viewCard, plus a bindable
 * CouponPackageVM variable. Assignment goes through the abstract setCouponPackageVM, whose
 * override flags the change and requests a rebind; the getter returns the stored field. The
 * inflate and bind factories all route to ViewDataBinding with the activity_coupon_package layout
 * id, casting the result back to this type and using the default component when none is passed.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCouponPackageBinding extends ViewDataBinding {

    /**
     * The field is readable directly, but writing it bypasses the dirty flag set in the subclass's
     * setter, so change it only through setCouponPackageVM.
     */
    @Bindable
    public CouponPackageVM couponPackageVM;

    @NonNull
    public final SyvimexActionBar actionBar;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * Takes the place of viewLine in the cash coupon binding; only its reference is kept here.
     */
    @NonNull
    public final View viewCard;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor order is binding: the subclass passes slots in this sequence. The two
     * TextView parameters could be swapped without a compile error.
     */
    public ActivityCouponPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           SyvimexActionBar actionBar,
                                           MagicIndicator magicIndicator,
                                           TextView textPrimary,
                                           TextView textSecondary,
                                           View viewCard,
                                           ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.magicIndicator = magicIndicator;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.viewCard = viewCard;
        this.viewPager = viewPager;
    }

    /**
     * The parameter is called cashCouponVM, yet it stores couponPackageVM. Null is permitted.
     */
    public abstract void setCouponPackageVM(@Nullable CouponPackageVM cashCouponVM);

    /**
     * Null until the setter first runs, and afterwards the most recent value.
     */
    @Nullable
    public CouponPackageVM getCouponPackageVM() {
        return this.couponPackageVM;
    }

    /**
     * The view is inflated without a container, so it comes back unattached and has no parent
     * layout params.
     */
    @NonNull
    public static ActivityCouponPackageBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponPackageBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object component) {
        // The @Deprecated form. The component, possibly null, goes to inflateInternal as is.
        return (ActivityCouponPackageBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_coupon_package, null, false, component);
    }

    /**
     * When root is non-null it provides layout params, and attachToRoot true also makes the view
     * its child.
     */
    @NonNull
    public static ActivityCouponPackageBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponPackageBinding inflateViewInGroupWithComponent(@NonNull LayoutInflater inflater,
                                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCouponPackageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_package,
                root, attachToRoot, component);
    }

    /**
     * Binds to a view that already exists rather than inflating, using the default component.
     */
    public static ActivityCouponPackageBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponPackageBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding the library returns for the view is not of this
        // type.
        return (ActivityCouponPackageBinding) ViewDataBinding.bind(component, view, R.layout.activity_coupon_package);
    }
}
