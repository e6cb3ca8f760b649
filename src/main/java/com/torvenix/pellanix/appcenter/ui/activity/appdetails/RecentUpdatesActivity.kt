/*
 * Shows a list of version update records for an app and keeps the rows in step with download
 * progress. initView reads the start mode, the jump URL and one of two record lists from the
 * intent. loadData then has buildUpdateList turn whichever list is present into
 * AppCurrencyVersionRecordsEntity items for RecentUpdatesAdapter. The list therefore only has data
 * if initView has run before loadData; otherwise both list fields are still null and the adapter
 * gets null. The overridden callbacks updateProgress, handleAppDelete and handleExcption cast
 * their argument to AppInfo and pass it to the adapter. A state 5 update may also write values to
 * shared preferences.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import androidx.recyclerview.widget.LinearLayoutManager
import app.common.SharedPrefsHelper
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppCurrencyVersionRecordsEntity
import com.torvenix.pellanix.appcenter.databinding.ActivityRecentUpdatesBinding
import com.torvenix.pellanix.appcenter.ui.adapter.RecentUpdatesAdapter
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppVersionRecordsEntity
import com.torvenix.pellanix.basecommons.bean.BiuAppUpgradeRecordEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity

/**
 * 近期更新/更新公告
 */
class RecentUpdatesActivity : BaseObserverFragmentActivity<ActivityRecentUpdatesBinding>() {
    /**
     * Adapter created in loadData; the callbacks below reach it with ?., so any update that
     * arrives before it exists is dropped.
     */
    var adapter:RecentUpdatesAdapter?=null
    /**
     * Records from the "versionRecords" extra; when this is non-null it wins over
     * shareVersionRecords in buildUpdateList.
     */
    var versionRecords: List<AppVersionRecordsEntity>? = null

    //分享的版本更新列表
    var shareVersionRecords: List<BiuAppUpgradeRecordEntity>? = null


    /**
     * Both startMode (0 when the extra is missing) and jumpUrl are copied unchanged into every
     * built item.
     */
    var startMode = 0//启动模式
    var jumpUrl: String? = null//跳转地址
    override fun loadData() {
        binding?.recyclerView?.let {
            it.layoutManager=LinearLayoutManager(this)
            // The adapter is built empty and then given the built list, which is null when neither
            // extra held records.
            adapter=RecentUpdatesAdapter(null).also { adapter ->
                adapter.setNewInstance(buildUpdateList())
                binding?.recyclerView?.adapter=adapter

            }
        }
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_recent_updates
    }

    override fun initView() {
        initActionBar()

        startMode = intent.getIntExtra("startMode", 0)
        jumpUrl = intent.getStringExtra("jumpUrl")
        versionRecords =
            intent.getSerializableExtra("versionRecords") as? MutableList<AppVersionRecordsEntity>

        //分享的版本更新列表
        shareVersionRecords =
            intent.getSerializableExtra("shareVersionRecords") as? MutableList<BiuAppUpgradeRecordEntity>
    }

