/*
 * Shows a paged, two-level expandable list: parent rows are TrumpetOneEntity nodes keyed by
 * gameId, and child rows are TrumpetTwoEntity nodes fetched only when a parent without children is
 * expanded. User actions go into MyTrumpetViewModel (refresh, loadMore, getTrumpetList,
 * bindTrumpet, removeTrumpet), and results return through the LiveData observers in observe(),
 * which patch the adapter's flat data list. resetAndLoad is the single path for a first-page
 * reload, used by pull-to-refresh, search, the LoadSir reload and the post-delete reload. Edit
 * mode switches the adapter flag, the bottom layout and the list margin together, and
 * selectedChildIds collects the child ids that a delete will send.
 */
package com.torvenix.accounttransaction.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.EmptyCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import com.torvenix.accounttransaction.bean.TrumpetTwoEntity
import com.torvenix.accounttransaction.ui.rvadapter.TrumpetExpandableItemAdapter
import com.torvenix.accounttransaction.ui.rvadapter.TrumpetOneNodeProvider
import com.torvenix.accounttransaction.viewModel.MyTrumpetViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityMytrumpetBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.common.DimenUtils
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import app.loadmore.LoadMoreUtils
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.torvenix.pellanix.sandbox.BR
import app.util3.NetworkUtils

/**
 * Implements OnRefreshListener for pull-to-refresh and OnExpandClickListener so that parent-row
 * expansion reaches onExpandChanged.
 */
