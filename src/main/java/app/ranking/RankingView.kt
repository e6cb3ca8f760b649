/*
 * Shows the first three entries of a ranking list as a podium and routes taps either to a detail
 * page or to a download. setData stores the list that onClick, openAppDetail and
 * updateDownloadProgress later index, so those do nothing until it has run with a non-null list.
 * Each filled slot also gets its button's progress seeded through updateDownloadInfo, which
 * converts the entry to an AppInfo and matches it back to a slot by app id. startDownload builds
 * the same kind of AppInfo, refreshes its status and either starts the download flow or, for a
 * vanished installed app, resets the status.
 */
package app.ranking

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.EventTracker
import app.common.IntentNavigator
import app.common.ToastUtils
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.widget.BmRankingProgressBtn
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import ui.text.AppInfoUpdater

class RankingView : LinearLayout, View.OnClickListener {
    /**
     * Row for each podium slot; setData makes a row VISIBLE when the entry at that index has a
     * non-null app.
     */
    var rankSecondLayout: LinearLayout? = null
    var rankFirstLayout: LinearLayout? = null
    var rankThirdLayout: LinearLayout? = null

    /**
     * Tapping one of these opens the detail page for the entry at the same index.
     */
    var secondRankContainer: RelativeLayout? = null
    var firstRankContainer: RelativeLayout? = null
    var thirdRankContainer: RelativeLayout? = null

    var secondIcon: BmRoundCardImageView? = null
    var firstIcon: BmRoundCardImageView? = null
    var thirdIcon: BmRoundCardImageView? = null

    var secondName: TextView? = null
    var firstName: TextView? = null
    var thirdName: TextView? = null

    /**
     * Tapping a button starts a download for its index; updateDownloadProgress pushes matching
     * AppInfo progress into it.
     */
    var secondDownloadBtn: BmRankingProgressBtn? = null
    var firstDownloadBtn: BmRankingProgressBtn? = null
    var thirdDownloadBtn: BmRankingProgressBtn? = null
    var divider: View? = null
    /**
     * Last list given to setData; indices 0, 1 and 2 map to the first, second and third slots.
     */
    var appInfos: List<AppInfoEntity>? = null

    // 仅在单参数构造时保存；与 View 自身的 getContext() 区分使用
    private var context: Context? = null


    /**
     * Only this constructor stores context, so when either other constructor is used,
     * startDownload passes null to refreshAppStatus.
     */
    constructor(context: Context?) : super(context) {
        this.context = context
        initViews()
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initViews()
    }


    /**
     * Every constructor calls this. It inflates bm_item_ranking into this layout, caches the slot
     * views and registers this view for the three containers and three buttons, so onClick can
     * dispatch by view id.
     */
    fun initViews() {
        inflate(getContext(), R.layout.bm_item_ranking, this)
        rankSecondLayout = findViewById(R.id.linear_rank_second)
        rankFirstLayout = findViewById(R.id.linear_rank_first)
        rankThirdLayout = findViewById(R.id.linear_rank_third)

        secondRankContainer = findViewById(R.id.relat_rank_second)
        firstRankContainer = findViewById(R.id.relat_rank_first)
        thirdRankContainer = findViewById(R.id.relat_rank_third)

        secondIcon = findViewById(R.id.game_icon_second)
        firstIcon = findViewById(R.id.game_icon_first)
        thirdIcon = findViewById(R.id.game_icon_third)

        secondName = findViewById(R.id.game_name_second)
        firstName = findViewById(R.id.game_name_first)
        thirdName = findViewById(R.id.game_name_third)

        secondDownloadBtn = findViewById(R.id.btn_download_second)
        firstDownloadBtn = findViewById(R.id.btn_download_first)
        thirdDownloadBtn = findViewById(R.id.btn_download_third)

        divider = findViewById(R.id.recylerviewDivider)

        secondRankContainer?.setOnClickListener(this)
        firstRankContainer?.setOnClickListener(this)
        thirdRankContainer?.setOnClickListener(this)
        secondDownloadBtn?.setOnClickListener(this)
        firstDownloadBtn?.setOnClickListener(this)
        thirdDownloadBtn?.setOnClickListener(this)
    }


