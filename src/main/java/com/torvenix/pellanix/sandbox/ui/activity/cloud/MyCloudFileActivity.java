/*
 * Shows one app's cloud save archives and lets the user upload a new archive, overwrite one,
 * delete, rename, share or download them. initView reads the launching intent and either has the
 * app info already or asks the view model for it by appId. The app info then leads to two
 * requests: the cloud paths (getCloudInfo) and the archive list (queryDowloadCloudInfo).
 * CloudFileStrategy moves the files, and its callbacks, or a status-1 Mod64CloudEvent, post the
 * archive record through saveCloudInfo on the view model. The adapter's type is the page mode: 1
 * browse, 2 delete selection, 3 overwrite selection. The action bar's right label, the bottom
 * buttons and initType must be kept in step with it.
 */
package com.torvenix.pellanix.sandbox.ui.activity.cloud;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gf.p.bean.MyCloudFileEntity;
import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.utils.BmLog;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.adapter.MyCloudFileAdapter;
import com.torvenix.pellanix.sandbox.bean.CloudEntity;
import com.torvenix.pellanix.sandbox.bean.CloudFileBean;
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDialogEvent;
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDownSuccessEvent;
import com.torvenix.pellanix.sandbox.bean.event.Mod64CloudEvent;
import com.torvenix.pellanix.sandbox.databinding.ActivityMyCloudFileBinding;
import com.torvenix.pellanix.sandbox.utils.CloudFileStrategy;
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM;
import com.fennonor.aidl.PluginModifierService;

import app.common.EventTracker;
import app.common.PublicParamsUtils;
import app.common.ToastUtils;
import app.common2.ValidationUtils;
import app.constants.AppConstants;
import app.dialog2.DialogFactory;
import app.dialog2.MessageDialog;
import app.util3.PrefsUtils;
import app.util3.SystemUserCache;

import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.ThreadMode;

/**
 * EventBus is registered in initView and unregistered in onDestroy. The static isAction flag
 * decides whether this instance reacts to Mod64CloudEvent, so with several instances alive the
 * flag follows whichever one resumed or paused last.
 */
public class MyCloudFileActivity extends BmBaseActivity<ActivityMyCloudFileBinding> {
    //修改或者编辑状态
    private int initType;
    public static final int TYPE_CHANGE_FILE = 0x01;
    public static final int TYPE_COVER_FILE = 2;
    /**
     * The archive id to preselect when initType is 1 or 2. It is read from the "cloudID" extra,
     * and 0 is used when the extra is absent.
     */
    private long cloudId = 0;

    private AppInfoEntity cloudAppInfoBean;
    private long appId;
    private String packageName;
    /**
     * Set only by getCloudInfo. Every new-archive path sent to the server is this prefix plus "/"
     * plus the file name.
     */
    private String strCloudArchivePath;
    /**
     * Also set by getCloudInfo. It is passed to the strategy as the local archive location for
     * both upload and download.
     */
    private String strLocalArchivePath;
    private String strAppName;
    private SandboxCloudVM mSandboxCloudVM;
    private MyCloudFileAdapter adapter;
    private CloudFileStrategy cloudFileStrategy;
    public static boolean isAction;//当前是否在该页面
    /**
     * An archive id to download on its own once the list arrives. -1 means none. It is only read
     * from the intent on the branch without app info.
     */
    private int autoDownId = -1;


    @Override
    public String getClassName() {
        return getString(R.string.my_cloud_archive);
    }

