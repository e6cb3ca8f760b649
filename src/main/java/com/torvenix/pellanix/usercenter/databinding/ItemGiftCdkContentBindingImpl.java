package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for item_gift_cdk_content: the copy button by id; the row it shows is the variable section.
 */
public class ItemGiftCdkContentBindingImpl extends ItemGiftCdkContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Nullable
    public final android.view.View mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_copy, 1);
    }

    public ItemGiftCdkContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemGiftCdkContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        if (this.mboundView0 != null) {
            this.mboundView0.setTag(null);
        }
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
        if (com.torvenix.pellanix.sandbox.BR.section == variableId) {
            setSection((com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkSection) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSection(@Nullable com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkSection section) {
        this.mSection = section;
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
