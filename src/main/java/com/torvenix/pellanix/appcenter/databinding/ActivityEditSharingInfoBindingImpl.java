/*
 * Concrete binding for activity_edit_sharing_info with no layout variables and no observed fields,
 * so its only state is a dirty flag. The static table maps each view id to a slot in the array
 * that mapBindings fills. The second constructor reads slots 1 to 7 into the parent's view fields
 * and slot 0 as the root LinearLayout. invalidateAll, hasPendingBindings and executeBindings then
 * set, test and clear the flag under this object's lock.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

public class ActivityEditSharingInfoBindingImpl extends ActivityEditSharingInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here decide the casts in the constructor: R.id.et_introduction_game maps to
        // 6, so bindings[6] becomes introductionEdit even though it is the third view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.iv_app_icon, 2);
        sViewsWithIds.put(R.id.iv_edit_icon, 3);
        sViewsWithIds.put(R.id.et_app_name, 4);
        sViewsWithIds.put(R.id.et_modification_characteristics, 5);
        sViewsWithIds.put(R.id.et_introduction_game, 6);
        sViewsWithIds.put(R.id.share_photoPicker, 7);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityEditSharingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 for the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityEditSharingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SyvimexActionBar) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (MultiPickResultView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, because field initializers run right after super
        // returns, so a new instance ends with the flag at 1 and a rebind requested.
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
        // No variable id is checked and nothing is stored; the result is true for every input.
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
            // Clearing the flag is the whole binding pass; no view values are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