    @Override
    public void initView() {
        // Registration comes first, so that dialog and transfer events sent while the first
        // requests run already reach this page.
        EventBus.getDefault().register(this);
        cloudFileStrategy = new CloudFileStrategy();
        if (getIntent() != null) {
            cloudAppInfoBean = (AppInfoEntity)getIntent().getSerializableExtra("CloudAppInfoBean");
            initType = getIntent().getIntExtra("jump_type",0);
            cloudId = getIntent().getLongExtra("cloudID",0L);
            if(cloudAppInfoBean != null){
                if (cloudAppInfoBean.getApp() != null) {
                    appId = cloudAppInfoBean.getApp().getId();
                    strAppName = cloudAppInfoBean.getApp().getName();
                }
                if (cloudAppInfoBean.getAndroidPackage() != null) {
                    packageName = cloudAppInfoBean.getAndroidPackage().getPackageName();
                }
                initStrategy();
                requestCloudInfo();
                requestDowloadCloudInfo();
            }else{
                appId = getIntent().getIntExtra("appId",0);
                autoDownId = getIntent().getIntExtra("autoDownId",-1);
                mSandboxCloudVM.getCloudFileList(String.valueOf(appId), -1L, 1, 1);
            }
        }
        // Attached after the request. LiveData hands its latest value to an observer when the
        // observer becomes active, so a reply that arrived earlier still reaches getCloudFileList.
        mSandboxCloudVM.getMCloudDatas().observe(this, cloudFilsBean -> {
            getCloudFileList(cloudFilsBean);
        });
        initActionBar();
        initRecyclerView();
        initEvent();
    }
    /**
     * Builds the overwrite warning text, which is the fixed text, a newline and then the archive
     * name. The span starts one character before the name, so the newline is colored too. For
     * example, with the name "abc" and a total length of 40, the span covers positions 36 to 40.
     * An empty name returns the text without a span.
     */
    private SpannableString getCoverContent(String archiveName) {
        SpannableString spannableString = new SpannableString("新存档将覆盖该已有存档，覆盖后该云存档无法恢复，是否确认覆盖？\n"+archiveName);
        if (TextUtils.isEmpty(archiveName)) return spannableString;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F67B29"));
        int start = spannableString.length() - archiveName.length() - 1;
        int end = spannableString.length();
        spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    private void initActionBar() {
        getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
        getBinding().actionBar.getBackBtn().setOnClickListener(v -> finish());
        // Change mode shows no edit label and no upload limit text, so the toggle below is never
        // installed in that mode.
        if (initType == TYPE_CHANGE_FILE){
            getBinding().actionBar.setMiddleTitle(getString(R.string.change_cloud_archive));
            getBinding().tvCloudMaxNum.setVisibility(View.GONE);
        }else{
            getBinding().actionBar.setMiddleTitle(getString(R.string.my_cloud_archive));
            getBinding().actionBar.setRightTitleWithColor(getResources().getString(R.string.editor), R.color.black_000000);
            // The right label's text is the mode state. "editor" enters delete selection (type 2)
            // only when the list has rows. Any other text, which is the cancel label also set by
            // the overwrite flows, returns to browse mode (type 1) and clears the selection. Other
            // code calls callOnClick on this label to leave a selection mode.
            getBinding().actionBar.getRightTitle().setOnClickListener(v -> {
                if (TextUtils.equals(getResources().getString(R.string.editor), getBinding().actionBar.getRightTitle().getText())) {
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        getBinding().actionBar.getRightTitle().setText(getString(R.string.cancel));
                        adapter.setType(2);
                        getBinding().tvUploadFile.setVisibility(View.GONE);
                        getBinding().tvDeleteFile.setVisibility(View.VISIBLE);
                        getBinding().tvSeleteAll.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.show(this, "没有可删除的存档");
                    }
                } else {
                    getBinding().actionBar.getRightTitle().setText(getResources().getString(R.string.editor));
                    adapter.setType(1);
                    getBinding().tvUploadFile.setVisibility(View.VISIBLE);
                    getBinding().tvUploadFile.setText("上传存档");
                    getBinding().tvDeleteFile.setVisibility(View.GONE);
                    getBinding().tvSeleteAll.setVisibility(View.GONE);
                    getBinding().tvCloudMaxNum.setText(getString(R.string.upload_file_size));
                    adapter.cleanSelectItem();
                }
            });
        }
    }


