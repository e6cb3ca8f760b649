/*
 * Manages one marker file, .bm_system.ini, in the app's external files directory: it can create
 * it, test for it and delete it. All three methods build the path from the shared mutable
 * cacheDir, so changing cacheDir redirects every later call.
 */
package app.login

import com.torvenix.pellanix.basecommons.base.BaseApplication
import java.io.File
import java.io.IOException

class SystemIniStore {
    companion object {
        const val INI_FILE_NAME = ".bm_system.ini"

        //文件所在目录，默认为外部files目录的路径，获取不到时为空字符串
        var cacheDir: String = BaseApplication.getAppInstance().getExternalFilesDir("")?.path ?: ""

        //删除目录下的.bm_system.ini文件
        fun deleteIniFile() {
            val iniFile = File(cacheDir, INI_FILE_NAME)
            // The file is deleted only when present; the result of delete is ignored, so the
            // caller gets no success flag.
            if (iniFile.exists()) {
                iniFile.delete()
            }
        }

        //创建新的.bm_system.ini文件
        fun createIniFile(): Boolean {
            //目录不存在时先创建目录
            val files = File(cacheDir)
            // mkdirs also creates any missing parent directories before the file is made.
            if (!files.exists()) {
                files.mkdirs()
            }
            val iniFile = File(files, INI_FILE_NAME)
            return try {
                // createNewFile returns false when the file already exists, so false alone does
                // not mean an error occurred.
                iniFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }

        //判断目录下的.bm_system.ini文件是否存在，true存在
        fun hasIniFile(): Boolean {
            val iniFile = File(cacheDir, INI_FILE_NAME)
            return iniFile.exists()
        }
    }
}