    /**
     * Fills slots in list order. An entry with a null app leaves that slot's views as they were
     * and gets no download seeding.
     */
    fun setData(appInfos: List<AppInfoEntity>?) {
        this.appInfos = appInfos
        appInfos?.apply {
            size.let {
                for (i in 0 until it) {
                    val listInfo: AppInfoEntity = get(i)
                    val appInfo = listInfo.app ?: continue
                    when (i) {
                        0 -> {
                            setIconWithMarks(
                                listInfo.appCornerMarks, firstIcon, appInfo.icon
                            )
                            setNameText(firstName, appInfo.name)
                            rankFirstLayout?.visibility = View.VISIBLE
                        }

                        1 -> {
                            setIconWithMarks(
                                listInfo.appCornerMarks, secondIcon, appInfo.icon
                            )
                            setNameText(secondName, appInfo.name)
                            rankSecondLayout?.visibility = View.VISIBLE
                        }

                        2 -> {
                            setIconWithMarks(
                                listInfo.appCornerMarks, thirdIcon, appInfo.icon
                            )
                            setNameText(thirdName, appInfo.name)
                            rankThirdLayout?.visibility = View.VISIBLE
                        }
                    }
                    updateDownloadInfo(listInfo)
                    // Ends the loop after index 2 has been handled, since the podium has only
                    // three slots.
                    if (i >= 2) break
                }
            }
        }
        // The divider is shown even when the list is null or empty.
        if (divider != null) {
            divider!!.visibility = View.VISIBLE
        }
    }


    /**
     * Progress button and entry come from the slot tapped in onClick.
     */
    fun startDownload(appListInfo: AppInfoEntity, progressButton: BmRankingProgressBtn?) {
        val appPackageEntity: AppPackageEntity? = appListInfo.androidPackage
        val appEntity: AppEntity? = appListInfo.app
        // Returns without any effect unless ObjectUtils reports both the package and the app
        // entity as non-empty.
        if (!ObjectUtils.isNotEmpty(appPackageEntity) || !ObjectUtils.isNotEmpty(appEntity)) {
            return
        }

        // Numeric fields fall back to 0 when the entity, its value or the detail is null.
        val downloadInfo: DownloadInfo = DownloadInfo().apply {
            listInfo = appPackageEntity
            appName = appEntity?.name
            masterName = appEntity?.masterName
            nameSuffix = appEntity?.nameSuffix
            icon = appEntity?.icon
            gameCornerMarkers =
                appListInfo.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
            startMode = appEntity?.startMode ?: 0
            categoryId = appEntity?.categoryId ?: 0
            antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
            secondPlay = appEntity?.supportSecondPlay ?: 0
            needNetwork = appListInfo.appDetail?.outageNetworkStart ?: 0
            overseasGame = appListInfo.appDetail?.needGoogleFramework ?: 0
            frameworkSign = appListInfo.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = appEntity?.ageRating ?: 0
        }

        val appInfo: AppInfo = DownloadFlowHelper.initAppInfoCommon(downloadInfo)

        // Status must be refreshed before the check below; the sandbox install state is passed in
        // along with the stored context field.
        PackageScanner.refreshAppStatus(context, appInfo, SandboxManager.isSandboxAppInstalled(appInfo.apppackagename))

        // For status 2, if neither the APK nor the sandbox copy is found, the user gets a toast,
        // the status is set to 0 and posted through the default EventBus, and no download starts.
        if (appInfo.appstatus == 2) {
            val apkAvailable = AppPackageManager.isPackageInstalled(getContext(), appInfo.apppackagename)
            val sandboxAvailable = SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
            if (!apkAvailable && !sandboxAvailable) {
                ToastUtils.show(getContext(), "发现您已经卸载该应用，请重新安装")
                appInfo.appstatus = 0
                AppInfoUpdater.update(appInfo, EventBus.getDefault())
                return
            }
        }

        // Hands off to the shared flow with this slot's button and the entry's jumpUrl.
        DownloadFlowHelper.openDetailsAndStart(
            getContext(),
            appInfo,
            progressButton,
            appListInfo.jumpUrl,
        )

        val downloadU3D = "游戏榜单下载按钮被点击了"
        val accName = "${appInfo.appname}被下载了"
        // An analytics event with the app name is recorded for each call that reaches the download
        // flow.
        EventTracker.onEventWithValue(getContext(), downloadU3D, accName)
    }

    /**
     * 点击排行榜中应用跳转详情
     *
     * @param position
     */
    fun openAppDetail(position: Int) {
        // There is no bounds check here: onClick checks the list size before calling with index 0,
        // 1 or 2.
        val appListInfos = appInfos ?: return
        if (appListInfos[position].app == null) return
        appListInfos[position].app ?: return
        val appInfo: AppEntity = appListInfos[position].app ?: return
        // The app id is passed as a string extra under "appId", and the entity's jumpUrl is the
        // navigation target.
        val bundle = Bundle()
        bundle.putString("appId", appInfo.id.toString())
        IntentNavigator.navigate(getContext(), appInfo.jumpUrl, bundle)
    }

