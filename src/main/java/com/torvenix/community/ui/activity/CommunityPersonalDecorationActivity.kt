/*
 * Shows a user's medals as a row of five worn slots above a grid of all medals, and lets the owner
 * rearrange the worn ones. startActivity passes the user id as an extra. initView reads it, sets
 * viewModel.editing when it matches the cached user, and wires up both recyclers and their taps.
 * loadData observes the view model's LiveData to fill the header, the explanatory text and both
 * adapters. The activity's isEditMode and the two adapters' lists are shared by the click handlers
 * and updateEditMode. Leaving edit mode sends the worn ids to the view model and posts a community
 * refresh event.
 */
package com.torvenix.community.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.MedalEntity
import com.torvenix.pellanix.basecommons.ext.gridLayout
import com.torvenix.pellanix.basecommons.ext.linearLayout
import com.torvenix.pellanix.basecommons.ext.spaceEvenly
import com.torvenix.pellanix.basecommons.weight.MediaGridInset
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.throttleClick
import com.torvenix.community.R
import com.torvenix.community.bean.event.CommunityRefreshEvent
import com.torvenix.community.bean.event.RefreshType
import com.torvenix.community.databinding.ActivityCommunityPersonalDecorationBinding
import com.torvenix.community.ui.adapter.AllMedalAdapter
import com.torvenix.community.ui.adapter.WearMedalAdapter
import com.torvenix.community.vm.CommunityPersonalDecorationVM
import app.span.UserMedalDialog
import app.common.ImageLoader2
import org.greenrobot.eventbus.EventBus
import app.utils.ScreenUtils
import app.common2.StatusBarUtils
import app.util3.SystemUserCache

class CommunityPersonalDecorationActivity : BmBaseActivity<ActivityCommunityPersonalDecorationBinding>() {

    companion object {
        /**
         * The "userId" key must match the one initView reads.
         */
        fun startActivity(context: Context, uid: String){
            val intent = Intent(context, CommunityPersonalDecorationActivity::class.java)
            intent.putExtra("userId", uid)
            context.startActivity(intent)
        }
    }

    private val viewModel: CommunityPersonalDecorationVM by viewModels()

    override fun setStatusColor() {
        super.setStatusColor()
        StatusBarUtils.setColor(this, 0, 0)
        StatusBarUtils.setLightMode(this, false)
    }

    /**
     * Flipped only by updateEditMode, which runs from the edit button and from an owner's tap on
     * an empty worn slot.
     */
    private var isEditMode = false

