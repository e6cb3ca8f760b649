/*
 * Repository singleton that turns user-center requests into cold flows: each method builds or
 * receives a parameter map, calls a Retrofit service inside flow, emits the result, and runs that
 * work on Dispatchers.IO through flowOn. Most methods emit the unwrapped data() payload, while
 * modifyNickname and modifyAvatar emit the whole StrResultEntity. Nothing is sent until a flow is
 * collected, and each collection sends the request again. Some methods add the cached user's token
 * themselves; the rest pass the caller's map through unchanged.
 */
package usercenter.repo

import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.SyvimexPeasBean
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.StrResultEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.MyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.UpdateVersionBean
import com.torvenix.pellanix.usercenter.bean.useinfo.SyvimexBeanRecordInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.UserInfoModifyLimitEntity
import app.common.PublicParamsUtils
import app.api2.UserApi
import app.api2.UserCenterApi
import app.rebate.WelfareTaskApi
import app.util3.SystemUserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserInfoRepo {
    /**
     * Built once per repository from the API-domain holder; used by the bean-record, achievement
     * and version methods.
     */
    private val apiDomainService: UserCenterApi =
        ApiDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)

    /**
     * User-domain service behind every profile, password, contact, avatar and modify-limit call.
     */
    private val bmUserService: UserApi =
        BmUserDomanRetrofit.getInstance1().getApiService(UserApi::class.java)

    /**
     * Type codes passed to updateUserInfo; only typeBirthday and typeSex trigger a request.
     */
    companion object {
        // 1.未设  2.生日 3.性别 4.其他
        val typeUnset = 1
        val typeBirthday =2
        val typeSex =3
        val typeOther=4

        // SYNCHRONIZED lazy creates the shared instance once, on the first getInstance call, even
        // when several threads call it together.
        private val sharedInstance: UserInfoRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserInfoRepo()
        }

        @JvmStatic
        fun getInstance(): UserInfoRepo = sharedInstance
    }

    /**
     * 修改用户信息
     */
    suspend fun updateUserInfo(type: Int, info: String?): Flow<Any?> = flow {
        // Built inside the flow, so each collection gets a fresh map and reads the token cached at
        // that moment.
        val parmars = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance())
        val userInfo =  SystemUserCache.getCurrentInstance()
        // With no cached user the token is sent as an empty string rather than left out.
        parmars.put("token", userInfo?.token?:"")
        // For example, type 2 puts info under "birthday" and calls modifyBirthday, while type 1 or
        // 4 sends no request.
        val res = if(type==typeBirthday){//生日
            parmars.put("birthday", info?:"")
            bmUserService.modifyBirthday(parmars)
        }else if(type==typeSex){//性别
            parmars.put("sex", info?:"")
            bmUserService.modifySex(parmars)
        }else null
        // The safe call lets the unset/other cases emit null.
        emit(res?.data())
    }.flowOn(Dispatchers.IO)


    /**
     * 修改用户昵称信息
     */
    suspend fun modifyNickname(info: String?): Flow<StrResultEntity?> {
        // Unlike updateUserInfo, the map and token are taken when this method is called, not when
        // the flow is collected, so a flow collected after the cached user changes still sends the
        // earlier token.
        val parmars = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance())
        val userInfo =  SystemUserCache.getCurrentInstance()
        parmars.put("token", userInfo?.token?:"")
        parmars.put("nickname", info?:"")
        return flow {
            // The full result entity is emitted, leaving status handling to the collector.
            val res: StrResultEntity? = bmUserService.modifyNickname(parmars)
            emit(res)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * 修改用户头像
     */
    suspend fun modifyAvatar(info: String?): Flow<StrResultEntity?> {
        // The token is captured at call time, as in modifyNickname.
        val parmars = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance())
        val userInfo =  SystemUserCache.getCurrentInstance()
        parmars.put("token", userInfo?.token?:"")
        parmars.put("avatar", info?:"")
        return flow {
            val res: StrResultEntity? = bmUserService.modifyAvatar(parmars)
            emit(res)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 完善个人资料，确认用户名
     */
    suspend fun updateUserName(parmars: Map<String, String>): Flow<Any?> = flow {
        // Read at collection time to choose between the set and modify endpoints.
        val userInfo =  SystemUserCache.getCurrentInstance()
        //用户名设置过了 走修改用户名code
        val res = if(userInfo==null|| userInfo.updUsername!=0){
            bmUserService.modifyUsername(parmars)
        }else{
            bmUserService.setUsername(parmars)
        }
        emit(res?.data())
    }.flowOn(Dispatchers.IO)

    /**
     * From here on, the caller's map is sent as given, with no public params or token added.
     */
    suspend fun getUserInfoByNameOrTel(parmars: Map<String, @JvmSuppressWildcards Any>): Flow<BmNewUserInfo?> = flow {
        val baseRespose = bmUserService.getUserInfoByPhoneOrUsername(parmars)
        emit(baseRespose?.data())
    }.flowOn(Dispatchers.IO)


    /**
     * 用户修改密码
     */
    suspend fun modifyPasswordByOldPassword(params: Map<String, @JvmSuppressWildcards Any>): Flow<Any?> = flow {
        val baseRespose = bmUserService.modifyPasswordByOldPassword(params)
        emit(baseRespose?.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 修改联系方式
     */
    suspend fun modifyContact(params: Map<String, Any>): Flow<String?> = flow {
        val baseRespose = bmUserService.modifyContact(params)
        // data() is called directly here, without the safe call that most sibling methods use.
        emit(baseRespose.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 获取头像数据
     */
    suspend fun getDefaultAvatars(params: Map<String, Any>): Flow<List<DefaultHeadInfo>?> = flow {
        val baseRespose = bmUserService.getDefaultAvatars(params)
        emit(baseRespose?.data())
    }.flowOn(Dispatchers.IO)


    /**
     * 获取是否修改用户信息
     */
    suspend fun checkModifyUserInfo(params: Map<String, Any>): Flow<UserInfoModifyLimitEntity?> = flow {
        val baseRespose = bmUserService.checkModifyLimit(params)
        emit(baseRespose?.data())
    }.flowOn(Dispatchers.IO)


    /**
     * 获取八门豆信息
     */
    suspend fun earnBeansInfo(params: Map<String, Any>): Flow<SyvimexPeasBean?> = flow {
        // The welfare service is fetched from the API-domain holder on each collection instead of
        // being kept in a field.
        val baseRespose = ApiDomainRetrofit.getInstance1().getApiService(WelfareTaskApi::class.java).fetchUserBmd(params)
        emit(baseRespose?.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 查询八门豆记录
     */
    suspend fun querySyvimexBeanRecord(params: Map<String, Any>): Flow<List<SyvimexBeanRecordInfo>?> = flow {
        val baseRespose = apiDomainService.getSyvimexBeanRecordList(params)
        emit(baseRespose?.data())
    }.flowOn(Dispatchers.IO)


    /**
     * 获取成就页面的成就列表
     */
    suspend fun achievementTaskList(params: Map<String, Any>): Flow<LeadingTheWayEntity?> = flow {
        val baseRespose = apiDomainService.getAchievementTaskList(params)
        emit(baseRespose?.data())
    }.flowOn(Dispatchers.IO)


    /**
     * 我的成就页面
     */
    suspend fun myAchievement(params: Map<String, Any>): Flow<MyAchievementEntity?> = flow {
        val baseRespose = apiDomainService.getMyAchievement(params)
        emit(baseRespose?.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 累计成就
     */
    suspend fun accumulatedTask(params: Map<String, Any>): Flow<AccumulatedAchievementEntity?> = flow {
        val baseRespose = apiDomainService.drawAccumulatedTask(params)
        emit(baseRespose?.data())
    }.flowOn(Dispatchers.IO)


    /**
     * 历史累计成就详情页
     */
    suspend fun achievementDetails(params: Map<String, Any>): Flow<List<AchievementDetailsEntity>?> = flow {
        val baseRespose = apiDomainService.getAchievementDetails(params)
        emit(baseRespose?.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 月度成就
     */
    suspend fun monthlyTask(params: Map<String, Any>): Flow<MonthlyAchievementEntity?> = flow {
        val baseRespose = apiDomainService.drawMonthlyTask(params)
        emit(baseRespose?.data())
    }.flowOn(Dispatchers.IO)


    /**
     * Takes no parameter map; the request goes out with whatever the service method itself
     * defines.
     */
    suspend fun getUpdateVersion(): Flow<UpdateVersionBean?> =flow {
        val baseRespose = apiDomainService.getUpdateVersion()
        emit(baseRespose.data())
    }.flowOn(Dispatchers.IO)

}
