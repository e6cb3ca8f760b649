/*
 * Shows a paged list of accounts. The price-range, game and sort filters are stored as fields on
 * SuperValueViewModel. Every filter handler first writes its field and then calls requestPage(),
 * so the base page-load activity reloads the list with all current filters combined. initView also
 * loads the price-range chips and the banner through initData. A purchase tap stores the row index
 * and asks the view model to check authentication. When authStatusLiveData emits, a notes dialog
 * opens, and confirming it starts BuyNowActivity with the stored row.
 */
package com.torvenix.accounttransaction.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.accounttransaction.ui.rvadapter.SuperValueAdapter
import com.torvenix.accounttransaction.ui.rvadapter.SuperValueConfigAdapter
import com.torvenix.accounttransaction.viewModel.SuperValueViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivitySuperValueBinding
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.basecommons.weight.MediaGridInset
import com.torvenix.pellanix.basecommons.matisse.internal.ui.widget.RecycleViewDivider
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import app.common.ImageLoader2
import app.common.MoneyFormat
import common.SortPanel
import app.accounttransaction.dialog.BmNotesDialog
import app.util3.SystemUserCache

/**
 * List screen whose filters (price range, game, sort) live on the view model; every filter change
 * calls requestPage() so the list is reloaded with the current combination.
 */
class SuperValueActivity : BasePageLoadActivity<SuperValueAccountBean, ActivitySuperValueBinding>() {
    /**
     * The base class gets this same instance from getViewModel and pages through it, so the filter
     * fields set here are the ones it reads.
     */
    private val viewModel: SuperValueViewModel by viewModels()
    /**
     * The base class receives this adapter from createAdapter, and initView also attaches it to
     * the list view.
     */
    private val superValueAdapter = SuperValueAdapter()
    private val configAdapter = SuperValueConfigAdapter()

    override fun getViewModel(): BasePageLoadViewModel<SuperValueAccountBean>? = viewModel

    override fun getLayoutId(): Int? = R.layout.activity_super_value

    override fun getClassName(): String = getString(R.string.super_value)

    override fun createAdapter(): BaseQuickAdapter<SuperValueAccountBean, BaseViewHolder> = superValueAdapter

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recyclerview

    fun getListAdapter(): SuperValueAdapter = superValueAdapter

    /**
     * Holds the row index of the last purchase tap. observe reads it once the dialog is confirmed,
     * so it must be set before the authentication check starts.
     */
    private var selectedPosition = 0

    /**
     * Registered as a field initializer because result launchers have to be registered before the
     * activity is started.
     */
    private val gameSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // Defaults to 0 when the extra is absent. 0 means no game filter, the same value
                // the clear button writes.
                val gameId = data.getIntExtra(GAME_ID_EXTRA, 0)
                val gameName = data.getStringExtra(GAME_NAME_EXTRA)

