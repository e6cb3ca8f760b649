/*
 * Concrete binding for the nickname update layout. The constructor pulls the root LinearLayout and
 * four views out of the slots that viewIdMap assigns, passes the four to the base class and
 * schedules a pass. The layout has no variables, so executeBindings only resets the dirty flag,
 * and onFieldChange reports no change.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

public class FragmentUpdateNicknameBindingImpl extends FragmentUpdateNicknameBinding {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * At -1 a pass is pending from the start; invalidateAll then sets 1, and executeBindings sets
     * 0.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 1 policy tips, 2 input, 3 limit days, 4 error text. With slot 0 for the root,
        // mapBindings needs 5 entries.
        viewIdMap.put(R.id.id_tv_fragment_updateNickname_policy_tips, 1);
        viewIdMap.put(R.id.id_et_fragment_updateNickname_inputNickname, 2);
        viewIdMap.put(R.id.id_tv_fragment_updateNickname_limit_days, 3);
        viewIdMap.put(R.id.id_tv_fragment_updateNickname_showNicknameErr, 4);
    }

    public FragmentUpdateNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true; the value 1 itself is not tested
            // anywhere.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything.
        return true;
    }

    public FragmentUpdateNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's order: input from 2, limit days from 3,
        // policy tips from 1, error text from 4.
        super(bindingComponent, root, 0, (TextInputEditText)bindings[2], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[4]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
