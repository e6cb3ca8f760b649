/*
 * Declares the coupon screen binding. It holds final references to the action bar, tab indicator,
 * pager, two text views and a plain View called viewLine, plus one bindable CouponPackageVM
 * variable. The variable is changed only through the abstract setCouponPackageVM, whose override
 * records the change and schedules a rebind; getCouponPackageVM simply reads the stored field.
 * Static factories inflate or bind the activity_cash_coupon layout through ViewDataBinding and
 * cast the result back to this type, using the default component when none is given.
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

public abstract class ActivityCashCouponBinding extends ViewDataBinding {

    /**
     * The field is public and non-final, so it can be read directly. Writing it directly, however,
     * skips the dirty marking done in the setter override, so assign it through
     * setCouponPackageVM.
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

    @NonNull
    public final View viewLine;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The subclass supplies views in exactly this order. textPrimary and textSecondary share a
     * type, so swapping them compiles but swaps their roles.
     */
    public ActivityCashCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        SyvimexActionBar actionBar,
                                         MagicIndicator magicIndicator,
                                         TextView textPrimary,
                                         TextView textSecondary,
                                         View viewLine,
                                         ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.magicIndicator = magicIndicator;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }

    /**
     * Although the parameter is named cashCouponVM, it sets couponPackageVM. Null is accepted.
     */
    public abstract void setCouponPackageVM(@Nullable CouponPackageVM cashCouponVM);

    /**
     * Returns the last value stored, or null before any set.
     */
    @Nullable
    public CouponPackageVM getCouponPackageVM() {
        return this.couponPackageVM;
    }

    /**
     * No parent and no attach, so the returned root is detached and carries no container layout
     * params.
     */
    @NonNull
    public static ActivityCashCouponBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCashCouponBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object component) {
        // This @Deprecated variant forwards a possibly null component to inflateInternal
        // unchanged.
        return (ActivityCashCouponBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_cash_coupon, null, false, component);
    }

    /**
     * A non-null root supplies the layout params. With attachToRoot true, the view is also added
     * to root.
     */
    @NonNull
    public static ActivityCashCouponBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCashCouponBinding inflateViewInGroupWithComponent(@NonNull LayoutInflater inflater,
                                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCashCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cash_coupon,
                root, attachToRoot, component);
    }

    /**
     * Wraps an existing view of this layout instead of inflating one, using the default component.
     */
    public static ActivityCashCouponBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCashCouponBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the library returns a binding of another class for
        // the view.
        return (ActivityCashCouponBinding) ViewDataBinding.bind(component, view, R.layout.activity_cash_coupon);
    }
}