                // A result with a missing name or a zero id leaves the current game filter and
                // label untouched and triggers no reload.
                if (!gameName.isNullOrEmpty() && gameId != 0) {
                    binding?.gameChoices?.text = gameName
                    viewModel.gameId = gameId
                    binding?.gameClean?.visibility = View.VISIBLE
                    requestPage()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        initActionBar()
        binding?.intervalRecycler?.apply {
            // Three columns, matching the span count passed to MediaGridInset.
            layoutManager = GridLayoutManager(this@SuperValueActivity, 3)
            addItemDecoration(MediaGridInset(3, intToPx(12), intToPx(8), false))
            adapter = configAdapter
        }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@SuperValueActivity)
            addItemDecoration(
                RecycleViewDivider(
                    this@SuperValueActivity,
                    0,
                    intToPx(12),
                    ContextCompat.getColor(context, R.color.color_F3F4F5)
                )
            )
            adapter = superValueAdapter
        }
        // 价格区间筛选
        configAdapter.setOnItemClickListener { _, _, position ->
            val item = configAdapter.data[position]
            // Each field is applied only when non-null. An item with a null endAmount keeps the
            // previous endAmount on the view model, so the reload combines the new start with the
            // old end.
            item.text?.let { configAdapter.setSelectedText(it) }
            item.startAmount?.let { viewModel.startAmount = it }
            item.endAmount?.let { viewModel.endAmount = it }
            requestPage()
        }
        //游戏选择
        binding?.gameChoices?.setOnClickListener {
            val intent = Intent(this, GameSearchActivity::class.java).apply {
                // The picked game comes back through gameSearchLauncher, which reads GAME_ID_EXTRA
                // and GAME_NAME_EXTRA.
                putExtra("formSuper", true)
            }
            gameSearchLauncher.launch(intent)
        }
        // 清除游戏筛选
        binding?.gameClean?.setOnClickListener {
            // Undoes what the launcher callback set: the label, the id and the clear button's
            // visibility.
            binding?.gameChoices?.text = "游戏筛选"
            viewModel.gameId = 0 // 清除游戏ID
            binding?.gameClean?.visibility = View.GONE
            requestPage()
        }
        // 排序点击
        binding?.sortTv?.setOnClickListener {
            // The mask stays visible while the panel is open. Every callback and onDismiss hide it
            // again.
            binding?.mask?.isVisible = true
            val text = binding?.sortTv?.text
            // The sortOrder values are 0 for default, 1 for price descending and 2 for price
            // ascending. Each callback returns early, without a reload, when the chosen text
            // equals the current label. Default restores the grey text and grey arrow, while the
            // other two use black.
            SortPanel.show(
                anchor = binding?.sortTv,
                context = this,
                currentText = text.toString(),
                defaultText = "默认排序",
                descText = "价格降序",
                ascText = "价格升序",
                onDefault = { selected ->
                    binding?.mask?.isVisible = false
                    if (binding?.sortTv?.text?.toString() == selected) return@show
                    viewModel.sortOrder = 0
                    binding?.sortTv?.setTextColor(ContextCompat.getColor(this, R.color.color_909090))
                    binding?.sortTv?.text = selected
                    binding?.sortTv?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.icon_drop_down_grey, 0
                    )
                    requestPage()
                },
                onDesc = { selected ->
                    binding?.mask?.isVisible = false
                    if (binding?.sortTv?.text?.toString() == selected) return@show
                    viewModel.sortOrder = 1
                    binding?.sortTv?.setTextColor(ContextCompat.getColor(this, R.color.black_000000))
                    binding?.sortTv?.text = selected
                    binding?.sortTv?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.icon_drop_down, 0
                    )
                    requestPage()
                },
                onAsc = { selected ->
                    binding?.mask?.isVisible = false
                    if (binding?.sortTv?.text?.toString() == selected) return@show
                    viewModel.sortOrder = 2
                    binding?.sortTv?.setTextColor(ContextCompat.getColor(this, R.color.black_000000))
                    binding?.sortTv?.text = selected
                    binding?.sortTv?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.icon_drop_down, 0
                    )
                    requestPage()
                },
                onDismiss = {
                    binding?.mask?.isVisible = false
                }
            )
        }
        binding?.ruleDesc?.setOnClickListener {
            // Opens the same notes dialog type as the purchase flow, but with no confirm action
            // attached.
            BmNotesDialog(this, 4).show()
        }
        //购买记录
        binding?.purchaseRecord?.setOnClickListener {
            // When isLoginRequired returns true, the record screen is not opened.
            if (SystemUserCache.isLoginRequired()) return@setOnClickListener
            PurchaseRecordActivity.startActivity(this)
        }
        // BaseQuickAdapter only fires the child click listener for view ids registered here.
        superValueAdapter.addChildClickViewIds(R.id.item_purchase)
        superValueAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_purchase) {
                selectedPosition = position
                // The answer arrives later through authStatusLiveData, which is handled in
                // observe.
                viewModel.checkModuleUserAuthentication(this)
            }
        }
        initData()
    }

    private fun initData() {
        viewModel.fetchSuperValueConfig().observe(this) { result ->
            result?.priceSpaces?.let {
                // An empty price list keeps whatever chips the adapter already shows.
                if (it.isNotEmpty()) {
                    configAdapter.setNewInstance(it.toMutableList())
                }
            }
            result?.topBanner?.let {
                ImageLoader2.loadCircleImage(this, it, binding?.banner)
            }
        }
    }

    override fun observe() {
        super.observe()
        // Every emission opens a new dialog, and the emitted value itself is not read.
        viewModel.authStatusLiveData.observe(this) {
            val dialog = BmNotesDialog(this, 4)
            dialog.show()
            dialog.onConfirm = confirm@{
                // The row is looked up by the stored index at confirm time, so it refers to
                // whatever data the adapter holds by then.
                val item = superValueAdapter.data[selectedPosition]
                // If appInfo or its app is missing, confirming closes the flow without opening the
                // purchase screen.
                val naval = item.appInfo ?: return@confirm
                val app = naval.app ?: return@confirm
                BuyNowActivity.startActivity(
                    this,
                    item.id?.toString() ?: "",
                    app.icon ?: "",
                    app.masterName ?: "",
                    item.totalRecharge ?: "",
                    MoneyFormat.format(item.price),
                    app.nameSuffix ?: "",
                    "${item.gameServiceInfo ?: "无"}、${item.roleName}",
                    true
                )
            }
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleResId(R.string.super_value, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setThrottledClickListener {
                finish() // 返回上一页
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the launcher before the base teardown runs.
        gameSearchLauncher.unregister()
        super.onDestroy()
    }

    companion object {
        /**
         * Keys read from the result intent returned by GameSearchActivity.
         */
        const val GAME_ID_EXTRA = "gameId"
        const val GAME_NAME_EXTRA = "gameName"
    }
}
