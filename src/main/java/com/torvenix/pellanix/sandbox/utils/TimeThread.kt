/*
 * A thread that calls the listener's netDataCallBack every 30 seconds. When a call fails, it
 * reports the seconds since startTime once and then stops.
 */
package com.torvenix.pellanix.sandbox.utils

import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.vm.SandboxReportVM
import com.fennonor.aidl.IResultListener

class TimeThread(val startTime:Long, var resultListener: IResultListener?) :Thread() {

  val SLEEP_TIME = 30000L // 30秒
  @Volatile
  var isGoRunning = true
  override fun run() {
    super.run()
    while (isGoRunning) {
      var isSucess = false
      try {
        // A null listener gives false, so the thread reports on its first pass.
        isSucess = resultListener?.run {
          netDataCallBack("test","")
          true
        } ?: false
        BmLog.d("Sam_Test","TimeThread resultListener?.netDataCallBack  $isSucess")
      }catch (e:Exception){
        e.printStackTrace()
        BmLog.d("Sam_Test","TimeThread resultListener?.netDataCallBack  Exception")
        isSucess = false
      }

      // For example, a failure 95,800 ms after startTime reports 95.
      val reportTime = ((System.currentTimeMillis() - startTime)/1000).toInt()
      var shouldReport = false
      // This lock is shared with SpeedTimeReport.stopTime, so only one of the two sends the final
      // report. If stopTime clears the flag during the sleep, the loop ends after waking without
      // reporting.
      synchronized(this) {
        if (!isSucess && isGoRunning) {
          isGoRunning = false
          shouldReport = true
        }
      }
      if (shouldReport){
        SandboxReportVM.reportModUse(4,1,0,0,reportTime)
        BmLog.d("Sam_Test","TimeThread end")
        return
      }

      sleep(SLEEP_TIME)
      BmLog.d("Sam_Test","TimeThread running")
    }
  }

}
