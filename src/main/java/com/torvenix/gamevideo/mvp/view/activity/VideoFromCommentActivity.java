/*
 * Shows one short video whose id comes from the launching intent. initData asks the presenter for
 * the details, and the presenter calls back into showVideoDetails, which stores the bean in
 * videoDetails, sizes the player, decides whether to start playback under the mobile-data rule,
 * and fills the author, game, like, follow and count views. Most click handlers read videoDetails,
 * so they rely on that callback having delivered a non-null bean. While the player reports
 * STATE_PLAYING, ProgressHandler polls playback progress every 100 ms, and the seek bar stops and
 * restarts that polling around a drag. EventBus subscriptions, registered in initView and removed
 * in onDestroy, keep the follow icon, comment and reward counts and the download button in step
 * with events posted from other screens.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.forum.dialog.RealAuthenticationNewDialog;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.gamevideo.bean.GVVideoDetailsBean;
import com.torvenix.gamevideo.bean.TitleInfos;
import com.torvenix.gamevideo.event.GVGzEvent;
import com.torvenix.gamevideo.event.PlayerGzEvent;
import com.torvenix.gamevideo.event.VideoDetailShangEvent;
import com.torvenix.gamevideo.event.VideoFromCommentEvent;
import com.torvenix.gamevideo.weiget.VideoTouchView;
import com.torvenix.gamevideo.weiget.dialog.WifiCheckDialog;
import com.torvenix.gamevideo.weiget.downbtn.GVProgressButton;
import com.torvenix.gamevideo.weiget.like.LikeButton;
import com.torvenix.gamevideo.weiget.like.OnLikeListener;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import app.common.SystemUtil;
import app.common.EventTracker;
import app.common.ToastUtils;
import app.util3.NetworkUtils;
import app.common.ImageLoader;
import com.torvenix.pellanix.basecommons.utils.AppInfoUtils;
import app.core.common.lib.callback.ResultCallback;
import app.util3.ConfigUtils;
import app.core.base.lib.net.DownloadSettings;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import app.info.ProgressEvent;
import com.torvenix.pellanix.module.event.DownloadStatusEvent;
import app.core.base.ui.status.EmptyStatus;
import app.core.base.ui.status.ErrorStatus;
import app.core.base.ui.status.NetworkErrorStatus;
import com.torvenix.downloader.cache.AppChecker;
import app.install.DownloadFlowHelper;
import com.torvenix.pellanix.basecommons.utils.PackageUtils;
import com.torvenix.gamevideo.callback.DataCallback;
import com.torvenix.gamevideo.constant.FollowStatus;
import core.app.video.mvp.contract.VideoDetailContract;
import core.app.video.mvp.presenter.VideoDetailPresenter;
import app.core.video.mvp.view.activity.base.BaseVideoActivity;
import app.video.util.HeaderUtils;
import com.torvenix.gamevideo.utils.GameIconLoader;
import app.video.util.TitleInfoView;
import com.torvenix.pellanix.basecommons.utils.JumpUtils;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import app.utils.ScreenUtils;
import core.app.video.utils.BasePlayerStateListener;
import app.video.util.VideoRequest;
import app.timer.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频详情
 */
@Route(path = "/gameVideo/VideoFromCommentActivity")
public class VideoFromCommentActivity extends BaseVideoActivity implements VideoDetailContract.View2 {
    /**
     * Message code used both to schedule and to cancel the polling loop. Every removeMessages call
     * depends on it matching the code that handleMessage checks.
     */
    public static final int MSG_PROGRESS_UPDATE = 1001;

    /**
     * Set only by showVideoDetails, and only when a non-null bean arrives; it stays null until
     * then. The send-comment handler, updateProgress and the reward-count subscriber check for
     * null before using it.
     */
    public GVVideoDetailsBean videoDetails;
    /**
     * Read from the "last_position" intent extra, and 0 when that extra is absent.
     */
    public long lastPosition;
    /**
     * onDestroy treats this as a start time in epoch seconds; only a value above 0 leads to a
     * play-duration report.
     */
    public long playStartTime;
    /**
     * formatBuilder is the buffer behind formatter. formatTime clears it before each format, so
     * one builder serves every call.
     */
    public StringBuilder formatBuilder;//视频播放进度相关
    public Formatter formatter;

    public VideoDetailContract.Presenter presenter;
    public LoadService loadService;
    public WifiCheckDialog wifiCheckDialog;
    /**
     * Static, so choosing to play on mobile data in the dialog carries over to later instances of
     * this activity for as long as the process lives. showVideoDetails then skips the dialog.
     */
    public static boolean wifiPlayAllowed;

