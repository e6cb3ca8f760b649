/*
 * Gives the UI one LiveData per kind of result about sandboxed apps. Each method starts its
 * repository call through launchOnUI and passes in the LiveData that the result should land in.
 * Observers therefore watch the fields, not return values.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.torvenix.pellanix.basecommons.base.BaseViewModel

import apps.repository.ApkRepository

import app.sandbox.info.InstallBoxResult
import app.sandbox.info.ModAppData

class AppsViewModel : BaseViewModel() {
    val appsLiveData = MutableLiveData<List<ModAppData>>()
    val addAppLiveData = MutableLiveData<ModAppData>()
    val delAppLiveData = MutableLiveData<InstallBoxResult>()
    /**
     * Shared by installGms and uninstallGms, so an observer cannot tell from this field alone
     * which call produced a value.
     */
    val gmsLiveData = MutableLiveData<InstallBoxResult>()
    val delListAppLiveData = MutableLiveData<List<String>>()
    var lifecycleScope: LifecycleOwner? = null
    /**
     *  @param userId 0:主空间,1:副空间
     * */
    fun getInstalledApps(userId: Int = 0) {
        launchOnUI {
            // The result is delivered into appsLiveData by the repository, not returned here.
            ApkRepository.getInstance().queryVirtualApps(appsLiveData, userId)
        }
    }
    /**
     *  @param source  apkPath
     *  @param userID  0:主空间,1:副空间
     * */
    fun install(source: String,packageName:String, notCopyApk: Boolean = true, userID: Int = 0) {
        launchOnUI {
            // notCopyApk defaults to true, and packageName is passed last, after userID.
            ApkRepository.getInstance()
                .addApp(source, notCopyApk, addAppLiveData, userID, packageName)
        }
    }
    /**
     *  @param userID  0:主空间,1:副空间
     *  @param source  包名
     * */
    fun installGms(userID: Int = 0, source: String? = null) {
        launchOnUI {
            // Passes source as given, which may be null by default, together with gmsLiveData.
            ApkRepository.getInstance().launchApp(gmsLiveData, userID, source)
        }

    }
    /**
     *  @param packageName  包名
     *  @param userID  0:主空间,1:副空间
     * */
    fun unInstall(packageName: String, userID: Int = 0) {
        launchOnUI {
            // Whatever the repository produces for this package is delivered into delAppLiveData.
            ApkRepository.getInstance().queryAppInfo(packageName, delAppLiveData, userID)
        }
    }
    /**
     *  @param packageAppDatas  包名列表
     *  @param userID  0:主空间,1:副空间
     * */
    fun unListDataInstall(packageAppDatas: ArrayList<String>, userID: Int = 0) {
        launchOnUI {
            // Results for the whole list arrive as one List of strings in delListAppLiveData.
            ApkRepository.getInstance().loadAppList(packageAppDatas, delListAppLiveData, userID)
        }
    }
    /**
     *  @param userID  0:主空间,1:副空间
     * */
    fun uninstallGms(userID: Int = 0) {
        launchOnUI {
            ApkRepository.getInstance().queryAppData(gmsLiveData, userID)
        }
    }
}
