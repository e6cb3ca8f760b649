/*
 * Builds a screen with a row of three sort radio buttons above a pager of three
 * PlayerArchiveFragment pages, where checking a button shows the page at the same index. lazyInit
 * calls initView, which clears and rebuilds the buttons, wires the check listener, checks button 0
 * and only then creates the pager pages. Each button's view id is its index in CHANNELS, so the
 * checked id can be used directly as the pager position.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.databinding.FragmentClassifyPlayerArchiveBinding
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import app.common.DimenUtils

/**
 * 游戏存档分类
 */
class PlayerArchiveClassifyFragment : LazyVmFragment<FragmentClassifyPlayerArchiveBinding>() {

    companion object {
        /**
         * Order matters: entry i labels button i, which selects page i built in initFragments.
         */
        private val CHANNELS = arrayOf("精选", "最新", "最热")

        fun newInstance(orderType: Int, isAll: Boolean = false): PlayerArchiveClassifyFragment {
            val args = Bundle()
            args.putInt("orderType", orderType)
            args.putBoolean("isAll", isAll)
            val fragment = PlayerArchiveClassifyFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The id is the CHANNELS index, so it doubles as the page position; if context is null, the
     * button keeps only its id, without title or styling.
     */
    private fun generateSortButton(title: String, id: Int): RadioButton {
        val btnSort = RadioButton(context)
        btnSort.id = id
        val contextNullable = context ?: return btnSort
        btnSort.text = title
        val btnSortParam = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtils.dpToPx(20f))
        btnSortParam.rightMargin = DimenUtils.dpToPx(4f)
        val padding = DimenUtils.dpToPx(8f)
        btnSort.layoutParams = btnSortParam
        btnSort.setPadding(padding, 0,padding, 0)
        btnSort.gravity = Gravity.CENTER
        // Removing the radio circle leaves the background selector as the only checked-state
        // indicator.
        btnSort.buttonDrawable = null
        btnSort.textSize = 12f
        btnSort.setBackgroundResource(R.drawable.btn_play_archive_sort_selector)
        btnSort.setTextColor(ContextCompat.getColorStateList(contextNullable,R.color.btn_play_archive_sort_text_selector))
        return btnSort
    }

    private fun initFragments() {

        val fragments = arrayListOf<Fragment?>()

        // Pages 0, 1 and 2 get order types 1, 2 and 3, so checking "最热" (index 2) shows the page
        // created with 3.
        fragments.add(PlayerArchiveFragment.newInstance(1, ""))
        fragments.add(PlayerArchiveFragment.newInstance(2, ""))
        fragments.add(PlayerArchiveFragment.newInstance(3, ""))

        val adapter = SectionsPagerAdapter(childFragmentManager).apply { setFragments(fragments) }

        baseBinding?.vpPlayer?.setPagingEnabled(false)
        // With three pages, a limit of 2 keeps every page alive once created.
        baseBinding?.vpPlayer?.offscreenPageLimit = 2
        baseBinding?.vpPlayer?.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_classify_player_archive
    }

    override fun lazyInit() {
        initView()
    }



    fun initView() {

        // Clearing first keeps repeated calls from adding duplicate buttons that share ids 0 to 2.
        baseBinding?.sortBtnLayout?.removeAllViews()
        CHANNELS.forEachIndexed { index, title -> baseBinding?.sortBtnLayout?.addView(generateSortButton(title, index)) }
        baseBinding?.sortBtnLayout?.setOnCheckedChangeListener { _, checkedId ->  baseBinding?.vpPlayer?.currentItem = checkedId }
        baseBinding?.sortBtnLayout?.check(0)
        initFragments()
    }

}