    public VideoTouchView videoTouchView;
    public VideoView videoView;
    public ImageView coverImage, videoBackground;
    public ImageView playStatusIcon, headFrameImage, authorHeadIcon;
    public TextView gameNameView, authorNameView, describeView;
    public ImageView gameIcon;
    public GVProgressButton downloadButton;
    public LikeButton likeButton;
    public TextView likeCountView, commentCountView, rewardCountView;
    public ImageView commentIcon, rewardIcon, followIcon;
    public LinearLayout authorTitleLayout;
    public EditText commentEditText;
    public ImageView sendCommentButton;
    public RelativeLayout parentLayout, headLayout;
    public ImageView backButtonImage, shareButton, backButton;
    public ProgressBar loadingProgressBar;
    public SeekBar progressSeekBar;
    public TextView totalTimeView, currentTimeView;

    public double aspectRatio;

    public long playPosition = 0;

    /**
     * One handler per activity, so starting and stopping the loop by message code always acts on
     * the same queue.
     */
    public final ProgressHandler progressHandler = new ProgressHandler(this);

    /**
     * Holds the activity through a WeakReference so that a queued delayed message does not keep a
     * finished activity reachable. Each handled message refreshes the progress views and posts
     * itself again 100 ms later. This forms a loop that runs until something calls removeMessages
     * with the same code.
     */
    public static class ProgressHandler extends Handler {
        public final WeakReference<VideoFromCommentActivity> activityRef;

        public ProgressHandler(VideoFromCommentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoFromCommentActivity activity = activityRef.get();
            // Once the activity has been collected, nothing is posted again, so the loop ends on
            // its own.
            if (activity == null) return;
            if (msg.what == MSG_PROGRESS_UPDATE) {
                activity.refreshProgress();
                // Re-posts through the activity's progressHandler, which is this same handler. A
                // 100 ms delay gives about ten refreshes a second.
                activity.progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 100);
            }
        }
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy; the @Subscribe methods below receive
        // events only between these two calls.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        parentLayout = findView(R.id.rl_gv_video_parent);
        videoTouchView = findView(R.id.gv_videofmc_TouchView);
        videoView = findView(R.id.gv_videofmc_dk_player);
        coverImage = findView(R.id.gv_iv_videofmc_cover);
        videoBackground = findView(R.id.gv_video_bg);
        playStatusIcon = findView(R.id.gv_videofmc_status);
        headFrameImage = findView(R.id.gv_videofmc_detail_headframe);
        authorHeadIcon = findView(R.id.gv_videofmc_detail_headIcon);
        gameNameView = findView(R.id.gv_videofmc_detail_game_name);
        gameIcon = findView(R.id.gv_videofmc_detail_game_icon);
        downloadButton = findView(R.id.gv_videofmc_detail_down_game);
        likeButton = findView(R.id.gv_videofmc_detail_star);
        likeCountView = findView(R.id.gv_videofmc_detail_starnum);
        commentIcon = findView(R.id.gv_videofmc_detail_comment);
        commentCountView = findView(R.id.gv_videofmc_detail_commentnum);
        rewardIcon = findView(R.id.gv_videofmc_detail_shang);
        rewardCountView = findView(R.id.gv_videofmc_detail_shangnum);
        authorNameView = findView(R.id.gv_videofmc_detail_author_name);
        followIcon = findView(R.id.gv_videofmc_detail_author_gz);
        describeView = findView(R.id.gv_videofmc_detail_describe);
        authorTitleLayout = findView(R.id.gv_videofmc_detail_author_title);
        headLayout = findView(R.id.layout_head);
        sendCommentButton = findView(R.id.img_gv_videofmc_comment);
        commentEditText = findView(R.id.ed_gv_videofmc_comment);
        backButtonImage = findView(R.id.img_gv_videofmc_back);
        shareButton = findView(R.id.gv_video_share);
        backButton = findView(R.id.iv_gv_video_comment_back);
        loadingProgressBar = findView(R.id.pb_video_loading);
        progressSeekBar = findView(R.id.pb_videofmc_play_progress);
        totalTimeView = findView(R.id.total_time);
        currentTimeView = findView(R.id.curr_time);

        // The listener gets the cover, status icon and spinner views for its base class. Its own
        // override starts and stops the progress loop.
        videoView.addOnStateChangeListener(new PlayerStateListener(coverImage, playStatusIcon, loadingProgressBar));

        // Must exist before any call to formatTime, which both the seek bar callbacks and
        // refreshProgress use.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());