class MyTrumpetActivity : BmBaseActivity<ActivityMytrumpetBinding>(), OnRefreshListener,
    TrumpetOneNodeProvider.OnExpandClickListener {

    val viewModel: MyTrumpetViewModel by viewModels()
    private var adapter: TrumpetExpandableItemAdapter? = null

    private var loadService: LoadService<Any>? = null
    /**
     * childUserId values of the checked children, in check order. It is filled by onCheckChanged
     * and cleared by every resetAndLoad and after a delete is confirmed.
     */
    var selectedChildIds: MutableList<Int> = mutableListOf()
    /**
     * Set to true by resetAndLoad; no code in this class sets it back. It widens the search
     * watcher so that it reloads on any edit.
     */
    private var refreshing = false
    /**
     * Adapter position of the most recent bind click. It is stored before the request so that the
     * loadingLiveData observer can find the same row later.
     */
    private var clickedPosition = 0
    /**
     * Parent position whose child request is in flight, or -1 when none is. onExpandChanged uses
     * it to skip a repeat request for the same parent.
     */
    private var loadingPosition = -1

    override fun getLayoutId(): Int = R.layout.activity_mytrumpet

    override fun getClassName(): String = getString(R.string.my_trumpet)

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_mytrumpet, viewModel).apply { addBindingParam(BR.listener, viewModel) }

    override fun initView() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.my_trumpet))
            setRightTitle(getString(R.string.trumpet_edit))
            backBtn?.setOnClickListener { finish() }
            // Toggles edit mode. Entering it shows the bottom layout and gives the list a dp_60
            // bottom margin; leaving it hides the layout and zeroes the margin.
            // notifyDataSetChanged then redraws every row for the new isEdit value.
            rightTitle?.setThrottledClickListener {
                if (adapter?.isEdit == true) {
                    adapter?.isEdit = false
                    setRightTitle(getString(R.string.trumpet_edit))
                    binding?.bottomLayout?.visibility = View.GONE
                    val params =
                        binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
                    params.setMargins(0, 0, 0, 0)
                    binding?.recyclerView?.layoutParams = params
                } else {
                    adapter?.isEdit = true
                    setRightTitle(getString(R.string.cancel))
                    binding?.bottomLayout?.visibility = View.VISIBLE
                    val params =
                        binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
                    params.setMargins(0, 0, 0, DimenUtils.getDimenPixelSize(R.dimen.dp_60))
                    binding?.recyclerView?.layoutParams = params
                }
                adapter?.notifyDataSetChanged()
            }
        }
        // LoadSir wraps the refresh layout. When a state view asks for a reload, this listener
        // shows the loading state again and restarts from the first page.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            resetAndLoad()
        }
        adapter = TrumpetExpandableItemAdapter(this)
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding?.apply {
            recyclerView.layoutManager = manager
            recyclerView.setHasFixedSize(true)
            // Load-more requests go to requestNextPage, which turns load-more back on because
            // resetAndLoad turns it off.
            adapter?.loadMoreModule?.setOnLoadMoreListener {
                requestNextPage()
            }
            adapter?.loadMoreModule?.let {
                LoadMoreUtils.configure(it)
            }
            recyclerView.adapter = adapter
            refreshLayout.J(false)
            refreshLayout.i(this@MyTrumpetActivity)
        }

        binding?.searchEdit?.apply {
            // Both the unspecified action and the search action trigger a first-page reload.
            // Returning true consumes the event; any other action returns false and falls through
            // to default handling.
            setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetAndLoad()
                    return@setOnEditorActionListener true
                }
                false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                // Before any resetAndLoad, only non-empty text reloads. After one, refreshing
                // stays true, so every edit reloads, including clearing the field, which then
                // sends an empty keyword.
                override fun afterTextChanged(editable: Editable?) {
                    if (refreshing || !TextUtils.isEmpty(binding?.searchEdit?.text.toString()))
                        resetAndLoad()
                }
            })
        }

        // Only these two child view ids are routed to the child click listener below.
        adapter?.addChildClickViewIds(R.id.bind_number, R.id.cb_trumpet)
        adapter?.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, position: Int ->

            if (binding?.refreshLayout?.state?.e == true) {
                // Child clicks are ignored while this refresh-layout state check is true.
                return@setOnItemChildClickListener
            }
            // Every row is expected to be a BaseNode. Only TrumpetTwoEntity rows react to the bind and
            // checkbox ids.
            val entity: BaseNode = adapter?.data?.get(position) as BaseNode
            // 绑定点击事件
            if (view.id == R.id.bind_number) {
                // 绑定小号
                if (entity is TrumpetTwoEntity) {
                    // Only child rows carry a childUserId, so bind clicks on parent rows do
                    // nothing.
                    val childUserId: Int = entity.childUserId

                    this.clickedPosition = position
                    showProgressDialog("正在绑定中")
                    viewModel.bindTrumpet(childUserId.toString())
                }

            } else if (view.id == R.id.cb_trumpet) {
                if (entity is TrumpetTwoEntity) {

                    // The CheckBox itself is passed on so that onCheckChanged can untick it when
                    // the child cannot be deleted.
                    val cb = view as CheckBox
                    val trumpetTwoEntity = entity
                    val flag = cb.isChecked
                    // 勾选或取消待删除的小号
                    onCheckChanged(trumpetTwoEntity, flag, cb)
                }
            }
        }

    }

    /**
     * Shows the loading state, requests the first page, and wires the cancel and delete buttons
     * through onClick.
     */
    override fun loadData() {
        loadService?.showCallback(LoadingCallback::class.java)
        resetAndLoad()

        onClick()
    }

    override fun observe() {
        // pageIndex == 1 marks a first-page result, which replaces the list; later pages are
        // appended. Raw items are converted to nodes by the view model first.
        viewModel.gameListLiveData.observe(this) { value ->
            attachParentResult(viewModel.pageIndex == 1, viewModel.toNodeList(value))

        }

        // The view model signals end-of-data and page failure separately, and each goes straight
        // to the adapter's load-more module.
        viewModel.loadMoreEndLiveData.observe(this) { value -> adapter?.loadMoreModule?.loadMoreEnd() }
        viewModel.loadMoreFailLiveData.observe(this) { value -> adapter?.loadMoreModule?.loadMoreFail() }
        viewModel.emptyLiveData.observe(this) { value -> loadService?.showCallback(EmptyCallback::class.java) }
        // The same error signal shows the no-network view when the device is offline and the
        // generic error view otherwise.
        viewModel.errorLiveData.observe(this) { value ->
            if (NetworkUtils.isNetworkAvailable()) {
                loadService?.showCallback(ErrorCallback2::class.java)
            } else {
                loadService?.showCallback(NoNetworkCallback::class.java)
            }
        }

        // Delivers a parent's child list together with the parent position it was requested for.
        // Resetting loadingPosition lets any parent be fetched again; an empty list leaves the
        // parent unchanged.
        viewModel.trumpetLiveData.observe(this) { value ->
            dismissProgressDialog()
            loadingPosition = -1

            value?.let {
                if (it.list.isNotEmpty()) {
                    attachChildEntries(it.list, it.position)
                }
            }
        }

        // On a true value, marks the child at clickedPosition as the only flagged child under its
        // parent. For example, with children A, B and C under one game, clicking bind on B clears
        // the flags on A and C and then sets the flag on B. The size check skips the update when
        // the list has shrunk below the stored position.
        viewModel.loadingLiveData.observe(this) { value ->
            dismissProgressDialog()
            if (value) {
                adapter?.data?.run {
                    if (this.size <= clickedPosition) {
                        return@run
                    }
                    val entity: BaseNode = adapter?.data?.get(clickedPosition) as BaseNode
                    if (entity is TrumpetTwoEntity) {
                        val trumpetTwoEntity = entity
                        // A child's parentId holds its parent's gameId, which attachChildEntries
                        // sets, so the parent row is found by a gameId scan.
                        val parentPosition = findParentPosition(trumpetTwoEntity.parentId)
                        val parentEntity: BaseNode = this[parentPosition] as BaseNode
                        if (parentEntity is TrumpetOneEntity) {
                            for (i in 0 until (parentEntity.childNode?.size ?: 0)) {
                                val childEntity = parentEntity.childNode?.get(i)
                                if (childEntity is TrumpetTwoEntity) {
                                    childEntity.setFlag(false)
                                }
                            }
                        }
                        trumpetTwoEntity.setFlag(true)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        // Shows the deletion toast and leaves edit mode the same way the cancel button does.
        // resetAndLoad then reloads page one and clears the selection.
        viewModel.bindResultLiveData.observe(this) { value ->
            ToastUtils.show("删除成功~")
            adapter?.isEdit = false
            binding?.actionBar?.setRightTitle(getString(R.string.trumpet_edit))
            binding?.bottomLayout?.visibility = View.GONE
            val params = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            binding?.recyclerView?.layoutParams = params
            resetAndLoad()
        }
    }

    /**
     * Fetches children only for a parent whose child list is null or empty; parents that already
     * have children just expand or collapse in the adapter.
     */
    override fun onExpandChanged(isExpanded: Boolean, parentPosition: Int) {
        adapter?.data?.let {
            val expandNode = it[parentPosition] as? BaseExpandNode
            if (expandNode?.childNode.isNullOrEmpty()) {
                val trumpetOneEntity = it[parentPosition] as? TrumpetOneEntity
                trumpetOneEntity?.let {
                    showProgressDialog("正在获取小号")
                    // Returns before a second request when this parent's children are already
                    // loading.
                    if (parentPosition == loadingPosition) {
                        return@let
                    }
                    loadingPosition = parentPosition
                    viewModel.getTrumpetList(trumpetOneEntity.gameId, parentPosition)

                }

            }
        }


    }

    /**
     * Linear scan of the flat adapter list for the parent row with this gameId. It returns 0 when
     * there is no match, so callers then read row 0.
     */
    private fun findParentPosition(gameId: Int): Int {
        adapter?.data?.let {
            for (index in it.indices) {
                val entity: BaseNode = it[index] as BaseNode
                if (entity is TrumpetOneEntity) {
                    if (entity.gameId == gameId) {
                        return index
                    }
                }
            }
        }
        return 0
    }

    /**
     * Called for every page result. It first ends the refresh and load-more indicators, then
     * replaces or appends rows, then decides whether more pages remain.
     */
    private fun attachParentResult(
        isRefresh: Boolean,
        gameList: List<BaseNode>?

    ) {
        binding?.refreshLayout?.Q(true)
        adapter?.loadMoreModule?.loadMoreComplete()

        binding?.let {
            // Nothing can be shown without an adapter, so the method stops after the indicators
            // are reset.
            if (adapter == null) return

            if (isRefresh) {
                loadService?.showSuccess()
                adapter?.setList(gameList)
            } else {
                if (!gameList.isNullOrEmpty()) {
                    adapter?.addData(gameList)
                }
            }

            // 每页 10 条，不足一页时结束加载更多
            if (gameList != null) {
                // A short page ends load-more. For example, a first page of 4 rows leaves 4
                // adapter rows, which is fewer than 6, so loadMoreEnd(true) is called. A second
                // page of 4 after a full page of 10 leaves 14 rows, so loadMoreEnd(false) is
                // called. A null list skips this whole check.
                if (gameList.size < 10) {
                    if (adapter != null && adapter?.data != null && adapter?.data?.size!! >= 6) {
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    } else {
                        adapter?.loadMoreModule?.loadMoreEnd(true)
                    }

                } else if (gameList.size == 10) {
                    // A full page keeps load-more active, with preLoadNumber set to 6.
                    adapter?.loadMoreModule?.preLoadNumber = 6
                }
            }
        }
    }

    /**
     * Turns fetched child items into TrumpetTwoEntity nodes and installs them under the parent at
     * postion, which is the parent's adapter position passed back through getTrumpetList.
     */
    private fun attachChildEntries(gameList: List<TrumpetEntity>, postion: Int) {
        adapter?.data?.run {

            val parentEntity = this[postion] as BaseNode
            val listNode: MutableList<BaseNode> = ArrayList()
            if (parentEntity is TrumpetOneEntity) {

                val entity = parentEntity.childNode
                if (entity != null) {
                    val total = gameList.size
                    var start = 0
                    if (entity.size != 0) {
                        // 移除末尾的子节点后再追加新数据
                        val removeIndex = entity.size - 1
                        // While a parent is expanded its children directly follow it, so
                        // entity.size + postion is the adapter row of its last child. For example,
                        // a parent at row 5 with 3 children has children at rows 6 to 8, and row 8
                        // is removed.
                        adapter?.removeAt(entity.size + postion)
                        entity.removeAt(removeIndex)
                        adapter?.expand(postion, false, true)
                        // The new nodes are numbered from start. When the parent already had
                        // children, start comes from the shrunk list: 3 children become 2, so
                        // start is 1. Without earlier children, start stays 0.
                        start = entity.size - 1
                    }
                    val end = start + total
                    for (index in start until end) {
                        var entity: TrumpetEntity? = gameList[index - start]
                        if (entity != null) {
                            val trumpetTwoEntity = TrumpetTwoEntity()
                            // Only the node numbered 0 is forced to flagged, and that happens only
                            // when start is 0; every other node copies isFlag from the fetched
                            // item.
                            if (index == 0) {
                                trumpetTwoEntity.setFlag(true)
                            } else {
                                trumpetTwoEntity.setFlag(entity.isFlag)
                            }
                            trumpetTwoEntity.setBuyDate(entity.getBuyDate())
                            trumpetTwoEntity.setChildUserId(entity.getChildUserId())
                            trumpetTwoEntity.setCreateDate(entity.getCreateDate())
                            trumpetTwoEntity.setCurrentTotalRecharge(entity.getCurrentTotalRecharge())
                            trumpetTwoEntity.setRoleName(entity.getRoleName())
                            trumpetTwoEntity.setSourceType(entity.getSourceType())
                            trumpetTwoEntity.setTips(entity.getTips())
                            trumpetTwoEntity.setActivationStatus(entity.getActivationStatus())
                            trumpetTwoEntity.setAvailableness(entity.getAvailableness())
                            // Records the parent's gameId so that findParentPosition can locate
                            // this child's parent later.
                            trumpetTwoEntity.setParentId(parentEntity.gameId)
                            // Binding is allowed (noBind false) only when the parent has sysFlag 1
                            // and status 1; any other combination sets noBind true.
                            if (parentEntity.sysFlag == 1 && parentEntity.status == 1) {
                                trumpetTwoEntity.setNoBind(false)
                            } else {
                                trumpetTwoEntity.setNoBind(true)
                            }
                            trumpetTwoEntity.setName(entity.name)
                            trumpetTwoEntity.setTotalRecharge(entity.totalRecharge)

                            listNode.add(trumpetTwoEntity)
                        }
                    }

                    // Replaces the parent's child nodes in the adapter with the nodes built above.
                    adapter?.nodeReplaceChildData(this[postion] as BaseNode, listNode)
                }
            }

        }
    }

    /**
     * Checking is refused, with the box unticked and a toast shown, when availableness is 0 or
     * totalRecharge is above 0; nothing is then added. Unchecking always clears the flag and
     * removes the id by value.
     */
    fun onCheckChanged(trumpetTwoEntity: TrumpetTwoEntity, flag: Boolean, cb: CheckBox) {

        if (flag) {
            if (trumpetTwoEntity.availableness == 0) {
                cb.isChecked = false
                ToastUtils.show("小号冻结中，无法删除")
                return
            }
            if (trumpetTwoEntity.totalRecharge > 0) {
                cb.isChecked = false
                ToastUtils.show("该小号您有充值金额，无法删除")
                return
            }
            trumpetTwoEntity.setCheck(true)
            selectedChildIds.add(trumpetTwoEntity.childUserId)

        } else {
            trumpetTwoEntity.setCheck(false)
            selectedChildIds.remove(trumpetTwoEntity.childUserId)

        }
    }

    private fun requestNextPage() {
        adapter?.loadMoreModule?.isEnableLoadMore = true
        viewModel.loadMore()
    }

    /**
     * Starts over from the first page. It clears the selection, blocks load-more until
     * requestNextPage turns it on again, and copies the current search text into the view model,
     * with "" when the binding is absent. filterType and sortType are set to 2 on every call.
     */
    private fun resetAndLoad() {
        selectedChildIds.clear()
        refreshing = true
        adapter?.loadMoreModule?.isEnableLoadMore = false
        viewModel.isRefresh = true
        viewModel.searchKeyword.value = binding?.searchEdit?.text?.toString() ?: ""
        viewModel.filterType = 2
        viewModel.sortType = 2
        viewModel.refresh()
    }

    /**
     * The cancel button resets the same view state as leaving edit mode through the title toggle.
     * The delete button is also wired here.
     */
    fun onClick() {
        binding?.let {
           it.cancelButton?.setThrottledClickListener {
                adapter?.isEdit = false
                binding?.actionBar?.setRightTitle(getString(R.string.trumpet_edit))
                binding?.bottomLayout?.visibility = View.GONE
                val params: SmartRefreshLayout.LayoutParams =
                    binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                binding?.recyclerView?.setLayoutParams(params)
                adapter?.notifyDataSetChanged()

            }
            it.deleteButton?.setThrottledClickListener {
                // The confirm dialog appears only when at least one child is selected. Its confirm
                // action removes the selected children, then clears the selection.
                if (selectedChildIds.size > 0) {
                    DialogFactory.createTipDialog(
                        this,
                        this.getString(R.string.trumpet_delete_tip),
                        getString(R.string.trumpet_delete_number, selectedChildIds.size),
                        getString(R.string.trumpet_delete_early_warning),
                        getString(R.string.cancel),
                        getString(R.string.confirm), { _, position ->
                            // Only the confirm button (position 3) removes.
                            if (position != MessageDialog.TYPE_3) return@createTipDialog
                            // The ids are sent as one comma-separated string; for example, ids 12
                            // and 34 become "12,34". The selection is cleared right after the
                            // request is made, not when a result arrives.
                            viewModel.removeTrumpet(selectedChildIds.joinToString(","))
                            selectedChildIds.clear()
                        }, true
                    ).show()
                } else {
                    ToastUtils.show("您还未选择小号~")
                }
            }
        }

    }


    /**
     * Pull-to-refresh uses the same first-page reload as search and retry.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        resetAndLoad()
    }


}
