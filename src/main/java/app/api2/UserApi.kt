/*
 * Declares a Retrofit service interface for user-account requests: login, registration, passwords,
 * phone and third-party bindings, profile edits, privacy settings, verification codes, slider
 * captchas and token refresh. Every member is a suspend function, so it must be called from a
 * coroutine, and Retrofit builds each HTTP request from the annotations alone. POST members marked
 * FormUrlEncoded send the caller's map as form fields through FieldMap, GET members send it as
 * query parameters through QueryMap, and two also fill a Path segment. The interface holds no
 * state, and callers choose every request key and value. Most results are wrapped in ApiResponse,
 * modifyAvatar and modifyNickname return StrResultEntity directly, the last three members return a
 * nullable ApiResponse, and getRealName/getIdCardNumber and getUserInfoByToken/getUserInfo are two
 * pairs that call the same route.
 */
package app.api2

import com.pellanix.greendaolib.bean.BmUserToken
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SecurityEntity
import com.torvenix.pellanix.basecommons.bean.StrResultEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.community.bean.PrivacySettingEntity
import com.torvenix.pellanix.usercenter.bean.SliderVerifyEntity
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.bean.useinfo.TikTokInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.UserInfoModifyLimitEntity

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Kotlin normally writes a generic parameter such as Map<String, Any> into the JVM signature as
 * Map<String, ? extends Object>, and Retrofit rejects parameter types that contain wildcards when
 * it reads them by reflection. Putting JvmSuppressWildcards on the interface removes those
 * wildcards from every method's signature, so all the map parameters below stay acceptable. The
 * same annotation repeated on type arguments in the last three methods has the same effect.
 * Removing it here would make Retrofit fail on any method that takes a Map<String, Any>.
 */
@JvmSuppressWildcards
interface UserApi {

    /**
     * 账户登录
     * @param loginType 登录方式（ 1 手机号登录，2用户名登录）
     * @param account 手机或者用户名，图形验证码免验证
     * @param password 登录密码
     */
    @FormUrlEncoded
    @POST("v1/api/user/login/{path}")
    suspend fun loginWithPath(
        @Path("path") path: String,
        @FieldMap map: Map<String, String>
    ): ApiResponse<BmUserInfo>

    /**用户自动注册 */
    @FormUrlEncoded
    @POST("api/user/v1/register/automatic")
    suspend fun registerAutomatic(@FieldMap map: Map<String, String>): ApiResponse<OnekeyRegisterEntity>

    /**获取默认头像,返回 */
    @GET("api/user/v1/detail/getDefaultAvatars/v2")
    suspend fun getDefaultAvatars(@QueryMap map: Map<String, Any>): ApiResponse<List<DefaultHeadInfo>>

    /**
     * 支持手机号密码登录
     * @param sms_captcha	短信验证码（用密码登录时，无需传入）
     * @param password	用户密码（用验证码登录时，无需传入）
     * @param authorize_source	授权来源 wx,qq等 若非授权登录可以不传
     * @param openId	第三方openId 若非授权登录可以不传
     * @param unionId	第三方unionId 若非授权登录可以不传
     */
    @FormUrlEncoded
    @POST("api/user/v4/login/phone-or-username")
    suspend fun loginByPhoneOrUsername(@FieldMap map: Map<String, String?>): ApiResponse<BmUserInfo>

    /**
     * 更新隐私设置
     */
    @FormUrlEncoded
    @POST("api/platform/v1/user-privacy-settings/update")
    suspend fun updatePrivacySettings(@FieldMap map: Map<String, Any>): ApiResponse<Unit>

    /**
     * 查询绑定抖音关注的状态
     */
    @GET("api/user/v1/tiktok/get-follow-binding")
    suspend fun getTikTokFollowBinding(@QueryMap map: Map<String, Any>): ApiResponse<TikTokInfo>

