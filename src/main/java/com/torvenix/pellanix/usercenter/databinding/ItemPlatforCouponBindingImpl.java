/*
 * Concrete coupon item binding with no data variables. It fills the parent's view fields from a
 * 13-slot array built by mapBindings and tracks only a dirty flag. The static table gives each
 * id-bearing view its slot, and slot 0 is the root ConstraintLayout, kept in mboundView0. The
 * constructor passes the slots to the parent in its parameter order, clears the root's binding tag
 * and requests the first rebind. After that, executeBindings just marks the binding clean.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class ItemPlatforCouponBindingImpl extends ItemPlatforCouponBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left out because the root is found by its binding tag. Ids take slots 1 to 12,
        // and the 13 below is one past the last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_platform_coupon_bg, 1);
        sViewsWithIds.put(R.id.tv_denomination, 2);
        sViewsWithIds.put(R.id.tv_requirement, 3);
        sViewsWithIds.put(R.id.iv_expiring_soon, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.iv_voucher_type, 6);
        sViewsWithIds.put(R.id.tv_scope_application, 7);
        sViewsWithIds.put(R.id.tv_term_validity, 8);
        sViewsWithIds.put(R.id.voucher_use_type, 9);
        sViewsWithIds.put(R.id.voucher_use_type_content, 10);
        sViewsWithIds.put(R.id.voucher_use_type_more, 11);
        sViewsWithIds.put(R.id.voucher_use_type_card, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPlatforCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemPlatforCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: guideline first from slot 5, then
        // ivExpiringSoon from slot 4, ivPlatformCouponBg from slot 1, and so on down to
        // voucherUseTypeMore from slot 11.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        // The parent has no field for the root view, so this class keeps the reference here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules a bind, so hasPendingBindings reports true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing needs to be pushed to views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Any id returns true, and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
