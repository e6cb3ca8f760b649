/*
 * Downloads a cloud save archive and restores its contents on the device while a non-cancelable
 * progress dialog is shown. downloadArchive checks its inputs, shows the dialog and starts the
 * download; the completion callback passes the local zip to extractOrCopy, which unzips on an IO
 * thread and reports the result on the main thread. A name containing "&&&&" selects a multi-file
 * restore driven by a readme.txt mapping inside the archive; any other name is unzipped straight
 * into one resolved directory. The single loadingDialog is shared state: showDialog sets it, and
 * the result and error callbacks end in dismissDialog, which clears it.
 */
package app.util3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import app.sandbox.SandboxManager
import com.torvenix.pellanix.basecommons.R
import app.common.ToastUtils
import app.common.ZipFileUtils
import app.common2.BaseSubscriber
import app.common2.ConfigFileReader
import app.dialog2.DialogFactory
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

object PlatformHelper {
    /**
     * Only one dialog exists at a time; showDialog creates it when it is null and dismissDialog
     * sets it back to null, so the next download builds a new one for its own activity.
     */
    private var loadingDialog: Dialog? = null
    private const val encodePrefix = "encode_"

    /**
     * name is the target path spec that picks the restore mode in extractOrCopy, and url is passed
     * on only as the rule read by isEncodedPath; if either is null or empty, a failure toast is
     * shown before any download starts.
     */
    fun downloadArchive(activity: Activity, name: String?, url: String?) {
        if (name.isNullOrEmpty() || url.isNullOrEmpty()) {
            dismissDialog()
            ToastUtils.showToastWithAppContext("云存档文件下载失败")
            return
        }
        showDialog(activity)
        // The archive is requested under the fixed name downloadCloud.zip; progress updates are
        // ignored, so only completion or failure changes the UI.
        OkHttpUtils.getInstance(null)?.downloadApkByName("downloadCloud.zip", name, object : OkHttpUtils.ProgressListener {
            override fun onComplete(file: File?) {
                try {
                    // A null file becomes an empty path. The catch also receives errors that
                    // extractOrCopy throws on this thread, for example a name with neither "&&&&"
                    // nor any "/", where substring(0, -1) throws before any background work
                    // starts.
                    val filePath = file?.absolutePath ?: ""
                    extractOrCopy(activity, filePath, url, name)
                } catch (e: Exception) {
                    dismissDialog()
                    ToastUtils.showToastWithAppContext("云存档文件下载失败")
                }
            }

            override fun onProgress(bytesRead: Long, contentLength: Long, progress: Int) {}
            override fun onFail(message: String?) {
                dismissDialog()
                ToastUtils.showToastWithAppContext("云存档文件下载失败")
            }
        })
    }

