/*
 * Listens on the default EventBus for upload events and passes finished uploads to a view model.
 * Call register before events are expected and unregister when done. Completed AppWebDiskInfo
 * events go through dispatchUpdate, while UploadMessage events only copy progress into the stored
 * database row.
 */
package app.upload2

import com.pellanix.greendaolib.bean.AppWebDiskInfo
import com.pellanix.greendaolib.db.AppWebDiskInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.zalroren.viewModel.BackstageUpAppUploadVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UploadStatusListener {
    private var viewModel: BackstageUpAppUploadVM? = null

    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    fun dispatchUpdate(info: AppWebDiskInfo) {
        // The view model is created on the first dispatch and reused afterwards.
        if (viewModel == null) viewModel = BackstageUpAppUploadVM()
        // updateStatus 0 takes the add path; any other value takes the update path.
        if (info.updateStatus == 0) {
            viewModel?.appAddUpload(BaseApplication.appInstance, info)
        } else {
            viewModel?.updateApp(BaseApplication.appInstance, info)
        }
    }

    fun register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(item: AppWebDiskInfo) {
        // Only status 3 is handled: for uploadType 1 once the apk part is over, and for uploadType
        // 2 once both the image and apk parts are over.
        if (item.uploadType != 0 && item.uploadType != 3 && item.status == 3) {
            if (item.uploadType == 1) {
                if (item.apkUploadOver) {
                    dispatchUpdate(item)
                }
            } else if (item.uploadType == 2 && item.imgUploadOver && item.apkUploadOver) {
                dispatchUpdate(item)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(item: UploadMessage) {
        try {
            val composer = SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao
            // unique() gives null when no row matches; any exception, such as several rows
            // matching, is discarded by the catch below.
            val info: AppWebDiskInfo? = composer.queryBuilder()
                .where(AppWebDiskInfoDao.Properties.Identification.eq(item.identification))
                ?.unique()
            if (info != null) {
                info.progress = item.progress
                composer.update(info)
            }
        } catch (ex: Exception) {
            // ignore
        }
    }
}
