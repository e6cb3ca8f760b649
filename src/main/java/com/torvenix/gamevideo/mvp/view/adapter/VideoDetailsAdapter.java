/*
 * Shows each GameVideoHomeBean as a full-screen video page and wires its controls to follow, like,
 * comment, tip, download, pause and not-interested actions. convert fills a holder and records the
 * row's views and a fresh GVUserBHInfo in maps keyed by the row position as a string, or by parsed
 * app id for download views. It also sets listeners whose callbacks update the bean, the views and
 * the behaviour info once dataModel answers. The refresh and event methods later look up those
 * maps by position to change counts and icons without a rebind, so a position must have been bound
 * by convert first. Behaviour infos are also appended to the GVUserBehaviour given to
 * setUserBehaviour, and setters such as markShared and updateWatchSecond edit them in place.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.gamevideo.GameVideoApplication;
import com.torvenix.gamevideo.bean.GVUserBHInfo;
import com.torvenix.gamevideo.bean.GVUserBehaviour;
import com.torvenix.gamevideo.bean.GVVidStarViewBean;
import com.torvenix.gamevideo.bean.GameVideoHomeBean;
import com.torvenix.gamevideo.event.GVGzEvent;
import com.torvenix.gamevideo.event.RefreshCommentEvent;
import com.torvenix.gamevideo.event.RefreshShangEvent;
import com.torvenix.gamevideo.event.RefreshStarEvent;
import com.torvenix.gamevideo.event.RefreshVidStarEvent;
import com.torvenix.gamevideo.event.ReportEvent;
import com.torvenix.gamevideo.mvp.view.activity.GVCommentActivity;
import com.torvenix.gamevideo.mvp.view.activity.GVShangActivity;
import com.torvenix.gamevideo.mvp.view.activity.PlayerHomeActivityForum;
import com.torvenix.gamevideo.weiget.PlayTextureView;
import com.torvenix.gamevideo.weiget.VideoTouchView;
import com.torvenix.gamevideo.weiget.dialog.GVInterestDialog;
import com.torvenix.gamevideo.weiget.downbtn.GVProgressButton;
import com.torvenix.gamevideo.weiget.like.LikeButton;
import com.torvenix.gamevideo.weiget.like.OnLikeListener;

import io.reactivex.functions.Consumer;

import j.j.a.b.a.b0.m_2;
import j.j.a.b.a.r_2;
import com.jakewharton.rxbinding2.view.RxView;
import com.torvenix.pellanix.basecommons.utils.SpUtils;
import app.common.DeviceUtils;
import app.common.EventTracker;
import app.common.ToastUtils;
import app.util3.NetworkUtils;
import j.y.b.l.c.AppStatusView;
import app.util3.ConfigUtils;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import com.torvenix.pellanix.module.event.DownloadStatusEvent;
import com.torvenix.pellanix.module.utils.AppCheckUtils;
import com.torvenix.pellanix.module.utils.TimeCheckHelper;
import com.torvenix.pellanix.module.utils.DisplayUtils;
import com.torvenix.pellanix.basecommons.utils.PackageUtils;
import app.download2.DownloadManager;
import com.torvenix.gamevideo.constant.FollowStatus;
import com.torvenix.gamevideo.callback.DataCallback;
import com.torvenix.forum.find.video.contract.VideoDetailsContract;
import com.torvenix.forum.find.video.view.VideoDetailsView;
import com.torvenix.gamevideo.utils.GameIconLoader;
import app.video.util.HeaderUtils;
import app.utils.ScreenUtils;
import app.video.util.TitleInfoView;
import com.torvenix.pellanix.basecommons.utils.JumpUtils;
import app.timer.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AppSettingsDialog;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 详情adapter
 */
@SuppressLint("CheckResult")
public class VideoDetailsAdapter extends r_2<GameVideoHomeBean, VideoDetailsAdapter.MyViewHolder> implements m_2 {

    /**
     * Used for image loading, toasts, tracking and starting activities; the game-detail jump and
     * the settings dialog cast it to Activity, so those paths need an Activity here.
     */
    public Context context;
    /**
     * Supplies the source type, the player, the host activity, and receives the strategy user
     * chosen in recordVideoUser.
     */
    public VideoDetailsView presenter;
    /**
     * Performs the follow, like, download-report and not-interested requests; follow and like
     * answer through a DataCallback.
     */
    public VideoDetailsContract.Model dataModel;
    /**
     * Download status views keyed by the parsed app id; an app_id that is not a long becomes -10,
     * so all such rows share the -10 key.
     */
    public ConcurrentHashMap<Long, AppStatusView> statusViews = new ConcurrentHashMap<>();
    /**
     * Count views keyed by the row position as a string; binding the same position again replaces
     * the entry with the newer holder's view.
     */
    public ConcurrentHashMap<String, TextView> commentNumViews = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, TextView> shangNumViews = new ConcurrentHashMap<>();
    /**
     * One GVUserBHInfo per bound position; each convert puts a new object, so flags set on the old
     * object before a rebind stay on the old one.
     */
    public ConcurrentHashMap<String, GVUserBHInfo> behaviourInfos = new ConcurrentHashMap<>();
    /**
     * Both maps act as sets of user ids: values are always the empty string. Follow and unfollow
     * successes and GVGzEvents move an id out of one map and into the other.
     */
    public ConcurrentHashMap<String, String> followedUserIds = new ConcurrentHashMap<>();  // 已关注的用户id
    public ConcurrentHashMap<String, String> unfollowedUserIds = new ConcurrentHashMap<>(); // 已取消关注的用户id
    /**
     * Filled in convert and read by onRefreshStar to change the like state of one position.
     */
    public ConcurrentHashMap<String, TextView> likeNumViews = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, LikeButton> likeButtons = new ConcurrentHashMap<>();
    /**
     * Filled in convert and read by onGzEvent, which hides or shows the icon for one position.
     */
    public ConcurrentHashMap<String, ImageView> followIcons = new ConcurrentHashMap<>();
    /**
     * One entry per bound star button, searched by video id in onRefreshVidStar so every row
     * showing that video is updated.
     */
    public List<GVVidStarViewBean> starViewBeans = new ArrayList<>();
    /**
     * Stays null until setUserBehaviour is called; while null, convert records nothing in it.
     */
    public GVUserBehaviour userBehaviour;
    /**
     * Holds the strategy_give user id last chosen by recordVideoUser; getUserId returns null
     * before that.
     */
    public String currentUserId;

