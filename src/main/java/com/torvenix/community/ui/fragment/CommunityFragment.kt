/*
 * Shows the community home screen: a refreshable list of mixed items, the user's avatar, an unread
 * badge and a floating post button. Setup waits until lazyInit, which registers for EventBus
 * events, styles the status bar spacer, wires LoadSir, the list and the scroll listener, and then
 * requests data. Each result from CommunityVM.homeInfoLiveData picks one page: no network, error,
 * empty, or the list filled with transformed data. Scrolling down slides the post button away and
 * scrolling up brings it back. Tapping the button runs the phone check, the real-name check, or
 * both, before opening the send-post screen.
 */
package com.torvenix.community.ui.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.ext.setupLayoutManager
import com.torvenix.pellanix.basecommons.utils.setBadgeCountAndPost
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityMultipleTypeModel
import com.torvenix.community.databinding.FragmentCommunityBinding
import com.torvenix.community.ui.activity.CommunitySendPostActivity
import com.torvenix.community.ui.adapter.CommunityMultipleItemRvAdapter
import com.torvenix.community.vm.CommunityVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import app.common.DimenUtils
import app.common.ImageLoader
import app.common.RealNameUtils
import app.common.ToastUtils

import app.common2.StatusBarUtils

import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter

import callback.EmptyCallback
import app.callback.ErrorCallback
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.torvenix.pellanix.sandbox.BR

import com.torvenix.pellanix.basecommons.base.DataBindingConfig

/**
 * @Description: 社区
 */
class CommunityFragment : LazyVmFragment<FragmentCommunityBinding>() {


    /**
     * Kept as Lazy holders behind the delegates, so the view model and adapter are created on
     * first use rather than with the fragment.
     */
    private val vmLazy = lazy { CommunityVM() }
    private val viewModel by vmLazy

    private val adapterLazy = lazy { CommunityMultipleItemRvAdapter() }
    private val adapter by adapterLazy

    /**
     * Set in initView. It stays null until then, so each use goes through a safe call.
     */
    private var loadService: LoadService<*>? = null

