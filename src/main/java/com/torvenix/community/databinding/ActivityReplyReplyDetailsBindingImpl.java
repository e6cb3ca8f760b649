/*
 * Fills the fields of the reply-to-reply details binding from the inflated layout. mapBindings
 * walks the root and fills a 23-slot array, slot 0 being the root and slots 1 to 22 the ids in the
 * static table, and the second constructor casts each slot into the parent constructor's argument
 * order. With no variables and no observed fields, the single dirty bit only marks that a bind is
 * pending, and executing bindings clears it.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.community.R;

public class ActivityReplyReplyDetailsBindingImpl extends ActivityReplyReplyDetailsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot holds a plain view.
        sIncludes = null;
        // Slot numbers here must match the indexes cast in the constructor, or a view would reach
        // the wrong field or fail its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_black, 1);
        sViewsWithIds.put(R.id.post_toolbar_default_name, 2);
        sViewsWithIds.put(R.id.post_click_layout, 3);
        sViewsWithIds.put(R.id.post_user_icon, 4);
        sViewsWithIds.put(R.id.post_user_layout, 5);
        sViewsWithIds.put(R.id.post_user_name, 6);
        sViewsWithIds.put(R.id.post_user_level, 7);
        sViewsWithIds.put(R.id.post_user_growup, 8);
        sViewsWithIds.put(R.id.post_user_medal, 9);
        sViewsWithIds.put(R.id.post_section, 10);
        sViewsWithIds.put(R.id.post_time, 11);
        sViewsWithIds.put(R.id.post_place, 12);
        sViewsWithIds.put(R.id.post_report, 13);
        sViewsWithIds.put(R.id.post_reward_number, 14);
        sViewsWithIds.put(R.id.comment_item_essence, 15);
        sViewsWithIds.put(R.id.post_content_layout, 16);
        sViewsWithIds.put(R.id.post_title, 17);
        sViewsWithIds.put(R.id.post_content, 18);
        sViewsWithIds.put(R.id.reply_text, 19);
        sViewsWithIds.put(R.id.layout_praise, 20);
        sViewsWithIds.put(R.id.iv_praise, 21);
        sViewsWithIds.put(R.id.tv_praise, 22);
    }

    public ActivityReplyReplyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one slot for the root plus the 22 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityReplyReplyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 15 comes first as
        // commentItemEssence, and the root in slot 0 becomes mainLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (jp.wasabeef.richeditor.CommunityDetailsWebView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.torvenix.pellanix.forum.widget.RotateTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.bytedance.sdk.open.aweme.ui.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            );
        // mainLayout is the root, so its plain tag is cleared and setRootTag then stores this
        // binding on the same view.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit, standing for a full rebind.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No data is bound, so executing just clears the bit and ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
