/*
 * Shows a rotating game-ranking card in which each entry of the model's homeAppInfoDatas is one
 * ranking: its name becomes the title and its subList fills three ranked slots. convert stores
 * references to the card's views in provider fields and hands the list to updateData. updateData
 * starts a main-thread task that moves to the next ranking every five seconds, redraws the slots,
 * and slides in the children of two layouts with a spring animation. Because the view references,
 * the list and the current index live on the provider, they follow the most recently bound card. A
 * tap opens the ranking currently on screen, and stopRotation ends the cycle for good.
 */
package app.homepage.provider

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringChain

/**
 * 游戏排行——轮播型（三个）
 * */
class TopSellingProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    private var miniTitleLayout: LinearLayout? = null
    private var container: LinearLayout? = null
    private var rankView: LinearLayout? = null
    private var titleView: TextView? = null

    private var firstNameView: TextView? = null
    private var secondNameView: TextView? = null
    private var thirdNameView: TextView? = null

    private var firstLayout: RelativeLayout? = null
    private var secondLayout: RelativeLayout? = null
    private var thirdLayout: RelativeLayout? = null

    private var firstIcon: BmRoundCardImageView? = null
    private var secondIcon: BmRoundCardImageView? = null
    private var thirdIcon: BmRoundCardImageView? = null

    // 前台展示三个数据，轮播展示每三个数据
    private var appInfos: List<BmHomeAppInfoEntity>? = null
    private var subInfos: List<BmAppSubInfoEntity>? = null
    private var statisticsType: String? = null
    /**
     * Index into appInfos of the ranking on screen; it stays -1 until the task first runs.
     */
    private var currentIndex = -1
    /**
     * Bound to the main looper so the rotation task can update views.
     */
    private val handler: android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())
    private var rotateTask: Runnable? = object : Runnable {
        override fun run() {
            currentIndex++
            if (currentIndex >= (appInfos?.size ?: 0) || currentIndex < 0) {
                currentIndex = 0
            }
            showCurrentItem()
            animateChildren(container)
            animateChildren(miniTitleLayout)
            // The task reposts itself, so it runs every 5 seconds until its callbacks are removed.
            handler.postDelayed(this, 5000L)
        }
    }

    fun showCurrentItem() {
        if (appInfos == null || appInfos!!.size <= 0 || currentIndex >= (appInfos?.size ?: 0)) return
        val appEntity = appInfos?.get(currentIndex)
        titleView?.text = appEntity?.name
        val subInfos = appEntity?.subList
        // A ranking without sub-entries keeps the slots of the previous ranking, and sub-entries
        // with no app leave their slot untouched.
        if (subInfos != null && subInfos.isNotEmpty()) {
            if (subInfos.isNotEmpty()) {
                this.subInfos = subInfos
                secondLayout?.visibility = View.INVISIBLE
                thirdLayout?.visibility = View.INVISIBLE

                for ((index,rankInfo) in subInfos.withIndex()){
                    if (rankInfo.app!=null){
                        when (index){
                            0 ->{
                                firstNameView?.text = rankInfo.app?.name
                                firstIcon?.setIconImage(rankInfo.app?.icon)
                                firstIcon?.setTagImage(rankInfo.appCornerMarks)
                                // Slots 1 and 2 are hidden before the loop, so the later slots appear
                                // again only if the sub-list has entries for them; entries past
                                // index 2 are ignored.
                                firstLayout?.visibility = View.VISIBLE
                                secondLayout?.visibility = View.INVISIBLE
                                thirdLayout?.visibility = View.INVISIBLE
                            }
                            1 ->{
                                secondNameView?.text = rankInfo.app?.name
                                secondIcon?.setIconImage(rankInfo.app?.icon)
                                secondIcon?.setTagImage(rankInfo.appCornerMarks)
                                secondLayout?.visibility = View.VISIBLE
                            }
                            2 ->{
                                thirdNameView?.text = rankInfo.app?.name
                                thirdIcon?.setIconImage(rankInfo.app?.icon)
                                thirdIcon?.setTagImage(rankInfo.appCornerMarks)
                                thirdLayout?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }


    // 属性动画
    // 左右移动
    // X轴的变化范围
    private fun animateChildren(viewGroup: ViewGroup?) {
        // 1.创建弹簧系统
        val createSpringSystem = SpringChain.create(40, 6, 50, 7)
        // 2. 获取viewGroup所有子View
        val childCount = viewGroup?.childCount ?: 0
        // 3. 遍历子View，根据index创建弹簧, 给弹簧添加监听，进行设置动画值
        for (i in 0 until childCount) {
            val childView = viewGroup?.getChildAt(i)
            // Each child gets its own spring in the chain, in layout order, and the listener moves
            // that child horizontally.
            createSpringSystem.addSpring(TranslationListener(childView))
        }
        // 4. 弹簧设置
        val springs = createSpringSystem.allSprings
        for (i in springs.indices) {
            // All springs start at 400, so each child begins 400 pixels to the right of its place.
            springs[i].setCurrentValue(400.0)
        }
        // The last child's spring leads the chain. Driving it to 0 slides it back, and the other
        // springs in the chain follow it in turn, so the children arrive one after another.
        createSpringSystem.setControlSpringIndex(childCount - 1).controlSpring.setEndValue(0.0)
    }

    class TranslationListener(private val view: View?) : SimpleSpringListener() {
        /**
         * The spring value is used directly as translationX in pixels: 400 means shifted 400 px
         * right, and 0 means in place.
         */
        override fun onSpringUpdate(spring: Spring) {
            // 将弹簧改变的值, 设置给动画
            view?.translationX = spring.currentValue.toFloat()
        }
    }

    fun updateData(list: List<BmHomeAppInfoEntity>?, statisticsType: String?) {
        this.appInfos = list
        // Rotation restarts only while the rank view is visible and the task still exists.
        // Removing the callback first keeps just one pending run. The zero delay shows the next
        // ranking on the next main-loop pass, so each such bind advances the rotation by one.
        if (rotateTask != null && (rankView?.visibility == View.VISIBLE)) {
            rotateTask?.let { handler.removeCallbacks(it) }
            rotateTask?.let { handler.postDelayed(it, 0) }
        }
        this.statisticsType = statisticsType
    }

    /**
     * Must run before updateData on each bind, because the rotation task draws into these fields.
     * The references are replaced by those of whichever holder was bound last.
     */
    fun bindViews(helper: BaseViewHolder) {
        miniTitleLayout = helper.getViewOrNull(R.id.lv_mini_tittle)
        titleView = helper.getViewOrNull(R.id.txt_title_name)
        container = helper.getViewOrNull(R.id.container)
        rankView = helper.getViewOrNull(R.id.linear_homepage_rank_view)
        firstLayout = helper.getViewOrNull(R.id.game_rank_first_rl)
        firstIcon = helper.getViewOrNull(R.id.game_rank_first_ig)
        firstNameView = helper.getViewOrNull(R.id.game_rank_first_tv)
        secondLayout = helper.getViewOrNull(R.id.game_rank_second_rl)
        secondIcon = helper.getViewOrNull(R.id.game_rank_second_ig)
        secondNameView = helper.getViewOrNull(R.id.game_rank_second_tv)
        thirdLayout = helper.getViewOrNull(R.id.game_rank_third_rl)
        thirdIcon = helper.getViewOrNull(R.id.game_rank_third_ig)
        thirdNameView = helper.getViewOrNull(R.id.game_rank_third_tv)
    }

    override val itemViewType: Int
        get() = 900

    override val layoutId: Int
        get() = R.layout.bm_homepage_rank_view

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        bindViews(helper)
        updateData(
            item?.homeAppInfoDatas,
            item?.statisticsType
        )
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: HomeMultipleTypeModel, position: Int) {
        // Opens the entry that is shown right now. Before the first rotation the index is -1, and
        // nothing is opened for that.
        val entity = appInfos?.getOrNull(currentIndex)
        entity?.let {
            openRankApp(it)
        }
    }

    fun openRankApp(entity: BmHomeAppInfoEntity) {
        // Opens the ranking's jump URL through the common indicator page, passing a fixed label
        // and the ranking's name.
        PageJumpUtil.openCommonIndicator(
            context,
            entity.jumpUrl,
            "游戏榜单",
            entity.name
        )
    }

    /**
     * The task is nulled after its callbacks are removed, so later updateData calls cannot post it
     * again and rotation stays stopped for this provider.
     */
    fun stopRotation() {
        rotateTask?.let {
            handler.removeCallbacks(it)
            rotateTask = null
        }
    }
}
