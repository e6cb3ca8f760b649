/*
 * Concrete binding for the personal center layout. At construction it walks the inflated tree
 * once, collects the views whose ids appear in sViewsWithIds into an array by slot number, and
 * passes them to the parent constructor. It has no variables and no observed fields, so its only
 * state is mDirtyFlags, and a rebind clears that word without updating any view.
 */
package com.torvenix.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public class ActivityCommunityPersonalCenterBindingImpl extends ActivityCommunityPersonalCenterBinding {
    /**
     * Null, so mapBindings creates no nested bindings for this layout.
     */
    @Nullable
    public static final  ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 34 are used; slot 0 is the
     * root view, which mapBindings places there itself.
     */
    @Nullable
    public static final  SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. The initial -1 has every bit set, so a new binding counts as dirty;
     * invalidateAll sets 0x1 and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.iv_top_bg, 2);
        sViewsWithIds.put(R.id.layout_wear_medal, 3);
        sViewsWithIds.put(R.id.tv_wear_medal, 4);
        sViewsWithIds.put(R.id.hor_scroll, 5);
        sViewsWithIds.put(R.id.linear_medal, 6);
        sViewsWithIds.put(R.id.iv_personal_decoration, 7);
        sViewsWithIds.put(R.id.iv_user_icon, 8);
        sViewsWithIds.put(R.id.cv_head_icon_audit, 9);
        sViewsWithIds.put(R.id.tv_backdrop_audit, 10);
        sViewsWithIds.put(R.id.tv_location, 11);
        sViewsWithIds.put(R.id.tv_check, 12);
        sViewsWithIds.put(R.id.tv_user_name, 13);
        sViewsWithIds.put(R.id.iv_up, 14);
        sViewsWithIds.put(R.id.iv_edit_data, 15);
        sViewsWithIds.put(R.id.iv_vip_level, 16);
        sViewsWithIds.put(R.id.tv_level, 17);
        sViewsWithIds.put(R.id.tv_check_level, 18);
        sViewsWithIds.put(R.id.view_division, 19);
        sViewsWithIds.put(R.id.tv_platform_age, 20);
        sViewsWithIds.put(R.id.tv_post_num, 21);
        sViewsWithIds.put(R.id.tv_post, 22);
        sViewsWithIds.put(R.id.tv_discuss_num, 23);
        sViewsWithIds.put(R.id.tv_discuss, 24);
        sViewsWithIds.put(R.id.tv_like_num, 25);
        sViewsWithIds.put(R.id.tv_like, 26);
        sViewsWithIds.put(R.id.tool_bar, 27);
        sViewsWithIds.put(R.id.iv_black, 28);
        sViewsWithIds.put(R.id.iv_tool_user_icon, 29);
        sViewsWithIds.put(R.id.cv_tool_head_icon_audit, 30);
        sViewsWithIds.put(R.id.tv_tool_user_name, 31);
        sViewsWithIds.put(R.id.iv_change_bg, 32);
        sViewsWithIds.put(R.id.magic_indicator, 33);
        sViewsWithIds.put(R.id.view_pager, 34);
    }

    public ActivityCommunityPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size: one slot for the root plus the 34 ids in the static block. Adding
        // an id there means raising this count and passing the new slot to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public ActivityCommunityPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave the matching id. For example,
        // bindings[1] is appBarLayout because R.id.appBarLayout maps to 1, and bindings[0], the
        // root, is passed as coordinatorLayout. If a cast type differs from the inflated widget, a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[33]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[34]
            );
        // The root's tag is cleared once mapping is done. setRootTag then records this binding on
        // the root, so a later bind on the same view returns this object.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings
        // take. requestRebind is called only after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true for any id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so a change never marks the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
