/*
 * Resolves the sixteen id-tagged views of the fragment_dialog_updateinfo layout, plus its root,
 * and passes them to the abstract binding. mapBindings fills a seventeen-slot array from the
 * id-to-slot table. The second constructor casts each slot in the superclass's parameter order. A
 * dirty-flag word, guarded by the instance lock, tracks whether a rebind pass is pending. That
 * pass only clears the flag, because nothing is bound.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public class FragmentDialogUpdateinfoBindingImpl extends FragmentDialogUpdateinfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids occupy slots 1 to 16. A new id here also needs a
        // larger array and a matching argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_update_head_bg, 1);
        sViewsWithIds.put(R.id.tv_discovering_new_versions, 2);
        sViewsWithIds.put(R.id.tv_app_version_code, 3);
        sViewsWithIds.put(R.id.tv_app_size, 4);
        sViewsWithIds.put(R.id.relative_version_update_bottom, 5);
        sViewsWithIds.put(R.id.tv_fragment_update_updateInfo, 6);
        sViewsWithIds.put(R.id.linear_update, 7);
        sViewsWithIds.put(R.id.tv_next_time, 8);
        sViewsWithIds.put(R.id.tv_update_immediately, 9);
        sViewsWithIds.put(R.id.tv_stronger_update, 10);
        sViewsWithIds.put(R.id.iv_fragment_update_rl, 11);
        sViewsWithIds.put(R.id.pb_progressButton_progressBar, 12);
        sViewsWithIds.put(R.id.tv_fragment_update_update, 13);
        sViewsWithIds.put(R.id.tv_update_cancel, 14);
        sViewsWithIds.put(R.id.tv_download_finish, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentDialogUpdateinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the highest slot, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentDialogUpdateinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow FragmentDialogUpdateinfoBinding's parameter order. The first is
        // bindings[16], which holds iv_close and becomes closeImage. The fourth is bindings[12],
        // the progress bar. The last is bindings[1], which holds version_update_head_bg and
        // becomes headBgImage.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has set every flag bit before this body runs. invalidateAll
        // narrows the flags to bit 0 and requests the first rebind.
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
        // Keeps nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags is the whole pass. hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
