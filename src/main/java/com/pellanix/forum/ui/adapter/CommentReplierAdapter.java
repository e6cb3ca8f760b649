/*
 * Fills each row of a reply list from one ReplyComment: rich body content with images, nickname,
 * formatted time, avatar with an optional frame, user title, and icons for reward, delete and
 * complaint. onBindItem does all of this for each row and attaches click listeners that open the
 * reward screen or build a CommentActionMenu wired to the shared actionHandler. The adapter keeps
 * currentReply, the reply bound most recently, and passes it into the complaint menu. When the
 * last row is bound, its holder is posted on the EventCenter instance.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.forum.ui.RewardDialogActivity;
import com.pellanix.forum.widget.RichContent;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.FrameImage;
import com.torvenix.pellanix.forum.bean.ReplyComment;

import de.hdodenhof.circleimageview.CircleImageView;

import app.forum.core.ui.reply.callback.CommentActionHandler;
import app.forum.core.widget.CommentActionMenu;
import app.common.ImageLoader;
import app.common.base.view.helper.UserTitleBinder;
import app.common.base.view.helper.TimeUtils;
import app.common.base.view.recycler.adapter.BaseRecyclerAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.timer.EventCenter;

public class CommentReplierAdapter extends BaseRecyclerAdapter<ReplyComment, BaseViewHolder> {

	/**
	 * Handler given to every CommentActionMenu this adapter builds; the menus report their actions
	 * through it.
	 */
	public CommentActionHandler actionHandler;

	public final Context context;
	/**
	 * Overwritten on each bind, so it holds the reply of whichever row was bound last, not
	 * necessarily the row a later click comes from.
	 */
	public ReplyComment currentReply;
	public CommentReplierAdapter(Context context, CommentActionHandler actionHandler) {
		super(R.layout.dz_layout_comment_replier);
		this.context = context;
		this.actionHandler = actionHandler;
	}

	@Override
	public BaseViewHolder onCreateHolder(View view, int viewType) {
		// ItemViewHolder binds its view fields in its constructor, so onBindItem can cast the
		// holder and use them at once.
		return new ItemViewHolder(view);
	}

	@Override
	public void onBindItem(BaseViewHolder holder, final ReplyComment reply, int position, int type) {
		currentReply = reply;
		ItemViewHolder viewHolder = (ItemViewHolder) holder;
		// setContent receives the body text and its image list; the two trailing arguments are
		// passed as null.
		viewHolder.reply_comments_content.setContent(context,reply.reply_comments_content,reply.list_b_img,null,null);
		viewHolder.user_nick.setText(reply.user_nick);
		// Rows with a null or empty create_time get an empty time text, so a recycled holder does
		// not show the time from whichever row used it before.
		if (reply.create_time != null && !TextUtils.isEmpty(reply.create_time))
			viewHolder.create_time.setText(TimeUtils.formatTime(reply.create_time));
		else
			viewHolder.create_time.setText("");
		ImageLoader.loadHeadImage(context, reply.new_head_url, viewHolder.head_portrait, R.drawable.bm_default_icon);

		FrameImage frameImage=reply.user_head_frame;
		// A missing frame or an empty frame url hides the frame with INVISIBLE, which keeps its
		// space in the layout, unlike GONE.
		if(frameImage==null||TextUtils.isEmpty(frameImage.url)) viewHolder.mIvHeaFrame.setVisibility(View.INVISIBLE);
		else{
			ImageLoader.loadImage(context, reply.user_head_frame.url, viewHolder.mIvHeaFrame);
			viewHolder.mIvHeaFrame.setVisibility(View.VISIBLE);
		}
		// The binder is created only for its effect on iv_touxian; the instance is not kept.
		new UserTitleBinder(context, reply,viewHolder.iv_touxian);

		// Only the exact string "1" shows the delete icon; null, empty or any other value hides it
		// with GONE.
		if(currentReply!=null&&currentReply.deleting_permissions!=null&&"1".equals(currentReply.deleting_permissions)){
			viewHolder.mIvDelRepleComment.setVisibility(View.VISIBLE);
		}else {
			viewHolder.mIvDelRepleComment.setVisibility(View.GONE);
		}


		//打赏
		viewHolder.iv_reward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The reward screen gets the reply id under b_foreign_id, reward type "3" and the
				// replier's user_state.
				Intent intent = new Intent(context, RewardDialogActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("b_foreign_id", reply.id);//回复的ID
				bundle.putString("reward_type", "3");
				bundle.putString("user_state", reply.user_state);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});

		viewHolder.mIvDelRepleComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This menu receives this row's reply, as does the complaint menu below.
				CommentActionMenu commentActionMenu = new CommentActionMenu(context,actionHandler,reply,"1");
				commentActionMenu.showAt(viewHolder.mIvDelRepleComment, 1003);
				commentActionMenu.setConfirmMessage(context.getString(R.string.dz_comment_confirm_del));
			}
		});
		viewHolder.mIvDelComplaintReply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Unlike the delete menu, which gets the whole reply and "1", this menu is built
				// from the reply id and "0"; its mode is then chosen from user_state.
				CommentActionMenu commentActionMenu = new CommentActionMenu(context,actionHandler,reply.id,"0");

				String userState = reply.user_state;
				// A user_state of "1" makes the menu a delete confirmation carrying this row's
				// reply and currentReply; any other value, null included, makes it a complaint
				// form for this reply id.
				if(userState!=null&&userState.equals("1")){
				  commentActionMenu.showAt(viewHolder.mIvDelComplaintReply, 1003);
				  commentActionMenu.setConfirmMessage(context.getString(R.string.dz_comment_confirm_del));
				  commentActionMenu.setActionType(2003);
				  commentActionMenu.setReply(reply);
				  commentActionMenu.setCurrentReply(currentReply);
				}else{
					commentActionMenu.showAt(viewHolder.mIvDelComplaintReply,1005);
					commentActionMenu.setComplaintTitle("投诉");
					commentActionMenu.setComplaintParams("2",reply.id,"5");
				}
			}
		});
		// Posted only for the last index, e.g. position 9 of 10 items, so listeners learn that the
		// final row has been bound.
		if (position + 1 == getItemCount()) EventCenter.getInstance().post(holder);
	}
	/**
	 * Its fields are filled in the constructor, and the adapter reads them in onBindItem.
	 */
	public class ItemViewHolder extends BaseViewHolder {
		@BindView(8889)
		public TextView user_nick;

		@BindView(6083)
		public TextView create_time;

		@BindView(8026)
		public RichContent reply_comments_content;

		@BindView(6498)
		public CircleImageView head_portrait;

		@BindView(6795)
		public ImageView iv_reward;

		@BindView(6710)
		public LinearLayout iv_touxian;

		@BindView(6723)
		public ImageView mIvDelRepleComment;

		@BindView(6722)
		public ImageView mIvDelComplaintReply;

		@BindView(6753)
		public ImageView mIvHeaFrame;

		public ItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
