/*
 * Screen for writing a forum post or a reply in a WebView-based rich editor, with draft autosave,
 * image upload and inline app tags. initViews picks the mode: given a Comment extra it renders
 * that comment into the editor and starts no autosave; otherwise it loads or creates a draft row
 * keyed by forumId and saves every five seconds when the editor HTML has changed. A picked image
 * goes through uploadPicture to OssUploader, whose success callback posts MSG_INSERT_IMAGE to
 * uiHandler, which inserts an img tag and records an AuditImage for the draft. A draft is a reply
 * row plus image and app rows that share its id; saveDraft and saveAttachments write them, and the
 * discard and submit paths delete them.
 */
package com.pellanix.forum.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import jp.wasabeef.richeditor.RichEditor;
import com.pellanix.forum.widget.RichContent;
import com.pellanix.greendaolib.bean.AuditApp;
import com.pellanix.greendaolib.bean.AuditImage;
import com.pellanix.greendaolib.bean.AuditReplyTable;
import com.pellanix.greendaolib.db.AuditAppDao;
import com.pellanix.greendaolib.db.AuditImageDao;
import com.pellanix.greendaolib.db.AuditReplyTableDao;
import com.pellanix.greendaolib.db.SyvimexDBManager;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ForumApp;
import com.torvenix.pellanix.forum.bean.ForumImage;
import com.torvenix.pellanix.forum.bean.ForumVideo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import j.c.b.a.a.e_2;
import j.c.b.a.a.f_2;
import app.forum.core.base.BaseActivity;
import j.d.a.d.b.a.ForumSwitchInfo;
import app.forum.core.ui.contract.ToolsFragment;
import com.pellanix.forum.codec.Base64Utils;
import j.d.a.h.r2.b.AddPostPresenter;
import j.d.a.h.t2.ActivityMjbMainBinding;
import j.d.a.i.DraftHtmlUtils;
import com.torvenix.pellanix.basecommons.utils.IconUtils;
import j.y.b.i.r.ResourcesUtil;
import app.common.ToastUtils;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialog;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils;
import app.common.Constants;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import com.torvenix.pellanix.component.permission.PermissionManager;
import app.config4.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import l0.a.a.c_2;

/**
 * Description 发帖
 */
public class AddPostActivity extends BaseActivity implements ActivityMjbMainBinding {

    /**
     * Holds the post body as HTML; the emptiness check, draft saving and submission all read from
     * it.
     */
    @BindView(R.id.mContentEdit)
    public RichEditor mContentEdit;

    /**
     * saveDraft sets this to the "saving" string and then to the "saved" string once the row is
     * written.
     */
    @BindView(R.id.mTvDraftsHint)
    public TextView mTvDraftsHint;


    /**
     * Intent extra holding the forum id, which is also the B_post_id that drafts are looked up by.
     */
    public static final String FORUM_ID_EXTRA = "fid";
    /**
     * Request code for the gallery pick started by postImg and handled in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 1;

    /**
     * Only mirrors taps on the bold button and is not read back from the editor's selection.
     */
    public boolean boldActive = false;
    public String picturePath = "";

    /**
     * renderContent fills these only in reply mode.
     */
    public ArrayList<ForumVideo> videos = new ArrayList<>();
    public ArrayList<RichContent.ContentItem> richItems = new ArrayList<>();

    // OSS地址
    public static final String OSS_ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
    public static final String OSS_IMAGE_ENDPOINT = "http://img-cn-shenzhen.aliyuncs.com";

    public static final String EMPTY_PREFIX = "";

    public AddPostPresenter presenter;

    public String forumId;
    /**
     * Latest HTML from the editor's change listener and the body passed to submitPost. It stays
     * null until the first change, in which case saveDraft reads the editor directly; saveDraft
     * also overwrites it with the formatted HTML.
     */
    public String contentHtml;

    /**
     * Written once by the background thread in initViews and read on the main thread, hence
     * volatile. It stays null until that thread finishes, and uploadPicture does nothing
     * meanwhile.
     */
    public volatile OssUploader uploader;
    /**
     * The three limits are filled by setUploadLimits. Until then both size limits are 0, so only
     * files under 1 KB pass the checks in uploadPicture.
     */
    public String sizeLimitMessage;
    public long maxImageKb;
    public long maxGifKb;

