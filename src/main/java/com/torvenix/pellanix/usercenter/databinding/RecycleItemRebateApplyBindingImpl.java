/*
 * Concrete binding for the rebate-apply list item. setBean, or setVariable with the bean id,
 * stores an ApplicableActivitiesBean, sets a dirty bit and requests a rebind. executeBindings
 * later copies the app icon, corner marks, master name, name suffix and batch-apply flag onto the
 * views. A dirty-flag long, guarded by the binding's own lock, carries what changed between a
 * setter and the next rebind. The constructor maps the views, clears their binding tags and forces
 * a first full bind.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.BindingAdapters;

import app.config5.BR2;

public class RecycleItemRebateApplyBindingImpl extends RecycleItemRebateApplyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only recycler_view is located by id. Slots 0 to 4 hold the root and the four
        // expression-bound views, which mapBindings finds through their binding tags, so the
        // id-only view takes slot 5.
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.recycler_view, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public RecycleItemRebateApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four tagged views and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RecycleItemRebateApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags used to locate views during mapping are cleared once the references are stored.
        this.roundCardImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.batchApplyView.setTag(null);
        this.nameSuffixText.setTag(null);
        this.masterNameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every bound view even if no
        // bean has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. executeBindings treats it like a bean change
                // because its mask 0x3 covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves the binding untouched and returns false, so callers can tell that
        // the variable is not part of this layout.
        if (BR2.bean == variableId) {
            setBean((com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. A bit set between that read and the clear would otherwise be lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and field callbacks never
        // request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one step. A setter that runs after this point
            // sets fresh bits and triggers another pass instead of being absorbed into this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean bean = mBean;
        boolean beanSupportBatchApply = false;
        java.lang.String nameSuffixText = null;
        java.util.List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> beanAppAppCornerMarks = null;
        boolean viewBatchApplyViewGONEViewVISIBLE = false;
        java.lang.String beanAppName = null;
        com.torvenix.pellanix.basecommons.bean.AppEntity beanApp = null;
        java.lang.String beanAppIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.supportBatchApply
                    beanSupportBatchApply = bean.getSupportBatchApply();
                    // read bean.app
                    beanApp = bean.getApp();
                    // read bean.appCornerMarks
                    beanAppAppCornerMarks = bean.getAppCornerMarks();
                }
                    // With a null bean, beanSupportBatchApply stays false, so setViewFlag receives
                    // true. With supportBatchApply true it receives false.
                    viewBatchApplyViewGONEViewVISIBLE = !beanSupportBatchApply;
                // A null bean, or a bean whose app is null, leaves suffix, name and icon null. The
                // two text views are then set to null and the image is bound with a null icon.
                if (beanApp != null) {
                    // read bean.app.nameSuffix
                    nameSuffixText = beanApp.getNameSuffix();
                    // read bean.app.masterName
                    beanAppName = beanApp.getMasterName();
                    // read bean.app.icon
                    beanAppIcon = beanApp.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindIconWithMarks(this.roundCardImage, beanAppIcon, beanAppAppCornerMarks);
            BindingAdapters.setViewFlag(this.batchApplyView, viewBatchApplyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSuffixText, nameSuffixText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.masterNameText, beanAppName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