    /**
     * Both modes unzip on Schedulers.io and deliver a single Boolean on the main thread, where the
     * dialog is dismissed and a success or failure toast is shown; an exception inside map reaches
     * onError instead. The result of isEncodedPath is passed to every unzip call.
     */
    private fun extractOrCopy(context: Context, zipPath: String, zipPathRule: String?, moreZipFilePath: String) {
        val userEncode = isEncodedPath(zipPathRule)
        if (moreZipFilePath.contains("&&&&")) {
            Flowable.just(zipPath)
                .map { zipPaths ->
                    val externalCacheDir = context.externalCacheDir?.absolutePath
                    var aBoolean = ZipFileUtils.unzip(File(zipPaths), externalCacheDir, userEncode)
                    aBoolean = Log.i("lxy", "moreZipFile_aboolean:$aBoolean").let { aBoolean }
                    if (aBoolean) {
                        val readme_txt = "$externalCacheDir/moreZipFile/readme.txt"
                        val file = File(readme_txt)
                        if (file.exists()) {
                            // readme.txt maps each target path to a file name inside moreZipFile
                            val readme_txt_map = ConfigFileReader.readMap(file.absolutePath)
                            // Returning from forEach skips only the current entry. The result is
                            // true once readme.txt exists, even if every entry was skipped.
                            readme_txt_map.forEach { (key, value) ->
                                val path = File("$externalCacheDir/moreZipFile/$value")
                                Log.i("lxy1", path.absolutePath)
                                // The source must resolve strictly under moreZipFile, so a value
                                // such as ../x cannot read outside the unpacked folder; a missing
                                // source is skipped without notice.
                                if (!isInsideDir(File("$externalCacheDir/moreZipFile"), path)) {
                                    return@forEach
                                }
                                if (path.exists()){
                                    // The target directory is the key up to its last "/". A key
                                    // without "/" makes substring(0, -1) throw, which ends the
                                    // whole stream in onError.
                                    var startPath = key.substring(0, key.lastIndexOf("/"))
                                    // 只还原到沙盒的目录：数据在 app_jokebm 下，存储在该包的沙盒路径下
                                    var saveDir = context.getDir("jokebm", Context.MODE_PRIVATE)
                                    Log.i("lxy", "moreZipFile-->$startPath")
                                    if (startPath.contains("shahe/data") || startPath.contains("app_jokebm/")){
                                        // Example with current package com.new:
                                        // /data/user/0/com.old/shahe/data/user/0/com.game gives
                                        // prefix /data/user/0/com.old, old package com.old and
                                        // last segment com.game, and it becomes
                                        // /data/user/0/com.new/app_jokebm/com.game/0.
                                        if (startPath.contains("/shahe/data")) {
                                            val index = startPath.indexOf("/shahe")
                                            val prefixPath = startPath.substring(0, index)
                                            val oldpackageName = prefixPath.substring(prefixPath.lastIndexOf("/") + 1)
                                            val str1PathData = startPath.substring(startPath.lastIndexOf("/") + 1)
                                            val packName = context.packageName
                                            // replace() swaps every occurrence of the old package
                                            // name in the path, not only the segment just before
                                            // /shahe.
                                            startPath = startPath.replace(oldpackageName, packName).replace("shahe/data/user/0/${str1PathData}", "app_jokebm/${str1PathData}/0")
                                            Log.i("lxy", "index:$index , startPath:$prefixPath ,oldpackageName:$oldpackageName ,strPath$startPath")
                                        }else{
                                            // A path already under app_jokebm only gets the
                                            // package segment before it replaced, for example
                                            // /data/user/0/com.old/app_jokebm/x becomes
                                            // /data/user/0/com.new/app_jokebm/x.
                                            val index = startPath.indexOf("/app_jokebm")
                                            val prefixPath = startPath.substring(0, index)
                                            val oldpackageName = prefixPath.substring(prefixPath.lastIndexOf("/") + 1)
                                            val packName = context.packageName
                                            startPath = startPath.replace(oldpackageName, packName)
                                            Log.i("lxy", "index:$index , startPath:$prefixPath ,oldpackageName:$oldpackageName ,strPath$startPath")
                                        }
                                    }
                                    if (startPath.startsWith("/storage/emulated/0/Android")){
                                        startPath.contains("/scopedStorage/")

                                        // The search starts after the 28-character prefix
                                        // /storage/emulated/0/Android/, so for
                                        // /storage/emulated/0/Android/data/com.game/files it finds
                                        // the slash after data and the next segment, com.game,
                                        // becomes packageName. A path with no further slash is
                                        // skipped.
                                        var index = startPath.indexOf("/", "/storage/emulated/0/Android/".length)
                                        if (index < 0) {
                                            return@forEach
                                        }
                                        var packageName = startPath.substring(index + 1)
                                        Log.w("lxy", "index = $index , $packageName")
                                        if (packageName.contains("/")) {
                                            packageName = packageName.substring(0, packageName.indexOf("/"))
                                        }
                                        Log.w("lxy", "packageName = $packageName")

                                        // Everything from the last /Android onward is re-rooted
                                        // under the user-0 sandbox path of that package, and the
                                        // sandbox root becomes the root that the target must stay
                                        // inside.
                                        index = startPath.lastIndexOf("/Android")
                                        val zipContainsPath = startPath.substring(index)
                                        Log.i("lxy", "index = $index * $zipContainsPath")
                                        startPath = SandboxManager.getSandboxPath(0, packageName) + zipContainsPath
                                        saveDir = File(SandboxManager.getSandboxPath(0, packageName))
                                        Log.w("lxy", "newMod--------$startPath")
                                    }
                                    // The rewritten target must lie strictly under saveDir, which
                                    // is the private jokebm directory or, for external paths, the
                                    // package sandbox. Any other target is skipped.
                                    if (!isInsideDir(saveDir, File(startPath))) {
                                        return@forEach
                                    }
                                    // copyFile receives the source file and the target directory
                                    // derived from the key, not the full key path.
                                    ZipFileUtils.copyFile(path, startPath)
                                }
                            }
                            return@map true
                        }
                    }
                    false
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<Boolean>() {
                    override fun onError(t: Throwable) {
                        dismissDialog()
                        Log.e("lxy", "moreZipFile restore failed", t)
                        ToastUtils.showToastWithAppContext(context.resources.getString(R.string.archive_decompress_fail))
                    }

                    override fun onNext(t: Boolean) {
                        dismissDialog()
                        if (t) {
                            ToastUtils.showToastWithAppContext(context.resources.getString(R.string.archive_sync_success))
                        } else {
                            ToastUtils.showToastWithAppContext(context.resources.getString(R.string.archive_decompress_fail))
                        }
                    }
                })
        }else {
            // In single mode the target is the parent of name and the package is that parent's
            // last segment, for example /a/com.game/saves gives s = /a/com.game and packName =
            // com.game. This runs on the calling thread, not in the stream.
            val s = moreZipFilePath.substring(0, moreZipFilePath.lastIndexOf("/"))
            var packName = s.substring(s.lastIndexOf("/") + 1)

            var relativePath: String = FileUtils.resolveUploadPath(s, context, packName)
            val zipFile = File(zipPath)
            if (zipFile.exists()) {
                Log.i("lxy", zipFile.absolutePath + ":::" + zipFile.length() + ":: 下载")
            }
            Flowable.just(zipPath)
                .map { ZipFileUtils.unzip(File(zipPath), relativePath, userEncode) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<Boolean>() {
                    override fun onNext(t: Boolean) {
                        dismissDialog()
                        if (t) {
                            ToastUtils.showToastWithAppContext(context.resources.getString(R.string.archive_sync_success))
                        } else {
                            ToastUtils.showToast(context, context.getString(R.string.archive_decompress_fail))
                        }
                    }

                    override fun onError(t: Throwable) {
                        dismissDialog()
                        Log.e("lxy", "zip restore failed", t)
                        ToastUtils.showToast(context, context.getString(R.string.archive_decompress_fail))
                    }
                })
        }
    }

