/*
 * Runs the screen where a user picks a local video, uploads it through UploadVideoService, links a
 * game, writes a title and submits it for review, or keeps it as a local draft. The uploadState
 * field drives every visual change through refreshState. EventBus events (AddVideoBus,
 * VideoUploadBus, VideoUploadBean, GVSearchBus, GVImageUploadBus) and presenter callbacks
 * (onUploadInfo, onReleaseResult) move that state between idle, paused, uploading, failed and the
 * finished state 4. Drafts are VideoUploadBeanDao rows found by compressed-file path plus user id.
 * initView reads releaseMode from the intent, and initData branches on it to start fresh, restore
 * a draft or reload an audited video, so initView has to run first.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.VideoFragmentBus;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.AddVideoBus;
import com.torvenix.gamevideo.bean.GVAuditBean;
import com.torvenix.gamevideo.bean.GVImageUploadBus;
import com.torvenix.gamevideo.bean.GVSearchBus;
import com.torvenix.gamevideo.bean.ReleaseToMyBus;
import com.torvenix.gamevideo.bean.VideoUploadBean;
import com.torvenix.gamevideo.bean.VideoUploadBus;
import com.torvenix.gamevideo.db.VideoUploadBeanDao;
import com.torvenix.gamevideo.mvp.service.UploadVideoService;
import com.torvenix.gamevideo.weiget.LoadProcessImageView;
import com.torvenix.gamevideo.weiget.dialog.TipsDialog;
import com.torvenix.gamevideo.weiget.dialog.WifiCheckDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.rx.binding.view.RxClicks;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import app.common.EventTracker;
import app.common.ToastUtils;
import com.torvenix.pellanix.basecommons.utils.AppInfoUtils;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils;
import shared.core.base.config.AppUrls;
import app.core.base.lib.net.DownloadSettings;
import app.util3.ConfigUtils;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import com.torvenix.pellanix.common.utils.EncryptUtils;
import shared.core.video.db.DatabaseManager;
import shared.core.video.mvp.contract.VideoReleaseContract;
import shared.core.video.mvp.presenter.VideoReleasePresenter;
import shared.core.video.mvp.view.activity.CoverFileMapper;
import shared.core.video.mvp.view.activity.WifiContinueCallback;
import shared.core.video.mvp.view.activity.CoverFileConsumer;
import app.core.video.mvp.view.activity.base.BaseVideoActivity;
import shared.core.video.utils.VideoThumbnailUtils;
import shared.core.video.utils.OssFileManager;
import com.torvenix.pellanix.basecommons.utils.JumpUtils;
import com.torvenix.gamevideo.utils.GameIconLoader;
import shared.core.video.utils.ListPopupUtils;
import app.core.common.lib.callback.ResultCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other modules can open the screen by route string
 * instead of by class.
 */
@Route(path = "/gameVideo/VideoReleaseActivity")
public class VideoReleaseActivity extends BaseVideoActivity implements VideoReleaseContract.View {

    /**
     * Upload states shown by refreshState; the code below also uses the literal 4, with no
     * constant, for a video whose upload has fully finished.
     */
    public static final int STATE_IDLE = 0; //初始化
    public static final int STATE_PAUSED = 1;//暂停上传
    public static final int STATE_UPLOADING = 2; //上传中
    public static final int STATE_FAILED = 3; //上传失败

    /**
     * Release modes, taken from the "video_release" intent extra in initView; resetToEmpty drops
     * any mode back to RELEASE_NEW.
     */
    public static final int RELEASE_FROM_DRAFT = 1;
    public static final int RELEASE_FROM_AUDIT = 2;
    public static final int RELEASE_NEW = 0;
    /**
     * Read by nearly every click handler and event handler to decide what a tap or event means;
     * change it together with a refreshState call unless a later event is meant to redraw.
     */
    public int uploadState = STATE_IDLE;
    /**
     * Percent from 0 to 100, filled from VideoUploadBus events or from a restored draft, and drawn
     * by refreshState.
     */
    public int uploadProgress = 0;
    public int releaseMode = RELEASE_NEW;

    public LoadProcessImageView coverImageView;
    public TextView progressText;
    public TextView statusText;
    public ImageView deleteIcon;
    public LinearLayout hintLayout;

    public ImageView playIcon;
    public TextView gameNameText;
    public EditText descriptionEdit;
    public Button releaseButton;
    public CheckBox agreementCheckBox;
    public TextView agreementText;
    public TextView ruleText;
    public Button saveDraftsButton;
    public LinearLayout releaseLayout;
    /**
     * Used only by release to reject any title in which find() locates a match.
     */
    public Pattern emojiPattern = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    /**
     * Stays null until a game is picked, a draft with a non-zero game id is restored, or an audit
     * record is loaded; it is stored on the bean through ConfigUtils.parseGameId with a default of
     * 0.
     */
    public String gameId;
    /**
     * The single record for the current video: it is handed to UploadVideoService, inserted as a
     * draft row, and replaced outright by the stored row when a draft is restored.
     */
    public VideoUploadBean videoBean;
    /**
     * Use getUploadBeanDao instead of this field, since the field is filled lazily there.
     */
    public VideoUploadBeanDao uploadBeanDao;
    public String gameName;
    /**
     * Only set in audit mode, by restoreAudit; the play and release handlers check for null before
     * using it.
     */
    public GVAuditBean auditBean;
    public VideoReleaseContract.Presenter presenter;
    public TextView auditPromptText;
    public SyvimexActionBar actionBar;

    @Override
    public void initData() {

        // A fresh bean is made before branching, so every mode has a non-null videoBean and
        // restoreDraft can swap in the stored row.
        videoBean = new VideoUploadBean();
        presenter = new VideoReleasePresenter(this);

        if (releaseMode == RELEASE_FROM_DRAFT) {
            restoreDraft();
        } else if (releaseMode == RELEASE_FROM_AUDIT) {
            restoreAudit();
        } else {
            //获取上传服务器信息
            presenter.requestUploadInfo();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_release;

    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_release_game_short_video_page);

    }

