/*
 * Builds the concrete reply head binding by mapping the inflated layout into 38 slots: the root
 * ConstraintLayout, the included comment_details_app binding and thirty-six views found by id. The
 * constructor passes the typed slots to the base class, links the included binding as contained,
 * tags the root and calls invalidateAll. This binding holds no variables or expressions of its
 * own. Its dirty flags only record invalidation and changes to the included binding, and
 * executeBindings clears them and then runs the included binding's pending work. Lifecycle owner,
 * invalidation and pending checks are all forwarded to detailsApp.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.appcenter.R;

import app.config5.BR2;

public class CommentReplyHeadBindingImpl extends CommentReplyHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 38 slots: 0 is the root, 1 is the included comment_details_app binding, and 2 to 37 are
        // the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The root (slot 0) includes layout comment_details_app, and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"comment_details_app"},
            new int[] {1},
            new int[] {R.layout.comment_details_app});
        // Each id maps to exactly one slot. For example, R.id.comment_detail_userName goes to slot
        // 5 and is later cast to AppCompatTextView for userNameText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_special, 2);
        sViewsWithIds.put(R.id.tv_special_name, 3);
        sViewsWithIds.put(R.id.comment_detail_userImg, 4);
        sViewsWithIds.put(R.id.comment_detail_userName, 5);
        sViewsWithIds.put(R.id.iv_user_vip_level, 6);
        sViewsWithIds.put(R.id.tv_user_growth_level, 7);
        sViewsWithIds.put(R.id.iv_user_medal, 8);
        sViewsWithIds.put(R.id.comment_biu, 9);
        sViewsWithIds.put(R.id.comment_detail_highlighting_icon, 10);
        sViewsWithIds.put(R.id.comment_item_ratingbar, 11);
        sViewsWithIds.put(R.id.comment_detail_shen, 12);
        sViewsWithIds.put(R.id.comment_item_essence, 13);
        sViewsWithIds.put(R.id.rtv_reward_number, 14);
        sViewsWithIds.put(R.id.comment_detail_content_show, 15);
        sViewsWithIds.put(R.id.commemt_detail_imgs, 16);
        sViewsWithIds.put(R.id.comment_detail_in_review, 17);
        sViewsWithIds.put(R.id.comment_detail_illuminated, 18);
        sViewsWithIds.put(R.id.comment_detail_time, 19);
        sViewsWithIds.put(R.id.tv_ip_address, 20);
        sViewsWithIds.put(R.id.comment_item_report, 21);
        sViewsWithIds.put(R.id.frame_layout, 22);
        sViewsWithIds.put(R.id.comment_detail_star_img, 23);
        sViewsWithIds.put(R.id.comment_detail_star_img_iv, 24);
        sViewsWithIds.put(R.id.comment_detail_star, 25);
        sViewsWithIds.put(R.id.comment_detail_reply_img, 26);
        sViewsWithIds.put(R.id.comment_item_reply, 27);
        sViewsWithIds.put(R.id.comment_detail_divider, 28);
        sViewsWithIds.put(R.id.comment_official_reply_logo, 29);
        sViewsWithIds.put(R.id.comment_official_reply, 30);
        sViewsWithIds.put(R.id.comment_official_reply_content, 31);
        sViewsWithIds.put(R.id.view_line, 32);
        sViewsWithIds.put(R.id.comment_detail_reply_all, 33);
        sViewsWithIds.put(R.id.comment_positive_sequence, 34);
        sViewsWithIds.put(R.id.view_separate, 35);
        sViewsWithIds.put(R.id.comment_detail_reverse_order, 36);
        sViewsWithIds.put(R.id.view_liner_two, 37);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CommentReplyHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 38-entry array from the root using the include and id tables, then hands it to
        // the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public CommentReplyHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field for detailsApp. The arguments follow the base constructor's
        // parameter order, not the slot order. For example, detailsApp comes from slot 1,
        // nineGridView from 16 and biu from 9.
        super(bindingComponent, root, 1
            , (com.torvenix.pellanix.appcenter.databinding.CommentDetailsAppBinding) bindings[1]
            , (com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.torvenix.pellanix.forum.widget.RotateTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[35]
            );
        // Makes detailsApp a contained binding, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.detailsApp);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that the mapping step used to identify the root.
        this.rootLayout.setTag(null);
        // Tags the root so that bind on this view later returns this binding.
        setRootTag(root);
        // Runs after mDirtyFlags has its all-ones initial value, sets it to 0x2 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x2 is set. Bit 0x1 is left for changes reported by
                // detailsApp.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding outside the lock so that both are refreshed on the next
        // pass.
        detailsApp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has outstanding changes.
        if (detailsApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored. Every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle as this one.
        this.detailsApp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled. All other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsApp((com.torvenix.pellanix.appcenter.databinding.CommentDetailsAppBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDetailsApp(com.torvenix.pellanix.appcenter.databinding.CommentDetailsAppBinding DetailsApp, int fieldId) {
        // A BR2.all change sets bit 0x1 and returns true. Other field ids are ignored.
        if (fieldId == BR2.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all bits under the lock first, so changes raised while detailsApp runs mark a
            // new rebind.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending bindings as part of this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(detailsApp);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsApp
        flag 1 (0x2L): null
    flag mapping end*/
}