    public static final String BUCKET_NAME = "bamenbbs-prod";
    /**
     * Message code posted by OssUploader's success callback so the editor insert runs on the main
     * thread.
     */
    public static final int MSG_INSERT_IMAGE = 3;

    public Handler uiHandler;
    /**
     * When non-null the screen is in reply mode: no draft is loaded or autosaved, and submit
     * passes this comment's id.
     */
    public Comment replyComment;

    public AuditReplyTableDao replyDao;
    /**
     * Reply row for the current forum. It is created and saved up front in new-post mode so its id
     * can tag image and app rows.
     */
    public AuditReplyTable draft;
    public AuditAppDao appDao;
    public AuditImageDao imageDao;

    /**
     * Autosave interval subscription, disposed in onDestroy.
     */
    public Disposable timerDisposable;
    /**
     * HTML recorded at the last save; the autosave tick skips saving while the editor still
     * returns this value.
     */
    public String lastSavedHtml;
    /**
     * True only when there is no reply comment; it decides whether back navigation offers to save
     * a draft.
     */
    public boolean isNewPost;

    /**
     * Created on the first back press and reused afterwards.
     */
    public CommonDialog draftDialog;

    /**
     * In-memory image and app rows for the draft. saveAttachments writes them over the stored
     * rows, saveDraft rebuilds them from the HTML, and uiHandler appends an image row after each
     * upload.
     */
    public List<AuditImage> draftImages = new ArrayList<>();
    public List<AuditApp> draftApps = new ArrayList<>();
    /**
     * Text stored as the draft's reply content; it keeps its previous value when saveDraft sees
     * empty HTML.
     */
    public String draftContent;

    @BindView(R.id.iv_addapps)
    public ImageView iv_addapps;

    @BindView(R.id.iv_bold)
    public ImageView iv_bold;

    @Override
    public int getLayoutId() {
        return R.layout.dz_add_post;
    }

    /**
     * The result Intent for this request is read for the extras "app_id" and "app_name".
     */
    public static final int REQUEST_ADD_APP = 1002;