    /**
     * Posts the caller's map as form fields and expects a String payload. Because the values are
     * typed Any, Retrofit turns each one into a field string through its string converter, which
     * by default calls toString. A Boolean true is therefore sent as "true" and an Int 5 as "5".
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path, and
     * the same holds for every route in this interface.
     */
    @FormUrlEncoded
    @POST("v1/api/user/phone/unbindPhone")
    suspend fun unbindPhone(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * Sends a String-only map as form fields to a save-or-update route and returns a String
     * payload. The route segment is sent exactly as written, so correcting its spelling would send
     * the call to a different server path. Retrofit throws on a null key or value in a FieldMap.
     * The non-null Map<String, String> type means Kotlin callers cannot pass nulls here.
     */
    @FormUrlEncoded
    @POST("v1/api/user/getui/saveOrUpadate")
    suspend fun saveGetuiInfo(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * 版本 v2
     * 用户信息-改头像
     */
    @FormUrlEncoded
    @POST("api/user/v2/detail/modify-avatar")
    suspend fun modifyAvatar(@FieldMap map: Map<String, Any>): StrResultEntity

    /**
     * 绑定港台身份证
     */
    @FormUrlEncoded
    @POST("api/user/v1/binding/country-identity")
    suspend fun bindCountryIdentity(@FieldMap map: Map<String, Any>): ApiResponse<Unit>

    /**
     * qq的授权绑定
     * @param openId	第三方openId
     * @param unionId	第三方unionId
     */
    @FormUrlEncoded
    @POST("api/user/v1/binding/qq")
    suspend fun bindQq(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    /**
     * 检验用户名是否存在
     */
    @GET("api/user/v1/register/checkUsername")
    suspend fun checkUsername(@QueryMap map: Map<String, String>): ApiResponse<String>

    /**
     * 手机号一键登录，未注册用户自动注册
     * @param mobile: 手机号
     * @param token : 阿里云初始化返回的token
     * @param out_id : 阿里云初始化返回的outId
     */
    @FormUrlEncoded
    @POST("v1/api/user/login/phone-flash")
    suspend fun loginByPhoneFlash(@FieldMap map: Map<String, Any>): ApiResponse<BmUserInfo>

    /**
     * 修改密码 (通过旧密码 )
     * @param oldPassword	旧密码
     * @param password	新密码
     * * @param repPassword	重复新密码
     */
    @FormUrlEncoded
    @POST("v1/api/user/password/modifyPasswordByOldPassword")
    suspend fun modifyPasswordByOldPassword(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**手机号注册 */
    @FormUrlEncoded
    @POST("v1/api/user/register/phone")
    suspend fun registerByPhone(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("v1/api/user/password/setPassword")
    suspend fun setPassword(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("api/user/v2/register/username")
    suspend fun registerByUsername(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * Reads the settings that updatePrivacySettings writes. Both calls use the same platform route
     * prefix, but this one sends the caller's map as query parameters and updatePrivacySettings
     * sends its map as form fields. Any values are turned into strings in the same way as form
     * values. For example, a map holding 1 for some key produces "key=1" in the query string. The
     * result is deserialized into PrivacySettingEntity inside the ApiResponse wrapper.
     */
    @GET("api/platform/v1/user-privacy-settings/get")
    suspend fun getPrivacySettings(@QueryMap map: Map<String, Any>): ApiResponse<PrivacySettingEntity>

    /**
     * 绑定更多手机
     */
    @FormUrlEncoded
    @POST("api/user/v1/phone/more-binding")
    suspend fun bindMorePhone(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * 根据手机短信验证码重置密码
     * @param phone: 手机号
     * @param smsCaptcha	短信验证码
     * @param password	密码
     * @param rePassword	重复密码
     */
    @FormUrlEncoded
    @POST("v1/api/user/password/resetPasswordByPhoneWithSmsCaptcha")
    suspend fun resetPasswordByPhone(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * 真实姓名认证
     * @param type 用户类型(0港澳台1内地)
     */
    @FormUrlEncoded
    @POST("api/user/v3/user-authentication/real-name")
    suspend fun submitRealName(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**昵称修改*/
    @FormUrlEncoded
    @POST("api/user/v2/detail/modify-nickname")
    suspend fun modifyNickname(@FieldMap map: Map<String, Any>): StrResultEntity

    /**
     * 绑定微博
     * @param openId	第三方openId
     * @param unionId	第三方unionId
     */
    @FormUrlEncoded
    @POST("api/user/v1/binding/weibo")
    suspend fun bindWeibo(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    /**
     * 绑定tiktok
     */
    @FormUrlEncoded
    @POST("api/user/v1/binding/tiktok")
    suspend fun bindTiktok(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * 获取第三方配置信息
     */
    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    suspend fun getThirdPartyConfiguration(
        @Path("identityType") identityType: String?,
        @QueryMap map: Map<String, String>
    ): ApiResponse<ConfigurationInformationInfo>

    /**
     * 获取滑块验证码
     */
    @GET("api/public/v1/slider-image-code/get")
    suspend fun getSliderImageCode(@QueryMap map: Map<String, Any>): ApiResponse<SliderVerifyEntity>

    /**
     * @param phone 	手机号
     */
    @GET("api/user/v1/login/check-security")
    suspend fun checkSecurity(@QueryMap map: Map<String, String>): ApiResponse<SecurityEntity>

    /**
     * 港澳台用户 获取身份证/护照验证地址
     */
    @GET("api/user/v3/user-authentication/get-real-name")
    suspend fun getRealName(@QueryMap map: Map<String, Any>): ApiResponse<BmUserIDInfo>

    /**
     * 微信授权
     * @param openId	第三方openId
     * @param unionId	第三方unionId
     * @param avatar	用户头像URL
     * @param nickname	昵称
     * @param sex	性别
     */
    @FormUrlEncoded
    @POST("api/user/v1/user-authentication/wechat")
    suspend fun bindWechat(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * 用户token
     * @param token	用户token
     */
    @GET("api/user/v1/detail/token")
    suspend fun getUserInfoByToken(@QueryMap map: Map<String, String>): ApiResponse<BmNewUserInfo>

    /**检查用户信息修改限制 */
    @GET("api/user/v2/detail/check-modify-limit")
    suspend fun checkModifyLimit(@QueryMap map: Map<String, Any>): ApiResponse<UserInfoModifyLimitEntity>

    /**用户账号密码修改 */
    @FormUrlEncoded
    @POST("api/user/v1/username/modify-username-password")
    suspend fun modifyUsernamePassword(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * 设置用户名
     */
    @FormUrlEncoded
    @POST("v1/api/user/username/setUsername")
    suspend fun setUsername(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**设置性别*/
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifySex")
    suspend fun modifySex(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * 获取用户信息
     * @param token	用户token
     */
    @GET("api/user/v1/detail/phone-or-username")
    suspend fun getUserInfoByPhoneOrUsername(@QueryMap map: Map<String, Any>): ApiResponse<BmNewUserInfo>

    /**
     * 短信登录
     * @param phone 手机号
     * @param sms_captcha	验证码
     */
    @FormUrlEncoded
    @POST("v1/api/user/login/smsCaptcha")
    suspend fun loginBySmsCaptcha(@FieldMap map: Map<String, String>): ApiResponse<BmUserInfo>

    /**
     * 短信发送
     * @param phone	手机号
     * @param host_path	使用场景( APP_REGISTER_SMS：注册使用，FORGET_PASSWORD_SMS：忘记密码使用 )
     */
    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    suspend fun sendVerifyCode(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * 修改生日
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyBirthday")
    suspend fun modifyBirthday(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * 校验滑块验证码
     */
    @FormUrlEncoded
    @POST("api/public/v1/slider-image-code/check")
    suspend fun checkSliderImageCode(@FieldMap map: Map<String, Any>): ApiResponse<Boolean>

    /**绑定港澳台用户 根据拉取身份证/护照 获取绑定结果 */
    @GET("api/user/v1/user-authentication/check-user")
    suspend fun checkUserAuthentication(@QueryMap map: Map<String, String>): ApiResponse<Int>

    /**
     * 港澳台用户 登录
     */
    @FormUrlEncoded
    @POST("api/user/v1/login/country-identity")
    suspend fun loginByCountryIdentity(@FieldMap map: Map<String, String>): ApiResponse<BmUserInfo>

    /**
     * 刷新token
     * @param refreshToken	刷新凭证
     * @param accessToken 团队token
     */
    @GET("v1/api/user/token/refreshToken")
    suspend fun refreshToken(@QueryMap map: Map<String, String>): ApiResponse<BmUserToken>

    /**
     * 绑定手机
     * @param phone	手机号
     * @param verifyCode	验证码
     */
    @FormUrlEncoded
    @POST("v1/api/user/phone/bindPhone")
    suspend fun bindPhone(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * 检验手机号是否存在
     * phone Y	手机号
     */
    @GET("api/user/v1/register/checkPhone")
    suspend fun checkPhone(@QueryMap map: Map<String, Any>): ApiResponse<String>

    /**
     * 修改手机号
     * @param phone	手机号
     * @param verification	验证码
     * @param verifyType	类型classify_bind_ 私密修改（已经有手机号的） ,classify_change_ 修改手机号 vividness_bind_ 拓新（从无手机号到有手机号）
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    suspend fun modifyContact(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * 检查验证码是否正确
     * phone Y	手机号
     * @param id	验证码
     * @param event_type	行为类型（ phone_check_behavior手机检查 ,forget_pass_behavior忘记密码 carcoach_bind_car车教练验证码显示（注册或者回显不考虑）
     * ）
     */
    @GET("api/public/v1/verifyCode/check")
    suspend fun checkVerifyCode(@QueryMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * This is the SMS-code route for changing a password, beside modifyPasswordByOldPassword and
     * resetPasswordByPhone. The three differ only in route and in which keys callers put in the
     * map. The interface itself checks no fields, so a missing or misspelled key is only reported
     * by the server's response. The payload type is Any, so its runtime shape depends on what the
     * configured JSON converter builds. Callers should check that type before casting it to a
     * specific class.
     */
    @FormUrlEncoded
    @POST("v1/api/user/password/modifyPasswordBySmsCaptcha")
    suspend fun modifyPasswordBySmsCaptcha(@FieldMap map: Map<String, Any>): ApiResponse<Any>

    /**
     * Takes Map<String, String>, unlike setUsername and modifyUsernamePassword, which take
     * Map<String, Any>. Callers must therefore convert every value to a String before the call.
     * Because the form fields are built from the map's entries, their order follows the map's
     * iteration order. A LinkedHashMap keeps the fields in the order they were inserted. The
     * payload is typed Any, just as for setUsername.
     */
    @FormUrlEncoded
    @POST("v1/api/user/username/modifyUsername")
    suspend fun modifyUsername(@FieldMap map: Map<String, String>): ApiResponse<Any>

    /** 获取实名信息（姓名、身份证号） */
    @GET("api/user/v3/user-authentication/get-real-name")
    suspend fun getIdCardNumber(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<BmUserIDInfo>?

    /** 模块实名认证状态 */
    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun getRealNameAuthen(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ModuleUserAuthenBean>?

    /** 当前用户信息 */
    @GET("api/user/v1/detail/token")
    suspend fun getUserInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<BmNewUserInfo>?

}
