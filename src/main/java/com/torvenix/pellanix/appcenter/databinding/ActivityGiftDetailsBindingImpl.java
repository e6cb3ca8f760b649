/*
 * Concrete binding for activity_gift_details: it walks the inflated tree once with mapBindings and
 * gets 31 slots, the root at 0 and thirty id-tagged views after it. Those views are passed to the
 * abstract parent's constructor. The vm variable can be set through setVariable with BR2.vm or
 * through setVm. setVm only stores the reference, so the dirty flags are untouched by it, and
 * executeBindings only clears them without writing to any view.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import app.config5.BR2;

public class ActivityGiftDetailsBindingImpl extends ActivityGiftDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot, for example R.id.tv_gift_receive to 29, so
        // giftReceive is read from bindings[29]; the largest slot is 30, hence 31 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.nested_view, 2);
        sViewsWithIds.put(R.id.linear_gift_details, 3);
        sViewsWithIds.put(R.id.linear_requirement, 4);
        sViewsWithIds.put(R.id.tv_gift_must_see, 5);
        sViewsWithIds.put(R.id.title_desc, 6);
        sViewsWithIds.put(R.id.tv_gift_desc_more, 7);
        sViewsWithIds.put(R.id.title_count, 8);
        sViewsWithIds.put(R.id.item_gift_count, 9);
        sViewsWithIds.put(R.id.title_introduce, 10);
        sViewsWithIds.put(R.id.txt_introduce, 11);
        sViewsWithIds.put(R.id.title_validate, 12);
        sViewsWithIds.put(R.id.tv_gift_validate, 13);
        sViewsWithIds.put(R.id.linear_ordinary_gift, 14);
        sViewsWithIds.put(R.id.ll_switch_trumpet, 15);
        sViewsWithIds.put(R.id.tv_trumpet_name, 16);
        sViewsWithIds.put(R.id.tv_trumpet_switch, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.tv_unclaimed_gift, 19);
        sViewsWithIds.put(R.id.ll_gift_info, 20);
        sViewsWithIds.put(R.id.tv_app_gift_code, 21);
        sViewsWithIds.put(R.id.tv_app_gift_copy, 22);
        sViewsWithIds.put(R.id.ll_gift_info_two, 23);
        sViewsWithIds.put(R.id.tv_app_gift_code_two, 24);
        sViewsWithIds.put(R.id.tv_app_gift_copy_two, 25);
        sViewsWithIds.put(R.id.recycler_view, 26);
        sViewsWithIds.put(R.id.linear_gift_receive, 27);
        sViewsWithIds.put(R.id.iv_icon_pulse, 28);
        sViewsWithIds.put(R.id.tv_gift_receive, 29);
        sViewsWithIds.put(R.id.tv_trumpet_status, 30);
    }

    /**
     * All bits set at first, so the binding reads as pending until invalidateAll replaces the
     * value with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public ActivityGiftDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ActivityGiftDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow constructor-parameter order, not slot order. itemGiftCount comes second but
        // reads slot 9, iconPulse reads 28, and introduce is filled from txt_introduce at slot 11.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[18]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // mapBindings has read the root's tag already; clearing it first lets setRootTag store
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true; 0x2 stays set until
                // executeBindings resets the flags to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR2.vm id is accepted; the value is cast to GiftDetailsVM, so an object of
        // another type throws ClassCastException, and other ids make this return false.
        if (BR2.vm == variableId) {
            setVm((com.torvenix.pellanix.appcenter.vm.appdetails.GiftDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torvenix.pellanix.appcenter.vm.appdetails.GiftDetailsVM Vm) {
        this.vm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every flag, which ends the pending state set by the constructor's invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
