/*
 * Lists the current user's upload drafts from the local database, each row with a status label,
 * share button and progress bar, plus an edit mode for deleting several at once. convert records
 * each row's views in maps keyed by the draft's identification. updateUploadProgress,
 * onUploadPaused and refreshDraft write to those views directly, and in some cases reload the
 * whole list from the DAO. Selection lives in selectedItems and is mirrored to the hosting
 * DraftsActivity's select-all state. The adapter's context must be a DraftsActivity for the
 * selection and deletion paths.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.common.ImageLoader2
import app.common.ToastUtils
import app.util3.SystemUserCache
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.DraftsActivity
import app.adapter.AdapterModule

class DraftsAdapter(data: MutableList<AppShareInfo>?) :
    BaseQuickAdapter<AppShareInfo, BaseViewHolder>(R.layout.item_drafts, data), AdapterModule {

    //正在删除
    var editMode: Boolean = false
        set(value) {
            // Every row is rebound so that convert can swap the checkbox and the progress area for
            // the new mode.
            field = value
            notifyDataSetChanged()
        }

    //需要删除的项
    private val selectedItems: MutableList<AppShareInfo> = ArrayList()

    /**
     * These maps are keyed by identification and hold the last views bound for that item, so
     * progress updates reach rows without rebinding; a recycled view is removed from its older key
     * when rebound.
     */
    private val shareButtons: MutableMap<String, TextView?> = LinkedHashMap()
    private val statusViews: MutableMap<String, TextView?> = LinkedHashMap()
    private val itemPositions: MutableMap<String, Int> = LinkedHashMap()
    private val progressBars: MutableMap<String, ProgressBar?> = LinkedHashMap()
    /**
     * DAO used both to reload drafts and to delete them; it is taken from the database manager
     * singleton when the adapter is built.
     */
    var appShareInfoDao: AppShareInfoDao =
        SyvimexDBManager.getInstance().daoSession.appShareInfoDao

    /**
     * Acts only if a bound row is tracked under this identification. The button reads release when
     * features and introduction are both non-empty, with no 10-character minimum unlike convert.
     * The bar is reset, then all drafts for the cached user id are reloaded, newest upload first.
     */
    fun refreshDraft(appShareInfo: AppShareInfo) {
        for (key in shareButtons.keys) {
            if (key == appShareInfo.identification) {
                if (!TextUtils.isEmpty(appShareInfo.features) && !TextUtils.isEmpty(appShareInfo.introduction)) {
                    shareButtons[key]?.setText(R.string.release)
                } else {
                    shareButtons[key]?.setText(R.string.editor)
                }
                progressBars[key]?.setProgress(0)

                //全部数据都需要更改
                data.clear()
                val list: MutableList<AppShareInfo> = appShareInfoDao.queryBuilder()
                    .where(
                        AppShareInfoDao.Properties.UserId.eq(
                            SystemUserCache.getSystemUserCache()?.userId
                        )
                    )
                    .orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list()
                data.addAll(list)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Marks every current item selected. The checkbox listener is detached before isChecked is set
     * during rebinding, so this does not add items a second time.
     */
    fun selectAll() {
        selectedItems.clear()
        selectedItems.addAll(data)
        notifyDataSetChanged()
    }

    // 清空选择
    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseViewHolder,
        item: AppShareInfo
    ) {
        holder.setText(R.id.drafts_game_name, item.name)
        // Integer division truncates: 5,000,000 bytes gives 4882, then 4, shown as "4M".
        holder.setText(R.id.drafts_game_size, (item.size / 1024 / 1024).toString() + "M")
        holder.setText(R.id.drafts_time, item.uploadTime)

        val shareButton = holder.getView<TextView>(R.id.tv_share_button)
        // A recycled holder may still be registered under another draft's key; dropping that key
        // stops that draft's progress from writing into this row.
        shareButtons.filterValues { it === shareButton }.keys.forEach {
            shareButtons.remove(it)
            progressBars.remove(it)
            statusViews.remove(it)
        }
        shareButtons[item.identification] = shareButton
        progressBars[item.identification] =
            holder.getView<ProgressBar>(R.id.share_progressBar)
        statusViews[item.identification] = holder.getView<TextView>(R.id.drafts_status)
        itemPositions[item.identification] = getItemPosition(item)


        // Status 1 only sets the uploading label. Status 2 shows the paused label, a continue
        // button and an empty bar. Status 3 shows success and picks release only when features and
        // introduction each have at least 10 characters, otherwise editor.
        when (item.status) {
            1 -> {
                holder.setText(R.id.drafts_status, R.string.uploading)
            }

            2 -> {
                holder.setText(R.id.drafts_status, R.string.stoping)
                holder.setText(R.id.tv_share_button, R.string.uploadcontinue)
                holder.getView<ProgressBar>(R.id.share_progressBar).setProgress(0)
            }

            3 -> {
                holder.setText(R.id.drafts_status, R.string.upload_success)
                val features: String = item.features
                val introduction: String = item.introduction
                if (!TextUtils.isEmpty(features) && !TextUtils.isEmpty(
                        introduction
                    ) && features.length >= 10 && introduction.length >= 10
                ) {
                    holder.setText(R.id.tv_share_button, R.string.release)
                } else {
                    holder.setText(R.id.tv_share_button, R.string.editor)
                }
                holder.getView<ProgressBar>(R.id.share_progressBar).setProgress(0)
            }
        }

        if (!TextUtils.isEmpty(item.customIcon)) {
            ImageLoader2.loadImageBlurred(
                context, item.customIcon,
                holder.getView<ImageView>(R.id.drafts_game_icon), 10
            )
        } else {
            // With neither customIcon nor icon, the image is cleared.
            if (item.icon != null) {
                // icon holds encoded image bytes, which are decoded into a bitmap on every bind.
                val bitmap =
                    BitmapFactory.decodeByteArray(item.icon, 0, item.icon!!.size)
                holder.getView<ImageView>(R.id.drafts_game_icon).setImageBitmap(bitmap)
            } else {
                holder.getView<ImageView>(R.id.drafts_game_icon).setImageDrawable(null)
            }
        }

        // The previous listener is cleared and the checked state is set before this item's listener
        // is attached, so it cannot fire the previous row's listener.
        holder.getView<CheckBox>(R.id.id_item_check_box).setOnCheckedChangeListener(null)
        holder.getView<CheckBox>(R.id.id_item_check_box).isChecked =
            selectedItems.contains(item)

        // setGone with true hides the view, so edit mode shows the checkbox and hides the progress
        // area, and normal mode does the reverse.
        if (editMode) {
            holder.setGone(R.id.id_item_check_box, false)
            holder.setGone(R.id.fl_progress, true)
        } else {
            holder.setGone(R.id.id_item_check_box, true)
            holder.setGone(R.id.fl_progress, false)
        }


        holder.getView<CheckBox>(R.id.id_item_check_box)
            .setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    // The size guard keeps the selection from outgrowing the list. When the
                    // selection reaches the list size, for example on checking the third of 3
                    // drafts, the host's select-all is turned on.
                    if (selectedItems.size < data.size) {
                        selectedItems.add(item)
                        if (selectedItems.size == data.size) {
                            (context as DraftsActivity).setAllSelected(true)
                        }
                    }
                } else {
                    // The full-selection check runs before removal, so unchecking any item from a
                    // complete selection clears the host's select-all.
                    if (selectedItems.size == data.size) {
                        (context as DraftsActivity).setAllSelected(false)
                    }
                    selectedItems.remove(item)
                }
            }
    }


    //删除列表中项目
    fun deleteSelected() {
        if (selectedItems.size > 0) {
            // Each selected draft is removed from the list and deleted from the database by index;
            // selectedItems itself is not changed inside the loop.
            val iterator: Iterator<Int> = selectedItems.indices.iterator()
            while (iterator.hasNext()) {
                val i = iterator.next()
                data.remove(selectedItems[i])
                appShareInfoDao.delete(selectedItems[i])
            }
            selectedItems.clear()
            notifyDataSetChanged()

            // 通知父Activity重置全选状态
            (context as DraftsActivity).setAllSelected(false)

            // When a deletion leaves no drafts, the host switches to its empty view.
            if (data.size == 0) {
                (context as DraftsActivity).showEmptyState()
            }
        } else {
            // With nothing selected, only a toast is shown and neither the list nor the database
            // changes.
            ToastUtils.showToast(context, R.string.not_selected)
        }
    }


    /**
     * Writes straight into the views tracked for the draft's identification. For example, progress
     * 42 sets the status to uploading, the button to "42%" and the bar to 42. When isOnce is set,
     * the full list is also reloaded from the database and rebound. Drafts without a bound row are
     * ignored.
     */
    @SuppressLint("SetTextI18n")
    fun updateUploadProgress(uploadMessage: UploadMessage) {
        for (key in shareButtons.keys) {
            if (key == uploadMessage.identification) {
                statusViews[key]?.setText(R.string.uploading)
                shareButtons[key]?.setText(uploadMessage.progress.toString() + "%")
                progressBars[key]?.setProgress(
                    uploadMessage.progress
                )
                if (uploadMessage.isOnce) {
                    //全部数据都需要更改
                    data.clear()
                    val list: MutableList<AppShareInfo> = appShareInfoDao.queryBuilder()
                        .where(
                            AppShareInfoDao.Properties.UserId.eq(
                                SystemUserCache.getSystemUserCache()?.userId
                            )
                        )
                        .orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list()
                    data.addAll(list)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Shows the paused label and continue button on the tracked row, then reloads all of the
     * cached user's drafts so that bound rows match their stored status.
     */
    fun onUploadPaused(appShareInfo: AppShareInfo) {
        for (key in shareButtons.keys) {
            if (key == appShareInfo.identification) {
                statusViews[key]?.setText(R.string.stoping)
                shareButtons[key]?.setText(R.string.uploadcontinue)

                //全部数据都需要更改
                data.clear()
                val list: MutableList<AppShareInfo> = appShareInfoDao.queryBuilder()
                    .where(
                        AppShareInfoDao.Properties.UserId.eq(
                            SystemUserCache.getSystemUserCache()?.userId
                        )
                    )
                    .orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list()
                data.addAll(list)
                notifyDataSetChanged()
            }
        }
    }
}
