/*
 * Binds AppWebDiskInfo rows that show an app's upload state, and lets outside code refresh or
 * remove one row by package name. Each full bind in convert records the row's position in
 * positionByPackage, and removeItem, refreshItem and refreshUploadProgress find rows only through
 * that map, so a row can be targeted only after it has been bound once. The refresh methods hand
 * their object to notifyItemChanged as a payload. onBindViewHolder then reruns convert for an
 * AppWebDiskInfo, or only touches the progress button for an UploadMessage. Edit mode is a flag
 * that is read at bind time.
 */
package com.torvenix.zalroren.ui.adapter

import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import app.upload.UpAppUploadManager
import com.pellanix.greendaolib.bean.AppWebDiskInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.zalroren.R
import java.util.concurrent.ConcurrentHashMap

class MyWebDiskUpdateCommonAdapter : BaseQuickAdapter<AppWebDiskInfo,BaseViewHolder>(R.layout.item_mywebdisk_common)  {

    /**
     * Maps a package name to the adapter position recorded when its row last bound. Entries past a
     * removed row are shifted down by one, so positions of later rows follow the data.
     */
    val positionByPackage: ConcurrentHashMap<String, Int> = ConcurrentHashMap<String, Int>()

    /**
     * Read by convert and by the UploadMessage payload path. While it is true, progress payloads
     * never switch a row into the uploading layout.
     */
    private var editMode=false


    /**
     * Removes the row at the recorded position rather than searching data. For example, with
     * entries a=0, b=1 and c=2, removing b deletes index 1, drops b from the map and leaves c at
     * 1. An unknown package, or a stale position at or beyond data.size, changes nothing.
     */
    fun removeItem(appInfo: AppWebDiskInfo?) {
        if (appInfo != null && this.positionByPackage.containsKey(appInfo.packageName)) {
            val integer =this.positionByPackage.get(appInfo.packageName)
            if (integer != null && integer < data.size) {
                this.data.removeAt(integer)
                notifyItemRemoved(integer)
                this.positionByPackage.remove(appInfo.packageName)
                for (entry in this.positionByPackage.entries) {
                    if (entry.value > integer) entry.setValue(entry.value - 1)
                }
            }
        }
    }

    fun getEditMode() = editMode

    /**
     * Only stores the flag and posts no notify, so rows already on screen keep their old layout
     * until they are rebound.
     */
    fun setEditMode(value: Boolean) {
        editMode = value
    }

    /**
     * Posts the new AppWebDiskInfo as a payload, so onBindViewHolder runs convert with this object
     * instead of the entry held in data.
     */
    fun refreshItem(appInfo: AppWebDiskInfo?) {
        Log.w("走这里", (appInfo?.packageName?.let { this.positionByPackage.containsKey(it) } ?: false).toString())
        if (appInfo != null && this.positionByPackage.containsKey(appInfo.packageName)) {
            val integer = this.positionByPackage.get(appInfo.packageName)
            if (integer != null && integer < data.size) {
                this.notifyItemChanged(integer, appInfo)
            }
        }
    }

    /**
     * The UploadMessage payload takes the light path in onBindViewHolder, which updates only the
     * progress button and not the full row.
     */
    fun refreshUploadProgress(appInfo: UploadMessage?) {
        if (appInfo != null &&    this.positionByPackage.containsKey(appInfo.packageName)) {
            val integer = this.positionByPackage.get(appInfo.packageName)
            if (integer != null && integer < data.size) {
                this.notifyItemChanged(integer, appInfo)
            }
        }
    }

