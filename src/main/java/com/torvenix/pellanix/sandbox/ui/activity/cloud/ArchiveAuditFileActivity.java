/*
 * Shows one app's shared cloud archives that are waiting for audit. It lets the user switch
 * auditing on or off per entry, audit an entry through a reason dialog, or download its archive
 * file. The ArchiveAuditBean from the launching intent drives the screen: it fills the header
 * (icon, name, pending count, download/install button) and supplies the app id for paged list
 * requests of 10 items through SandboxCloudVM. Each request's results come back through LiveData
 * observers into getListAppDetail, auditSwitch, reaSonList and archiveAudit. Download progress and
 * cloud-file status arrive as EventBus events, received between the register call in initView and
 * the unregister call in onDestroy.
 */
package com.torvenix.pellanix.sandbox.ui.activity.cloud;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.sandbox.adapter.ArchiveAuditFileAdapter;
import com.torvenix.pellanix.sandbox.bean.ArchiveAuditBean;
import com.torvenix.pellanix.sandbox.bean.ArchiveAuditFileBean;
import com.torvenix.pellanix.sandbox.bean.ArchiveBean;
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity;
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDialogEvent;
import com.torvenix.pellanix.sandbox.bean.event.Mod64CloudEvent;
import com.torvenix.pellanix.sandbox.databinding.ActivityArchiveAuditFileBinding;
import com.torvenix.pellanix.sandbox.dialog.BmFileExamineDialog;
import com.torvenix.pellanix.sandbox.utils.CloudFileStrategy;
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils;
import com.torvenix.pellanix.sandbox.utils.Mod64Utils;
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils;
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM;
import com.torvenix.downframework.data.entity.AppInfo;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import ui.text.AppInfoUpdater;

import app.callback.ErrorCallback2;
import app.callback.LoadingCallback;
import app.callback.NoNetworkCallback;

import app.common.PublicParamsUtils;
import app.common.ToastUtils;

import app.constants.AppConstants;

import app.dialog2.DialogFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.install.AppPackageManager;
import app.install.DownloadFlowHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.loadmore.LoadMoreUtils;

import app.common2.LoadStatusHelper;

import app.util3.NetworkUtils;

import org.greenrobot.eventbus.ThreadMode;

import app.info.ProgressEvent;

import apps.repository.ApkRepository;

import org.jetbrains.annotations.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

public class ArchiveAuditFileActivity extends BmBaseActivity<ActivityArchiveAuditFileBinding> {
    private SandboxCloudVM mSandboxCloudVM;
    /**
     * Rejection reasons loaded for the "AUDIT_UN_PASS" module; replacing them also clears dialog,
     * so the next showDialog builds a dialog with the new list.
     */
    private List<ReportReasonEntity> reaSonList;
    private ArchiveAuditBean archiveAuditBean;
    private ArchiveAuditFileAdapter mAdapter;
    /**
     * Set when a list response is null and cleared on any non-null response; while set, load-more
     * retries the same pageNum instead of advancing it.
     */
    private boolean fail;
    /**
     * One-based page of the most recent list request; page 1 means results replace the list and
     * errors show a full-page state instead of a load-more failure.
     */
    private int pageNum = 1;
    /**
     * Tags from the getTagList observer; they are only ever appended, and the examine dialog
     * receives this list.
     */
    private List<ArchiveBean> datas = new ArrayList<>();
    private AppDetailProgressButton progressButton;
    /**
     * Pending-audit count in the header, seeded from archiveAuditBean and lowered by one for each
     * successful audit.
     */
    private int unAuditNum;
    private BmRoundCardImageView headIcon;
    private TextView content;
    private CloudFileStrategy cloudFileStrategy;
    /**
     * Item last tapped in the list; the dialog callback and the archive download branch read it
     * after the tap.
     */
    private ArchiveAuditFileBean.CloudArchiveShareVosBean bean;
    /**
     * Latest list response, or null after a failed request; its local archive path is the target
     * for archive downloads.
     */
    private ArchiveAuditFileBean archiveAuditFileBean;
    private BmFileExamineDialog dialog;
    private LoadService loadService;
    boolean isInstall64;
    boolean is64Phone;
    boolean is64apk;
    private boolean is64;

