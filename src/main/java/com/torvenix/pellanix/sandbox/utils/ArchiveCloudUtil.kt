/*
 * Builds and checks archive file names for cloud save storage. A name is the last segment of a
 * given path, or a random zip name built from the package name, and it gets the encode prefix only
 * while SdkConfig reports it is initialized. isEncodeArchive looks for that prefix in a URL's last
 * segment, and isOldDown picks one of two URL markers by the first page index. writeConf saves a
 * path and encode flag as JSON.
 */
package com.torvenix.pellanix.sandbox.utils

import app.util3.FileUtils
import syvimex.sdk.SdkConfig
import com.torvenix.pellanix.basecommons.base.BaseApplication
import java.util.Random
import org.json.JSONException
import org.json.JSONObject

object ArchiveCloudUtil {
    val ENCODE_ARCHIVE_FLAG = "encode_" //加密压缩包标识

    /**
     * 获取归档名称
     * @param coverName String? 存档名称或路径
     * @param packageName String? 包名
     * @return String 归档名称
     */
    fun getCoverArchiveName(coverName: String?, packageName: String?): String {
        var coverArchiveName: String
        if (coverName != null && coverName.isNotEmpty()) {
            // With "saves/slot1.zip" the last segment is "slot1.zip", which becomes
            // "encode_slot1.zip" while the SDK is initialized.
            val coverPathSub = coverName.split("/".toRegex(), 0).toTypedArray()
            // A name with no slash counts as no usable path, so it gets a random name just like a
            // null or empty name.
            if (coverName.contains("/") && coverPathSub.size > 1) {
                val archiveName = coverPathSub[coverPathSub.size - 1]
                coverArchiveName = if (SdkConfig.isInitialized()) {
                    // A name that already has the prefix keeps it, so the prefix is never doubled.
                    if (archiveName.startsWith(ENCODE_ARCHIVE_FLAG)) {
                        coverPathSub[coverPathSub.size - 1]
                    } else {
                        ENCODE_ARCHIVE_FLAG + coverPathSub[coverPathSub.size - 1]
                    }
                } else {
                    coverPathSub[coverPathSub.size - 1]
                }
            } else {
                coverArchiveName = getRandomName(packageName)
            }
        } else {
            coverArchiveName = getRandomName(packageName)
        }
        return coverArchiveName
    }


    fun getRandomName(packagename: String?): String {
        val max = 99999999
        val min = 10000000
        // nextInt(89999999) + 10000000 lies in 10000000..99999998, so the suffix always has eight
        // digits.
        val random = Random().nextInt(max - min) + min
        // For "com.a.b" this gives "encode_com-a-b-12345678.zip". A null package name shows up as
        // "null" in the template.
        return if (SdkConfig.isInitialized()) {
            "$ENCODE_ARCHIVE_FLAG${packagename?.replace(".", "-")}-$random.zip"
        } else {
            "${packagename?.replace(".", "-")}-$random.zip"
        }
    }

    fun isEncodeArchive(strCloudArchiveUrl: String?): Boolean {
        if (strCloudArchiveUrl != null) {
            val coverPathSub = strCloudArchiveUrl.split("/".toRegex(), 0).toTypedArray()
            if (strCloudArchiveUrl.contains("/") && coverPathSub.size > 1) {
                // Only the last segment is tested. Null and slash-free URLs return false.
                return coverPathSub[coverPathSub.size - 1].startsWith(ENCODE_ARCHIVE_FLAG)
            }
        }
        return false
    }

    fun isOldDown(downUrl: String?): Boolean {
        // Index 1 selects the first marker and every other index selects the second. A null URL
        // never matches.
        if (BaseApplication.getFirstPageIndex() == 1) {
            if (downUrl?.contains("dl.gamestore.example") == true) return true
        } else {
            if (downUrl?.contains("store-public-test") == true) return true
        }
        return false
    }


    @Throws(JSONException::class)
    fun writeConf(configPath: String, path: String, isEncode: String) {
        val json = JSONObject()
        json.put("path", path)
        // isEncode is stored as the given string, not as a boolean.
        json.put("isEncode", isEncode)
        FileUtils.writeStringToFile(configPath, json.toString())
    }

}
