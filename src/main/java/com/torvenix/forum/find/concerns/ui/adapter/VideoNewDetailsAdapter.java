/*
 * Binds each GameVideoHomeBean to a full-screen page that shows the cover, author, game download
 * button, like, comment, reward and follow controls, and wires each control to the presenter, the
 * host view or another activity. While convert runs, it stores views and behaviour records in
 * shared maps keyed by the item position as a string. Event handlers such as onCommentRefreshed,
 * onStarRefreshed, onRewardRefreshed and onFollowEvent later look those entries up to change
 * counts and icons without a rebind. A GVUserBHInfo record for each video collects flags such as
 * like, follow, comment, share and watch seconds, and it joins the userBehaviour list only if
 * setUserBehaviour was called before binding. Download buttons are registered under the parsed app
 * id, so updateDownloadProgress can push progress and status to them.
 */
package com.torvenix.forum.find.concerns.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.common.DeviceUtils;
import app.common.EventTracker;
import app.util3.NetworkUtils;
import com.torvenix.pellanix.basecommons.utils.SpUtils;
import app.common.ToastUtils;
import com.torvenix.pellanix.data.listener.DownloadStatusListener;
import app.util3.ConfigUtils;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.module.event.DownloadStatusEvent;
import com.torvenix.pellanix.module.utils.AppCheckUtils;
import com.torvenix.pellanix.module.utils.DisplayUtils;
import com.torvenix.pellanix.module.utils.TimeCheckHelper;
import com.torvenix.downframework.data.entity.AppInfo;
import app.download2.DownloadManager;
import com.torvenix.pellanix.basecommons.utils.PackageUtils;
import com.torvenix.forum.find.video.contract.VideoDetailsContract;
import com.torvenix.forum.find.video.view.VideoDetailsView;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;
import com.torvenix.gamevideo.bean.GVUserBHInfo;
import com.torvenix.gamevideo.bean.GVUserBehaviour;
import com.torvenix.gamevideo.bean.GVVidStarViewBean;
import com.torvenix.gamevideo.bean.GameVideoHomeBean;
import com.torvenix.gamevideo.callback.DataCallback;
import com.torvenix.gamevideo.constant.FollowStatus;
import com.torvenix.gamevideo.event.GVGzEvent;
import com.torvenix.gamevideo.event.RefreshCommentEvent;
import com.torvenix.gamevideo.event.RefreshShangEvent;
import com.torvenix.gamevideo.event.RefreshStarEvent;
import com.torvenix.gamevideo.event.RefreshVidStarEvent;
import com.torvenix.gamevideo.event.ReportEvent;
import com.torvenix.gamevideo.mvp.view.activity.GVCommentActivity;
import app.timer.DensityUtils;
import com.torvenix.gamevideo.utils.GameIconLoader;
import app.video.util.HeaderUtils;
import com.torvenix.pellanix.basecommons.utils.JumpUtils;
import app.utils.ScreenUtils;
import app.video.util.TitleInfoView;
import com.torvenix.gamevideo.weiget.VideoTouchView;
import com.torvenix.gamevideo.weiget.dialog.GVInterestDialog;
import com.torvenix.gamevideo.weiget.downbtn.GVProgressButton;
import com.torvenix.gamevideo.weiget.like.LikeButton;
import com.torvenix.gamevideo.weiget.like.OnLikeListener;

import j.j.a.b.a.b0.m_2;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 新版游戏视频播放界面
 */
public class VideoNewDetailsAdapter extends BaseQuickAdapter<GameVideoHomeBean, VideoNewDetailsAdapter.MyViewHolder> implements m_2 {

    /**
     * Maps each parsed app id (-10 when the id cannot be parsed) to the download status listener
     * that updateDownloadProgress sends progress and status to. Bind fills it with the holder's
     * GVProgressButton.
     */
    public ConcurrentHashMap<Long, DownloadStatusListener> appStatusHandlers = new ConcurrentHashMap();
    /**
     * Like the other view maps below, it is keyed by the adapter position as a string. Each bind
     * overwrites the entry for its position, so a lookup returns the view last bound there. A
     * position that was never bound has no entry.
     */
    public ConcurrentHashMap<String, TextView> commentNumViews = new ConcurrentHashMap();//评论数量
    public ConcurrentHashMap<String, TextView> bmDouNumViews = new ConcurrentHashMap();//赏数量
    /**
     * Position-string keys to the behaviour record of the video last bound there.
     * recordTotalSecond, recordWatchSecond, clearInterest, onReported and markShared skip a
     * missing entry. onCommentRefreshed and onRewardRefreshed read the entry without checking it.
     */
    public ConcurrentHashMap<String, GVUserBHInfo> behaviourInfos = new ConcurrentHashMap();//用户行为
    /**
     * Used as a set: only the keys matter, and every value is an empty string. onFollowEvent moves
     * a user id between this map and unfollowedUserIds. Convert hides the follow button for any
     * author listed here, so other videos by a newly followed author show the followed state when
     * they bind.
     */
    public ConcurrentHashMap<String, String> followedUserIds = new ConcurrentHashMap<>();  //关注的用户id
    public ConcurrentHashMap<String, String> unfollowedUserIds = new ConcurrentHashMap<>();  //未关注的用户id
    public ConcurrentHashMap<String, TextView> likeNumViews = new ConcurrentHashMap<>();  //点赞数据
    /**
     * onStarRefreshed reads this map to flip the heart of a row without rebinding it.
     */
    public ConcurrentHashMap<String, LikeButton> starButtons = new ConcurrentHashMap<>();  //点赞数据
    /**
     * onFollowEvent reads this map to swap the icon and visibility of a row's follow button.
     */
    public ConcurrentHashMap<String, ImageView> followButtons = new ConcurrentHashMap<>();  //关注按钮
    /**
     * Holds at most one entry per holder, because bind removes the older bean for the same like
     * button before adding a new one. onVidStarRefreshed walks this list to update every bound row
     * that shows a given video id.
     */
    public List<GVVidStarViewBean> starViewBeans = new ArrayList<>();
    /**
     * The game-icon click, startDownload and the settings dialog cast this context to Activity.
     */
    public Context context;
    /**
     * Supplies the activity used to open the comment screen, and the shared video view that single
     * taps pause and resume.
     */
    public VideoDetailsView viewHost;
    public VideoDetailsContract.Presenter presenter;
    /**
     * One listener is shared by every row's seek bar and is attached again on each bind.
     */
    public SeekBar.OnSeekBarChangeListener seekListener;
    /**
     * If it is null when a row binds, that row gets a standalone record that is never added to any
     * list.
     */
    public GVUserBehaviour userBehaviour;  //用户行为
    public String videoUserId;