    /**
     * Adapter index of the last tapped item, sent along with audit requests so the response can
     * point back to the row.
     */
    private int position = 0;

    @Override
    public void initViewModel() {
        mSandboxCloudVM = getActivityViewModel(SandboxCloudVM.class);
    }

    @Override
    public void loadData() {
        // Requests the tag list; the observer registered in observe appends the result to datas.
        mSandboxCloudVM.getTagListAll(PublicParamsUtils.Companion.getPublicParams(this));
    }

    @Override
    public void observe() {
        mSandboxCloudVM.getTagList().observe(this, tagBean -> {
            // Null or empty emissions are ignored; each non-empty one is added to whatever datas
            // already holds.
            if (tagBean != null && tagBean.size() > 0) {
                this.datas.addAll(tagBean);
            }
        });
    }
    @Override
    public String getClassName() {
        return getString(com.torvenix.pellanix.sandbox.R.string.bm_archive_audit_list_page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Nullable
    public Integer getLayoutId() {
        return com.torvenix.pellanix.sandbox.R.layout.activity_archive_audit_file;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        initActionBar();
        // Must run before the loading callback is shown further down, because it is what assigns
        // loadService.
        onLoadOnClick();
        if (getIntent() != null) {
            // Expected to be present: requestCloudInfo reads its package and app right after, and
            // addHead and the list requests depend on it.
            archiveAuditBean = (ArchiveAuditBean) getIntent().getSerializableExtra("ArchiveAuditBean");
            is64 = getIntent().getBooleanExtra("is64Bit", false);
        }
        Map<String, String> map = PublicParamsUtils.Companion.getPublicParams(this);
        map.put("module", "AUDIT_UN_PASS");
        // Every emission of reasons goes through reaSonList, which also drops any dialog built
        // earlier.
        mSandboxCloudVM.reaSonList(map).observe(this, ArchiveAuditFileActivity.this::reaSonList);

        requestCloudInfo();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ArchiveAuditFileAdapter(new ArrayList<>());
        // Taps on these three child views reach the item child click listener below; other child
        // views do not.
        mAdapter.addChildClickViewIds(com.torvenix.pellanix.sandbox.R.id.tv_start_check, com.torvenix.pellanix.sandbox.R.id.tv_check, com.torvenix.pellanix.sandbox.R.id.tv_file_down);
        getBinding().recyclerView.setAdapter(mAdapter);
        // 显示加载动画
        loadService.showCallback(LoadingCallback.class);
        getBinding().refreshLayout.J(false);
        cloudFileStrategy = new CloudFileStrategy();
        // The callback passed here resets pageNum to 1, so the response is handled as a first page
        // and replaces the list.
        getBinding().refreshLayout.i(refreshLayout -> {
            pageNum = 1;
            //重新请求数据
            requestData();
        });
        // 加载更多的监听器
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            //当自动加载触发时请求的数据
            if (!fail) {
                // Example: the page 2 request fails, so fail is true and the next trigger asks for
                // page 2 again; after it succeeds the following trigger asks for page 3.
                pageNum++;
            }
            requestData();
        });
        // 配置加载更多模块
        LoadMoreUtils.configure(mAdapter.getLoadMoreModule());
        //设置头部
        addHead();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position > mAdapter.getData().size()) {
                return;
            }
            // Saved in fields because the examine dialog's callback runs later and reads bean and
            // position from them.
            bean = (ArchiveAuditFileBean.CloudArchiveShareVosBean) mAdapter.getData().get(position);
            this.position = position;
            if (view.getId() == com.torvenix.pellanix.sandbox.R.id.tv_start_check) {//审核开关
                String packageName = archiveAuditBean.getAndroidPackage().getPackageName();
                boolean isInstallmod = MODInstalledAppUtils.isAppInstalled(packageName);
                boolean isInstall = AppPackageManager.isPackageInstalled(this, packageName);
                // Status 1 means auditing is on, so the request sends "0"; the outcome returns
                // through the getAuditSwitchData observer into auditSwitch.
                if (bean.getAuditStatus() == 1) {//关闭审核
                    showProgressDialog(getString(com.torvenix.pellanix.sandbox.R.string.please_wait));
                    mSandboxCloudVM.auditSwitch(String.valueOf(bean.getId()), String.valueOf(0), String.valueOf(bean.getShareId()), position);
                } else {//开启审核
                    //判断是否已安装
                    if (!isInstallmod && !isInstall) {
                        // Auditing is not switched on in this branch; the dialog only offers to
                        // install the app.
                        DialogFactory.INSTANCE.createTwoButtonDialog(ArchiveAuditFileActivity.this, getString(com.torvenix.pellanix.sandbox.R.string.audit_reminder), getString(com.torvenix.pellanix.sandbox.R.string.archive_audit_install_mod_hint), getString(com.torvenix.pellanix.sandbox.R.string.cancel),
                                getString(com.torvenix.pellanix.sandbox.R.string.install), (dailogView, index) -> {
                                    // Only callback index 3 builds the download info and may start
                                    // the download; any other index does nothing here.
                                    if (index == 3) {
                                        DownloadInfo downloadInfo = new DownloadInfo();
                                        downloadInfo.setListInfo(archiveAuditBean.getAndroidPackage());
                                        downloadInfo.setAppName(archiveAuditBean.getApp().getName());
                                        downloadInfo.setMasterName(archiveAuditBean.getApp().getMasterName());
                                        downloadInfo.setNameSuffix(archiveAuditBean.getApp().getNameSuffix());
                                        downloadInfo.setIcon(archiveAuditBean.getApp().getIcon());
                                        downloadInfo.setStartMode(AppConstants.oneSort3);
                                        downloadInfo.setCategoryId(archiveAuditBean.getApp().getCategoryId());
                                        downloadInfo.setAntiAddictionGameFlag(archiveAuditBean.getApp().getAntiAddictionGameFlag());
                                        downloadInfo.setSecondPlay(archiveAuditBean.getApp().getSupportSecondPlay());
                                        downloadInfo.setNeedNetwork(archiveAuditBean.getApp().getOutageNetworkStart());
                                        downloadInfo.setGameAgeAppropriate(archiveAuditBean.getApp().getAgeRating());
                                        AppInfo appi = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo);
                                        // The download starts only for states -1, 4 or 5; for any
                                        // other state the tap does nothing.
                                        if (appi.getState() == -1 || appi.getState() == 4 || appi.getState() == 5) {
                                            startDownApp(appi);
                                        }
                                    }
                                }).show();
                    } else {
                        showProgressDialog(getString(com.torvenix.pellanix.sandbox.R.string.please_wait));
                        mSandboxCloudVM.auditSwitch(String.valueOf(bean.getId()), String.valueOf(1), String.valueOf(bean.getShareId()), position);
                    }
                }
            } else if (view.getId() == com.torvenix.pellanix.sandbox.R.id.tv_check) {//开始检查按钮,弹出对话框
                showDialog();
            } else if (view.getId() == com.torvenix.pellanix.sandbox.R.id.tv_file_down) {//下载存档
                // archiveAuditFileBean stays null until a list response arrives and becomes null
                // again after a failed one, so the download is skipped in those cases.
                if (archiveAuditBean == null || archiveAuditBean.getApp() == null ||
                        archiveAuditFileBean == null || archiveAuditBean.getAndroidPackage() == null) {
                    return;
                }
                String packageName = archiveAuditBean.getAndroidPackage().getPackageName();
                int appId = archiveAuditBean.getAndroidPackage().getAppId();
                String name = archiveAuditBean.getApp().getName();
                // The strategy gets the package, app id and name first, then copies the item's new
                // cloud path to the local archive path from the list response.
                cloudFileStrategy.initData(packageName, this, appId, name);
                cloudFileStrategy.downCloudFileNoDialog(archiveAuditFileBean.getLocalArchivePath(), bean.getNewCloudArchivePath());
            }
        });
        //请求审核列表
        requestData();
        //审核开关接口监听
        mSandboxCloudVM.getAuditSwitchData().observe(this, auditSwitchData -> {
            // A non-null getObjecName() counts as success, and getStauts() is passed as the row
            // position argument of auditSwitch.
            auditSwitch(auditSwitchData.getObjecName() != null ? true : false, auditSwitchData.getStauts());
        });
    }

    /**
     * 设置头部的详情
     */
    @SuppressLint({"DefaultLocale", "CheckResult"})
    private void addHead() {
        // headIcon, content and progressButton are assigned only inside this branch.
        if (archiveAuditBean != null && archiveAuditBean.getApp() != null) {
            View view = LayoutInflater.from(this).inflate(com.torvenix.pellanix.sandbox.R.layout.item_archive_audit, null);
            headIcon = view.findViewById(com.torvenix.pellanix.sandbox.R.id.iv_app_icon);
            TextView title = view.findViewById(com.torvenix.pellanix.sandbox.R.id.tv_app_name);
            content = view.findViewById(com.torvenix.pellanix.sandbox.R.id.tv_app_content);
            headIcon.setIconImage(archiveAuditBean.getApp().getIcon());
            title.setText(archiveAuditBean.getApp().getName());
            unAuditNum = archiveAuditBean.getUnAuditNum();
            // Example: with unAuditNum 5, the number 5 is formatted into the archives_audited_num
            // string; archiveAudit rewrites the text the same way after each audit.
            content.setText(String.format(getString(com.torvenix.pellanix.sandbox.R.string.archives_audited_num), unAuditNum));
            progressButton = (AppDetailProgressButton) view.findViewById(com.torvenix.pellanix.sandbox.R.id.id_bpb_item_down);
            progressButton.setAutoSize(true);
            progressButton.setTextSize(14);
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setListInfo(archiveAuditBean.getAndroidPackage());
            downloadInfo.setAppName(archiveAuditBean.getApp().getName());
            downloadInfo.setMasterName(archiveAuditBean.getApp().getMasterName());
            downloadInfo.setNameSuffix(archiveAuditBean.getApp().getNameSuffix());

            downloadInfo.setIcon(archiveAuditBean.getApp().getIcon());
            downloadInfo.setStartMode(AppConstants.oneSort3);
            downloadInfo.setCategoryId(archiveAuditBean.getApp().getCategoryId());
            downloadInfo.setAntiAddictionGameFlag(archiveAuditBean.getApp().getAntiAddictionGameFlag());
            downloadInfo.setSecondPlay(archiveAuditBean.getApp().getSupportSecondPlay());
            downloadInfo.setGameAgeAppropriate(archiveAuditBean.getApp().getAgeRating());
            AppInfo appi = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo);
            // The app counts as installed if either the sandbox list or the device package manager
            // knows the package; appstatus 2 is the value the click handler below treats as
            // installed.
            boolean isInstallmod = MODInstalledAppUtils.isAppInstalled(appi.getApppackagename());
            boolean isInstall = AppPackageManager.isPackageInstalled(this, appi.getApppackagename());
            if (isInstallmod || isInstall) {
                appi.setAppstatus(2);
            }
            progressButton.updateProgress(appi.getProgress());
            progressButton.updateStatus(appi);
            // throttleFirst keeps only the first click in each two-second window, so rapid taps
            // start one action.
            RxView.clicks(progressButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                String packageName = archiveAuditBean.getAndroidPackage().getPackageName();
                // Install state is checked again at click time because it may have changed since
                // the header was built.
                boolean isInstallmod2 = MODInstalledAppUtils.isAppInstalled(packageName);
                boolean isInstall2 = AppPackageManager.isPackageInstalled(this, packageName);
                if (appi.getAppstatus() == 2 && !isInstall2 && !isInstallmod2) {//状态为已安装但沙盒和本机都没有找到，当做没有安装
                    ToastUtils.show(this, "发现您已经卸载该应用，请重新安装");
                    appi.setAppstatus(0);
                    // Resets the status to 0 and publishes the change on the default EventBus
                    // through AppInfoUpdater.
                    AppInfoUpdater.update(appi, EventBus.getDefault());
                } else {
                    startDownApp(appi);
                }
            });
            // Added as an adapter header, so it scrolls with the archive rows.
            mAdapter.addHeaderView(view);
        }
    }

    /**
     * MOD应用下载完成后自动安装
     */
    private void autoInsatll(AppInfo appInfo) {
        // Acts only on an AppInfo whose mod name is "mod" and whose state is 5, then only when
        // appstatus is 0, or 3 with modListId 1.
        if ("mod".equals(appInfo.getModName()) && appInfo.getState() == 5) {
            if (appInfo.getAppstatus() == 0 || (appInfo.getAppstatus() == 3 && appInfo.getModListId() == 1)) {
                // True when ApkRepository does not already hold this apk's saved path.
                boolean isNotSavedPath = !ApkRepository.getInstance().containsPath(appInfo.getApksavedpath());
                //判断是否是64位手机
                boolean is64PhoneAbi = Mod64Utils.getInstance().is64PhoneAbi(this);
                // On a 64-bit ABI with an unsaved path and no ModAloneUtils connection, it starts
                // the one-pixel activity and returns, so nothing is posted on this call.
                if (isNotSavedPath && is64PhoneAbi) {
                    if (!ModAloneUtils.Companion.getInstance().isConnect()) {//未连接时先启动一像素Activity
                        ModAloneUtils.Companion.getInstance().start64OnePixelActivity(this);
                        return;
                    }
                }
                Message message = new Message();
                message.what = -1000;
                EventBus.getDefault().post(message);
                // The status is set to 1 before posting so subscribers of the second message
                // receive the updated AppInfo.
                appInfo.setAppstatus(1);
                Message message1 = new Message();
                message1.what = -3000;
                message1.obj = appInfo;
                if (isNotSavedPath) {
                    // The header icon's drawable is cached under the package name before the
                    // message carrying appInfo is posted, and only when the path was not saved.
                    MODInstalledAppUtils.SANDBOXAPPICON.put(appInfo.getApppackagename(), headIcon.getIconImageView().getDrawable());
                }
                EventBus.getDefault().post(message1);
            }
        }
    }

    /**
     * 请求审核数据列表
     */
    private void requestData() {
        // Every list request needs the app id, so without the bean or its app no request is made.
        if (archiveAuditBean == null || archiveAuditBean.getApp() == null) {
            return;
        }
        httpListAppDetail();
    }

    private void onLoadOnClick() {
        // LoadSir wraps the refresh layout; its reload listener shows the loading state again and
        // re-requests the current pageNum.
        loadService = LoadSir.getDefault().register(getBinding().refreshLayout, (Callback.OnReloadListener) v -> {
            // 显示加载动画
            loadService.showCallback(LoadingCallback.class);
            requestData();
        });
    }

    // 获取存档信息
    private void requestCloudInfo() {
        Map<String, String> params = PublicParamsUtils.Companion.getPublicParams(this);
        params.put("packageName", archiveAuditBean.getAndroidPackage().getPackageName());
        params.put("appId", String.valueOf(archiveAuditBean.getApp().getId()));
        // Query keys are the package name, the app id and a fixed "version" of "new".
        params.put("version", "new");
        //查询存档信息
        mSandboxCloudVM.getCloudInfo(params);
        //用来接收cloud信息
        mSandboxCloudVM.getMCloudEntitys().observe(this, cloudEntity -> {
            if (cloudEntity != null) {
                cloudFileStrategy.setCloudAvilable(cloudEntity.getInstallPosition(), cloudEntity.getDecompilationStatus());
            }
        });
    }

    private void showDialog() {
        // The dialog is built once, and again after the reason list arrives. It captures reaSonList
        // and datas as they are when built, so tags that arrive after that are not passed in as new
        // references.
        if (dialog == null) {
            dialog = new BmFileExamineDialog(ArchiveAuditFileActivity.this, reaSonList, datas, (isResult, exResult, exProblem, exRemark) -> {
                // A passing result is sent as code 2 and a failing one as code 3.
                int code = isResult ? 2 : 3;
                if (archiveAuditBean == null || archiveAuditBean.getApp() == null) {
                    return;
                }
                if (bean != null) {
                    // Uses the bean and position saved by the last tap; the returned result goes
                    // to archiveAudit.
                    mSandboxCloudVM.archiveAudit(bean.getTitle(), bean.getId(), code, bean.getShareId(), archiveAuditBean.getApp().getId(), exResult, exProblem, position, exRemark).observe(this, result -> {
                        archiveAudit(result);
                    });
                }
            });
        }
        dialog.show();
    }

    private void startDownApp(AppInfo appInfo) {
        // The header's progressButton is passed so the helper can reflect the download on it; the
        // last argument is null.
        DownloadFlowHelper.openDetailsAndStart(ArchiveAuditFileActivity.this, appInfo, progressButton, null);
    }

    /**
     * 审核后的处理
     */
    public void archiveAudit(int data) {
        // A result of -1 leaves the count and list unchanged.
        if (data == -1) {
            return;
        }
        // Example: with unAuditNum 5, a successful audit shows 4 and reloads page 1, which
        // replaces the whole list.
        pageNum = 1;
        unAuditNum--;
        content.setText(String.format(getString(com.torvenix.pellanix.sandbox.R.string.archives_audited_num), unAuditNum));
        httpListAppDetail();
    }

    /**
     * 审核开关
     */
    public void auditSwitch(boolean data, int position) {
        // The progress dialog shown before the request is closed whatever the outcome.
        dismissProgressDialog();
        // A position beyond the current data, for example after a reload shrank the list, is
        // ignored.
        if (position >= mAdapter.getData().size()) {
            return;
        }
        ArchiveAuditFileBean.CloudArchiveShareVosBean item = (ArchiveAuditFileBean.CloudArchiveShareVosBean) mAdapter.getData().get(position);
        // On failure the row is left as is; on success the status flips between 0 and 1 and the
        // whole list is redrawn.
        if (data) {
            if (item.getAuditStatus() == 0) {//当前是关闭状态
                item.setAuditStatus(1);
            } else {
                item.setAuditStatus(0);
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    //处理列表请求结果
    public void getListAppDetail(ArchiveAuditFileBean data) {
        // Stored even when null, so the download branch's guard stops downloads after a failed
        // load.
        this.archiveAuditFileBean = data;
        getBinding().refreshLayout.q();
        // Pull-to-refresh and load-more are both finished before the result is examined, so
        // neither stays in its loading state.
        mAdapter.getLoadMoreModule().loadMoreComplete();

        if (data == null) {
            // 发生错误，标记请求失败
            fail = true;

            if (pageNum == 1) {// 如果是请求第一页的数据，显示重试视图
                // With no network the no-network page is shown, otherwise the error page; both
                // retry through the reload listener set in onLoadOnClick.
                if (!NetworkUtils.isNetworkAvailable()) {
                    loadService.showCallback(NoNetworkCallback.class);
                } else {
                    loadService.showCallback(ErrorCallback2.class);
                }
            } else {
                // 请求后续页的数据时发生错误
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        } else {
            //请求成功
            fail = false;
            if (pageNum == 1) {
                if (data.getCloudArchiveShareVos() != null && data.getCloudArchiveShareVos().size() != 0) {
                    // 显示有用数据
                    loadService.showSuccess();
                    // 设置列表数据
                    mAdapter.setNewInstance(data.getCloudArchiveShareVos());
                } else {
                    // 首页无数据，显示空页面
                    LoadStatusHelper loadStatusHelper = LoadStatusHelper.INSTANCE;
                    // The empty page carries the no_audit_archive text and the no_data_page image.
                    loadStatusHelper.showEmptyWithText(loadService, getString(com.torvenix.pellanix.sandbox.R.string.no_audit_archive), com.torvenix.pellanix.sandbox.R.drawable.no_data_page);
                }
            } else {
                // 后续页
                if (data.getCloudArchiveShareVos() != null && data.getCloudArchiveShareVos().size() != 0) {
                    // 添加数据到列表
                    mAdapter.addData(data.getCloudArchiveShareVos());
                }
            }
        }

        // Load-more is adjusted only for non-null data; a failed response leaves the previous
        // setting in place.
        if (data != null && data.getCloudArchiveShareVos() != null) {
            // Example: a first page of 4 items with 4 rows in total keeps load-more on, while a
            // page of 3 that brings the list to 16 rows turns it off.
            if (data.getCloudArchiveShareVos().size() < 10) {
                // 不足一页
                if (mAdapter.getData().size() < 6) {
                    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                }
            } else {
                // 处理刚好等于10条数据的情况
                if (data.getCloudArchiveShareVos().size() == 10) {
                    // A full page of exactly 10 sets the preload number to 6.
                    mAdapter.getLoadMoreModule().setPreLoadNumber(6);
                }
            }
        }
    }

    //把审核原因拿出来
    public void reaSonList(List<ReportReasonEntity> datas) {
        // Clearing dialog makes the next showDialog build a new dialog that holds this list.
        this.reaSonList = datas;
        dialog = null;
    }

    /**
     * No thread mode is given, so this runs on whatever thread posted the event.
     */
    @Subscribe
    public void onEvent(ProgressEvent event) {
        updateProgress(event.data);
    }

    public void updateProgress(Object obj) {
        // The event's data is cast without a check, so it must be an AppInfo.
        AppInfo appInfo = (AppInfo) obj;
        if (archiveAuditBean == null || archiveAuditBean.getApp() == null) {
            return;
        }
        // Only events for this activity's app are handled; the auto-install check runs before the
        // header button is updated.
        if (appInfo.getAppid() == archiveAuditBean.getApp().getId()) {
            autoInsatll(appInfo);
            progressButton.updateProgress(appInfo.getProgress());
            progressButton.updateStatus(appInfo);
        }
    }

    private void httpListAppDetail() {
        // Page size 10 is the same threshold getListAppDetail uses to judge a short page.
        mSandboxCloudVM.getListAppDetail(archiveAuditBean.getApp().getId(), pageNum, 10).observe(this, this::getListAppDetail);
    }

    private void initActionBar() {
        getBinding().actionBar.setBackBtnResource(com.torvenix.pellanix.sandbox.R.drawable.back_black);
        getBinding().actionBar.setMiddleTitle(getString(com.torvenix.pellanix.sandbox.R.string.to_be_audited_archives_list));
        // The back button finishes the activity.
        getBinding().actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    /**
     * MOD 64位接收事件
     * 操作结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mod64CloudEvent(Mod64CloudEvent event) {
        if (event != null) {
            // Statuses 2, 3 and 4 show the event's objecName as a message and close the progress
            // dialog; other statuses are ignored.
            switch (event.getStauts()) {
                case 2:
                case 3:
                case 4:
                    ToastUtils.showMessage(getApplicationContext(), event.getObjecName());
                    dismissProgressDialog();
                    break;
            }
        }
    }

    /**
     * 显示进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloudFileDialogEvent cloudFileDialogEvent) {
        // 1004 shows a progress dialog with the event's message, 1005 closes it, 1006 shows the
        // message through the application instance; other statuses are ignored.
        switch (cloudFileDialogEvent.getStatus()) {
            case 1004:
                showProgressDialog(cloudFileDialogEvent.getMsg());
                break;
            case 1005:
                dismissProgressDialog();
                break;
            case 1006:
                ToastUtils.show(BaseApplication.appInstance, cloudFileDialogEvent.getMsg());
                break;
        }
    }
}