    // 发帖按钮当前是否已向右滑出
    private var buttonShown = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_community, viewModel).apply {
            addBindingParam(BR.viewModel, viewModel)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_community
    }

    /**
     * EventBus registration comes first, so a sticky LoginComplete is delivered on registration
     * and reloads the avatar.
     */
    override fun lazyInit() {
        EventBus.getDefault().register(this)
        setStatusBar()
        initView()
        setupPostButton()
    }

    private fun initView() {

        loadUserAvatar()

        // 加载初始化的占位页面
        loadService = LoadSir.getDefault().register(baseBinding?.refreshLayout) {
            // This reload block runs later, when a callback page is tapped. By then loadService
            // has been assigned, so the loading page shows before the request repeats.
            loadService?.showCallback(LoadingCallback::class.java)
            requestData()
        }



        // 刷新时重新请求数据
        baseBinding?.refreshLayout?.i {
            requestData()
        }

        //  初始化recyclerView
        baseBinding?.recyclerView?.run {
            setupLayoutManager()
            // The qualified name is needed because inside run, adapter refers to the
            // RecyclerView's own property.
            adapter = this@CommunityFragment.adapter
        }

        baseBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the vertical delta matters, and each scroll event gives updateBackButton
                // one chance to change the button state.
                updateBackButton(dy = dy)
            }
        })


        // 加载数据
        requestData()

    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // 获取配置
        viewModel.getCommonSingleConfig()
        // 加载数据
        viewModel.loadCommunityHomeInfo()
    }

    /**
     * Example: with the button in place, dy = 12 slides it 40dp to the right over 200ms. More
     * downward events are ignored until one has dy <= 0, which slides it back. A dy of 0 counts as
     * upward.
     */
    private fun updateBackButton(dy: Int) {
        // 向下滑动时按钮滑出，否则滑回原位
        val shouldShow = dy > 0

        val context = context ?: return

        // 状态没变则不处理
        if (buttonShown == shouldShow) return

        baseBinding?.ibPost?.run {
            // The flag is set before the animation starts, so events that arrive mid-animation
            // compare against the target state.
            buttonShown = shouldShow

            val animator = if (shouldShow) {
                // 向右滑出
                ObjectAnimator.ofFloat(
                    this,
                    "translationX",
                    0f,
                    DimenUtils.dpToPxFloat(context,40f)
                )
            } else {
                // 滑回原位
                ObjectAnimator.ofFloat(
                    this,
                    "translationX",
                    DimenUtils.dpToPxFloat(context,40f),
                    0f
                )
            }

            animator.apply {
                duration = 200
                start()
            }
        }
    }

    /**
     * 发送帖子点击事件
     */
    private fun setupPostButton() {
        baseBinding?.ibPost?.setThrottledClickListener {

            // 屏蔽判断
            if (SystemUserCache.isBlocked()) return@setThrottledClickListener

            // Only values 1 to 3 act: 1 requires the phone check before opening the post screen, 2
            // requires real-name status, and 3 requires the phone check and then real-name status.
            // Any other value ignores the tap.
            when(TextFormatter.sendType()) {
                1 -> {
                    context?.run {
                        RealNameUtils.checkPhone(this,this@CommunityFragment.getString(R.string.post_verify_phone)){
                            this@CommunityFragment.startActivity(Intent(this, CommunitySendPostActivity::class.java))
                        }
                    }
                }

                2 -> {
                    context?.run {
                       checkPostPermission(this)
                    }
                }

                3 -> {
                    context?.run {
                        RealNameUtils.checkPhone(this,this@CommunityFragment.getString(R.string.post_verify_phone)){
                            checkPostPermission(this)
                        }

                    }
                }
            }


        }
    }

    private fun checkPostPermission(context: Context) {
        // Only status 1 opens the post screen and status 2 shows the pending-review toast; other
        // statuses do nothing here.
        RealNameUtils.clickRealName(context) { authenticationStatus ->
            when (authenticationStatus) {
                1 -> {
                    startActivity(Intent(context, CommunitySendPostActivity::class.java))
                }
                // 实名认证中
                2 -> {
                    ToastUtils.show(context, "您提交的实名在认证中，完成实名认证后方可进行发帖，需耐心等待认证结果！")
                }
            }
        }

    }

    private fun setStatusBar() {
        // Without a context the spacer keeps its layout defaults.
        val context = context ?: return
        baseBinding?.statusBarFix?.run {
            // 设置颜色
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            // 设置 布局参数
            layoutParams = createStatusBarParams()
        }
    }

    private fun createStatusBarParams(): RelativeLayout.LayoutParams {
        // The spacer is full width and exactly as tall as the status bar reported for the hosting
        // activity.
        return RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            StatusBarUtils.getStatusBarHeight(activity)
        )
    }

    /**
     * The success page is shown first so the list becomes visible, and a null result then covers
     * it with the no-network page or the error page, depending on the current connection.
     */
    override fun observe() {
        viewModel.homeInfoLiveData.observe(viewLifecycleOwner) {
            baseBinding?.refreshLayout?.Q(true)
            loadService?.showSuccess()
            if (it == null) {
                if (!NetworkUtils.isConnected()) {
                    // 无网络，显示无网络页面
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
                return@observe
            }
            // 判空,如果均为空时显示空数据状态
            val resDataIsEmpty = it.banners.isNullOrEmpty()
                    && it.posts.isNullOrEmpty()
                    && it.plateVos.isNullOrEmpty()


            // The empty page is used only when banners, posts and plates are all null or empty;
            // any one of them with content fills the list.
            if (resDataIsEmpty) {
                loadService?.showCallback(EmptyCallback::class.java)
                return@observe
            }

            // setList replaces the whole list on every successful emission, including after
            // pull-to-refresh.
            adapter.setList(CommunityMultipleTypeModel.transformTemplatesData(it))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A sticky subscriber, so a login that finished before registration still refreshes the
     * avatar.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete?) {
        loadUserAvatar()
    }

    @Subscribe
    fun onUpdateInfoEvent(updateInfo: UpdateInfo) {
        loadUserAvatar()
    }

    private fun loadUserAvatar() {
        // With no cached user or no head URL, the placeholder drawable stands in for the avatar.
        val headUrl = SystemUserCache.getCurrentUser()?.headUrl
        baseBinding?.avatar?.let {
            ImageLoader.loadImageWithPlaceholder(
                context,
                headUrl,
                it,
                R.drawable.weidenglu_touxiang
            )
        }
    }

    /**
     * 消息个数变化
     */
    fun setMessageCount(msgNum: Int?) {
        // msgNum is passed through as is, null included, for the badge helper to display.
        baseBinding?.tvUnreadCount?.setBadgeCountAndPost(msgNum)
    }

}
