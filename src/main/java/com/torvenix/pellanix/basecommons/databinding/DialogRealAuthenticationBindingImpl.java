/*
 * Concrete binding for the real-name authentication dialog. mapBindings fills a nine-slot array
 * from the ids registered in the static block; the parent receives slots 1 to 8, and slot 0 is
 * kept as the FrameLayout root. No variables or observable fields exist, so the dirty flag is the
 * only state and executeBindings just resets it.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public class DialogRealAuthenticationBindingImpl extends DialogRealAuthenticationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because mapBindings puts the root at 0; btn_cancel gets slot 8 and is
        // passed first, matching the parent's btnCancel parameter.
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.ll_real_container, 2);
        sViewsWithIds.put(R.id.tv_real_title, 3);
        sViewsWithIds.put(R.id.tv_real_content, 4);
        sViewsWithIds.put(R.id.tv_real_verification, 5);
        sViewsWithIds.put(R.id.btu_real_weChat, 6);
        sViewsWithIds.put(R.id.btn_real_cardId, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
    }
    // Pending rebind flags; -1 marks everything dirty until the first binding pass
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public DialogRealAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogRealAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slots 8, 7 and 6 for the three buttons,
        // then 2 for the container, 1 for the progress bar, and 4, 3 and 5 for the content, title
        // and verification text.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties this binding to root, so a
        // later bind on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return variableSet;
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
