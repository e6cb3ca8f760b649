/*
 * Shows a two-tab download manager, with a download tab and an update tab in a ViewPager and a
 * MagicIndicator tab strip above it. initView builds the fragment list, the titles and the badge
 * strings in matching order, with index 0 for download and 1 for update, then the indicator and
 * the pager. It may start a download from intent extras, may ask once for the installed-apps
 * permission on API 30+, and picks the first tab from the appIds extra. The badge update methods
 * replace one string by index and refresh the indicator adapter, which rebuilds the title views.
 */
package com.torvenix.pellanix.mvp.ui.activity.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import permission.PermissionUtils;

import app.common.EventTracker;
import app.common.MmkvStore;
import app.common.AppUtils;
import app.constants.AppConstants;
import app.dialog2.DialogFactory;
import app.dialog2.MessageDialog;
import app.download2.DownloadManager;
import app.install.DownloadFlowHelper;
import app.util3.TextFormatter;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.CloseServiceNotice;
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity;
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter;
import com.torvenix.downframework.ui.fragments.BmDownloadManagerFragment;
import com.torvenix.downframework.ui.fragments.DownloadUpdateFragment;
import com.torvenix.downloadframework.R;
import com.torvenix.downloadframework.databinding.ActivityDownloadTabmanagerBinding;

import org.greenrobot.eventbus.EventBus;

