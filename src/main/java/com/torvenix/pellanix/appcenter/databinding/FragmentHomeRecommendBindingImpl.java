/*
 * Builds the recommend binding from an inflated tree. mapBindings fills a thirteen-slot array,
 * with the root GrayFrameLayout in slot 0 and twelve id-mapped views in slots 1 to 12. The
 * constructor hands those slots to the parent in the parent's parameter order. A dirty flag
 * records pending rebinds, and with no variables or observed fields, a rebind only clears it.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHomeRecommendBindingImpl extends FragmentHomeRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 12. Slot 0 stays for the root, which has no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        // The view with id iv_welfare_new_comers lands in slot 3, which the constructor casts to
        // RelativeLayout for rlWelfareNewComers. That view must therefore be a RelativeLayout in
        // the layout.
        sViewsWithIds.put(R.id.iv_welfare_new_comers, 3);
        sViewsWithIds.put(R.id.iv_welfare_new_comers_icon, 4);
        sViewsWithIds.put(R.id.iv_welfare_new_comers_close, 5);
        sViewsWithIds.put(R.id.rl_welfare_container, 6);
        sViewsWithIds.put(R.id.iv_main_welfare, 7);
        sViewsWithIds.put(R.id.iv_welfare_main_close, 8);
        sViewsWithIds.put(R.id.tv_count_down, 9);
        sViewsWithIds.put(R.id.rl_welfare_newbie_expire, 10);
        sViewsWithIds.put(R.id.iv_welfare_newbie_expire_icon, 11);
        sViewsWithIds.put(R.id.tv_welfare_newbie_expire_time, 12);
    }
    @NonNull
    public final com.torvenix.pellanix.appcenter.ui.view.GrayFrameLayout grayFrameLayout;

    public FragmentHomeRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root plus twelve mapped ids. Adding an id to the table without
        // raising it would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentHomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order, not slot order. For example, slot 7
        // (iv_main_welfare) becomes ivMainWelfare, slot 8 becomes ivWelfareMainClose, and slot 1
        // becomes refreshLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[8], (RelativeLayout) bindings[3], (ImageView) bindings[5],
                (ImageView) bindings[4], (ImageView) bindings[11], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[10], (TextView) bindings[9], (TextView) bindings[12]);
        // The root is the project's GrayFrameLayout, taken from slot 0 and kept as its own field,
        // because the parent class has no root reference.
        this.grayFrameLayout = (com.torvenix.pellanix.appcenter.ui.view.GrayFrameLayout) bindings[0];
        this.grayFrameLayout.setTag(null);
        setRootTag(root);
        // Marks one pending rebind. This overrides the all-ones field start value, which was set
        // before this body ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
