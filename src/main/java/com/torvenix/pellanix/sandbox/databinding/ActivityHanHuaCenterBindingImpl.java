/*
 * Binds the activity_han_hua_center layout. It maps 35 view slots, places six included item
 * layouts in two containers, and passes each binding lifecycle call on to those includes. This
 * binding holds no variables of its own, so its only state is mDirtyFlags: one bit per include,
 * plus one bit that invalidateAll sets. When an include reports a change to its whole binding,
 * onFieldChange sets that include's bit, and hasPendingBindings then reports work. executeBindings
 * clears the bits and runs each include's bindings. The constructor maps, clears tags and
 * registers the includes before its final invalidateAll schedules the first pass.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.sandbox.BR;
import com.torvenix.pellanix.sandbox.R;

/**
 * The view fields live in ActivityHanHuaCenterBinding; this class fills them from the mapped slot
 * array and keeps the six includes in step with itself.
 */
public class ActivityHanHuaCenterBindingImpl extends ActivityHanHuaCenterBinding {

    /**
     * Slot 1 holds three include_item_bmd_exchange layouts in slots 3, 4 and 5, and slot 2 holds
     * three include_item_number_purchases layouts in slots 6, 7 and 8. From this table,
     * mapBindings puts a binding object for each include in its slot instead of a plain View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 9 through 34. Slots 0, 1 and 2 are absent because mapBindings
     * finds those views by their binding tags, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 35 is the total slot count, 0 through 34, and must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The three arrays line up by position, so the first include name goes to slot 3 with the
        // first layout resource, the second to slot 4, and so on.
        sIncludes.setIncludes(1, 
            new String[] {"include_item_bmd_exchange", "include_item_bmd_exchange", "include_item_bmd_exchange"},
            new int[] {3, 4, 5},
            new int[] {R.layout.include_item_bmd_exchange,
                R.layout.include_item_bmd_exchange, R.layout.include_item_bmd_exchange});
        sIncludes.setIncludes(2, 
            new String[] {"include_item_number_purchases", "include_item_number_purchases", "include_item_number_purchases"},
            new int[] {6, 7, 8},
            new int[] {R.layout.include_item_number_purchases,
                R.layout.include_item_number_purchases, R.layout.include_item_number_purchases});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 9);
        sViewsWithIds.put(R.id.iv_top_bg, 10);
        sViewsWithIds.put(R.id.tv_remaining_times, 11);
        sViewsWithIds.put(R.id.tv_remaining_times_count, 12);
        sViewsWithIds.put(R.id.iv_bg, 13);
        sViewsWithIds.put(R.id.view_bottom_bg, 14);
        sViewsWithIds.put(R.id.tv_free_collection, 15);
        sViewsWithIds.put(R.id.tv_illustrate, 16);
        sViewsWithIds.put(R.id.view_free_collection, 17);
        sViewsWithIds.put(R.id.iv_receive_sign, 18);
        sViewsWithIds.put(R.id.tv_monthly_collection_times, 19);
        sViewsWithIds.put(R.id.tv_claim_status, 20);
        sViewsWithIds.put(R.id.btn_receive, 21);
        sViewsWithIds.put(R.id.tv_bmd_exchange, 22);
        sViewsWithIds.put(R.id.tv_earn_bean_center, 23);
        sViewsWithIds.put(R.id.tv_number_purchases, 24);
        sViewsWithIds.put(R.id.cl_payable, 25);
        sViewsWithIds.put(R.id.view_line, 26);
        sViewsWithIds.put(R.id.tv_bmd_payable, 27);
        sViewsWithIds.put(R.id.tv_pay_price, 28);
        sViewsWithIds.put(R.id.tv_bmd_balance, 29);
        sViewsWithIds.put(R.id.btn_exchange, 30);
        sViewsWithIds.put(R.id.relative_balance_deduction, 31);
        sViewsWithIds.put(R.id.tv_balance_deduction, 32);
        sViewsWithIds.put(R.id.tv_deduction_amount, 33);
        sViewsWithIds.put(R.id.balance_deduction_switch, 34);
    }
    /**
     * Root RelativeLayout from slot 0; the parent has no public field for it, so it is kept here
     * so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Maps the view tree into a 35-element array, one entry per slot, and hands it to the private
     * constructor.
     */
    public ActivityHanHuaCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityHanHuaCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per include, matching the six cases in
        // onFieldChange. Each cast must name the class the slot actually holds, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 6
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.torvenix.pellanix.sandbox.databinding.IncludeItemBmdExchangeBinding) bindings[3]
            , (com.torvenix.pellanix.sandbox.databinding.IncludeItemNumberPurchasesBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.torvenix.pellanix.sandbox.databinding.IncludeItemBmdExchangeBinding) bindings[5]
            , (com.torvenix.pellanix.sandbox.databinding.IncludeItemNumberPurchasesBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.torvenix.pellanix.sandbox.databinding.IncludeItemBmdExchangeBinding) bindings[4]
            , (com.torvenix.pellanix.sandbox.databinding.IncludeItemNumberPurchasesBinding) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[26]
            );
        // The two containers and the root were found by tag, so their tags are cleared once the
        // views are held in fields.
        this.linearBmdExchange.setTag(null);
        this.linearNumberPurchases.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each include as contained in this binding, so a rebind requested by an include is
        // routed through this binding instead of being scheduled alone.
        setContainedBinding(this.oneBmdExchange);
        setContainedBinding(this.oneNumberPurchases);
        setContainedBinding(this.threeBmdExchange);
        setContainedBinding(this.threeNumberPurchases);
        setContainedBinding(this.twoBmdExchange);
        setContainedBinding(this.twoNumberPurchases);
        // Stores this binding as the root view's tag, so a later bind on the root returns this
        // object instead of mapping again.
        setRootTag(root);
        // Java runs the mDirtyFlags initializer before this body, so this call narrows the
        // all-ones starting value to the single invalidate bit before the first pass.
        invalidateAll();
    }

    /**
     * Assigns flag 6 (0x40) instead of OR-ing it in, which drops any include bits; that is fine
     * because each include is invalidated directly below. requestRebind comes last, so the
     * scheduled pass sees every flag already set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        oneBmdExchange.invalidateAll();
        twoBmdExchange.invalidateAll();
        threeBmdExchange.invalidateAll();
        oneNumberPurchases.invalidateAll();
        twoNumberPurchases.invalidateAll();
        threeNumberPurchases.invalidateAll();
        requestRebind();
    }

    /**
     * Reads this binding's flags under the lock, then asks each include in turn outside it and
     * returns true at the first one with work. It returns false only when none of the seven
     * sources has any pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (oneBmdExchange.hasPendingBindings()) {
            return true;
        }
        if (twoBmdExchange.hasPendingBindings()) {
            return true;
        }
        if (threeBmdExchange.hasPendingBindings()) {
            return true;
        }
        if (oneNumberPurchases.hasPendingBindings()) {
            return true;
        }
        if (twoNumberPurchases.hasPendingBindings()) {
            return true;
        }
        if (threeNumberPurchases.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot an include was registered under, 0 to 5, and each slot goes to its
     * own handler. Any other id returns false, meaning no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThreeNumberPurchases((com.torvenix.pellanix.sandbox.databinding.IncludeItemNumberPurchasesBinding) object, fieldId);
            case 1 :
                return onChangeTwoNumberPurchases((com.torvenix.pellanix.sandbox.databinding.IncludeItemNumberPurchasesBinding) object, fieldId);
            case 2 :
                return onChangeOneNumberPurchases((com.torvenix.pellanix.sandbox.databinding.IncludeItemNumberPurchasesBinding) object, fieldId);
            case 3 :
                return onChangeTwoBmdExchange((com.torvenix.pellanix.sandbox.databinding.IncludeItemBmdExchangeBinding) object, fieldId);
            case 4 :
                return onChangeThreeBmdExchange((com.torvenix.pellanix.sandbox.databinding.IncludeItemBmdExchangeBinding) object, fieldId);
            case 5 :
                return onChangeOneBmdExchange((com.torvenix.pellanix.sandbox.databinding.IncludeItemBmdExchangeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, a change to the whole included binding, by setting bit 0x1; any
     * narrower field id returns false and leaves the flags alone. For example, with mDirtyFlags at
     * 0, a BR._all change here makes it 0x1, and hasPendingBindings becomes true.
     */
    private boolean onChangeThreeNumberPurchases(com.torvenix.pellanix.sandbox.databinding.IncludeItemNumberPurchasesBinding ThreeNumberPurchases, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same BR._all rule, setting bit 0x2 (flag 1).
     */
    private boolean onChangeTwoNumberPurchases(com.torvenix.pellanix.sandbox.databinding.IncludeItemNumberPurchasesBinding TwoNumberPurchases, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same BR._all rule, setting bit 0x4 (flag 2).
     */
    private boolean onChangeOneNumberPurchases(com.torvenix.pellanix.sandbox.databinding.IncludeItemNumberPurchasesBinding OneNumberPurchases, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same BR._all rule, setting bit 0x8 (flag 3).
     */
    private boolean onChangeTwoBmdExchange(com.torvenix.pellanix.sandbox.databinding.IncludeItemBmdExchangeBinding TwoBmdExchange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same BR._all rule, setting bit 0x10 (flag 4).
     */
    private boolean onChangeThreeBmdExchange(com.torvenix.pellanix.sandbox.databinding.IncludeItemBmdExchangeBinding ThreeBmdExchange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same BR._all rule, setting bit 0x20 (flag 5).
     */
    private boolean onChangeOneBmdExchange(com.torvenix.pellanix.sandbox.databinding.IncludeItemBmdExchangeBinding OneBmdExchange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the owner here and then on all six includes, so any lifecycle-aware values they observe
     * follow the same owner. An include left out would keep observing under its old owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        oneBmdExchange.setLifecycleOwner(lifecycleOwner);
        twoBmdExchange.setLifecycleOwner(lifecycleOwner);
        threeBmdExchange.setLifecycleOwner(lifecycleOwner);
        oneNumberPurchases.setLifecycleOwner(lifecycleOwner);
        twoNumberPurchases.setLifecycleOwner(lifecycleOwner);
        threeNumberPurchases.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clears the flags under the lock before running the includes, so a change that arrives during
     * the pass sets a new bit instead of being erased. The includes then run in a fixed order.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(oneBmdExchange);
        executeBindingsOn(twoBmdExchange);
        executeBindingsOn(threeBmdExchange);
        executeBindingsOn(oneNumberPurchases);
        executeBindingsOn(twoNumberPurchases);
        executeBindingsOn(threeNumberPurchases);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThreeNumberPurchases
        flag 1 (0x2L): TwoNumberPurchases
        flag 2 (0x4L): OneNumberPurchases
        flag 3 (0x8L): TwoBmdExchange
        flag 4 (0x10L): ThreeBmdExchange
        flag 5 (0x20L): OneBmdExchange
        flag 6 (0x40L): null
    flag mapping end*/
}
