/*
 * Fills ShareComeNameBinding by looking up eight views by id plus the root, then runs the
 * dirty-flag cycle with nothing to bind. Construction order matters: mapBindings builds the array,
 * the super constructor assigns fields from it, and only then are the root tags cleared and set
 * and a rebind requested.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareComeNameBindingImpl extends ShareComeNameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers are the indices the constructor below casts from. Changing one means
        // changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_user_info, 1);
        sViewsWithIds.put(R.id.user_icon, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.tv_appDetail_features, 4);
        sViewsWithIds.put(R.id.linear_lower_reason, 5);
        sViewsWithIds.put(R.id.txt_lower_reason, 6);
        sViewsWithIds.put(R.id.tv_reminder, 7);
        sViewsWithIds.put(R.id.rtv_reward_number, 8);
    }

    public long mDirtyFlags = -1L;

    public ShareComeNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 and the ids in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ShareComeNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // To trace one view: R.id.linear_lower_reason is slot 5, so bindings[5] becomes the first
        // view argument, lowerReasonLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (RotateTextView) bindings[8]
            , (ExpandableTextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the root's layout tag and stores this binding on the root. Without setRootTag, a
        // later lookup on the root would not find this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
            // There is nothing to apply, so a pass simply marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
