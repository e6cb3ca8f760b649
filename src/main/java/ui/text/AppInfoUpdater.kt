package ui.text

import app.info.ExceptionEvent
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus

/**
 * Tells every view that shows an app that its download record changed (for example reset to
 * "not installed" after the app was removed), by posting an [ExceptionEvent] on the bus; the
 * views then redraw their download buttons from it.
 */
object AppInfoUpdater {
    @JvmStatic
    fun update(appInfo: AppInfo?, bus: EventBus) {
        bus.post(ExceptionEvent(appInfo ?: return))
    }

    @JvmStatic
    fun post(appInfo: AppInfo?, bus: EventBus) = update(appInfo, bus)

    @JvmStatic
    fun notifyChanged(appInfo: AppInfo?, bus: EventBus) = update(appInfo, bus)

    @JvmStatic
    fun updateAppInfo(appInfo: AppInfo?, bus: EventBus) = update(appInfo, bus)

    @JvmStatic
    fun notifyAppStatus(appInfo: AppInfo?, bus: EventBus) = update(appInfo, bus)

    @JvmStatic
    fun updateDownloadInfo(appInfo: AppInfo?, bus: EventBus) = update(appInfo, bus)

    @JvmStatic
    fun notifyStatusChanged(appInfo: AppInfo?, bus: EventBus) = update(appInfo, bus)
}
