package com.torvenix.pellanix.welfarecenter.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ImageLoader2
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityInvitingFriendsBinding
import com.torvenix.pellanix.welfarecenter.bean.InvitingBean
import com.torvenix.pellanix.welfarecenter.ui.rvadapter.InvitingFriendsAdapter
import com.torvenix.pellanix.welfarecenter.viewmodel.InvitingFriendsViewModel

/**
 * 邀请好友：已邀请人数、已得奖励与活动说明，已绑定的好友列表；“立即邀请”取得分享内容后
 * 交给系统分享。
 */
class InvitingFriendsActivity : BmBaseActivity<ActivityInvitingFriendsBinding>() {

    private val viewModel: InvitingFriendsViewModel by viewModels()
    private val adapter = InvitingFriendsAdapter()

    override fun getLayoutId(): Int = R.layout.activity_inviting_friends

    override fun getClassName(): String = getString(R.string.mod_inviting_friends)

    override fun initView() {
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.mod_inviting_friends), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        binding?.btnInvite?.setOnClickListener { viewModel.invitingShare() }
    }

    override fun loadData() {
        viewModel.invitingInfo()
        viewModel.loadFriends()
    }

    override fun observe() {
        viewModel.infoLoaded.observe(this) { showInfo() }
        viewModel.friendsLiveData.observe(this) { list -> adapter.setNewInstance(list?.toMutableList()) }
        viewModel.invitingLiveData.observe(this) { share(it) }
    }

    private fun showInfo() {
        val observable = viewModel.observable
        binding?.apply {
            tvInvitedCount.text = observable.invitedCount
            tvRewardedCount.text = observable.rewardedCount
            tvSummary.text = observable.summarySpan
            ImageLoader2.loadImage(this@InvitingFriendsActivity, observable.shareLink, ivHead)
        }
    }

    /** 交给系统分享：标题、文案与邀请链接 */
    private fun share(bean: InvitingBean?) {
        if (bean == null || bean.url.isNullOrEmpty()) {
            ToastUtils.show(this, getString(R.string.mod_invite_share_failed))
            return
        }
        val text = listOfNotNull(bean.title, bean.content, bean.url).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, bean.title)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.mod_inviting_friends)))
    }
}