    /**
     * Every row inflates gv_item_video_details; data is the adapter's backing list, which
     * removeItem and the refresh methods index by position.
     */
    public VideoDetailsAdapter(Context context, List<GameVideoHomeBean> data, VideoDetailsView presenter, VideoDetailsContract.Model dataModel) {
        super(R.layout.gv_item_video_details, data);
        this.context = context;
        this.presenter = presenter;
        this.dataModel = dataModel;
    }

    /**
     * 设置分享
     *
     * @param position 播放视频位置
     */
    public void markShared(int position) {
        // Position keys come from the last convert; a position with no behaviour info is ignored.
        GVUserBHInfo behaviourInfo = behaviourInfos.get(String.valueOf(position));
        if (behaviourInfo != null) {
            behaviourInfo.setIs_share("1");
        }
    }

    /**
     * 更新观看时长(秒)
     *
     * @param position 播放视频位置
     * @param second   观看多少秒
     */
    public void updateWatchSecond(int position, long second) {
        // Stored as a decimal string, e.g. 15 seconds becomes "15".
        GVUserBHInfo behaviourInfo = behaviourInfos.get(String.valueOf(position));
        if (behaviourInfo != null) {
            behaviourInfo.setWatch_second(String.valueOf(second));
        }
    }

    public String getUserId() {
        return currentUserId;
    }

