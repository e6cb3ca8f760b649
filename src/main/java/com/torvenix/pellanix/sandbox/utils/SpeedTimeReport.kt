/*
 * Measures play time. startTime reports a start event and launches a TimeThread. stopTime reports
 * the elapsed seconds, unless the thread has already sent its own report.
 */
package com.torvenix.pellanix.sandbox.utils

import com.torvenix.pellanix.sandbox.vm.SandboxReportVM
import com.fennonor.aidl.IResultListener

/**
 * 记录游戏用时使用
 */
class SpeedTimeReport {
    private var startTime = 0L
    private var thread: TimeThread? = null
    var resultListener: IResultListener?
    constructor(resultListener: IResultListener? = null) {
        this.resultListener = resultListener
    }

    fun startTime(){
        // startTime is never reset, so only the first call on an instance reports and starts a
        // thread.
        if (startTime==0L){
            SandboxReportVM.reportModUse(4,1,0,0,0)
            startTime = System.currentTimeMillis()
            thread = TimeThread(startTime, resultListener)
            thread?.start()
        }
    }


    fun stopTime() {
        // Clears the flag under the thread's lock; if the thread already reported, nothing more is sent.
        thread?.let { t -> synchronized(t) { if (!t.isGoRunning) return; t.isGoRunning = false } }
        // Elapsed whole seconds. For example, 125,400 ms gives 125.
        SandboxReportVM.reportModUse(4,1,0,0, ((System.currentTimeMillis()- (thread?.startTime?:0L))/1000).toInt())
    }


}
