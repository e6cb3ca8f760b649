/*
 * Drives a forum board list in which an item whose type is "topinfo" becomes a BoardHeadView
 * header and every other item becomes a post row. A post row is either a large card
 * (ItemViewHolder) or a compact one (SmallItemViewHolder), chosen by the static viewType.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all read that static, so it is shared
 * by every adapter instance and must stay the same between creating and binding a holder. Each
 * bind converts the item's data through JsonParser into ForumsInfo or TopicInfo, fills the views,
 * and wires listeners: like toggles update that TopicInfo and send params to voteHelper.upvote,
 * while row and image taps open TopicActivityForum for a result. bindAdapterData has to run before
 * the first bind, since binding reads context, sourceType, sortModeListener and voteHelper.
 */
package com.pellanix.forum.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.forum.ui.TopicActivityForum;
import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.ForumImage;
import com.torvenix.pellanix.forum.bean.ForumVideo;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.FrameImage;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.widget.MixtureTextView;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import app.forum.core.data.model.bean.ForumItem;
import common.forum.base.ui.listener.OnSortModeListener;
import common.forum.base.ui.listener.TopicVideoPresenter;
import app.forum.common.mvp.board.contract.ForumCallback;
import common.forum.base.ui.view.BoardHeadView;
import app.forum.core.data.JsonParser;
import app.forum.core.constant.AuditState;
import app.rx.binding.view.RxClicks;
import com.torvenix.pellanix.basecommons.utils.CommonParamsUtils;
import app.common.EventTracker;
import app.common.ImageLoader;
import app.util3.ConfigUtils;
import app.base.common.ui.utils.HeadFrameBinder;
import app.base.common.ui.utils.DateCheckUtils;
import app.base.common.ui.recycler.adapter.BaseSearchAdapter;
import app.base.common.ui.recycler.adapter.BaseViewHolder2;
import common.app.core.widget.recycler.grid.AssGridAdapter;
import common.app.core.widget.recycler.grid.AssImageInfo;
import common.app.text.format.ContentFormatter;
import common.app.video.player.controller.forum.ForumVideoController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class BoradDetailAdapter extends BaseSearchAdapter<ForumItem, BaseViewHolder2> {
    public static boolean isFilterEnabled;
    public static boolean isSortEnabled;
    public static boolean isRefreshEnabled;
    /**
     * Shared by all instances. onBindViewHolder casts the holder to the class this value selects,
     * so after a change the rows must be recreated, because rebinding an existing holder of the
     * other class fails the cast.
     */
    public static int viewType = 1; // 帖子展示样式，1为大图，其他为小图，默认是1

    public String keyword;
    /**
     * Set only by bindAdapterData. It is used for resources, image loading and starting
     * activities, and is cast to Activity when a post is opened.
     */
    public Context context;

    public OnSortModeListener sortModeListener;
    public TopicVideoPresenter presenter;
    public String sourceType;
    /**
     * Overwritten by every bindItem call with the id of the post just bound, so it holds the last
     * large card bound, not a selected post. Compact binds leave it as it was.
     */
    public String topicId;
    /**
     * Receives the public params plus state, type and target_id each time a like checkbox is
     * clicked.
     */
    public ForumCallback voteHelper;
    public String boardId;

    /**
     * The ctx argument is not stored, so context stays null until bindAdapterData is called. The
     * three layouts are the header, the large card and the compact row.
     */
    public BoradDetailAdapter(Context ctx) {
        super(new int[]{R.layout.dz_layout_borad_head, R.layout.dz_item_topic,R.layout.dz_item_topic_small}, new int[]{0, 0, 0});
    }

    public int getViewType() {
        return viewType;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String boardName;

    /**
     * Must run before any holder is created or bound: the header path builds BoardHeadView from
     * context, and the row binders dereference context, sourceType and voteHelper.
     */
    public void bindAdapterData(Context ctx, String sourceType, OnSortModeListener sortModeListener, ForumCallback voteHelper) {
        this.sourceType = sourceType;
        this.context = ctx;
        this.sortModeListener = sortModeListener;
        this.voteHelper = voteHelper;
    }

    public void setPresenter(TopicVideoPresenter presenter) {
        this.presenter = presenter;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * For the header layout the inflated view is not used; a fresh BoardHeadView is created from
     * context instead. For any other layout the holder class comes from the static style: 1 gives
     * ItemViewHolder, any other value gives SmallItemViewHolder.
     */
    @Override
    public BaseViewHolder2 onCreateViewHolder(View view, int viewType) {
        if (viewType == R.layout.dz_layout_borad_head) {
            BoardHeadView headView = new BoardHeadView(context);
            return new BaseViewHolder2(headView);
        } else {
            // The parameter viewType hides the static field here, hence the qualified name.
            if(BoradDetailAdapter.viewType == 1){
                return new ItemViewHolder(view);
            }else{
               return new SmallItemViewHolder(view);
            }

        }


    }

    public void setViewType(int viewType) {
        BoradDetailAdapter.viewType = viewType;
    }

    /**
     * Returns 0 for the header, then 1 for large cards or 2 for compact rows; for example, a post
     * with the static style set to 3 gets 2. getType() must not be null, since equals is called on
     * it.
     */
    @Override
    public int getItemViewType(ForumItem item) {
        if (item.getType().equals("topinfo")) {
            return 0;
        }
        if(viewType == 1){
            return 1;
        }else {
            return 2;
        }


    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, ForumItem item, int position, int viewType) {
        // Each branch casts the holder to the class that onCreateViewHolder picked from the same
        // static value.
        if (item.getType().equals("topinfo")) {
            BoardHeadView view = (BoardHeadView) holder.itemView;
            // The data is cast to ForumsInfo before conversion, so a header item carrying any
            // other class throws ClassCastException here.
            ForumsInfo topinfo = JsonParser.convert((ForumsInfo) item.getData(), new TypeToken<ForumsInfo>() {
            }.getType());
            view.setOnSortModeListener(sortModeListener);
            view.setAdapterData(topinfo);

        } else {
            if(BoradDetailAdapter.viewType == 1){
                bindItem(holder, item, position);
            }else{
                bindSmallItem(holder, item, position);
            }

        }
    }

    /**
     * Fills a compact row: like state and count, title, content, time, author, counts, one
     * thumbnail, reward badge and lock icon. It then sets the like and row-click handlers.
     */
    private void bindSmallItem(BaseViewHolder2 holder, ForumItem item, int position) {
        SmallItemViewHolder smallItemViewHolder = (SmallItemViewHolder) holder;

        TopicInfo topicInfo = JsonParser.convert((TopicInfo) item.getData(), new TypeToken<TopicInfo>() {
        }.getType());

        // A null or non-"1" upvote_state shows the box unchecked in the grey color; only "1"
        // checks it and uses main_color.
        smallItemViewHolder.cb_topic_thumbs_num.setText(String.valueOf(topicInfo.upvote_num));
        if ("1".equals(topicInfo.upvote_state)) {
            smallItemViewHolder.cb_topic_thumbs_num.setChecked(true);
            smallItemViewHolder.cb_topic_thumbs_num.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            smallItemViewHolder.cb_topic_thumbs_num.setChecked(false);
            smallItemViewHolder.cb_topic_thumbs_num.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
        }


        smallItemViewHolder.tv_small_title.setText(topicInfo.post_name);
        // getLineCount is 0 until the TextView has been laid out, so this cap only takes effect on
        // recycled, already-measured views. Otherwise the layout's original line count is restored.
        if (smallItemViewHolder.tv_small_title.getLineCount() == 2){
            smallItemViewHolder.tv_small_content.setMaxLines(2);
        } else {
            smallItemViewHolder.tv_small_content.setMaxLines(smallItemViewHolder.contentMaxLines);
        }
        smallItemViewHolder.tv_small_content.setText(ContentFormatter.format(context, topicInfo.post_content_introduction));

        String post_create_time = topicInfo.create_time;
        // An empty or missing time clears the text.
        if (post_create_time != null && !TextUtils.isEmpty(post_create_time)) {
            smallItemViewHolder.tv_small_time.setText(DateCheckUtils.formatTime(topicInfo.create_time));
        } else {
            smallItemViewHolder.tv_small_time.setText("");
        }

        smallItemViewHolder.tv_small_name.setText(topicInfo.user_nick);
        smallItemViewHolder.tv_small_browse_count.setText(topicInfo.browse_num + "次浏览" );
        smallItemViewHolder.tv_post_comment_num.setText(topicInfo.comment_num);

        //视频

        ArrayList<ForumVideo> listBVideo = topicInfo.list_b_video;



        // A video takes precedence over images: with at least one video, the play overlay shows
        // and the first video's cover b_img_url fills iv_small_pic. Otherwise the first image is
        // loaded with rounded corners of 4 and the bm_default_icon placeholder. With neither, the
        // picture is hidden.
        if (listBVideo != null && !listBVideo.isEmpty()){

            smallItemViewHolder.play_layout.setVisibility(View.VISIBLE);
            smallItemViewHolder.iv_small_pic.setVisibility(View.VISIBLE);
            ForumVideo video = topicInfo.list_b_video.get(0);
            ImageLoader.loadImage(context,video.b_img_url,smallItemViewHolder.iv_small_pic);
        }else {
            smallItemViewHolder.play_layout.setVisibility(View.GONE);
            //图片

            ArrayList<ForumImage> listBImg = topicInfo.list_b_img;
            if (listBImg != null && listBImg.size() > 0){
                smallItemViewHolder.iv_small_pic.setVisibility(View.VISIBLE);
                ImageLoader.Companion.loadRoundedImage(context,topicInfo.list_b_img.get(0).getImage_url(),smallItemViewHolder.iv_small_pic,4,R.drawable.bm_default_icon);
            }else {
                smallItemViewHolder.iv_small_pic.setVisibility(View.GONE);
            }
        }



        /*点赞功能*/
        RxClicks.clicks(smallItemViewHolder.cb_topic_thumbs_num)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        boolean isChecked = smallItemViewHolder.cb_topic_thumbs_num.isChecked() ? true : false;
                        if (isChecked) {
                            smallItemViewHolder.cb_topic_thumbs_num.setTextColor(context.getResources().getColor(R.color.main_color));
                            int upvote_num = ++topicInfo.upvote_num;
                            smallItemViewHolder.cb_topic_thumbs_num.setText(String.valueOf(upvote_num));
                            topicInfo.upvote_state = "1";
                        } else {
                            smallItemViewHolder.cb_topic_thumbs_num.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
                            int upvote_num = topicInfo.upvote_num - 1 >= 0 ? --topicInfo.upvote_num : 0;
                            topicInfo.upvote_num = upvote_num;
                            smallItemViewHolder.cb_topic_thumbs_num.setText(String.valueOf(upvote_num));
                            topicInfo.upvote_state = "0";
                        }

                        Map<String, Object> params = CommonParamsUtils.Companion.getPublicParams(context);
                        params.put("state", "2");
                        params.put("type", isChecked ? "1" : "0");
                        params.put("target_id", topicInfo.id); // 目标ID
                        voteHelper.upvote(params);
                    }
                });

        //赏金/红包
        smallItemViewHolder.rtv_reward_number.setTag(position);
        // The reward badge appears only for a positive syvimex_dou_num, formatted into the
        // label_syvimex_bean string; zero or negative hides it.
        if (topicInfo.syvimex_dou_num > 0) {
            smallItemViewHolder.rtv_reward_number.setVisibility(View.VISIBLE);
            smallItemViewHolder.rtv_reward_number.setText(context.getResources().getString(R.string.label_syvimex_bean, topicInfo.syvimex_dou_num));
        } else {
            smallItemViewHolder.rtv_reward_number.setVisibility(View.GONE);
        }

        // The lock icon shows only when lock_state equals AuditState.LOCKED.
        if (!TextUtils.isEmpty(topicInfo.lock_state) && AuditState.LOCKED.equals(topicInfo.lock_state)) {
            smallItemViewHolder.iv_icon_lock_post.setVisibility(View.VISIBLE);
        } else {
            smallItemViewHolder.iv_icon_lock_post.setVisibility(View.GONE);
        }

        // sourceType must be non-null, since equals is called on it; the event is logged only when
        // it is "1". The detail screen gets both the post id and the whole ForumItem as a
        // Serializable. context must be an Activity for the cast, and request code 1001 makes the
        // result return to that activity's onActivityResult.
        smallItemViewHolder.item_layout.setOnClickListener(v-> {
            if (sourceType.equals("1")) {
                EventTracker.onEvent(context, "社区_灌水_帖子", topicInfo.post_name);
            }

            Intent intent = new Intent(context, TopicActivityForum.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicInfo.id);
            bundle.putSerializable("topicInfo", item);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent,1001);
        });

    }

    /**
     * Fills a large card: head frame container, image grid, video player, author, title with its
     * badges, content, time, counts, likes, reward and lock, plus all click handlers.
     */
    @SuppressLint("CheckResult")
    private void bindItem(BaseViewHolder2 holder, final ForumItem item, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        final TopicInfo topicInfo = JsonParser.convert((TopicInfo) item.getData(), new TypeToken<TopicInfo>() {
        }.getType());
        // The HeadFrameBinder instance is discarded, so whatever it does to mIv_touxian happens in
        // its constructor.
        if(null!= itemHolder.mIv_touxian){
            new HeadFrameBinder(context, topicInfo, itemHolder.mIv_touxian);
        }
        //帖子图片

        final ArrayList<ForumImage> listBImg = topicInfo.list_b_img;
        // With any images, the nine-grid container shows and gets one AssImageInfo per image
        // carrying its URL, width and height. patternListView is hidden in both branches.
        if (listBImg != null && !listBImg.isEmpty()) {
            itemHolder.patternListView.setVisibility(View.GONE);
            itemHolder.image_container.setVisibility(View.VISIBLE);
            final List<AssImageInfo> imageInfo = new ArrayList<>();
            if (topicInfo.list_b_img != null) {
                for (int i = 0; i < topicInfo.list_b_img.size(); i++) {
                    AssImageInfo info = new AssImageInfo();
                    info.setUrl(topicInfo.list_b_img.get(i).getImage_url());
                    info.setWidth(ConfigUtils.toInt(topicInfo.list_b_img.get(i).width, 111));
                    info.setHeight(ConfigUtils.toInt(topicInfo.list_b_img.get(i).height, 111));
                    imageInfo.add(info);
                }
            }
            // Tapping any grid image opens the post's detail screen exactly as the row click does,
            // not a single image.
            itemHolder.angv.setAdapter(new AssGridAdapter(context, imageInfo) {
                @Override
                public void onImageItemClick(Context context, AssNineGridView view, int index, List<AssImageInfo> list) {
                    if (sourceType.equals("1")) {
                        EventTracker.onEvent(context, "社区_灌水_帖子", topicInfo.post_name);
                    }

                    Intent intent = new Intent(context, TopicActivityForum.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", topicInfo.id);
                    bundle.putSerializable("topicInfo", item);
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent,1001);
                }
            });
        } else {
            itemHolder.patternListView.setVisibility(View.GONE);
            itemHolder.image_container.setVisibility(View.GONE);
        }


        //帖子视频
        ArrayList<ForumVideo> listBVideo = topicInfo.list_b_video;
        // A post with both images and a video shows both. The state listener is replaced on every
        // bind, so recycled players keep only the current one.
        if (listBVideo != null && !listBVideo.isEmpty()) {
            itemHolder.patternListView.setVisibility(View.GONE);
            itemHolder.dk_video_view.setVisibility(View.VISIBLE);
            // Only the playing state matters. Entering it marks the post as playing, records the
            // start as whole seconds (12345678 ms gives 12345) and tells presenter; any other
            // state clears the flag. With no presenter, the flag is not set at all.
            itemHolder.dk_video_view.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                public void onPlayerStateChanged(int playerState) {
                }

                public void onPlayStateChanged(int playState) {
                    if (VideoView.STATE_PLAYING == playState) {
                        if (presenter != null) {
                            topicInfo.isVideoPlaying = true;
                            topicInfo.videoStartTime = System.currentTimeMillis() / 1000;
                            presenter.onVideoStart(topicInfo);
                        }

                    } else {
                        topicInfo.isVideoPlaying = false;
                    }
                }
            });

            // Only the first video is used. The player is registered with VideoViewManager under
            // the "forum" tag and given the URL. It is then paired with the holder's own
            // controller, whose thumbnail shows the video's cover image.
            ForumVideo video = topicInfo.list_b_video.get(0);
            String videoUrl = video.b_video_url;
            int playNum = topicInfo.video_play_num;
            VideoViewManager.instance().add(itemHolder.dk_video_view, "forum");
            itemHolder.dk_video_view.setUrl(videoUrl);
            ImageLoader.loadImage(context, video.b_img_url, itemHolder.videoController.getThumb());

            itemHolder.dk_video_view.setVideoController(itemHolder.videoController);
        } else {
            itemHolder.dk_video_view.setVisibility(View.GONE);
        }


        itemHolder.user_name.setText(topicInfo.user_nick);

        ImageLoader.loadAvatar(context, topicInfo.new_head_url, itemHolder.head_portrait,R.drawable.bm_default_icon);
        FrameImage headFrame = topicInfo.user_head_frame;
        // A frame with a non-empty URL is loaded and shown. Otherwise the frame view becomes
        // INVISIBLE, so it still takes its layout space.
        if (null != headFrame && null != headFrame.url && !TextUtils.isEmpty(headFrame.url)) {
            ImageLoader.loadImage(context, headFrame.url, itemHolder.mIvHeadFrame);
            itemHolder.mIvHeadFrame.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mIvHeadFrame.setVisibility(View.INVISIBLE);
        }

        // top_state and essence_state must be non-null because equals is called on them directly.
        // Either flag set to "1" moves the title into the mixed-text view and drives the badge
        // pairs. For example, top_state "1" with essence_state "0" shows the top badge and its
        // blank and hides the essence pair. The mTvDelState pair shows only when audit_state is
        // "4".
        if (topicInfo.top_state.equals("1") || topicInfo.essence_state.equals("1")) {
            //置顶帖或精华帖
            itemHolder.chosen_theme_item_brief.setVisibility(View.GONE);
            itemHolder.landlord_title_double.setVisibility(View.VISIBLE);
            itemHolder.landlord_title_double.setText(topicInfo.post_name);

            //精华帖标识
            if (!TextUtils.isEmpty(topicInfo.essence_state) && topicInfo.essence_state.equals("1")) {
                itemHolder.mTvEssenceState.setVisibility(View.VISIBLE);
                itemHolder.mTvEssenceBlank.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mTvEssenceState.setVisibility(View.GONE);
                itemHolder.mTvEssenceBlank.setVisibility(View.GONE);
            }
            //置顶标识
            if (!TextUtils.isEmpty(topicInfo.top_state) && topicInfo.top_state.equals("1")) {
                itemHolder.mTopState.setVisibility(View.VISIBLE);
                itemHolder.mTvBlank.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mTopState.setVisibility(View.GONE);
                itemHolder.mTvBlank.setVisibility(View.GONE);
            }
            // 如果是被删除的标识
            if (!TextUtils.isEmpty(topicInfo.audit_state) && topicInfo.audit_state.equals("4")) {
                itemHolder.mTvDelState.setVisibility(View.VISIBLE);
                itemHolder.mTvDelEmpty.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mTvDelState.setVisibility(View.GONE);
                itemHolder.mTvDelEmpty.setVisibility(View.GONE);
            }
        } else {
            itemHolder.landlord_title_double.setVisibility(View.GONE);
            itemHolder.chosen_theme_item_brief.setVisibility(View.VISIBLE);
            itemHolder.chosen_theme_item_brief.setText(topicInfo.post_name);
        }

        // post_content_introduction must be non-null for trim. Text that is empty or only
        // whitespace hides the content view; anything else is formatted by ContentFormatter.
        if (!TextUtils.isEmpty(topicInfo.post_content_introduction.trim())) {
            itemHolder.chosen_theme_item_info.setText(ContentFormatter.format(context, topicInfo.post_content_introduction));
            itemHolder.chosen_theme_item_info.setVisibility(View.VISIBLE);
        } else {
            itemHolder.chosen_theme_item_info.setVisibility(View.GONE);
        }

        String post_create_time = topicInfo.create_time;
        // A null or empty create_time clears the text instead of formatting it.
        if (post_create_time != null && !TextUtils.isEmpty(post_create_time)) {
            itemHolder.chosen_theme_item_times.setText(DateCheckUtils.formatTime(topicInfo.create_time));
        } else {
            itemHolder.chosen_theme_item_times.setText("");
        }

        itemHolder.mTvBrowseNum.setText(topicInfo.browse_num + "次浏览");
        itemHolder.mTvCommentNum.setText(topicInfo.comment_num);

        /*点赞功能*/
        itemHolder.mCbThumb.setText(String.valueOf(topicInfo.upvote_num));
        if ("1".equals(topicInfo.upvote_state)) {
            itemHolder.mCbThumb.setChecked(true);
            itemHolder.mCbThumb.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            itemHolder.mCbThumb.setChecked(false);
            itemHolder.mCbThumb.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
        }
        // Same like handling as the compact row: the box has already toggled, checked adds one,
        // and unchecked subtracts one but keeps at least 0 through Math.max. The change is sent to
        // voteHelper.upvote with type "1" or "0".
        RxClicks.clicks(itemHolder.mCbThumb)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    boolean isChecked = itemHolder.mCbThumb.isChecked();
                    if (isChecked) {
                        itemHolder.mCbThumb.setTextColor(context.getResources().getColor(R.color.main_color));
                        int upvote_num = ++topicInfo.upvote_num;
                        itemHolder.mCbThumb.setText(String.valueOf(upvote_num));
                        topicInfo.upvote_state = "1";
                    } else {
                        itemHolder.mCbThumb.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
                        int upvote_num = Math.max(topicInfo.upvote_num - 1, 0);
                        topicInfo.upvote_num = upvote_num;
                        itemHolder.mCbThumb.setText(String.valueOf(upvote_num));
                        topicInfo.upvote_state = "0";
                    }
                    Map<String, Object> params = CommonParamsUtils.Companion.getPublicParams(context);
                    params.put("state", "2");
                    params.put("type", isChecked ? "1" : "0");
                    params.put("target_id", topicInfo.id); // 目标ID
                    voteHelper.upvote(params);
                });


        itemHolder.item_layout.setOnClickListener(view -> {
            if (sourceType.equals("1")) {
                EventTracker.onEvent(context, "社区_灌水_帖子", topicInfo.post_name);
            }

            Intent intent = new Intent(context, TopicActivityForum.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicInfo.id);
            bundle.putSerializable("topicInfo", item);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent,1001);
        });

        // The pattern list opens the same detail screen as the row, logging the event only when
        // sourceType is "1".
        itemHolder.patternListView.setOnClickResultlistener(result -> {
            if (sourceType.equals("1")) {

                EventTracker.onEvent(context,"社区_灌水_帖子",topicInfo.post_name);
            }

            Intent intent = new Intent(context, TopicActivityForum.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicInfo.id);
            bundle.putSerializable("topicInfo", item);
            intent.putExtras(bundle);
            ((Activity)context).startActivityForResult(intent,1001);
        });

        itemHolder.user_name.setOnClickListener(view -> {

            // Opens the author's profile by syvimex_user_id; the name and the avatar behave the
            // same.
            context.startActivity(new Intent(context, ForumUserActivity.class).putExtra("byUserId", topicInfo.syvimex_user_id));
        });
        itemHolder.head_portrait.setOnClickListener(view -> {
            context.startActivity(new Intent(context, ForumUserActivity.class).putExtra("byUserId", topicInfo.syvimex_user_id));
        });


        topicId = topicInfo.id;

        //赏金/红包

        itemHolder.rtvRewardNumber.setTag(position);
        // Same reward and lock rules as the compact row: the badge shows only for a positive
        // syvimex_dou_num, and the lock icon only for AuditState.LOCKED.
        if (topicInfo.syvimex_dou_num > 0) {
            itemHolder.rtvRewardNumber.setVisibility(View.VISIBLE);
            itemHolder.rtvRewardNumber.setText(context.getResources().getString(R.string.label_syvimex_bean, topicInfo.syvimex_dou_num));
        } else {
            itemHolder.rtvRewardNumber.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(topicInfo.lock_state) && AuditState.LOCKED.equals(topicInfo.lock_state)) {
            itemHolder.mIvIconLockPost.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mIvIconLockPost.setVisibility(View.GONE);
        }



    }

    /**
     * Left empty: every tap on a post row is handled by listeners set during binding.
     */
    @Override
    public void onItemClick(View v, ForumItem item, int position) {

    }
    public static class ItemViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_user_nick)
        public TextView user_name;
        @BindView(R.id.tv_post_name)
        public TextView chosen_theme_item_brief;
        @BindView(R.id.tv_post_content_introduction)
        public TextView chosen_theme_item_info;
        @BindView(R.id.tv_create_time)
        public TextView chosen_theme_item_times;
        @BindView(R.id.item_layout)
        public LinearLayout item_layout;
        @BindView(R.id.tv_head_icon)
        public CircleImageView head_portrait;
        @BindView(R.id.iv_board_touxian)
        public LinearLayout mIv_touxian;
        @BindView(R.id.tv_list_b_img)
        public PatternListView patternListView;
        @BindView(R.id.layout_item_forum_post_image)
        public LinearLayout image_container;
        @BindView(R.id.angv_post_content_preview_image)
        public AssNineGridView angv;
        @BindView(R.id.dk_player)
        public VideoView dk_video_view;
        @BindView(R.id.tv_postname_double)
        public MixtureTextView landlord_title_double;
        @BindView(R.id.tv_del_state)
        public TextView mTvDelState;
        @BindView(R.id.tv_del_empty)
        public TextView mTvDelEmpty;
        @BindView(R.id.top_state)
        public TextView mTopState;
        @BindView(R.id.tv_blank)
        public TextView mTvBlank;
        @BindView(R.id.essence_state)
        public TextView mTvEssenceState;

        @BindView(R.id.essence_blank)
        public TextView mTvEssenceBlank;
        @BindView(R.id.rtv_reward_number)
        public RotateTextView rtvRewardNumber;
        @BindView(R.id.iv_icon_lock_post)
        public ImageView mIvIconLockPost;
        @BindView(R.id.iv_head_frame)
        public ImageView mIvHeadFrame;

        @BindView(R.id.tv_post_browse_count)
        public TextView mTvBrowseNum;

        @BindView(R.id.cb_topic_thumbs_num)
        public CheckBox mCbThumb;

        @BindView(R.id.tv_post_comment_num)
        public TextView mTvCommentNum;

        public ForumVideoController videoController;

        public ItemViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // Created once per holder and reused across binds, so the cover image and URL are
            // replaced on each video bind rather than a new controller being made.
            videoController = new ForumVideoController(convertView.getContext());
            videoController.setup("", false);
        }


    }

    /**
     * Compact-row holder; besides its bound views, it remembers the content view's layout line
     * limit.
     */
    public static class SmallItemViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_small_title)
        public TextView tv_small_title;
        @BindView(R.id.tv_small_content)
        public TextView tv_small_content;
        @BindView(R.id.tv_small_name)
        public TextView tv_small_name;
        @BindView(R.id.tv_small_time)
        public TextView tv_small_time;
        @BindView(R.id.tv_post_browse_count)
        public TextView tv_small_browse_count;
        @BindView(R.id.rtv_reward_number)
        public RotateTextView rtv_reward_number;
        @BindView(R.id.iv_small_pic)
        public ImageView iv_small_pic;
        @BindView(R.id.play_layout)
        public RelativeLayout play_layout;
        @BindView(R.id.cb_topic_thumbs_num)
        public CheckBox cb_topic_thumbs_num;
        @BindView(R.id.tv_post_comment_num)
        public TextView tv_post_comment_num;
        @BindView(R.id.iv_icon_lock_post)
        public ImageView iv_icon_lock_post;
        @BindView(R.id.item_layout)
        public LinearLayout item_layout;

        public int contentMaxLines;

        public SmallItemViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // Read right after binding, before any bind changes it, so it holds the layout's own
            // limit. Example: with a layout limit of 3, a two-line title sets 2, and the next row
            // whose title is not two lines gets 3 back.
            contentMaxLines = tv_small_content.getMaxLines();
        }
    }


}
