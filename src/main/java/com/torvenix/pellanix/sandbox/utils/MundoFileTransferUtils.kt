/*
 * Moves app data between storage locations: account files under this app's files directory,
 * leftover foza_apks and split directories, and one package's data, Android/data and Android/obb
 * trees from the shahe tree into the locations CacheFiles gives for that package. The object holds
 * no state. Each function builds its paths from a Context or from ProcessEnv.context and acts only
 * on sources that already exist. In transferToMundo, PackageHelper and ModeQuery are consulted
 * first, then the user data is moved, then the external trees are copied, and each source is
 * deleted only after a move or an error-free copy.
 */
package com.torvenix.pellanix.sandbox.utils

import android.content.Context
import android.util.Log
import app.service.bridge.CacheFiles
import app.service.bridge.ModeQuery
import app.service.bridge.PackageHelper
import com.torvenix.pellanix.basecommons.utils.BmLog
import app.hook.ProcessEnv
import java.io.File
import java.io.IOException

object MundoFileTransferUtils {
    /**
     * Copies filesDir/bmsq/accountSave to bmsq/accountSave under the package's external storage
     * dir, but only into a target that did not exist and that mkdirs has just created.
     */
    fun btGameBmsq(context: Context, packageName: String) {
        val accountDir = File("${context.filesDir.absolutePath}${File.separator}bmsq${File.separator}accountSave")
        if (accountDir.exists()) {
            val targetDir = File("${CacheFiles.obtainAppExternalStorageDir(packageName)}/bmsq/accountSave")
            // A target that already exists is left untouched, so a second call copies nothing, and
            // a failed mkdirs also skips the copy.
            if (!targetDir.exists()) {
                if (targetDir.mkdirs()) {
                    // Overwrite is on but the directory is new; SKIP lets one unreadable file pass
                    // without stopping the rest, and nothing reports that it was skipped.
                    accountDir.copyRecursively(targetDir, true, onError = { _, _ ->
                        return@copyRecursively OnErrorAction.SKIP
                    })
                }
            }
        }
    }

    /**
     * Returns the same accountSave path that btGameBmsq copies from, or null when it is absent;
     * existence is the only check, so a plain file at that path is returned too.
     */
    fun getAccount(context: Context): File? {
        val f =
            File("${context.filesDir.absolutePath}${File.separator}bmsq${File.separator}accountSave")
        if (f.exists()) return f
        return null
    }

    /**
     * Same pattern for a single XML file directly in filesDir: the File when it exists, otherwise
     * null.
     */
    fun getAccountXml(context: Context): File? {
        val f =
            File("${context.filesDir.absolutePath}${File.separator}com.torvenix.sdk.bmsdk_users1.xml")
        if (f.exists()) return f
        return null
    }

    fun transferFromFoza(context: Context) {
        try {
            // Context.getDir creates the directory when it is missing, so an empty directory
            // simply yields no entries; each entry's absolute path goes to ModeQuery.readMode4.
            context.getDir("foza_apks", Context.MODE_PRIVATE).apply {
                if (exists()) {
                    listFiles()?.let {
                        for (item in it) {
                            ModeQuery.readMode4(item.absolutePath)
                        }
                    }
                }
            }
            context.getDir("split", Context.MODE_PRIVATE).apply {
                if (exists()) {
                    // Moves the whole split directory to jokebm with one rename instead of copying
                    // its files.
                    renameTo(context.getDir("jokebm", Context.MODE_PRIVATE))
                }
            }
            // Runs only after both directory steps; an exception in either of them skips it and is
            // only logged.
            PackageHelper.clearPackages()
        } catch (e: Exception) {
            BmLog.d("lxy", "transferFromFoza:$e")
        }
    }

