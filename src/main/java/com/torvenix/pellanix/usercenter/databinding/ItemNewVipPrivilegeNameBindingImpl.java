/*
 * Wires a layout that has no data variables: the layout's views go into the superclass's fields,
 * and only a dirty flag is tracked, so each binding pass just clears that flag. The static table
 * tells mapBindings which slot of the 17-entry view array each id-bearing view fills. The
 * constructor hands those slots to the parent in its parameter order, clears the tags on the two
 * views found by binding tag, and queues the first bind.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class ItemNewVipPrivilegeNameBindingImpl extends ItemNewVipPrivilegeNameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are absent because the root and the grid layout are located through their
        // binding tags, so ids fill slots 2 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appItemH1, 2);
        sViewsWithIds.put(R.id.appItemH2, 3);
        sViewsWithIds.put(R.id.appItemH3, 4);
        sViewsWithIds.put(R.id.appItemH4, 5);
        sViewsWithIds.put(R.id.appItemH5, 6);
        sViewsWithIds.put(R.id.appItemH6, 7);
        sViewsWithIds.put(R.id.appItemH7, 8);
        sViewsWithIds.put(R.id.appItemH8, 9);
        sViewsWithIds.put(R.id.appItemH9, 10);
        sViewsWithIds.put(R.id.appItemH10, 11);
        sViewsWithIds.put(R.id.appItemH11, 12);
        sViewsWithIds.put(R.id.appItemH12, 13);
        sViewsWithIds.put(R.id.ll_line_and_name, 14);
        sViewsWithIds.put(R.id.tv_privilege_name, 15);
        sViewsWithIds.put(R.id.iv_line, 16);
    }

    public ItemNewVipPrivilegeNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array is sized from this count, so it must be one past the highest slot used
        // (16); a layout gaining a view would need both the table and this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemNewVipPrivilegeNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments follow the parent's parameter order, not slot order: H1, H10, H11,
        // H12, then H2 to H9. Reordering either side assigns views to the wrong fields. The 0 says
        // there are no observable fields to watch.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.gridlayout.widget.GridLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            );
        // These tags were only needed by mapBindings to find the two tagged views.
        this.gridLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so executeBindings runs before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write to views, so the pass only marks the
            // binding clean.
            mDirtyFlags = 0;
        }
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
            // Returns true for every id, and the value is not kept anywhere.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
