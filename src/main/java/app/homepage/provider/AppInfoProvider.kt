package app.homepage.provider

import android.os.Bundle
import app.common.PageJumpUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import java.util.concurrent.ConcurrentHashMap

/**
 * 首页推荐流末尾的单个游戏卡片（appInfo，view type 1100）：游戏信息行，点击进入游戏详情。
 * 行位置按游戏 id 记入 [positionById]，下载进度据此只刷新这一行。
 */
class AppInfoProvider(private val positionById: ConcurrentHashMap<Long, Int>) :
    BaseItemProvider<HomeMultipleTypeModel>() {

    override val itemViewType get() = HomeMultipleTypeModel.TYPE_APP_INFO

    override val layoutId get() = R.layout.bm_item_home_app_info

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val appInfo = item.appInfoData ?: return
        helper.getView<BmAppInfoItemView>(R.id.item_app_info).bindAppInfo(appInfo)
        appInfo.app?.id?.let { positionById[it.toLong()] = helper.bindingAdapterPosition }
        helper.itemView.setThrottledClickListener {
            val app = appInfo.app ?: return@setThrottledClickListener
            val bundle = Bundle()
            bundle.putString("appId", app.id.toString())
            PageJumpUtil.openPage(context, app.jumpUrl, bundle)
        }
    }
}