import app.cache.AppInfoCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import runtime.Nullable;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.util.DpConverter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class DownloadManagerActivity extends BaseObserverFragmentActivity<ActivityDownloadTabmanagerBinding> {

    public ArrayList<Fragment> fragments;

    /**
     * Both static accessors return the live lists, not copies.
     */
    public static List getTitles(DownloadManagerActivity activity) {
        return activity.titles;
    }

    public static List getBadgeCounts(DownloadManagerActivity activity) {
        return activity.badgeCounts;
    }

    public List<String> titles;
    public List<String> badgeCounts;
    /**
     * This adapter is kept as a field so the badge update methods can call notifyDataSetChanged on
     * it.
     */
    public CommonNavigatorAdapter magicIndicatorAdapter;
    public BmDownloadManagerFragment downloadManagerFragment;

    private void initMagicIndicator() {
        magicIndicatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With null titles the strip shows no tabs and never calls getTitleView.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                final ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                int padding;
                // Four or more tabs get 25dp of side padding, fewer get 30dp. The two tabs built
                // in initView therefore use 30dp.
                if (getTitles(DownloadManagerActivity.this).size() >= 4) {
                    padding = DpConverter.dpToPx(context, 25);
                } else {
                    padding = DpConverter.dpToPx(context, 30);
                }
                simplePagerTitleView.setPadding(padding, 0, padding, 0); // 设置文本边距
                simplePagerTitleView.setText(titles.get(index)); // 设置文本内容
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(DownloadManagerActivity.this,R.color.color_909090));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(DownloadManagerActivity.this,R.color.black_000000));
                // The final index captured here makes a click on the title select the matching
                // page.
                simplePagerTitleView.setOnClickListener(view -> getBinding().viewPager.setCurrentItem(index)); // 点击事件
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                // A badge is drawn only for a non-empty count other than "0", so updating a badge
                // to 0 hides it. This assumes badgeCounts has an entry for every title index.
                if (badgeCounts != null && !TextUtils.isEmpty(badgeCounts.get(index)) && !TextUtils.equals("0",badgeCounts.get(index))) {
                    TextView tVBadge = (TextView) LayoutInflater.from(context).inflate(R.layout.down_load_layout, null);
                    // The tab at AppConstants.pendingIndex keeps the inflated background with dark
                    // text. Every other tab gets a red bubble with white text.
                    if (index == AppConstants.pendingIndex) {
                        tVBadge.setTextColor(ContextCompat.getColor(context, R.color.black_323232));
                    } else {
                        tVBadge.setBackgroundResource(R.drawable.elliptical_bubble_bg_red);
                        tVBadge.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    }

                    tVBadge.setText(badgeCounts.get(index));
                    badgePagerTitleView.setBadgeView(tVBadge);
                    // The badge sits 1dp left of the title content's right edge and 5dp above its
                    // top edge.
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, DpConverter.dpToPx(context, -1d)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, DpConverter.dpToPx(context, -5d)));
                    // Turning off auto-cancel keeps the badge visible after its tab is selected.
                    badgePagerTitleView.setAutoCancelBadge(false);
                }
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setRoundRadius(10);
                indicator.setMode(2);
                indicator.setLineWidth(DpConverter.dpToPx(context, 20));
                indicator.setColors(ContextCompat.getColor(DownloadManagerActivity.this, R.color.main_color));
                return indicator;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(magicIndicatorAdapter);
        getBinding().magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(DpConverter.dpToPx(this, 15));
        // This binding makes the indicator follow the pager's scroll and page changes.
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);
    }

    //从url直接下载
    public void startDownloadFromIntent() {
        //添加下载任务
        String downloadUrl = getIntent().getStringExtra("downloadUrl");
        String appName = getIntent().getStringExtra("appName");
        String icon = getIntent().getStringExtra("icon");
        String packageName = getIntent().getStringExtra("packageName");
        String versionCodeStr = getIntent().getStringExtra("versionCode");
        long appId = getIntent().getLongExtra("appId", 0);
        int supportSecondPlay = getIntent().getIntExtra("supportSecondPlay", 0);
        int startMode = getIntent().getIntExtra("startMode", 0);
        boolean isCheckNetwork = getIntent().getBooleanExtra("isCheckNetwork", false);
        int versionCode = 0;
        // A missing versionCode extra stays 0. Otherwise the string is parsed with 0 given as the
        // fallback.
        if (versionCodeStr != null) {
            versionCode = TextFormatter.parseInt(versionCodeStr, 0);
        }
        AppInfo appInfo;
        // When an AppInfo for this appId is cached, that object is used as is, and the intent's
        // name, URL and other extras are ignored.
        if (AppInfoCache.isCached(appId)) {
            appInfo = AppInfoCache.getCached(appId);
        } else {
            appInfo = new AppInfo();
            appInfo.setDownloadUrl(downloadUrl);
            appInfo.setAppname(appName);
            // The save path is derived from the name, the id and the URL, all taken from the
            // extras.
            appInfo.setApksavedpath(DownloadManager.buildSavePath(appName, appId, downloadUrl));
            appInfo.setIcon(icon);
            appInfo.setAppid(appId);
            appInfo.setApppackagename(packageName);
            appInfo.setVersioncode(versionCode);
            appInfo.setSecondPlay(supportSecondPlay);
            // Example: startMode 0 with supportSecondPlay 1 still takes this branch, giving sign
            // "4" and mod name "mod".
            if (startMode == 1 || supportSecondPlay == 1) {
                appInfo.setSign("4");
                appInfo.setModName("mod");
            } else {
                appInfo.setSign("0");
                appInfo.setModName("");
            }
        }
        DownloadFlowHelper.onStartDownloadClicked(this, appInfo, isCheckNetwork);
    }

    public void refreshUpdateFragment() {
        if (fragments != null && fragments.size() != 0) {
            // Index 1 is the update tab because of the order in which initView adds the fragments.
            Fragment fragment = fragments.get(1);
            if (fragment instanceof DownloadUpdateFragment) {
                ((DownloadUpdateFragment) fragment).reloadData();
            }
        }
    }

    @Override
    public void handleExcption(Object data) {
       AppInfo info = (AppInfo) data;
    }

    @Override
    @Nullable
    public Integer getLayoutId() {
        return R.layout.activity_download_tabmanager;
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_download_manager_page);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int updateProgress(Object obj) {
        System.out.println("updateProgress:activity");
        AppInfo info = (AppInfo) obj;
        return 0;
    }

    public final void initTitleBar(){
        getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
        getBinding().actionBar.setMiddleTitleWithColor("下载管理器",R.color.black_000000);
        getBinding().actionBar.getBackBtn().setOnClickListener(this::onBackClick);
        // Both sides are uppercased with Locale.ROOT, so the match is case-insensitive and does
        // not depend on the device locale. Only manufacturers containing either name get the
        // right-hand title that opens the installation mode screen.
        if (Build.MANUFACTURER.toUpperCase(Locale.ROOT).contains("OPPO") || Build.MANUFACTURER.toUpperCase(Locale.ROOT).contains("VIVO")){
            getBinding().actionBar.setRightTitleWithColor(getString(R.string.password_free_installation),R.color.color_505050);
            getBinding().actionBar.getRightTitle().setOnClickListener(this::openSwitchInstallationMode);
        }
    }
    public final void onBackClick(View view){
        finish();
    }
    public final void openSwitchInstallationMode(View view){
        startActivity(new Intent(this, SwitchInstallationModeActivity.class));
    }

    @Override
    public void initView() {
        // initTitleBar sets the back button listener first, and the later assignment in this
        // method replaces it.
        initTitleBar();
        fragments = new ArrayList<>();
        downloadManagerFragment = BmDownloadManagerFragment.newInstance(new Bundle());
        fragments.add(downloadManagerFragment);
        // The add order fixes the tab indices: 0 for download and 1 for update.
        // refreshUpdateFragment and both badge methods depend on this order.
        fragments.add(DownloadUpdateFragment.newInstance(new Bundle()));
        titles = new ArrayList<>();
        badgeCounts = new ArrayList<>();
        titles.add("下载");
        titles.add("更新");

        // One empty string per title keeps badgeCounts the same size as titles, so no badges show
        // at first and getTitleView can index safely.
        badgeCounts.add("");
        badgeCounts.add("");
        // The indicator is built after both lists are filled, because its adapter reads them when
        // creating the title views.
        initMagicIndicator();
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), 2);
        mSectionsPagerAdapter.setFragments(fragments);
        // 设置viewpager的缓存页数，当前页外左右各几页
        getBinding().viewPager.setOffscreenPageLimit(2);
        getBinding().viewPager.setAdapter(mSectionsPagerAdapter);
        // This listener replaces the one from initTitleBar, so the back button also logs a
        // tracking event before finishing.
        getBinding().actionBar.getBackBtn().setOnClickListener(this::onBackButtonClick);
        if (getIntent().getBooleanExtra("isWebViewDownload", false)) {
            startDownloadFromIntent();
        }
        // The prompt appears only when the stored download_queryallpackage flag is false and the
        // permission is not yet granted.
        if (Build.VERSION.SDK_INT >= 30) {
            boolean configReady = MmkvStore.INSTANCE.getBoolean("download_queryallpackage");
            if (!configReady) {
                if (!PermissionUtils.isGranted(this, "com.android.permission.GET_INSTALLED_APPS")){
                    String app_name = AppUtils.getAppName(this);
                    String title = getString(R.string.query_all_packagename);
                    String message = app_name + "需要申请读取已安装应用信息，便于获取游戏启动状态。\n建议前往系统设置打开。";
                    String negative = getString(com.torvenix.pellanix.basecommons.R.string.not_tip);
                    String posText = getString(com.torvenix.pellanix.basecommons.R.string.cancel);
                    // The dialog's button and checkbox result go to onPermissionResult.
                    DialogFactory.INSTANCE.createCheckboxDialog(this,title,message,"前往设置",negative,posText
                        ,(dialog, which) -> onPermissionResult(dialog, which)).show();
                }

            }
        }
        // Example: stored "12,34" with an extra "56" becomes "12,34,56". Ids are appended without
        // removing duplicates, and the update tab is shown.
        String update_app_ids = getIntent().getStringExtra("appIds");
        if (!TextUtils.isEmpty(update_app_ids)) {
            StringBuilder appIds = new StringBuilder();
            if (TextUtils.isEmpty(MmkvStore.INSTANCE.getString("update_read_appIds"))) {
                MmkvStore.INSTANCE.put("update_read_appIds", update_app_ids);
            } else {
                appIds.append(MmkvStore.INSTANCE.getString("update_read_appIds")).append(",").append(update_app_ids);
                MmkvStore.INSTANCE.put("update_read_appIds", appIds.toString());
            }
            getBinding().viewPager.setCurrentItem(1);
        } else {
            // With no appIds extra, the download tab is shown.
            getBinding().viewPager.setCurrentItem(0);
        }
    }

    public final void onPermissionResult(MessageDialog dialog, int which){
        // Only a which value of 3 requests the permission. The checkbox is read for every button.
        if (which == 3){
            PermissionUtils.requestPermission(DownloadManagerActivity.this, "com.android.permission.GET_INSTALLED_APPS");
        }
        Boolean isChecked = dialog.isNoMoreChecked();
        // Once the box is checked, the stored flag makes initView skip this dialog on later
        // launches.
        if (isChecked) {
            MmkvStore.INSTANCE.put("download_queryallpackage", true);
        }
    }

    public final void onBackButtonClick(View v) {
        EventTracker.onEventWithValue(this, "下载管理器_退出", "返回按钮退出");
        this.finish();
    }

    @Override
    public void onBackPressed() {
        dismissProgressDialog();
        // Setting RESULT_OK here means a caller started for a result sees OK when the user leaves
        // with the system back key.
        this.setResult(Activity.RESULT_OK);
        EventTracker.onEventWithValue(this, "下载管理器_退出", "手机返回键退出");
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Recreates the two-entry list if it is missing, then replaces entry 0 in place so the list
     * keeps its size. Example: num 3 gives the badge "3" on the download tab, while 0 stores "0",
     * which hides the badge and also posts a CloseServiceNotice on the default EventBus.
     */
    public void updateDownloadBadge(int num) {
        if (badgeCounts==null){
            badgeCounts = new ArrayList<>();
            badgeCounts.add("");
            badgeCounts.add("");
        }
        badgeCounts.remove(0);
        badgeCounts.add(0, num + "");
        if (num==0){
            EventBus.getDefault().post(new CloseServiceNotice());
        }
        // Before initMagicIndicator has run there is no adapter, so the new value appears only
        // when the title views are first built.
        if (magicIndicatorAdapter != null) {
            magicIndicatorAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Works like updateDownloadBadge but on the update tab at index 1, and posts no event when num
     * is 0.
     */
    public void updateUpdateBadge(int num) {
        if (badgeCounts==null){
            badgeCounts = new ArrayList<>();
            badgeCounts.add("");
            badgeCounts.add("");
        }
        badgeCounts.remove(1);
        badgeCounts.add(1, num + "");
        if (magicIndicatorAdapter != null) {
            magicIndicatorAdapter.notifyDataSetChanged();
        }
    }
}
