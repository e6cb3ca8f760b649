/*
 * Lists the current user's replies to forum posts, one ReplyInfo per RecyclerView row taken from
 * the base adapter's data list. Rows are created with a click handler that passes the position
 * stored in the row's tag to the inherited item listener. onBindViewHolder fills the avatar,
 * nickname, time, content and post title. The reply body is parsed as HTML and its link spans are
 * removed before display. Two state fields equal to "3" switch on the deleted-reply icon and a
 * deleted-post message.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;

import de.hdodenhof.circleimageview.CircleImageView;

import core.forum.app.model.reply.entity.ReplyInfo;
import app.common.ImageLoader;
import app.common.base.view.list.BaseListAdapter;
import com.torvenix.pellanix.module.utils.TimeCheckHelper;

public class PersonalOfferAdapter extends BaseListAdapter<ReplyInfo> {

  public Context context;
  public PersonalOfferAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.dz_item_personal_offer, parent, false);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (onItemClickListener != null) {
          // The position tag is written in onBindViewHolder, so a row reports the position it was
          // last bound to.
          onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
      }
    });
    return new MyViewHolder(view);
  }

  /**
   * 去掉超链接
   * @param strBuilder 原始文本
   * @return 去掉超链接后的文本
   */
  private  SpannableStringBuilder stripUrlSpans(Spanned strBuilder) {
    // Working on a copy leaves the caller's Spanned unchanged and gives a mutable text from which
    // spans can be removed.
    SpannableStringBuilder ssb = new SpannableStringBuilder(strBuilder);
    URLSpan[] urlSpans = ssb.getSpans(0, ssb.length(), URLSpan.class);
    if(urlSpans != null && urlSpans.length > 0) {
      for(int i = 0; i < urlSpans.length; i++) {
        URLSpan urlSpan = urlSpans[i];
        int start = ssb.getSpanStart(urlSpan);
        int end = ssb.getSpanEnd(urlSpan);
        int flags = ssb.getSpanFlags(urlSpan);
        // Only the span is removed, so the linked text stays in place as plain text.
        ssb.removeSpan(urlSpan);
      }
    }
    return ssb;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MyViewHolder myHolder = (MyViewHolder) holder;
    myHolder.itemView.setTag(position);
    final ReplyInfo replyInfo = getDataList().get(position);

    ImageLoader.loadImage(context, replyInfo.headUrl, myHolder.mHv_HeadPhoto, R.drawable.bm_default_icon);
    // Appends a fixed Chinese phrase meaning "replied to the post" to the nickname.
    myHolder.mTv_UserNick.setText( replyInfo.userNick+ "回复了帖子");
    // A missing time clears the old text on recycled rows.
    if (replyInfo.createTime != null && !TextUtils.isEmpty(replyInfo.createTime)) {
      myHolder.mTv_ReplyTime.setText(TimeCheckHelper.formatTime(replyInfo.createTime));
    } else {
      myHolder.mTv_ReplyTime.setText("");
    }


    // Html.fromHtml turns the stored markup into styled text, and stripUrlSpans then drops its
    // links, so the content shows no clickable links.
    myHolder.mTv_ReplyContent.setText(stripUrlSpans(Html.fromHtml(replyInfo.content)));
    // Calling equals on the literal means a null state does not throw and simply hides the icon.
    if("3".equals(replyInfo.state)){
      myHolder.mIvDelState.setVisibility(View.VISIBLE);
    }else{
      myHolder.mIvDelState.setVisibility(View.GONE);
    }

    // Both branches set the color as well as the text, so a recycled row never keeps the gray used
    // for a deleted post.
    if("3".equals(replyInfo.postState)){ //帖子被删除了
      myHolder.mTv_PostName.setText("抱歉, 该条帖子已被删除!");
      myHolder.mTv_PostName.setTextColor(context.getResources().getColor(R.color.gray_b6b5b5));
    }else{
      myHolder.mTv_PostName.setText(replyInfo.postName);
      myHolder.mTv_PostName.setTextColor(context.getResources().getColor(R.color.category_text_normal));
    }

  }


  /**
   * Views are filled through ButterKnife on construction, and these field ids must match the
   * binding class's lookups.
   */
  public class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.hv_myoffer_headphoto)
    public CircleImageView mHv_HeadPhoto;
    @BindView(R2.id.tv_myoffer_usernick)
    public TextView mTv_UserNick;
    @BindView(R2.id.tv_myoffer_replytime)
    public TextView mTv_ReplyTime;
    @BindView(R2.id.tv_myoffer_postname)
    public TextView mTv_PostName;
    @BindView(R2.id.tv_myoffer_replycontent)
    public TextView mTv_ReplyContent;
    @BindView(R2.id.iv_del_state)
    public ImageView mIvDelState;

    public MyViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
