/*
 * Concrete binding for the exchange-code screen: it collects the inflated views into numbered
 * slots, passes them to the abstract parent, and forwards lifecycle, invalidation and rebinding to
 * the nested code-info binding. The layout declares no variables, so the dirty flags only track
 * the nested binding and a full invalidation. Executing bindings just clears those flags and runs
 * the nested binding's pending work.
 */
package com.torvenix.pellanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;

public class ActivityGameExchangeCodeBindingImpl extends ActivityGameExchangeCodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots in all. Slot 1, the relativeGameExchange container, hosts the
        // included layout, and that layout's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"include_game_exchange_code_info"},
            new int[] {2},
            new int[] {R.layout.include_game_exchange_code_info});
        // The id entries fill slots 3 to 12. Slots 0 to 2 are the root, the include host and the
        // include itself, and have no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.relative_free_delivery, 4);
        sViewsWithIds.put(R.id.tv_rechargeable_card, 5);
        sViewsWithIds.put(R.id.tv_download_game, 6);
        sViewsWithIds.put(R.id.tv_rechargeable_card_name, 7);
        sViewsWithIds.put(R.id.tv_exchange_code, 8);
        sViewsWithIds.put(R.id.tv_copy, 9);
        sViewsWithIds.put(R.id.tv_instructions, 10);
        sViewsWithIds.put(R.id.tv_go_my_gift, 11);
        sViewsWithIds.put(R.id.tv_activity_rules, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityGameExchangeCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 13 slots from these two
        // tables, the same count used for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityGameExchangeCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the included binding, which arrives as local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[3]
            , (com.torvenix.pellanix.databinding.IncludeGameExchangeCodeInfoBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the nested binding as a child, so its change reports reach onFieldChange.
        setContainedBinding(this.includeCodeInfo);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeGameExchange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; it overwrites any pending 0x1 bit rather than
                // ORing with it.
                mDirtyFlags = 0x2L;
        }
        includeCodeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too, since executeBindings
        // runs it.
        if (includeCodeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the id and value are ignored and every call
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the nested binding observes against the same lifecycle owner.
        includeCodeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBinding((com.torvenix.pellanix.databinding.IncludeGameExchangeCodeInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeBinding(com.torvenix.pellanix.databinding.IncludeGameExchangeCodeInfoBinding IncludeBinding, int fieldId) {
        switch (fieldId) {
            // 0 is the id reported when the whole included binding changed
            case 0: {
                synchronized(this) {
                        // For example, with the flags at 0x0 this leaves 0x1, so
                        // hasPendingBindings returns true until the next executeBindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested binding runs, so a change that
            // arrives during the run sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeCodeInfo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeCodeInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
