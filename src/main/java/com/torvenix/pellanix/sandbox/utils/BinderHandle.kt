/*
 * Keeps one remote IBinder per name in a concurrent map and sends fixed-code transactions to it.
 * linkBinder must run first for a name. The other calls look the binder up by that name and, when
 * none is stored, throw, return early or return a fallback value. Each call obtains a request and
 * a reply Parcel, writes its arguments, calls transact and reads an int status from the reply,
 * recycling both parcels in finally. BinderData receives the map itself, and getInstance hands out
 * one shared instance.
 */
package com.torvenix.pellanix.sandbox.utils

import android.os.Environment
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import syvimex.sdk.SdkConfig
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.utils.BmLog
import org.json.JSONObject
import java.io.File

/**
 *     desc: 这里做Binder操作
 */
class BinderHandle {

    /**
     * Keyed by the name given to linkBinder; ConcurrentHashMap lets several threads read and
     * replace entries.
     */
    private val map: MutableMap<String,BinderData> = java.util.concurrent.ConcurrentHashMap()

    /**
     * Replacing a name first unlinks the old binder's death recipient so it no longer reports to a
     * replaced record. The new entry is stored before linkToDeath runs, so it remains in the map
     * even if linking throws.
     */
    fun linkBinder(name:String,binder:IBinder){
        if (map.containsKey(name)) {
            map[name]?.let { it.binder.unlinkToDeath(it.deathrecipient, 0) }
            map.remove(name)
        }
        val binderData =BinderData(name,map,binder)
        map[name]=binderData
        binderData.binder.linkToDeath(binderData.deathrecipient, 0)
    }

    @Throws(Exception::class)
    fun test1(name: String){
        if (!map.containsKey(name)) {
            throw Exception("IBinder not exit")
        }
        map[name]?.binder?.apply {
            var data= Parcel.obtain()
            var backData=Parcel.obtain()
            val thread=Thread {
                try {
                    // Deleting any existing file first means the exists check logged after the
                    // transaction shows whether the file was created during the call.
                    val file=File("${Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).absolutePath}/456.zip")
                    if(file.exists()){
                        file.delete()
                    }
                    BmLog.logger.logWarn("file exit?:${file.exists()}" )
                    data.writeString(file.absolutePath)
                    val list=arrayListOf<String>(
                        "/data/data/com.haowan.contentprovider/files/log1.txt",
                        "/data/data/com.haowan.contentprovider/files/log2.txt",
                        "/data/data/com.haowan.contentprovider/files/log3.txt",
                    )
                    data.writeStringArray(list.toTypedArray())
                    this.transact(2,data,backData,0)
                    val code=backData.readInt()
                    val str=backData.readString()
                    backData.readException()
                    BmLog.logger.logWarn("code:$code,str:$str,file exit?:${file.exists()}" )
                }finally {
                    data.recycle()
                    backData.recycle()
                }
            }
            thread.start()

        }?:run {
            // Reached when the entry is gone, or holds no binder, by the time of the lookup after
            // containsKey.
            throw Exception("IBinder not exit")
        }
    }

    /**
     * Sends code 3 with an empty request and only logs the returned status. An empty or
     * unregistered packageName returns silently, unlike isGameCloudFileExit, which throws.
     */
    @Throws(RemoteException::class)
    fun exitGame(packageName: String?){
        if (TextUtils.isEmpty(packageName)) return
        if (!map.containsKey(packageName)) return
        map[packageName]?.binder?.apply {
            var data= Parcel.obtain()
            var backData=Parcel.obtain()
            try {
            this.transact(3,data,backData,0)
            val code=backData.readInt()
            BmLog.logger?.logWarn("exitGame  code:$code")
            } finally {
                data.recycle()
                backData.recycle()
            }
        }
    }

    /**
     * Sends code 1 with the path and yields true only when the status equals FILE_EXIT (10000).
     * The return inside apply leaves this function because apply is inline; the final false is
     * reached only if the entry vanished after the containsKey check.
     */
    fun isGameCloudFileExit(path:String,packageName: String):Boolean{
        if (TextUtils.isEmpty(path)) return false
        if (TextUtils.isEmpty(packageName)) return false
        if (!map.containsKey(packageName)) throw Exception("IBinder not exit")
        map[packageName]?.binder?.apply {
            var data= Parcel.obtain()
            var backData=Parcel.obtain()
            try {
            data.writeString(path)
            this.transact(1,data,backData,0)
            val code=backData.readInt()
            BmLog.logger.logWarn("isGameCloudFileExit  code:$code" )

            if(code== FILE_EXIT){
                return true
            }else{
                return false
            }
            } finally {
                data.recycle()
                backData.recycle()
            }
        }
        return false
    }
    /**
     * Sends code 2 with a JSON string and returns the remote status unchanged. An empty argument
     * or an unregistered package gives -1, and an entry that vanished after the check gives
     * UPDATA_ERROR.
     */
    fun updataArchives(path:String,packageName: String):Int{
        if (TextUtils.isEmpty(path)) return -1
        if (TextUtils.isEmpty(packageName)) return -1
        if (!map.containsKey(packageName)) return -1
        map[packageName]?.binder?.apply {
            var data= Parcel.obtain()
            var backData=Parcel.obtain()
            try {
            val info=JSONObject()
            info.put("localPath",path)
            info.put("isEncode",if(SdkConfig.isInitialized()) "1" else "0")
            // Both paths come from the parent of the cache dir; for example, a parent of
            // /data/user/0/pkg gives shahePath /data/user/0/pkg/shahe.
            info.put("shahePath",BaseApplication.baseApplication.cacheDir.parent + "/shahe")
            info.put("androidPath",BaseApplication.baseApplication.cacheDir.parent)

            data.writeString(info.toString())
            this.transact(2,data,backData,0)
            val code=backData.readInt()
            BmLog.logger.logWarn("updataArchives  code:$code" )
            return code
            } finally {
                data.recycle()
                backData.recycle()
            }
        }
        return UPDATA_ERROR
    }
    /**
     * Status values matched against the reply int. Only FILE_EXIT is compared here; updataArchives
     * passes the raw code on to its callers.
     */
    companion object{
        val FILE_EXIT = 10000
        val UPDATA_SUCCESS = 20000
        val UPDATA_ERROR = 20001
        private var instance:BinderHandle? = null

        @Synchronized
        fun getInstance():BinderHandle{
            if(instance==null){
                instance= BinderHandle()
            }
            return instance as BinderHandle
        }

        val UPDATA_NOT_EXIT = 20002
        val UPDATA_NOT_PERMISSION = 20003
        val UPDATA_ARCHIVE_ERROR = 20004
        val UPDATA_ZIP_ERROR = 20005
    }

}
