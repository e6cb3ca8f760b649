/*
 * Binds a dialog view tree that has no data variables. The static table gives each view with an id
 * a slot number. The constructor fills those slots through mapBindings and passes them on to the
 * DialogNewerWelfareBinding constructor. The dirty-flag methods only track whether a rebind is
 * still pending. Construction ends with invalidateAll, which marks the binding dirty and asks the
 * library to schedule executeBindings; that pass just clears the flag and touches no view.
 */
package com.torvenix.pellanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;

public class DialogNewerWelfareBindingImpl extends DialogNewerWelfareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // 13 ids take slots 1 to 13 and the array needs 14 entries, the count passed to
        // mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_welfare, 1);
        sViewsWithIds.put(R.id.tv_coupon_title, 2);
        sViewsWithIds.put(R.id.linear_coupon, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_rechargeable_card_title, 5);
        sViewsWithIds.put(R.id.iv_rechargeable_card_icon, 6);
        sViewsWithIds.put(R.id.tv_rechargeable_card_name, 7);
        sViewsWithIds.put(R.id.btn_well, 8);
        sViewsWithIds.put(R.id.relative_welfare_old, 9);
        sViewsWithIds.put(R.id.linear_coupon_old, 10);
        sViewsWithIds.put(R.id.recycler_view_old, 11);
        sViewsWithIds.put(R.id.btn_well_old, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
    }
    // Non-zero while a rebind is pending.
    public long mDirtyFlags = -1L;
    /**
     * Filled from slot 0, the layout root, which the constructor casts to LinearLayout; the
     * layout's top element must be of that type.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DialogNewerWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-slot array by the table above. Adding an id to
        // sViewsWithIds without raising this count would put its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogNewerWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: each slot is cast to the type the superclass constructor
        // expects at that place. For example, slot 8 (btn_well) goes first as a Button and slot 13
        // (iv_close) third as an ImageView. Reordering either side fails a cast or puts a view in
        // the wrong field. The leading 0 is the number of observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping read from the root element, so that setRootTag can then
        // attach this binding to root for later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding with a rebind pending, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Done under the same lock as the reads in hasPendingBindings and the reset in
                // executeBindings, so a flag set here is not lost to a concurrent clear.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
}
