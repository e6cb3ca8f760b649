/*
 * Base for lazily loaded data-binding fragments that receive download progress, download failure
 * and app removal events from EventBus. Each event is turned into a Handler message numbered 1, 2
 * or 3, and the handler replays it into one of three empty hooks that subclasses override. A hook
 * runs only when the message has a non-null payload. Subscription starts in onViewCreated and ends
 * in onDestroy.
 */
package com.torvenix.downframework.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import app.download2.DownloadMessenger
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.info.ProgressEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *  @desc 懒加载的基类方法
 */
open abstract class BaseObserverLazyFragment<T : ViewDataBinding> : LazyVmFragment<T>() {
    /**
     * Bound to the looper of the thread that constructs the fragment, so the hooks run there
     * whichever thread posted the event.
     */
    private val handler: Handler = Handler(Handler.Callback {
        handleMessage(it)
    })
    private fun handleMessage(msg: Message?): Boolean {
        when (msg?.what) {
            PROGRESS_UPDATE -> {
                if (null != msg.obj) {
                    updateProgress(msg.obj)
                }
            }
            PROGRESS_EXCEPTION -> {
                if (null != msg.obj) {
                    handleExcption(msg.obj)
                }
            }
            APP_DELETE -> {
                if (null != msg.obj) {
                    handleAppDelete(msg.obj)
                }
            }
        }
        // Returning false makes Handler also call its own handleMessage, which does nothing here.
        return false
    }

    /**
     * 更新下载进度
     */
    open fun updateProgress(obj: Any?): Int {
        return 0;
    }

    /**
     *下载异常
     */
    open fun handleExcption(obj: Any?) {

    }

    /**
     *app卸载
     */
    open fun handleAppDelete(obj: Any?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The messenger gets this fragment's activity at creation, and it is cleared again in
        // onDestroy unless another screen has set its own since.
        DownloadMessenger.getInstance().setContext(activity)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching this fragment
        // during teardown.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        if (DownloadMessenger.getInstance().context === activity) {
            DownloadMessenger.getInstance().clearContext()
        }
    }


    @Subscribe
    fun onEvent(event: ProgressEvent) {
        var data = event.data
        var message = Message()
        // The numbers 1, 2 and 3 here match PROGRESS_UPDATE, PROGRESS_EXCEPTION and APP_DELETE,
        // which handleMessage reads.
        message.what = 1
        message.obj = data
        handler?.sendMessage(message)
    }

    @Subscribe
    fun onEvent(event: ExceptionEvent) {
        var message = Message()
        message.what = 2
        message.obj = event.data
        handler?.sendMessage(message)
    }

    @Subscribe
    open fun onEvent(event: AppDeleteEvent) {
        var message = Message()
        message.what = 3
        message.obj = event.data
        handler?.sendMessage(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check avoids the exception EventBus throws on a second register when the view is
        // recreated for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    companion object {
        private const val PROGRESS_UPDATE = 1
        private const val PROGRESS_EXCEPTION = 2
        private const val APP_DELETE = 3
    }
}