    /**
     * 不再感兴趣看
     *
     * @param position 播放视频位置
     */
    public void markNotInterested(int position) {
        // No change when the position has not been bound yet.
        GVUserBHInfo behaviourInfo1 = behaviourInfos.get(String.valueOf(position));
        if (behaviourInfo1 != null) {
            behaviourInfo1.setIs_interest("0");
        }
    }


    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void convert(MyViewHolder helper, GameVideoHomeBean item) {
        final GameVideoHomeBean bean = item;
        // indexOf returns the first equal bean in getData(), or -1 if absent; this value is the
        // key for every map below and is passed to intents, events and notInterested.
        final int position = getData().indexOf(bean);
        // Starts with only the video id; the other flags are set later by user actions, playback
        // calls and events.
        GVUserBHInfo behaviourInfo = new GVUserBHInfo();
        behaviourInfo.setVideo_id(String.valueOf(bean.getId()));
        final GVUserBHInfo finalBehaviourInfo = behaviourInfo;
        // Only source type 1 records the video's strategy_give user, at most once per logged-in
        // user per day.
        if (presenter.getSourceType() == 1) {
            recordVideoUser(bean.getStrategy_give());
        }
        // The new info is appended only when no list entry has the same video id; rebinding a
        // video leaves the older object in the list while behaviourInfos points to the new one.
        if (userBehaviour != null && userBehaviour.getList() != null) {
            boolean isAddBehaviour = true;

            for (int i = 0; i < userBehaviour.getList().size(); i++) {
                if (finalBehaviourInfo.getVideo_id().equals(userBehaviour.getList().get(i).getVideo_id())) {
                    isAddBehaviour = false;
                }
            }
            if (isAddBehaviour) {
                userBehaviour.getList().add(finalBehaviourInfo);
            }
        }
        // Total duration from the bean; setWatchAllSecond can overwrite it for the current
        // position.
        behaviourInfo.setWatch_all_second(String.valueOf(bean.getDuration()));
        behaviourInfos.put(String.valueOf(position), behaviourInfo);
        // Width and height are strings parsed with fallbacks, e.g. a width of "abc" becomes 576
        // while a valid height of "1280" stays 1280.
        helper.textureView.setVideoSize(ConfigUtils.toInt(bean.getWidth(), 576), ConfigUtils.toInt(bean.getHeight(), 1024));
        Log.i(GameVideoApplication.logTag, "getVideo_cover_img: " + bean.getVideo_cover_img());
        // The cover URL feeds both coverImage and bgImage; the head URL feeds the avatar; the game
        // icon falls back to default_icon.
        GameIconLoader.loadImage(context, helper.coverImage, bean.getVideo_cover_img());
        j.h.a.b.e(context).a().a(bean.getVideo_cover_img()).a(MyViewHolder.getBgImage(helper));
        j.h.a.b.e(context).a(bean.getVideo_head_url()).a(MyViewHolder.getHeadIcon(helper));
        GameIconLoader.loadIcon(context, MyViewHolder.getGameIcon(helper), bean.getApp_icon(), R.drawable.default_icon);
        //头像框
        if (bean.getHead_frame() != null && !TextUtils.isEmpty(bean.getHead_frame().getUrl())) {
            // Shown only when the head frame has a non-empty URL; INVISIBLE keeps the frame's
            // space so the avatar layout does not shift.
            MyViewHolder.getHeadFrame(helper).setVisibility(View.VISIBLE);
            NetworkUtils.instance.loadImage(context, bean.getHead_frame().getUrl(), 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, MyViewHolder.getHeadFrame(helper));
        } else {
            MyViewHolder.getHeadFrame(helper).setVisibility(View.INVISIBLE);
        }

        // Holders are reused, so both progress values are reset to avoid showing the previous
        // video's progress.
        helper.progressBar.setSecondaryProgress(0);
        helper.progressBar.setProgress(0);
        // Counts are converted to float for formatNumber; the view is stored so later events can
        // rewrite it.
        MyViewHolder.getStarNum(helper).setText(ScreenUtils.formatNumber((float) bean.getLike_num()));
        likeNumViews.put(String.valueOf(position), MyViewHolder.getStarNum(helper));
        // description
        MyViewHolder.getDescribe(helper).setText(bean.getTitle());
        MyViewHolder.getGameName(helper).setText(bean.getApp_name());
        //设置评论内容
        MyViewHolder.getCommentNum(helper).setText(ScreenUtils.formatNumber((float) bean.getComment_num()));
        commentNumViews.put(String.valueOf(position), MyViewHolder.getCommentNum(helper));
        //设置打赏内容
        MyViewHolder.getShangNum(helper).setText(ScreenUtils.formatNumber((float) bean.getBm_dou_num()));
        shangNumViews.put(String.valueOf(position), MyViewHolder.getShangNum(helper));
        // Ties this holder's star button and count view to the video id and position for
        // onRefreshVidStar.
        final GVVidStarViewBean gvVidStarViewBean = new GVVidStarViewBean();
        gvVidStarViewBean.setVideoId(String.valueOf(bean.getId()));
        gvVidStarViewBean.setStarBtn(MyViewHolder.getStarButton(helper));
        gvVidStarViewBean.setStarNumTv(MyViewHolder.getStarNum(helper));
        gvVidStarViewBean.setPosition(position);
        // Entries for the same row or the same star button are dropped before the new one is
        // appended, so each row and each reused holder matches one entry.
        for (int i = starViewBeans.size() - 1; i >= 0; i--) {
            GVVidStarViewBean old = starViewBeans.get(i);
            if (old.getStarBtn() == gvVidStarViewBean.getStarBtn() || (old.getPosition() == position && gvVidStarViewBean.getVideoId().equals(old.getVideoId()))) {
                starViewBeans.remove(i);
            }
        }
        starViewBeans.add(gvVidStarViewBean);
        // Set here and again in both title branches below, which decide the final width and
        // truncation.
        MyViewHolder.getAuthorName(helper).setText("@" + bean.getVideo_user_nick());
        // The icon is visible only when the bean says not followed and the user id is not in
        // followedUserIds, which holds follows made through this adapter that the bean may not
        // reflect yet.
        if (!bean.getIs_follow().equals(FollowStatus.STATUS_YES)) {
            //表示不是关注用户
            if (!followedUserIds.keySet().contains(bean.getVideo_user_id())) {
                helper.followIcon.setVisibility(View.VISIBLE);
                helper.followIcon.setImageResource(R.drawable.gamevideo_home_gz);
            } else {
                helper.followIcon.setVisibility(View.GONE);
                helper.followIcon.setImageResource(R.drawable.gamevideo_home_gz_ed);
            }
        } else {
            helper.followIcon.setVisibility(View.GONE);
            helper.followIcon.setImageResource(R.drawable.gamevideo_home_gz_ed);
        }
        // Stored after the visibility choice so onGzEvent can change this position's icon.
        followIcons.put(String.valueOf(position), helper.followIcon);
        // Own videos never show the follow icon; the logged-in numeric id is compared as a string.
        if (bean.getVideo_user_id().equals(String.valueOf(UserInfoManager.getInstance().userId))) {
            helper.followIcon.setVisibility(View.GONE);
        }
        // The button's state is drawn from is_praise, so a rebind after a like or unlike shows the
        // saved state.
        likeButtons.put(String.valueOf(position), MyViewHolder.getStarButton(helper));
        if (bean.getIs_praise().equals(FollowStatus.STATUS_YES)) {
            MyViewHolder.getStarButton(helper).setLiked(true);
            MyViewHolder.getStarButton(helper).setLikeDrawableRes(R.drawable.ic_heart);
        } else {
            MyViewHolder.getStarButton(helper).setLiked(false);
            MyViewHolder.getStarButton(helper).setUnlikeDrawableRes(R.drawable.ic_heart_off);
        }
        // With title badges, a name longer than 9 characters is cut to 8 plus "...", e.g. a
        // 12-character name shows its first 8 and "..."; a 9-character name is kept whole.
        if (null != bean.getTitle_infos() && bean.getTitle_infos().size() > 0) {

            String nickName = bean.getVideo_user_nick();
            if (nickName.length() > 9) {
                nickName = nickName.substring(0, 8) + "...";
            }

            //作者头衔
            MyViewHolder.getAuthorTitle(helper).setVisibility(View.VISIBLE);
            MyViewHolder.getAuthorName(helper).setMaxEms(9);
            MyViewHolder.getAuthorName(helper).setText("@" + nickName);
            // The TitleInfoView is not stored; only the construction with the title list and
            // layout is made.
            new TitleInfoView("", context, bean.getTitle_infos(), MyViewHolder.getAuthorTitle(helper));

        } else {

            // Without titles the name is one line capped at 250 dp, and the title layout is
            // removed from the layout.
            MyViewHolder.getAuthorName(helper).setMaxLines(1);
            MyViewHolder.getAuthorName(helper).setMaxWidth(DisplayUtils.dp2px(250.0F));
            MyViewHolder.getAuthorName(helper).setText("@" + bean.getVideo_user_nick());
            MyViewHolder.getAuthorTitle(helper).setVisibility(View.GONE);
        }
        // -10 when app_id is not a long; the same fallback keys statusViews here, in buildAppInfo
        // and in updateDownloadProgress.
        final long appId = ConfigUtils.toLong(bean.getApp_id(), -10L);
        DownloadInfo downInfo = new DownloadInfo();
        downInfo.setDownloadUrl(bean.getDownload_url());
        downInfo.setAppName(bean.getApp_name());
        downInfo.setIcon(bean.getApp_icon());
        downInfo.setAppId(appId);
        downInfo.setPackageName(bean.getPackage_name());
        downInfo.setVersionCode(bean.getVersion_code());
        downInfo.setSign("0");
        AppInfo app = DownloadManager.toAppInfo(downInfo);
        AppStatusView viewData;
        if (statusViews.contains(appId)) {
            viewData = statusViews.get(appId);
        } else {
            viewData = MyViewHolder.getDownloadButton(helper);
            statusViews.put(appId, viewData);
        }
        // An installed package forces appstatus 2 before the view draws it; handleDownload checks
        // this status again to spot an uninstalled app.
        if (PackageUtils.isInstalled(context, bean.getPackage_name())) {
            app.setAppstatus(2);
        }
        viewData.updateStatus(app);

        // 进入个人首页
        RxView.clicks(MyViewHolder.getHeadLayout(helper)).throttleFirst(2,
                TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                if (UserInfoManager.getInstance().userId == Integer.parseInt(bean.getVideo_user_id())) {
                    return;
                }
                Intent intent = new Intent(context, PlayerHomeActivityForum.class);
                intent.putExtra("userId", bean.getVideo_user_id());
                intent.putExtra("position", position);
                intent.putExtra("jump_source", 1);
                context.startActivity(intent);
            }
        });

        // Records is_game_info "1" on this bind's behaviour info before jumping; the jump casts
        // context to Activity.
        RxView.clicks(MyViewHolder.getGameIcon(helper)).throttleFirst(2,
                TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                EventTracker.onEvent(context, "短视频页面", "进游戏详情");
                EventTracker.onEvent(context, "短视频页面进游戏详情", bean.getApp_name());
                behaviourInfo.setIs_game_info("1");
                JumpUtils.jumpToGameDetail((Activity) context, bean.getJump_rule(), bean.getApp_id(), String.valueOf(position), String.valueOf(bean.getId()));
            }
        });
        // 关注/取消关注作者
        RxView.clicks(helper.followIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                EventTracker.onEvent(context, "短视频页面", "关注");
                // Read from the bean at click time, so a completed follow makes the next click an
                // unfollow.
                final String gzStatus = bean.getIs_follow();
                // Kept so a failed request can restore the flag as it was before the click.
                final String oldFollowFlag = behaviourInfo.getIs_follow();
                Map<String, String> gzParams = HeaderUtils.getPublicParams(context);
                gzParams.put("by_user_id", String.valueOf(bean.getVideo_user_id()));
                // A follow status that is neither STATUS_NO nor STATUS_YES sends no request.
                if (FollowStatus.STATUS_NO.equals(gzStatus)) {
                    // The behaviour flag is set before the request returns and is put back if
                    // the call fails.
                    behaviourInfo.setIs_follow("1");
                    // flag "1" follows and "2" unfollows; by_user_id names the author.
                    gzParams.put("flag", "1");
                    dataModel.followUser(gzParams, new DataCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // On success the id moves from unfollowed to followed, the bean is
                            // updated so rebinds agree, the icon hides, and a GVGzEvent is posted
                            // so other pages can update.
                            if (unfollowedUserIds.containsKey(bean.getVideo_user_id())) {
                                unfollowedUserIds.remove(bean.getVideo_user_id());
                            }
                            followedUserIds.put(bean.getVideo_user_id(), "");
                            bean.setIs_follow(FollowStatus.STATUS_YES);
                            helper.followIcon.setVisibility(View.GONE);
                            helper.followIcon.setImageResource(R.drawable.gamevideo_home_gz_ed);
                            postGzEvent(true, bean.getVideo_user_id(), position);
                        }

                        @Override
                        public void onFailure(String msg) {
                            // An empty message gets a generic network toast; the bean and the icon
                            // are left as they were.
                            behaviourInfo.setIs_follow(oldFollowFlag);
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.instance.show(context, "网络连接异常");
                            } else {
                                ToastUtils.instance.show(context, msg);
                            }
                        }
                    });
                } else if (FollowStatus.STATUS_YES.equals(gzStatus)) {
                    // Unfollow mirrors follow: the flag is set to "0" before the request and
                    // restored on failure.
                    behaviourInfo.setIs_follow("0");
                    gzParams.put("flag", "2");
                    dataModel.followUser(gzParams, new DataCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // On success the id moves from followed to unfollowed, the bean says
                            // STATUS_NO, the icon shows again and a GVGzEvent with false is
                            // posted.
                            unfollowedUserIds.put(bean.getVideo_user_id(), "");
                            if (followedUserIds.containsKey(bean.getVideo_user_id())) {
                                followedUserIds.remove(bean.getVideo_user_id());
                            }
                            bean.setIs_follow(FollowStatus.STATUS_NO);
                            helper.followIcon.setVisibility(View.VISIBLE);
                            helper.followIcon.setImageResource(R.drawable.gamevideo_home_gz);
                            postGzEvent(false, bean.getVideo_user_id(), position);
                        }

                        @Override
                        public void onFailure(String msg) {
                            behaviourInfo.setIs_follow(oldFollowFlag);
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.instance.show(context, "网络连接异常");
                            } else {
                                ToastUtils.instance.show(context, msg);
                            }
                        }
                    });
                }
            }
        });

        // The button shows the toggled state before the request returns; each failure callback
        // puts the button back to its previous state, and only success changes the count and the
        // bean.
        MyViewHolder.getStarButton(helper).setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                Map<String, String> favouriteParams = HeaderUtils.getPublicParams(context);
                favouriteParams.put("video_id", String.valueOf(bean.getId()));
                // flag "1" likes and "2" unlikes; the device IMEI is sent with the video id.
                favouriteParams.put("flag", "1");
                favouriteParams.put("imei", DeviceUtils.instance.getImei(context));
                dataModel.likeVideo(favouriteParams, new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        EventTracker.onEvent(context, "短视频页面", "点赞成功");
                        behaviourInfo.setIs_like("1");
                        // The count grows by one only after success, e.g. 99 becomes 100;
                        // is_praise "1" makes a later rebind show the liked state.
                        bean.setLike_num(bean.getLike_num() + 1);
                        MyViewHolder.getStarNum(helper).setText(ScreenUtils.formatNumber((float) bean.getLike_num()));
                        MyViewHolder.getStarButton(helper).setLiked(true);
                        MyViewHolder.getStarButton(helper).setLikeDrawableRes(R.drawable.ic_heart);
                        bean.setIs_praise("1");
                    }

                    @Override
                    public void onFailure(String msg) {
                        EventTracker.onEvent(context, "短视频页面", "点赞失败");
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.instance.show(context, "网络连接异常");
                        } else {
                            ToastUtils.instance.show(context, msg);
                        }
                        // The count is not touched on failure, only the button is turned back to
                        // unliked.
                        MyViewHolder.getStarButton(helper).setLiked(false);
                        MyViewHolder.getStarButton(helper).setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    }
                });
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Map<String, String> unFavouriteParams = HeaderUtils.getPublicParams(context);
                unFavouriteParams.put("video_id", String.valueOf(bean.getId()));
                unFavouriteParams.put("flag", "2");
                unFavouriteParams.put("imei", DeviceUtils.instance.getImei(context));
                dataModel.likeVideo(unFavouriteParams, new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        EventTracker.onEvent(context, "短视频页面", "取消点赞成功");
                        behaviourInfo.setIs_like("0");
                        // The count drops by one after success, e.g. 100 becomes 99, and is_praise
                        // "0" is saved for rebinds.
                        bean.setLike_num(bean.getLike_num() - 1);
                        MyViewHolder.getStarNum(helper).setText(ScreenUtils.formatNumber((float) bean.getLike_num()));
                        MyViewHolder.getStarButton(helper).setLiked(false);
                        MyViewHolder.getStarButton(helper).setUnlikeDrawableRes(R.drawable.ic_heart_off);
                        bean.setIs_praise("0");
                    }

                    @Override
                    public void onFailure(String msg) {
                        EventTracker.onEvent(context, "短视频页面", "取消点赞失败");
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.instance.show(context, "网络连接异常");
                        } else {
                            ToastUtils.instance.show(context, msg);
                        }
                        // On failure the button goes back to liked; the count stays as it was.
                        MyViewHolder.getStarButton(helper).setLiked(true);
                        MyViewHolder.getStarButton(helper).setLikeDrawableRes(R.drawable.ic_heart);
                    }
                });
            }
        });

        // 进入评论页面
        RxView.clicks(MyViewHolder.getCommentIcon(helper)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                EventTracker.onEvent(context, "短视频页面", "评论");
                // The host activity starts the page so its overridePendingTransition slide
                // animation applies; the position is sent as a string.
                Activity activity = presenter.getHostActivity();
                Intent commentIntent = new Intent(context, GVCommentActivity.class);
                commentIntent.putExtra("video_id", String.valueOf(bean.getId()));
                commentIntent.putExtra("position", String.valueOf(position));
                commentIntent.putExtra("commentType", "videoHome");
                activity.startActivity(commentIntent);
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
            }
        });

        // 进入打赏页面
        RxView.clicks(MyViewHolder.getShangIcon(helper)).throttleFirst(2,
                TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                EventTracker.onEvent(context, "短视频页面", "打赏");
                Activity activity = presenter.getHostActivity();
                Intent shangIntent = new Intent(context, GVShangActivity.class);
                shangIntent.putExtra("video_id", String.valueOf(bean.getId()));
                // The extra is the empty string when there is no head frame; key names such as
                // head_fragme_url are used as they stand.
                shangIntent.putExtra("head_fragme_url", String.valueOf(bean.getHead_frame() != null ? bean.getHead_frame().getUrl() : ""));
                shangIntent.putExtra("user_nick", String.valueOf(bean.getVideo_user_nick()));
                shangIntent.putExtra("head_url", String.valueOf(bean.getVideo_head_url()));
                shangIntent.putExtra("video_user_id", String.valueOf(bean.getVideo_user_id()));
                shangIntent.putExtra("position", String.valueOf(position));
                shangIntent.putExtra("shangType", "videoHome");
                activity.startActivity(shangIntent);
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
            }
        });

        // 点击下载游戏
        RxView.clicks(MyViewHolder.getDownloadButton(helper)).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object ignored) throws Exception {
                EventTracker.onEvent(context, "短视频页面", "下载");
                EventTracker.onEvent(context, "短视频页面下载游戏", bean.getApp_name());
                // buildAppInfo falls back to -10 for the app id, like the bind path.
                AppInfo appInfo = buildAppInfo(bean);
                if (PackageUtils.isInstalled(context, bean.getPackage_name())) {
                    appInfo.setAppstatus(2);
                }
                // States 0 to 4 skip the report. State 7 only sets is_down_game. Any other state
                // reports and sets the flag if app_id is non-empty and not "-10", e.g. state 5
                // with app_id "123" reports, while an empty app_id does neither.
                int state = appInfo.getState();
                if (state != 0 && state != 1 && state != 2 && state != 3 && state != 4) {
                    if (state != 7) {
                        if (!TextUtils.isEmpty(bean.getApp_id()) && !TextUtils.equals("-10", bean.getApp_id())) {
                            dataModel.reportDownload(UserInfoManager.getInstance().userId, bean.getId(), bean.getApp_id());
                            behaviourInfo.setIs_down_game("1");
                        }
                    } else {
                        behaviourInfo.setIs_down_game("1");
                    }
                }
                // Runs after every branch above, so the report choice never blocks the download
                // handling.
                handleDownload(appInfo, MyViewHolder.getDownloadButton(helper), bean);
            }
        });

        // onSingleTapConfirmed fires only once a double tap is ruled out, so a double tap likes
        // the video without also pausing it.
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                EventTracker.onEvent(context, "短视频页面", "暂停播放");
                // No player means the tap is not handled and nothing changes.
                if (presenter.getPlayer() == null) {
                    return false;
                }
                // Pausing shows the status icon. Resuming first reattaches the player's texture to
                // this row's view so playback draws into the page on screen, then hides the icon.
                if (presenter.getPlayer().isPlaying()) {
                    presenter.getPlayer().pause();
                    helper.statusIcon.setImageResource(R.drawable.gv_video_status);
                    helper.statusIcon.setVisibility(View.VISIBLE);
                } else {
                    helper.textureView.resetTextureView(presenter.getPlayer().getTexture());
                    presenter.getPlayer().setTextureView(helper.textureView);
                    helper.textureView.postInvalidate();
                    presenter.getPlayer().start();
                    helper.statusIcon.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }

            /**
             * 双击点赞(未点赞时)
             */
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Clicks the star button only while this bind's is_like equals STATUS_NO; is_like
                // is set by the like callbacks above.
                if (FollowStatus.STATUS_NO.equals(behaviourInfo.getIs_like())) {
                    MyViewHolder.getStarButton(helper).performClick();
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }
        });

        // Every touch on the video goes to the detector, and its return value decides whether the
        // touch is consumed.
        helper.textureView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });

        // A long press, at most once per 500 ms, opens GVInterestDialog; confirming asks dataModel
        // to mark the video with "1" and this row's position, and the row is not removed here.
        RxView.longClicks(helper.textureView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EventTracker.onEvent(context, "短视频页面", "不感兴趣");
                new GVInterestDialog(context, new GVInterestDialog.Callback() {
                    @Override
                    public void click() {
                        dataModel.notInterested(bean.getId(), "1", position);
                    }
                }).show();
            }
        });

        // Width and height fall back to 576 x 1024, like the size set on the texture view above.
        adjustCoverSize(helper, ConfigUtils.toInt(bean.getWidth(), 576), ConfigUtils.toInt(bean.getHeight(), 1024));
    }

    /**
     * The full refresh after the removal notice rebinds rows, so convert fills the position-keyed
     * maps again for the rows it rebinds; List.remove throws for an out-of-range position.
     */
    public void removeItem(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Builds the same DownloadInfo as convert and updateDownloadProgress, with -10 as the app id
     * fallback and sign "0".
     */
    private AppInfo buildAppInfo(GameVideoHomeBean bean) {
        DownloadInfo downInfo = new DownloadInfo();
        downInfo.setDownloadUrl(bean.getDownload_url());
        downInfo.setAppName(bean.getApp_name());
        downInfo.setIcon(bean.getApp_icon());
        downInfo.setAppId(ConfigUtils.toLong(bean.getApp_id(), -10L));
        downInfo.setPackageName(bean.getPackage_name());
        downInfo.setVersionCode(bean.getVersion_code());
        downInfo.setSign("0");
        return DownloadManager.toAppInfo(downInfo);
    }

    /**
     * If status 2 is set but neither check finds the package, the user is told to reinstall, the
     * status is reset to 0, a DownloadStatusEvent is posted and no download starts; otherwise the
     * download starts with the bean's jump rule.
     */
    private void handleDownload(AppInfo data, GVProgressButton view, GameVideoHomeBean bean) {
        // The branch depends on a call given the WRITE_EXTERNAL_STORAGE permission; the other
        // branch shows an AppSettingsDialog built from the permission strings.
        if (w.a.a.c_2.a(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            if (data.getAppstatus() == 2) {
                boolean isInstall = AppCheckUtils.isAppInstalled(data.getApppackagename());
                if (!PackageUtils.isInstalled(context, data.getApppackagename()) && !isInstall) {
                    ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装");
                    data.setAppstatus(0);
                    EventBus.getDefault().post(new DownloadStatusEvent(data));
                    return;
                }
            }

            DownloadManager.startDownload(context, data, view, bean.getJump_rule());
        } else {
            new AppSettingsDialog.b((Activity) context).d(context.getString(R.string.permission_requirements)).c(context.getString(R.string.permission_requirements_hint)).b(context.getString(R.string.setting)).a(context.getString(R.string.no)).d(125).a().b();
        }
    }

    /**
     * Wide videos fill the screen width and tall ones fill the height. A 576 x 1024 video (0.5625)
     * on a 1080 x 2160 screen (0.5) takes the first branch: width 1080, height 1080 / 0.5625 =
     * 1920.
     */
    private void adjustCoverSize(MyViewHolder helper, int videoWidth, int videoHeight) {
        float videoAspectRatio = videoWidth * 1.0f / videoHeight;
        int screenWidth = ScreenUtils.getScreenWidth();
        int statusBarHeight = DensityUtils.getStatusBarHeight(context);
        // The fill height adds the status bar, but the screen ratio below does not, e.g. a 500 x
        // 1000 video (0.5) on a 1080 x 1920 screen (0.5625) with a 72 px bar gets height 1992 and
        // width 996.
        int screenHeight = ScreenUtils.getScreenHeight() + statusBarHeight;
        float screenAspectRatio = ScreenUtils.getScreenWidth() * 1.0f / ScreenUtils.getScreenHeight();

        ViewGroup.LayoutParams layoutParams = helper.touchView.getLayoutParams();
        if (videoAspectRatio >= screenAspectRatio) {
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth / videoAspectRatio);
        } else {
            layoutParams.height = screenHeight;
            layoutParams.width = (int) (screenHeight * videoAspectRatio);
        }
        helper.touchView.setLayoutParams(layoutParams);
    }

    /**
     * Every row whose parsed app id equals downloadId is refreshed, but only if a status view was
     * registered under that id. A downloadId of -10 matches every row whose app_id is not a long.
     */
    public void updateDownloadProgress(long downloadId) {
        if (getData().size() > 0) {
            GameVideoHomeBean bean;
            for (int i = 0; i < getData().size(); i++) {
                long aId = ConfigUtils.toLong(getData().get(i).getApp_id(), -10L);
                if (downloadId == aId) {
                    bean = getData().get(i);
                    DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.setDownloadUrl(bean.getDownload_url());
                    downloadInfo.setAppName(bean.getApp_name());
                    downloadInfo.setIcon(bean.getApp_icon());
                    downloadInfo.setAppId(aId);
                    downloadInfo.setPackageName(bean.getPackage_name());
                    downloadInfo.setVersionCode(bean.getVersion_code());
                    downloadInfo.setSign("0");
                    AppInfo appInfo = DownloadManager.toAppInfo(downloadInfo);
                    if (statusViews.containsKey(aId)) {
                        AppStatusView viewData = statusViews.get(aId);
                        // Progress is set before the status so the view draws the status with the
                        // newest progress.
                        viewData.updateProgress(appInfo.getProgress());
                        viewData.updateStatus(appInfo);
                    }
                }
            }
        }

    }


    /**
     * The position from the event must have been bound, since both maps are read without a null
     * check.
     */
    public void onRefreshComment(RefreshCommentEvent event) {
        behaviourInfos.get(String.valueOf(event.getPosition())).setIs_comment("1");
        commentNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatNumber((float) event.getCommentNum()));
    }

    public void onRefreshStar(RefreshStarEvent event) {
        // A star number of -1 means unliked and lowers the count by one; any other value means
        // liked and raises it by one, e.g. 10 becomes 11.
        if (event.getStarNum() == -1) {
            likeButtons.get(String.valueOf(event.getPosition())).setLiked(false);
            likeButtons.get(String.valueOf(event.getPosition())).setUnlikeDrawableRes(R.drawable.ic_heart_off);
            ((GameVideoHomeBean) getData().get(event.getPosition())).setLike_num(((GameVideoHomeBean) getData().get(event.getPosition())).getLike_num() - 1);
            likeNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatNumber((float) ((GameVideoHomeBean) getData().get(event.getPosition())).getLike_num()));
        } else {
            likeButtons.get(String.valueOf(event.getPosition())).setLiked(true);
            likeButtons.get(String.valueOf(event.getPosition())).setLikeDrawableRes(R.drawable.ic_heart);
            ((GameVideoHomeBean) getData().get(event.getPosition())).setLike_num(((GameVideoHomeBean) getData().get(event.getPosition())).getLike_num() + 1);
            likeNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatNumber((float) ((GameVideoHomeBean) getData().get(event.getPosition())).getLike_num()));
        }

    }

    /**
     * Every star view entry with the event's video id is updated, and each count is read from the
     * bean at that entry's stored position.
     */
    public void onRefreshVidStar(RefreshVidStarEvent event) {
        if (event.getStarNum() == -1) {
            for (int i = 0; i < starViewBeans.size(); i++) {
                GVVidStarViewBean bean = starViewBeans.get(i);
                if (bean.getVideoId().equals(event.getVideoId())) {
                    bean.getStarBtn().setLiked(false);
                    bean.getStarBtn().setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    ((GameVideoHomeBean) getData().get(bean.getPosition())).setLike_num(((GameVideoHomeBean) getData().get(bean.getPosition())).getLike_num() - 1);
                    bean.getStarNumTv().setText(ScreenUtils.formatNumber((float) ((GameVideoHomeBean) getData().get(bean.getPosition())).getLike_num()));
                }
            }
        } else {
            for (int j = 0; j < starViewBeans.size(); j++) {
                GVVidStarViewBean bean = starViewBeans.get(j);
                if (bean.getVideoId().equals(event.getVideoId())) {
                    bean.getStarBtn().setLiked(true);
                    bean.getStarBtn().setLikeDrawableRes(R.drawable.ic_heart);
                    ((GameVideoHomeBean) getData().get(bean.getPosition())).setLike_num(((GameVideoHomeBean) getData().get(bean.getPosition())).getLike_num() + 1);
                    bean.getStarNumTv().setText(ScreenUtils.formatNumber((float) ((GameVideoHomeBean) getData().get(bean.getPosition())).getLike_num()));
                }
            }
        }
    }

    public void onRefreshShang(RefreshShangEvent event) {
        // The event's amount is added to the stored total, e.g. 120 plus 30 shows 150, and the
        // bean keeps the new total for rebinds.
        int shangNum = ((GameVideoHomeBean) getData().get(event.getPosition())).getBm_dou_num() + event.getBmdNum();
        ((GameVideoHomeBean) getData().get(event.getPosition())).setBm_dou_num(shangNum);
        shangNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatNumber((float) shangNum));
        behaviourInfos.get(String.valueOf(event.getPosition())).setIs_give_money("1");
    }

    /**
     * A position of -1 in the event means the selected page. Follow only hides the icon; unfollow
     * also sets the bean to STATUS_NO and rebinds the row so convert shows the icon again.
     */
    public void onGzEvent(GVGzEvent event, int selectedPosition) {
        if (event.isGz()) {
            if (event.getPosition() == -1) {
                followIcons.get(String.valueOf(selectedPosition)).setImageResource(R.drawable.gamevideo_home_gz_ed);
                followIcons.get(String.valueOf(selectedPosition)).setVisibility(View.GONE);
            } else {
                followIcons.get(String.valueOf(event.getPosition())).setImageResource(R.drawable.gamevideo_home_gz_ed);
                followIcons.get(String.valueOf(event.getPosition())).setVisibility(View.GONE);
            }
            // Moves the id between the two maps the same way the click callbacks do, so rebinds
            // agree with the latest follow change.
            if (unfollowedUserIds.containsKey(event.getUserId())) {
                unfollowedUserIds.remove(event.getUserId());
            }
            followedUserIds.put(event.getUserId(), "");
        } else {
            if (event.getPosition() == -1) {
                ((GameVideoHomeBean) getData().get(selectedPosition)).setIs_follow(FollowStatus.STATUS_NO);
                notifyItemChanged(selectedPosition);
                followIcons.get(String.valueOf(selectedPosition)).setImageResource(R.drawable.gamevideo_home_gz);
                followIcons.get(String.valueOf(selectedPosition)).setVisibility(View.VISIBLE);
            } else {
                ((GameVideoHomeBean) getData().get(event.getPosition())).setIs_follow(FollowStatus.STATUS_NO);
                notifyItemChanged(event.getPosition());
                followIcons.get(String.valueOf(event.getPosition())).setImageResource(R.drawable.gamevideo_home_gz);
                followIcons.get(String.valueOf(event.getPosition())).setVisibility(View.VISIBLE);
            }
            unfollowedUserIds.put(event.getUserId(), "");
            if (followedUserIds.containsKey(event.getUserId())) {
                followedUserIds.remove(event.getUserId());
            }
        }
    }

    /**
     * Does nothing if currentPos has not been bound; the seconds are stored as a decimal string.
     */
    public void setWatchAllSecond(int currentPos, long second) {
        GVUserBHInfo behaviourInfo = behaviourInfos.get(String.valueOf(currentPos));
        if (behaviourInfo != null) {
            behaviourInfo.setWatch_all_second(String.valueOf(second));
        }
    }

    /**
     * Marks is_complaint "1" only when the reported position has a behaviour info.
     */
    public void onReport(ReportEvent event) {
        GVUserBHInfo behaviourInfo = behaviourInfos.get(String.valueOf(event.getPosition()));
        if (behaviourInfo != null) {
            behaviourInfo.setIs_complaint("1");
        }

    }

    /**
     * Posted on the default EventBus after a follow or unfollow succeeds, carrying the row
     * position that onGzEvent uses.
     */
    private void postGzEvent(boolean isGz, String userId, int position) {
        GVGzEvent event = new GVGzEvent();
        event.setGz(isGz);
        event.setUserId(userId);
        event.setPosition(position);
        EventBus.getDefault().post(event);
    }

    /**
     * Later binds add their behaviour infos to this object's list; earlier binds are not added
     * again.
     */
    public void setUserBehaviour(GVUserBehaviour userBehaviour) {
        this.userBehaviour = userBehaviour;
    }

    /**
     * A blank userId is ignored. When the stored date is today, the video's user becomes
     * currentUserId and goes to the presenter only if the logged-in id is not yet in the stored
     * list, and the id is then appended. On a new day the list is cleared, the choice is made, the
     * date is reset and the id is stored.
     */
    private void recordVideoUser(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            //判断时间是否是同一天
            long time = SpUtils.getLong("videoBrowseDate");
            if (TimeCheckHelper.isSameDay(time, System.currentTimeMillis())) {
                String userID = String.valueOf(UserInfoManager.getInstance().userId);
                // The list holds logged-in user ids as strings, under "VideoUserList" with
                // "ListSize" and "userId" as its keys.
                List<String> userList = SpUtils.getStringList("VideoUserList", "ListSize", "userId");
                boolean isBrowsed = false;
                for (int i = 0; i < userList.size(); i++) {
                    if (TextUtils.equals(userID, userList.get(i))) {
                        isBrowsed = true;
                        break;
                    }
                }

                if (!isBrowsed) {
                    currentUserId = userId;
                    presenter.setStrategyGive(userId);

                    userID = String.valueOf(UserInfoManager.getInstance().userId);
                    // The list is read again before appending, and the whole list is written back
                    // with the same three keys.
                    userList = SpUtils.getStringList("VideoUserList", "ListSize", "userId");
                    userList.add(userID);
                    SpUtils.instance.putStringList("VideoUserList", "ListSize", "userId", userList);
                }
            } else {
                //清空列表
                SpUtils.remove("VideoUserList");
                currentUserId = userId;
                presenter.setStrategyGive(userId);
                String userID = String.valueOf(UserInfoManager.getInstance().userId);
                List<String> userList = SpUtils.getStringList("VideoUserList", "ListSize", "userId");
                //同时重新开始计时
                SpUtils.instance.putLong("videoBrowseDate", System.currentTimeMillis());
                userList.add(userID);
                SpUtils.instance.putStringList("VideoUserList", "ListSize", "userId", userList);
            }

        }

    }

    /**
     * Returns the result of l_2.a called with this adapter and the adapter passed in.
     */
    @NotNull
    @Override
    public j.j.a.b.a.b0.h_2 a(@NotNull r_2<?, ?> baseQuickAdapter) {
        return j.j.a.b.a.b0.l_2.a(this, baseQuickAdapter);
    }

    /**
     * Finds every child view once per holder so convert and the callbacks can reach them through
     * these fields or the static getters.
     */
    public static class MyViewHolder extends BaseViewHolder {
        public PlayTextureView textureView;
        public ImageView coverImage;
        public VideoTouchView touchView;
        public ImageView statusIcon;
        public ImageView headIcon;//用户头像
        public ImageView headFrame;//用户头像框
        public ImageView gameIcon;//游戏图标
        public TextView gameNameText;//游戏名
        public TextView describeText;//描述
        public ProgressBar progressBar;
        public GVProgressButton downloadButton;
        public TextView authorNameText;
        public LinearLayout authorTitleLayout;
        public LikeButton starButton;
        public ImageView followIcon;
        public TextView starNumText;
        public ImageView commentIcon;//评论
        public TextView commentNumText;
        public ImageView shangIcon;//打赏
        public TextView shangNumText;
        public ImageView bgImage;
        public RelativeLayout headLayout;//头像集合

        /**
         * The static getters below only return the matching field of the given holder.
         */
        public static ImageView getBgImage(MyViewHolder holder) {
            return holder.bgImage;
        }

        public static ImageView getHeadIcon(MyViewHolder holder) {
            return holder.headIcon;
        }

        public static TextView getAuthorName(MyViewHolder holder) {
            return holder.authorNameText;
        }

        public static LinearLayout getAuthorTitle(MyViewHolder holder) {
            return holder.authorTitleLayout;
        }

        public static GVProgressButton getDownloadButton(MyViewHolder holder) {
            return holder.downloadButton;
        }

        public static RelativeLayout getHeadLayout(MyViewHolder holder) {
            return holder.headLayout;
        }

        public static ImageView getCommentIcon(MyViewHolder holder) {
            return holder.commentIcon;
        }

        public static ImageView getShangIcon(MyViewHolder holder) {
            return holder.shangIcon;
        }

        public static ImageView getGameIcon(MyViewHolder holder) {
            return holder.gameIcon;
        }

        public static ImageView getHeadFrame(MyViewHolder holder) {
            return holder.headFrame;
        }

        public static TextView getStarNum(MyViewHolder holder) {
            return holder.starNumText;
        }

        public static TextView getDescribe(MyViewHolder holder) {
            return holder.describeText;
        }

        public static TextView getGameName(MyViewHolder holder) {
            return holder.gameNameText;
        }

        public static TextView getCommentNum(MyViewHolder holder) {
            return holder.commentNumText;
        }

        public static TextView getShangNum(MyViewHolder holder) {
            return holder.shangNumText;
        }

        public static LikeButton getStarButton(MyViewHolder holder) {
            return holder.starButton;
        }

        public MyViewHolder(View view) {
            super(view);
            touchView = (VideoTouchView) view.findViewById(R.id.gv_TouchView);
            textureView = (PlayTextureView) view.findViewById(R.id.gv_playTextureView);
            coverImage = (ImageView) view.findViewById(R.id.gv_iv_cover);
            statusIcon = (ImageView) view.findViewById(R.id.gv_video_status);
            headLayout = view.findViewById(R.id.gv_video_detail_head);
            headFrame = (ImageView) view.findViewById(R.id.gv_video_detail_headframe);
            headIcon = (ImageView) view.findViewById(R.id.gv_video_detail_headIcon);
            gameNameText = (TextView) view.findViewById(R.id.gv_video_detail_game_name);
            gameIcon = (ImageView) view.findViewById(R.id.gv_video_detail_game_icon);
            downloadButton = (GVProgressButton) view.findViewById(R.id.gv_video_detail_down_game);
            starButton = (LikeButton) view.findViewById(R.id.gv_video_detail_star);
            starNumText = (TextView) view.findViewById(R.id.gv_video_detail_starnum);
            commentIcon = (ImageView) view.findViewById(R.id.gv_video_detail_comment);
            commentNumText = (TextView) view.findViewById(R.id.gv_video_detail_commentnum);
            shangIcon = (ImageView) view.findViewById(R.id.gv_video_detail_shang);
            shangNumText = (TextView) view.findViewById(R.id.gv_video_detail_shangnum);
            authorNameText = (TextView) view.findViewById(R.id.gv_video_detail_author_name);
            followIcon = (ImageView) view.findViewById(R.id.gv_video_detail_author_gz);
            describeText = (TextView) view.findViewById(R.id.gv_video_detail_describe);
            authorTitleLayout = view.findViewById(R.id.gv_video_detail_author_title);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_play_progress);
            bgImage = view.findViewById(R.id.gv_video_bg);
            // MATCH_PARENT in both directions makes each item fill the list, one video page per
            // screen.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }


    }
}
