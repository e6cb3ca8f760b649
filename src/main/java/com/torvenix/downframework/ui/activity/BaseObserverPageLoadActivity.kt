/*
 * Base page-load activity that stays registered on the default EventBus from onCreate to onDestroy
 * and keeps the DownloadMessenger singleton's context pointing at whichever screen was created or
 * resumed last. Progress, exception and app-delete events are unwrapped to their data and handed
 * to open hooks that do nothing by default, so subclasses override only the hooks they need.
 */
package com.torvenix.downframework.ui.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.download2.DownloadMessenger
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.info.ProgressEvent
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseObserverPageLoadActivity<Y : Any, T : ViewDataBinding> : BasePageLoadActivity<Y, T>() {

    open fun updateProgress(any: Any?): Int {
        return 0
    }

    open fun handleExcption(any: Any?) {

    }

    open fun handleAppDelete(any: Any?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        DownloadMessenger.getInstance().setContext(this)
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume so that, after returning from another screen that took over
        // the messenger, it points back at this one.
        DownloadMessenger.getInstance().setContext(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Cleared after super so the messenger keeps no reference to this activity once it is
        // gone; a context that another screen has set since is left in place.
        if (DownloadMessenger.getInstance().context === this) {
            DownloadMessenger.getInstance().clearContext()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgressEvent) {
        updateProgress(event.data)
    }

    /**
     * Without a thread mode, this handler and the app-delete one below run on whatever thread
     * posted the event, so overrides that touch views cannot assume the main thread.
     */
    @Subscribe
    fun onEvent(event: ExceptionEvent) {
        handleExcption(event.data)
    }

    @Subscribe
    fun onEvent(event: AppDeleteEvent) {
        handleAppDelete(event.data)
    }

}