    @SuppressLint("CheckResult")
    private void initEvent() {
        // throttleFirst lets the first tap through and drops further taps for two seconds, so one
        // press cannot start two uploads.
        RxView.clicks(getBinding().tvUploadFile).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit ->{
            EventTracker.onEventWithValue(this, "我的云存档上传", strAppName);
            uploadFile();
        });
        // Deletion acts only in type 2. The selected ids are cleared right after the request is
        // sent, before the reply arrives. A null or empty reply counts as a failure.
        RxView.clicks(getBinding().tvDeleteFile).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            if (adapter.getType() == 2) {
                String strDeleteIds = adapter.getSelectIds();
                if (TextUtils.isEmpty(strDeleteIds)) {
                    ToastUtils.show(this, "请选择要删除的存档");
                } else {
                    mSandboxCloudVM.deleteCloudFile(strDeleteIds).observe(this, s -> {
                        deleteCloudFile(s == null || TextUtils.isEmpty(s));
                    });
                    adapter.cleanSelectIds();
                }
            }
        });
        RxView.clicks(getBinding().tvSeleteAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this_ -> {
                    adapter.setlectAll();
                });

        // Any non-null result whose string form is not empty counts as a saved archive. Uploads
        // started from requestSaveCloudInfo and from mod64CloudEvent both end here.
        mSandboxCloudVM.getMSaveCloudInfo().observe(this, result -> {
            boolean isFail = (result == null || TextUtils.isEmpty(result.toString()));
            BmLog.warnWithTag("lxy","mSandboxCloudVM.saveCloudInf" + isFail);
            saveCloudInfo(!isFail);
        });

    }

    /**
     * Called by the strategy after an upload or a download, with the file name. The record
     * overwrites an existing archive only when the page is in type 3 and the adapter has a covered
     * item whose id is not -1. In that case the server gets that id and the item's existing URL.
     * In every other case a new path is sent, for example prefix "a/b" and file "s.zip" give
     * "a/b/s.zip".
     */
    private void requestSaveCloudInfo(String filePath) {
        Map<String, String> params = PublicParamsUtils.Companion.getPublicParams(MyCloudFileActivity.this);
        params.put("appId", String.valueOf(appId));
        params.put("packageName", packageName);
        MyCloudFileEntity uploadBean = adapter.getCoveredItem();
        if (uploadBean != null) {
            long coverId = uploadBean.getId();
            if (adapter.getType() != 3 || coverId == -1) {
                params.put("cloudArchivePath", strCloudArchivePath + "/" + filePath);
            } else {
                params.put("id", String.valueOf(coverId));
                params.put("cloudArchivePath", uploadBean.getCloudArchiveUrl());
                // The flag_cloud_file_save_<appId> preference holds the archive URL that the
                // adapter marks as the recent one. Overwriting that same archive empties it, so
                // the mark does not point at replaced content.
                String strTemp = (String) PrefsUtils.INSTANCE.get(MyCloudFileActivity.this, "flag_cloud_file_save_" + appId, "");
                if (TextUtils.equals(strTemp, uploadBean.getCloudArchiveUrl())) {
                    //如果覆盖了同一个文件 要清除本地记录
                    PrefsUtils.INSTANCE.put(MyCloudFileActivity.this, "flag_cloud_file_save_" + appId, "");
                }
            }
        } else {
            params.put("cloudArchivePath", strCloudArchivePath + "/" + filePath);
        }
        BmLog.warnWithTag("lxy","mSandboxCloudVM.saveCloudInf::" + getLifecycle().getCurrentState());
        mSandboxCloudVM.saveCloudInfo(MyCloudFileActivity.this,params);
    }

    /**
     * Only browse mode (type 1) and overwrite mode (type 3) do anything. Delete mode ignores the
     * button.
     */
    private void uploadFile() {
        if(adapter.getType() == 1){
            if (!SystemUserCache.getInstance().getLoginStatus()) {
                ToastUtils.show(this, getString(R.string.not_logged_in));
            } else {
                // The archive count picks the flow. With 0 archives the file is uploaded at once.
                // With 1 to 4, the dialog offers overwrite (which 2) or a new upload (which 3).
                // With 5 or more, only overwrite selection (which 3) is offered.
                if(adapter.getData().size() == 0){
                    uploadCloudFile();
                }else if(adapter.getData().size() < 5){
                    MessageDialog messageDialog = DialogFactory.createMessageDialog(this
                            ,getResources().getString(R.string.warm_prompt)
                            ,"您当前存档不足5个，您可选择新增一个存档或选择一个已有存档进行覆盖"
                            ,"覆盖已有存档"
                            , "上传新存档"
                            , (dialog, which) -> {
                                if (which == 2) {
                                    // Entering overwrite selection relabels the upload button and
                                    // sets the right label to cancel. That makes the action-bar
                                    // toggle or onResume able to return to browse mode.
                                    getBinding().tvUploadFile.setText("覆盖已有存档");
                                    getBinding().tvCloudMaxNum.setText(getString(R.string.select_cover_file));
                                    getBinding().actionBar.getRightTitle().setText(getString(R.string.cancel));
                                    adapter.setType(3);
                                } else if (which == 3) {
                                    uploadCloudFile();
                                }
                            });
                    messageDialog.show();
                }else {
                    MessageDialog messageDialog = DialogFactory.createMessageDialog(this
                            , getResources().getString(R.string.warm_prompt)
                            , "您在当前游戏已有5份云存档，您可选择已有存档进行覆盖"
                            , "取消"
                            , "选择存档覆盖"
                            , (dialog, which) -> {
                                if (which == 3) {
                                    getBinding().tvUploadFile.setText("覆盖已有存档");
                                    getBinding().tvCloudMaxNum.setText(getString(R.string.select_cover_file));
                                    getBinding().actionBar.getRightTitle().setText(getString(R.string.cancel));
                                    adapter.setType(3);
                                }
                            });
                    messageDialog.show();
                }
            }
        }else if(adapter.getType() == 3) {
            // In type 3 the button confirms overwriting the selected item. With no item selected,
            // tapping it does nothing.
            MyCloudFileEntity uploadBean = adapter.getCoveredItem();
            if (uploadBean != null) {
                MessageDialog messageDialog = DialogFactory.createSpannedDialog(this
                        , getResources().getString(R.string.resure_cover_file)
                        , getCoverContent(uploadBean.getArchiveName())
                        , "取消"
                        , "确认覆盖"
                        , (dialog, which) -> {
                            if (which == 3) {
                                uploadCloudFile(uploadBean.getId(), uploadBean.getCloudArchiveUrl());
                            }
                        });
                messageDialog.show();
            }
        }
    }

    /**
     * Downloads the tapped archive. isExistCloudFile is true whenever a row exists at position.
     * The local path reported by the strategy is then posted through requestSaveCloudInfo.
     */
    private void downCloudFile(int position) {
        final long fid = adapter.getData().get(position).getId();
        final boolean isExistCloudFile = adapter.getData().size() > 0;
        String cloudFileName = "";
        if(cloudAppInfoBean != null && cloudAppInfoBean.getApp() != null){
            cloudFileName = cloudAppInfoBean.getApp().getName();
        }
        if(cloudFileStrategy != null){
            cloudFileStrategy.downCloudFile(fid,true, 1, adapter.getData().get(position).getCloudArchiveUrl(),isExistCloudFile,strLocalArchivePath,path -> {
                requestSaveCloudInfo(path);
            });
        }
    }


    /**
     * 上传新存档
     */
    private void uploadCloudFile() {
        // An archive id of 0 with an empty original path asks the strategy for a new archive, not
        // an overwrite.
        uploadCloudFile(0, "");
    }

    private void uploadCloudFile(long archiveId, String originalArchivePath) {
        EventTracker.Companion.getHelper().onEvent(MyCloudFileActivity.this, "MOD启动页云存档上传");
        // The strategy needs the local path from getCloudInfo. The file name it reports back
        // becomes the last part of the saved cloud path.
        cloudFileStrategy.uploadCloudFile(archiveId,originalArchivePath,strLocalArchivePath,fileName -> {
            requestSaveCloudInfo(fileName);
        });
    }

    private void initRecyclerView() {
        // The stored recent-archive URL is handed to the adapter so it can mark that row from the
        // first bind.
        String strTemp = (String) PrefsUtils.INSTANCE.get(MyCloudFileActivity.this, "flag_cloud_file_save_" + appId, "");
        adapter = new MyCloudFileAdapter(new ArrayList(),strTemp);
        // These literals are the values of TYPE_CHANGE_FILE and TYPE_COVER_FILE, so both entry
        // modes start with cloudId preselected.
        if(initType == 0x01 || initType == 0x02){
            adapter.setSelectIndex(cloudId);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().rvMyCloudFile.setLayoutManager(linearLayoutManager);
        getBinding().rvMyCloudFile.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_file_down, R.id.iv_share_file,R.id.tv_file_name);
        // A null or empty reply to a rename counts as a failure. Both outcomes reload the list in
        // editArchiveName.
        mSandboxCloudVM.getEditArchiveNameData().observe(this, editArchiveName -> {
            editArchiveName(editArchiveName == null || TextUtils.isEmpty(editArchiveName));
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_file_down) {
                EventTracker.onEventWithValue(this, "我的云存档下载", strAppName);
                // Stores the tapped archive's id in a shared static field before the download
                // starts. autoDownAchiveFile does the same for its archive.
                AppConstants.lastRefreshTime = this.adapter.getData().get(position).getId();
                downCloudFile(position);
            } else if (id == R.id.iv_share_file) {
                EventTracker.onEventWithValue(this, "我的云存档分享", strAppName);
                Intent intent = new Intent(this, ShareCloudFileActivity.class);
                intent.putExtra("CloudAppInfoBean", cloudAppInfoBean);
                intent.putExtra("MyCloudFileEntity", this.adapter.getData().get(position));
                startActivity(intent);
            } else if (id == R.id.tv_file_name) {
                // Renaming is only allowed in browse mode, so a tap on the name during delete or
                // overwrite selection is ignored.
                if (this.adapter.getType() != 1) {
                    return;
                }
                MyCloudFileEntity entity = this.adapter.getData().get(position);
                MessageDialog editDialog = DialogFactory.createEditDialog(MyCloudFileActivity.this
                        , "修改存档名称"
                        , "云存档名称不超过11个字符"
                        , entity.getArchiveName()
                        , (dialog, which) -> {
                            if (which == 3) {
                                // The input is trimmed. Empty names and names with emoji are
                                // refused with a toast, and nothing is sent.
                                String archiveName = dialog.getInput().getText().toString().trim();
                                if (TextUtils.isEmpty(archiveName)) {
                                    ToastUtils.show(MyCloudFileActivity.this, "请输入存档名称");
                                    return;
                                }
                                if (ValidationUtils.containsEmoji(archiveName)){
                                    ToastUtils.show(MyCloudFileActivity.this, "暂不支持表情");
                                    return;
                                }
                                TextView tvRencentDown = (TextView) adapter.getViewByPosition(position, R.id.tv_recent_down);
                                MyCloudFileEntity item = (MyCloudFileEntity) adapter.getData().get(position);
                                // The row is updated locally before the server replies. A failed
                                // reply reloads the list, so the row shows the server's name again.
                                item.setArchiveName(archiveName);
                                this.adapter.initRencentLabel(tvRencentDown,item.getCloudArchiveUrl());
                                long id1 = this.adapter.getData().get(position).getId();
                                // Uses the id read from the adapter row and the appId field. The
                                // server reply comes back through the observer set up above.
                                mSandboxCloudVM.editArchiveName(id1, archiveName,appId);
                            }
                        });
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take input-method focus.
                // Together with SOFT_INPUT_STATE_ALWAYS_VISIBLE, the keyboard opens with the
                // dialog.
                editDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                editDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                editDialog.show();
            }
        });
        // In type 2 a row tap toggles its checkbox. The selection array is keyed by row position
        // and holds the entity. Unchecking any row also clears the select-all state.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CheckBox checkBox = (CheckBox) adapter1.getViewByPosition(position, R.id.cb_select_file);
            if (this.adapter.getType() == 2) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    this.adapter.setSelectAll(false);
                    this.adapter.getSelectArray().remove(position);
                } else {
                    checkBox.setChecked(true);
                    this.adapter.getSelectArray().put(position, this.adapter.getData().get(position));
                }
            } else if (this.adapter.getType() == 3) {
                // In type 3, change mode returns the tapped archive with result code 10001 and
                // closes. Other modes only move the selection to that archive's id, which
                // getCoveredItem later reports. Type 1 row taps do nothing.
                MyCloudFileEntity item = this.adapter.getData().get(position);
                if (initType == TYPE_CHANGE_FILE) {
                    Intent intent = new Intent();
                    intent.putExtra("MyCloudFileEntity", item);
                    setResult(10001, intent);
                    finish();
                } else {
                    this.adapter.setSelectIndex(item.getId());
                }
            }
        });
    }

    /**
     * Gives the strategy the package, this activity, appId and app name. It has to run after those
     * fields are filled, and both callers make sure of that.
     */
    private void initStrategy(){
        if(cloudFileStrategy != null){
            cloudFileStrategy.initData(packageName,this,appId,strAppName);
        }
    }

    /**
     * 请求云存档信息
     */
    private void requestCloudInfo() {
        Map<String, String> params = PublicParamsUtils.Companion.getPublicParams(MyCloudFileActivity.this);
        params.put("packageName", packageName);
        params.put("appId", String.valueOf(appId));
        // The reply carries the local and cloud archive paths and the share switch. It is
        // delivered to getCloudInfo.
        params.put("version", "new");
        mSandboxCloudVM.getCloudInfo(params);
        mSandboxCloudVM.getMCloudEntitys().observe(this, entity -> {
            getCloudInfo(entity);
        });
    }

    /**
     * 查询云存档列表
     */
    private void requestDowloadCloudInfo() {
        // Runs only when the app info has both its app and package parts. Without them the list is
        // never requested.
        if(cloudAppInfoBean != null && cloudAppInfoBean.getAndroidPackage() != null && cloudAppInfoBean.getApp() != null){
            Map<String, String> params = PublicParamsUtils.Companion.getPublicParams(MyCloudFileActivity.this);
            params.put("packageName", packageName);
            params.put("appId", String.valueOf(appId));
            // A stored archive id under flag_cloud_file_save_id_<appId> is sent as "id". The
            // default -1 means no id was stored, so the parameter is left out.
            long coloudId = (long)PrefsUtils.INSTANCE.get(MyCloudFileActivity.this, "flag_cloud_file_save_id_" + String.valueOf(appId), -1L);
            if (coloudId != -1) {
                params.put("id", String.valueOf(coloudId));
            }
            mSandboxCloudVM.queryDownloadCloudInfo(params).observe(this, queryDownARchiveBean -> {
                if(queryDownARchiveBean != null){
                    queryDowloadCloudInfo(queryDownARchiveBean.getUserCloudArchiveVos());
                }
            });
        }
    }

    /**
     * Only a successful deletion shows the toast and reloads the list. A failed deletion leaves
     * the current rows as they are.
     */
    public void deleteCloudFile(boolean isFail ) {
        if (isFail){
            // 接口报错不处理
            return;
        }
        ToastUtils.show(this, "删除成功");
        requestDowloadCloudInfo();
    }

    public void editArchiveName(boolean isFail ) {
        if (isFail){
            // On error, reload the list so the rows show the server's names
            requestDowloadCloudInfo();
            return;
        }
        ToastUtils.show(this, "修改成功");
        requestDowloadCloudInfo();
    }

    /**
     * Receives every list refresh. A non-empty list replaces the adapter data, starts a pending
     * auto-download once, and then applies the entry mode.
     */
    public void queryDowloadCloudInfo(List<MyCloudFileEntity> data) {
        if (data != null && data.size() > 0) {
            adapter.setNewInstance(data);
            // autoDownId is reset after one attempt, so later refreshes do not download again. If
            // the first list comes back empty, the id stays pending.
            if(autoDownId != -1){
                autoDownAchiveFile(data);
                this.autoDownId = -1;
            }
            // Change mode is reapplied on every refresh: overwrite selection with no bottom
            // buttons. Cover mode is applied only once, because initType is reset to 0 here.
            if (initType == TYPE_CHANGE_FILE){
                adapter.setType(3);
                getBinding().tvDeleteFile.setVisibility(View.GONE);
                getBinding().tvSeleteAll.setVisibility(View.GONE);
                getBinding().tvUploadFile.setVisibility(View.GONE);
            }else if(initType == TYPE_COVER_FILE){
                initType = 0;
                getBinding().tvUploadFile.setText("覆盖已有存档");
                getBinding().tvCloudMaxNum.setText(getString(R.string.select_cover_file));
                getBinding().actionBar.getRightTitle().setText(getString(R.string.cancel));
                adapter.setType(3);
            }
        } else {
            // An empty list shows the no-data page. If a selection mode is still shown through the
            // cancel label, clicking that label returns the page to browse mode.
            View emptyView = getLayoutInflater().inflate(R.layout.view_default_page_no_data
                    , (ViewGroup) getBinding().rvMyCloudFile.getParent(), false);
            if (adapter != null) {
                adapter.getData().clear();
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
            }
            if (TextUtils.equals(getResources().getString(R.string.cancel), getBinding().actionBar.getRightTitle().getText())) {
                getBinding().actionBar.getRightTitle().callOnClick();
            }
        }
    }

    public void getCloudInfo(CloudEntity entity ) {
        if (entity != null){
            // These two paths are used by every later upload, download and save record.
            strLocalArchivePath = entity.getLocalArchivePath();
            strCloudArchivePath = entity.getCloudArchivePath();
            // The strategy's availability is set from the entity's install position and its other
            // status field. A share switch of "1" turns on the share button in the rows.
            cloudFileStrategy.setCloudAvilable(entity.getInstallPosition(),entity.getDecompilationStatus());
            if("1".equals(entity.getShareSwitch())){
                adapter.openShare();
            }
        }
    }

    /**
     * Reached from the fallback branch of initView. A reply with app info fills appId, name and
     * package and then makes the same two requests as the intent path. initStrategy runs even when
     * the reply has no app info.
     */
    public void getCloudFileList(CloudFileBean cloudFileBean ) {
        if (cloudFileBean != null && cloudFileBean.getAppInfo() != null) {
            cloudAppInfoBean = cloudFileBean.getAppInfo();
            if(cloudAppInfoBean != null){
                if (cloudAppInfoBean.getApp() != null) {
                    appId = cloudAppInfoBean.getApp().getId();
                    strAppName = cloudAppInfoBean.getApp().getName();
                }
                if (cloudAppInfoBean.getAndroidPackage() != null) {
                    packageName = cloudAppInfoBean.getAndroidPackage().getPackageName();
                }
            }
            requestCloudInfo();
            requestDowloadCloudInfo();
        }
        initStrategy();
    }

    @Override
    public void initViewModel() {
        // The view model is scoped to this activity, so every observer in this file watches the
        // same LiveData objects.
        mSandboxCloudVM = getActivityViewModel(SandboxCloudVM.class);
    }

    @Override
    public void loadData() {

    }

    /**
     * Linear search of the new list for autoDownId, where the int is widened to compare with the
     * long id. Only the first match is downloaded, with isExistCloudFile set to true. If no
     * archive matches, nothing happens.
     */
    private void autoDownAchiveFile(List<MyCloudFileEntity> data){
        for(MyCloudFileEntity entity : data){
            if(autoDownId == entity.getId()){
                AppConstants.lastRefreshTime = this.autoDownId;
                String cloudFileName = "";
                if(cloudAppInfoBean != null && cloudAppInfoBean.getApp() != null){
                    cloudFileName = cloudAppInfoBean.getApp().getName();
                }
                if(cloudFileStrategy != null){
                    cloudFileStrategy.downCloudFile(entity.getId(),true, 1, entity.getCloudArchiveUrl(),true,strLocalArchivePath,path -> {
                        requestSaveCloudInfo(path);
                    });
                }
                break;
            }
        }
    }


    @Nullable
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_my_cloud_file;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mod64CloudEvent(Mod64CloudEvent event) {
        BmLog.warnWithTag("lxy","MyCloudFileActivity->mod64CloudEvent" + getLifecycle().getCurrentState());
        // Events that arrive while this page is paused or in the background are dropped, so a
        // transfer finished elsewhere does not post a record from here.
        if(!isAction){
            /*
             * 在其他页面不处理
            */
            return;
        }
        if(event != null){
            // Status 3 closes the progress dialog and reports the download to the strategy.
            // Statuses 2 and 4 only close it. In all three, a non-empty message is shown as a
            // toast and an empty one ends the handler silently.
            switch (event.getStauts()){
                case 3:
                    dismissProgressDialog();
                    if(cloudFileStrategy != null){
                        cloudFileStrategy.rePortDownSuccess();
                    }
                    if (TextUtils.isEmpty(event.getObjecName())) {
                        return;
                    }
                    ToastUtils.showToast(getApplicationContext(), event.getObjecName());
                    break;
                case 2:
                case 4:
                    dismissProgressDialog();
                    if (TextUtils.isEmpty(event.getObjecName())) {
                        return;
                    }
                    ToastUtils.showToast(getApplicationContext(), event.getObjecName());
                    break;
                // Status 1 posts the uploaded archive's record. It follows the same path rules as
                // requestSaveCloudInfo, and the event's name is used as the file name.
                case 1:
                    if(mSandboxCloudVM != null){
                        Map<String, String> params = PublicParamsUtils.Companion.getPublicParams(MyCloudFileActivity.this);
                        params.put("appId", String.valueOf(appId));
                        params.put("packageName", packageName);
                        MyCloudFileEntity uploadBean = adapter.getCoveredItem();
                        String archiveName = event.getObjecName();
                        if (uploadBean != null) {
                            long coverId = uploadBean.getId();
                            if (adapter.getType() != 3 || coverId == -1) {
                                params.put("cloudArchivePath", strCloudArchivePath + "/" + event.getObjecName());
                            } else {
                                params.put("id", String.valueOf(coverId));
                                params.put("cloudArchivePath", uploadBean.getCloudArchiveUrl());
                                String strTemp = (String) PrefsUtils.INSTANCE.get(MyCloudFileActivity.this, "flag_cloud_file_save_" + appId, "");
                                if (TextUtils.equals(strTemp, uploadBean.getCloudArchiveUrl())) {
                                    //如果覆盖了同一个文件 要清除本地记录
                                    PrefsUtils.INSTANCE.put(MyCloudFileActivity.this, "flag_cloud_file_save_" + appId, "");
                                }
                            }
                        }  else if(!TextUtils.isEmpty(archiveName) && archiveName.contains("##")){
                            String[] archiveArray = archiveName.split("##");
                            params.put("cloudArchivePath", strCloudArchivePath + "/" + archiveArray[0]);
                            //表示覆盖存档
                            params.put("id", archiveArray[1]);
                            String strTemp = (String) PrefsUtils.INSTANCE.get(MyCloudFileActivity.this, "flag_cloud_file_save_" + appId, "");
                            if (TextUtils.equals(strTemp, strCloudArchivePath + "/" + archiveArray[0])) {
                                //如果覆盖了同一个文件 要清除本地记录
                                PrefsUtils.INSTANCE.put(MyCloudFileActivity.this, "flag_cloud_file_save_" + appId, "");
                            }
                        }else {
                            params.put("cloudArchivePath", strCloudArchivePath + "/" + event.getObjecName());
                        }
                        BmLog.warnWithTag("lxy","MyCloudFileActivity->saveCloudInfo" + getLifecycle().getCurrentState());
                        mSandboxCloudVM.saveCloudInfo(MyCloudFileActivity.this,params);
                    }else{
                        dismissProgressDialog();
                    }
                    break;
                default:
            }
        }
    }

    /**
     * 保存存档信息
     * @param isSaveSuccess true表示保存成功
     */
    public void saveCloudInfo(boolean isSaveSuccess) {
        dismissProgressDialog();
        if (!isSaveSuccess) {
            // When a listener is set on PluginModifierService, the result goes to it as
            // "cloudresult" with "1" or "0". The listener is then set to null even if the remote
            // call throws, so each result is delivered at most once.
            if (PluginModifierService.mod64Resluttener != null) {
                try {
                    PluginModifierService.mod64Resluttener.netDataCallBack("cloudresult", "0");
                    PluginModifierService.mod64Resluttener = null;
                } catch (RemoteException ex2) {
                    PluginModifierService.mod64Resluttener = null;
                    ex2.printStackTrace();
                }
            }
        } else {
            if (PluginModifierService.mod64Resluttener != null) {
                try {
                    PluginModifierService.mod64Resluttener.netDataCallBack("cloudresult", "1");
                    PluginModifierService.mod64Resluttener = null;
                } catch (RemoteException ex2) {
                    PluginModifierService.mod64Resluttener = null;
                    ex2.printStackTrace();
                }
            } else {
                // Without a listener, a successful save shows a toast, reloads the list and, when
                // it came from overwrite selection, brings back the browse-mode buttons and
                // labels. A failed save without a listener only closes the progress dialog.
                ToastUtils.show(this, getString(R.string.archive_upload_success));
                requestDowloadCloudInfo();
                if (adapter.getType() == 3) {
                    adapter.setType(1);
                    getBinding().actionBar.getRightTitle().setText(getString(R.string.editor));
                    getBinding().tvUploadFile.setVisibility(View.VISIBLE);
                    getBinding().tvUploadFile.setText("上传存档");
                    getBinding().tvDeleteFile.setVisibility(View.GONE);
                    getBinding().tvSeleteAll.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloudFileDownSuccessEvent event){
        if(adapter != null && event != null){
            // The downloaded file's path becomes the adapter's recent mark before the list is
            // reloaded.
            adapter.setRecentFile(event.getFilePath());
            requestDowloadCloudInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloudFileDialogEvent event){
        // Dialog events drive the shared progress dialog: 1004 shows it with the message, 1005
        // closes it, and 1006 shows the message as a toast using the application context.
        switch (event.getStatus()){
            case 1004:
                showProgressDialog(event.getMsg());
                break;
            case 1005:
                dismissProgressDialog();
                break;
            case 1006:
                ToastUtils.show(BaseApplication.appInstance,event.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView, so EventBus stops delivering to
        // this instance once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, this page ignores Mod64CloudEvent because of this flag.
        isAction = false;
    }
    @Override
    public void onResume() {
        super.onResume();
        isAction = true;
        // The adapter is created in initView. On any resume where it exists, the page is brought
        // back to its base mode.
        if(adapter != null){
            // Every return to this page resets the adapter to browse mode, and the action-bar
            // labels and buttons follow. Change mode keeps picking rows.
            adapter.setType(1);
            if (initType == TYPE_CHANGE_FILE) {
                adapter.setType(3);
            } else if (TextUtils.equals(getResources().getString(R.string.cancel), getBinding().actionBar.getRightTitle().getText())) {
                getBinding().actionBar.getRightTitle().callOnClick();
            }
        }
    }

}
