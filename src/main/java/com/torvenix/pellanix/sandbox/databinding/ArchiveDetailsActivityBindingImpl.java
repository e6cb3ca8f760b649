/*
 * Connects the archive details screen's layout to typed view references. A static table gives each
 * of 27 view ids a slot, and the public constructor has mapBindings walk the inflated tree once
 * into a 28-slot array. The private constructor then casts each slot into the matching base-class
 * field. No variables or expressions are bound, so the dirty flag only records whether a pass is
 * pending, and executeBindings just clears it.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ArchiveDetailsActivityBindingImpl extends ArchiveDetailsActivityBinding  {

    /**
     * Null because the layout has no included layouts with bindings of their own; it is passed to
     * mapBindings unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
        // layout and is not in the table, so numbering starts at 1 and ends at 27.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the action bar lands in bindings[1] and is read back from that index in the
        // private constructor. A slot number changed here must also change in the cast list, or a
        // view is cast to the wrong type.
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.action_bar, 1);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.constraint_layout, 2);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.linear_app_info, 3);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.iv_app_icon, 4);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_app_name, 5);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_degree_heat, 6);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_app_version, 7);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_app_size, 8);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_tags_rlt, 9);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.bt_down_and_start, 10);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_apk_down, 11);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_archive_detail, 12);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.linear_archive_details, 13);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.iv_user_icon, 14);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_user_name, 15);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_archive_degree_heat, 16);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_archive_title, 17);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_archive_content, 18);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.iv_archive_screenshot, 19);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_archive_upload_time, 20);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.iv_report, 21);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.linear_shop_relation, 22);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.shop_relation, 23);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.linear_more_archive, 24);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.recycler_view, 25);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.ll_bottom_container, 26);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_file_down, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArchiveDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers slots 0 to 27: the root plus the 27 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ArchiveDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, since nothing is observed. The casts follow the
        // base constructor's parameter order, not slot order: bindings[10] (bt_down_and_start)
        // goes second as the progress button. A view type changed in the layout but not in its
        // cast here fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's ordinary tag once mapping has used the view tree, so no layout tag is
        // left on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Leaves a first pass pending, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with one bit; any non-zero value means a pass is pending.
     * requestRebind schedules executeBindings instead of running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll;
     * there are no child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored. True still comes back for any id and
     * any value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false: with 0 local fields, no observable object is registered to report a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions, so no view is updated; the pass only resets the flag to 0, ending
     * the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
