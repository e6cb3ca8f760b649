/*
 * Base for paged-list data-binding fragments that turns EventBus download progress, download
 * failure and app removal events into Handler messages. The overridable hooks therefore run on the
 * handler's thread. Registration happens in onViewCreated and ends in onDestroy, and the download
 * messenger holds this fragment's activity from onCreate onward. The handler and the message codes
 * are public, so subclasses can post the same messages themselves.
 */
package com.torvenix.downframework.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import app.download2.DownloadMessenger
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.info.ProgressEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *  @desc 分页加载的基类，接收下载进度、下载异常与应用卸载事件
 */
open abstract class BaseObserverPageLoadFragment<Y, T : ViewDataBinding> : BasePageLoadFragment<Y, T>() {
    /**
     * Created with the looper of the constructing thread. A message is ignored when its what is
     * not one of the three codes or its obj is null.
     */
    val handler: Handler = Handler(object : Handler.Callback {

        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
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
            // False passes the message on to Handler's own handleMessage, which does nothing here.
            return false
        }
    })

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
        // The messenger gets this fragment's activity at creation, and it is cleared again after
        // super.onDestroy unless another screen has set its own since.
        DownloadMessenger.getInstance().setContext(activity)
    }

    override fun onDestroy() {
        // Unregistering first means no event is posted to this fragment once teardown begins.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        if (DownloadMessenger.getInstance().context === activity) {
            DownloadMessenger.getInstance().clearContext()
        }
    }


    @Subscribe
    fun onEvent(event: ProgressEvent) {
        // Only the payload is forwarded; the event object itself is not kept.
        var data = event.data
        var message = Message()
        message.what = PROGRESS_UPDATE
        message.obj = data
        handler?.sendMessage(message)
    }

    @Subscribe
    fun onEvent(event: ExceptionEvent) {
        var message = Message()
        message.what = PROGRESS_EXCEPTION
        message.obj = event.data
        handler?.sendMessage(message)
    }

    @Subscribe
    open fun onEvent(event: AppDeleteEvent) {
        var message = Message()
        message.what = APP_DELETE
        message.obj = event.data
        handler?.sendMessage(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard prevents EventBus from throwing on a duplicate register when the view is
        // recreated but the fragment instance survives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    companion object {
        const  val PROGRESS_UPDATE = 1
        const val PROGRESS_EXCEPTION = 2
        const  val APP_DELETE = 3
    }
}