    @Override
    public void initView() {


        // Registered before any click can lead to service events; onDestroy unregisters, and every
        // @Subscribe method below depends on this.
        EventBus.getDefault().register(this);
        coverImageView = (LoadProcessImageView) findView(R.id.release_img);

        progressText = (TextView) findView(R.id.tv_hint_progress);
        statusText = (TextView) findView(R.id.tv_hint_status);
        hintLayout = (LinearLayout) findView(R.id.release_hint_layout);

        playIcon = (ImageView) findView(R.id.image_play);
        deleteIcon = (ImageView) findView(R.id.release_delet);
        gameNameText = (TextView) findView(R.id.release_game_name);
        releaseButton = (Button) findView(R.id.btn_release);
        saveDraftsButton = (Button) findView(R.id.save_drafts);
        descriptionEdit = (EditText) findView(R.id.release_dec);
        auditPromptText = (TextView) findView(R.id.gv_upload_renson);

        releaseLayout = (LinearLayout) findView(R.id.release_layout);
        agreementCheckBox = (CheckBox) findView(R.id.cb_agreement);
        agreementText = (TextView) findView(R.id.share_agreement);
        ruleText = (TextView) findView(R.id.tv_rule_description);

        actionBar = (SyvimexActionBar) findView(R.id.actionBar);
        initActionBar();

        onClick();

        // Read last, but the click handlers read releaseMode only when tapped, and initData, which
        // branches on it, runs afterwards.
        releaseMode = getIntent().getIntExtra("video_release", RELEASE_NEW);
    }


    @SuppressLint("CheckResult")
    private void onClick() {
        // throttleFirst passes the first tap and drops any others within one second. Offline shows
        // a toast, Wi-Fi calls release directly, and on mobile data an idle screen gets a toast
        // while a screen holding a video asks first.
        RxClicks.clicks(releaseButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

            EventTracker.track(context, "发布短视频", "发布视频");
            if (DownloadSettings.isNetworkConnected()) {
                if (DownloadSettings.wifiState.isWifi()) {
                    release();
                } else {
                    if (uploadState == STATE_IDLE) {
                        ToastUtils.showToast(context, "抱歉，您还未添加视频，无法发布~");
                    } else {
                        // The dialog offers pausing into the draft box or continuing;
                        // WifiContinueCallback is built around this activity and handles the
                        // choice.
                        new WifiCheckDialog(context, new WifiContinueCallback(this), "当前为非wifi环境,您是否继续上传", "暂停(保存草稿箱)", "继续上传").show();
                    }
                }
            } else {
                ToastUtils.showToast(context, "抱歉，您当前处于无网状态，不能发布视频~");
            }
        });

