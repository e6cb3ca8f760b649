package com.torvenix.pellanix.msgcenter.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.msgcenter.ui.rvadapter.BmMessageAdapter
import com.torvenix.pellanix.msgcenter.ui.rvadapter.NoticeAdapter
import com.torvenix.pellanix.msgcenter.viewmodel.UserMessageViewModel
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import org.greenrobot.eventbus.EventBus

/**
 * The message centre: replies, likes, notices and system messages, one type at a time with the
 * unread count of each. Opening a message marks it read; a grouped message (promptType 2) opens
 * its sub-list. "Read all" marks the shown type read.
 */
class MessageCenterActivity : BmBaseActivity<ViewDataBinding>() {

    companion object {
        const val TYPE_REPLY = 1
        const val TYPE_PRAISE = 2
        const val TYPE_NOTICE = 3
        const val TYPE_SYSTEM = 4
    }

    private var viewModel: UserMessageViewModel? = null
    private var adapter: BaseQuickAdapter<UserMessageEntity, BaseViewHolder>? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: TextView
    private lateinit var tabs: Map<Int, RadioButton>

    /** The layout has no binding class, so the views are found by id. */
    override fun getLayoutId(): Int? = null

    override fun getClassName(): String = getString(R.string.message_center)

    override fun initViewModel() {
        viewModel = getActivityViewModel(UserMessageViewModel::class.java)
    }

    override fun initView() {
        setContentView(R.layout.activity_message_center)
        val actionBar = findViewById<SyvimexActionBar>(R.id.actionBar)
        actionBar.setMiddleTitleResId(R.string.message_center, "#000000")
        actionBar.setBackBtnResource(R.drawable.back_black)
        actionBar.getBackBtn()?.setOnClickListener { finish() }
        recyclerView = findViewById(R.id.rv_messages)
        recyclerView.layoutManager = LinearLayoutManager(this)
        emptyView = findViewById(R.id.tv_message_empty)
        tabs = mapOf(
            TYPE_REPLY to findViewById(R.id.rb_message_reply),
            TYPE_PRAISE to findViewById(R.id.rb_message_praise),
            TYPE_NOTICE to findViewById(R.id.rb_message_notice),
            TYPE_SYSTEM to findViewById(R.id.rb_message_system)
        )
        showCounts(MessageCountEntity.getInstance())
        findViewById<RadioGroup>(R.id.rg_message_type).setOnCheckedChangeListener { _, checkedId ->
            tabs.entries.firstOrNull { it.value.id == checkedId }?.let { showType(it.key) }
        }
        findViewById<TextView>(R.id.tv_read_all).setOnClickListener {
            val vm = viewModel ?: return@setOnClickListener
            val params = PublicParamsUtils.getRequestParams(this)
            params["type"] = vm.type.toString()
            vm.setMsgReadTypeState(params)
            adapter?.data?.forEach { it.readState = 1; it.unreadNum = 0 }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        val tab = tabs[intent.getIntExtra("type", TYPE_REPLY)] ?: tabs.getValue(TYPE_REPLY)
        tab.isChecked = true
    }

    override fun observe() {
        val vm = viewModel ?: return
        vm.messageCount.observe(this) {
            showCounts(it)
            EventBus.getDefault().post(it)
        }
        vm.dataList.observe(this) { list ->
            // An answer for a kind whose tab was left before it came belongs to no list shown.
            if (list.any { it.type != vm.type }) return@observe
            emptyView.visibility = View.GONE
            if (vm.pageIndex == 1) adapter?.setList(list) else adapter?.addData(list)
        }
        vm.emptyState.observe(this) {
            adapter?.setList(null)
            emptyView.visibility = View.VISIBLE
        }
        vm.errorMessage.observe(this) { ToastUtils.showToast(this, it) }
    }

    override fun onRestart() {
        super.onRestart()
        // Reading a sub-list changes the counts, so they are fetched again on return.
        viewModel?.refresh()
    }

    private fun showType(type: Int) {
        val vm = viewModel ?: return
        vm.type = type
        val newAdapter: BaseQuickAdapter<UserMessageEntity, BaseViewHolder> =
            if (type == TYPE_NOTICE) NoticeAdapter() else BmMessageAdapter(type)
        newAdapter.setOnItemClickListener { a, _, position -> open(a.data[position] as UserMessageEntity, position) }
        adapter = newAdapter
        recyclerView.adapter = newAdapter
        vm.refresh()
    }

    private fun open(message: UserMessageEntity, position: Int) {
        val vm = viewModel ?: return
        if (message.readState != 1) {
            val params = PublicParamsUtils.getRequestParams(this)
            params["id"] = message.id.toString()
            vm.setMsgReadIdState(params)
            message.readState = 1
            adapter?.notifyItemChanged(position)
        }
        if (message.promptType == 2) {
            startActivity(
                Intent(this, MsgSubListActivity::class.java)
                    .putExtra("targetId", message.targetId)
                    .putExtra("type", message.type)
                    .putExtra("title", message.title)
            )
        } else if (!message.jumpUrl.isNullOrEmpty()) {
            // A message's link opens its page; the page's report button reports this message.
            PageJumpUtil.openPage(this, message.jumpUrl, Bundle().apply { putString("extraTipOffTargetId", message.id.toString()) })
        }
    }

    private fun showCounts(counts: MessageCountEntity) {
        tabs[TYPE_REPLY]?.text = getString(R.string.message_reply, counts.replyNum)
        tabs[TYPE_PRAISE]?.text = getString(R.string.message_praise, counts.praiseNum)
        tabs[TYPE_NOTICE]?.text = getString(R.string.message_notice, counts.noticeNum)
        tabs[TYPE_SYSTEM]?.text = getString(R.string.message_system, counts.systemNum)
    }
}