    private val wearAdapter by lazy { WearMedalAdapter() }
    private val allAdapter by lazy { AllMedalAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_community_personal_decoration

    override fun getClassName(): String = "个性装扮"

    override fun initView() {
        viewModel.userId = intent.getStringExtra("userId").orEmpty()
        // A missing extra gives an empty id. When the user cache is null, the right side becomes
        // the text "null", so editing stays false.
        viewModel.editing = viewModel.userId == SystemUserCache.getUserCache()?.userId.toString()
        binding?.ivBack?.throttleClick { finish() }
        allAdapter.timeVisible = viewModel.editing
        binding?.tvWornWearLabel?.text = if (viewModel.editing) "我佩戴的勋章" else "Ta佩戴的勋章"
        binding?.tvNoWearMedal?.text = if (viewModel.editing) "您还没有获得勋章！" else "Ta还没有获得勋章"
        binding?.tvWornWearDesc?.isVisible = viewModel.editing
        binding?.wearRecycler?.linearLayout()
        binding?.wearRecycler?.spaceEvenly(intToPx(52))
        binding?.wearRecycler?.adapter = wearAdapter
        // 可根据需求调整列数
        binding?.allRecycler?.gridLayout(4)
        // Width left after 20+20 dp of margins and four 70 dp cells, shared across 3 gaps. For
        // example, a 1080 px screen at a factor of 3 gives (1080 − 120 − 840) / 3 = 40 px.
        val itemSpace = (ScreenUtils.getScreenWidth(this) - intToPx(20 + 20) - intToPx(70 * 4)) / 3
        binding?.allRecycler?.addItemDecoration(MediaGridInset(4, itemSpace, intToPx(24), false))
        binding?.allRecycler?.adapter = allAdapter
        binding?.tvEdit?.text = "编辑"
        binding?.tvWornWearDesc?.text = "可佩戴5个勋章"
        // updateEditMode runs first, so a false isEditMode here means this tap ended editing. Worn
        // ids above zero are saved in slot order, so [12, 0, 7] becomes "12,7". The refresh event
        // is posted without waiting for the save.
        binding?.tvEdit?.throttleClick {
            updateEditMode()
            if (!isEditMode) {
                // 完成编辑 -> 保存至后端
                val medalIdArr = wearAdapter.data.filter { it.id > 0 }.map { it.id }.toMutableList().joinToString(",")
                viewModel.medalSave(medalIdArr)
                // 刷新社区个人数据
                EventBus.getDefault().post(CommunityRefreshEvent(RefreshType.MEDAL))
            }
        }
        // Worn slot states set in loadData: 1 is a real medal, 0 is an owner's empty slot and -1
        // is a visitor's empty slot.
        wearAdapter.setOnItemClickListener { adapter, view, position ->
            val item = wearAdapter.getItem(position)
            if (item.state == 1) {
                if (isEditMode) {
                    // 编辑库 -> 将佩戴区当前图标替换成占位图（不可见）
                    if (wearAdapter.replaceWithPlaceholder(position)) {
                        allAdapter.setEditById(item.id, true)
                    }
                } else {
                    // 平常库 -> 点进去弹弹窗
                    UserMedalDialog(this, item, viewModel.editing).show()
                }
            } else {
                // Visitors' empty slots ignore taps.
                if (!viewModel.editing) {
                    return@setOnItemClickListener
                }
                // 占位图
                if (!isEditMode) {
                    // 当前不再编辑模式 -> 点一下就进入编辑模式
                    updateEditMode()
                }
            }
        }
        // 全部列表条目点击事件
        allAdapter.setOnItemClickListener { adapter, view, position ->
            val data = allAdapter.getItem(position).copy()
            if (isEditMode) {
                // 判断当前需要穿戴的勋章是否超出限制
                val currentList = wearAdapter.data.filter {
                    // Counts free slots. With none left, all five are worn and the tap does
                    // nothing.
                    it.state == 0
                }
                if (data.edit && currentList.isNotEmpty()) {
                    data.state = 1
                    if (wearAdapter.replaceEmptySlot(data)) {
                        allAdapter.setEditById(data.id, false)
                    }
                }
                // 放到穿戴区，最多5个
            } else {
                // 平常库 -> 点击条目弹窗
                UserMedalDialog(this, data, viewModel.editing).show()
            }
        }
    }

    override fun loadData() {
        // The configured default text is formatted into medal_content. Characters from 44 up to
        // defaultText.length + 46 are then coloured and made clickable, so a 6-character text
        // gives the range 44..52.
        viewModel.getCommonSingleConfig().observe(this) { config ->// 勋章文案
            var data = getString(R.string.medal_content).format(config.defaultText)
            // 设置点击区域
            val start = 44
            val end = config.defaultText.length + 46
            val ss = SpannableString(data)
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 设置 color
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@CommunityPersonalDecorationActivity, R.color.main_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.tvMedalContent?.text = ss
            // Without LinkMovementMethod, a ClickableSpan gets no touch events.
            binding?.tvMedalContent?.movementMethod = LinkMovementMethod.getInstance()
        }

        viewModel.medalInfo().observe(this) { info ->
            if (info == null) return@observe
            ImageLoader2.loadImageNoPlaceholder(this@CommunityPersonalDecorationActivity, info.avatar, binding?.ivHead)
            binding?.tvNickName?.text = info.nickName
            // 所有勋章
            if (!info.medals.isNullOrEmpty()) {
                binding?.tvAllModel?.text = "所有勋章"
                binding?.allRecycler?.isVisible = true
                binding?.linearMedalExplain?.isVisible = false
                binding?.wearRecycler?.isVisible = true
                // Only a visitor who sees an empty worn list gets the "not wearing" wording.
                // Otherwise the text from initView stays.
                if (!viewModel.editing && info.wearMedals?.isEmpty() == true) {
                    binding?.tvNoWearMedal?.text = "Ta还没有佩戴勋章"
                }
                allAdapter.setList(info.medals)
                if (viewModel.editing) {
                    binding?.tvEdit?.isVisible = true
                }
            } else {
                binding?.tvEdit?.isVisible = false
            }
            // A null medals list counts as not empty here. For example, an owner whose medals are
            // null has the hint hidden, while a visitor with a null worn list and non-empty medals
            // also has it hidden.
            if (info.medals?.isEmpty() != true && (viewModel.editing || info.wearMedals?.isEmpty() != true)) {
                binding?.tvNoWearMedal?.isVisible = false
            } else {
                binding?.tvNoWearMedal?.isVisible = true
            }
            // Keeps at most five worn medals and pads the list to five. With two worn, three
            // placeholders are added. Each one gets a distinct mailUrl from the time plus its
            // index, and its state is 0 for the owner and -1 for visitors.
            val wearData = info.wearMedals?.toList()?.take(5).orEmpty().toMutableList()
            val wearSize = wearData.size
            for (i in 0 until 5 - wearSize) {
                wearData.add(MedalEntity(mailUrl = (System.currentTimeMillis() + i).toString(), state = if (viewModel.editing) 0 else -1))
            }
            wearAdapter.setList(wearData)
        }
    }

    /**
     * After toggling, the grid entries whose ids are currently worn (state 1) get their edit flag
     * set to the new mode. The button text and hint follow the mode, and drag sorting of the worn
     * row is enabled only while editing.
     */
    private fun updateEditMode() {
        isEditMode = !isEditMode
        wearAdapter.setEditMode(isEditMode)
        allAdapter.setEditByIds(wearAdapter.data.filter { it.state == 1 }.map { it.id }.toMutableList(), isEditMode)
        binding?.tvEdit?.text = if (isEditMode) "完成" else "编辑"
        binding?.tvWornWearDesc?.text = if (isEditMode) "长按拖动顺序" else "可佩戴5个勋章"
        // 是否能拖动排序
        wearAdapter.dragHelper.isRecyclerviewCanSort = isEditMode
    }
}
