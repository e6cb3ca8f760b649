/*
 * Sends map to modifyContact and emits the String that data() returns on the response.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.sandbox.network.SandboxApiService
import kotlinx.coroutines.flow.FlowCollector

//修改联系方式
suspend fun FlowCollector<String>.modifyContact(map: Map<String, Any>){
    // The service comes from BmUserDomanRetrofit.getInstance1(), not from SandboxRepo.
    emit(
        BmUserDomanRetrofit.getInstance1().getApiService(SandboxApiService::class.java).modifyContact(map).data()
    )
}
