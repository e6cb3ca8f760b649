package com.torvenix.community.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.constants.AppConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.community.R
import com.torvenix.community.bean.SendPostBottomBean
import com.torvenix.community.bean.event.SendBottomEvent
import com.torvenix.community.databinding.FragmentBottomSendPostBinding
import com.torvenix.community.ui.adapter.BottomActivityAdapter
import com.torvenix.community.ui.adapter.BottomGameAdapter
import com.torvenix.community.ui.adapter.BottomPostAdapter
import com.torvenix.community.ui.adapter.BottomSectionAdapter
import com.torvenix.community.vm.SendPostBottomVM
import org.greenrobot.eventbus.EventBus
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import org.jsoup.parser.Parser

/**
 * 发帖底部弹窗里的一页列表。
 * bottom_type：0 版块，1 活动，2 游戏/资源，3 帖子；bottom_type_tab 选择列表（见 SendPostBottomVM）；
 * bottom_search_key 为搜索词。选中一项后以 SendBottomEvent 发给发帖页。
 * 版块分组（type 0，tab 2）和活动（type 1）不请求，数据由 updateData 给出。
 */
class SendPostBottomFragment : BasePageLoadFragment<SendPostBottomBean, FragmentBottomSendPostBinding>() {

    private val viewModel: SendPostBottomVM by viewModels()

    private val bottomType: Int get() = arguments?.getInt("bottom_type") ?: 0

    private val bottomTab: Int get() = arguments?.getInt("bottom_type_tab") ?: 0

    override fun getLayoutId(): Int = R.layout.fragment_bottom_send_post

    override fun getRefreshLayoutId(): Int = 0

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun createViewModel(): BasePageLoadViewModel<SendPostBottomBean> = viewModel

    override fun createAdapter(): BaseQuickAdapter<SendPostBottomBean, BaseViewHolder> {
        val adapter: BaseQuickAdapter<SendPostBottomBean, BaseViewHolder> = when (bottomType) {
            0 -> BottomSectionAdapter()
            1 -> BottomActivityAdapter()
            2 -> BottomGameAdapter(bottomTab)
            else -> BottomPostAdapter()
        }
        adapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(toEvent(adapter.getItem(position)))
        }
        return adapter
    }

    override fun initView() {
        loadOnInit = !(bottomType == 1 || (bottomType == 0 && bottomTab == 2))
        refreshOnStart = loadOnInit
        viewModel.params["bottomType"] = bottomType
        viewModel.params["bottomType_status"] = bottomTab
        arguments?.getString("bottom_search_key")?.let { viewModel.params["keyword"] = it }
    }

    /**
     * 用新的搜索词重新加载第一页
     */
    fun searchByKey(key: String) {
        viewModel.params["keyword"] = key
        arguments?.putString("bottom_search_key", key)
        if (adapter != null) {
            showLoadingView()
            refresh()
        }
    }

    /**
     * 直接给出列表数据（版块分组、活动列表）
     */
    fun updateData(refresh: Boolean, list: List<SendPostBottomBean>?) {
        if (adapter == null) return
        if (list.isNullOrEmpty() && refresh) {
            adapter?.setList(null)
            showNoDataView()
            return
        }
        onDataLoaded(refresh, list)
    }

    /**
     * 把选中的一项转成发帖页使用的事件
     */
    private fun toEvent(item: SendPostBottomBean): SendBottomEvent {
        val event = SendBottomEvent()
        event.type = bottomType
        event.id = item.id
        event.name = item.name ?: ""
        event.icon = item.icon ?: ""
        when (bottomType) {
            1 -> {
                // 活动：显示标题，没有标题时显示正文
                event.content = if (!item.title.isNullOrEmpty()) item.title else Parser.unescapeEntities(Jsoup.clean(item.content ?: "", Whitelist.none()), false)
            }

            2 -> {
                val app = item.app
                if (app != null || (bottomTab == 0 && item.authStatus == 0)) {
                    event.status = AppConstants.pendingIndex
                    if (app != null) {
                        event.id = app.id.toLong()
                        event.name = app.masterName ?: app.name ?: event.name
                        event.icon = app.icon ?: event.icon
                        event.suffixName = app.nameSuffix
                    } else {
                        event.suffixName = item.suffixName
                    }
                    event.tags = item.tags?.take(2)?.joinToString(" · ") { it.name ?: "" } ?: item.featureName
                    event.playCount = item.appCount?.downloadNum?.toLong() ?: item.playCount
                    event.heat = item.appCount?.heatNumber ?: item.heatNumber
                } else if (!item.wordCommand.isNullOrEmpty() && item.authStatus == 2) {
                    event.status = AppConstants.resourceWordIndex
                    event.wordCommand = item.wordCommand
                    event.content = item.content
                } else {
                    event.status = AppConstants.resourceIndex
                }
                event.sizeStr = item.androidPackage?.sizeStr ?: item.sizeStr ?: ""
                event.version = item.androidPackage?.version ?: item.version ?: ""
            }

            3 -> {
                // 帖子：id 为帖子 id，内容为列表里显示的预览文字
                event.id = item.post?.id?.toLong() ?: item.id
                event.name = item.post?.title ?: ""
                event.content = item.showText
            }
        }
        return event
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): SendPostBottomFragment {
            return SendPostBottomFragment().apply { arguments = bundle }
        }
    }
}
