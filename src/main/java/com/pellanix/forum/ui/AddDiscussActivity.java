/*
 * Runs the screen for writing a new forum post, or editing an existing one, in a rich-text editor,
 * and submits it through AddDiscussPresenter. Images are resized if needed, uploaded to object
 * storage by the inner OssUploader, and posted back as MSG_UPLOAD_RESULT messages to a main-thread
 * Handler, which inserts img tags into the editor. Apps, user mentions and post links are drawn as
 * small text bitmaps and inserted as base64 img tags carrying data attributes. For new posts a
 * 5-second timer saves a draft to greenDAO tables: one post row plus image, video and app rows
 * keyed by its id. loadDraft restores that draft through renderContent, which is also how an
 * edited post's content is rebuilt.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import app.forum.core.base.BaseActivity;
import com.pellanix.forum.board.contract.BoardContract;
import com.pellanix.forum.board.presenter.BoardPresenter;
import com.pellanix.forum.codec.Base64Utils;
import com.pellanix.forum.http.bean.upload.ImageSizeLimit;
import com.pellanix.forum.http.bean.upload.UploadResult;
import com.pellanix.forum.mvp.presenter.impl.AddDiscussPresenter;
import com.pellanix.forum.mvp.view.AddDiscussView;
import jp.wasabeef.richeditor.RichEditor;
import com.pellanix.forum.utils.HtmlCodeUtils;
import app.task.StringUtils;
import com.pellanix.forum.widget.RichContent;
import com.pellanix.greendaolib.bean.AuditApp;
import com.pellanix.greendaolib.bean.AuditImage;
import com.pellanix.greendaolib.bean.AuditPostTable;
import com.pellanix.greendaolib.bean.AuditVideo;
import com.pellanix.greendaolib.db.AuditAppDao;
import com.pellanix.greendaolib.db.AuditImageDao;
import com.pellanix.greendaolib.db.AuditPostTableDao;
import com.pellanix.greendaolib.db.AuditVideoDao;
import com.pellanix.greendaolib.db.SyvimexDBManager;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.basecommons.picker.ImagePicker;
import com.torvenix.pellanix.basecommons.picker.MimeTypes;
import com.torvenix.pellanix.basecommons.picker.engine.impl.GlideImageEngine;
import com.torvenix.pellanix.basecommons.picker.internal.entity.CaptureSetting;
import com.torvenix.pellanix.basecommons.upload.OssUploadInfoHelper;
import com.torvenix.pellanix.basecommons.utils.CustomerServiceUtils;
import app.common.EventTracker;
import com.torvenix.pellanix.basecommons.utils.IconUtils;
import com.torvenix.pellanix.basecommons.utils.ResourceUtils;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import app.common.ToastUtils;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialog;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils;
import app.common2.PermissionHelper;
import app.common.base.ui.tracking.PageTracker;
import com.torvenix.pellanix.data.DataConstants;
import app.util3.ConfigUtils;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AddUserBean;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.pellanix.forum.bean.ForumApp;
import com.torvenix.pellanix.forum.bean.ForumImage;
import com.torvenix.pellanix.forum.bean.ForumVideo;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;
import app.env.AppEnv;
import com.torvenix.forum.bean.StickyNotesBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlinx.coroutines.Job;

@Route(path = "/forum/AddDiscussActivity")
public class AddDiscussActivity extends BaseActivity implements AddDiscussView, BoardContract.View {
    /**
     * Endpoint given to every OSSClient built in createUploader; OSS_BUCKET and
     * DEFAULT_UPLOAD_PATH are the fallback bucket and directory used when the upload-info request
     * returns nothing.
     */
    public static final String OSS_ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";//使用oss
    public static final String OSS_BUCKET = "example-bucket";//oss对象存储空间名称
    
    public static final String DEFAULT_UPLOAD_PATH = "";// oss上文件目录
    /**
     * Forum the post goes to unless a game board was chosen; set from the launch extras or from
     * the board chooser result.
     */
    public String forumId;
    /**
     * Draft body last built by saveDraftDelayed; it keeps its previous value when the current
     * content is empty.
     */
    public String processedContent;
    /**
     * Images still allowed in the body. The text-change listener recomputes it as 9 minus the img
     * tags present, and it caps the picker's selection count.
     */
    public int remainingImages = 9; // 设置图片限制数量
    @BindView(R.id.RichEditor)
    public RichEditor mContentEdit;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.add_discuss_title)
    public EditText add_discuss_title;
    @BindView(R.id.choose_borad)
    public LinearLayout choose_borad;
    @BindView(R.id.iv_addapps)
    public ImageView iv_addapps;
    @BindView(R.id.iv_at)
    public ImageView iv_at;
    @BindView(R.id.iv_bold)
    public ImageView iv_bold;
    @BindView(R.id.select_borad)
    public TextView select_borad;
    @BindView(R.id.linearSelectPost) public LinearLayout linearSelectPost;
    @BindView(R.id.linearCommonProblem) public LinearLayout linearCommonProblem;
    @BindView(R.id.linearContactCustomerService) public LinearLayout linearContactCustomerService;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.iv_subject) public ImageView iv_subject;
    @BindView(R.id.tvPostType) public TextView tvPostType;
    @BindView(R.id.viewStatus) public View viewStatus;
    @BindView(R.id.viewLine) public View viewLine;

    public TopicInfo topicInfo;
    public String classId;
    public String className;
    public String appId;
    public String appName;
    /**
     * Result code the board chooser returns when a game board is picked, as opposed to RESULT_OK
     * for a forum.
     */
    public int boardResultCode = 100;
    public String boardName;
    public String forumName;
    public String boardId;
    /**
     * True when the chosen target is a game board; submission then sends boardId and the flag "1"
     * instead of forumId.
     */
    public boolean isGame = false;
    /**
     * Tracks only the bold button's icon state; the editor toggles bold itself on each setBold
     * call.
     */
    public boolean isBoldOn = false;
    public BoardContract.Presenter forumPresenter;
    /**
     * Post classifications for the current forum, filled by showPostClassList and passed both to
     * the classification chooser and to submitPost.
     */
    public List<ClassListInfo> postClasses;//分类list
    /**
     * Starts true because the title field is focused first; it drives whether the bold and add-app
     * buttons are enabled.
     */
    public boolean isTitleFocused = true;

    public AddDiscussPresenter submitPresenter;
    @BindView(R.id.mTvDraftsHint) public TextView mTvDraftsHint;
    /**
     * Pending request for upload credentials info; cancelled in onDestroy so its callback does not
     * run after the screen is gone.
     */
    public Job uploadJob;
    //使用oss是否成功的消息handler
    public Handler messageHandler;
    public AuditPostTableDao postDao;
    public AuditPostTable draftPost;
    public AuditAppDao appDao;
    public AuditImageDao imageDao;
    public AuditVideoDao videoDao;
    /**
     * Initialised to true and not read by the code shown here; the timer in initView starts for
     * every new post.
     */
    public boolean autoSaveEnabled=true;
    /**
     * Set in onPostSuccess; once true, further submit taps only show a toast and exiting skips the
     * save-draft prompt.
     */
    public boolean isSubmitting;
    public String currentContent;
    /**
     * Title and HTML as of the last draft save; the auto-save timer compares against them so an
     * unchanged post is not written again.
     */
    public String draftTitle;
    public String draftHtml;
    /**
     * Comes from the isLoadDraft extra; when false the draft row is still loaded or created, but
     * its contents are not restored into the editor.
     */
    public boolean isDraftMode;
    /**
     * False when editing an existing topic; only new posts get auto-save and the save-draft prompt
     * on exit.
     */
    public boolean isNewPost;
    public Disposable timerDisposable;
    /**
     * Attachment rows parsed out of the body during a draft save and written by saveAttachments;
     * the video list is not filled anywhere here.
     */
    public List<AuditImage> pendingImages = new ArrayList<>();
    public List<AuditVideo> pendingVideos = new ArrayList<>();
    public List<AuditApp> pendingApps = new ArrayList<>();
    public static final int REQUEST_CHOOSE_BOARD = 1001;
    public static final int REQUEST_ADD_APPS = 1002;
    public static final int REQUEST_CHOOSE_POST = 1003;
    public static final int REQUEST_ADD_USER = 1004;
    public static final int REQUEST_ADD_POST = 1005;
    /**
     * Size limits compared against file size in whole kilobytes in uploadFile. Both stay 0 until
     * showImageLimit delivers server values, so until then a file passes only when length/1024 is
     * 0, meaning under 1024 bytes.
     */
    public long imageSizeLimit;
    public long gifSizeLimit;
    public String sizeLimitMessage;
    /**
     * What value for the upload-finished message that the OSS success callback posts and
     * messageHandler handles.
     */
    public final static int MSG_UPLOAD_RESULT = 0x0003;
    /**
     * Passed to the picker's restrictOrientation call.
     */
    public final static int SINGLE_SELECT = 1;

    @Override
    public int getLayoutId() {
        return R.layout.dz_add_discuss;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Collects the four draft DAOs from one greenDAO session; loadDraft, saveDraftDelayed and
        // clearDrafts all depend on them.
        new PageTracker().record(7);
        postDao = SyvimexDBManager.getInstance().getDaoSession().getAuditPostTableDao();
        appDao = SyvimexDBManager.getInstance().getDaoSession().getAuditAppDao();
        imageDao = SyvimexDBManager.getInstance().getDaoSession().getAuditImageDao();
        videoDao = SyvimexDBManager.getInstance().getDaoSession().getAuditVideoDao();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isDraftMode = bundle.getBoolean("isLoadDraft");
            forumId = bundle.getString("forumId");
            forumName = bundle.getString("forumName");
            topicInfo = (TopicInfo) bundle.getSerializable("topic");
            // A forum name in the extras fixes the target: the board chooser is disabled and
            // hidden, and the help and customer-service rows are shown instead.
            if (!StringUtils.isEmpty(forumName)) {
                select_borad.setText(forumName);
                choose_borad.setClickable(false);
                select_borad.setVisibility(View.GONE);
                viewStatus.setVisibility(View.GONE);
                linearCommonProblem.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                linearContactCustomerService.setVisibility(View.VISIBLE);
            }
            // Loading the forum's post classifications makes the presenter call back
            // showPostClassList, which shows or hides the classification selector.
            if (!TextUtils.isEmpty(forumId)) {
                loadForum(forumId);
            }
        }
        // Both presenters must exist before loadImageLimit and before any click can reach
        // submitPost or loadForum.
        submitPresenter = new AddDiscussPresenter(this, this);
        forumPresenter = new BoardPresenter(this);
        submitPresenter.loadImageLimit();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Turns the dp16 dimension from pixels back into a plain dp number for the editor's
        // padding and font size; for example, 48 px at density 3 gives 16.
        int spValue = (int) (ResourceUtils.Companion.getDimension(R.dimen.dp16) / metrics.density);
        mContentEdit.setPadding(spValue, spValue, spValue, 0);
        mContentEdit.clearCache(false);
        mContentEdit.setEditorFontSize(spValue);
        mContentEdit.setPlaceholder(getString(R.string.input_content));
        // 判断是否是帖子编辑，帖子编辑不加载草稿
        if (topicInfo!= null) {
            isNewPost = false;
            mContentEdit.focusEditor();
            add_discuss_title.setText(topicInfo.post_name);
            ArrayList<RichContent.Item> listArrayList = new ArrayList<>();
            renderContent(topicInfo.post_content, listArrayList, topicInfo.list_b_img,topicInfo.list_b_video, topicInfo.list_b_app);
        } else {
            isNewPost = true;
            loadDraft();
            // 自动保存
            timerDisposable = Observable.interval(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (!isContentEmpty() && (!TextUtils.equals(draftTitle,add_discuss_title.getText()) || !TextUtils.equals(draftHtml,mContentEdit.getHtml()))){
                                saveDraft(true);
                        }
                    });
        }

        // Runs on every editor change; it keeps currentContent, which submission and draft saving
        // read, and the remaining-image count up to date.
        mContentEdit.setOnTextChangeListener(text -> {
            if (text == null) {
                return;
            }
            // If the body ends with a closing video tag, everything from the last "<video" onward
            // is cut off and the editor is reset, so a trailing video element is removed from the
            // editor.
            if (text.length() > 8 && text.substring(text.length() - 8).equals("</video>")) {
                String res = text.substring(0, text.lastIndexOf("<video"));
                mContentEdit.setTextHtml(res);
                mContentEdit.focusEditor();
            }
            currentContent = text;
            // Recounted from scratch each time; for example, a body with two img tags leaves 9 - 2
            // = 7 picks.
            remainingImages = 9; // 重置剩余图片数量
            remainingImages = 9 - countImages(text);
        });
        // While the title has focus, bold and add-app are shown inactive and made unclickable,
        // since they only apply to the rich body.
        add_discuss_title.setOnFocusChangeListener((v, hasFocus) -> {
            isTitleFocused = hasFocus;
            iv_bold.setClickable(!isTitleFocused);
            if (isTitleFocused) {
                iv_bold.setImageResource(R.drawable.ic_reply_bold);
                iv_addapps.setImageResource(R.drawable.ic_reply_game);
                iv_addapps.setClickable(false);
            } else {
                iv_addapps.setImageResource(R.drawable.dz_discuss_add_apps_selected);
                iv_addapps.setClickable(true);
            }
        });
        // The progress bar stays visible until the upload-info callback below has built
        // ossUploader; image uploads depend on that field being set.
        showLoading(getString(R.string.loading_please_wait));
        uploadJob = OssUploadInfoHelper.Companion.getInstance().getUploadInfo("" + UserInfoManager.getInstance().userId, "NEW_GAME_VIDEO", uploadInfo -> {
            // Uses the bucket and path returned by the server when present, otherwise the built-in
            // fallback constants.
            if (uploadInfo != null) {
                ossUploader = createUploader(OSS_ENDPOINT, uploadInfo.getImagesBucket(), uploadInfo.getImagesUploadPath());
            } else {
                ossUploader = createUploader(OSS_ENDPOINT, OSS_BUCKET, DEFAULT_UPLOAD_PATH);
            }
            // Any non-null callbackUrl makes OssUploader.upload attach callback parameters to each
            // put request.
            ossUploader.setCallbackUrl("");
            hideLoading();
            return Unit.INSTANCE;
        });
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_UPLOAD_RESULT:
                        // With an empty body the image is inserted through handleUploadMessage;
                        // the other branch uses a template that starts with a non-breaking space
                        // before the img tag.
                        if (TextUtils.isEmpty(getContent(AddDiscussActivity.this))) {
                            dispatchUploadMessage(AddDiscussActivity.this,msg);
                        } else if (getContent(AddDiscussActivity.this).endsWith("") || getContent(AddDiscussActivity.this).endsWith("")) {
                            dispatchUploadMessage(AddDiscussActivity.this,msg);
                        } else {
                            UploadResult obj = (UploadResult) msg.obj;
                            String imgHtml = "&nbsp<img data-type=\"bbcode-img \" src=\"{data}\"  wh=\"{wh}\" data-origin-src=\"{origin-data}\" style=\"max-width:20%;display:block;margin: 10px 0px\" />".replace("{data}", obj.url).replace("", obj.size);
                            if (mContentEdit != null){
                                mContentEdit.insertHtml(imgHtml);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // throttleFirst drops any tap within 1.5 s of the last accepted one; isSubmitting then
        // blocks all taps after a successful post.
        RxView.clicks(tv_submit)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (isSubmitting) {
                        ToastUtils.showShort(this, "请不要重复发帖");
                        return;
                    } else {
                        EventTracker.Companion.onEvent(this, "社区_发帖_发表");
                        // A game board posts to boardId with the flag "1"; a forum posts to
                        // forumId with an empty flag. An edit passes the topic id, a new post an
                        // empty one.
                        String isAppPost = isGame ? "1" : "";
                        String forum_id = isGame ? boardId : forumId;
                        String topicId = topicInfo != null ? topicInfo.id:"";
                        submitPresenter.submitPost(topicId,forum_id,add_discuss_title.getText().toString(), currentContent,isAppPost,classId,postClasses);
                    }
                });
        RxView.clicks(linearContactCustomerService).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(o -> CustomerServiceUtils.open(this,""));
        // Opens the common-problems page in the web view module, passing its URL and title in a
        // bundle.
        RxView.clicks(linearCommonProblem).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(o -> {
            Bundle bundle1 = new Bundle();
            bundle1.putString("url", DataConstants.COMMON_PROBLEM_URL);
            bundle1.putString("title", getString(R.string.common_problem));
            RouterUtils.navigate(bundle1,"/webModule/WebViewActivity");
        });
    }
    /**
     * Counts occurrences of "<img" by cutting the string just past each match; for example, "<img
     * a/>x<img b/>" gives 2. The input must not be null.
     */
    public static int countImages(String input) {
        int count = 0;
        int index = input.indexOf("<img");
        while (index != -1) {
            count++;
            input = input.substring(index + 4); // 去除已处理的部分
            index = input.indexOf("<img");
        }
        return count;
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixel memory is allocated; the width and
     * height are joined into a single string. BitmapFactory reports -1 for both if the file cannot
     * be decoded.
     */
    public static String getImageSize(String imgurl) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
        BitmapFactory.decodeFile(imgurl,options);
        return "" + options.outWidth + "" + options.outHeight;
    }

    private boolean isAllChinese(String input){
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if ('\u4e00' <= c && c < '\u9fa5') {
                continue;
            }else {
                return false;
            }
        }
        return true;
    }

    /**
     * Deletes every row in all four draft tables, the post row included, not just the rows of the
     * current draft.
     */
    public void clearDrafts(){
        postDao.deleteAll();
        imageDao.deleteAll();
        videoDao.deleteAll();
        appDao.deleteAll();
    }

    public void loadDraft(){
        // The draft lives in the post row with id 1. If that row is missing, a fresh row is
        // inserted and there is nothing to restore.
        draftPost = postDao.queryBuilder().where(AuditPostTableDao.Properties.Id.eq(1)).unique();
        if (draftPost == null){
            draftPost = new AuditPostTable();
            postDao.save(draftPost);
            return;
        }
        if (!isDraftMode){
            return;
        }
        List<ForumImage> listImage = null;
        // Attachments are stored as separate rows linked by AuditPostId; each one is mapped back
        // to the Forum* type that renderContent expects.
        List<AuditImage> auditImages = imageDao.queryBuilder().where(AuditImageDao.Properties.AuditPostId.eq(draftPost.getId())).list();
        if (auditImages !=null){
            listImage = new ArrayList<>();
            for (AuditImage image:auditImages){
                ForumImage forumImage = new ForumImage();
                forumImage.b_img_url = image.getI_img_url();
                forumImage.width = image.getI_width();
                forumImage.height = image.getI_height();
                listImage.add(forumImage);
            }
        }
        List<ForumVideo> listForumVideos = null;
        List<AuditVideo> listAuditVideos = videoDao.queryBuilder().where(AuditVideoDao.Properties.AuditPostId.eq(draftPost.getId())).list();
        if (listAuditVideos !=null){
            listForumVideos = new ArrayList<>();
            for (AuditVideo video:listAuditVideos){
                ForumVideo forumVideo = new ForumVideo();
                forumVideo.b_video_url = video.getV_video_url();
                listForumVideos.add(forumVideo);
            }
        }
        List<ForumApp> listforumApps = null;
        List<AuditApp> listAuditApps = appDao.queryBuilder().where(AuditAppDao.Properties.AuditPostId.eq(draftPost.getId())).list();

        if (listAuditApps !=null){
            listforumApps = new ArrayList<>();
            for (AuditApp app:listAuditApps){
                ForumApp forumApp = new ForumApp();
                forumApp.app_id = app.getA_app_id();
                forumApp.name = app.getA_name();
                // Status tells renderContent whether to redraw the row as an app, a user mention
                // or a post link.
                forumApp.status = app.getStatus();
                listforumApps.add(forumApp);
            }
        }
        add_discuss_title.setText(draftPost.getPost_name());
        // The body is rebuilt only when there is text or at least one attachment; the title is
        // restored in every case.
        if ((listImage != null  && listImage.size() > 0) || (listForumVideos != null  && listForumVideos.size() > 0) || (listforumApps != null  && listforumApps.size() > 0) || !TextUtils.isEmpty(draftPost.post_content)){
            ArrayList<RichContent.Item> listArrayList = new ArrayList<>();
            renderContent(draftPost.post_content,listArrayList,listImage,listForumVideos,listforumApps);
        }
    }

    /**
     * If the current draft has any app or image rows, the whole table is wiped before the pending
     * rows are saved. The pending lists therefore become the full table contents.
     */
    public void saveAttachments(){
        List<AuditApp> listAuditApps = appDao.queryBuilder().where(AuditAppDao.Properties.AuditPostId.eq(draftPost.getId())).list();
        if (listAuditApps != null && listAuditApps.size() > 0){
            appDao.deleteAll();
        }
        for (AuditApp app:pendingApps){
            appDao.save(app);
        }
        List<AuditImage> listAuditImages = imageDao.queryBuilder().where(AuditImageDao.Properties.AuditPostId.eq(draftPost.getId())).list();
        if (listAuditImages!=null && listAuditImages.size() > 0){
            imageDao.deleteAll();
        }
        for (AuditImage image:pendingImages){
            imageDao.save(image);
        }
    }

    /**
     * Auto-saves show a hint first and write 2 seconds later; manual saves write on the next loop
     * pass with no hint.
     */
    public void saveDraft(boolean isAutoSave) {
        int delay = showDraftHint(isAutoSave);
        saveDraftDelayed(isAutoSave, delay);
    }

    private int showDraftHint(boolean isAutoSave) {
        int delay = 0;
        if (isAutoSave) {
            mTvDraftsHint.setVisibility(View.VISIBLE);
            mTvDraftsHint.setText(R.string.dz_string_drafts_save_the);
            delay = 2000;
        }
        return delay;
    }

    private void saveDraftDelayed(boolean isAutoSave, int delay) {
        // The task is posted to the calling thread's looper even with a delay of 0. From
        // handleExit it therefore runs after finish() has been called, and a null hint view ends
        // it early.
        new Handler().postDelayed(() -> {
            if (mTvDraftsHint == null) {
                return;
            }
            draftTitle = add_discuss_title.getText().toString();
            draftHtml = mContentEdit.getHtml();
            // An empty title and body mean there is nothing to keep, so the stored draft is erased
            // instead of updated.
            if (TextUtils.isEmpty(draftTitle) && TextUtils.isEmpty(draftHtml)) {
                if (isAutoSave) {
                    mTvDraftsHint.setText(R.string.dz_string_drafts_save);
                }
                clearDrafts();
                return;
            }
            // Falls back to the editor's HTML when the text-change listener has not fired yet, as
            // with a restored draft that was not edited.
            if (currentContent==null){
                currentContent = mContentEdit.getHtml();
            }
            if (!TextUtils.isEmpty(currentContent)){
                // Normalises the body, then splits it into plain text, attachment rows and image
                // and video code. processedContent joins these back together as the stored form.
                currentContent = HtmlCodeUtils.formatContent(currentContent);
                String content = HtmlCodeUtils.extractText(currentContent);
                pendingImages = HtmlCodeUtils.extractAuditImages("0",draftPost.id,currentContent);
                pendingApps = HtmlCodeUtils.extractAuditApps("0",draftPost.id,currentContent);
                String videoCode = HtmlCodeUtils.extractVideoCode(currentContent);
                String imageCode = HtmlCodeUtils.extractImageCode(currentContent);
                HtmlCodeUtils.extractVideos(currentContent);
                HtmlCodeUtils.extractUsers(currentContent);
                processedContent = HtmlCodeUtils.joinContent(HtmlCodeUtils.processVideoCode(videoCode), content, imageCode);
            }
            // Attachments are written before the post row; pendingImages and pendingApps must
            // already hold this save's rows.
            saveAttachments();

            // A fresh entity carrying the existing id replaces the stored row through update, so
            // stale fields of draftPost are not carried over.
            AuditPostTable updateDraft = new AuditPostTable();
            if (draftPost == null){
                updateDraft.setPost_name(draftTitle);
                updateDraft.setPost_content(processedContent);
                updateDraft.resetAuditImages();
                updateDraft.resetAuditVideos();
                updateDraft.resetAuditApps();
                postDao.save(updateDraft);
            }else {
                updateDraft.setId(draftPost.getId());
                updateDraft.setPost_name(draftTitle);
                updateDraft.setPost_content(processedContent);
                updateDraft.resetAuditImages();
                updateDraft.resetAuditVideos();
                updateDraft.resetAuditApps();
                postDao.update(updateDraft);
            }
            if (isAutoSave) {
                mTvDraftsHint.setText(R.string.dz_string_drafts_save);
            }
        }, delay);
    }

    /**
     * Empty posts, already-submitted posts and edits close at once. Only a new post with content
     * asks whether to keep it as a draft.
     */
    public void handleExit() {
        if (isContentEmpty()) {
            finish();
            return;
        }
        if (isSubmitting){
            finish();
            return;
        }
        if (!isNewPost){
            finish();
        }else {
            CommonDialog commonDialog = CommonDialogUtils.createDialog(this, "是否保存草稿?", "", "", (dialog, which) -> {
                // Dialog button 3 saves and closes and button 2 discards the draft and closes; any
                // other value leaves the screen open.
                if (which == 3) {
                    saveDraft(false);
                    finish();
                } else if (which == 2) {
                    clearDrafts();
                    finish();
                }
            });
            commonDialog.show();
        }

    }

    /**
     * Returns false when the views are not bound, so callers treat that state as having content. A
     * title of only spaces with an empty body counts as empty.
     */
    public boolean isContentEmpty() {
        if (add_discuss_title == null || mContentEdit == null) {
            return false;
        }
        String title = add_discuss_title.getText().toString();
        String content = mContentEdit.getHtml();
        boolean isTitleEmpty = TextUtils.isEmpty(title);
        boolean isContentEmpty = TextUtils.isEmpty(content);
        boolean result = false;
        if (isTitleEmpty && isContentEmpty) {
            result = true;
        } else if (TextUtils.isEmpty(title.trim()) && TextUtils.isEmpty(content)) {
            result = true;
        }
        return result;
    }

    @OnClick(R.id.iv_addapps)
    public void addApps() {
        Intent intent = new Intent(this, AddAppActivity.class);
        startActivityForResult(intent, REQUEST_ADD_APPS);
    }

    @OnClick(R.id.iv_at)
    public void addAt() {
        Intent intent = new Intent(this, ReplyAddUserActivity.class);
        startActivityForResult(intent, REQUEST_ADD_USER);
    }

    /**
     * 添加图片
     */
    @OnClick(R.id.iv_addimg)
    public void addImg() {
        mContentEdit.focusEditor();
        // Both storage permissions are needed before the picker opens; otherwise they are
        // requested with code 112 and the user has to tap again.
        if (PermissionHelper.getInstance().hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
            if (remainingImages<=0){
                ToastUtils.showLong(this,getString(R.string.dz_string_upload_image_number));
                return;
            }
            // Selection is capped at remainingImages, and results come back to onActivityResult
            // under request code 1.
            ImagePicker.from(this)
                    .choose(MimeTypes.ofImage(), true)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureSetting(true, getPackageName() + ""))
                    .maxSelectable(remainingImages)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(SINGLE_SELECT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideImageEngine())
                    .forResult(1);
        } else {
            PermissionHelper.getInstance().requestPermissions(this, IconUtils.getAppName(this) + "", 112,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

    @OnClick(R.id.iv_subject)
    public void addPosts() {
        Intent intent = new Intent(this, ReplyAddPostActivity.class);
        startActivityForResult(intent, REQUEST_ADD_POST);
    }

    //选择发帖分类
    @OnClick(R.id.linearSelectPost)
    public void choosePost() {
        Intent intent = new Intent(this, ChoosePostClassifyActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("className", className);
        intent.putExtra("postClass", (Serializable) postClasses);
        startActivityForResult(intent, REQUEST_CHOOSE_POST);
    }

    /**
     * Replaces forumPresenter with a new one on each call before asking for the forum's
     * classifications.
     */
    private void loadForum(String forumId) {
        forumPresenter = new BoardPresenter(this);
        Map<String, String> map = new HashMap<>();
        map.put("forum_id", forumId);
        forumPresenter.loadPostClassify(map);
    }

    @OnClick(R.id.choose_borad)
    public void chooseBorad() {
        Intent intent = new Intent(this, ChooseBoradActivity.class);
        intent.putExtra("forumId", forumId);
        intent.putExtra("forumName", forumName);
        intent.putExtra("jumpType", 1102);
        startActivityForResult(intent, REQUEST_CHOOSE_BOARD);
    }

    @Override
    public void showLoading(String message) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
    }

    /**
     * Static entry point so the anonymous Handler can reach the private insert method.
     */
    public static void dispatchUploadMessage(AddDiscussActivity ctx, Message msg) {
        ctx.handleUploadMessage(msg);
    }

    /**
     * Fills the image template with the uploaded URL and size; the insert is skipped when the
     * editor view is null.
     */
    private void handleUploadMessage(Message msg) {
        UploadResult obj = (UploadResult) msg.obj;
        String imgHtml = "<img data-type=\"bbcode-img \" src=\"{data}\"  wh=\"{wh}\" data-origin-src=\"{origin-data}\" style=\"max-width:20%;display:block;margin: 10px 0px\" />".replace("{data}", obj.url).replace("", obj.size);
        if (mContentEdit != null){
            mContentEdit.insertHtml(imgHtml);
        }
    }

    @Override
    public void onPostSuccess() {
        isSubmitting = true;
        clearDrafts();//清除草稿
        submitPresenter.loadTopicList(0,10);

    }

    @Override
    public void showFailure(String msg) {
    }

    @Override
    public void showGVData(GVDataObject data) {
    }

    @Override
    public void showTopicList(TopicListInfo data) {
        // An edit returns to the caller with result REQUEST_ADD_POST; a new post opens the first
        // topic in the returned list, which must not be empty when data is present.
        if (topicInfo!=null) {
            setResult(REQUEST_ADD_POST, new Intent());
            finish();
            return;
        }
        if (data != null) {
            Intent intent = new Intent(this, TopicActivityForum.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", data.data.get(0).id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void showMsgInfo(MsgInfo data) {
    }

    @Override
    public void showStickyNotes(List<StickyNotesBean> stickyNotesBean) {

    }

    @Override
    public void showPostClassList(List<ClassListInfo> classListInfo) {
        // Drops the previous forum's classifications before taking the new list; the selector row
        // is shown only when the new list has entries.
        if (!ObjectUtils.Companion.isEmpty(postClasses) && postClasses.size() > 0) {
            postClasses.clear();
        }
        if (!ObjectUtils.Companion.isEmpty(classListInfo) && classListInfo.size() > 0) {
            postClasses = classListInfo;
            linearSelectPost.setVisibility(View.VISIBLE);
        } else {
            linearSelectPost.setVisibility(View.GONE);
        }
    }

    @Override
    public void showImageLimit(ImageSizeLimit uploadInfo) {
        // A null response leaves the limits at their previous values, 0 on first load.
        if (uploadInfo != null) {
            imageSizeLimit = uploadInfo.imageMaxSize;
            gifSizeLimit = uploadInfo.gifMaxSize;
            sizeLimitMessage = uploadInfo.overSizeTip;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the image picker; the other codes come from the chooser screens opened
        // by this activity.
        if (resultCode == RESULT_OK) {
            if (requestCode != 1) {
                switch (requestCode) {
                    case REQUEST_CHOOSE_BOARD:
                        // A forum pick returns RESULT_OK with forum_name and forum_id; the
                        // classifications are reloaded for the new forum.
                        forumName = data.getStringExtra("forum_name");
                        forumId = data.getStringExtra("forum_id");
                        isGame = data.getBooleanExtra("isGame", false);
                        if (!StringUtils.isEmpty(forumName)) {
                            select_borad.setText(forumName);
                        }
                        if (!TextUtils.isEmpty(forumId)) {
                            loadForum(forumId);
                        }
                        break;
                    case REQUEST_ADD_APPS:
                        //choose app
                        appId = data.getStringExtra("app_id");
                        appName = data.getStringExtra("app_name");
                        insertAppImage(appName,appId);
                        break;
                    case REQUEST_CHOOSE_POST:
                        classId = data.getStringExtra("classId");
                        className = data.getStringExtra("className");
                        if (!TextUtils.isEmpty(className)) {
                            tvPostType.setText(className);
                        }
                        break;

                    case REQUEST_ADD_USER:
                        if (data!=null){
                            ArrayList<AddUserBean> temp = data.getParcelableArrayListExtra("users");
                            // An empty user list returns from onActivityResult at once; otherwise
                            // each user becomes a mention badge, in list order.
                            if (temp==null || temp.size()==0){
                                return;
                            }
                            mContentEdit.focusEditor();
                            for (AddUserBean user:temp){
                                String userId = user.getUserId();
                                insertUserMention(user.getUserName(),userId);
                            }
                        }
                        break;
                    case REQUEST_ADD_POST:
                        if (data!=null){
                            String postName = data.getStringExtra("post_name");
                            // A post id that does not parse becomes -1 and is still inserted.
                            int postId = ConfigUtils.parseInt(data.getStringExtra("post_id"), -1);
                            insertPostLink(postName, postId);
                        }
                        break;
                    default:
                        break;
                }
            } else if (data != null){
                // Each picked path goes through uploadFile, which checks size and uploads; the
                // images appear later through messageHandler.
                List<String> pathList = ImagePicker.obtainPathResult(data);
                for (int i = 0; i < pathList.size(); i++) {
                    String path = pathList.get(i);
                    uploadFile(AddDiscussActivity.this, path);
                }
            }
        }
        // A game-board pick returns result code 100 instead of RESULT_OK and sends board fields,
        // which submission uses when isGame is true.
        if (resultCode == boardResultCode && requestCode == REQUEST_CHOOSE_BOARD) {
            boardName = data.getStringExtra("board_name");
            boardId = data.getStringExtra("board_id");
            isGame = data.getBooleanExtra("isGame", false);

            if (boardName != null && !TextUtils.isEmpty(boardName)) {
                select_borad.setText(boardName);
            }
        }
    }

    // 插入应用
    private void insertAppImage(String appName,String appId){
        mContentEdit.focusEditor();
        // The badge is encoded as PNG base64 before the bitmap is recycled, so the inserted data
        // URI keeps the image.
        Bitmap bitmap = createTextBitmap(appName.trim(), appId, Color.BLACK, 18);
        String imgCode = "data:image/png;base64," + Base64Utils.bitmapToBase64(bitmap);
        bitmap.recycle();
        imgCode = buildAppHtml(imgCode, appName, appId);
        mContentEdit.insertHtml(imgCode);
    }

    // 插入用户
    private void insertUserMention(String userName,String userId){
        // Mention badges use the main colour at text size 18, but buildUserHtml sizes the tag for
        // 12-point text and a 24 px height.
        Bitmap bitmap = createTextBitmap(userName.trim(), "", ContextCompat.getColor(this,R.color.main_color), 18);
        String imgCode = "data:image/png;base64," + Base64Utils.bitmapToBase64(bitmap);
        bitmap.recycle();
        imgCode = buildUserHtml(imgCode, userId, userName);
        mContentEdit.insertHtml(imgCode);
    }

    // 插入帖子
    private void insertPostLink(String postName, int postId) {
        mContentEdit.focusEditor();
        // Post badges use text size 12, so the bitmap and the tag agree: a 5-character name gives
        // 5*12+12 = 72 px by 24 px.
        Bitmap bitmap = createTextBitmap(postName.trim(), "post", ContextCompat.getColor(this,R.color.main_color), 12);
        String imgCode = "data:image/png;base64," + Base64Utils.bitmapToBase64(bitmap);
        bitmap.recycle();
        imgCode = buildPostHtml(imgCode, postId, postName);
        mContentEdit.insertHtml(imgCode);
    }

    public String buildAppHtml(String base64, String name, String appId) {
        if (name == null) {
            return "";
        }
        // Width matches createTextBitmap at text size 18; for example, "Chess" gives 5*18+18 = 108
        // px, with a height of 36 px.
        int size = name.length() * 18 + 18;
        return "<img src=\"" + base64 + "\" data-type=\"bbcode-app\" style=\"display:block;width:" + size + "px;height:36px;margin: 10px 10px\"  data-app-id=\"" + attr(appId) + "\" data-app-name=\"" + attr(name) + "";
    }

    public String buildUrlHtml(String base64, String url, String urlType) {
        int size = url.length() * 18 + 18;
        return "<img src=\"" + base64 + "\" data-type=\"bbcode-htmlUrl\" style=\"display:block;width:" + size + "px;height:36px;margin: 10px 10px\"  data-url-type=\"" + attr(urlType) + "\" data-url-src=\"" + attr(url) + "";

    }

    public String buildUserHtml(String base64, String userId, String name) {
        if (name == null) {
            return "";
        }
        // An all-CJK name counts one unit per character, anything else two thirds (integer
        // division); for example, "abcdef" gives 4 units, so 4*12+12 = 60 px.
        int number = isAllChinese(name)?name.length():name.length()*2/3;
        int size = number * 12 + 12;
        return "<img src=\"" + base64 + "\" data-type=\"bbcode-user\" style=\"display:block;width:" + size + "px;height:24px;margin: 10px 10px\"  data-user-id=\"" + attr(userId) + "\" data-user-name=\"" + attr(name) + "";
    }

    public String buildPostHtml(String base64, int postId, String postName) {
        if (postName == null) {
            return "";
        }
        int size = postName.length() * 12 + 12;
        return "<img src=\"" + base64 + "\" data-type=\"bbcode-post\" style=\"display:block;width:" + size + "px;height:24px;margin: 10px 10px\"  data-post-id=\"" + postId + "\" data-post-name=\"" + attr(postName) + "";
    }

    /**
     * Null becomes the literal text "null"; other values have <, >, &, and both quote characters
     * escaped before they are placed inside a quoted attribute.
     */
    private static String attr(String value) {
        return value == null ? "null" : TextUtils.htmlEncode(value);
    }

    private String buildVideoHtml(String name, String url, String poster) {
        String res = "<video class=\""+ attr(url) + "\" data-type=\"bbcode-video_title_" + attr(name) + "\" style=\"width: 100%; height: 200px; z-index: 2; opacity: 1;\" controls=\"controls\"src=\""+ attr(url) + "\" poster=\"" + attr(poster) + "\" webkit-playsinline=\"true\"/></video>&nbsp;&nbsp;";
        return res;
    }

    private String insertVideoHtmlWithPoster(String name, String videoPosterUrl, String url) {
        // The argument must contain the "_syvimex_" separator, because index 1 of the split is
        // read directly; a missing url falls back to "video" as the class.
        String[] res = videoPosterUrl.split("_syvimex_");
        String videoUrl = res[0];
        String posterUrl = res[1];
        if(null == url){
            url = "video";
        }
        return  "<video class=\""+ attr(url) + "\" data-type=\"bbcode-video_title_" + attr(name) + "\" style=\"width: 100%; height: 200px; z-index: 2; opacity: 1;\" controls=\"controls\"src=\"" + attr(videoUrl) + "\" poster=\"" + attr(posterUrl) + "\" webkit-playsinline=\"true\"/></video>&nbsp;&nbsp;";
    }

    public OssUploader createUploader(String endpoint, String bucket, String uploadDir) {
        // Credentials come from a provider that calls the app's API domain with the user id and
        // the NEW_GAME_VIDEO module. Timeouts are 15 s, with up to 5 concurrent requests and 2
        // retries.
        OSSAuthCredentialsProvider uploadInfoRequest = new OSSAuthCredentialsProvider(AppEnv.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=" + UserInfoManager.getInstance().userId + "&systemModule=NEW_GAME_VIDEO");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient ossClient = new OSSClient(getApplicationContext(), OSS_ENDPOINT, uploadInfoRequest, conf);
        return new OssUploader(ossClient, bucket, uploadDir);
    }


    //oss 封装类
    public OssUploader ossUploader;


    @Override
    public String getClassName(){
        return getString(R.string.discuss_add_new);
    }

    @SuppressLint("CheckResult")
    public void uploadFile(Context context,String path){
        if (path == null || TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // Size is in whole kilobytes with the remainder dropped; for example, 2047 bytes count as
        // 1.
        long size = file.length()/1024;
        // GIFs are uploaded as they are under a random UUID name, so animation is kept; other
        // images pass through the Rx chain below first.
        if (path.endsWith(".gif") || path.endsWith(".GIF")){
            if (size<=gifSizeLimit){
                String imgurl = file.getPath();
                String imageSize = getImageSize(imgurl);
                String UUIDfileName = UUID.randomUUID().toString()+".gif";
                ossUploader.upload(UUIDfileName, imgurl, imageSize);
            }else {
                ToastUtils.showShort(this, sizeLimitMessage);
            }

        }else {
            if (size<=imageSizeLimit){
                Flowable
                        .just(new File(path))
                        .onBackpressureBuffer()
                        .observeOn(Schedulers.io())
                        .map(new Function<File, File>() {
                            @Override
                            public File apply(File file) throws Exception {
                                // An existing file is used unchanged; otherwise the chain takes
                                // the file returned by the call below.
                                if (file.exists()){
                                    return file;
                                }else {
                                    return l0.a.a.c_2.e(context).a(file).a();
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                String imgurl = file.getPath();
                                String imageSize = getImageSize(imgurl);
                                String UUIDfileName = UUID.randomUUID().toString()+".jpg";
                                ossUploader.upload(UUIDfileName, imgurl, imageSize);
                            }
                        });
            }else {
                ToastUtils.showShort(AddDiscussActivity.this, sizeLimitMessage);
            }
        }

    }


    /**
     * Wraps an OSS client with a fixed bucket and directory; each finished upload becomes an
     * UploadResult message on the activity's handler.
     */
    public class OssUploader {
        public String bucket;
        public String uploadDir;
        public OSS ossClient;
        public String callbackUrl;

        public OssUploader(OSS ossClient, String bucket, String uploadDir) {
            this.ossClient = ossClient;
            this.bucket = bucket;
            this.uploadDir = uploadDir;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        public void upload(final String objectKey, String filePath,String size) {
            // Skips empty keys and files that do not exist instead of sending a request.
            if (objectKey.equals("")) {
                return;
            }

            boolean exists = (new File(filePath)).exists();
            if (!exists) {
                return;
            }
            // The object lands at the upload directory, a slash, then the key.
            PutObjectRequest put = new PutObjectRequest(bucket, uploadDir + "/" + objectKey, filePath);
            if (null != callbackUrl) {
                put.setCallbackParam(new HashMap<String, String>() {
                    {
                        put("callbackUrl", callbackUrl);
                        put("callbackBody", "filename=" + "${object}");
                    }
                });
            }


            put.setProgressCallback((request, currentSize, totalSize) -> {
                // Percent done as an integer; for example, 512 of 2048 bytes gives 25.
                long progress = 100 * currentSize / totalSize;
            });
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The public URL is the image host constant followed by the object key; the
                    // measured size travels with it for the img tag's wh attribute.
                    String infoUrl = DataConstants.OSS_IMAGE_HOST + request.getObjectKey();
                    UploadResult uploadInfo = new UploadResult();
                    uploadInfo.url = infoUrl;
                    uploadInfo.size = size;
                    getMessageHandler(AddDiscussActivity.this).obtainMessage(MSG_UPLOAD_RESULT,uploadInfo).sendToTarget();
                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Only the client-side exception is printed; a service exception leaves no
                    // trace and no message reaches the handler.
                    if (clientException != null) {
                        clientException.printStackTrace();
                        String message = clientException.toString();
                    }
                }

            });

        }
    }

    public interface UploadListener {
        void upload(String objectKey, String filePath, String size);
    }

    public static String getContent(AddDiscussActivity ctx) {
        return ctx.currentContent;
    }

    public static Handler getMessageHandler(AddDiscussActivity ctx) {
        return ctx.messageHandler;
    }

    /**
     * RichContent.parse splits the stored body into ordered items matched to the attachment lists.
     * Each item is then inserted at the editor cursor in order, so the result matches what the
     * draft or topic stored.
     */
    public void renderContent(String message,List<RichContent.Item> mRichData, List<ForumImage> list_b_img,List<ForumVideo> list_b_video,List<ForumApp> list_b_app){
        mContentEdit.focusEditor();
        RichContent.parse(message,mRichData,list_b_img,list_b_video,list_b_app);
        if (mRichData.size() > 0) {
            for (int i = 0; i < mRichData.size(); i++) {
                RichContent.Item bean = mRichData.get(i);
                if (bean instanceof RichContent.TextItem) {
                    String inputStr = (String)bean.data;
                    // Newlines are removed so that they do not turn into extra line breaks when
                    // the text is inserted as HTML.
                    inputStr = inputStr.replaceAll("\n", "");
                    mContentEdit.insertHtml(inputStr);
                }else if (bean instanceof RichContent.ImageItem) {
                    ForumImage imgBean =(ForumImage) (bean.data);

                    String imgPath = imgBean.b_img_url;
                    if (!TextUtils.isEmpty(imgPath)) {
                        String wh = ""+imgBean.width+""+imgBean.height;
                        String imgHtml = "<img data-type=\"bbcode-img \" src=\"{data}\"  wh=\"{wh}\" data-origin-src=\"{origin-data}\" style=\"max-width:20%;display:block;margin: 10px 0px\" />".replace("{data}", attr(imgPath)).replace("", wh);
                        mContentEdit.insertHtml(imgHtml);
                    }
                }else if (bean instanceof RichContent.AppItem) {
                    ForumApp appBean = (ForumApp) (bean.data);
                    // Status 0 is an app, 1 a user mention and 2 a post link, the same mapping
                    // that loadDraft restores from the app table; any other status is dropped.
                    if (appBean.status == 0){
                        insertAppImage(appBean.name,appBean.app_id);
                    }else if (appBean.status == 1){
                        insertUserMention(appBean.name,appBean.app_id);
                    }else if (appBean.status == 2){
                        insertPostLink(appBean.name, ConfigUtils.parseInt(appBean.app_id, -1));
                    }
                }
                else if (bean instanceof RichContent.VideoItem) {
                    ForumVideo videoBean = (ForumVideo) (bean.data);
                    String videoCode = buildVideoHtml(videoBean.b_video_name, videoBean.b_video_url,videoBean.b_img_url);
                    mContentEdit.insertHtml(videoCode);
                }
            }
        }
    }

    /**
     * setBold toggles bold in the editor, so the flag and icon follow each press rather than the
     * formatting at the cursor.
     */
    @OnClick(R.id.iv_bold)
    public void onSetBold() {
        if (isBoldOn){
            iv_bold.setImageResource(R.drawable.ic_reply_bold);
            isBoldOn = false;
        }else {
            iv_bold.setImageResource(R.drawable.dz_rich_bold_selected);
            isBoldOn = true;
        }
        mContentEdit.setBold();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops auto-save and the pending upload-info callback so that neither touches the views
        // after destroy.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (uploadJob != null) {
            uploadJob.cancel((CancellationException) null);
        }
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleExit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The bitmap is (length+1)*textSize wide and 2*textSize tall; for example, a 4-character name
     * at size 18 gives 90 by 36. This matches the widths that the build*Html methods set.
     */
    public Bitmap createTextBitmap(String text, String type, int textColor, int textSize) {
        int width = text.length() * textSize + textSize;
        int height = textSize * 2;
        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        if ("video".equals(type)) {
            backgroundPaint.setColor(Color.parseColor(""));
        } else if ("post".equals(type)) {
            backgroundPaint.setColor(Color.parseColor(""));
        } else if ("".equals(type)) {
            backgroundPaint.setColor(Color.parseColor(""));
        } else {
            backgroundPaint.setColor(Color.parseColor(""));
        }

        // RGB_565 has no alpha channel, so the filled background covers the whole badge.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        RectF rectF = new RectF();
        rectF.left = 0f;
        rectF.right = width;
        rectF.top = 0f;
        rectF.bottom = height;
        canvas.drawRoundRect(rectF, 0f, 0f, backgroundPaint);

        Paint textPaint = new Paint();
        Rect bounds = new Rect();
        textPaint.setFakeBoldText(true);
        // 设置抗锯齿
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // 文字宽度可以用于截取比较长的文本等
        float textWidth = textPaint.measureText(text);
        // 文字高度
        float textHeight = bounds.height();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // 基线到字符上方的距离
        float ascent = fontMetrics.ascent;
        // 基线到字符下方的距离
        float descent = fontMetrics.descent;
        // 文字高度，基线到上方加基线到下方的距离
        float rh = descent - ascent;
        // The baseline is placed so that the ascent-to-descent box sits centred in the bitmap
        // height, with height/2 computed in integer arithmetic; the text is centred horizontally
        // by its measured width.
        float baseY = rh / 2 + height / 2 - descent;
        canvas.drawText(text, width / 2 - textWidth / 2, baseY, textPaint);
        return bitmap;
    }
}
