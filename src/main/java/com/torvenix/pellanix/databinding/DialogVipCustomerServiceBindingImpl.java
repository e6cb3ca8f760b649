/*
 * Resolves the VIP customer-service dialog's four id'd views into the superclass fields. A static
 * table gives slots 1 to 4, mapBindings fills a five-slot array with the root in slot 0, and the
 * constructor casts and passes each slot by position. Without expressions, the dirty flag only
 * tracks whether a pass is pending.
 */
package com.torvenix.pellanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;

public class DialogVipCustomerServiceBindingImpl extends DialogVipCustomerServiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        // tv_qq_contact and tv_wechat_contact take slots 2 and 3 and are cast to
        // LinearLayoutCompat in the constructor, so those layout elements must be of that type
        // despite the ids.
        sViewsWithIds.put(R.id.tv_qq_contact, 2);
        sViewsWithIds.put(R.id.tv_wechat_contact, 3);
        sViewsWithIds.put(R.id.iv_close_dialog, 4);
    }
    // Non-zero while a rebind is pending.
    public long mDirtyFlags = -1L;
    /**
     * Slot 0; the layout's top element must be a LinearLayoutCompat for the cast below.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public DialogVipCustomerServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogVipCustomerServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: slot 4 (iv_close_dialog) becomes closeIcon, slot 1 contentText, slot 2
        // qqContactLayout and slot 3 wechatContactLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapping read before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so a pass is requested on construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the same lock that hasPendingBindings and executeBindings take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
            // Clearing the flag is the entire pass, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
