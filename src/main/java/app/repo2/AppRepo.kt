package app.repo2

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.flow

class AppRepo {

    /**
     * Looked up on every call rather than stored, so each request goes through whatever
     * ApiDomainRetrofit.getInstance() returns at that moment.
     */
    private fun apiService() = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)

    fun getAppInfo(appParams:Map<String, String>, peripheralParams:Map<String, String>) = flow{
        // Both requests run in sequence inside the flow, so the peripheral call starts only after
        // getAppById returns; an exception from either ends the flow without emitting.
        apiService().getAppById(appParams).let { appEntity ->
            val peripheralInformationEntity =
                apiService().getPeripheralAppInfo(peripheralParams).data() as PeripheralInformationEntity
            // status 22401010: emit only the status, without app info
            if (!TextUtils.isEmpty(appEntity.status.toString()) &&
                TextUtils.equals("22401010", appEntity.status.toString())) {
                // The status check compares its string form, so a numeric status of 22401010
                // matches too; in that case app info is left null and the status string is carried
                // instead.
                emit(
                    GameInfoEntity(
                        null,
                        peripheralInformationEntity,
                        appEntity.status.toString()
                    )
                )
            } else {
                // Any other status takes data() as AppInfoEntity; the cast throws if data() is
                // null or another type.
                emit(
                    GameInfoEntity(
                        appEntity.data() as AppInfoEntity,
                        peripheralInformationEntity,
                        null
                    )
                )
            }
        }
    }

    /**
     * Each flow is cold: the request runs once per collection, not when this method is called.
     */
    fun getRewardInfo(p: Map<String, Any>) = flow{
        emit(apiService().getRewardInfo(p).data())
    }

    fun vipGiftList(p: Map<String, Any>) = flow{
        emit(apiService().getVipGiftList(p).data())
    }

    fun rechargeBagList(p: Map<String, Any>) = flow{
        emit(apiService().getRechargeGiftList(p).data())
    }

    fun vipGiftDetail(p: Map<String, Any>) = flow{
        emit(apiService().getVipGiftBagDetail(p).data())
    }

    fun getRewardComment(p: Map<String, Any>) = flow{
        emit(apiService().getRewardComment(p).data())
    }

    fun addSpecialComment(p: Map<String, Any>) = flow{
        emit(apiService().addSpecialTopicComment(p).data())
    }

    fun addAppReply(params: Map<String, Any?>) = flow{
        emit(apiService().addAppReply(params).data())
    }

}
