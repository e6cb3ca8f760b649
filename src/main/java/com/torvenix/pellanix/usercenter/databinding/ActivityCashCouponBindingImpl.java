/*
 * Implements the coupon screen binding. It resolves seven view slots, keeps the CouponPackageVM
 * variable, and turns that variable into click listeners on the two text views. Setting the
 * variable ORs bit 1 into dirtyFlags and requests a rebind, while invalidateAll sets bit 2
 * instead. When executeBindings sees either bit, it points two reusable handlers at the current VM
 * and passes them to BindingAdapters.setClickListener. A tap on textPrimary then reaches
 * onBuyCardClick, and a tap on textSecondary reaches onExchangeCouponClick. Flag reads and writes
 * take the binding's own lock.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityCashCouponBindingImpl extends ActivityCashCouponBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 3 to 6 come from ids. Slot 0 is the root, and slots 1 and 2 hold textPrimary
        // and textSecondary, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * -1 sets every bit, so work is pending from construction until invalidateAll replaces the
     * value with 2.
     */
    public long dirtyFlags = -1L;

    public ActivityCashCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two text views and the four id entries above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityCashCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SyvimexActionBar)bindings[3],
                (MagicIndicator)bindings[4],
                (TextView)bindings[1],
                (TextView)bindings[2],
                (View)bindings[6],
                (ViewPager)bindings[5]);
        this.rootLayout = (LinearLayoutCompat)bindings[0];
        this.rootLayout.setTag(null);
        // Besides the root, the two text views that receive listeners also have their tags cleared
        // once the array is built.
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset inside the lock. A setCouponPackageVM that arrives during
        // this pass therefore sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CouponPackageVM vm = this.couponPackageVM;
        PrimaryClickHandler primaryVm1 = null;
        SecondaryClickHandler secondaryVm2 = null;
        // Mask 3 covers bit 1 (variable set) and bit 2 (invalidateAll). Example: after
        // construction the flags are 2, and 2 & 3 = 2, so the block runs if a VM is present. With
        // a null VM, both handler locals stay null.
        if ((dirtyFlags & 3) != 0L && vm != null) {
            PrimaryClickHandler value = this.primaryListener;
            // Each handler is created once per binding and reused; later passes only retarget its
            // vm.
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
        // This runs even when vm is null, in which case both text views are given null as the
        // listener.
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
            // Assigns rather than ORs, so a pending bit 1 is dropped. The next pass still picks up
            // the VM because both bits pass the same mask.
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
        // Any other id returns false. A value of the wrong class throws ClassCastException at the
        // cast.
        if (BR.couponPackageVM == variableId) {
            setCouponPackageVM((CouponPackageVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Both fields stay null until the first binding pass that sees a non-null VM.
     */
    public PrimaryClickHandler primaryListener;
    public SecondaryClickHandler secondaryListener;

    @Override
    public void setCouponPackageVM(@Nullable CouponPackageVM couponPackageVM) {
        this.couponPackageVM = couponPackageVM;
        synchronized(this) {
            // Bit 1 marks the variable as changed. notifyPropertyChanged then informs property
            // listeners, and requestRebind schedules executeBindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.couponPackageVM);
        super.requestRebind();
    }

    public static class PrimaryClickHandler implements View.OnClickListener{

        public CouponPackageVM vm;

        public PrimaryClickHandler setVm(CouponPackageVM vm) {
            this.vm = vm;
            // Returns null for a null vm, but executeBindings only calls this with a non-null one,
            // so it always gets the handler back.
            return vm == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // vm is used without a null check. executeBindings gives this handler to a view only
            // after setVm with a non-null VM.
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
            vm.onExchangeCouponClick(view);
        }
    }
}
