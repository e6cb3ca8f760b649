/*
 * Sends a word command, together with the common request parameters, to WordCommandApi and acts on
 * the reply on the main thread. When the reply names an app, it shows UpPasswordDialog. It then
 * replaces the clipboard with an empty clip. When the reply's authStatus is 1, it reports a use of
 * that app through shareOrUseReport. shareOrUseReport builds its own parameters from the
 * application context and blocks its calling thread until the report request finishes.
 */
package app.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import api.WordCommandApi
import app.dialog2.UpPasswordDialog
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object WordCommandUtils {

    /**
     * Created once, when the object is first accessed, and shared by both requests.
     */
    private val apiService: WordCommandApi =
        ApiDomainRetrofit.getInstance().getApiService(WordCommandApi::class.java)

    fun getByWordCommand(context: Context, wordCommand: String?) {
        // Only an empty string returns early; a null command is still sent, as "".
        if (wordCommand?.isEmpty() == true) {
            return
        }
        val map = PublicParamsUtils.getRequestParams(context)
        map["wordCommand"] = wordCommand ?: ""
        // Runs the request off the main thread and handles the result on the main thread. On failure
        // the error is only printed and nothing is collected, so no dialog, clipboard change or
        // report follows.
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                emit(apiService.getWordCommandInfo(map).data())
            }.flowOn(Dispatchers.IO).catch {
                it.printStackTrace()
            }.collect {
                if (it?.app != null) {
                    UpPasswordDialog(context, it).show()
                }
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Set on every collected reply, whether or not a dialog was shown, so whatever was
                // copied before is replaced by a clip with null label and URI.
                val clipData = ClipData.newRawUri(null, null)
                clipboardManager.setPrimaryClip(clipData)
                if (it?.upApp?.authStatus == 1) {
                    // Run on IO because shareOrUseReport blocks with runBlocking. Action 2 is
                    // sent, and a missing app id is sent as 0.
                    withContext(Dispatchers.IO) { shareOrUseReport(it.app?.id ?: 0, 2) }
                }
            }
        }
    }

    fun shareOrUseReport(appId: Int, action: Int) {
        val appContext = BaseApplication.getAppInstance()
        val map = PublicParamsUtils.getRequestParamsAny(appContext)
        map["appId"] = appId
        map["action"] = action
        // Blocks the caller until the request completes. A failure is printed and skips the
        // success log.
        runBlocking {
            flow {
                emit(apiService.reportShareOrUse(map).data())
            }.catch {
                it.printStackTrace()
            }.collect {
                Log.i("Demo.Dev", "上报成功~")
            }
        }
    }
}