    /**
     * A payload-free bind goes through the normal full bind. Otherwise only the latest payload is
     * used, and any earlier payloads in the same batch are ignored.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val o = payloads[payloads.size - 1]
            if (o is UploadMessage) {
                val bmDetailProgressNewButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)

                // The layout switches only while the button is still hidden, so the first progress
                // message after a pause or bind swaps in the uploading text. Later messages then
                // only move the progress.
                if (!this.editMode && bmDetailProgressNewButton != null && bmDetailProgressNewButton.getVisibility() == android.view.View.GONE) {
                    val tvMsg: AppCompatTextView =holder.getView(R.id.iv_three_content)
                    tvMsg.setText("上传状态：上传中")
                    val tvButton: AppCompatTextView =holder.getView( R.id.app_edit)
                    tvButton.setVisibility(android.view.View.GONE)
                    bmDetailProgressNewButton.setVisibility(android.view.View.VISIBLE)
                }
                // Progress is applied even in edit mode, where the button stays hidden.
                bmDetailProgressNewButton?.showProgress(o.progress)
            } else if (o is AppWebDiskInfo) {
                convert(holder, o)
            }
        }
    }


    /**
     * Every branch sets the visibility of both the progress button and the text button, because a
     * recycled holder may still show the controls from another row's state.
     */
    override fun convert(holder: BaseViewHolder, item:AppWebDiskInfo) {
        val cacdId: AppCompatTextView =holder.getView( R.id.tv_app_name)
        cacdId.setText(item.name)
        val tvIcon: BmRoundCardImageView=holder.getView( R.id.iv_app_icon)
        val tvArray:AppCompatTextView=holder.getView( R.id.iv_three_content)
        tvArray.setVisibility(android.view.View.VISIBLE)

        // This is the step that makes the row reachable by the lookup methods above.
        this.positionByPackage.put(item.packageName, getItemPosition(item))
        if(item.icon==null){
            tvIcon.setIconImage(item.getUploadImgIcon())
        }else{
            tvIcon.setIconByte(item.icon)
        }
        val createTime = item?.uploadTime
        holder.setText( R.id.tv_app_time, createTime)

        holder.setGone(R.id.common_download_layout, false)
        val bmDetailProgressNewButton: BmDetailProgressNewButton =holder.getView( R.id.common_item_down)
        val tvButton: AppCompatTextView=holder.getView( R.id.app_edit)
        // In edit mode the edit layout is shown and both action controls are hidden. The edit icon
        // is hidden for any package that still has an entry in UpAppUploadManager's
        // uploadingTasks.
        if(this.getEditMode()){
            holder.setGone(R.id.layout_edit, false)
            bmDetailProgressNewButton.setVisibility(android.view.View.GONE)
            tvButton.setVisibility(android.view.View.GONE)
            if(UpAppUploadManager.getInstance()?.uploadingTasks != null && UpAppUploadManager.getInstance()?.uploadingTasks!!.containsKey(item.packageName)) {
                holder.setGone(R.id.iv_edit, true)
            }else{
                holder.setGone(R.id.iv_edit, false)
            }
        }else{
            holder.setGone(R.id.layout_edit, true)
            // An unfinished upload has three outcomes. A task whose status equals getPausedStatus
            // shows the continue button with the paused text. Any other task shows live progress.
            // With no task at all, the row gets the same paused look.
            if(!item.apkUploadOver){
                //判断是否在上传中
                val uploadingTasks=UpAppUploadManager.getInstance()
                if(uploadingTasks?.uploadingTasks != null && uploadingTasks?.uploadingTasks!!.containsKey(item.packageName)) {
                    val uploadStatus=UpAppUploadManager.getInstance()?.uploadStatus
                    // A package with no status entry counts as 0, which is then compared against
                    // the paused status.
                    if((uploadStatus?.get(item.packageName) ?: 0) == UpAppUploadManager.getPausedStatus()) {
                        bmDetailProgressNewButton.setVisibility(android.view.View.GONE)
                        tvButton.setVisibility(android.view.View.VISIBLE)
                        tvButton.setText("  "+"继续"+"  ")
                        tvArray.setText("上传状态：暂停")
                        tvButton.setTextColor(ContextCompat.getColor(context,R.color.color_FFFFFF))
                        val drawable1 = ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context, R.color.main_color), 15)
                        tvButton.background=drawable1

                    }else{
                        bmDetailProgressNewButton.showProgress(item.progress)
                        bmDetailProgressNewButton.setVisibility(android.view.View.VISIBLE)
                        tvButton.setVisibility(android.view.View.GONE)
                        tvArray.setText("上传状态：上传中")
                    }
                }else{
                    bmDetailProgressNewButton.setVisibility(android.view.View.GONE)
                    tvButton.setVisibility(android.view.View.VISIBLE)
                    tvButton.setText("  "+"继续"+"  ")
                    tvArray.setText("上传状态：暂停")
                    tvButton.setTextColor(ContextCompat.getColor(context,R.color.color_FFFFFF))
                    val drawable1 = ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context, R.color.main_color), 15)
                    tvButton.background=drawable1
                }
            }else{
                // A finished upload whose errorMsg is exactly the success text hides both
                // controls. Any other errorMsg is shown in the status line, next to a retry
                // button.
                if("成功".toString()== item.errorMsg){
                    tvButton.setVisibility(android.view.View.GONE)
                    bmDetailProgressNewButton.setVisibility(android.view.View.GONE)
                }else{
                    tvButton.setVisibility(android.view.View.VISIBLE)
                    bmDetailProgressNewButton.setVisibility(android.view.View.GONE)
                    tvArray.setText(item?.errorMsg)
                    tvButton.setText("  "+"重试"+"  ")
                    tvButton.setTextColor(ContextCompat.getColor(context,R.color.color_FFFFFF))
                    val drawable1 = ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context, R.color.color_505050), 15)
                    tvButton.background=drawable1
                }
            }
        }
    }
}
