package com.torvenix.pellanix.welfarecenter.ui.activity

import androidx.activity.viewModels
import app.common.ToastUtils
import app.model.StringHolder
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.useinfo.TikTokInfo
import com.torvenix.pellanix.usercenter.databinding.ActivitySetTiktokBinding
import com.torvenix.pellanix.welfarecenter.viewmodel.SetTiktokViewModel
import dialogs.TiktokFollowGuideDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绑定抖音并关注官方抖音号领奖励：第一步经抖音授权绑定账号（授权码由抖音回调页以事件送回），
 * 第二步按引导去抖音关注。两步的完成情况来自服务器。
 */
class SetTiktokActivity : BmBaseActivity<ActivitySetTiktokBinding>() {

    private val viewModel: SetTiktokViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_set_tiktok

    override fun getClassName(): String = getString(R.string.mod_set_tiktok)

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.mod_set_tiktok), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        binding?.bindNowButton?.setOnClickListener { authorize() }
        binding?.interestButton?.setOnClickListener { TiktokFollowGuideDialog(this).show() }
        showInfo(null)
    }

    override fun loadData() {
        viewModel.getFollowBinding()
    }

    override fun observe() {
        viewModel.tikTokInfo.observe(this) { showInfo(it) }
        viewModel.bindingResult.observe(this) {
            ToastUtils.show(this, getString(R.string.mod_tiktok_bound))
            viewModel.getFollowBinding()
        }
    }

    /** bindingStatus、followStatus 为 1 表示该步已完成 */
    private fun showInfo(info: TikTokInfo?) {
        val bound = info?.bindingStatus == 1
        val followed = info?.followStatus == 1
        binding?.apply {
            bindingTiktokText.text = if (bound) getString(R.string.mod_tiktok_bound_as, info?.nickname ?: "") else getString(R.string.mod_tiktok_bind_step)
            bindNowButton.isEnabled = !bound
            bindNowButton.text = getString(if (bound) R.string.mod_tiktok_bound else R.string.mod_tiktok_bind_now)
            interestBmText.text = getString(R.string.mod_tiktok_follow_step)
            interestButton.isEnabled = bound && !followed
            interestButton.text = getString(if (followed) R.string.mod_tiktok_followed else R.string.mod_tiktok_follow_now)
            val done = (if (bound) 1 else 0) + (if (followed) 1 else 0)
            interestProgressText.text = getString(R.string.mod_tiktok_progress)
            interestProgressNumText.text = getString(R.string.mod_tiktok_progress_num, done)
            progressOneImage.isSelected = bound
            progressTwoImage.isSelected = followed
        }
    }

    /** 拉起抖音授权；没有抖音时给出提示 */
    private fun authorize() {
        val request = Authorization.Request().apply {
            scope = "user_info"
            state = "bind_tiktok"
        }
        val started = DouYinOpenApiFactory.create(this)?.authorize(request) == true
        if (!started) ToastUtils.show(this, getString(R.string.mod_tiktok_not_installed))
    }

    /** 抖音回调页送回的授权码 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthCode(holder: StringHolder) {
        val code = holder.getValue()
        if (!code.isNullOrEmpty()) viewModel.bindingTiktok(code)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
