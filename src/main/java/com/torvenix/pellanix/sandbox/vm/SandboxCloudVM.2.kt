package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.sandbox.bean.StateBean
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SandboxCloudVM : BaseViewModel() {


    //上报・游戏修改
    private val mGameOptionEditData = MutableLiveData<String>()
    /**
     * Read-only view of the edit result; only this ViewModel can post values.
     */
    val gameOptionEditData: LiveData<String>
        get() = mGameOptionEditData


    val mSaveCloudInfo = MutableLiveData<String>()
    val saveCloudInfo: LiveData<String>
        get() = mSaveCloudInfo

    //上报
    fun reaSonList(
        params: Map<String, String>,
        datas: MutableLiveData<List<ReportReasonEntity>>
    ) {
        // The request runs in viewModelScope, so it is cancelled once the ViewModel is cleared and
        // nothing more is posted.
        viewModelScope.launch {
            // When the request fails, the list is set to null rather than left unchanged, so
            // observers have to handle a null list.
            SandboxRepo.reaSonList(params).catch {
                datas.postValue(null)
            }.collect {
                datas.postValue(it)
            }
        }
    }


    //重定向
    val mRedirectSwitch = MutableLiveData<StateBean?>()
    val redirectSwitch: LiveData<StateBean?>
        get() = mRedirectSwitch

    fun sandboxCompatibleRedirectConfig(map: Map<String, String?>) {
        viewModelScope.launch {
            SandboxRepo.sandboxCompatibleConfig(map).catch {
                it.printStackTrace()
                mRedirectSwitch.postValue(null)
            }.collect {
                mRedirectSwitch.postValue(it)
            }
        }
    }

    //TapTap
    val mTapTapSwitch = MutableLiveData<StateBean?>()
    val tapTapSwitch: LiveData<StateBean?>
        get() = mTapTapSwitch

    fun sandboxCompatibleTapTapConfig(map: Map<String, String?>) {
        viewModelScope.launch {
            // The TapTap switch and the redirect switch share the same repository call, and only
            // the params map picks which config comes back; a failure clears the switch to null.
            SandboxRepo.sandboxCompatibleConfig(map).catch {
                it.printStackTrace()
                mTapTapSwitch.postValue(null)
            }.collect {
                mTapTapSwitch.postValue(it)
            }
        }
    }

    //存档・DevicesinfoBean
    val shareCloudFileData = MutableLiveData<DevicesinfoBean?>()

    //存档・添加
    fun saveCloudInfo(params: Map<String, String?>) {
        viewModelScope.launch {
            SandboxRepo.updateCloudInfo(params).catch {
                handlerError(it)
                mSaveCloudInfo.postValue("")
            }.collect {
                BmLog.verboseWithTag("dev", "saveCloudInfo-->$it")
                // Any emitted value is reported as "success" here, while a failed call posts an
                // empty string, so observers can tell the two cases apart only by the text.
                mSaveCloudInfo.postValue("success")
            }
        }
    }
}
