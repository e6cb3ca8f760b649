/*
 * Exposes one LiveData of sandbox app info that the repository fills with either installed apps
 * for a user or local apps.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData

import com.torvenix.pellanix.basecommons.base.BaseViewModel

import app.sandbox.info.SandboxAppInfo

import apps.repository.ApkRepository

class ListViewModel : BaseViewModel() {
     val appsLiveData = MutableLiveData<List<SandboxAppInfo>>()

    /**
     * userID defaults to 0 and is passed unchanged to the repository along with appsLiveData.
     */
    fun getInstallAppList(userID: Int = 0) {
        launchOnUI {
            ApkRepository.getInstance().loadInstalledApps(appsLiveData,userID);
        }
    }

    fun getLocalAppList() {
        launchOnUI {
            ApkRepository.getInstance().loadLocalApps(appsLiveData);
        }
    }
}