    /**
     * 设置名字
     */
    fun setNameText(textView: TextView?, entityName: String?) {
        // A null or empty name leaves the view's current text unchanged.
        if (!TextUtils.isEmpty(entityName) && textView != null) {
            textView.text = entityName
        }
    }

    /**
     * 设置icon及角标
     *
     * @param iconView
     * @param iconUrl
     */
    fun setIconWithMarks(
        appCornerMarks: List<AppCornerMarkEntity>?, iconView: BmRoundCardImageView?, iconUrl: String?
    ) {

        // Corner marks are applied even when null, but the icon is set only for a non-empty URL.
        iconView?.setTagImage(appCornerMarks)
        if (!TextUtils.isEmpty(iconUrl) && iconView != null) {
            iconView.setIconImage(iconUrl)
        }
    }

    /**
     * 根据下载信息刷新对应排名的下载按钮
     *
     * @param appInfo
     */

    fun updateDownloadProgress(appInfo: AppInfo?) {
        // The scan compares appid with each entity id converted to Long and updates the button for
        // index 0, 1 or 2. The return after a match at index 2 ends the scan, and matches at
        // higher indices change nothing.
        if (appInfo == null) return
        appInfos?.forEachIndexed { index, listInfo ->
            val appEntity = listInfo.app ?: return@forEachIndexed
            if (appInfo.appid == appEntity.id.toLong() && index == 0) {
                firstDownloadBtn?.updateProgress(appInfo)
            } else if (appInfo.appid == appEntity.id.toLong() && index == 1) {
                secondDownloadBtn?.updateProgress(appInfo)
            } else if (appInfo.appid == appEntity.id.toLong() && index == 2) {
                thirdDownloadBtn?.updateProgress(appInfo)
                return
            }
        }
    }

    /**
     * 初始化下载详情
     *
     * @param appListInfo
     */
    fun updateDownloadInfo(appListInfo: AppInfoEntity) {
        // An empty package is replaced by a new AppPackageEntity so a DownloadInfo can still be
        // built for the progress lookup.
        var androidPackage: AppPackageEntity? = appListInfo.androidPackage
        if (ObjectUtils.isEmpty(androidPackage)) {
            androidPackage = AppPackageEntity()
        }
        val appEntity: AppEntity = appListInfo.app ?: return
        val downloadInfo = DownloadInfo().apply {
            listInfo = androidPackage
            appName = appEntity.name
            masterName = appEntity.masterName
            nameSuffix = appEntity.nameSuffix
            icon = appEntity.icon
            gameCornerMarkers =
                appListInfo.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
            startMode = appEntity.startMode
            categoryId = appEntity.categoryId
            antiAddictionGameFlag = appEntity.antiAddictionGameFlag
            secondPlay = appEntity.supportSecondPlay
            needNetwork = appListInfo.appDetail?.outageNetworkStart ?: 0
            overseasGame = appListInfo.appDetail?.needGoogleFramework ?: 0
            frameworkSign = appListInfo.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = appEntity.ageRating
        }
        // The converted AppInfo carries the entity id, which updateDownloadProgress uses to find
        // this entry's slot.
        val appInfo = DownloadFlowHelper.initAppInfoCommon(downloadInfo)
        updateDownloadProgress(appInfo)
    }

    override fun onClick(v: View) {
        // Each branch checks the list size before indexing; with two apps, for example, the third
        // container and button do nothing.
        val appInfos = appInfos ?: return
        val id = v.id
        if (id == R.id.relat_rank_second) {
            if (appInfos.size > 1) openAppDetail(1)
        } else if (id == R.id.relat_rank_first) {
            if (appInfos.isNotEmpty()) openAppDetail(0)
        } else if (id == R.id.relat_rank_third) {
            if (appInfos.size > 2) openAppDetail(2)
        } else if (id == R.id.btn_download_second) {
            if (appInfos.size > 1) startDownload(appInfos[1], secondDownloadBtn)
        } else if (id == R.id.btn_download_first) {
            if (appInfos.isNotEmpty()) startDownload(appInfos[0], firstDownloadBtn)
        } else if (id == R.id.btn_download_third) {
            if (appInfos.size > 2) startDownload(appInfos[2], thirdDownloadBtn)
        }
    }
}