    @Override
    public void initViews() {
        // All three DAOs come from one shared session, so reply rows and their attachment rows are
        // handled together.
        replyDao = SyvimexDBManager.getInstance().getDaoSession().getAuditReplyTableDao();
        appDao = SyvimexDBManager.getInstance().getDaoSession().getAuditAppDao();
        imageDao = SyvimexDBManager.getInstance().getDaoSession().getAuditImageDao();
        Intent intent = getIntent();
        forumId = intent.getStringExtra(FORUM_ID_EXTRA);
        replyComment = (Comment) intent.getSerializableExtra("comment");

        presenter = new AddPostPresenter(this, this);
        presenter.start();

        // 渲染编辑器
        float dpi = getResources().getDisplayMetrics().density;
        // The dp16 pixel dimension is divided by density to give its density-independent size,
        // which is used both as the editor padding and as its font size.
        int paddingVal = (int) (ResourcesUtil.Companion.getDimension(R.dimen.dp16) / dpi);
        mContentEdit.setPadding(paddingVal, paddingVal, paddingVal, 0);
        mContentEdit.clearCache(false);
        mContentEdit.setEditorFontSize(paddingVal);
        mContentEdit.setPlaceholder(getString(R.string.input_content));
        mContentEdit.focusEditor();

        // Reply mode renders the existing comment. New-post mode restores the draft first and only
        // then starts the five-second autosave, so the first tick compares against restored
        // content.
        if (replyComment != null) {
            isNewPost = false;
            renderContent(replyComment.comment_user_content, richItems,
                    replyComment.list_b_img, videos, replyComment.list_b_app);
        } else {
            isNewPost = true;
            loadDraft();
            timerDisposable = Observable.interval(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(
                            AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        // This runs first so an emptied editor deletes the draft row instead of
                        // saving it.
                        boolean isEmpty = clearIfEmpty();
                        // 如果内容已经被删除，就不会走这个保存草稿流程了
                        if (!isEmpty && !TextUtils.equals(lastSavedHtml, mContentEdit.getHtml())) {
                            saveDraft(true);
                        }
                    });
        }

        // Keeps contentHtml current for submit and saveDraft.
        mContentEdit.setOnTextChangeListener(html -> contentHtml = html);

        // Builds the uploader off the main thread; images picked before it finishes are ignored by
        // uploadPicture.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OssUploader ossUploader = createUploader(OSS_ENDPOINT, BUCKET_NAME);
                ossUploader.setCallbackUrl(EMPTY_PREFIX);
                uploader = ossUploader;
            }
        }).start();

        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int _what = msg.what;
                if (_what == MSG_INSERT_IMAGE) {
                    ToolsFragment mToolsFragment = (ToolsFragment) msg.obj;
                    // Upload insert template; {data} becomes the uploaded URL and {wh} the size
                    // tag from getImageSizeTag.
                    String html = "<img data-type=\"bbcode-img \" src=\"{data}\"  wh=\"{wh}\" data-origin-src=\"{origin-data}\" style=\"max-width:20%;display:block;margin: 10px 0px\" />";
                    html = html.replace("{data}", mToolsFragment.url).replace("{wh}", mToolsFragment.size);
                    if (mContentEdit != null) {
                        mContentEdit.insertHtml(html);
                    }

                    // Recovers the dimensions from the size tag. For "w_640@h_480": start 0, mid
                    // 5, end 6, so w = substring(2, 5) = "640" and h = substring(8) = "480". The
                    // tag must contain "w_", "@" and "h_" in that order.
                    if (draft != null) {
                        int start, mid, end;
                        start = mToolsFragment.size.indexOf("w_");
                        mid = mToolsFragment.size.indexOf("@");
                        end = mToolsFragment.size.indexOf("h_");
                        String w = mToolsFragment.size.substring(start + 2, mid);
                        String h = mToolsFragment.size.substring(end + 2);

                        // The new row is only added to the list; it reaches the database on the
                        // next saveAttachments.
                        AuditImage draftImage = new AuditImage();
                        draftImage.setAuditReplyId(draft.getId());
                        draftImage.setI_img_url(mToolsFragment.url);
                        draftImage.setI_width(w);
                        draftImage.setI_height(h);
                        draftImage.setI_upload_image_url(mToolsFragment.url);
                        draftImages.add(draftImage);
                    }
                }
            }
        };

        // After 500 ms the soft keyboard is toggled so it opens for the focused editor; the
        // one-shot timer then cancels itself.
        final Timer keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) AddPostActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                keyboardTimer.cancel();

            }
        }, 500);
        // The editor is focused again after the handler and timer are set up, so it is focused
        // when the keyboard toggle fires.
        mContentEdit.focusEditor();
    }

    /**
     * Deletes only the image and app rows tied to the draft id; the reply row itself is left for
     * the caller. Does nothing when there is no draft.
     */
    public void clearDrafts() {
        if (draft == null) {
            return;
        }
        imageDao.deleteInTx(imageDao.queryBuilder()
                .where(AuditImageDao.Properties.AuditReplyId.eq(draft.getId())).list());
        appDao.deleteInTx(appDao.queryBuilder()
                .where(AuditAppDao.Properties.AuditReplyId.eq(draft.getId())).list());
    }

    /**
     * Finds the one draft whose B_post_id matches forumId. If found, its image and app rows are
     * turned into ForumImage and ForumApp lists and rendered through renderContent. If none
     * exists, trimDrafts runs and an empty row is saved so later attachment rows have an id.
     */
    public void loadDraft() {
        draft = replyDao.queryBuilder()
                .where(AuditReplyTableDao.Properties.B_post_id.eq(forumId))
                .unique();
        if (draft != null) {
            // The local draftImages and draftApps below hide the fields of the same names, so the
            // fields stay empty until saveDraft rebuilds them.
            List<ForumImage> forumImages = null;
            List<ForumApp> forumApps = null;
            ArrayList<RichContent.ContentItem> items = new ArrayList<>();

            // 渲染草稿
            List<AuditImage> draftImages =
                    imageDao.queryBuilder()
                            .where(AuditImageDao.Properties.AuditReplyId.eq(draft.getId()))
                            .list();
            if (draftImages != null) {
                forumImages = new ArrayList<>();
                for (AuditImage draftImage : draftImages) {
                    ForumImage target = new ForumImage();
                    target.b_img_url = draftImage.getI_img_url();
                    target.width = draftImage.getI_width();
                    target.height = draftImage.getI_height();
                    forumImages.add(target);
                }
            }

            List<AuditApp> draftApps =
                    appDao.queryBuilder()
                            .where(AuditAppDao.Properties.AuditReplyId.eq(draft.getId()))
                            .list();
            if (draftApps != null) {
                forumApps = new ArrayList<>();
                for (AuditApp draftApp : draftApps) {
                    ForumApp target = new ForumApp();
                    target.app_id = draftApp.getA_app_id();
                    target.name = draftApp.getA_name();
                    forumApps.add(target);
                }
            }

            // Rendering runs only if there is at least one image, one app or non-empty text.
            // Videos are passed as null because drafts store none.
            if ((forumImages != null && forumImages.size() > 0)
                    || (forumApps != null && forumApps.size() > 0)
                    || (!TextUtils.isEmpty(draft.getReply_content()))) {
                renderContent(draft.getReply_content(), items, forumImages, null, forumApps);
            }
        } else {
            trimDrafts();
            draft = new AuditReplyTable();
            replyDao.save(draft);
        }

    }

    /**
     * When the table holds exactly five reply rows, the first row returned by this unordered query
     * is deleted along with its app and image rows.
     */
    public void trimDrafts() {
        // 最多只能保存5条草稿，删除最旧的一条
        List<AuditReplyTable> list = replyDao.queryBuilder().build().list();
        if (list.size() == 5) {
            replyDao.delete(list.get(0));
            List<AuditApp> draftApps =
                    appDao.queryBuilder()
                            .where(AuditAppDao.Properties.AuditReplyId.eq(list.get(0).getId()))
                            .list();
            for (AuditApp draftApp : draftApps) {
                appDao.delete(draftApp);
            }

            List<AuditImage> draftImages =
                    imageDao.queryBuilder()
                            .where(AuditImageDao.Properties.AuditReplyId.eq(list.get(0).getId()))
                            .list();
            for (AuditImage draftImage : draftImages) {
                imageDao.delete(draftImage);
            }
        }
    }

    /**
     * Returns true when the editor is empty or holds only "&nbsp;", "<br>" and spaces, and in that
     * case deletes the draft's reply row but not its attachment rows.
     */
    public boolean clearIfEmpty() {
        String html = mContentEdit.getHtml();
        if (TextUtils.isEmpty(html)) {
            if (draft != null) {
                replyDao.delete(draft);
            }
            return true;
        }
        // "&nbsp;<br> " reduces to "" and counts as empty, while markup such as "<p></p>" does not
        // reduce and counts as content.
        if (!TextUtils.isEmpty(html)
                && TextUtils.isEmpty((html.replaceAll("&nbsp;", "").replaceAll("<br>", "").replaceAll(" ", "")))) {
            if (draft != null) {
                replyDao.delete(draft);
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the stored attachments instead of merging them: every image and app row for the
     * draft id is deleted, then the in-memory lists are saved. Needs draft to be non-null.
     */
    public void saveAttachments() {
        List<AuditApp> auditApps =
                appDao.queryBuilder()
                        .where(AuditAppDao.Properties.AuditReplyId.eq(draft.getId()))
                        .list();
        if (null != auditApps && auditApps.size() > 0) {
            appDao.deleteInTx(auditApps);
        }

        for (AuditApp auditApp : draftApps) {
            appDao.save(auditApp);
        }

        List<AuditImage> auditImages =
                imageDao.queryBuilder()
                        .where(AuditImageDao.Properties.AuditReplyId.eq(draft.getId()))
                        .list();
        if (null != auditImages && auditImages.size() > 0) {
            imageDao.deleteInTx(auditImages);
        }

        for (AuditImage auditImage : draftImages) {
            imageDao.save(auditImage);
        }
    }


    /**
     * The result comes back to onActivityResult under REQUEST_ADD_APP.
     */
    @OnClick(R.id.iv_addapps)
    public void addApps() {
        startActivityForResult(new Intent(this, AddAppActivity.class), REQUEST_ADD_APP);
    }

    /**
     * The autosave path shows the hint and waits 2000 ms, while the dialog path saves at once. The
     * Handler is made on the calling thread, which is the main thread in both callers.
     */
    public void saveDraft(boolean delay) {
        int _delay = 0;
        if (delay) {
            mTvDraftsHint.setVisibility(View.VISIBLE);
            mTvDraftsHint.setText(R.string.dz_string_drafts_save_the);
            _delay = 2000;
        }
        new Handler().postDelayed(() -> {
            if (contentHtml == null) {
                contentHtml = mContentEdit.getHtml();
            }
            // This is recorded before formatting, so the autosave tick compares against the raw
            // editor HTML.
            lastSavedHtml = contentHtml;
            if (TextUtils.isEmpty(contentHtml) == false) {
                contentHtml = DraftHtmlUtils.formatHtml(contentHtml);
                String contentReplaceImgApp = DraftHtmlUtils.replaceImgApp(contentHtml);
                // The helpers all work on the formatted HTML; the image and app rows they return
                // carry draft.id, and draftContent is assembled from their outputs.
                draftImages = DraftHtmlUtils.parseImages("1", draft.id, contentHtml);
                draftApps = DraftHtmlUtils.parseApps("1", draft.id, contentHtml);
                String imgAppsHtml = DraftHtmlUtils.extractImgAppHtml(contentHtml);
                String html = DraftHtmlUtils.cleanHtml(contentHtml);
                draftContent = DraftHtmlUtils.cleanText(html);
                draftContent = DraftHtmlUtils.mergeContent(draftContent, contentReplaceImgApp, imgAppsHtml);
            }

            // Attachment rows are written before the reply row.
            saveAttachments();

            // A fresh object is written each time. For an existing draft it takes the same id, and
            // insertOrReplace overwrites that row in place.
            AuditReplyTable now = new AuditReplyTable();
            if (draft == null) {
                now.setB_post_id(forumId);
                now.setReply_content(draftContent);
                now.resetAuditImages();
                now.resetAuditApps();
                trimDrafts();
                replyDao.save(now);
            } else {
                now.setId(draft.getId());
                now.setB_post_id(forumId);
                now.setReply_content(draftContent);
                now.resetAuditImages();
                now.resetAuditApps();
                replyDao.insertOrReplace(now);
            }
            if (mTvDraftsHint != null) {
                mTvDraftsHint.setText(R.string.dz_string_drafts_save);
            }
        }, _delay);
    }

    @Override
    public String getClassName() {
        return getString(R.string.discuss_post_add_new);
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }


    /**
     * Builds the storage client from a credential source at API_DOMAIN plus the user id. The
     * bucket and folder passed to OssUploader come from the token object, not from the arguments.
     */
    public OssUploader createUploader(String endpoint, String bucketName) {
        String apiDomain = AppConfig.get("API_DOMAIN");
        e_2 credentialProvider = new e_2(apiDomain +
                "api/public/v1/aliyun/oss/get-upload-info?userId=" + UserInfoManager.getInstance().userId +
                "&systemModule=NEW_GAME_VIDEO");
        j.c.b.a.a.a config = new j.c.b.a.a.a();
        config.a(15000);
        config.e(15000);
        config.b(5);
        config.c(2);

        j.c.b.a.a.d_2 ossClient = new j.c.b.a.a.d_2(getApplicationContext(), OSS_ENDPOINT, credentialProvider,
                config);
        return new OssUploader(ossClient, credentialProvider.getFederationToken().b(),
                credentialProvider.getFederationToken().c());
    }

    /**
     * Only RESULT_OK is handled: a gallery pick resolves a file path and uploads it, and an app
     * pick inserts an app tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                if (null != data) {
                    Uri selectedImage = data.getData();
                    // Asks MediaStore for the file path behind the content Uri.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    picturePath = "";
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            // If the cursor has no row or no DATA column, picturePath stays "" and
                            // uploadPicture returns at once.
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                picturePath = cursor.getString(columnIndex);
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    uploadPicture(this, picturePath);
                }
            } else if (requestCode == REQUEST_ADD_APP) {
                String appId = data.getStringExtra("app_id");
                String appName = data.getStringExtra("app_name");
                insertAppTag(appName, appId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    /**
     * An empty editor just closes, since clearIfEmpty has already dropped the draft row. A new
     * post with content asks whether to save, and reply mode closes without asking.
     */
    public void showDialog() {
        // 发帖和编辑进行区分
        boolean isEmpty = clearIfEmpty();
        if (isEmpty == true) {
            finish();
            return;
        }
        if (isNewPost == true) {
            if (draftDialog == null) {
                draftDialog = CommonDialogUtils.create(this, "是否保存草稿?", "不保存", "保存", (dialog, which) -> {
                        // Button 3 saves the draft and closes. Button 2 deletes the reply row and
                        // its attachment rows, then closes.
                        if (which == 3) {
                            saveDraft(false);
                            finish();
                        } else if (which == 2) {
                            if (draft != null) {
                                replyDao.delete(draft);
                            }
                            clearDrafts();
                            finish();
                        }
                    });

            }
            draftDialog.show();
        } else {
            finish();
        }
    }

    /**
     * Stops the autosave interval so no saves run after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(this, error);
    }

    /**
     * A successful submit removes the draft. clearDrafts still works after finish because the
     * draft field keeps its id.
     */
    @Override
    public void onSubmitSuccess() {
        if (draft != null) {
            replyDao.delete(draft);
        }
        setResult(1001);
        finish();

        clearDrafts();
    }

    @Override
    public void showLoading(String msg) {
        showProgressDialog();
    }

    /**
     * Swaps the button icon and flips boldActive; the editor's setBold toggles bold at the cursor.
     */
    @OnClick(R.id.iv_bold)
    public void onSetBold() {
        if (boldActive) {
            // 设置加粗按钮
            iv_bold.setImageResource(R.drawable.ic_reply_bold);
            boldActive = false;
        } else {
            iv_bold.setImageResource(R.drawable.dz_rich_bold_selected);
            boldActive = true;
        }
        mContentEdit.setBold();
    }

    /**
     * With storage permission it opens the gallery picker; otherwise it requests both storage
     * permissions with request code 112 and the app name in the prompt.
     */
    @OnClick(R.id.post_img)
    public void postImg() {
        if (PermissionManager.getInstance().hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media
                    .EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            PermissionManager.getInstance().requestPermissions(this, IconUtils.getAppName(AddPostActivity.this) +
                            "申请存储权限",
                    112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * A new post passes "" as the reply id; a reply passes the comment's id. Both send
     * contentHtml.
     */
    @OnClick(R.id.mTvPublish)
    public void submit() {
        if (replyComment == null) {
            presenter.submitPost("", forumId, contentHtml);
        } else {
            presenter.submitPost(replyComment.id, forumId, contentHtml);
        }
    }

    @Override
    public void setUploadLimits(ForumSwitchInfo info) {
        maxImageKb = info.maxImageKb;
        maxGifKb = info.maxGifKb;
        sizeLimitMessage = info.sizeLimitMessage;
    }

    @Override
    public void showTopicList(TopicListInfo topicListInfo) {

    }

    /**
     * Limits are in KB, and file.length() / 1024 rounds down, so a 1535-byte file counts as 1 KB.
     * A GIF is uploaded as is under a random ".gif" key. Any other image is passed through c_2 on
     * an io thread and then uploaded from the main thread under a random ".jpg" key. The size
     * check always uses the picked file, not the c_2 result.
     */
    @SuppressLint("CheckResult")
    public void uploadPicture(Context context, String path) {
        if (path == null || TextUtils.isEmpty(path) || uploader == null) {
            return;
        }

        File file = new File(path);
        long size = file.length() / 1024;

        // The extension check is case-sensitive, so ".Gif" takes the non-GIF path.
        if (path.endsWith(".gif") || path.endsWith(".GIF")) {
            if (size <= maxGifKb) {
                String _path = file.getPath();
                String dimens = getImageSizeTag(_path);
                String resBucketName = UUID.randomUUID().toString() + ".gif";
                uploader.upload(resBucketName, _path, dimens);
            } else {
                ToastUtils.show(this, sizeLimitMessage);
            }
        } else {
            if (size <= maxImageKb) {
                Flowable.just(new File(path))
                        .onBackpressureBuffer()
                        .observeOn(Schedulers.io())
                        .map(file1 -> {
                            if (!file1.exists()) {
                                return file1;
                            }
                            // A missing file is passed through unchanged; upload then returns
                            // because the file does not exist.
                            return c_2.e(context).a(file1)
                                    .a();
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file1 -> {
                            String _path = file1.getPath();
                            String dimens = getImageSizeTag(_path);
                            String resBucketName = UUID.randomUUID().toString() + ".jpg";
                            uploader.upload(resBucketName, _path, dimens);
                        }, Throwable::printStackTrace);
            } else {
                ToastUtils.show(this, sizeLimitMessage);
            }
        }
    }

    /**
     * Decodes only the bounds, so no pixels are loaded. A 640x480 image gives "w_640@h_480"; if
     * decoding fails, BitmapFactory leaves both values at -1, giving "w_-1@h_-1".
     */
    public static String getImageSizeTag(String path) {
        String dimens;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        dimens = "w_" + outWidth + "@h_" + outHeight;
        return dimens;
    }

    @Override
    public void showMsgInfo(MsgInfo msgInfo) {}

    /**
     * 将本地图片上传至OSS服务
     */
    public class OssUploader {
        /**
         * callbackUrl is set after construction by initViews.
         */
        public j.c.b.a.a.c_2 ossClient;
        public String callbackUrl;
        public String bucket;
        public String folder;

        public OssUploader(j.c.b.a.a.c_2 ossClient, String bucket,
                           String folder) {
            this.ossClient = ossClient;
            this.bucket = bucket;
            this.folder = folder;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        /**
         * Puts one local file into the bucket under folder + "/" + objKey, for example
         * "folder/uuid.jpg". It returns silently when objKey equals EMPTY_PREFIX or the file does
         * not exist.
         */
        public void upload(String objKey, String localFilePath, final String imageSize) {
            if (objKey.equals(EMPTY_PREFIX)) {
                return;
            }

            File file = new File(localFilePath);
            if (!file.exists()) {
                return;
            }

            j.c.b.a.a.j.j0_2 putObjectRequest = new j.c.b.a.a.j.j0_2(bucket, folder + "/" + objKey, localFilePath);
            // The callback parameters are attached whenever callbackUrl is non-null, and initViews
            // always sets it.
            if (callbackUrl != null) {
                putObjectRequest.a(new HashMap<String, String>() {
                    {
                        put("callbackUrl", OssUploader.this.callbackUrl);
                        put("callbackBody", "filename=${object}");
                    }
                });
            }

            // Percentage example: 512 of 2048 bytes gives 25.
            putObjectRequest.a((request, currentSize, totalSize) -> {
                // 计算百分比
                long progress = currentSize * 100 / totalSize;
            });

            ossClient.a(putObjectRequest, new j.c.b.a.a.g.a<j.c.b.a.a.j.j0_2, j.c.b.a.a.j.k0>() {
                @Override
                public void onSuccess(j.c.b.a.a.j.j0_2 request, j.c.b.a.a.j.k0 result) {
                    // The callback may run off the main thread, so the URL and size tag go to
                    // uiHandler instead of touching the editor here.
                    final String url = Constants.IMAGE_URL_PREFIX + request.f();
                    ToolsFragment obj = new ToolsFragment();
                    obj.url = url;
                    obj.size = imageSize;
                    uiHandler.obtainMessage(MSG_INSERT_IMAGE, obj).sendToTarget();
                }

                @Override
                public void onFailure(j.c.b.a.a.j.j0_2 request, j.c.b.a.a.b clientException,
                        f_2 serviceException) {
                    // Only the client-side exception is printed; the service exception is ignored
                    // and nothing is shown to the user.
                    if (clientException != null) {
                        clientException.printStackTrace();
                        clientException.toString();
                    }
                }
            });
        }
    }

    /**
     * Builds the inline app img tag. Its width uses the same formula as renderTextBitmap, for
     * example "Chess" gives 5 * 18 + 18 = 108 px by 36 px. Every attribute value is HTML-escaped.
     */
    public String buildAppTag(String src, String appName, String appId) {
        String size = "style=\"display:block;width:{wh_size}px;height:36px;margin: 10px 0px\"  ";
        int position = appName.length() * 18 + 18;
        size = size.replace("{wh_size}", String.valueOf(position));
        String appTag = "<img " + "src=\"" + TextUtils.htmlEncode(src) + "\" " + "data-type=\"bbcode-app\" " + size + "data-app-id=\"" + TextUtils.htmlEncode(String.valueOf(appId)) + "\" " + "data-app-name=\"" + TextUtils.htmlEncode(appName) + "\"  />";
        return appTag;
    }

    /**
     * Renders the app name as a label image, embeds it as a base64 PNG data URI and inserts the
     * tag at the editor's cursor.
     */
    private void insertAppTag(String appName, String appId) {
        mContentEdit.focusEditor();
        Bitmap bitmap = renderTextBitmap(appName);
        String appSrc = "data:image/png;base64," + Base64Utils.bitmapToBase64(bitmap);
        // The bitmap is recycled right after encoding, so it must not be used after this point.
        bitmap.recycle();

        String appTag = buildAppTag(appSrc, appName, appId);
        mContentEdit.insertHtml(appTag);
    }

    /**
     * Draws a grey rounded label, 36 px tall and 18 px per character plus 18 px wide, with the
     * name in 18 px bold black text centred inside it.
     */
    public Bitmap renderTextBitmap(String appName) {
        int leftRightPadding = 18;
        int maxWidth = appName.length() * leftRightPadding + leftRightPadding;
        Bitmap bitmap = Bitmap.createBitmap(maxWidth, 36, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        RectF rect = new RectF();

        rect.left = 0;
        rect.right = maxWidth;
        rect.top = 0;
        rect.bottom = 36;
        paint.setColor(Color.parseColor("#ffdcdcdc"));
        canvas.drawRoundRect(rect, 2f, 2f, paint);

        Paint textPaint = new Paint();
        Rect textBounds = new Rect();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(18);
        textPaint.getTextBounds(appName, 0, appName.length(), textBounds);
        float textWidth = textPaint.measureText(appName);
        int textHeight = textBounds.height();
        // 计算使文字垂直居中的baseline
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Places the text's vertical centre on the 36 px midline of 18. For example, ascent -14
        // and descent 4 give a baseline of 18 + 9 - 4 = 23.
        float baseLine = 18 + (fm.descent - fm.ascent) / 2 - fm.descent;
        // maxWidth / 2 is integer division, so an odd width rounds the centre down.
        canvas.drawText(appName, maxWidth / 2 - textWidth / 2, baseLine,
                textPaint);
        return bitmap;
    }

    /**
     * RichContent.parse splits the body into ordered items, and each item is inserted into the
     * editor in turn: text as raw HTML, an image as the same img template uiHandler uses, an app
     * through insertAppTag. The richItems parameter hides the field of the same name.
     */
    public void renderContent(String body,
                              List<RichContent.ContentItem> richItems,
                              List<ForumImage> imgList,
                              List<ForumVideo> videoList,
                              List<ForumApp> appList) {
        RichContent.parse(body, richItems, imgList, videoList, appList);
        if (richItems != null && richItems.size() > 0) {
            for (int i = 0; i < richItems.size(); i++) {
                RichContent.ContentItem itemObj = richItems.get(i);
                if (itemObj instanceof RichContent.TextItem) {
                    String comment = (String) itemObj.content;
                    mContentEdit.insertHtml(comment);
                } else if (itemObj instanceof RichContent.ImageItem) {
                    ForumImage img = (ForumImage) itemObj.content;
                    String url = img.b_img_url;
                    // Images without a URL are skipped; dimensions that are missing still produce
                    // a tag such as "w_null@h_null".
                    if (TextUtils.isEmpty(url) == false) {
                        String wh = "w_" + img.width + "@h_" + img.height;
                        String html = "<img data-type=\"bbcode-img \" src=\"{data}\"  wh=\"{wh}\" data-origin-src=\"{origin-data}\" style=\"max-width" +
                                ":20%;display:block;margin: 10px 0px\" />";
                        html = html.replace("{data}", TextUtils.htmlEncode(url)).replace("{wh}", TextUtils.htmlEncode(wh));
                        mContentEdit.insertHtml(html);
                    }
                } else if (itemObj instanceof RichContent.AppItem) {
                    ForumApp app = (ForumApp) itemObj.content;
                    String appId = app.app_id;
                    insertAppTag(app.name, appId);
                }
            }
        }
    }

}