    public String getVideoUserId() {
        return videoUserId;
    }

    /**
     * Keeps the context, host, presenter and seek listener for the click and gesture handlers that
     * convert installs on each row.
     */
    public VideoNewDetailsAdapter(Context context, List<GameVideoHomeBean> data, VideoDetailsView viewHost,
                                  VideoDetailsContract.Presenter presenter, SeekBar.OnSeekBarChangeListener seekListener) {
        super(R.layout.gv_item_new_video_details, data);
        this.context = context;
        this.viewHost = viewHost;
        this.presenter = presenter;
        this.seekListener = seekListener;
    }

    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void convert(MyViewHolder holder, GameVideoHomeBean data) {
        // The position comes from indexOf, which compares with equals and returns the first match,
        // so two equal beans share one position. The position-keyed maps, the star bean and the
        // extras sent to other screens all use this value.
        int pos = getData().indexOf(data);
        // The record already in the shared behaviour list for this video id is reused. Otherwise a
        // fresh record is made and added to the list. The map entry at this position always
        // points at that record.
        GVUserBHInfo existingInfo = findBehaviourInfo(String.valueOf(data.getId()));
        GVUserBHInfo userBHInfo = existingInfo != null ? existingInfo : new GVUserBHInfo();
        userBHInfo.setVideo_id(String.valueOf(data.getId()));
        if (userBehaviour != null && null != userBehaviour.getList()) {
            // isExist stays true only when no record in the list has this video id, and only then
            // is the record appended. A reused record always matches, so nothing is added twice.
            boolean isExist = true;
            for (int i = 0; i < userBehaviour.getList().size(); i++) {
                if (userBHInfo.getVideo_id().equals(userBehaviour.getList().get(i).getVideo_id())) {
                    isExist = false;
                }
            }
            if (isExist) {
                userBehaviour.getList().add(userBHInfo);
            }
        }
        // Total watch seconds start at the bean's duration, and recordTotalSecond can overwrite
        // them later.
        userBHInfo.setWatch_all_second(String.valueOf(data.getDuration()));
        // Rebinding the same video keeps its record, so counters set on it are carried over.
        behaviourInfos.put(String.valueOf(pos), userBHInfo);
        //加载封面图
        GameIconLoader.loadImage(context, holder.coverImage, data.getVideo_cover_img());


        // The same cover URL also goes into the background view videoBg through Glide, with colour
        // resources set on the request options.
        Glide.with(context)
                .load(data.getVideo_cover_img())
                .apply(new RequestOptions().e(R.color.__picker_pager_bg)
                        .b(R.color.__picker_pager_bg))
                .into(holder.videoBg);

        //加载头像
        Glide.with(context).load(data.getVideo_head_url()).into(holder.headIcon);

        // The game icon falls back to default_icon when its URL cannot be shown.
        GameIconLoader.loadImageWithDefault(context, holder.gameIcon, data.getApp_icon(), R.drawable.default_icon);
        // With no frame URL the frame becomes INVISIBLE rather than GONE, so it keeps its layout
        // space and the avatar does not move.
        if (data.getHead_frame() != null && !TextUtils.isEmpty(data.getHead_frame().getUrl())) {
            holder.headFrame.setVisibility(View.VISIBLE);

            NetworkUtils.Companion.loadImage(context, data.getHead_frame().getUrl(), 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, holder.headFrame);
        } else {
            holder.headFrame.setVisibility(View.INVISIBLE);
        }
        // Progress is reset on each bind so that a recycled holder does not show the played or
        // buffered progress of the previous video.
        holder.progressBar.setSecondaryProgress(0);
        holder.progressBar.setProgress(0);
        holder.progressBar.setOnSeekBarChangeListener(seekListener);

        //点赞数量
        holder.starNum.setText(ScreenUtils.formatNum(data.getLike_num()));
        likeNumViews.put(String.valueOf(pos), holder.starNum);
        holder.describeText.setText(data.getTitle());
        holder.gameName.setText(data.getApp_name());
        holder.commentNum.setText(ScreenUtils.formatNum(data.getComment_num()));
        commentNumViews.put(String.valueOf(pos), holder.commentNum);
        holder.shangNum.setText(ScreenUtils.formatNum(data.getBm_dou_num()));
        bmDouNumViews.put(String.valueOf(pos), holder.shangNum);
        // A star view bean is added on every bind, replacing any bean for the same holder. One
        // video id can still have several entries, and onVidStarRefreshed updates every entry
        // that matches.
        for (int i = starViewBeans.size() - 1; i >= 0; i--) {
            if (starViewBeans.get(i).getStarBtn() == holder.starButton) {
                starViewBeans.remove(i);
            }
        }
        GVVidStarViewBean viewBean = new GVVidStarViewBean();
        viewBean.setVideoId(String.valueOf(data.getId()));
        viewBean.setPosition(pos);
        viewBean.setStarBtn(holder.starButton);
        viewBean.setStarNumTv(holder.starNum);
        starViewBeans.add(viewBean);
        // The name is set again below, once the title badges decide its length limit.
        holder.authorName.setText("@" + data.getVideo_user_nick());
        // The button is hidden when the bean says the author is followed, or when onFollowEvent
        // has put the author in followedUserIds. The followed icon is set even though the button
        // is hidden.
        if (data.getIs_follow().equals(FollowStatus.YES) || followedUserIds.keySet().contains(data.getVideo_user_id())) {
            holder.followButton.setVisibility(View.GONE);
            holder.followButton.setImageResource(R.drawable.gamevideo_home_gz_ed);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.followButton.setImageResource(R.drawable.gamevideo_home_gz);
        }
        followButtons.put(String.valueOf(pos), holder.followButton);
        // The viewer's own videos never show a follow button, whatever the follow status says.
        if (data.getVideo_user_id().equals(String.valueOf(UserInfoManager.getInstance().userId))) {
            holder.followButton.setVisibility(View.GONE);
        }
        starButtons.put(String.valueOf(pos), holder.starButton);
        // Only is_praise equal to FollowStatus.YES counts as liked. Any other value shows the
        // empty heart.
        if (data.getIs_praise().equals(FollowStatus.YES)) {
            holder.starButton.setLiked(true);
            holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
        } else {
            holder.starButton.setLiked(false);
            holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
        }

        // With title badges the name is shortened to leave room. A name longer than 9 characters
        // keeps its first 8 plus "...", so an 11-character name becomes 8 characters followed by
        // "...". A name of exactly 9 characters is kept whole. TitleInfoView then builds the
        // badges into authorTitleLayout.
        if (null != data.getTitle_infos() && data.getTitle_infos().size() > 0) {
            String nickname = data.getVideo_user_nick();
            if (nickname.length() > 9) {
                nickname = nickname.substring(0, 8) + "...";
            }
            holder.authorTitleLayout.setVisibility(View.VISIBLE);
            holder.authorName.setMaxEms(9);
            holder.authorName.setText("@" + nickname);
            new TitleInfoView("", context, data.getTitle_infos(), holder.authorTitleLayout);
        } else {
            // Without badges, the full nickname is limited to one line and 250 dp of width
            // instead.
            holder.authorName.setMaxLines(1);
            holder.authorName.setMaxWidth(DisplayUtils.dp2px(250));
            holder.authorName.setText("@" + data.getVideo_user_nick());
            holder.authorTitleLayout.setVisibility(View.GONE);
        }
        // The stored "reward_switch" flag shows or hides the reward button and its count together.
        if (SpUtils.getBoolean("reward_switch")) {
            holder.shangButton.setVisibility(View.VISIBLE);
            holder.shangNum.setVisibility(View.VISIBLE);
        } else {
            holder.shangButton.setVisibility(View.GONE);
            holder.shangNum.setVisibility(View.GONE);
        }
        // An app id that cannot be parsed becomes -10. The same value is used as the key in
        // appStatusHandlers, so every such item shares that key.
        long appId = ConfigUtils.parseLong(data.getApp_id(), -10);
        DownloadInfo info = new DownloadInfo();
        info.setDownloadUrl(data.getDownload_url());
        info.setAppName(data.getApp_name());
        info.setIcon(data.getApp_icon());
        info.setAppId(appId);
        info.setPackageName(data.getPackage_name());
        info.setVersionCode(data.getVersion_code());
        // The download info for the button state is built the same way as toAppInfo. In both, an
        // unparsable id becomes -10.
        info.setSign("0");

        // The download manager's current record for this app sets the button's starting state.
        AppInfo appInfo = DownloadManager.getAppInfo(info);
        DownloadStatusListener handler = null;
        if (appStatusHandlers.contains(appId)) {
            handler = appStatusHandlers.get(appId);
        } else {
            handler = holder.downloadButton;
            appStatusHandlers.put(appId, handler);
        }
        // An installed package forces status 2, the same status that startDownload treats as
        // installed.
        if (PackageUtils.isInstalled(context, data.getPackage_name())) {
            appInfo.setAppstatus(2);
        }
        handler.updateStatus(appInfo);

        // Clicks are throttled to the first one in each 2-second window, so repeated taps open one
        // profile. Tapping the header on one's own video does nothing. Otherwise the profile
        // screen gets the author id, the position and a jump_source of 300, and then this row's
        // player view is released.
        RxView.clicks(holder.headLayout)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (UserInfoManager.getInstance().userId == Integer.parseInt(data.getVideo_user_id()))
                        return;
                    Intent intent = new Intent(context, ForumUserActivity.class);
                    intent.putExtra("byUserId", data.getVideo_user_id());
                    intent.putExtra("position", pos);
                    intent.putExtra("jump_source", 300);

                    context.startActivity(intent);
                    if (null != holder.playerView) {
                        holder.playerView.release();
                    }
                });
        RxView.clicks(holder.gameIcon)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    EventTracker.onEvent(context, "短视频页面", "进游戏详情");
                    EventTracker.onEvent(context, "短视频页面进游戏详情", data.getApp_name());
                    // is_game_info is set on the record before the jump, which passes the jump
                    // rule, the app id, the position and the video id.
                    userBHInfo.setIs_game_info("1");
                    JumpUtils.jumpToGameDetail((Activity) context, data.getJump_rule(), data.getApp_id(), String.valueOf(pos), String.valueOf(data.getId()));
                });
        //GZ
        RxView.clicks(holder.followButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> onFollowClick(data, userBHInfo, holder, pos, aVoid));
        // Both callbacks call presenter.like, with flag 1 to like and flag 2 to unlike. On success
        // the bean's count and is_praise change, and so does the record's is_like. On failure a
        // toast shows the server message, or a network error text when the message is empty, and
        // the button returns to its previous look.
        holder.starButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                Map<String, String> param = HeaderUtils.getPublicParams(context);
                param.put("video_id", String.valueOf(data.getId()));
                param.put("flag", "1");
                param.put("imei", DeviceUtils.Companion.getImei(context));
                presenter.like(param, new DataCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        EventTracker.onEvent(context, "短视频页面", "点赞成功");
                        userBHInfo.setIs_like("1");// 点赞操作
                        // The count changes only after the server confirms. For example, 41 likes
                        // become 42 and the label is formatted again.
                        data.setLike_num(data.getLike_num() + 1);
                        holder.starNum.setText(ScreenUtils.formatNum(data.getLike_num()));
                        holder.starButton.setLiked(true);
                        holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
                        data.setIs_praise("1");
                    }

                    @Override
                    public void onFailure(String msg) {
                        EventTracker.onEvent(context, "短视频页面", "点赞失败");
                        if (TextUtils.isEmpty(msg))
                            ToastUtils.Companion.show(context, "网络连接异常");
                        else
                            ToastUtils.Companion.show(context, msg);
                        // The button already changed its look when it was pressed, so a failure
                        // sets it back to unliked.
                        holder.starButton.setLiked(false);
                        holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    }
                });
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Map<String, String> param = HeaderUtils.getPublicParams(context);
                param.put("video_id", String.valueOf(data.getId()));
                param.put("flag", "2");
                param.put("imei", DeviceUtils.Companion.getImei(context));
                presenter.like(param, new DataCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        EventTracker.onEvent(context, "短视频页面", "取消点赞成功");
                        userBHInfo.setIs_like("0");// 点赞操作
                        // For example, 42 likes become 41 when the server confirms the unlike.
                        data.setLike_num(data.getLike_num() - 1);
                        holder.starNum.setText(ScreenUtils.formatNum(data.getLike_num()));
                        holder.starButton.setLiked(false);
                        holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                        data.setIs_praise("0");
                    }

                    @Override
                    public void onFailure(String msg) {
                        EventTracker.onEvent(context, "短视频页面", "取消点赞失败");
                        if (TextUtils.isEmpty(msg))
                            ToastUtils.Companion.show(context, "网络连接异常");
                        else
                            ToastUtils.Companion.show(context, msg);
                        // A failed unlike puts the button back into the liked state.
                        holder.starButton.setLiked(true);
                        holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
                    }
                });
            }
        });
        RxView.clicks(holder.commentButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {

                    EventTracker.onEvent(context, "短视频页面", "评论");
                    // The comment screen is started from the host's activity rather than from
                    // context. It gets the video id, the position and "videoHome" as its type, and
                    // it slides in from the bottom.
                    Activity parent = viewHost.getActivity();
                    Intent intent = new Intent(context, GVCommentActivity.class);
                    intent.putExtra("video_id", String.valueOf(data.getId()));
                    intent.putExtra("position", String.valueOf(pos));
                    intent.putExtra("commentType", "videoHome");

                    parent.startActivity(intent);
                    parent.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                });

        RxView.clicks(holder.downloadButton)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    EventTracker.onEvent(context, "短视频页面", "下载");
                    EventTracker.onEvent(context, "短视频页面下载游戏", data.getApp_name());
                    // Each click builds a fresh AppInfo instead of reusing the one from bind, so
                    // it reflects the current download state.
                    AppInfo clickAppInfo = toAppInfo(data);
                    if (PackageUtils.isInstalled(context, data.getPackage_name())) {
                        clickAppInfo.setAppstatus(2);

                    }
                    int appstatus = clickAppInfo.getState();
                    // States 0 through 4 neither report nor set a flag. State 7 only sets
                    // is_down_game. Any other state reports the download to the presenter and then
                    // sets the flag, but only when the app id is not empty and not "-10". For
                    // example, state 5 with app id "123" reports, while state 2 (installed) does
                    // neither.
                    if (appstatus != 0 && appstatus != 1 && appstatus != 2 && appstatus != 3 && appstatus != 4) {
                        if (appstatus == 7) {
                            //统计用户行为
                            userBHInfo.setIs_down_game("1");
                        } else {
                            if (!TextUtils.isEmpty(data.getApp_id()) && !TextUtils.equals("-10", data.getApp_id())) {
                                presenter.reportDownload(UserInfoManager.getInstance().userId, data.getId(), data.getApp_id());
                                //统计用户行为
                                userBHInfo.setIs_down_game("1");
                            }
                        }
                    }
                    // startDownload runs for every state, including installed ones, which it
                    // checks again there.
                    startDownload(clickAppInfo, holder.downloadButton, data);
                });
        //短视频触碰事件
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                EventTracker.onEvent(context, "短视频页面", "暂停播放");

                // Taps act on the host's shared video view, not on holder.playerView. When the
                // host has no video view, the tap is not consumed.
                if (viewHost.getVideoView() == null) {
                    return false;
                }
                // A playing video pauses, shows the play icon and hides the loading bar. Otherwise
                // the video resumes and the icon is hidden.
                if (viewHost.getVideoView().isPlaying()) {
                    viewHost.getVideoView().pause();
                    holder.statusImage.setImageResource(R.drawable.ic_gv_play);
                    holder.loadingBar.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);
                } else {
                    viewHost.getVideoView().resume();
                    holder.statusImage.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap can only like, never unlike. It simulates a click on the like
                // button, which runs that button's listener, and only when the record's is_like
                // equals FollowStatus.NO.
                if (FollowStatus.NO.equals(userBHInfo.getIs_like())) {
                    //调用点赞逻辑
                    holder.starButton.performClick();
                }
                return super.onDoubleTap(e);
            }
        });
        // The touch listener returns the detector's result, so only the events the detector
        // handles count as consumed.
        holder.playerView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // Listening here through RxView.longClicks opens the not-interested dialog, throttled to one
        // per 500 ms. Confirming passes the position so the host can remove the row.
        RxView.longClicks(holder.playerView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    EventTracker.onEvent(context, "短视频页面", "不感兴趣");

                    new GVInterestDialog(context, () -> {
                        presenter.notInterested(data.getId(), "1", pos);
                    }).show();
                });
        // Width and height arrive as strings and are parsed here before resizeCover scales the
        // touch view.
        resizeCover(holder, Integer.parseInt(data.getWidth()), Integer.parseInt(data.getHeight()));
    }

    /**
     * Searches userBehaviour's list in order for the first record whose video id equals videoId.
     * It returns null when there is no behaviour object, no list or no match.
     */
    private GVUserBHInfo findBehaviourInfo(String videoId) {
        if (userBehaviour == null || userBehaviour.getList() == null) {
            return null;
        }
        for (int i = 0; i < userBehaviour.getList().size(); i++) {
            if (videoId.equals(userBehaviour.getList().get(i).getVideo_id())) {
                return userBehaviour.getList().get(i);
            }
        }
        return null;
    }

    /**
     * Writes to the record of the video last bound at this position, and does nothing for a
     * position that has no record.
     */
    public void recordTotalSecond(int position, long second) {
        GVUserBHInfo userBHInfo = behaviourInfos.get(String.valueOf(position));
        if (null != userBHInfo) {
            userBHInfo.setWatch_all_second(String.valueOf(second));
        }
    }

    /**
     * Stores the seconds actually watched, next to the total seconds that recordTotalSecond keeps.
     */
    public void recordWatchSecond(int position, long second) {
        GVUserBHInfo userBHInfo = behaviourInfos.get(String.valueOf(position));
        if (null != userBHInfo) {
            userBHInfo.setWatch_second(String.valueOf(second));
        }
    }

    /**
     * Sets is_interest to "0" on the record at this position, if that position has a record.
     */
    public void clearInterest(int position) {
        GVUserBHInfo userBHInfo = behaviourInfos.get(String.valueOf(position));
        if (null != userBHInfo) {
            userBHInfo.setIs_interest("0");
        }
    }

    /**
     * The report event carries the position, and its record gets is_complaint set to "1".
     */
    public void onReported(ReportEvent event) {
        GVUserBHInfo userBHInfo = behaviourInfos.get(String.valueOf(event.getPosition()));
        if (null != userBHInfo) {
            userBHInfo.setIs_complaint("1");
        }
    }

    /**
     * The action depends on the bean's is_follow. FollowStatus.NO sends flag 1 with a
     * FollowCallback, FollowStatus.YES sends flag 2 with an UnfollowCallback, and any other value
     * sends nothing. The record's is_follow is set before the request returns.
     */
    public void onFollowClick(GameVideoHomeBean data, GVUserBHInfo userBHInfo, MyViewHolder holder, int pos, Object o) throws Exception {
        EventTracker.onEvent(context, "短视频页面", "关注");
        String isAttention = data.getIs_follow();
        Map<String, String> param = HeaderUtils.getPublicParams(context);
        param.put("by_user_id", String.valueOf(data.getVideo_user_id()));
        if (FollowStatus.NO.equals(isAttention)) {
            userBHInfo.setIs_follow("1");
            param.put("flag", "1");
            presenter.follow(param, new FollowCallback(this, data, holder, pos));
        } else if (FollowStatus.YES.equals(isAttention)) {
            userBHInfo.setIs_follow("0");
            param.put("flag", "2");
            presenter.follow(param, new UnfollowCallback(this, data, holder, pos));
        }
    }

    /**
     * Later rows shift down by one position, but the position-keyed maps keep their old keys until
     * those rows bind again.
     */
    public void removeItem(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Builds the download request the same way as bind and updateDownloadProgress, with sign "0",
     * and asks DownloadManager for the matching AppInfo.
     */
    private AppInfo toAppInfo(GameVideoHomeBean item) {
        DownloadInfo info = new DownloadInfo();
        info.setDownloadUrl(item.getDownload_url());
        info.setAppName(item.getApp_name());
        info.setIcon(item.getApp_icon());
        // As in bind, a non-numeric app id becomes -10.
        info.setAppId(ConfigUtils.parseLong(item.getApp_id(), -10));
        info.setPackageName(item.getPackage_name());
        info.setVersionCode(item.getVersion_code());

        info.setSign("0");

        return DownloadManager.getAppInfo(info);
    }

    private void startDownload(AppInfo info, GVProgressButton progressTextView, GameVideoHomeBean data) {
        // Downloading needs write-storage permission. If status 2 is claimed but neither
        // PackageUtils nor AppCheckUtils finds the package, the method shows a toast, sets the
        // status back to 0, posts a DownloadStatusEvent so listeners refresh, and returns without
        // downloading.
        if (EasyPermissions.hasPermissions(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) { //检测SD卡权限
            if (info.getAppstatus() == 2) {
                boolean isInstalled = AppCheckUtils.isInstalled(info.getApppackagename());
                if (!PackageUtils.isInstalled(context, info.getApppackagename()) && !isInstalled) {
                    ToastUtils.showMessage(context, "发现您已经卸载该应用，请重新安装");
                    info.setAppstatus(0);
                    DownloadStatusEvent infoEvent = new DownloadStatusEvent(info);
                    EventBus.getDefault().post(infoEvent);
                    return;
                }
            }
            // In every other case DownloadManager starts or continues the download, using the
            // row's button for feedback and the bean's jump rule.
            DownloadManager.startDownload(context, info, progressTextView, data.getJump_rule());
        } else {
            // Without the permission nothing is downloaded. An AppSettingsDialog is built from the
            // permission strings instead.
            new AppSettingsDialog.Builder((Activity) context)
                    .d(context.getString(R.string.permission_requirements))
                    .c(context.getString(R.string.permission_requirements_hint))
                    .b(context.getString(R.string.setting))
                    .a(context.getString(R.string.no))
                    .d(125)
                    .build()
                    .b();
        }
    }


    // 按视频宽高比缩放播放区域
    private void resizeCover(MyViewHolder holder, int width, int height) {
        // For example, a 1080x1920 video has a scale of 0.5625. On a 1080x2340 screen the ratio is
        // about 0.4615, so the first branch runs: the width becomes 1080 and the height becomes
        // 1080 / 0.5625 = 1920.
        float scale = width * 1.0f / height;
        int screenWidth = ScreenUtils.getScreenWidth();
        // The target height adds the status bar, but screenRatio does not include it.
        int screenHeight = ScreenUtils.getScreenHeight() + DensityUtils.getStatusBarHeight(context);
        float screenRatio = ScreenUtils.getScreenWidth() * 1.0f / ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams params = holder.touchView.getLayoutParams();
        // A video wider than the screen ratio fits the screen width. A narrower one, such as
        // 720x1600 (0.45), fits the full height, so with a target height of 2420 the width is 2420
        // * 0.45 = 1089.
        if (scale >= screenRatio) {
            params.width = screenWidth;
            params.height = (int) (params.width / scale);
        } else {
            params.height = screenHeight;
            params.width = (int) (params.height * scale);
        }
        holder.touchView.setLayoutParams(params);
    }

    /**
     * 更新进度条
     */
    public void updateDownloadProgress(long appId) {
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                // Every item whose parsed id matches is handled. Two items for the same game
                // therefore update the same handler twice.
                long appId2 = ConfigUtils.parseLong(getData().get(i).getApp_id(), -10L);
                if (appId == appId2) {
                    GameVideoHomeBean result = getData().get(i);
                    DownloadInfo info = new DownloadInfo();
                    info.setDownloadUrl(result.getDownload_url());
                    info.setAppName(result.getApp_name());
                    info.setIcon(result.getApp_icon());
                    info.setAppId(appId2);
                    info.setPackageName(result.getPackage_name());
                    info.setVersionCode(result.getVersion_code());

                    info.setSign("0");
                    AppInfo btnInfo = DownloadManager.getAppInfo(info);
                    // Only ids already registered during a bind get an update. Progress is pushed
                    // before the status.
                    if (appStatusHandlers.containsKey(appId2)) {
                        DownloadStatusListener handler = appStatusHandlers.get(appId2);
                        handler.updateProgress(btnInfo.getProgress());
                        handler.updateStatus(btnInfo);
                    }
                }
            }
        }
    }

    /**
     * Sets is_comment and shows the count carried by the event on the comment label at that
     * position.
     */
    public void onCommentRefreshed(RefreshCommentEvent event) {
        GVUserBHInfo userBHInfo = behaviourInfos.get(String.valueOf(event.getPosition()));
        userBHInfo.setIs_comment("1");
        commentNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatNum(event.getCommentNum()));
    }

    public void onStarRefreshed(RefreshStarEvent event) {
        // A star number of -1 means unliked: the heart turns off and the count drops by one, so 10
        // becomes 9. Any other value means liked and adds one. Both the bean and the label change.
        if (event.getStarNum() == -1) {
            starButtons.get(String.valueOf(event.getPosition())).setLiked(false);

            starButtons.get(String.valueOf(event.getPosition())).setUnlikeDrawableRes(R.drawable.ic_heart_off);

            getData().get(event.getPosition()).setLike_num(getData().get(event.getPosition()).getLike_num() - 1);
            likeNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatNum(getData().get(event.getPosition()).getLike_num()));
        } else {
            starButtons.get(String.valueOf(event.getPosition())).setLiked(true);

            starButtons.get(String.valueOf(event.getPosition())).setLikeDrawableRes(R.drawable.ic_heart);

            getData().get(event.getPosition()).setLike_num(getData().get(event.getPosition()).getLike_num() + 1);
            likeNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatNum(getData().get(event.getPosition()).getLike_num()));
        }
    }

    /**
     * Matches rows by video id, not by position. Each match adjusts the bean at the position
     * stored when that row was bound, then shows the new count on that row's label.
     */
    public void onVidStarRefreshed(RefreshVidStarEvent event) {
        if (event.getStarNum() == -1) {
            for (int i = 0; i < starViewBeans.size(); i++) {
                GVVidStarViewBean viewBean = starViewBeans.get(i);
                if (viewBean.getVideoId().equals(event.getVideoId())) {
                    viewBean.getStarBtn().setLiked(false);
                    viewBean.getStarBtn().setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    getData().get(viewBean.getPosition()).setLike_num(getData().get(viewBean.getPosition()).getLike_num() - 1);
                    viewBean.getStarNumTv().setText(ScreenUtils.formatNum(getData().get(viewBean.getPosition()).getLike_num()));
                }
            }

        } else {
            for (int i = 0; i < starViewBeans.size(); i++) {
                GVVidStarViewBean viewBean = starViewBeans.get(i);
                if (viewBean.getVideoId().equals(event.getVideoId())) {
                    viewBean.getStarBtn().setLiked(true);
                    viewBean.getStarBtn().setLikeDrawableRes(R.drawable.ic_heart);
                    getData().get(viewBean.getPosition()).setLike_num(getData().get(viewBean.getPosition()).getLike_num() + 1);
                    viewBean.getStarNumTv().setText(ScreenUtils.formatNum(getData().get(viewBean.getPosition()).getLike_num()));
                }
            }

        }
    }

    public void onRewardRefreshed(RefreshShangEvent event) {
        // The event amount is added to the stored count. For example, 10 plus 5 gives 15, which is
        // saved on the bean and shown. is_give_money is then set on the record.
        int rewardBMD = getData().get(event.getPosition()).getBm_dou_num() + event.getBmdNum();
        getData().get(event.getPosition()).setBm_dou_num(rewardBMD);
        bmDouNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatNum(rewardBMD));
        GVUserBHInfo userBHInfo = behaviourInfos.get(String.valueOf(event.getPosition()));
        userBHInfo.setIs_give_money("1");
    }

    /**
     * An event position of -1 means the index argument gives the row. A follow sets the followed
     * icon, hides the button and moves the user id into followedUserIds. An unfollow sets the bean
     * to FollowStatus.NO, asks for that row to be rebound, shows the button with the follow icon
     * and moves the id into unfollowedUserIds.
     */
    public void onFollowEvent(GVGzEvent event, int index) {
        if (event.isGz()) {
            if (event.getPosition() == -1) {
                followButtons.get(String.valueOf(index)).setImageResource(R.drawable.gamevideo_home_gz_ed);
                followButtons.get(String.valueOf(index)).setVisibility(View.GONE);
            } else {
                followButtons.get(String.valueOf(event.getPosition())).setImageResource(R.drawable.gamevideo_home_gz_ed);
                followButtons.get(String.valueOf(event.getPosition())).setVisibility(View.GONE);
            }
            if (unfollowedUserIds.containsKey(event.getUserId()))
                unfollowedUserIds.remove(event.getUserId());
            followedUserIds.put(event.getUserId(), "");
        } else {
            if (event.getPosition() == -1) {
                getData().get(index).setIs_follow(FollowStatus.NO);
                notifyItemChanged(index);
                followButtons.get(String.valueOf(index)).setImageResource(R.drawable.gamevideo_home_gz);
                followButtons.get(String.valueOf(index)).setVisibility(View.VISIBLE);
            } else {
                getData().get(event.getPosition()).setIs_follow(FollowStatus.NO);
                notifyItemChanged(event.getPosition());
                followButtons.get(String.valueOf(event.getPosition())).setImageResource(R.drawable.gamevideo_home_gz);
                followButtons.get(String.valueOf(event.getPosition())).setVisibility(View.VISIBLE);
            }
            unfollowedUserIds.put(event.getUserId(), "");
            if (followedUserIds.containsKey(event.getUserId()))
                followedUserIds.remove(event.getUserId());
        }

    }

    private void postFollowChange(boolean isGz, String userId, int position) {
        GVGzEvent followEvent = new GVGzEvent();
        followEvent.setGz(isGz);
        followEvent.setUserId(userId);
        followEvent.setPosition(position);
        EventBus.getDefault().post(followEvent);
    }

    /**
     * This must be called before rows bind so that their records are added to, or reused from,
     * this list.
     */
    public void setUserBehaviour(GVUserBehaviour userBehaviour) {
        this.userBehaviour = userBehaviour;
    }

    private void recordBrowse(String userId) {
        //短视频每日浏览用户
        if (!TextUtils.isEmpty(userId)) {
            Long publishDate = SpUtils.getLong("videoBrowseDate");
            boolean isSameDay = TimeCheckHelper.isSameDay(publishDate,
                    System.currentTimeMillis());
            if (isSameDay) {
                boolean isUnitUser = false;
                String unitUserId = String.valueOf(UserInfoManager.getInstance().userId);
                List<String> remoteUserId = SpUtils.getStringList("VideoUserList",
                        "ListSize",
                        "userId");
                for (int index = 0; index < remoteUserId.size(); index++) {
                    if (TextUtils.equals(unitUserId, remoteUserId.get(index))) {
                        isUnitUser = true;
                        break;
                    }
                }
                if (!isUnitUser) {
                    videoUserId = userId;
                    viewHost.setVideoUserId(userId);
                    String mUserId = String.valueOf(UserInfoManager.getInstance().userId);
                    List<String> browerUserId = SpUtils.getStringList("VideoUserList", "ListSize", "userId");
                    browerUserId.add(mUserId);
                    SpUtils.Companion.putStringList("VideoUserList",
                            "ListSize",
                            "userId",
                            browerUserId);
                }
            } else {
                SpUtils.remove("VideoUserList");
                videoUserId = userId;
                viewHost.setVideoUserId(userId);
                String mUserId = String.valueOf(UserInfoManager.getInstance().userId);
                List<String> browerUserId = SpUtils.getStringList("VideoUserList", "ListSize", "userId");
                SpUtils.Companion.putLong("videoBrowseDate", System.currentTimeMillis());
                browerUserId.add(mUserId);
                SpUtils.Companion.putStringList("VideoUserList",
                        "ListSize",
                        "userId",
                        browerUserId);
            }

        }
    }

    /**
     * Sets is_share to "1" on the record at this position, if that position has a record.
     */
    public void markShared(int pos) {
        GVUserBHInfo userBHInfo = behaviourInfos.get(String.valueOf(pos));
        if (null != userBHInfo) {
            userBHInfo.setIs_share("1");
        }
    }

    // 使用接口的默认实现
    @Override
    @NotNull
    public j.j.a.b.a.b0.h_2 a(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return j.j.a.b.a.b0.l_2.a(this, adapter);
    }


    /**
     * Looks up every view of the item layout once, and the public fields give convert direct
     * access.
     */
    public class MyViewHolder extends BaseViewHolder {
        public VideoTouchView touchView;
        public VideoView playerView;
        public ImageView coverImage;
        public ImageView statusImage;
        public RelativeLayout headLayout;
        public ImageView headFrame;
        public ImageView headIcon;
        public TextView gameName;
        public ImageView gameIcon;
        public GVProgressButton downloadButton;
        public LikeButton starButton;
        public TextView starNum;
        public ImageView commentButton;
        public TextView commentNum;
        public ImageView shangButton;
        public TextView shangNum;
        public TextView authorName;
        public ImageView followButton;
        public TextView describeText;
        public LinearLayout authorTitleLayout;
        public SeekBar progressBar;
        public ImageView videoBg;
        public ProgressBar loadingBar;
        public TextView totalTime;
        public TextView currTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            touchView = itemView.findViewById(R.id.gv_TouchView);
            playerView = itemView.findViewById(R.id.gv_video_dk_player);
            coverImage = itemView.findViewById(R.id.gv_iv_cover);
            statusImage = itemView.findViewById(R.id.gv_video_status);
            headLayout = itemView.findViewById(R.id.gv_video_detail_head);
            headFrame = itemView.findViewById(R.id.gv_video_detail_headframe);
            headIcon = itemView.findViewById(R.id.gv_video_detail_headIcon);
            gameName = itemView.findViewById(R.id.gv_video_detail_game_name);
            gameIcon = itemView.findViewById(R.id.gv_video_detail_game_icon);
            downloadButton = itemView.findViewById(R.id.gv_video_detail_down_game);
            starButton = itemView.findViewById(R.id.gv_video_detail_star);
            starNum = itemView.findViewById(R.id.gv_video_detail_starnum);
            commentButton = itemView.findViewById(R.id.gv_video_detail_comment);
            commentNum = itemView.findViewById(R.id.gv_video_detail_commentnum);
            shangButton = itemView.findViewById(R.id.gv_video_detail_shang);
            shangNum = itemView.findViewById(R.id.gv_video_detail_shangnum);
            authorName = itemView.findViewById(R.id.gv_video_detail_author_name);
            followButton = itemView.findViewById(R.id.gv_video_detail_author_gz);
            describeText = itemView.findViewById(R.id.gv_video_detail_describe);
            authorTitleLayout = itemView.findViewById(R.id.gv_video_detail_author_title);
            progressBar = itemView.findViewById(R.id.pb_play_progress);
            videoBg = itemView.findViewById(R.id.gv_video_bg);
            loadingBar = itemView.findViewById(R.id.pb_video_loading);
            totalTime = itemView.findViewById(R.id.total_time);
            currTime = itemView.findViewById(R.id.curr_time);
            // Forces each page to fill the list in both directions, replacing whatever layout
            // params the inflated item had.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


}
