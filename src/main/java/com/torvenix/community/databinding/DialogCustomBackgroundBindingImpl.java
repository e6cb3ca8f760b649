/*
 * Concrete binding for dialog_custom_background. mapBindings finds four views that have ids plus
 * the root. The constructor casts them into the parent's typed fields, then tags the root with
 * this binding and schedules a first rebind. Because executeBindings writes nothing to the views,
 * the dirty flag is only a pending-work marker.
 */
package com.torvenix.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public class DialogCustomBackgroundBindingImpl extends DialogCustomBackgroundBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the four views with ids; slot 0 is the root, which gives the array size
        // of 5 used by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_close, 1);
        sViewsWithIds.put(R.id.rl_regulations, 2);
        sViewsWithIds.put(R.id.ll_upload_head_dialog, 3);
        sViewsWithIds.put(R.id.tv_picture_upload_limit, 4);
    }
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1, and executeBindings sets it to
     * 0.
     */
    public long dirtyFlags = -1;

    public DialogCustomBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // For example, R.id.rl_regulations lands in slot 2 and becomes regulationsLayout, while
        // R.id.ll_upload_head_dialog in slot 3 becomes uploadHeadLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogCustomBackgroundBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The parameter order differs from slot order: slot 3 comes before slot 2, matching the
        // parent's constructor.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings consumed; setRootTag then records this binding on
        // root for later bind lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the binding's lock, so hasPendingBindings and executeBindings see the
                // change.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // True for any nonzero value, including the initial -1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole rebind is resetting the flag to 0.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe.
        return false;
    }

}
