/*
 * Drives a VIP center screen with a horizontal strip of level badges, a privilege list for the
 * selected level, a recharge button and an optional promotion banner. initView wires the views and
 * a LoadSir state view, and each onResume calls refreshData to ask both view models for fresh
 * data. observe() reacts to the results. When privilegeLiveData arrives it stores the user's
 * level, recenters the badge strip on it and requests that level's privilege list. When
 * privilegeListLiveData arrives, each content bean is stamped with the level and handed to the
 * privilege adapter.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.VipDayHandler
import app.common2.StatusBarUtils
import app.util3.SystemUserCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setIntervalClickListener
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.viewmodel.VipAllPrivilegeViewModel
import com.torvenix.pellanix.msgcenter.ui.widget.CenterLinearLayoutManager
import com.torvenix.pellanix.msgcenter.ui.widget.GalleryItemDecoration
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.AchievementAdapter
import com.torvenix.pellanix.usercenter.adapter.VipPrivilegeNameAdapter
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding
import com.torvenix.pellanix.usercenter.vm.VipCenterVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.sandbox.BR
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import usercenter.dialog.VipPrivilegeDialog

class NewVipUserCenterActivity : BmBaseActivity<ActivityNewVipUserCenterBinding>() {
    /**
     * Registered over the scroll view in initView. Its retry callback calls refreshData, and it is
     * switched to success whenever a privilege list is delivered.
     */
    private var loadService: LoadService<*>? = null
    private var vipCenterVM: VipCenterVM? = null
    private var allPrivilegeViewModel: VipAllPrivilegeViewModel? = null
    /**
     * Created in bindVipInfo. initView must call bindVipInfo before initPrivilegeList, because
     * that method passes this handler to the privilege adapter.
     */
    private var vipInfo: VipDayHandler? = null
    private var layoutManager: CenterLinearLayoutManager? = null
    /**
     * The user's real VIP level, taken from allPrivilegeViewModel. It stays 0 until the first
     * privilegeLiveData that carries userVipLevels.
     */
    private var currentVipLevel = 0

    private fun onLoadRetry(v: View) {
        refreshData()
    }

    /**
     * Badge index the user is currently viewing, which can differ from currentVipLevel after a
     * badge tap.
     */
    private var selectedIndex = 0        //当前已选中item
    private val achievementAdapter by lazy { AchievementAdapter() }
    private val privilegeNameAdapter by lazy { VipPrivilegeNameAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig {
        // vipCenterVM is null until initViewModel has assigned it, so this config only carries a
        // view model once that has run.
        return DataBindingConfig(R.layout.activity_new_vip_user_center, vipCenterVM).apply {
            this.addBindingParam(BR.vm, vipCenterVM)
        }
    }

    override fun initViewModel() {
        vipCenterVM = getActivityViewModel(VipCenterVM::class.java)
        allPrivilegeViewModel = getActivityViewModel(VipAllPrivilegeViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_vip_user_center
    }

    override fun getClassName(): String = getString(R.string.vip_center)

    override fun initView() {
        // Applies only on API 23 and above.
        if (Build.VERSION.SDK_INT > 22) StatusBarUtils.setStatusBarColor(this, 0, 0)

        // 绑定vip特惠信息
        bindVipInfo()
        // vip进度
        initAchievementAdapter()
        // 特权
        initPrivilegeList()
        // 监听vip等级变化
        observeVipPeas()
        // 注册加载状态视图
        loadService = LoadSir.getDefault().register(
            binding?.scrollView
        ) { v: View -> onLoadRetry(v) }

        // Taps within 1000 ms of each other are ignored.
        binding?.btnRecharge?.setIntervalClickListener(1000) {
            allPrivilegeViewModel?.showRechargeDialog(this)
        }
    }

    private fun bindVipInfo() {
        vipInfo = VipDayHandler()
        // A null handler result counts as disabled, so the banner is hidden.
        if (vipInfo?.activityEnabled == true) {
            binding?.layoutVipDay?.visibility = View.VISIBLE
            binding?.tvTag?.text = vipInfo?.vipDayBean?.tagContent
            binding?.tvTopPrefix?.text = vipInfo?.vipDayBean?.topPrefixContent
            binding?.tvTopSuffix?.text = vipInfo?.vipDayBean?.topSuffixContent
            // The second tag view shows the same tagContent as tvTag.
            binding?.tvTagSecond?.text = vipInfo?.vipDayBean?.tagContent
            binding?.tvBottom?.text = vipInfo?.vipDayBean?.bottomContent
            binding?.tvTopSuffix?.setThrottledClickListener {
                PageJumpUtil.openPage(this, vipInfo?.getJumpUrl(), null)
            }
        } else {
            binding?.layoutVipDay?.visibility = View.GONE
        }
    }

    /**
     * 根据vip等级切换开通按钮与活动标签的显示
     */
    private fun observeVipPeas() {
        // For a user with level above 0, only the recharge button is hidden, and vipTagLayout
        // keeps whatever visibility it already had. The tag layout is toggled only for level 0,
        // according to whether the activity is in range.
        vipCenterVM?.peasLiveData?.observe(this) { vipPeas ->
            binding?.let { binding ->
                vipPeas?.let {
                    if (vipPeas.vipLevel > 0) {
                        binding.btnRecharge.visibility = View.GONE
                    } else {
                        binding.btnRecharge.visibility = View.VISIBLE
                        if (vipInfo?.isActivityInRange() == true) {
                            binding.vipTagLayout.visibility = View.VISIBLE
                        } else {
                            binding.vipTagLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun initAchievementAdapter() {
        binding?.rvVipLevels?.apply {
            addItemDecoration(GalleryItemDecoration())
            // The manager is also stored in the field so that click and observer code can call
            // scrollToCenter on it.
            layoutManager = CenterLinearLayoutManager(this@NewVipUserCenterActivity, LinearLayoutManager.HORIZONTAL, false)
                .also { this@NewVipUserCenterActivity.layoutManager = it }
            setHasFixedSize(true)
            adapter = achievementAdapter
        }

        // Ten entries: indices 0–8 are badge drawables, and index 9 is 0, a trailing item that
        // onLevelItemClick ignores.
        val list = intArrayOf(
            R.drawable.new_vip_gray_0,
            R.drawable.new_vip_gray_1,
            R.drawable.new_vip_gray_2,
            R.drawable.new_vip_gray_3,
            R.drawable.new_vip_gray_4,
            R.drawable.new_vip_gray_5,
            R.drawable.new_vip_gray_6,
            R.drawable.new_vip_gray_7,
            R.drawable.new_vip_gray_8,
            0
        ).toList()
        achievementAdapter.setNewInstance(list.toMutableList<Any?>())
        // Only taps on the badge image reach onLevelItemClick, not taps on the whole item.
        achievementAdapter.addChildClickViewIds(R.id.vip_level_iv)
        achievementAdapter.setOnItemChildClickListener { adapter, view, position ->
            onLevelItemClick(adapter, view, position)
        }
    }

    private fun initPrivilegeList() {
        binding?.rvPrivilege?.apply {
            privilegeNameAdapter.vipDayHandler = vipInfo
            layoutManager = LinearLayoutManager(this@NewVipUserCenterActivity)
            setHasFixedSize(true)
            adapter = privilegeNameAdapter
        }

        // When a red point changes, the list for the badge being viewed (selectedIndex) is
        // reloaded and only the tapped row is redrawn.
        privilegeNameAdapter.itemClickListener = { content, position ->
            vipCenterVM?.onPrivilegeItemClick(
                context = this,
                item = content,
                onVipPrivilegeOpen = { vipCenterVM?.loadOpenDetails(content.id) },
                onRedPointChange = {
                    vipCenterVM?.loadVipListData(selectedIndex)
                    privilegeNameAdapter.notifyItemChanged(position)
                }
            )
        }
    }

    private fun onLevelItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 最后一项（资源为0）不处理点击
        if (position == 9) return
        // Scrolls from the old selection to the new one, so this must run before selectedIndex is
        // overwritten.
        layoutManager?.scrollToCenter(binding?.rvVipLevels, RecyclerView.State(), selectedIndex, position)
        if (selectedIndex != position) selectedIndex = position
        // The adapter gets both the real level and the viewed position. For example, a level-2
        // user tapping badge 5 passes (2, 5).
        achievementAdapter.updateVipLevel(currentVipLevel, position)
        privilegeNameAdapter.setCurrentVipLevel(position)

        // 延迟一小段时间后加载所选等级的数据
        lifecycleScope.launch {
            // Waits 100 ms before requesting the list. The coroutine is tied to lifecycleScope, so
            // it is cancelled if the activity is destroyed first.
            delay(100)
            vipCenterVM?.loadVipListData(position)
        }
    }

    /**
     * Intentionally empty: loading is started from onResume through refreshData.
     */
    override fun loadData() {
    }

    private fun refreshData() {
        // 获取等级信息，并更新处理的等级和权益列表
        allPrivilegeViewModel?.fetchAllPrivilege()
        // The results of these calls reach the screen through the LiveData observers registered in
        // observe().
        vipCenterVM?.loadUserExtendMore()
        vipCenterVM?.loadUpgradeTips()
        loadAvatar()
    }

    private fun loadAvatar() {
        binding?.vipHead?.ivHeadIcon?.let { avatarIv ->
            // 头像
            val user = SystemUserCache.getCurrentInstance()
            // A logged-in user's headUrl is preferred, with the default image shown on error. If
            // headUrl is empty, headPortrait is used instead. Logged-out users always see the
            // default image.
            if (user?.loginStatus == true) {
                if (!TextUtils.isEmpty(user.headUrl)) {
                    ImageLoader2.loadImageWithError(this,
                        user.headUrl,
                        avatarIv,
                        R.drawable.weidenglu_touxiang)
                } else {
                    ImageLoader2.loadImage(this, user.headPortrait, avatarIv)
                }
            } else {
                avatarIv.setImageResource(R.drawable.weidenglu_touxiang)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()

        // The title is only written for a logged-in user. It uses nickname, falling back to
        // username when the nickname is empty.
        vipCenterVM?.titleLiveData?.let { tv ->
            SystemUserCache.getCurrentInstance()?.let { user ->
                if (user.loginStatus) {
                    // 昵称
                    if (TextUtils.isEmpty(user.nickname)) {
                        tv.value = user.username
                    } else {
                        tv.value = user.nickname
                    }
                }
            }
        }
    }

    override fun observe() {
        vipCenterVM?.openDetailsLiveData?.observe(this) { content ->
            content?.let {
                // Marks the dialog content with the user's real level, not the level of the badge
                // being viewed.
                content.currentVipLevel = this.currentVipLevel
                VipPrivilegeDialog(this, content, true).show()
            }
        }
        // 同步数据
        vipCenterVM?.privilegeListLiveData?.observe(this) { list ->
            loadService?.showSuccess()
            list?.let {
                for (i in list.indices) {
                    val size = list[i].datas.size
                    for (j in 0 until size) {
                        // Every item in datas must be a VipPrivilegeContentBean, or this cast
                        // throws.
                        val currentLevel = (list[i].datas[j] as VipPrivilegeContentBean)
                        // Each bean receives the same value. For example, if currentLevel is 3,
                        // every content bean in every group gets currentLevel = 3, and a null view
                        // model gives 0.
                        currentLevel.currentLevel = allPrivilegeViewModel?.currentLevel ?: 0
                    }
                }
                privilegeNameAdapter.setList(it)
            }
        }
        allPrivilegeViewModel?.privilegeLiveData?.observe(this) { bean ->
            bean?.let {
                // 更新用户数据
                it.userExtend?.let { vipCenterVM?.updateVipValue(it) }
                it.userVipLevels?.let {
                    currentVipLevel = allPrivilegeViewModel?.currentLevel ?: 0

                    achievementAdapter.updateVipLevel(currentVipLevel, currentVipLevel)
                    privilegeNameAdapter.setCurrentVipLevel(currentVipLevel)
                    // 获取用户vip等级，并同步更新权益
                    layoutManager?.scrollToCenter(binding?.rvVipLevels, RecyclerView.State(), selectedIndex, currentVipLevel)
                    selectedIndex = currentVipLevel
                    vipCenterVM?.loadVipListData(currentVipLevel)
                    // 更新升级等级信息
                    vipCenterVM?.updateUpgradeInfo(it, currentVipLevel)
                    // Skips the fallback load below, so the list is requested only once per
                    // update.
                    return@observe
                }
            }
            // Reached when the bean is null or has no userVipLevels. In that case the list is
            // loaded for the unchanged currentVipLevel.
            vipCenterVM?.loadVipListData(currentVipLevel)
        }
    }
}
