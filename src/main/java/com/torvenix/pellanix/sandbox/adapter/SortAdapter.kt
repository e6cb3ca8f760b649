/*
 * Binds sandbox app entries to list rows. Entries flagged isLocalSpeed go under one header and the
 * rest under another, and each letter initial gets a tag on its first row. updateItemStatus
 * switches between two modes: a normal mode, where an add button passes the single entry to
 * SandboxListAppsActivity.GoHome, and an edit mode, where checkboxes gather entries into
 * checkedList. Whether an app counts as added is read from two shared lists on
 * SandboxHomeFragment. Both the button and the checkbox first ask ApkRepository about host-project
 * support, and otherwise go through ModAloneUtils.judge.
 */
package com.torvenix.pellanix.sandbox.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Button
import app.common.AppUtils
import app.common.EventTracker
import app.constants.AppConstants
import app.sandbox.info.SandboxAppInfo
import apps.repository.ApkRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.weight.SmoothCheckBox
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.ui.activity.SandboxListAppsActivity
import com.torvenix.pellanix.sandbox.ui.fragment.SandboxHomeFragment
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import java.util.Locale

class SortAdapter(datas: MutableList<SandboxAppInfo>, private var isAllAdd: Boolean) :
    BaseQuickAdapter<SandboxAppInfo, BaseViewHolder>(R.layout.item_sandbox_listapps, datas) {

    /**
     * Set only by updateItemStatus; when true, rows show checkboxes in place of the add button.
     */
    private var showCheckBox = false
    /**
     * Holds the entries ticked in edit mode and outlives rebinds, so a recycled row's tick is
     * restored from it.
     */
    val checkedList: MutableList<SandboxAppInfo> = ArrayList()
    /**
     * Starts at -1 and is latched to the adapter position of the first speed row bound; only that
     * row shows the speed header, and nothing resets it.
     */
    private var speedShowPosition = -1
    /**
     * The same latch, applied to the all-apps header on the first non-speed row bound.
     */
    private var allGameTagShowPosition = -1


    override fun convert(holder: BaseViewHolder, item: SandboxAppInfo) {
        //apk分类,设置条目
        val positionInData = data.indexOf(item)
        if (item.isLocalSpeed) {
            if (speedShowPosition == -1)
                speedShowPosition = holder.bindingAdapterPosition
            if (speedShowPosition == positionInData) {
                holder.setGone(R.id.iv_app_type, false)
                holder.setText(R.id.iv_app_type, context.getString(R.string.speed_able_app))
            } else {
                holder.setGone(R.id.iv_app_type, true)
            }
            holder.setGone(R.id.item_app_tag, true)
        } else {
            // The entry's first letter, or '#' when letters is empty; for example, letters
            // starting with 'b' give 'b', which is looked up below as 'B'.
            val section = getSectionForPosition(positionInData)
            if (allGameTagShowPosition == -1)
                allGameTagShowPosition = holder.bindingAdapterPosition
            if (allGameTagShowPosition == positionInData) {
                holder.setGone(R.id.iv_app_type, false)
                holder.setText(R.id.iv_app_type, context.getString(R.string.all_app))
            } else {
                holder.setGone(R.id.iv_app_type, true)
            }
            // The letter tag shows only on the first row whose uppercased initial matches; the
            // section char is uppercased too, so a lowercase initial matches as well.
            if (positionInData == getPositionForSection(section.uppercaseChar().code)) {
                holder.setGone(R.id.item_app_tag, false)
                holder.setText(R.id.item_app_tag, item.letters)
            } else {
                holder.setGone(R.id.item_app_tag, true)
            }
        }
        //设置名字
        val name = if (isAllAdd) {
            if (TextUtils.isEmpty(item.exitName)) {
                item.name
            } else {
                item.exitName.split(".")[0]
            }
        } else {
            item.name
        }
        holder.setText(R.id.item_app_name, name).setImageDrawable(
            R.id.item_app_icon,
            item.icon
        )
        val btn_add_sandbox: Button = holder.getView(R.id.item_app_add)

        //添加
        btn_add_sandbox.setOnClickListener {
            // An entry whose path supports the host project is added at once, with addHostProject
            // set to true.
            if (ApkRepository.instance.supportsHostProject(item.path)) {
                item.addHostProject = true
                addGameToSandHome(context,item)
            } else {
                // judge is given a callback that adds the entry. If judge returns true, the click
                // ends here and the add is left to that callback; if it returns false, the entry
                // is added straight away.
                if(ModAloneUtils.instance.judge(
                        context,
                        setpInstalled = false,
                        setpUpdate = false,
                        setpPermissions = false
                    ) {
                        item.addHostProject = false
                        addGameToSandHome(context,item)
                    }){
                    return@setOnClickListener
                }
                item.addHostProject = false
                addGameToSandHome(context,item)
            }
        }
        if (showCheckBox) {
            //编辑状态
            holder.setGone(R.id.item_app_add,  true)
            // An already-added app shows the item_app_yixuan marker instead of a checkbox, so it
            // cannot be ticked.
            if (isAdd(item.packageName)) {
                //已添加此应用，复选框不显示
                holder.setGone(R.id.item_app_checkBox, true)
                holder.setGone(R.id.item_app_yixuan, false)
            } else {
                //未添加该应用，复选框显示
                holder.setGone(R.id.item_app_checkBox, false)
                holder.setGone(R.id.item_app_yixuan, true)
            }
        } else {
            holder.setGone(R.id.item_app_yixuan, true)
            //非编辑状态
            holder.setGone(R.id.item_app_checkBox, true)
            holder.setGone(R.id.item_app_add,false)
            if (isAdd(item.packageName)) {
                holder.setText(R.id.item_app_add, R.string.hasAdd)
                holder.setBackgroundResource(R.id.item_app_add, R.drawable.apps_text_bg)
                // Only clickability changes; the click listener set above stays attached.
                btn_add_sandbox.isClickable = false
            } else {
                holder.setText(R.id.item_app_add, R.string.add)
                holder.setBackgroundResource(R.id.item_app_add, R.drawable.item_app_add_bg)
                btn_add_sandbox.isClickable = true
            }
        }

        //checkbox
        holder.getView<SmoothCheckBox>(R.id.item_app_checkBox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !checkedList.contains(item)) {
                if (ApkRepository.instance.supportsHostProject(item.path)) {
                    item.addHostProject = true
                    checkedList.add(item)
                } else {
                    // If judge returns true, the tick is undone and the add is left to the
                    // callback; that callback also calls notifyDataSetChanged, so the row rebinds
                    // as checked from checkedList.
                    if(ModAloneUtils.instance.judge(
                            context,
                            setpInstalled = false,
                            setpUpdate = false,
                            setpPermissions = false
                        ) {
                            item.addHostProject = false
                            checkedList.add(item)
                            notifyDataSetChanged()
                        }){
                        (holder.getView<SmoothCheckBox>(R.id.item_app_checkBox)).setChecked(false)
                        return@setOnCheckedChangeListener
                    }
                    item.addHostProject = false
                    checkedList.add(item)
                }
            } else if (!isChecked && checkedList.contains(item)) {
                // The contains checks keep checkedList free of duplicates and ignore a change that
                // is already reflected.
                checkedList.remove(item)
            }
        }
        val item_app_checkBox: SmoothCheckBox = holder.getView(R.id.item_app_checkBox)
        // Applied on every bind, so a recycled view never keeps another entry's tick.
        item_app_checkBox.setChecked(checkedList.contains(item))
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    fun getPositionForSection(section: Int): Int {
        // Scans data in order, skipping speed rows, and returns the first row whose uppercased
        // initial has the given char code, or -1 if none matches.
        for (i in 0 until itemCount) {
            if (data[i].isLocalSpeed) {
                continue
            }
            val sortStr = data[i].letters
            // The whole scan stops at an entry whose letters length equals
            // AppConstants.EMPTY_LENGTH, so no later entry can match.
            if (sortStr.length == AppConstants.EMPTY_LENGTH)
                break
            // Locale.ROOT keeps the uppercasing independent of the device language.
            val firstChar = sortStr.uppercase(Locale.ROOT)[0]
            if (firstChar.code == section) {
                return i
            }
        }
        return -1
    }

    /**
     * 取该位置条目的首字母，为空时用#代替。
     */
    fun getSectionForPosition(position: Int): Char {
        // The position must be a valid index whenever data is non-empty; empty data or empty
        // letters both yield '#'.
        return if (data.isNotEmpty() && data[position].letters.isNotEmpty()) {
            data[position].letters[0]
        } else {
            '#'
        }
    }

    private fun addGameToSandHome(context: Context, item: SandboxAppInfo) {
        EventTracker.helper.onEvent(context,"${AppUtils.instance.getAppName(context)}添加按钮被点击")
        Log.i("Sandbox.Debug","addGameToSandHome called")
        // The entry is wrapped in a one-item list for GoHome; the cast requires the context to be
        // a SandboxListAppsActivity and throws ClassCastException otherwise.
        val addModList = ArrayList<SandboxAppInfo>()
        addModList.add(item)
        (context as SandboxListAppsActivity).GoHome(addModList)
    }

    /**
     * 本应用是否添加
     */
    fun isAdd(packagName: String): Boolean {
        // An app counts as added when either shared list has its package with status 0; the self
        // list is checked first.
        SandboxHomeFragment.mModDataSelf.forEach {
           if (it.packageName == packagName &&it.status ==  0)
            return true
        }

        SandboxHomeFragment.mModDataRemote.forEach {
            if (it.packageName == packagName && it.status ==  0)
                return true
        }
        return false
    }


    fun updateItemStatus(showCheckBox: Boolean) {
        // Rebinding every row applies the new mode; checkedList is left unchanged.
        this.showCheckBox = showCheckBox
        notifyDataSetChanged()
    }
}
