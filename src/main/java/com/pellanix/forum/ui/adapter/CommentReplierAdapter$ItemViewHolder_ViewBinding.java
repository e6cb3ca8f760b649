/*
 * Binds the nine view fields of a CommentReplierAdapter row holder to views found by id in the
 * row's layout, and clears them again. The constructor fills every field from the source view, so
 * a missing id or a view of the wrong type fails at construction through the ButterKnife lookup
 * helper. unbind may run once after that, because it nulls the stored target and throws on a
 * second call.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pellanix.forum.widget.RichContent;
import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class CommentReplierAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, and that null marks the
     * bindings as cleared.
     */
    public CommentReplierAdapter.ItemViewHolder target;

    @UiThread
    public CommentReplierAdapter$ItemViewHolder_ViewBinding(CommentReplierAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup names its field in the message, so a failed lookup reports which field had
        // no matching view.
        target.user_nick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'user_nick'", TextView.class);
        target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
        target.reply_comments_content = Utils.findRequiredViewAsType(source, R.id.reply_comments_content, "field 'reply_comments_content'", RichContent.class);
        target.head_portrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'head_portrait'", CircleImageView.class);
        target.iv_reward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'iv_reward'", ImageView.class);
        // The iv_touxian field is bound to the iv_board_touxian id and is typed as a LinearLayout,
        // not an image view.
        target.iv_touxian = Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'iv_touxian'", LinearLayout.class);
        target.mIvDelRepleComment = Utils.findRequiredViewAsType(source, R.id.iv_del_reply_comment, "field 'mIvDelRepleComment'", ImageView.class);
        target.mIvDelComplaintReply = Utils.findRequiredViewAsType(source, R.id.iv_del_complaint_reply, "field 'mIvDelComplaintReply'", ImageView.class);
        target.mIvHeaFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeaFrame'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentReplierAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding no longer holds
        // the holder.
        this.target = null;

        // Nulling the holder fields drops its references to the row's views.
        target.user_nick = null;
        target.create_time = null;
        target.reply_comments_content = null;
        target.head_portrait = null;
        target.iv_reward = null;
        target.iv_touxian = null;
        target.mIvDelRepleComment = null;
        target.mIvDelComplaintReply = null;
        target.mIvHeaFrame = null;
    }
}
