/*
 * Concrete activity_post_comment binding. A static table gives each of the seventeen view ids a
 * slot, and mapBindings fills an eighteen-entry array from the root view. The constructor then
 * casts each slot into the parent's fields. The class has no variables or observed fields, so a
 * rebind only handles one dirty bit.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class ActivityPostCommentBindingImpl extends ActivityPostCommentBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the listed order, 1 through 17, with 0 for the root LinearLayoutCompat. For
        // example, R.id.post_comment_commit maps to 17, which the constructor casts to
        // AppCompatButton for commitButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.tv_comment_reward, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.relative_app_info, 4);
        sViewsWithIds.put(R.id.iv_app_icon, 5);
        sViewsWithIds.put(R.id.tv_app_name, 6);
        sViewsWithIds.put(R.id.tv_app_hot, 7);
        sViewsWithIds.put(R.id.tv_app_player, 8);
        sViewsWithIds.put(R.id.tv_special_name, 9);
        sViewsWithIds.put(R.id.post_comment_rating, 10);
        sViewsWithIds.put(R.id.tv_rating_bar_slogan, 11);
        sViewsWithIds.put(R.id.post_comment_content, 12);
        sViewsWithIds.put(R.id.photo_picker, 13);
        sViewsWithIds.put(R.id.linear_quick_review, 14);
        sViewsWithIds.put(R.id.linear_comment, 15);
        sViewsWithIds.put(R.id.tv_comment_rule, 16);
        sViewsWithIds.put(R.id.post_comment_commit, 17);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPostCommentBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 covers slot 0 plus the seventeen mapped ids, and it must equal the highest slot plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityPostCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of sequence to fit the parent's parameter order: slot 15 goes to
        // commentLayout and slot 14 to quickReviewLayout. The seven AppCompatTextView casts must
        // each read their own slot, because a mix-up there would not fail the cast.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (com.torvenix.pellanix.basecommons.weight.PLEditText) bindings[12]
            , (per.wsj.library.AndRatingBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and asks for a rebind, which will only clear that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1. No other bit is ever used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are held, so nothing is stored and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change is never reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all a rebind does, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
