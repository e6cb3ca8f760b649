/*
 * Concrete binding for item_select_trumpet that copies a ChildUsersBean into a check box and a
 * text view. setChildUsersBean or setVariable stores the bean, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the user name and the flag and writes them into the views.
 * The flag word is shared between these paths under the object's lock, and invalidateAll uses bit
 * 0x2 to force a full pass with no new bean.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;

import app.config5.BR2;

public class ItemSelectTrumpetBindingImpl extends ItemSelectTrumpetBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so no view is looked up by id and mapBindings finds all three views
        // through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox selectCheckBox;

    public ItemSelectTrumpetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the user-name text view that goes to the
        // superclass, and 2 the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSelectTrumpetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectCheckBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[2];
        this.selectCheckBox.setTag(null);
        // userNameText was assigned by the superclass constructor, but its tag is cleared here
        // together with the other two views.
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind without a changed variable; executeBindings
                // treats it the same as bit 0x1.
                mDirtyFlags = 0x2L;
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
        // Only BR2.childUsersBean is accepted; any other id returns false and leaves the stored
        // bean as it is.
        if (BR2.childUsersBean == variableId) {
            setChildUsersBean((ChildUsersBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChildUsersBean(@Nullable ChildUsersBean ChildUsersBean) {
        this.mChildUsersBean = ChildUsersBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding, and then the rebind is requested so
        // that the views follow.
        notifyPropertyChanged(BR2.childUsersBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means any setter call that sets a bit after this
            // point stays pending and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxChildUsersBeanChildUserName = null;
        boolean onBindChildUsersBeanBoolean = false;
        com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean childUsersBean = mChildUsersBean;

        // Mask 0x3 joins the variable bit and the full-rebind bit; for example, flags 0x2 after
        // construction give 0x2 & 0x3 = 0x2, so the views are written even if no bean was set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the defaults, so the check box is unchecked and the text is
                // set to null.
                if (childUsersBean != null) {
                    // read ChildUsersBean.childUserName
                    androidXDatabindingViewDataBindingSafeUnboxChildUsersBeanChildUserName = childUsersBean.getChildUserName();
                    // read ChildUsersBean.getFlag()
                    onBindChildUsersBeanBoolean = childUsersBean.getFlag();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both writes share the same mask test, so the check box and the name always update
            // together.
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, onBindChildUsersBeanBoolean);
            TextViewBindingAdapter.setText(this.userNameText, androidXDatabindingViewDataBindingSafeUnboxChildUsersBeanChildUserName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ChildUsersBean
        flag 1 (0x2L): null
    flag mapping end*/
}