    /**
     * 构建更新列表数据(往应用详情的entity转)
     */
    fun buildUpdateList(): MutableList<AppCurrencyVersionRecordsEntity>? {
        // Each source record becomes one item, with its package fields copied into a nested
        // AppPackageEntity; two records give two items in the same order. An empty list gives an
        // empty, non-null result.
        if (versionRecords != null) {
            // Reading the property into a local gives a non-null value, because a mutable property
            // cannot be smart cast after the null check.
            val appVersionRecordsEntityList = versionRecords ?: return null
            val appCurrencyVersionRecordsEntityList: MutableList<AppCurrencyVersionRecordsEntity> = ArrayList<AppCurrencyVersionRecordsEntity>()
            for (appVersionRecordsEntity in appVersionRecordsEntityList) {
                val appCurrencyVersionRecordsEntity = AppCurrencyVersionRecordsEntity()
                appCurrencyVersionRecordsEntity.icon = appVersionRecordsEntity.icon
                appCurrencyVersionRecordsEntity.name = appVersionRecordsEntity.name
                appCurrencyVersionRecordsEntity.publishTime = appVersionRecordsEntity.publishTime
                // This branch takes the text from content and sets no stateStr, unlike the
                // shared-records branch.
                appCurrencyVersionRecordsEntity.updateContent = appVersionRecordsEntity.content
                appCurrencyVersionRecordsEntity.jumpUrl = jumpUrl
                appCurrencyVersionRecordsEntity.startMode = startMode
                appCurrencyVersionRecordsEntity.id = appVersionRecordsEntity.id

                val androidPackage = AppPackageEntity()
                androidPackage.appId = appVersionRecordsEntity.appId
                androidPackage.packageName = appVersionRecordsEntity.packageName
                androidPackage.downloadUrl = appVersionRecordsEntity.downloadUrl
                androidPackage.signature = appVersionRecordsEntity.signature
                androidPackage.version = appVersionRecordsEntity.version
                androidPackage.versionCode = appVersionRecordsEntity.versionCode
                androidPackage.size = appVersionRecordsEntity.size
                androidPackage.downloadUrlMd5 =appVersionRecordsEntity.downloadUrlMd5

                appCurrencyVersionRecordsEntity.androidPackage = androidPackage
                appCurrencyVersionRecordsEntityList.add(appCurrencyVersionRecordsEntity)
            }
            return appCurrencyVersionRecordsEntityList
        } else if (shareVersionRecords != null) {
            val biuAppUpgradeRecordEntityList: List<BiuAppUpgradeRecordEntity> = shareVersionRecords!!
            val appCurrencyVersionRecordsEntityList =
                ArrayList<AppCurrencyVersionRecordsEntity>()
            for (biuAppUpgradeRecordEntity in biuAppUpgradeRecordEntityList) {
                val appCurrencyVersionRecordsEntity = AppCurrencyVersionRecordsEntity()
                appCurrencyVersionRecordsEntity.icon = biuAppUpgradeRecordEntity.icon
                appCurrencyVersionRecordsEntity.name = biuAppUpgradeRecordEntity.name
                // Shared records use createTime as the publish time and also carry stateStr.
                appCurrencyVersionRecordsEntity.publishTime = biuAppUpgradeRecordEntity.createTime
                appCurrencyVersionRecordsEntity.updateContent = biuAppUpgradeRecordEntity.updateContent
                appCurrencyVersionRecordsEntity.stateStr = biuAppUpgradeRecordEntity.stateStr
                appCurrencyVersionRecordsEntity.jumpUrl = jumpUrl
                appCurrencyVersionRecordsEntity.startMode = startMode
                appCurrencyVersionRecordsEntity.id = biuAppUpgradeRecordEntity.id
                val androidPackage = AppPackageEntity()
                // appId goes through toInt() before it is stored on the package.
                androidPackage.appId = biuAppUpgradeRecordEntity.appId.toInt()
                androidPackage.packageName = biuAppUpgradeRecordEntity.packageName
                androidPackage.downloadUrl = biuAppUpgradeRecordEntity.downloadUrl
                androidPackage.signature = biuAppUpgradeRecordEntity.signature
                androidPackage.version = biuAppUpgradeRecordEntity.version
                androidPackage.versionCode = biuAppUpgradeRecordEntity.versionCode
                androidPackage.size = biuAppUpgradeRecordEntity.size
                androidPackage.downloadUrlMd5 = biuAppUpgradeRecordEntity.downloadUrlMd5

                appCurrencyVersionRecordsEntity.androidPackage = androidPackage
                appCurrencyVersionRecordsEntityList.add(appCurrencyVersionRecordsEntity)
            }
            return appCurrencyVersionRecordsEntityList
        }
        // Neither extra held a list, so the adapter receives null.
        return null
    }
    /**
     * 顶部菜单
     */
    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.recent_updates, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
    }

    /**
     * 更新下载进度
     */
    override fun updateProgress(o: Any):Int {
        // The argument must be an AppInfo; any other type throws a ClassCastException here.
        var o=o as  AppInfo
        adapter?.updateProgress(o)
        // Only state 5 with appstatus 2 writes to preferences. The appid is stored under historyId
        // plus "history", and the version under appid plus "versionName", so historyId 7 and appid
        // 42 give the keys "7history" and "42versionName".
        when (o.state) {
            5 -> {
                val gameVersionSn = o.appid
                val gameVersion = o.version
                if (o.appstatus == 2) {
                    SharedPrefsHelper.putCommonLong("${o.historyId}" + "history", gameVersionSn)
                    SharedPrefsHelper.putCommonString("$gameVersionSn" + "versionName", gameVersion)
                }
            }
        }
        // Always returns 0, whatever the state.
        return 0
    }

    override fun getClassName(): String {
        return getString(R.string.recent_updates)
    }

    /**
     * The delete and error callbacks both just ask the adapter to redraw the row for the given
     * AppInfo, which may be null.
     */
    override fun handleAppDelete(o: Any?) {
        o as AppInfo?
        adapter?.refreshItem(o)
    }

    override fun handleExcption(o: Any?) {
        o as AppInfo?
        adapter?.refreshItem(o)
    }
}