        RxClicks.clicks(saveDraftsButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

            EventTracker.track(context, "发布短视频", "保存草稿");


            if (uploadState == STATE_IDLE) {
                ToastUtils.showToast(context, "抱歉，您还未添加视频，不能保存草稿哦~");
            } else {
                // The draft row is found by compressed path and user id; unique() yields null when
                // there is none, and saveDraft then inserts instead of updating.
                VideoUploadBean tempBean = getUploadBeanDao().queryBuilder().where(VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()), VideoUploadBeanDao.Properties.UserId.eq(Long.valueOf(UserInfoManager.getInstance().userId))).unique();
                saveDraft(tempBean);
            }
        });

        // 删除功能
        RxClicks.clicks(deleteIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            EventTracker.track(context,"发布短视频","删除视频");
            if (uploadState != STATE_IDLE && videoBean != null) {
                // Only a result of 3 acts; each confirm dialog in this class treats 3 as the
                // confirming choice.
                CommonDialogUtils.showConfirm(this, "取消上传将删除当前上传文档，是否确认删除？", (dialog, which) -> {
                    if (which == 3) {
                        VideoUploadBean tempBean = getUploadBeanDao().queryBuilder().where(VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()), VideoUploadBeanDao.Properties.UserId.eq(UserInfoManager.getInstance().userId)).unique();
                        // A finished upload removes the remote object, named by bucket plus
                        // "objectKey/objectName" (key "v" and name "a.mp4" give "v/a.mp4"), then
                        // the draft row and local files, and returns the screen to empty.
                        if (uploadState == 4) {
                            // 删除已经上传的视频
                            if (tempBean != null) {
                                OssFileManager.getInstance().deleteFile(context, tempBean.getVideoBucket(), tempBean.getVideoObjectKey() + "/" + tempBean.getVideoPathObjectKeyName());
                                getUploadBeanDao().delete(tempBean);
                            }
                            deleteLocalFiles();
                            if (releaseMode == RELEASE_FROM_DRAFT) {
                                EventBus.getDefault().post(new ReleaseToMyBus(0));
                            }
                            resetToEmpty();
                        } else {
                            // For an unfinished upload that has a draft row, the remote object is
                            // removed only when both key parts are set, and the service gets flag
                            // 2 for this path. The screen is not reset here; uploadStatus resets
                            // it when a status 0 event for this video arrives.
                            if (tempBean != null) {
                                if (!TextUtils.isEmpty(tempBean.getVideoObjectKey()) && !TextUtils.isEmpty(tempBean.getVideoPathObjectKeyName())) {
                                    OssFileManager.getInstance().deleteFile(context, tempBean.getVideoBucket(), tempBean.getVideoObjectKey() + "/" + tempBean.getVideoPathObjectKeyName());
                                }

                                sendUploadCommand(2, videoBean.getCompressPath());
                            } else {
                                // 删除压缩和截取的文件 最后设为初始状态

                                if (!TextUtils.isEmpty(videoBean.getCompressPath())) {
                                    File compressFile = new File(videoBean.getCompressPath());
                                    if (compressFile.exists()) {
                                        compressFile.delete();
                                    }
                                }
                                if (!TextUtils.isEmpty(videoBean.getTailorPath())) {
                                    File tailorFile = new File(videoBean.getTailorPath());
                                    if (tailorFile.exists()) {
                                        tailorFile.delete();
                                    }
                                }
                                if (!TextUtils.isEmpty(videoBean.getImagePath())) {
                                    File imageFile = new File(videoBean.getImagePath());
                                    if (imageFile.exists()) {
                                        imageFile.delete();
                                    }
                                }
                                resetToEmpty();
                            }
                        }
                    }
                }).show();
            }
        });
        // Audit mode plays the server copy. Otherwise playback only happens in state 4, using the
        // local compressed file if it still exists and videoHttp if not; in any other state the
        // tap does nothing.
        RxClicks.clicks(playIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

            // 跳转到视频播放
            if (releaseMode == RELEASE_FROM_AUDIT) {
                if (auditBean == null) return;
                JumpUtils.openVideo(this, String.valueOf(auditBean.getId()), "1", auditBean.getVideo_url(), auditBean.getVideo_cover_img(), coverImageView, 0, 0);
            } else {
                if (uploadState == 4) {
                    File tempFile = new File(videoBean.getCompressPath());
                    if (tempFile.exists()) {
                        JumpUtils.openVideo(this, videoBean.getIdentification(), "1", videoBean.getCompressPath(), videoBean.getImagePath(), coverImageView, videoBean.getWidth(), videoBean.getHeigh());

                    } else {
                        JumpUtils.openVideo(this, videoBean.getIdentification(), "1", videoBean.getVideoHttp(), videoBean.getImagePath(), coverImageView, videoBean.getWidth(), videoBean.getHeigh());

                    }

                }
            }


        });

        // The status label acts as a pause, resume and retry button, depending on the current
        // state.
        RxClicks.clicks(statusText).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // 上传中 暂停/继续
            if (videoBean != null) {
                switch (uploadState) {
                    case STATE_IDLE:
                        break;
                    case STATE_PAUSED:
                        // 恢复上传 继续上传
                        uploadState = STATE_UPLOADING;
                        refreshState();
                        // Resuming sends the whole bean with flag 0, the same start command used
                        // by startUpload and onUploadInfo.
                        Intent startIntent = new Intent(context, UploadVideoService.class);
                        startIntent.putExtra("videoObject", videoBean);
                        startIntent.putExtra("flag", 0);
                        startService(startIntent);
                        break;
                    case STATE_UPLOADING:
                        // refreshState is not called here, so the label keeps showing the
                        // uploading text until a status 1 event for this video redraws it.
                        uploadState = STATE_PAUSED;
                        sendUploadCommand(1, videoBean.getCompressPath());
                        break;
                    // A retry starts at once if a bucket and object key are known; otherwise it
                    // asks the presenter for fresh targets, and onUploadInfo starts the service
                    // when they arrive.
                    case STATE_FAILED:

                        uploadState = STATE_UPLOADING;
                        refreshState();
                        if (!TextUtils.isEmpty(videoBean.getVideoObjectKey()) && !TextUtils.isEmpty(videoBean.getVideoBucket())) {
                            Intent intent = new Intent(context, UploadVideoService.class);
                            intent.putExtra("videoObject", videoBean);
                            intent.putExtra("flag", 0);
                            startService(intent);

                        } else {
                            // 获取最新的视频信息
                            presenter.requestUploadInfo();
                        }

                        break;

                    case 4:
                        break;
                }
            }
        });

        // Only an empty screen opens the local video list; once a video is loaded, uploadState is
        // no longer idle and cover taps are ignored.
        RxClicks.clicks(coverImageView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // 上传视频

           EventTracker.track(context,"发布短视频","上传视频");
            // 连接到视频扫描页面 手机本地视频
            if (uploadState == STATE_IDLE)
                startActivity(new Intent(context, VideolistActivity.class));
        });


        // The picked game is applied by onResultGame when a GVSearchBus event arrives.
        RxClicks.clicks(gameNameText).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EventTracker.track(context,"发布短视频","关联游戏");
                startActivity(new Intent(context, GVGameSearchActivity.class));
            }


        });
        // Opens the agreement page through the router, passing the URL and title in a Bundle.
        RxClicks.clicks(agreementText).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("url", AppUrls.VIDEO_AGREEMENT_URL);
            bundle.putString("title", "视频协议");
            RouterUtils.navigate(bundle, "/webModule/WebViewActivity");
        });
        // Shows the rule tips in a TipsDialog styled with R.style.TipsDialog.
        RxClicks.clicks(ruleText).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> new TipsDialog(VideoReleaseActivity.this, R.style.TipsDialog).show());

    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns: agreement
     * ticked, game linked, title not empty after trimming, no pattern match, title length, video
     * present. Only then does it choose between resubmitting an audited video, submitting a
     * finished upload, or handing an unfinished one to the service.
     */
    @SuppressLint("CheckResult")
    public void release() {
        if (!agreementCheckBox.isChecked()) {
            ToastUtils.showToast(context, "抱歉，您还未阅读并同意游戏短视频上传协议哦~");
            return;
        }

        if (TextUtils.isEmpty(gameId)) {
            ToastUtils.showToast(this, "抱歉，您的视频还未添加关联游戏，无法发布~");
            return;
        }

        String description = descriptionEdit.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            ToastUtils.showToast(this, "抱歉，您的视频还未添加标题描述，无法发布~");
            return;
        }

        if (emojiPattern.matcher(description).find()) {

            ToastUtils.showToast(VideoReleaseActivity.this, "暂不支持表情发送");
            return;
        }

        // Length counts UTF-16 chars of the trimmed text: "  abcd  " trims to 4 and is rejected,
        // and "abcde" passes; anything over 40 is rejected.
        if (description.length() < 5 || description.length() > 40) {
            ToastUtils.showToast(this, "抱歉，标题描述字数不能少于5个字或者大于40个字，无法发布~");
            return;
        }

        if (uploadState == STATE_IDLE) {
            ToastUtils.showToast(this, "抱歉，您还未添加视频，无法发布~");
            return;
        }

        // An audited video is resubmitted as metadata only, with video_id set to the audit record
        // id, or 0 if the record is missing; the result comes back through onReleaseResult.
        if (releaseMode == RELEASE_FROM_AUDIT) {
            showProgressDialog("正在发布视频...");
            Map<String, Object> params = new HashMap<>();
            params.put("token", UserInfoManager.getInstance().token);
            params.put("platform_id", "1");
            params.put("statistics_no", AppInfoUtils.getStatisticsNo(context));
            params.put("app_id", gameId);
            params.put("app_name", gameName);
            params.put("title", description);
            params.put("video_id", auditBean != null ? auditBean.getId() : 0);

            presenter.submitAuditVideo(params);
        } else {
            // A finished upload is submitted right away when the cover URL is known. Without it,
            // the service gets flag 4 for the cover, and onUploadImage submits after the
            // GVImageUploadBus result.
            if (uploadState == 4) {
                // show progress
                showProgressDialog("正在发布视频...");

                if (TextUtils.isEmpty(videoBean.getImageHttp())) {
                    Intent uploadIntent = new Intent(context, UploadVideoService.class);
                    uploadIntent.putExtra("videoObject", videoBean);
                    uploadIntent.putExtra("flag", 4);
                    startService(uploadIntent);
                } else {
                    presenter.submitVideo(videoBean.getVideoHttp(), description, gameName, gameId, AppInfoUtils.getStatisticsNo(context), videoBean.getImageHttp(), videoBean.getWidth(), videoBean.getHeigh(), videoBean.getDuration());

                }
            } else {

                // Identification is the encrypted concatenation of path, duration, size and user
                // id; for example "/a.mp4", 12000, 500 and 7 are joined as "/a.mp4120005007".
                // uploadProgress, uploadStatus and saveDraft build it the same way, and events
                // only match when every copy agrees.
                String identification = EncryptUtils.encrypt(videoBean.getCompressPath() + videoBean.getDuration() + videoBean.getSize() + UserInfoManager.getInstance().userId);

                // Posts cover, progress and identification on a VideoFragmentBus so other
                // subscribers can show the pending upload.
                VideoFragmentBus videoFragmentBus = new VideoFragmentBus(0);
                videoFragmentBus.setImagePath(videoBean.getImagePath());
                videoFragmentBus.setProgress(videoBean.getProgress());
                videoFragmentBus.setIdentification(identification);
                EventBus.getDefault().post(videoFragmentBus);

                // The bean still holds the game and title from when the video was added, so they
                // are refreshed from the form before the flag 3 hand-off.
                videoBean.setGameId(ConfigUtils.parseGameId(gameId, 0L));
                videoBean.setGameName(gameName);
                videoBean.setDescription(description);

                Intent displayIntent = new Intent(context, UploadVideoService.class);
                displayIntent.putExtra("flag", 3);
                displayIntent.putExtra("videoObject", videoBean);
                startService(displayIntent);

                EventBus.getDefault().post(new GameIntentMainBus(0));
                // GameIntentMainBus(0) is posted first; the timer then fires once after 300 ms, on
                // an io thread, and finish runs on the main thread.
                Flowable.timer(300, TimeUnit.MILLISECONDS).onBackpressureLatest()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe((Long aLong) -> {
                    finish();

                });

            }

        }
    }

    /**
     * Thumbnail width and height are saved as the video size that play and submit use. A cover
     * file is only written, off the main thread through CoverFileMapper and then
     * CoverFileConsumer, when the bean has no image path yet.
     */
    private void showCover(String path) {

        VideoThumbnailUtils.loadThumbnail(path, cover -> {
            if (cover != null) {
                if (TextUtils.isEmpty(videoBean.getImagePath())) {
                    Flowable.just(cover).map(new CoverFileMapper(this))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CoverFileConsumer(this));
                }

                videoBean.setWidth(cover.getWidth());
                videoBean.setHeigh(cover.getHeight());
                coverImageView.setImageBitmap(cover);
            }


        });

    }

    /**
     * The play icon is hidden first and only state 4 shows it again. The failed state keeps the
     * last progress on the cover, and each redraw in paused or uploading state also sends a
     * tracking event.
     */
    private void refreshState() {

        playIcon.setVisibility(View.GONE);

        switch (uploadState) {
            case STATE_IDLE:
                coverImageView.setShowMengceng(false);
                coverImageView.setImageResource(R.drawable.gamevideo_relese_imgbg);
                hintLayout.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.GONE);
                break;
            case STATE_PAUSED:
                // The tracking label names the action the paused state invites, continuing the
                // upload, not the state itself.
                EventTracker.track(context, "发布短视频", "继续上传");
                hintLayout.setVisibility(View.VISIBLE);

                progressText.setText(uploadProgress + "%");
                coverImageView.setProgress(uploadProgress);
                progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                statusText.setText("点击继续");
                statusText.setTextColor(getResources().getColor(R.color.white));
                deleteIcon.setVisibility(View.VISIBLE);

                break;
            case STATE_UPLOADING:
                EventTracker.track(context, "发布短视频", "暂停上传");
                hintLayout.setVisibility(View.VISIBLE);

                statusText.setText("点击暂停");
                progressText.setText(uploadProgress + "%");
                coverImageView.setProgress(uploadProgress);
                progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                statusText.setTextColor(getResources().getColor(R.color.white));
                deleteIcon.setVisibility(View.VISIBLE);
                break;
            case STATE_FAILED:
                hintLayout.setVisibility(View.VISIBLE);
                progressText.setText("上传失败");
                coverImageView.setProgress(uploadProgress);
                progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                statusText.setText("点击重试");
                statusText.setTextColor(getResources().getColor(R.color.main_color));
                deleteIcon.setVisibility(View.VISIBLE);
                break;
            case 4:
                hintLayout.setVisibility(View.GONE);
                playIcon.setVisibility(View.VISIBLE);
                coverImageView.setProgress(100);
                deleteIcon.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * The action-bar back button calls finish directly, so it skips the draft prompt that
     * onBackPressed shows.
     */
    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle("发布游戏短视频");

        actionBar.getBackBtn().setOnClickListener(v -> finish());

    }

    /**
     * Audit mode always leaves at once. Any other screen holding a video gets the save, discard or
     * cancel menu, and an empty screen closes normally.
     */
    @Override
    public void onBackPressed() {
        if (releaseMode == RELEASE_FROM_AUDIT) {
            super.onBackPressed();
            return;
        }

        //点击返回键
        if (uploadState != STATE_IDLE) {
            showExitOptions(false);
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscription made in initView before the activity goes away.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        hideSoftInput();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard opens only for an empty title, so a restored title is not covered by it.
        if (TextUtils.isEmpty(descriptionEdit.getText().toString())) {
            showKeyboard(descriptionEdit);

        } else {
            hideSoftInput();
        }
    }

    /**
     * Clears progress and fills the bean from the chosen video. Both branches show the cover, but
     * only a video that came with a thumbnail path goes on to checkWifiState and the upload;
     * without one, showCover creates the cover file and no upload starts here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enventAddVideo(AddVideoBus addVideoBus) {

        uploadProgress = 0;
        saveVideoInfo(addVideoBus.compressPath, addVideoBus.duration, addVideoBus.tailorPath, addVideoBus.videoPath, addVideoBus.imagePath);
        if (TextUtils.isEmpty(addVideoBus.imagePath)) {
            showCover(addVideoBus.compressPath);
        } else {
            //显示封面
            showCover(addVideoBus.compressPath);

            checkWifiState();
        }

    }

    /**
     * Off Wi-Fi the state becomes paused before the dialog appears, so closing it without choosing
     * leaves the upload paused; the right button starts it anyway.
     */
    private void checkWifiState() {
        if (!DownloadSettings.wifiState.isWifi()) {
            //非wifi下更改状态为暂停
            coverImageView.setShowMengceng(true);
            uploadState = STATE_PAUSED;
            refreshState();
            new WifiCheckDialog(VideoReleaseActivity.this, new WifiCheckDialog.Callback() {
                @Override
                public void leftClick() {
                    //用户选择不上传
                    coverImageView.setShowMengceng(true);
                    uploadState = STATE_PAUSED;
                    refreshState();
                }

                @Override
                public void rightClick() {
                    startUpload();
                }
            }, "当前为非wifi环境,您是否暂停上传", "暂停上传", "继续上传").show();

        } else {
            startUpload();
        }
    }

    /**
     * The cover overlay and uploading state are set before the service or presenter call, so the
     * progress UI is already visible when the first event arrives.
     */
    private void startUpload() {
        // 显示进度状态，修改状态为正在上传，开始上传
        coverImageView.setShowMengceng(true);
        uploadState = STATE_UPLOADING;
        refreshState();

        if (!TextUtils.isEmpty(videoBean.getVideoBucket()) && !TextUtils.isEmpty(videoBean.getVideoObjectKey())) {
            // 开始上传文件
            Intent intent = new Intent(context, UploadVideoService.class);
            intent.putExtra("videoObject", videoBean);
            intent.putExtra("flag", 0);
            startService(intent);
        } else {
            //获取上传信息
            presenter.requestUploadInfo();
        }
    }

    /**
     * Clears size, URLs and duration but keeps the paths, bucket and object keys, so resetToEmpty
     * only requests new upload targets when no bucket is known.
     */
    private void resetVideoInfo() {
        videoBean.setWidth(0);
        videoBean.setHeigh(0);
        videoBean.setVideoHttp("");
        videoBean.setImageHttp("");
        videoBean.setDuration(0L);

    }

    /**
     * An unfinished upload first gets flag 2 for its path; the compressed, trimmed and cover files
     * are then removed, and empty paths are skipped.
     */
    private void deleteLocalFiles() {
        if (videoBean != null) {
            if (uploadState != 4)
                sendUploadCommand(2, videoBean.getCompressPath());

            if (!TextUtils.isEmpty(videoBean.getCompressPath())) {
                File tempFile = new File(videoBean.getCompressPath());
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
            if (!TextUtils.isEmpty(videoBean.getTailorPath())) {
                File tailorFile = new File(videoBean.getTailorPath());
                if (tailorFile.exists()) {
                    tailorFile.delete();
                }
            }

            if (!TextUtils.isEmpty(videoBean.getImagePath())) {
                File imageFile = new File(videoBean.getImagePath());
                if (imageFile.exists()) {
                    imageFile.delete();
                }
            }
        }

    }

    /**
     * Mode returns to RELEASE_NEW, so later taps and release calls take the new-video paths
     * instead of draft or audit ones.
     */
    private void resetToEmpty() {
        resetVideoInfo();
        releaseMode = RELEASE_NEW;
        uploadState = STATE_IDLE;
        refreshState();
        if (TextUtils.isEmpty(videoBean.getVideoBucket()))
            presenter.requestUploadInfo();
    }

    /**
     * Runs after a successful release. It removes the stored row and the files named by that row,
     * which may differ from videoBean's paths, and does nothing if no row matches.
     */
    private void deleteDraftFiles() {
        VideoUploadBean item = getUploadBeanDao().queryBuilder().where(VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()), VideoUploadBeanDao.Properties.UserId.eq(UserInfoManager.getInstance().userId)).unique();

        if (item != null) {
            getUploadBeanDao().delete(item);
            if (!TextUtils.isEmpty(item.getCompressPath())) {
                File compressFile = new File(item.getCompressPath());
                if (compressFile.exists())
                    compressFile.delete();

            }
            if (!TextUtils.isEmpty(item.getImagePath())) {
                File coverFile = new File(item.getImagePath());
                if (coverFile.exists())
                    coverFile.delete();
            }

            if (!TextUtils.isEmpty(item.getTailorPath())) {
                File tailorFile = new File(item.getTailorPath());
                if (tailorFile.exists())
                    tailorFile.delete();
            }
        }
    }

    /**
     * Created on first use from the shared DatabaseManager session and reused afterwards.
     */
    private VideoUploadBeanDao getUploadBeanDao() {
        if (uploadBeanDao == null)
            uploadBeanDao = DatabaseManager.getInstance().getDaoSession().getVideoUploadBeanDao();
        return uploadBeanDao;
    }

    /**
     * The "video_path" extra must be present, since File rejects a null path. Four cases follow:
     * file and row present (restore and resume), file present but no row (reset), file gone but
     * row finished with a video URL (restore as state 4), and anything else (offer to delete the
     * record, then reset).
     */
    private void restoreDraft() {

        String localPath = getIntent().getStringExtra("video_path");
        File file = new File(localPath);

        VideoUploadBean bean = getUploadBeanDao().queryBuilder().where(VideoUploadBeanDao.Properties.CompressPath.eq(localPath), VideoUploadBeanDao.Properties.UserId.eq(UserInfoManager.getInstance().userId)).unique();

        if (file.exists()) {
            if (bean != null) {
                videoBean = bean;
                showCover(videoBean.getCompressPath());

                // Progress is restored before the branch below, because both state 4 and the
                // resumed upload draw it.
                uploadProgress = bean.getProgress();

                if (bean.getGameId() != 0) {
                    gameId = String.valueOf(bean.getGameId());

                    gameName = bean.getGameName();

                    gameNameText.setText(gameName);
                }

                descriptionEdit.setText(bean.getDescription());

                // Only a row at 100 percent with stored status 4 counts as finished; any other row
                // resumes uploading, after asking first when not on Wi-Fi.
                if (uploadProgress == 100 && bean.getUploadStatus() == 4) {
                    uploadState = 4;
                    refreshState();
                } else {
                    coverImageView.setShowMengceng(true);
                    if (!DownloadSettings.wifiState.isWifi()) {
                        new WifiCheckDialog(VideoReleaseActivity.this, new WifiCheckDialog.Callback() {
                            @Override
                            public void leftClick() {
                                //用户选择不上传
                                coverImageView.setShowMengceng(true);
                                uploadState = STATE_PAUSED;
                                refreshState();
                            }

                            @Override
                            public void rightClick() {
                                startUpload();
                            }
                        }, "当前为非wifi环境,您是否暂停上传", "暂停上传", "继续上传").show();
                    } else {
                        startUpload();
                    }
                }
            } else {
                resetToEmpty();
            }

        } else {
            if (bean != null && !TextUtils.isEmpty(bean.getVideoHttp()) && bean.getUploadStatus() == 4) {
                videoBean = bean;
                uploadProgress = bean.getProgress();
                // The server cover is preferred and the local cover path is the fallback, because
                // the local video file is already gone.
                GameIconLoader.loadImage(context, coverImageView, TextUtils.isEmpty(bean.getImageHttp()) ? bean.getImagePath() : bean.getImageHttp(), R.drawable.default_icon);
                if (bean.getGameId() != 0) {
                    gameId = String.valueOf(bean.getGameId());
                    gameName = bean.getGameName();
                    gameNameText.setText(gameName);
                }
                descriptionEdit.setText(bean.getDescription());
                uploadState = 4;
                refreshState();
            } else {
                // resetToEmpty runs right after the dialog is shown, whatever the user picks;
                // confirming also deletes the row, if any, and tells the draft list to refresh.
                CommonDialogUtils.showConfirm(context, "此草稿箱中的视频已经不存在,是否需要删除此条草稿箱记录", (dialog, which) -> {
                    if (which == 3) {
                        if (bean != null) {
                            getUploadBeanDao().delete(bean);
                        }
                        // 发出订阅事件刷新 “我的发布视频”
                        EventBus.getDefault().post(new ReleaseToMyBus(0));
                    }
                }).show();
                resetToEmpty();
            }
        }
    }

    /**
     * The audit record comes from the "object" Parcelable extra. Without one, the screen falls
     * back to a new release; with one, it shows as finished and has its delete and draft buttons
     * hidden, leaving only release and play.
     */
    private void restoreAudit() {
        auditBean = (GVAuditBean) getIntent().getParcelableExtra("object");

        if (auditBean == null) {
            releaseMode = RELEASE_NEW;
            uploadState = STATE_IDLE;
            refreshState();
            presenter.requestUploadInfo();
        } else {
            GameIconLoader.loadImage(context, coverImageView, auditBean.getVideo_cover_img(), R.drawable.default_icon);

            uploadState = 4;
            refreshState();
            gameId = String.valueOf(auditBean.getApp_id());
            gameName = auditBean.getApp_name();
            gameNameText.setText(gameName);
            descriptionEdit.setText(auditBean.getTitle());
            auditPromptText.setText(auditBean.getSys_state_prompting());
            auditPromptText.setVisibility(View.VISIBLE);
            deleteIcon.setVisibility(View.GONE);
            saveDraftsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the picked game; the game id reaches the bean only when it is next saved or
     * released.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultGame(GVSearchBus gvGameBeanListBus) {
        gameId = gvGameBeanListBus.getId();
        gameName = gvGameBeanListBus.getName();
        gameNameText.setText(gameName);
    }

    /**
     * On success, submission reads the stored row for this path and user rather than videoBean, so
     * that row is expected to exist. On failure, the progress dialog opened by release is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImage(GVImageUploadBus bus) {
        if (bus.isUploadSuccess) {

            VideoUploadBean item = getUploadBeanDao().queryBuilder().where(VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()), VideoUploadBeanDao.Properties.UserId.eq(UserInfoManager.getInstance().userId)).unique();

            presenter.submitVideo(item.getVideoHttp(), item.getDescription(), item.getGameName(), item.getGameId() + "", AppInfoUtils.getStatisticsNo(context), item.getImageHttp(), item.getWidth(), item.getHeigh(), item.getDuration());
        } else {
            dismissProgressDialog();
            ToastUtils.showToast(context, "图片上传错误");
        }

    }

    /**
     * Events for other videos are ignored through the identification check, and a progress of 0 is
     * dropped. Values under 100 only update the text, while 100 switches to state 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadProgress(VideoUploadBus videoUploadBus) {

        String identification = EncryptUtils.encrypt(videoBean.getCompressPath() + videoBean.getDuration() + videoBean.getSize() + UserInfoManager.getInstance().userId);
        // 只处理当前视频的上传事件
        if (identification.equals(videoUploadBus.getIdentification())) {
            if (videoUploadBus.getProgress() == 0)
                return;
            uploadProgress = videoUploadBus.getProgress();
            coverImageView.setProgress(videoUploadBus.getProgress());
            if (videoUploadBus.getProgress() < 100) {
                progressText.setText(String.valueOf(videoUploadBus.getProgress() + "%"));
            } else {
                uploadState = 4;
                refreshState();
            }
        }
    }

    /**
     * Status codes map as 1 to paused, 3 to failed, 4 to finished (keeping the server URLs for
     * release) and 0 to a reset to an empty screen. Any matching event while offline also shows a
     * network toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(VideoUploadBean uploadBean) {

        String identification = EncryptUtils.encrypt(videoBean.getCompressPath() + videoBean.getDuration() + videoBean.getSize() + UserInfoManager.getInstance().userId);
        // 只处理当前视频的上传事件
        if (identification.equals(uploadBean.getIdentification())) {
            int uploadStatus = uploadBean.getUploadStatus();
            switch (uploadStatus) {
                case 1:
                    uploadState = STATE_PAUSED;
                    refreshState();
                    break;
                case 3:
                    uploadState = STATE_FAILED;
                    refreshState();
                    break;
                case 4:
                    // 上传成功
                    uploadProgress = 100;
                    coverImageView.setProgress(uploadProgress);
                    // A progress event at 100 may already have set state 4, so the redraw is
                    // skipped in that case.
                    if (uploadState != 4) {
                        uploadState = 4;
                        refreshState();
                    }
                    videoBean.setVideoHttp(uploadBean.getVideoHttp());
                    videoBean.setImageHttp(uploadBean.getImageHttp());
                    break;
                case 0:
                    if (releaseMode == RELEASE_FROM_DRAFT) {
                        EventBus.getDefault().post(new ReleaseToMyBus(0));
                    }
                    resetToEmpty();
                    break;
            }

            if (!DownloadSettings.isNetworkConnected()) {
                ToastUtils.showToast(this, "网断了，请检查网络");
            }
        }
    }

    /**
     * Unlike the start commands, this intent carries only the file path and a flag; this class
     * sends 1 when pausing and 2 when deleting.
     */
    private void sendUploadCommand(int flag, String path) {
        Intent intent = new Intent(context, UploadVideoService.class);
        intent.putExtra("video_path", path);
        intent.putExtra("flag", flag);
        startService(intent);
    }


    /**
     * Fills the video and image upload targets and starts the upload only once a video has been
     * chosen. A null answer marks a chosen video as failed so it can be retried, and leaves an
     * empty screen idle.
     */
    @Override
    public void onUploadInfo(GVUploadInfo data) {
        if (data != null) {
            videoBean.setVideoBucket(data.getVideoBucket());
            videoBean.setVideoObjectKey(data.getVideoUploadPath());
            videoBean.setImageBucket(data.getImagesBucket());
            videoBean.setImageObjectKey(data.getImagesUploadPath());
            if (!TextUtils.isEmpty(videoBean.getCompressPath())) {
                Intent intent = new Intent(context, UploadVideoService.class);
                intent.putExtra("videoObject", videoBean);
                intent.putExtra("flag", 0);
                startService(intent);
            }
        } else {
            if (!TextUtils.isEmpty(videoBean.getCompressPath())) {
                uploadState = STATE_FAILED;
                refreshState();
            }

        }
    }

    /**
     * A null result cannot tell a failed request from a timed-out one, so the offline case and the
     * possibly-submitted case get different toasts. State "1" means accepted: new and draft
     * releases delete the draft and post ReleaseToMyBus(0), audit releases post ReleaseToMyBus(1),
     * and the screen closes. Any other state shows the server's message.
     */
    @Override
    public void onReleaseResult(GVDataObject data) {
        dismissProgressDialog();

        if (data == null) {
            if (!DownloadSettings.isNetworkConnected()) {
                ToastUtils.showToast(context, "网络错误,请检查网络设置");
            } else {
                ToastUtils.showToast(context, "提交数据请求超时,请检查网络设置，可能数据已经提交成功");
            }

        } else {
            if (data.getState().equals("1")) {

                ToastUtils.showToast(context, "发布成功，等待审核！可在“个人中心-我的社区”查看~");
                if (releaseMode != RELEASE_FROM_AUDIT) {
                    deleteDraftFiles();
                    EventBus.getDefault().post(new ReleaseToMyBus(0));
                } else {
                    EventBus.getDefault().post(new ReleaseToMyBus(1));
                }
                finish();
            } else {
                ToastUtils.showToast(context, data.getMsg());
            }
        }


    }


    /**
     * 弹出退出选项菜单
     */
    private void showExitOptions(boolean isBackPressed) {

        // The popup result is the index in this list: 0 saves or updates the draft, 1 discards, 2
        // cancels.
        List<String> stringList = new ArrayList<>();
        stringList.add(releaseMode == RELEASE_FROM_DRAFT ? "更新草稿箱" : "保存草稿");
        stringList.add("不保存");
        stringList.add("取消");

        ListPopupUtils.showListPopup(releaseLayout, this, stringList, new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                VideoUploadBean tempBean = getUploadBeanDao().queryBuilder().where(VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()), VideoUploadBeanDao.Properties.UserId.eq(UserInfoManager.getInstance().userId)).unique();
                switch (result) {
                    case 0: {
                        saveDraft(tempBean);
                    }
                    break;
                    case 1: {
                        // 不保存 删除记录和压缩文件 裁剪文件 截图文件
                        if (tempBean != null) {

                            // Discarding in draft mode keeps the existing draft row and files.
                            // Otherwise the row is deleted only for a finished upload, and
                            // deleteLocalFiles sends the cancel command for an unfinished one.
                            if (releaseMode != RELEASE_FROM_DRAFT) {
                                if (uploadState == 4) {
                                    getUploadBeanDao().delete(tempBean);
                                }
                                deleteLocalFiles();
                            }
                        } else {
                            // With no stored row, the three local files are deleted straight from
                            // the bean's paths.
                            if (videoBean != null) {
                                File compressFile = new File(videoBean.getCompressPath());
                                if (compressFile.exists())
                                    compressFile.delete();
                                File tailorFile = new File(videoBean.getTailorPath());
                                if (tailorFile.exists())
                                    tailorFile.delete();
                                File coverFile = new File(videoBean.getImagePath());
                                if (coverFile.exists())
                                    coverFile.delete();
                            }
                        }
                        finish();
                    }
                    break;
                    case 2:
                        break;
                }
            }
        });
    }

    /**
     * Records a newly chosen video with upload status 2 and copies the current game, title and
     * user id into the bean; the identification is only set later, by saveDraft.
     */
    private void saveVideoInfo(String path, long duration, String tailorPath, String originalVideoPath, String thumbPath) {
        videoBean.setUploadStatus(2);
        videoBean.setCompressPath(path);
        videoBean.setDuration(duration);
        videoBean.setImagePath(thumbPath);
        videoBean.setGameId(ConfigUtils.parseGameId(gameId, 0L));
        videoBean.setGameName(gameName);
        videoBean.setOriginalPath(originalVideoPath);
        videoBean.setTailorPath(tailorPath);
        videoBean.setUserId(UserInfoManager.getInstance().userId);
        videoBean.setDescription(descriptionEdit.getText().toString());

    }

    // 保存草稿：插入或更新数据库，wifi 下继续上传
    private void saveDraft(VideoUploadBean bean) {

        // With no row, videoBean itself is inserted with identification, timestamps and the draft
        // flag, and uploading only starts when connected over Wi-Fi. An existing row gets the
        // current game and title, and its upload restarts only from paused or failed on Wi-Fi.
        // Both paths then close the screen.
        if (bean == null) {
            VideoUploadBean item = videoBean;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            item.setUploadStatus(2);
            item.setIdentification(EncryptUtils.encrypt(item.getCompressPath() + item.getDuration() + item.getSize() + UserInfoManager.getInstance().userId));
            // Stored in seconds: 1700000000123 ms becomes 1700000000.
            item.setUploadTimeLong(System.currentTimeMillis() / 1000);
            item.setUploadTime(sdf.format(new Date()));

            item.setGameName(gameName);
            item.setGameId(ConfigUtils.parseGameId(gameId, 0L));
            item.setDescription(descriptionEdit.getText().toString());
            item.setSaveDrafts(true);
            getUploadBeanDao().insert(item);


            // 开始上传文件
            Intent intent = new Intent(context, UploadVideoService.class);
            intent.putExtra("videoObject", videoBean);
            intent.putExtra("flag", 0);
            if (DownloadSettings.isNetworkConnected() && DownloadSettings.wifiState.isWifi()) {
                startService(intent);
            }

        } else {
            bean.setGameName(gameName);
            bean.setGameId(ConfigUtils.parseGameId(gameId, 0L));
            bean.setDescription(descriptionEdit.getText().toString());
            bean.setSaveDrafts(true);
            getUploadBeanDao().update(bean);

            if (uploadState == STATE_PAUSED || uploadState == STATE_FAILED) {
                if (DownloadSettings.isNetworkConnected() && DownloadSettings.wifiState.isWifi()) {

                    Intent intent = new Intent(context, UploadVideoService.class);
                    intent.putExtra("videoObject", videoBean);
                    intent.putExtra("flag", 0);
                    startService(intent);

                }
            }
        }

        // Only draft mode notifies the draft list, since only then is an existing entry edited.
        if (releaseMode == RELEASE_FROM_DRAFT) {
            EventBus.getDefault().post(new ReleaseToMyBus(0));
        }
        ToastUtils.showToast(context, "已保存至个人主页本地草稿箱");
        finish();
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hideSoftInput() {
        // peekDecorView returns null before the window's decor exists, and then nothing is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 显示键盘
     */
    public void showKeyboard(final EditText mEditText) {
        // Focus comes first, because showSoftInput only acts on a view that has focus;
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        mEditText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

}
