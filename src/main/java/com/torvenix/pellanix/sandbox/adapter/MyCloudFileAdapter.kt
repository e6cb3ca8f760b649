/*
 * Lists cloud save archives in one of three modes held in type. Normal rows show download, share
 * and recent-file marks; selection rows show checkboxes backed by selectArray; cover rows mark the
 * one archive whose id equals selectIndex. Setting type, calling openShare or calling
 * setSelectIndex redraws every row, and convert reads that state to decide which views are gone.
 * selectArray maps positions in data to entities, and setlectAll, selectIds and the checkbox state
 * in convert all rely on that key.
 */
package com.torvenix.pellanix.sandbox.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gf.p.bean.MyCloudFileEntity
import com.torvenix.pellanix.sandbox.R
import kotlin.jvm.JvmOverloads
import app.adapter.AdapterExtension
import app.util.DpConverter
import java.util.HashMap

/**
 * 我的云文件adapter
 */
class MyCloudFileAdapter @JvmOverloads constructor(
    data: MutableList<MyCloudFileEntity>,
    private var recentFile: String,
    private val isChangeType: Boolean = false
) :
    BaseQuickAdapter<MyCloudFileEntity, BaseViewHolder>(R.layout.item_my_cloud_file, data), AdapterExtension {
    /**
     * Keys are positions in data, not entity ids. convert looks up the same position, computed as
     * layoutPosition minus the header count, to restore each checkbox.
     */
    private val selectArray: MutableMap<Int, MyCloudFileEntity>? = HashMap()
    /**
     * Within this class only openShare sets this, and once it is true, normal-mode rows show the
     * share icon.
     */
    var isCanShare = false
        private set
    var type: Int = TYPE_NOMAL
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Decides which way the next setlectAll call goes. cleanSelectItem resets it together with the
     * map, but cleanSelectIds clears only the map.
     */
    var isSelectAll = false
    /**
     * Id of the archive marked in cover mode. A value of 0 means none is chosen yet, and convert
     * then adopts the id of the row bound at layout position 0.
     */
    private var selectIndex: Long = 0

    private fun showEditIcon(tv_file_name: TextView, isShow: Boolean) {
        if (isShow) {
            tv_file_name.compoundDrawablePadding = DpConverter.dp2px(context, 5.0)
            tv_file_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_eidt_name, 0, 0, 0)
        } else {
            tv_file_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    fun cleanSelectIds() {
        if (selectArray != null)
            selectArray!!.clear()
    }

    fun cleanSelectItem() {
        isSelectAll = false
        if (selectArray != null)
            selectArray!!.clear()
    }

    /**
     * Returns the entity whose id equals selectIndex, but only in cover mode. In any other mode,
     * or when no entity matches, the result is null.
     */
    val coveredItem: MyCloudFileEntity?
        get() {
            if (type == TYPE_COVER) {
                for (cloudFileEntity in data) {
                    if (cloudFileEntity != null && cloudFileEntity.id == selectIndex) {
                        return cloudFileEntity
                    }
                }
            }
            return null
        }

    fun getSelectArray(): MutableMap<Int, MyCloudFileEntity>? {
        return selectArray
    }

    /**
     * Joins the ids of the selected entities with commas in the map's iteration order, so ids 12
     * and 30 give "12,30" or "30,12". An empty map gives an empty string.
     */
    val selectIds: String
        get() {
            val buffer = StringBuffer()
            if (selectArray != null && selectArray!!.size != 0) {
                for ((_, entity) in selectArray!!) {
                    if (entity != null) {
                        if (TextUtils.isEmpty(buffer)) {
                            buffer.append(entity.id)
                        } else {
                            buffer.append(",").append(entity.id)
                        }
                    }
                }
                return buffer.toString()
            }
            return buffer.toString()
        }

    fun initRencentLabel(
        view: View,
        url: String?
    ) {
        // TextUtils.equals compares by content and treats two nulls as equal, so the label is
        // shown only where the archive URL matches recentFile.
        if (TextUtils.equals(recentFile, url)) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    fun openShare() {
        isCanShare = true
        notifyDataSetChanged()
    }

    /**
     * Unlike setSelectIndex, this does not notify, so rows that are already bound keep their label
     * until they are rebound.
     */
    fun setRecentFile(recentFile: String) {
        this.recentFile = recentFile
    }

    fun setSelectIndex(selectIndex: Long) {
        this.selectIndex = selectIndex
        notifyDataSetChanged()
    }

    /**
     * Toggles select-all. Every row is added to or removed from selectArray; checkboxes of
     * attached rows are updated directly.
     */
    fun setlectAll() {
        val entities = data
        if (isSelectAll) {
            isSelectAll = false
            if (entities.size > 0) {
                for (i in entities.indices) {
                    // getViewByPosition finds only rows currently laid out. Off-screen rows get
                    // their checkbox state from selectArray later, when convert binds them.
                    val checkBox = getViewByPosition(
                        i,
                        R.id.cb_select_file
                    ) as CheckBox?
                    selectArray?.remove(i)
                    if (checkBox != null && checkBox.isChecked) {
                        checkBox.isChecked = false
                    }
                }
            }
        } else {
            isSelectAll = true
            if (entities.size > 0) {
                for (i in entities.indices) {
                    val checkBox = getViewByPosition(
                        i,
                        R.id.cb_select_file
                    ) as CheckBox?
                    selectArray?.put(i, entities[i])
                    if (checkBox != null && !checkBox.isChecked) {
                        checkBox.isChecked = true
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, cloudFileEntity: MyCloudFileEntity) {
        val tv_file_name = helper.getView<TextView>(R.id.tv_file_name)
        helper.setText(
            R.id.tv_file_name,
            String.format("存档:%s", cloudFileEntity.archiveName)
        )
        helper.setText(R.id.tv_release_time, cloudFileEntity.uploadDate)
        val checkBox = helper.getView<View>(R.id.cb_select_file)
        // The box itself ignores taps, so its checked state changes only through setlectAll or a
        // rebind in selection mode.
        checkBox.isClickable = false
        if (type == TYPE_SELECTION) {
            helper.setGone(R.id.tv_file_down, true)
            helper.setGone(R.id.iv_share_file, true)
            helper.setGone(R.id.cb_select_file, false)
            helper.setGone(R.id.iv_cover_selection, true)
            helper.setGone(R.id.tv_file_name, false)
            // Rebinding in selection mode shows the box checked only if the row is in selectArray.
            helper.getView<CheckBox>(R.id.cb_select_file).isChecked =
                selectArray?.containsKey(helper.layoutPosition - headerLayoutCount) == true
            helper.setGone(R.id.tv_recent_down, true)
            showEditIcon(tv_file_name, false)
        } else if (type == TYPE_COVER) {
            helper.setGone(R.id.tv_file_down, true)
            helper.setGone(R.id.iv_share_file, true)
            helper.setGone(R.id.cb_select_file, true)
            helper.setGone(R.id.tv_file_name, false)
            helper.setGone(R.id.tv_recent_down, true)
            // Binding here can change state: the first row at layout position 0 claims the cover
            // selection when none has been set.
            if (selectIndex == 0L && helper.layoutPosition == 0) {
                selectIndex = cloudFileEntity.id
            }
            if (cloudFileEntity.id == selectIndex) {
                helper.setGone(R.id.iv_cover_selection, false)
            } else {
                helper.setGone(R.id.iv_cover_selection, true)
            }
            showEditIcon(tv_file_name, false)
        } else {
            if (isCanShare) {
                helper.setGone(R.id.iv_share_file, false)
            } else {
                helper.setGone(R.id.iv_share_file, true)
            }
            initRencentLabel(
                helper.getView(R.id.tv_recent_down),
                cloudFileEntity.cloudArchiveUrl
            )
            helper.setGone(R.id.tv_file_down, false)
            helper.setGone(R.id.cb_select_file, true)
            helper.setGone(R.id.iv_cover_selection, true)
            helper.setGone(R.id.tv_file_name, false)
            showEditIcon(tv_file_name, true)
        }
    }

    companion object {
        const val TYPE_NOMAL = 1
        const val TYPE_SELECTION = 2
        const val TYPE_COVER = 3
        const val UNEDIT = -1
    }

}