        /**
         * 视频底部拖动条控制事件
         */
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // refreshProgress calls setProgress, which also fires this callback. Returning
                // when the change is not from the user leaves the time label to refreshProgress.
                if (!fromUser) { // 如果不是用户手动拖动progress，则直接返回
                    return;
                }
                long duration = videoView.getDuration();
                // Maps the bar position back to milliseconds, with the multiplication done in long
                // before dividing. For example, a 120000 ms video on a bar whose max is 1000, at
                // progress 250, gives 30000 ms, shown as 00:30.
                long newPosition = duration * progress / progressSeekBar.getMax();
                if (currentTimeView != null) {
                    currentTimeView.setText(formatTime((int) newPosition));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the polling loop while the thumb is held, so refreshProgress does not move
                // the bar under the user's finger.
                progressHandler.removeMessages(MSG_PROGRESS_UPDATE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = videoView.getDuration();
                long newPosition = duration * seekBar.getProgress() / progressSeekBar.getMax();
                // The seek happens only when the user lets go. One immediate message then restarts
                // the 100 ms loop that onStartTrackingTouch cancelled.
                videoView.seekTo(newPosition);
                progressHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE);
            }
        });

    }

    @Override
    public void initData() {
        // The extras bundle is used directly and must contain "id"; that id becomes the video_id
        // request parameter.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String id = bundle.getString("id");
        lastPosition = intent.getLongExtra("last_position", 0L);

        // The presenter gets this activity as its view; the results come back through
        // showVideoDetails and onCommentSubmitted.
        presenter = new VideoDetailPresenter(this, this);
        Map<String, String> dataParm = HeaderUtils.getCommonParams(this);
        dataParm.put("video_id", id);
        dataParm.put("channelNumber", AppInfoUtils.getChannel(this));
        dataParm.put("versionNumber", String.valueOf(AppInfoUtils.getVersionCode(this)));
        // First request for the details. The retry callback below sends the same parameter map
        // again.
        presenter.getVideoDetails(dataParm);

        initListeners();


        // LoadSir wraps parentLayout. Its retry callback shows EmptyStatus while it repeats the
        // request, and showVideoDetails later switches to success or an error layout.
        loadService = LoadSir.getDefault().register(parentLayout, v -> {
            // 显示正在加载中的界面
            loadService.showCallback(EmptyStatus.class);
            presenter.getVideoDetails(dataParm);
        });
    }

    /**
     * 视频事件相关点击事件监听
     */
    @SuppressLint("CheckResult")
    private void initListeners() {
        //发送评论
        RxView.clicks(sendCommentButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EventTracker.track(VideoFromCommentActivity.this, "短视频页面", "评论");
                String content = commentEditText.getText().toString().trim();
                // Trimming first means a whitespace-only comment counts as empty and is rejected.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(VideoFromCommentActivity.this, "评论内容不能为空");
                    return;
                }
                if (videoDetails == null) {
                    ToastUtils.show(VideoFromCommentActivity.this, "视频内容为空");
                    return;
                }

                // The progress dialog opened here is closed in onCommentSubmitted, which the
                // presenter calls with the reply.
                showProgressDialog("正在发送");
                Map<String, String> params = HeaderUtils.getCommonParams(VideoFromCommentActivity.this);
                params.put("video_id", String.valueOf(videoDetails.getId()));
                params.put("content", content);
                presenter.sendComment(params);
            }
        });

        //返回
        RxView.clicks(backButtonImage).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                VideoFromCommentActivity.this.finish();
            }
        });

        RxView.clicks(backButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                VideoFromCommentActivity.this.finish();
            }
        });

        //点击游戏名称及图标
        RxView.clicks(gameIcon).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EventTracker.track(VideoFromCommentActivity.this, "短视频页面", "进游戏详情");
                // Reads videoDetails, so this handler relies on the details having loaded.
                EventTracker.track(VideoFromCommentActivity.this, "短视频页面进游戏详情", videoDetails.getApp_name());

                /*进入游戏详情*/
                JumpUtils.jump(VideoFromCommentActivity.this, videoDetails.getJump_rule(), String.valueOf(videoDetails.getApp_id()));
            }
        });

        //跳转作者主页
        RxView.clicks(headLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Tapping the author area on one's own video does nothing. The logged-in user id
                // is compared with the author id parsed as an int.
                if (UserInfoManager.getInstance().userId == Integer.parseInt(videoDetails.getVideo_user_id())) {
                    return;
                }
                Bundle jumpBundle = new Bundle();
                jumpBundle.putString("byUserId", videoDetails.getVideo_user_id());  //跳转用户id
                jumpBundle.putInt("jump_source", 300);//跳转来源
                RouterUtils.navigateWithBundle(jumpBundle, "/forum/ForumUserActivity");
                // The player is released when leaving for the profile page. On return, onResume
                // goes through resumePlayback, whose state-0 branch calls start instead of resume.
                if (videoView != null) {
                    videoView.release();
                }
            }
        });

        //点赞
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                Map<String, String> params = HeaderUtils.getCommonParams(VideoFromCommentActivity.this);
                params.put("video_id", String.valueOf(videoDetails.getId()));
                params.put("flag", "1"); //1点赞, 2 取消点赞
                // This handler passes the base class's context for the device id, while unLiked
                // passes the activity itself.
                params.put("imei", SystemUtil.Companion.getImei(context));
                presenter.like(params, new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        //点赞
                        EventTracker.track(context, "短视频页面", "点赞成功");
                        // The count is adjusted locally by one instead of being fetched again. It
                        // is written as a raw number without formatCount, so 12000 becomes "12001"
                        // rather than "1.2w".
                        videoDetails.setLike_num(videoDetails.getLike_num() + 1);
                        likeCountView.setText(String.valueOf(videoDetails.getLike_num()));
                        likeButton.setLiked(true);
                        likeButton.setLikeDrawableRes(R.drawable.ic_heart);
                    }

                    @Override
                    public void onFailure(String msg) {
                        //点赞失败
                        EventTracker.track(VideoFromCommentActivity.this, "短视频页面", "点赞失败");
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.Companion.showToast(VideoFromCommentActivity.this, "网络连接异常");
                        } else {
                            ToastUtils.Companion.showToast(VideoFromCommentActivity.this, msg);
                        }
                        // Undoes the toggle LikeButton made on tap, so the heart matches the
                        // unchanged server state.
                        likeButton.setLiked(false);
                        likeButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    }
                });
            }

            @Override
            public void unLiked(LikeButton button) {
                Map<String, String> params = HeaderUtils.getCommonParams(VideoFromCommentActivity.this);
                params.put("video_id", String.valueOf(videoDetails.getId()));
                params.put("flag", "2"); //1点赞, 2 取消点赞
                params.put("imei", SystemUtil.Companion.getImei(VideoFromCommentActivity.this));
                presenter.like(params, new DataCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        //取消点赞成功
                        EventTracker.track(VideoFromCommentActivity.this, "短视频页面", "取消点赞成功");
                        videoDetails.setLike_num(videoDetails.getLike_num() - 1);
                        likeCountView.setText(String.valueOf(videoDetails.getLike_num()));
                        likeButton.setLiked(false);
                        likeButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    }

                    @Override
                    public void onFailure(String msg) {
                        //取消点赞失败
                        EventTracker.track(VideoFromCommentActivity.this, "短视频页面", "取消点赞失败");
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.Companion.showToast(VideoFromCommentActivity.this, "网络连接异常");
                        } else {
                            ToastUtils.Companion.showToast(VideoFromCommentActivity.this, msg);
                        }
                        // Failure of an unlike restores the liked heart, mirroring the revert in
                        // liked().
                        likeButton.setLiked(true);
                        likeButton.setLikeDrawableRes(R.drawable.ic_heart);
                    }
                });
            }
        });

        //跳往评论详情
        RxView.clicks(commentIcon).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EventTracker.track(VideoFromCommentActivity.this, "短视频页面", "评论");
                // Opens the comment screen with the same extras and slide-from-bottom animation as
                // the pullUpComment path in showVideoDetails.
                Intent intent = new Intent(VideoFromCommentActivity.this, GVCommentActivity.class);
                intent.putExtra("video_id", String.valueOf(videoDetails.getId()));
                intent.putExtra("commentType", "videoFrom");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
            }
        });

        //跳转实名认证页面
        RxView.clicks(rewardIcon).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Started for result with request code 3005. onActivityResult reads the returned
                // extras and passes them on to GVShangActivity.
                Intent intent = new Intent(VideoFromCommentActivity.this, RealAuthenticationNewDialog.class);
                intent.putExtra("moduleCode", "reward_real_name_type");
                intent.putExtra("video_id", String.valueOf(videoDetails.getId()));
                // The head frame may be null, in which case an empty string is sent. For the other
                // values, String.valueOf turns a null getter result into the text "null".
                intent.putExtra("head_fragme_url", String.valueOf(videoDetails.getHead_frame() != null ? videoDetails.getHead_frame().getUrl() : ""));
                intent.putExtra("user_nick", String.valueOf(videoDetails.getVideo_user_nick()));
                intent.putExtra("head_url", String.valueOf(videoDetails.getVideo_head_url()));
                intent.putExtra("video_user_id", String.valueOf(videoDetails.getVideo_user_id()));
                intent.putExtra("shangType", "videoDetail");
                startActivityForResult(intent, 3005);
            }
        });

        //下载游戏
        RxView.clicks(downloadButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EventTracker.track(VideoFromCommentActivity.this, "短视频页面", "下载");
                EventTracker.track(VideoFromCommentActivity.this, "短视频页面下载游戏", videoDetails.getApp_name());
                // Builds the download record from the details. If the package is already on the
                // device, the status is forced to 2 before the state check.
                AppInfo appInfo = buildAppInfo(videoDetails);
                if (PackageUtils.isInstalled(VideoFromCommentActivity.this, videoDetails.getPackage_name())) {
                    appInfo.setAppstatus(2);
                }
                int status = appInfo.getState();
                // The report is sent only when getState() returns none of 0 to 4 and the app id is
                // non-empty and not "-10". For example, state 5 with app id "123" is reported, and
                // state 3 is not.
                if (status != 0 && status != 1
                        && status != 2 && status != 3 &&
                        status != 4 && !TextUtils.isEmpty(videoDetails.getApp_id())
                        && !TextUtils.equals("-10", videoDetails.getApp_id())) {
                    presenter.reportDownload(UserInfoManager.getInstance().userId, videoDetails.getId(), videoDetails.getApp_id());

                }
                // Runs whether or not a report was sent; the permission check and download flow
                // happen inside.
                handleDownload(appInfo, downloadButton);
            }
        });

        //作者关注
        RxView.clicks(followIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                EventTracker.track(VideoFromCommentActivity.this, "短视频页面", "关注");
                final String is_follow = videoDetails.getIs_follow();
                final Map<String, String> dataParm = HeaderUtils.getCommonParams(VideoFromCommentActivity.this);
                dataParm.put("by_user_id", String.valueOf(videoDetails.getVideo_user_id()));
                // is_follow is compared through the constants, so a null or unexpected value
                // simply matches neither branch and no request is sent.
                if (FollowStatus.STATUS_NO.equals(is_follow)) {
                    dataParm.put("flag", "1");
                    presenter.follow(dataParm, new DataCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            //关注成功
                            videoDetails.setIs_follow(FollowStatus.STATUS_YES);
                            // A followed author's icon is hidden with INVISIBLE, which keeps its
                            // layout space. The image is switched too, to match the state the
                            // gzEvent subscribers set.
                            followIcon.setVisibility(View.INVISIBLE);
                            followIcon.setImageResource(R.drawable.gamevideo_home_gz_ed);
                        }

                        @Override
                        public void onFailure(String msg) {
                            //关注失败
                        }
                    });
                } else if (FollowStatus.STATUS_YES.equals(is_follow)) {
                    dataParm.put("flag", "2");
                    presenter.follow(dataParm, new DataCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            //取消关注成功
                            videoDetails.setIs_follow(FollowStatus.STATUS_NO);
                            followIcon.setVisibility(View.VISIBLE);
                            followIcon.setImageResource(R.drawable.gamevideo_home_gz);
                        }

                        @Override
                        public void onFailure(String msg) {
                            //取消关注失败
                        }
                    });
                }
            }
        });

        //播放暂停
        RxView.clicks(videoView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EventTracker.track(context, "短视频页面", "暂停播放");
                if (videoView == null) return;
                // Pausing shows the play icon and hides the loading spinner. Resuming hides the
                // icon and leaves the spinner to the state listener.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playStatusIcon.setVisibility(View.VISIBLE);
                    loadingProgressBar.setVisibility(View.GONE);
                } else {
                    videoView.resume();
                    playStatusIcon.setVisibility(View.GONE);
                }
            }
        });

        //分享
        RxView.clicks(shareButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The share panel is built for this video's id and shown anchored on parentLayout.
                // Its result callback does nothing with the value.
                VideoRequest builder = new VideoRequest(context
                        , videoDetails.getId()
                        , 0
                        , "1"
                        , true);
                builder.setCallback(new ResultCallback<Integer>() {
                    @Override
                    public void onResult(Integer result) {

                    }
                });
                builder.show(parentLayout);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, so share callbacks get it before the
        // reward request code is checked.
        UMShareAPI.get(VideoFromCommentActivity.this).onActivityResult(requestCode, resultCode, data);

        // Only the 3005 request with RESULT_OK continues. The extras the called screen returned
        // are copied onto the next intent; if data is null, GVShangActivity starts with no extras.
        if (requestCode == 3005 && resultCode == RESULT_OK) {
            EventTracker.track(VideoFromCommentActivity.this, "短视频页面", "打赏");
            Intent intent = new Intent(VideoFromCommentActivity.this, GVShangActivity.class);
            if (data != null) {
                intent.putExtra("video_id", data.getStringExtra("video_id"));
                intent.putExtra("head_fragme_url", data.getStringExtra("head_fragme_url"));
                intent.putExtra("user_nick", data.getStringExtra("user_nick"));
                intent.putExtra("head_url", data.getStringExtra("head_url"));
                intent.putExtra("video_user_id", data.getStringExtra("video_user_id"));
                intent.putExtra("shangType", data.getStringExtra("shangType"));
            }
            startActivity(intent);
            overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showVideoDetails(GVVideoDetailsBean videoDetails) {
        // Shows success first, then replaces it with an error layout when the bean is null.
        // DownloadSettings.isNetworkError picks which one, and only the network-error case reveals
        // the back button.
        loadService.showSuccess();
        if (videoDetails == null) {
            if (!DownloadSettings.isNetworkError()) {
                loadService.showCallback(ErrorStatus.class);
            } else {
                loadService.showCallback(NetworkErrorStatus.class);
                backButton.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Must be stored before startPlayback, which reads the URL from this field rather than
        // from the parameter.
        this.videoDetails = videoDetails;
        /*视频*/
        adjustVideoSize(videoTouchView, Integer.parseInt(videoDetails.getWidth()), Integer.parseInt(videoDetails.getHeight()));
        ImageLoader.displayImage(this, videoDetails.getVideo_cover_img(), coverImage);
        ImageLoader.displayImage(this, videoDetails.getVideo_cover_img(), videoBackground);


        //WiFi播放判断
        if (DownloadSettings.Companion.isMobilePlayAllowed()) {
            startPlayback();
        } else if (!wifiPlayAllowed) {
            if (wifiCheckDialog != null && wifiCheckDialog.isShowing()) {
                // Returning while a dialog is already up also skips bindVideoDetails and the
                // pullUpComment step for this call.
                return;
            }
            // When offline, neither the dialog nor playback happens, but the views are still bound
            // below.
            if (!NetworkUtils.isOffline(this)) {
                wifiCheckDialog = new WifiCheckDialog(this, new WifiCheckDialog.Callback() {
                    @Override
                    public void leftClick() {
                        // Leaving the flag false means the next loaded video shows the dialog
                        // again.
                        wifiPlayAllowed = false;
                    }

                    @Override
                    public void rightClick() {
                        wifiPlayAllowed = true;
                        startPlayback();
                    }
                });
                wifiCheckDialog.show();
            }
        } else {
            startPlayback();
        }

        /*作者信息*/
        bindVideoDetails(videoDetails);//页面渲染

        // The "pullUpComment" extra opens the comment screen right after the details load, in the
        // same way as tapping the comment icon.
        boolean pullUpComment = getIntent().getExtras().getBoolean("pullUpComment", false);
        if (pullUpComment) {
            Intent intent1 = new Intent(VideoFromCommentActivity.this, GVCommentActivity.class);
            intent1.putExtra("video_id", String.valueOf(videoDetails.getId()));
            intent1.putExtra("commentType", "videoFrom");
            startActivity(intent1);
            overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        }

    }

    @Override
    public void onCommentSubmitted(GVDataObject dataObject) {
        dismissProgressDialog();
        // A null result counts as failure. Otherwise the server message is shown and the input is
        // cleared.
        if (dataObject == null) {
            ToastUtils.show(this, "发送失败");
            return;
        }
        ToastUtils.show(this, dataObject.getMsg());
        commentEditText.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.gv_activity_video_comment;
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void startPlayback() {
        if (videoView == null) return;
        // When offline, the player is released instead of started, so nothing is left half-loaded.
        if (NetworkUtils.isOffline(this)) {
            if (videoView != null) {
                videoView.release();
            }
            return;
        }
        // Without a video URL, the loading layout is still cleared to success, and nothing plays.
        if (videoDetails == null || TextUtils.isEmpty(videoDetails.getVideo_url())) {
            loadService.showSuccess();
            return;
        }
        videoView.setUrl(videoDetails.getVideo_url());
        videoView.start();
    }

    public void refreshProgress() {
        if (videoView == null) return;
        // Positions are cast to int milliseconds. For example, 30000 of 120000 ms on a bar with
        // max 1000 gives 0.25 × 1000 = 250.
        final int position = (int) videoView.getCurrentPosition();
        final int duration = (int) videoView.getDuration();
        if (progressSeekBar != null) {
            // The main progress is skipped until the player knows the duration, which avoids
            // dividing by zero before preparation.
            if (duration > 0) {
                int pos = (int) (position * 1.0f / duration * progressSeekBar.getMax());
                progressSeekBar.setProgress(pos);
            }
            int percent = videoView.getBufferedPercentage();
            // Buffered percent is scaled by 10. For example, 40% becomes 400, and 95% or more
            // fills the bar to its max.
            if (percent >= 95) {
                progressSeekBar.setSecondaryProgress(progressSeekBar.getMax());
            } else {
                progressSeekBar.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTimeView != null) {
            totalTimeView.setText(formatTime(duration));
        }
        if (currentTimeView != null) {
            currentTimeView.setText(formatTime(position));
        }
    }

    public void resumePlayback() {
        if (videoView != null && videoDetails != null) {
            // State 0 calls start, which reloads the URL set in startPlayback; any other state
            // calls resume. Nothing happens before the details have loaded.
            int playState = videoView.getCurrentPlayState();
            if (playState == 0) {
                videoView.start();
            } else {
                videoView.resume();
            }
        }
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_short_video_details_page);
    }

    @Subscribe
    public void gzEvent(GVGzEvent event) {
        // Applies the same icon rule as the follow click and playerGzEvent: hidden with the
        // followed image, or visible with the unfollowed image.
        if (event.isGz()) {
            followIcon.setVisibility(View.INVISIBLE);
            followIcon.setImageResource(R.drawable.gamevideo_home_gz_ed);
        } else {
            followIcon.setVisibility(View.VISIBLE);
            followIcon.setImageResource(R.drawable.gamevideo_home_gz);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Duration is the current epoch second minus playStartTime. For example, a start of 1000
        // and a current time of 1045 gives 45, which is reported only when above 0.
        if (playStartTime > 0) {
            //播放时长（单位秒）
            long playDuration = (System.currentTimeMillis() / 1000L) - playStartTime;
            if (playDuration > 0) {
                presenter.reportPlayDuration(videoDetails.getId(), playDuration);
            }
        }
        if (videoView != null) {
            videoView.release();
        }
        // Removing the queued message ends the polling loop, so no refresh runs against the
        // released player.
        progressHandler.removeMessages(MSG_PROGRESS_UPDATE);

    }

    @Subscribe
    public void onEvent(ProgressEvent eventMsg) {
        // The event payload is handed to updateProgress, which casts it to AppInfo.
        updateProgress(eventMsg.data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps playback tied to the activity being in the
        // foreground.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
    }

    @Subscribe
    public void playerGzEvent(PlayerGzEvent event) {
        if (event.isGz()) {
            followIcon.setVisibility(View.INVISIBLE);
            followIcon.setImageResource(R.drawable.gamevideo_home_gz_ed);
        } else {
            followIcon.setVisibility(View.VISIBLE);
            followIcon.setImageResource(R.drawable.gamevideo_home_gz);
        }
    }

    @Subscribe
    public void rceEvent(VideoFromCommentEvent event) {
        // Sets the comment count from the event through formatCount, so large numbers use the "w"
        // form.
        commentCountView.setText(formatCount(event.getCommentNum()));
    }

    /**
     * The base listener handles the cover, icon and spinner. This override only starts the
     * progress loop on STATE_PLAYING and stops it on STATE_PLAYBACK_COMPLETED, so polling
     * continues while paused and keeps showing the same values.
     */
    public class PlayerStateListener extends BasePlayerStateListener {

        public PlayerStateListener(ImageView coverImage, ImageView playStatusIcon, ProgressBar loadingProgressBar) {
            super(coverImage, playStatusIcon, loadingProgressBar);
        }

        @Override
        public void onPlayStateChanged(int playState) {
            super.onPlayStateChanged(playState);
            switch (playState) {
                case BaseVideoView.STATE_PLAYING:
                    progressHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE);
                    break;
                case BaseVideoView.STATE_PAUSED:
                    break;
                case BaseVideoView.STATE_ERROR:
                case BaseVideoView.STATE_IDLE:
                case BaseVideoView.STATE_PREPARING:
                case BaseVideoView.STATE_PREPARED:
                case BaseVideoView.STATE_BUFFERING:
                case BaseVideoView.STATE_BUFFERED:
                    break;
                case BaseVideoView.STATE_PLAYBACK_COMPLETED:
                    progressHandler.removeMessages(MSG_PROGRESS_UPDATE);
                    break;
            }
        }
    }


    /**
     * 更新下载状态
     *
     * @param appInfo
     */
    public void updateProgress(Object appInfo) {
        AppInfo appInfo1 = (AppInfo) appInfo;
        // Ignores events that arrive before the details exist and events for apps that AppChecker
        // does not know.
        if (videoDetails != null && AppChecker.exists(appInfo1.getAppid())) {
            // Events that arrive before the details load, or after the load failed, are skipped
            // by the check above.
            long appId = ConfigUtils.parseLong(videoDetails.getApp_id(), -10L);
            if (appInfo1.getAppid() == appId) {
                downloadButton.updateProgress(appInfo1.getProgress());
                downloadButton.updateStatus(appInfo1);
            }
        }
    }

    /**
     * Fills the static parts of the page. The counts go through formatCount, and the "at" intent
     * extra adds an "@" before the author's nickname.
     */
    private void bindVideoDetails(GVVideoDetailsBean videoDetails) {
        likeCountView.setText(formatCount(videoDetails.getLike_num()));
        commentCountView.setText(formatCount(videoDetails.getComment_num()));
        rewardCountView.setText(formatCount(videoDetails.getBm_dou_num()));
        gameNameView.setText(videoDetails.getApp_name());
        if (getIntent().getExtras().getBoolean("at", false)) {
            authorNameView.setText("@" + videoDetails.getVideo_user_nick());
        } else {
            authorNameView.setText(videoDetails.getVideo_user_nick());
        }
        describeView.setText(videoDetails.getTitle());

        GameIconLoader.loadIcon(this, gameIcon, videoDetails.getApp_icon(), R.drawable.default_icon);//游戏图标
        ImageLoader.displayHeadImage(this, videoDetails.getVideo_head_url(), authorHeadIcon, -1);//头像
        //头像框
        String headFrameUrl = videoDetails.getHead_frame() == null ? "" : videoDetails.getHead_frame().getUrl();
        if (TextUtils.isEmpty(headFrameUrl)) {
            headFrameImage.setVisibility(View.INVISIBLE);
        } else {
            NetworkUtils.Companion.loadImage(this, headFrameUrl, 0,
                    R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, headFrameImage);
        }
        //称号
        if (videoDetails.getTitle_infos() != null && videoDetails.getTitle_infos().size() != 0) {
            List<TitleInfos> infosList = new ArrayList<>();
            for (int i = 0; i < videoDetails.getTitle_infos().size(); i++) {
                GVVideoDetailsBean.TitleInfosBean videoTitleInfos = videoDetails.getTitle_infos().get(i);
                TitleInfos titleInfosBean = new TitleInfos(videoTitleInfos.getUrl(), videoTitleInfos.getHeight(), videoTitleInfos.getWeight());
                infosList.add(titleInfosBean);
            }
            new TitleInfoView(VideoFromCommentActivity.this, authorTitleLayout, infosList);
        }

        //关注状态
        if(videoDetails.getVideo_user_id().equals(String.valueOf(UserInfoManager.getInstance().userId))){
            followIcon.setVisibility(View.INVISIBLE);
        }else{
            if (videoDetails.getIs_follow().equals(FollowStatus.STATUS_YES)) {
                followIcon.setVisibility(View.INVISIBLE);
                followIcon.setImageResource(R.drawable.gamevideo_home_gz_ed);
            } else {
                followIcon.setVisibility(View.VISIBLE);
                followIcon.setImageResource(R.drawable.gamevideo_home_gz);
            }
        }

        // The like state is compared against FollowStatus.STATUS_YES, the same constant used for
        // following.
        if (videoDetails.getIs_praise().equals(FollowStatus.STATUS_YES)) {
            likeButton.setLiked(true);
            likeButton.setLikeDrawableRes(R.drawable.ic_heart);
        } else {
            likeButton.setLiked(false);
            likeButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
        }

    }


    @Subscribe
    public void rceEvent(VideoDetailShangEvent event) {
        // The event amount is added to the stored count so later events build on it. For example,
        // 9990 plus 20 is stored as 10010 and shown as "1.0w".
        if (videoDetails == null) return;
        int bm_dou_num = videoDetails.getBm_dou_num();
        videoDetails.setBm_dou_num(bm_dou_num + event.getBmdNum());
        rewardCountView.setText(formatCount(bm_dou_num + event.getBmdNum()));
    }

    /**
     * 视频播放进度调
     *
     * @return 00:00
     */
    public String formatTime(int timeMs) {
        // For example, 3725000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown as
        // "1:02:05"; 65000 ms shows as "01:05". The shared builder is cleared first, and toString
        // copies the text before the next reuse.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public String formatCount(float likeCount) {
        // Values below 10000 are truncated to whole numbers. Larger values are divided by 10000
        // and shown to one decimal with "w": 12345 becomes "1.2w". The default locale sets the
        // decimal mark.
        if (likeCount < 10000.0f) {
            return String.valueOf((int) likeCount);
        }
        double n = likeCount / 10000.0f;
        return String.format("%.1f", n) + "w";
    }

    private AppInfo buildAppInfo(GVVideoDetailsBean videoDetails) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadUrl(videoDetails.getDownload_url());
        downloadInfo.setAppName(videoDetails.getApp_name());
        downloadInfo.setIcon(videoDetails.getApp_icon());
        // The app id string is parsed with Long.parseLong, and the sign field is always set to
        // "0".
        downloadInfo.setAppId(Long.parseLong(videoDetails.getApp_id()));
        downloadInfo.setPackageName(videoDetails.getPackage_name());
        downloadInfo.setVersionCode(videoDetails.getVersion_code());
        downloadInfo.setSign("0");
        return DownloadFlowHelper.toAppInfo(downloadInfo);
    }

    /**
     * 按视频比例与屏幕比例缩放播放区域
     */
    private void adjustVideoSize(VideoTouchView view, int width, int height) {
        // For a 1080×1920 screen (ratio 0.5625), a 1920×1080 video (ratio 1.78) fills the width:
        // 1080 wide, 1080/1.78 = 607 high. A 720×1440 video (ratio 0.5) fills the height instead,
        // and that height includes the status bar because the window is translucent. With a 60 px
        // status bar, that gives 1980 high and 990 wide. The screen ratio used for the choice
        // leaves the status bar out.
        float videoRatio = width * 1.0f / height;
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight() + DensityUtils.getStatusBarHeight((Context) this);
        float screenRatio = ScreenUtils.getScreenWidth() * 1.0f / ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (videoRatio >= screenRatio) {
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth / videoRatio);
        } else {
            layoutParams.height = screenHeight;
            layoutParams.width = (int) (screenHeight * videoRatio);
        }
        view.setLayoutParams(layoutParams);
    }

    public void handleDownload(AppInfo appInfo, GVProgressButton progressButton) {

        // Without write-storage permission, a settings dialog with request code 125 is shown and
        // nothing downloads.
        if (!EasyPermissions.hasPermissions(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            new AppSettingsDialog.Builder((Activity) context)
                    .setTitle(context.getString(R.string.permission_requirements))
                    .setRationale(context.getString(R.string.permission_requirements_hint))
                    .setPositiveButton(context.getString(R.string.setting))
                    .setNegativeButton(context.getString(R.string.no))
                    .setRequestCode(125)
                    .build()
                    .show();
        } else {
            // A record marked as installed whose package is no longer on the device is reset to 0
            // and posted as a DownloadStatusEvent, and the method returns without downloading.
            if (appInfo.getAppstatus() == 2 && !PackageUtils.isInstalled(context, appInfo.getApppackagename())) {
                ToastUtils.show(context, "发现您已经卸载该应用，请重新安装");
                appInfo.setAppstatus(0);
                EventBus.getDefault().post(new DownloadStatusEvent(appInfo));
                return;
            }

            //下载
            DownloadFlowHelper.checkAndStartDownload(context, appInfo, progressButton);
        }
    }

}
