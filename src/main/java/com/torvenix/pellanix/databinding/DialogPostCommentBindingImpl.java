/*
 * Resolves the post-comment dialog's views into the fields declared by DialogPostCommentBinding. A
 * static table maps 16 view ids to slots. The constructor has mapBindings fill a 17-slot array
 * from the view tree, then casts each slot and passes it by position to the superclass. The
 * binding declares no expressions, so the dirty flag that invalidateAll sets and executeBindings
 * clears only reports whether a pass is pending.
 */
package com.torvenix.pellanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;

public class DialogPostCommentBindingImpl extends DialogPostCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 16 come from this table and slot 0 is the root; the total of 17 must match
        // the count given to mapBindings.
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.tv_post_comment, 2);
        sViewsWithIds.put(R.id.tv_comment_introduction, 3);
        sViewsWithIds.put(R.id.view_comment_game_bg, 4);
        // iv_game_icon takes slot 5 and ends up in the gameIcon field. Ids and field names do not
        // always match here, so trace a view through this table and the constructor's casts.
        sViewsWithIds.put(R.id.iv_game_icon, 5);
        sViewsWithIds.put(R.id.tv_game_name, 6);
        sViewsWithIds.put(R.id.iv_game_comment_star, 7);
        sViewsWithIds.put(R.id.tv_game_score, 8);
        sViewsWithIds.put(R.id.tv_game_tag, 9);
        sViewsWithIds.put(R.id.radio_group, 10);
        sViewsWithIds.put(R.id.rb_trample_thunder, 11);
        sViewsWithIds.put(R.id.rb_bored, 12);
        sViewsWithIds.put(R.id.rb_fun, 13);
        sViewsWithIds.put(R.id.rb_wonderful, 14);
        sViewsWithIds.put(R.id.rb_pushing, 15);
        // iv_close takes slot 16, which the constructor passes first, as closeIcon.
        sViewsWithIds.put(R.id.iv_close, 16);
    }
    // Non-zero while a rebind is pending.
    public long mDirtyFlags = -1L;
    /**
     * Filled from slot 0; the layout's top element must be a ConstraintLayout, or the cast in the
     * constructor fails.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogPostCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 entries: the root plus the 16 ids above. Adding an id without raising this count
        // would put its slot out of the array's range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DialogPostCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameter list, not slot number. For example, rb_bored in
        // slot 12 is passed fifth as rbBored, and rb_pushing in slot 15 seventh as rbPushing;
        // swapping two RadioButton lines would still compile and cast but wire the wrong buttons.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[5]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping read from the root element before setRootTag attaches this
        // binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts out dirty, so a frame-scheduled executeBindings follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the lock that hasPendingBindings and executeBindings also take.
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
            // Nothing to bind; the reset alone makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
