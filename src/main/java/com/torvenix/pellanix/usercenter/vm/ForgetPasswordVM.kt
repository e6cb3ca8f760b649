/*
 * Looks up a user by name or phone number through UserInfoRepo and hands the result back as a
 * LiveData created for each call.
 */
package com.torvenix.pellanix.usercenter.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import usercenter.repo.UserInfoRepo

class ForgetPasswordVM : BaseViewModel(){

    private val repository = UserInfoRepo.getInstance()


    /**
     * 根据用户名或手机号获取用户信息
     *
     * @param map MutableMap<String,Any>
     * @return LiveData<BmNewUserInfo?>
     */
    fun getUserInfoByNameOrTel(map: Map<String, Any>): LiveData<BmNewUserInfo?> {
        val data = MutableLiveData<BmNewUserInfo?>()
        viewModelScope.launch {
            repository.getUserInfoByNameOrTel(map)
                    .catch {
                        // Errors only go to handlerError and nothing is posted, so an observer of
                        // the returned LiveData gets no value at all on failure.
                        handlerError(it)
                    }.collect{
                        data.postValue(it)
                    }
        }
        return data

    }



}