    /**
     * When no dialog exists, this only leaves the field null. Clearing it lets showDialog create a
     * new dialog next time.
     */
    private fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. The added separator means the
     * base directory itself does not count as inside, and /a/bc does not count as inside /a/b.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    /**
     * Returns true only when the rule contains "/" and its last segment starts with encode_:
     * saves/encode_slot1 gives true, while encode_slot1 (no slash) and saves/ (empty last segment)
     * give false.
     */
    private fun isEncodedPath(relativePath: String?): Boolean {
        var plain = false
        if (!relativePath.isNullOrEmpty()) {
            val orignalArray = relativePath.split("/")
            // 起码是x子目录，且非根目录（x/y）
            if (relativePath.contains("/") && orignalArray.size > 1) {
                val targetDirectory = orignalArray[orignalArray.size - 1]
                plain = targetDirectory.startsWith(encodePrefix)
            }
        }
        return plain
    }

    /**
     * 进度框  正在下载
     */
    private fun showDialog(activity: Activity) {
        // An existing dialog is reused even when it was built for an earlier activity. It is
        // always made non-cancelable but is shown only while the activity is not finishing.
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createProgressDialog(activity, "正在下载文件中").create()
        }
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        if (!activity.isFinishing) {
            loadingDialog?.show()
        }
    }
}
