/*
 * Binds game entries to list rows that show an icon, name, heat, size, tags and a progress
 * download button, and sends clicks to a detail page, a category page or a download flow. The full
 * convert fills a row, records the app id's adapter position in positionMap, and hands off to
 * bindTagTop and bindDownloadButton. updateProgress and refreshItem look positions up in
 * positionMap and call notifyItemChanged with the AppInfo as payload. The payload convert then
 * updates only the button and reruns handleDownloadState, so only rows that have been bound at
 * least once can be refreshed this way.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import app.constants.AppConstants
import app.info.ExceptionEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.listener.NoDoubleClickListener
import app.adapter.AdapterExtension
import mj.ViewHolderCheck
import app.view.ViewHolderUtils
import app.sandbox.SandboxManager
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ToastUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * tdTitle decides whether handleDownloadState does anything: it acts only when this equals the
 * Select_MOD string resource.
 */
class NewGamePublishColumnAdapter(data: MutableList<AppInfoEntity?>?,
                                  var tdTitle: String) : BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(R.layout.item_new_game_publish_column, data),
    AdapterExtension {


    /**
     * Maps app id to adapter position, header count included. It is written on every full bind, so
     * an entry holds the position from the row's latest bind.
     */
    val positionMap = ConcurrentHashMap<Long, Int>()
    // 点击跳转到游戏详情页
    private fun gotoDetailActivity(item: AppInfoEntity) {
        // The tracking event is sent only when the app has a name, and it is sent before either
        // navigation branch.
        item.app?.name?.let { EventTracker.helper.onEventWithValue(context, "单机新品页_进游戏详情", it) }
        // Without a jumpUrl the built-in detail activity opens; otherwise PageJumpUtil opens the
        // URL. Both routes pass appId as a string.
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", item.app?.id.toString())
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            PageJumpUtil.openPage(context, item.app?.jumpUrl, bundle)
        }
    }


    /*
    * 大按钮
    * */
    private fun bindDownloadButton(
        helper: BaseViewHolder,
        button: BmDetailProgressNewButton?,
        b: AppInfoEntity
    ) {
        // 检查是否有有效的AndroidPackage
        if (b.app == null || b.androidPackage == null) {
            // INVISIBLE rather than GONE keeps the button's space in the row, so the layout is the
            // same for entries with and without a package.
            button?.visibility = View.INVISIBLE
            return
        }

        button?.visibility = View.VISIBLE
        // 创建并配置DownloadInfo
        val info = b.app?.startMode?.run {
            val d = DownloadInfo()
            val app = AppInfoConverter.toAppEntity(b, d)
            d.setAppName(app?.name)
            d.masterName = b.app?.masterName
            d.nameSuffix = b.app?.nameSuffix
            d.icon = b.app?.icon
            d.gameCornerMarkers = b.appCornerMarks?.joinToString(",") { it.cornerMarkUrl }
            // The entry's startMode is kept only when isUpdating or defaultOn is set; in every
            // other case it is forced to 0.
            d.startMode = if (AppConstants.isUpdating || AppConstants.defaultOn) b.app?.startMode ?: 0 else 0
            // Missing category and anti-addiction flags fall back to AppConstants.pendingIndex,
            // while the other missing numeric fields fall back to 0.
            d.categoryId = b.app?.categoryId ?: AppConstants.pendingIndex
            d.antiAddictionGameFlag = b.app?.antiAddictionGameFlag ?: AppConstants.pendingIndex
            d.secondPlay = b.app?.supportSecondPlay ?: 0
            d.needNetwork = b.appDetail?.outageNetworkStart ?: 0
            d.overseasGame = b.appDetail?.needGoogleFramework ?: 0
            d.frameworkSign = b.appDetail?.frameworkSign ?: 0
            d.gameAgeAppropriate = b.app?.ageRating ?: 0
            // The block's value is what buildAppInfoWithSpeed returns, so info is that result
            // rather than d itself.
            DownloadFlowHelper.buildAppInfoWithSpeed(d)
        }

        if (AppConstants.isUpdating) info?.downLoadSourceFlag = "gameListPage"

        // Status is refreshed, with the sandbox-installed flag, before progress is read, so the
        // button starts from the current install state.
        val isSandboxApp = SandboxManager.isSandboxAppInstalled(info?.apppackagename)
        PackageScanner.refreshAppStatus(context, info, isSandboxApp)
        info?.let { button?.setProgress2(it.progress) }
        button?.bindAppInfo(info)

        // 处理下载状态
        val userIcon = helper.getViewOrNull<ImageView>(R.id.civ_item_app_user_icon)
        // handleDownloadState runs at bind time as well as on payload refreshes, and it receives
        // the row's current icon drawable.
        info?.let { handleDownloadState(userIcon?.drawable, it) }

        // 设置监听器
        button?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // For appstatus 2, if the package is installed neither normally nor in the
                // sandbox, the code shows a toast, resets appstatus to 0, posts a sticky
                // ExceptionEvent and returns without starting the download flow.
                if (info?.appstatus == 2) {
                    val isInstalled = AppPackageManager.isPackageInstalled(context, info.apppackagename)
                    val isSandboxInstalled = SandboxManager.isSandboxAppInstalled(info.apppackagename)
                    if (!isInstalled && !isSandboxInstalled) {
                        ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                        info.appstatus = 0
                        EventBus.getDefault().postSticky(ExceptionEvent(info))
                        return
                    }
                }

                b.app?.name?.let { EventTracker.helper.onEventWithValue(context, "单机新品页_点击下载", it) }
                // The entity-level jumpUrl is passed here, not app.jumpUrl, which
                // gotoDetailActivity uses.
                DownloadFlowHelper.openDetailsAndStart(
                    this@NewGamePublishColumnAdapter.context,
                    info,
                    button,
                    b.jumpUrl
                )
            }
        })
    }

    /**
     * Each child of the container is cast to TextView, and child i shows keyword i only if that
     * keyword is non-empty. When tagTop is present, only the first two children can stay visible.
     * For example, with 4 children, 3 keywords and a tagTop, children 0 and 1 show keywords and
     * children 2 and 3 are gone.
     */
    private fun bindKeywordTags(container: LinearLayout?, keyWordList: List<AppKeywordsEntity>?, tagTop:TagAppTop?) {
        val keywordSize = keyWordList?.size ?: 0
        // Returns at once when the container is null.
        container?.childCount ?: return // 如果 container 为 null，直接返回

        val childCount = container.childCount
        for (i in 0 until childCount) {

            val childView = container.getChildAt(i)
            val subView = childView as TextView
            if (i < keywordSize) {
                subView.visibility = View.VISIBLE
                val keyword = keyWordList?.get(i)?.word
                if (!TextUtils.isEmpty(keyword)) {
                    subView.text = keyword
                } else {
                    subView.visibility = View.GONE
                }
            } else {
                subView.visibility = View.GONE
            }
            if (ObjectUtils.isNotEmpty(tagTop) && i > 1)subView.visibility = View.GONE
        }
    }

    /**
     * Shows the top-tag strip only when tagAppTop is non-empty; tapping it opens
     * CommonGameCategoryActivity for that tag.
     */
    private fun bindTagTop(helper: BaseViewHolder, b: AppInfoEntity?) {
        val llItemAppTagTop: LinearLayoutCompat? = helper.getViewOrNull(R.id.ll_item_app_tag_top)
        val tvItemAppTagTopCategory: AppCompatTextView? = helper.getViewOrNull(R.id.tv_item_app_tag_top_category)
        val tvItemAppTagTopName: AppCompatTextView? = helper.getViewOrNull(R.id.tv_item_app_tag_top_name)
        //标签最好
        if (ObjectUtils.isNotEmpty(b?.tagAppTop)){
            llItemAppTagTop?.visibility =View.VISIBLE

            // Category ids 1, 2, 3 and 8 get a short label, with 1 and 8 sharing the same label;
            // any other id hides the label.
            when(b?.app?.categoryId){
                1-> {tvItemAppTagTopCategory?.visibility =View.VISIBLE;tvItemAppTagTopCategory?.text ="BT"}
                2-> {tvItemAppTagTopCategory?.visibility =View.VISIBLE;tvItemAppTagTopCategory?.text ="单"}
                3-> {tvItemAppTagTopCategory?.visibility =View.VISIBLE;tvItemAppTagTopCategory?.text ="网"}
                8-> {tvItemAppTagTopCategory?.visibility =View.VISIBLE;tvItemAppTagTopCategory?.text ="单"}
                else -> {tvItemAppTagTopCategory?.visibility =View.GONE;}
            }
            // Builds a label such as "RPGNo.3" from tagName "RPG" and order 3, with no separator
            // added.
            tvItemAppTagTopName?.text = b?.tagAppTop?.tagName + "No."+ b?.tagAppTop?.order

            tvItemAppTagTopName?.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,com.torvenix.pellanix.basecommons.R.drawable.ic_red_arrow,0)


            llItemAppTagTop?.setThrottledClickListener() {
                val intent = Intent(context, CommonGameCategoryActivity::class.java)
                intent.putExtra("customCategoryId", b?.tagAppTop?.customCategoryId.toString())
                // featurePropertyId is always sent as pendingIndex; customCategoryId and tagId are
                // sent as strings.
                intent.putExtra("featurePropertyId", AppConstants.pendingIndex.toString())
                intent.putExtra("tagId", b?.tagAppTop?.tagId.toString())
                intent.putExtra("no_route_gamelib", true)
                context.startActivity(intent)
            }

        }else{
            // Rows are recycled, so the strip must be hidden explicitly when a bound entry has no
            // tag.
            llItemAppTagTop?.visibility =View.GONE

        }
    }

     /**
      * Acts only on the Select_MOD page. The outer test needs modName "mod" and state 5, plus
      * either appstatus 0 or appstatus 3 with modListId 1; && binds tighter than ||.
      */
     fun handleDownloadState(icon: Drawable?, info: AppInfo){
        if (TextUtils.isEmpty(tdTitle)) {
            return
        }
        if (tdTitle == context.getString(R.string.Select_MOD)) {
            if ("mod" == info.modName && info.state == 5 && (info.appstatus == 0 || info.appstatus == 3 && info.modListId == 1L)) {
                // This check uses fileSavePath, while the permission check below uses
                // apksavedpath.
                if (SandboxManager.isSandboxInstallHostOrRemote(info.fileSavePath) && SandboxManager.isSandboxRemote) {
                    SandboxManager.sandboxStart64OnePixelActivity(context)
                    return
                }
                val isSandboxInstall = SandboxManager.isSandboxInstallHostOrRemote(info.apksavedpath)
                if (isSandboxInstall
                    && SandboxManager.isSandboxRemote && !SandboxManager.hasSandboxExternalPermission) {
                    SandboxManager.showSandboxPermissionDialog(context)
                    return
                }

                // Posts a Message with what -1000 first, then one with what -3000 that carries
                // info.
                val msgClearFileCapatity = Message()
                msgClearFileCapatity.what = -1000
                EventBus.getDefault().post(msgClearFileCapatity)

                // appstatus becomes 1 before the message is posted, so receivers see 1. Later
                // binds of the same object no longer pass the outer test and do not post again.
                info.appstatus = 1
                val msg = Message()
                msg.what = -3000
                msg.obj = info

                if (isSandboxInstall) {
                    val apppackagename = info.apppackagename
                    // The icon is cached for the sandbox only when the install goes to the sandbox
                    // and both the package name and the drawable exist.
                    if (apppackagename != null && icon != null) {
                        SandboxManager.putSandboxIcon(apppackagename, icon)
                    }
                }
                EventBus.getDefault().post(msg)
            }
        }
    }
    // 刷新下载进度
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is examined; a payload that is not an AppInfo changes nothing
        // beyond the super call.
        val payloadValue = payloads[0]
        if (payloadValue is AppInfo) {
            val button =
                holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bt_item_app_download)
            val drawable = holder.getViewOrNull<ImageView>(R.id.civ_item_app_user_icon)?.drawable

            val appInfo = payloadValue

            handleDownloadState(drawable, appInfo)
            button?.setProgress2(appInfo.progress)

            button?.bindAppInfo(appInfo)
        }
    }

    // 下载进度刷新
    fun updateProgress(appInfo: AppInfo?) {
        // Does nothing for null or for apps that have no recorded position; a null position falls
        // back to 0.
        if (appInfo == null) return

        // 仅当该应用已记录列表位置时才刷新
        if (ViewHolderCheck.hasPosition(appInfo, positionMap)) {
            val po = ViewHolderUtils.getPosition(appInfo, positionMap)
            val position = po ?: 0
            // state = -1 或 appstatus = 2 时刷新整个列表
            if (appInfo.state == -1 || appInfo.appstatus == 2) {
                notifyDataSetChanged()
            } else {
                notifyItemChanged(position, appInfo)
            }
        }
    }
    // 局部刷新单个条目
    fun refreshItem(appInfo: AppInfo?) {
        // Unlike updateProgress, this always does a single-row payload refresh.
        if (appInfo == null) return

        // 仅当该应用已记录列表位置时才刷新
        if (ViewHolderCheck.hasPosition(appInfo, positionMap)) {
            val po = ViewHolderUtils.getPosition(appInfo, positionMap)
            val position = po ?: 0
            notifyItemChanged(position, appInfo)
        }
    }
    override fun convert(holder: BaseViewHolder, b: AppInfoEntity?) {
        if(b == null){
            return
        }
        /*
        * 这里一定要添加header的数量不然不匹配   headerLayoutCount不可少
        * */
        val index = data.indexOf(b)
        if (index < data.size){
            val entity = data[index]
            if (entity?.app != null) {
                entity.app?.let { positionMap.put(it.id.toLong(), headerLayoutCount + index) }
            }
        }

        var ivIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)

        ivIcon?.setTagImage(b.appCornerMarks)

        if (b.app != null) {
            holder.setText(R.id.tv_item_app_name, b.app?.masterName)
            // The suffix label is hidden when nameSuffix is empty.
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(b.app?.nameSuffix))
            holder.setText(R.id.tv_item_app_label, b.app?.nameSuffix)
            ivIcon?.setIconImage(b.app?.icon)
        } else {
            // With no app, the name and icon are cleared so a recycled row does not keep the
            // previous game's values.
            holder.setText(R.id.tv_item_app_name, "")
            ivIcon?.setIconImage("")
        }

        if (!b.updateText.isNullOrEmpty()){
            holder.setText(R.id.tv_item_update, b.updateText)
            holder.setVisible(R.id.tv_item_update, true)
        }else{
            holder.setGone(R.id.tv_item_update, true)
        }

        val tvDegreeHeat = holder.getViewOrNull<AppCompatTextView>(R.id.tv_degree_heat)
        b.appCount?.let {
            val heatNumber = it.heatNumber
            // Heat under 60 is hidden. A value of 75 shows "75℃" and gets the temperature style.
            if (heatNumber < 60) {
                tvDegreeHeat?.visibility = View.GONE

            } else {
                tvDegreeHeat?.text = "$heatNumber℃"
                tvDegreeHeat?.visibility = View.VISIBLE
                tvDegreeHeat?.let { view -> view.setTemperatureStyle(heatNumber) }
            }
        }?:run {
            // An entry without appCount also hides the heat view.
            tvDegreeHeat?.visibility = View.GONE
        }

        if (b.androidPackage != null) {
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(R.id.tv_item_app_size, b.androidPackage?.sizeStr)
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }
        //游戏类型
        bindTagTop(holder,b)
        // The first tag shows as the game type only when there is no top tag, so the two labels
        // never appear together.
        if (ObjectUtils.isEmpty(b.tagAppTop) && ObjectUtils.isNotEmpty(b.tags)) {
            holder.setGone(R.id.tv_item_app_game_type, false)
            holder.setText(R.id.tv_item_app_game_type, b?.tags?.get(0)?.name)
        }else{
            holder.setGone(R.id.tv_item_app_game_type, true)
        }

        // When feature properties exist, the first one's name fills tv_app_content.
        if (b.featureProperties != null && (b.featureProperties?.size ?: 0) > 0) {
            holder.setVisible(R.id.iv_game_features, true)
            b.featureProperties?.firstOrNull()?.let { entity -> holder.setText(R.id.tv_app_content, entity.name) }
        } else {
            holder.setGone(R.id.iv_game_features, true)
        }

        bindDownloadButton(
            holder,
            holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bt_item_app_download),
            b
        )

        // A tap on the whole row goes through NoDoubleClickListener to the detail page.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                gotoDetailActivity(b)
            }
        })
    }
}
