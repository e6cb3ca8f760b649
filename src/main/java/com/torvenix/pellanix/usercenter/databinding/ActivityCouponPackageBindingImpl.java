/*
 * Implements the coupon package binding. The seven resolved slots are passed to the parent, and
 * the CouponPackageVM variable is wired to the two text views as click targets. setCouponPackageVM
 * ORs in bit 1 and requests a rebind, and invalidateAll overwrites the flags with bit 2.
 * executeBindings reacts to either bit by pointing one long-lived handler per text view at the
 * current VM and handing both to BindingAdapters.setClickListener. textPrimary then leads to
 * onBuyCardClick and textSecondary to onExchangeCouponClick. The dirtyFlags field is guarded by
 * synchronizing on this.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityCouponPackageBindingImpl extends ActivityCouponPackageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids cover slots 3 to 6 only. Slot 0 holds the root LinearLayout, and slots 1 and 2 hold
        // the text views that get listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.view_card, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * All bits are set at first, so hasPendingBindings is true until invalidateAll in the
     * constructor sets the value to 2.
     */
    public long dirtyFlags = -1L;

    public ActivityCouponPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 7 equals the root, the two text views and the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityCouponPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, textPrimary and textSecondary take slots 1 and 2, and viewCard takes slot
        // 6, matching view_card in the map.
        super(bindingComponent, root, 0,
                (SyvimexActionBar)bindings[3],
                (MagicIndicator)bindings[4],
                (TextView)bindings[1],
                (TextView)bindings[2],
                (View)bindings[6],
                (ViewPager)bindings[5]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.textPrimary.setTag(null);
        // Clears the tags of the two listener targets as well as the root's once slot lookup is
        // done.
        this.textSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The snapshot and reset share one lock, so a variable change during the pass leaves new
        // bits set for the next rebind.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CouponPackageVM vm = this.couponPackageVM;
        PrimaryClickHandler primaryVm1 = null;
        SecondaryClickHandler secondaryVm2 = null;
        // With flags 1 after setCouponPackageVM, 1 & 3 = 1, so the handlers are prepared whenever
        // the VM is non-null. A null VM leaves both locals null.
        if ((dirtyFlags & 3) != 0L && vm != null) {
            PrimaryClickHandler value = this.primaryListener;
            // Only the first qualifying pass allocates a handler; later passes reuse the same
            // object with a new vm.
            if (value == null) {
                value = new PrimaryClickHandler();
                this.primaryListener = value;
            }
            primaryVm1 = value.setVm(vm);
            SecondaryClickHandler secondaryValue = this.secondaryListener;
            if (secondaryValue == null) {
                secondaryValue = new SecondaryClickHandler();
                this.secondaryListener = secondaryValue;
            }
            secondaryVm2 = secondaryValue.setVm(vm);
        }
        // Runs whatever vm is, so a null VM results in null being passed as each view's listener.
        if ((dirtyFlags & 3) != 0L) {
            BindingAdapters.setClickListener(this.textPrimary, primaryVm1, null);
            BindingAdapters.setClickListener(this.textSecondary, secondaryVm2, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing, so bit 1 is lost. The pass still handles the VM
            // because the mask accepts bit 2 as well.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id. A wrongly typed value fails the cast with
        // ClassCastException.
        if (BR.couponPackageVM == variableId) {
            setCouponPackageVM((CouponPackageVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Both handlers stay null until a binding pass runs with a non-null VM.
     */
    public PrimaryClickHandler primaryListener;
    public SecondaryClickHandler secondaryListener;

    @Override
    public void setCouponPackageVM(@Nullable CouponPackageVM couponPackageVM) {
        this.couponPackageVM = couponPackageVM;
        synchronized(this) {
            // Bit 1 records the new variable. Property listeners are notified next, and
            // requestRebind then queues executeBindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.couponPackageVM);
        super.requestRebind();
    }

    public static class PrimaryClickHandler implements View.OnClickListener{

        public CouponPackageVM vm;

        public PrimaryClickHandler setVm(CouponPackageVM vm) {
            this.vm = vm;
            // Null in gives null out. In practice executeBindings passes a non-null vm, so the
            // handler itself is returned.
            return vm == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on vm being non-null, which holds because the handler only reaches a view
            // after setVm with a real VM.
            vm.onBuyCardClick(view);
        }
    }

    public static class SecondaryClickHandler implements View.OnClickListener {
        public CouponPackageVM vm;

        public SecondaryClickHandler setVm(CouponPackageVM vm) {
            this.vm = vm;
            return vm == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Also dereferences vm unchecked, under the same guarantee from executeBindings.
            vm.onExchangeCouponClick(view);
        }
    }
}
