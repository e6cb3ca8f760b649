package com.torvenix.pellanix.appcenter.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ImageLoader2
import app.common.PublicParamsUtils
import app.util3.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.databinding.ActivityModChooseGameBinding
import com.torvenix.pellanix.appcenter.vm.ModChooseGameVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity

/**
 * 游戏修改 - 选择快捷游戏: the games that can be modified, from the layout page [pageCode] (extra
 * "pageCode", by default [DEFAULT_PAGE_CODE]). Every template of the page contributes its games,
 * in order, without repeats.
 *
 * Tapping a game hands it back to the caller when the page was started for a result (extras
 * "appId", "appName", "packageName", "icon"); otherwise the game's detail page opens.
 */
class ModChooseGameActivity : BmBaseActivity<ActivityModChooseGameBinding>() {

    companion object {
        const val DEFAULT_PAGE_CODE = "mod-choose-game"
    }

    private var viewModel: ModChooseGameVM? = null
    private val adapter = GameAdapter()
    private var pageCode: String = DEFAULT_PAGE_CODE
    private var title: String? = null

    override fun getLayoutId(): Int = R.layout.activity_mod_choose_game

    override fun getClassName(): String = getString(R.string.mod_choose_game_title)

    override fun initViewModel() {
        viewModel = getActivityViewModel(ModChooseGameVM::class.java)
    }

    override fun initView() {
        pageCode = intent?.getStringExtra("pageCode")?.takeIf { it.isNotEmpty() } ?: DEFAULT_PAGE_CODE
        title = intent?.getStringExtra("title")
        binding?.actionBar?.setMiddleTitle(title ?: getString(R.string.mod_choose_game_title))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> choose(adapter.getItem(position)) }
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener { loadData() }
    }

    override fun loadData() {
        val params = PublicParamsUtils.buildCommonParams(this)
        params["pageNum"] = "1"
        params["pageCode"] = pageCode
        viewModel?.getModChooseGameData(params)?.observe(this) { show(it) }
    }

    private fun show(content: DataHomeContentBean?) {
        binding?.refreshLayout?.finishRefresh()
        if (content == null) {
            adapter.setList(null)
            setEmpty(if (NetworkUtils.isConnected()) R.string.mod_choose_game_failure else R.string.network_down_error)
            return
        }
        val games = gamesOf(content)
        adapter.setList(games)
        if (games.isEmpty()) setEmpty(R.string.mod_choose_game_empty)
    }

    private fun setEmpty(textRes: Int) {
        val view = layoutInflater.inflate(R.layout.view_default_page_no_data, binding?.recyclerView, false)
        view.findViewById<android.widget.TextView?>(R.id.tv_no_data)?.setText(textRes)
        adapter.setEmptyView(view)
    }

    private fun choose(item: BmHomeAppInfoEntity) {
        val app = item.app
        val appId = app?.id ?: item.id
        if (callingActivity != null) {
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("appId", appId)
                .putExtra("appName", app?.name ?: item.name)
                .putExtra("packageName", item.androidPackage?.packageName)
                .putExtra("icon", app?.icon ?: item.icon))
            finish()
        } else {
            val intent = Intent(this, BmAppDetailActivity::class.java)
            intent.putExtras(Bundle().apply { putString("appId", appId.toString()) })
            startActivity(intent)
        }
    }

    /** The games of every template of the page, in order; a game shows once. */
    fun gamesOf(content: DataHomeContentBean): MutableList<BmHomeAppInfoEntity> {
        val seen = HashSet<Int>()
        val out = ArrayList<BmHomeAppInfoEntity>()
        content.templates?.forEach { t ->
            t?.data?.forEach { d ->
                if (d != null) {
                    val id = d.app?.id ?: d.id
                    if (seen.add(id)) out.add(d)
                }
            }
        }
        return out
    }

    class GameAdapter : BaseQuickAdapter<BmHomeAppInfoEntity, BaseViewHolder>(R.layout.item_game_common) {
        override fun convert(holder: BaseViewHolder, item: BmHomeAppInfoEntity) {
            val app = item.app
            holder.setText(R.id.tv_game_name, app?.name ?: item.name ?: "")
            holder.setText(R.id.tv_game_desc, app?.summary ?: item.describe ?: "")
            holder.setText(R.id.tv_game_choose, R.string.mod_choose_game_choose)
            holder.getViewOrNull<ImageView>(R.id.iv_game_icon)?.let {
                ImageLoader2.loadImageRounded(context, app?.icon ?: item.icon, it, 8)
            }
        }
    }
}