    /**
     * Depth-first copy: subdirectories recurse with the matching child of targetDir, and regular
     * files are copied with overwrite. An IOException on one file is logged and the loop goes on.
     * A source that is not a directory is logged and the function returns before creating the
     * target.
     */
    private fun copyDirectory(sourceDir: File, targetDir: File) {
        if (!sourceDir.isDirectory) {
            Log.w("lxy","e-${sourceDir.absoluteFile}")
            return
        }

        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        // listFiles returns null on an I/O error or when access is denied, and then nothing is
        // copied even though the target directory has already been created.
        val files = sourceDir.listFiles()
        Log.w("lxy","e-${files}")
        if (files != null) {
            Log.w("lxy","e-${files.size}")
            files.forEach { file ->
                val targetFile = File(targetDir, file.name)
                Log.w("lxy","e-${file.absoluteFile}")
                if (file.isDirectory) {
                    // 递归复制子目录
                    copyDirectory(file, targetFile)
                } else {
                    try {
                        // 复制文件内容
                        file.copyTo(targetFile, true).also {
                            Log.w("lxy","transferToMundo -android/file = ${it.absoluteFile}")
                        }
                    } catch (e: IOException) {
                        Log.w("lxy","transferToMundo -android/data = $e")
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Three independent stages for one package: internal user data, then Android/data, then
     * Android/obb. Each runs only if its source exists. A single try/catch covers all of them, so
     * an exception in an earlier stage skips the later ones.
     */
    fun transferToMundo(transferPkg: String) {
        try {
            val applicationContext = ProcessEnv.context
            // For example, transferPkg com.example.game gives
            // <dataDir>/shahe/data/user/0/com.example.game.
            val path = applicationContext.applicationInfo.dataDir + "/shahe/data/user/0/" + transferPkg
            val dataSrcDir = File(path)
            Log.w("lxy","transferToMundo1 - ${dataSrcDir.exists()}")
            if (dataSrcDir.exists()) {
                // When PackageHelper does not report the package, the base.apk directory under
                // shahe/data/app goes to ModeQuery.readMode1 if the apk exists; otherwise the
                // package name goes to ModeQuery.readAndReset.
                if (!PackageHelper.isSupported(transferPkg)) {
                    val localPkgPath = applicationContext.applicationInfo.dataDir + "/shahe/data/app/" + transferPkg
                    val localPkgDir = File("$localPkgPath/base.apk")
                    if (localPkgDir.exists()) {
                        // The parent of .../base.apk is the package directory; a null parent
                        // returns from the whole function and skips every later stage.
                        val parent = localPkgDir.parent ?: return
                        Log.w("lxy","transferToMundo2-1 - ${ModeQuery.readMode1(parent)}")
                    } else {
                        Log.w("lxy","transferToMundo2 - 克隆")
                        ModeQuery.readAndReset(transferPkg)
                    }
                }

                val dataDestDir = CacheFiles.getFileForIndex(transferPkg, 0)
                Log.w("lxy","transferToMundo3 - $dataDestDir")
                if (!dataDestDir.exists()) {
                    // 先建出父目录，再删掉目标目录本身，以便 renameTo
                    dataDestDir.mkdirs()
                    dataDestDir.delete()
                } else {
                    // An existing destination is removed with all its contents, so earlier data
                    // for the package is replaced, not merged.
                    dataDestDir.deleteRecursively()
                    Log.w("lxy","transferToMundo4 - $dataDestDir")
                }

                // renameTo runs inside this log call, so removing the log line would also remove
                // the move itself.
                Log.w("lxy","transferToMundo5 - ${dataSrcDir.renameTo(dataDestDir)}")
                // If the rename failed the source still exists; it is copied instead and only
                // deleted once that copy completes.
                if (dataSrcDir.exists() && dataSrcDir.copyRecursively(dataDestDir, true, onError = { _, _ ->
                        return@copyRecursively OnErrorAction.TERMINATE
                    })) {
                    Log.w("lxy","transferToMundo5 - 1 - ${dataSrcDir.deleteRecursively()}")
                }
            }
            // If getExternalFilesDir returns null, the path begins with the text null, so the
            // exists checks below fail and both external stages are skipped.
            val shaheAndroidDataSrcPath =
                applicationContext.getExternalFilesDir("shahe")?.absolutePath + "/storage/emulated/0/Android/data/" + transferPkg
            val shaheAndroidObbSrcPath =
                applicationContext.getExternalFilesDir("shahe")?.absolutePath + "/storage/emulated/0/Android/obb/" + transferPkg

            val dataDir = File(shaheAndroidDataSrcPath)
            Log.w("lxy","transferToMundo6-1 - ${dataDir.exists()}")
            if (dataDir.exists()) {
                val androidDataSrcDir = CacheFiles.obtainAppExternalStorageDir(transferPkg)
                Log.w("lxy","transferToMundo6 - $androidDataSrcDir")
                // The destination is <package external dir>/Android/data/<pkg>, which mirrors the
                // tail of the source path.
                val androidDataDestDir = File(File(File(androidDataSrcDir, "Android"), "data"), transferPkg)
                Log.w("lxy","transferToMundo7 - $androidDataDestDir")
                androidDataDestDir.let {
                    // Creates the parents and leaves the leaf absent; unlike the user-data stage,
                    // an existing destination is kept and the copy is merged into it, overwriting
                    // files with the same names.
                    if (!it.exists()) {
                        it.mkdirs()
                        it.delete()
                    }
                }
                // With overwrite true and SKIP on error, the source is deleted afterwards only if
                // no file failed to copy.
                var dataCopyFailed = false
                dataDir.copyRecursively(androidDataDestDir, true, onError = { _, error ->
                    dataCopyFailed = true
                    return@copyRecursively OnErrorAction.SKIP
                })
                if (dataDir.exists() && !dataCopyFailed) {
                    dataDir.deleteRecursively()
                }
            }
            val obbDir = File(shaheAndroidObbSrcPath)
            Log.w("lxy","transferToMundo9-1 - ${obbDir.exists()}")
            if (obbDir.exists()) {
                val obbDataSrcDir = CacheFiles.obtainAppExternalStorageDir(transferPkg)
                // Follows the data stage exactly, with Android/obb/<pkg> as the destination and
                // its own failure flag.
                val obbDataDestDir = File(File(File(obbDataSrcDir, "Android"), "obb"), transferPkg)
                Log.w("lxy","transferToMundo9 - $obbDataDestDir")
                obbDataDestDir.let {
                    if (!it.exists()) {
                        it.mkdirs()
                        it.delete()
                    }
                }
                var obbCopyFailed = false
                obbDir.copyRecursively(obbDataDestDir, true, onError = { _, error ->
                    obbCopyFailed = true
                    return@copyRecursively OnErrorAction.SKIP
                })
                if (obbDir.exists() && !obbCopyFailed) {
                    obbDir.deleteRecursively()
                }
            }
        } catch (e: Exception) {
            // Every exception ends here, so callers get no sign of failure beyond this log line.
            Log.w("lxy","e-${e}")
        }
    }
}
