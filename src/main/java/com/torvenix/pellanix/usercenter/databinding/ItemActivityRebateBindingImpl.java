/*
 * Concrete binding for the rebate activity item. setVariable routes the two variable ids to
 * setSelected and setActivity. Each setter stores the value, ORs its own bit into mDirtyFlags (0x1
 * selection, 0x2 activity), notifies listeners and requests a rebind, while invalidateAll sets 0x4
 * alone. executeBindings takes and clears the flags under the lock, then refreshes only the views
 * whose bits are set. The selection decides what btnAction and ivPaySelect pass to setGone, the
 * activity fills the name and closing-date views, and a full invalidation also reloads the
 * selection icon.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

import app.common.BindingAdapters;

import app.binding.BindingIds;

public class ItemActivityRebateBindingImpl extends ItemActivityRebateBinding{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is kept, so mapBindings receives null and the constructor clears the tag on
        // each of the five mapped views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemActivityRebateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemActivityRebateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the button, slot 4 the image, slot 2 the closing date and slot 1 the activity
        // name.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivPaySelect.setTag(null);
        this.tvClosingDate.setTag(null);
        this.tvActivityName.setTag(null);
        setRootTag(root);
        // Sets 0x4, which lies in both masks 0x5 and 0x6, so a freshly built item binds every view
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BindingIds.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BindingIds.activity == variableId) {
            setActivity((com.torvenix.pellanix.welfarecenter.bean.GameActivityBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // The field is written before the bit, so a pass that sees 0x1 reads the new value.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.selected);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.torvenix.pellanix.welfarecenter.bean.GameActivityBean Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild both activity text views and the closing-date
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a GameActivityBean never rebind;
        // only a new setActivity call does.
        return false;
    }

    @Override
    public void executeBindings() {
        // Computed and read only when an activity bit or 0x4 is set.
        boolean tvClosingDateActivityApplicationEndTimeEmpty = false;
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock; a setter running during the pass ORs its bit into
            // the cleared word, so it is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        com.torvenix.pellanix.welfarecenter.bean.GameActivityBean activity = mActivity;
        boolean selectedUnboxed;
        boolean notSelected;

        // 0x1 marks a changed selection
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps a null Boolean to false, so a null selection gives selectedUnboxed
            // false and notSelected true.
            selectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            notSelected = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!selectedUnboxed));
        }
        else {
            selectedUnboxed = false;
            notSelected = false;
        }
        java.lang.String activityApplicationEndTime = null;
        java.lang.String activityActivityName;
        java.lang.CharSequence tvClosingDateAndroidStringClosingDateActivityApplicationEndTime = null;
        // 0x2 marks a changed activity
        if ((dirtyFlags & 0x6L) != 0) {
                // A null activity leaves both the name and the end time null.
                if (activity != null) {
                    activityActivityName = activity.getActivityName();
                    activityApplicationEndTime = activity.getApplicationEndTime();
                }
                else {
                    activityActivityName = null;
                }
                // Null or empty end time gives true; for example, an end time of "" yields true,
                // and the closing-date view is passed true for setGone.
                tvClosingDateActivityApplicationEndTimeEmpty = android.text.TextUtils.isEmpty(activityApplicationEndTime);
                // Formatting still happens with a null or empty end time, using the closing_date
                // string resource with the end time as its argument.
                tvClosingDateAndroidStringClosingDateActivityApplicationEndTime = tvClosingDate.getResources().getString(R.string.closing_date, activityApplicationEndTime);
        }
        else {
            activityActivityName = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Selected true passes true for btnAction and false for ivPaySelect, while null or
            // false reverses that, so the two views always receive opposite values.
            BindingAdapters.setGone(this.btnAction, selectedUnboxed);
            BindingAdapters.setGone(this.ivPaySelect, notSelected);
        }
        // 0x4 is only set by invalidateAll
        if ((dirtyFlags & 0x4L) != 0) {
            // The drawable depends on neither variable, so it is loaded through AppCompatResources
            // only when everything was invalidated.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPaySelect, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPaySelect.getContext(), R.drawable.icon_pay_select));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when the activity changed or everything was invalidated; a null activity sets
            // both texts from null values and passes true to setGone for the closing date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClosingDate, tvClosingDateAndroidStringClosingDateActivityApplicationEndTime);
            BindingAdapters.setGone(this.tvClosingDate, tvClosingDateActivityApplicationEndTimeEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityName, activityActivityName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
