/*
 * Shows one game category: its name, its icon and an expandable grid of its sub-tabs. Each tag, or
 * the header, opens the shared indicator activity at a sub-tab. lazyInit reads the entity that
 * newInstance stored in the arguments and removes the first tab named with the R.string.whole
 * text, keeping its index in selectedIndex. That index later maps grid positions back onto the
 * unfiltered subTab list and also serves as the header's target.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentGameClassifyBinding
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import app.common.ActivityLauncher
import app.common.ImageLoader2
import app.common.Statistics

class GameClassifyFragment : LazyVmFragment<FragmentGameClassifyBinding>() {

    /**
     * Filled from arguments in lazyInit; if it stays null, the tag list is empty and the grid gets
     * no cells.
     */
    private var childEntity: BmIndicatorChildEntity? = null
    /**
     * Index in subTab of the tab matching R.string.whole; stays 0 when no such tab exists, so the
     * header then opens the first sub-tab.
     */
    private var selectedIndex = 0
    companion object {
        const val ARG_ENTITY = "param1"

        fun newInstance(entity: BmIndicatorChildEntity?): GameClassifyFragment {
            val fragment = GameClassifyFragment()
            val args = Bundle()
            args.putParcelable(ARG_ENTITY, entity)
            fragment.arguments = args
            return fragment
        }
    }
    override fun getLayoutId(): Int? = R.layout.fragment_game_classify

    override fun lazyInit() {
        if (arguments != null) {
            childEntity = arguments?.getParcelable(ARG_ENTITY)
        }
        baseBinding?.run {
            gameClassifyText.text = childEntity?.name
        }
        val icon = childEntity?.icon
        ImageLoader2.loadFragmentImage(this, icon, baseBinding?.classifyIcon, R.drawable.luck)
        val list = ArrayList<BmIndicatorChildEntity?>()
        childEntity?.subTab?.let{
            list.addAll(it)
        }
        if (list.size > 0) {
            for (i in 0 until list.size) {
                // Only the first match is removed, and the break is required because removeAt
                // shifts later items down under the loop.
                if (getString(R.string.whole) == list[i]?.name) {
                    // 移除“全部”标签并记录其位置
                    list.removeAt(i)
                    selectedIndex = i
                    break
                }
            }
        }
        val tagList = ArrayList<String>()
        for (index in 0 until list.size) {
            // A null name becomes an empty string, so the click handler treats that tag like a
            // padding cell and ignores it.
            tagList.add(list[index]?.name?:"")
        }
        //如果tab的数据大于某一个量则可以折叠起来
        if (tagList.size >= 12) {
            if (tagList.size % 3 == 1) {
                tagList.add("")
                tagList.add(getString(R.string.put_it_away))
            } else if (tagList.size % 3 == 2) {
                tagList.add(getString(R.string.put_it_away))
            } else if (tagList.size % 3 == 0) {
                tagList.add("")
                tagList.add("")
                tagList.add(getString(R.string.put_it_away))
            }
        } else {
            // Short lists only complete their last row with blanks: 7 tags get two, 8 get one, 9
            // get none.
            if (tagList.size % 3 == 1) {
                tagList.add("")
                tagList.add("")
            } else if (tagList.size % 3 == 2) {
                tagList.add("")
            }
        }
        baseBinding?.expandView?.setData(tagList)
        baseBinding?.expandView?.setOnItemClickListener { _, _, position ->
            run {
                val name = tagList[position]
                if (getString(R.string.put_it_away) == name) {
                    baseBinding?.expandView?.collapse()
                } else {
                    if (("" != name)) {
                        val bundle = Bundle()
                        bundle.putString("title", childEntity?.name)
                        // Maps the tapped grid position back to subTab. Positions at or after the
                        // removed tab shift by one: with the whole tab at index 0, tapping
                        // position 2 sends code 3. When nothing was removed the sizes are equal
                        // and code equals position.
                        val subTabSize = childEntity?.subTab?.size?:0
                        if (subTabSize == list.size) {
                            bundle.putInt("code",position)
                        }else if (subTabSize>list.size){
                            if (selectedIndex<=position){
                                bundle.putInt("code",position+1)
                            }else{
                                bundle.putInt("code",position)
                            }
                        }else if (subTabSize<list.size){
                            if (selectedIndex<=position){
                                bundle.putInt("code",position+1)
                            }else{
                                bundle.putInt("code",position)
                            }
                        }
                        //获取到选中的位置
                        val index = bundle.getInt("code",0)
                        // The event is logged only for an index inside subTab, so get(index) stays
                        // within range.
                        if (index<(childEntity?.subTab?.size?:0)){
                            //统计点击标签项
                            context?.let {
                                Statistics.onEvent(it, getString(R.string.game_classification), "${childEntity?.name}_${childEntity?.subTab?.get(index)?.name}")
                            }
                        }
                        bundle.putParcelable("listarry", childEntity)
                        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity", context)
                    }
                }
            }
        }
        //打开分类
        baseBinding?.classifyLayout?.setOnClickListener {
            if (selectedIndex<(childEntity?.subTab?.size?:0)){
                //统计点击过全部
                context?.let {
                    Statistics.onEvent(it, getString(R.string.game_classification), "${childEntity?.name}_${childEntity?.subTab?.get(selectedIndex)?.name}")
                }
            }
            val bundle = Bundle()
            bundle.putString("title", this.childEntity?.name)
            // Opens the activity on the removed whole tab, or on index 0 when none was found.
            bundle.putInt("code",selectedIndex)
            bundle.putParcelable("listarry", childEntity)
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity", context)
        }
    }
}
