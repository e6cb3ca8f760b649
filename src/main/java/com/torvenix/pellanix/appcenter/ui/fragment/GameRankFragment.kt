package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.callback.LoadingCallback
import app.common.EventTracker
import app.constants.AppConstants
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.event.RefreshRankEvent
import com.torvenix.pellanix.appcenter.databinding.FragmentGameRankBinding
import com.torvenix.pellanix.appcenter.vm.AppCommonIndicatorVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The rankings tab of the home page: the ranking lists of the "top" layout page, one tab each
 * (up to twelve, four a row), each a game list of its data set.
 */
class GameRankFragment : LazyVmFragment<FragmentGameRankBinding>() {

    private var viewModel: AppCommonIndicatorVM? = null
    private var loadService: LoadService<*>? = null
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()

    override fun getLayoutId(): Int = R.layout.fragment_game_rank

    override fun initViewModel() {
        viewModel = getFragmentViewModel(AppCommonIndicatorVM::class.java)
    }

    override fun lazyInit() {
        baseBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The page's button is in row position / 4, column position % 4.
                rowAt(position / ROW_SIZE)?.let { row ->
                    (row.getChildAt(position % ROW_SIZE) as? RadioButton)?.isChecked = true
                }
            }
        })
        baseBinding?.radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            // Each button's id is its tab index, which is also the page to show.
            if (checkedId in 0 until fragments.size) {
                baseBinding?.viewPager?.currentItem = checkedId
                EventTracker.helper.onEventWithValue(
                    context, "榜单_tab切换", (getBaseView()?.findViewById<View>(checkedId) as? RadioButton)?.text.toString()
                )
            }
        }
        loadService = LoadSir.getDefault().register(baseBinding?.viewPager) {
            loadService?.showCallback(LoadingCallback::class.java)
            requestTabs()
        }
        requestTabs()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun requestTabs() {
        viewModel?.getTabIndicatorList(PAGE_CODE)?.observe(viewLifecycleOwner) { data ->
            bindIndicator(data)
        }
    }

    private fun rowAt(row: Int): LinearLayout? = baseBinding?.radioGroup?.getChildAt(row) as? LinearLayout

    private fun bindIndicator(entity: BmIndicatorEntity?) {
        loadService?.showSuccess()
        titles.clear()
        fragments.clear()
        val template = entity?.templates?.firstOrNull()
        if (entity == null || ObjectUtils.isEmpty(entity.templates)) {
            titles.addAll(DEFAULT_TITLES)
        } else {
            template?.data?.forEachIndexed { index, data ->
                if (index < MAX_TABS) {
                    titles.add(data.name ?: "")
                }
            }
        }
        // Rows are shown only when they hold a tab; buttons past the last tab stay hidden.
        for (row in 0 until MAX_TABS / ROW_SIZE) {
            rowAt(row)?.let { line ->
                line.isVisible = row * ROW_SIZE < titles.size
                for (column in 0 until line.childCount) {
                    (line.getChildAt(column) as? RadioButton)?.visibility = View.INVISIBLE
                }
            }
        }
        titles.forEachIndexed { index, title ->
            (rowAt(index / ROW_SIZE)?.getChildAt(index % ROW_SIZE) as? RadioButton)?.apply {
                id = index
                visibility = View.VISIBLE
                text = title
                if (index == 0) {
                    isChecked = true
                }
            }
            val bundle = Bundle()
            template?.data?.getOrNull(index)?.let { data ->
                bundle.putString("pageCode", PAGE_CODE)
                bundle.putInt("manage_dataid", data.dataId)
                bundle.putString("jump_common_list_filter", data.filter)
                bundle.putString("tdCodeName", "榜单")
                bundle.putString("tab_name", "榜单_$title")
            }
            bundle.putString("code", template?.code ?: "tabTop")
            fragments.add(AppCommonListFragment.newInstance(bundle))
        }
        baseBinding?.viewPager?.setupFragmentPager(childFragmentManager, fragments)
        baseBinding?.viewPager?.offscreenPageLimit = titles.size.coerceAtLeast(1)
    }

    @Subscribe
    fun refreshRank(event: RefreshRankEvent) {
        if (view != null) {
            requestTabs()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val PAGE_CODE = "top"
        private const val ROW_SIZE = 4
        private const val MAX_TABS = 12
        private val DEFAULT_TITLES = listOf("BT榜", "BT新游榜", "MOD榜", "MOD新游榜", "网游榜", "精品单机榜", "加速榜", "分享存档榜")
    }
}
