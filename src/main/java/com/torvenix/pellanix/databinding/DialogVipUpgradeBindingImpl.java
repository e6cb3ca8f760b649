/*
 * Binds an inflated layout to typed view references. mapBindings walks the root view and fills a
 * 16-slot array, using the id-to-index table in sViewsWithIds. The three-argument constructor then
 * casts the fourteen slots 2 to 15 into the superclass constructor and keeps slots 0 and 1 as its
 * own two container fields. No variables or observable fields are bound, so executeBindings only
 * clears dirtyFlags. The constructor ends with invalidateAll, which sets dirtyFlags to 1 and
 * schedules a rebind, and hasPendingBindings reports true until that rebind has run
 * executeBindings.
 */
package com.torvenix.pellanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;

public class DialogVipUpgradeBindingImpl extends DialogVipUpgradeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // Maps view ids to their index in the bindings array
    static {
        // Indexes start at 2 because slots 0 and 1 are the two container layouts, which
        // mapBindings fills from their binding tags rather than from this table. The highest
        // index, 15, is why the two-argument constructor asks for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_1, 2);
        sViewsWithIds.put(R.id.item_2, 3);
        sViewsWithIds.put(R.id.item_3, 4);
        sViewsWithIds.put(R.id.item_4, 5);
        sViewsWithIds.put(R.id.iv_vip_upgrade, 6);
        sViewsWithIds.put(R.id.iv_vip_upgrade_reminder, 7);
        sViewsWithIds.put(R.id.tv_upgrade_level, 8);
        sViewsWithIds.put(R.id.view_vip_receive_bg, 9);
        sViewsWithIds.put(R.id.tv_upgrade_reward, 10);
        sViewsWithIds.put(R.id.recycle_view, 11);
        sViewsWithIds.put(R.id.tv_get_it_now, 12);
        sViewsWithIds.put(R.id.upgrade_reward_bg, 13);
        sViewsWithIds.put(R.id.tv_reward_type, 14);
        sViewsWithIds.put(R.id.iv_close_dialog, 15);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * rootLayout and contentLayout come from slots 0 and 1, and the constructor sets them once.
     * The initial dirtyFlags of -1 has every bit set, and invalidateAll narrows it to 1 at the end
     * of construction.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    /**
     * Builds the bindings array from the root view with one slot per index 0 to 15 and hands it to
     * the array constructor. The ids in sViewsWithIds decide which view lands in which slot.
     */
    public DialogVipUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments follow the superclass constructor's parameter order, not index order. For example,
     * bindings[15], the view with id iv_close_dialog, is passed fifth, before bindings[6]. Each
     * cast throws ClassCastException if the layout gives that id a view of another type.
     */
    public DialogVipUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[9]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings read to place this view in its slot; contentLayout gets
        // the same treatment below.
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll must come last so the
        // scheduled rebind sees every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting, reading and clearing dirtyFlags all happen under this object's monitor, so a
        // reader never sees a half-written long, while requestRebind runs outside the lock.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings to ask, so the answer rests on dirtyFlags alone: 1 after
            // construction, and 0 once executeBindings has run.
            if (dirtyFlags != 0) {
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
        // Nothing is bound from variables, so the only work is marking the binding clean. A later
        // invalidateAll sets the flag again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
