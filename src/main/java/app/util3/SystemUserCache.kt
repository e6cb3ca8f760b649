/*
 * Keeps the signed-in user's profile, session state and device identifiers in the common
 * preference store through SharedPrefsHelper, with one key constant per field, and exposes them as
 * a SystemUserCache snapshot. The companion's set methods write only to the store. loadCache reads
 * the mapped keys back into one shared instance, which it creates on first use, so a value written
 * by a setter appears on the instance only after the next loadCache. updateFromUserInfo and
 * copyFrom push a whole profile or snapshot into the store, and clearUserCache removes the
 * login-related keys. logoutIfInvalid, isLoggedIn and requireLogin decide from the stored flags
 * whether the user must log in again. The many short methods near the end forward to these under
 * other names, so they share the same side effects.
 */
package app.util3

import android.text.TextUtils
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent
import app.common2.GsonUtils
import org.greenrobot.eventbus.EventBus

/**
 * 用户信息
 */
class SystemUserCache {

    /**
     * Filled by loadCache from keyLoginStatus. isLoggedIn also needs a non-empty token.
     * logoutIfInvalid treats any value other than true as not logged in.
     */
    var loginStatus: Boolean = false
    @JvmField
    var token: String? = null
    @JvmField
    var auth: String? = null
    @JvmField
    var userId: Long = 0L
    @JvmField
    var username: String? = null
    /**
     * Read back by loadCache. toString masks it whenever it has content.
     */
    var password: String? = null
    @JvmField
    var tel: String? = null
    var email: String? = null
    var platformId = 0
    var boxChannel: String? = null
    /**
     * updateFromUserInfo fills this from the profile's usernameStatus.
     */
    var updUsername = 0
    var nickname: String? = null
    var sex: String? = null
    var sexName: String? = null
    var birthday: String? = null
    var headPortrait: String? = null
    /**
     * Money and points are loaded with a 0 fallback and are removed by clearUserCache.
     */
    var money = 0
    var points = 0
    /**
     * updateFromUserInfo fills this from the profile's avatar. headPortrait is written only
     * through its own setter, so the two can differ.
     */
    var headUrl: String? = null
    /**
     * This field and the identifier and user-agent fields below are not removed by clearUserCache,
     * so they outlive a logout.
     */
    var imei: String? = null
    @JvmField
    var syvimexOaid: String? = null
    var syvimexVaid: String? = null
    var syvimexAaid: String? = null
    var userAgent: String? = null
    var experienceTime: Int = 0 // 用户体验币
    @JvmField
    var userTaskTimes: Int = 0 // 新手任务标识
    @JvmField
    var upLimit: Int = 0 // 升级标识
    var singStatus: Boolean = false // 是否签到
    var unReadReplyStatus: Boolean = false // 是否有未读回复
    /**
     * Stored and loaded as a boolean flag through keyUnReadReplyCount, not as a number.
     */
    var unReadReplyCount: Boolean = false // 未读消息数量 红点
    /**
     * Loaded by loadCache but never written back by copyFrom. removeManageStatus deletes its key
     * instead of storing false.
     */
    var manageStatus: Boolean = false // app、游戏管理
    var slidingStatus: Boolean = false // 是否显示左边栏
    /**
     * Private, but the companion still reads and writes it in loadCache and copyFrom, because a
     * companion object can reach the private members of its class.
     */
    private var userShareTimes: Int = 0 // 分享标识
    var accountNote: String? = null
    /**
     * chargeProportion, accountRecycle, insteadOfUpload and minimumSum are loaded and copied back.
     * clearUserCache does not remove them.
     */
    var chargeProportion: String? = null// 金币兑换人民币比例
    var accountRecycle: Int = 0
    var insteadOfUpload: Int = 0
    var minimumSum: Int = 0
    /**
     * Also written by the aliases setRealNameAuth, updateAuthStatus and savecheckStatus, each of
     * which maps a null argument to 0.
     */
    var realNameAuthentication = 0 // 金币提现认证
    var wechatStatus: Int = 0 // 微信认证
    var qqStatus: Int = 0 // QQ认证
    var sinaStatus: Int = 0 // 新浪认证
    var commonRealNameStatus: Int = 0 // 行业认证状态
    var commonRealNameType: Int = 0 // 行业认证类型
    /**
     * Both dialog flags are loaded and copied back. They survive clearUserCache.
     */
    var showDialog: Boolean = false
    var showRecurringDialog: Boolean = false
    /**
     * loadCache does not fill this field; the stored age is read through getAge. copyFrom does
     * write the field's value to the store.
     */
    var age: Int = 0
    @JvmField
    var discountPlan: Int = 0 // 优惠方案控制
    @JvmField
    var contactInformation: String? = null // 联系方式
    /**
     * The default -1 here is also the loadCache fallback and the value setNicknameAuditState
     * stores for null, so all three agree. The same holds for avatarAuditState.
     */
    var nicknameAuditState: Int? = -1 // 昵称审核状态
    var auditingNickname: String? = null // 审核中的昵称
    var avatarAuditState: Int? = -1 // 头像审核状态
    var auditingAvatar: String? = null // 审核中的头像
    /**
     * updateFromUserInfo fills this from the profile's limitDays.
     */
    var auditLimitDays: Int = 0 // 头像和昵称审核受限时间
    /**
     * Also written by setAuthState and saveCountryIdentityStatus, which map null to 0.
     */
    var countryIdentityStatus: Int = 0 // 认证状态
    /**
     * The WeChat fields are loaded by loadCache and removed by clearUserCache. copyFrom does not
     * write them back, so they reach the store only through their own setters.
     */
    var wechatUnionId: String? = null // 当前用户微信的unionId
    var wechatOpenId: String? = null // 当前用户微信的openId
    var wechatToken: String? = null // 网页授权接口调用凭证
    var wechatAccessToken: String? = null // 普通 access_token
    var wechatAccessTokenExpire: Long = 0 // 普通 access_token 过期时间戳
    var vipState: Int = 0 // 会员状态，1 为会员

    /**
     * Prints only the session and profile fields listed here, not the verification, audit or
     * WeChat fields. The password prints as six asterisks when it has content and unchanged when
     * null or empty. For example, "abc" prints as '******', while null prints as 'null' through
     * string concatenation.
     */
    override fun toString(): String {
        return ("SystemUserCache{" +
                "loginStatus=" + loginStatus +
                ", token='" + token + '\'' +
                ", auth='" + auth + '\'' +
                ", id=" + userId +
                ", userName='" + username + '\'' +
                ", password='" + (if (password.isNullOrEmpty()) password else "******") + '\'' +
                ", tel='" + tel + '\'' +
                ", email='" + email + '\'' +
                ", platformid=" + platformId +
                ", boxchannel='" + boxChannel + '\'' +
                ", updUsername=" + updUsername +
                ", nikeName='" + nickname + '\'' +
                ", sex=" + sex +
                ", sexName='" + sexName + '\'' +
                ", birthday='" + birthday + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", money=" + money +
                ", points=" + points +
                ", experienceTime=" + experienceTime +
                ", userTaskTimes=" + userTaskTimes +
                ", upLimit=" + upLimit +
                ", sign=" + singStatus +
                '}')
    }

    companion object {
        const val DEFAULT_TYPE = 2 // 默认认证类型
        /**
         * Each key names one entry in the common store. A field round-trips only when its setter,
         * loadCache and clearUserCache all use the same key.
         */
        const val keyLoginStatus = "com.zhangkongapp.joke.pellanix.loginStatus" // 是否登录
        const val keyTokenIsFail = "com.zhangkongapp.joke.pellanix.tokenisfail" // token是否失效
        const val keyToken = "com.zhangkongapp.joke.pellanix.token" //token
        const val keyAuth = "com.zhangkongapp.joke.pellanix.auth"
        const val keyId = "com.zhangkongapp.joke.pellanix.id"
        const val keyUsername = "com.zhangkongapp.joke.pellanix.username"
        const val keyUpdUsername = "com.zhangkongapp.joke.pellanix.updUsername"
        const val keyNickname = "com.zhangkongapp.joke.pellanix.nickname"
        const val keyNicknameAuditState = "com.zhangkongapp.joke.pellanix.nicknameAuditState" // 昵称审核状态
        const val keyAuditingNickname = "com.zhangkongapp.joke.pellanix.auditingNickname" // 审核中的昵称
        const val keyPassword = "com.zhangkongapp.joke.pellanix.password"
        const val keyTel = "com.zhangkongapp.joke.pellanix.tel"
        const val keyEmail = "com.zhangkongapp.joke.pellanix.email"
        const val keyHeadUrl = "com.zhangkongapp.joke.pellanix.headUrl"
        const val keyAvatarAuditState = "com.zhangkongapp.joke.pellanix.avatarAuditState" // 头像审核状态
        const val keyAuditingAvatar = "com.zhangkongapp.joke.pellanix.auditingAvatar" // 审核中的头像
        const val keyAuditLimitDays = "com.zhangkongapp.joke.pellanix.auditLimitDays" // 头像、名字受限时间
        const val keyPlatformId = "com.zhangkongapp.joke.pellanix.platformid"
        const val keyBoxChannel = "com.zhangkongapp.joke.pellanix.boxchannel"
        const val keySex = "com.zhangkongapp.joke.pellanix.sex"
        const val keyBirthday = "com.zhangkongapp.joke.pellanix.birthday"

        /**
         * 头像
         */
        const val keyHeadPortrait = "com.zhangkongapp.joke.pellanix.headPortrait"

        const val keySexName = "com.zhangkongapp.joke.pellanix.sexName"

        const val keyImei = "com.huanxing.sbtools.Imei"

        const val keySyvimexOaid = "com.zhangkongapp.joke.pellanix.syvimexOaid"
        const val keySyvimexVaid = "com.zhangkongapp.joke.pellanix.syvimexVaid"
        const val keySyvimexAaid = "com.zhangkongapp.joke.pellanix.syvimexAaid"
        const val keyUserAgent = "com.zhangkongapp.joke.pellanix.userAgent"
        const val keyMoney = "com.zhangkongapp.joke.pellanix.money"
        const val keyPoints = "com.zhangkongapp.joke.pellanix.points"
        const val keyExperienceTime = "com.zhangkongapp.joke.pellanix.experiencetime" // 用户体验币
        const val keyUserTaskTimes = "com.zhangkongapp.joke.pellanix.usertasktimes" // 新手教程标识
        const val keyUpLimit = "com.zhangkongapp.joke.pellanix.uplimit" // 升级标识
        const val keySignPoints = "com.zhangkongapp.joke.pellanix.signpoints"
        const val keyNotReceivedRecordNum =
            "com.zhangkongapp.joke.pellanix.notReceivedRecordNum"
        const val keySingStatus = "com.zhangkongapp.joke.pellanix.singStatus"
        const val keyUnReadReplyStatus = "com.zhangkongapp.joke.pellanix.unReadReplyStatus"
        const val keyUnReadReplyCount = "com.zhangkongapp.joke.pellanix.unReadReplyCount"
        const val keyManageStatus = "com.zhangkongapp.joke.pellanix.manageStatus"
        const val keySlidingStatus = "com.zhangkongapp.joke.pellanix.slidingStatus"
        const val keyInstallAppList = "com.zhangkongapp.joke.pellanix.installapplist"
        const val keyCloudComputer = "com.zhangkongapp.joke.pellanix.cloudComputer" // 是否开通过云电脑
        const val keyNewFunctionReadPoint = "com.zhangkongapp.joke.pellanix.new_function_read_point"
        const val keyUserShareTimes = "com.zhangkongapp.joke.pellanix.userShareTimes"
        const val keyChargeProportion = "com.zhangkongapp.joke.pellanix.chargeProportion" // 金币兑换人民币比例
        const val keyAccountRecycle = "com.zhangkongapp.joke.pellanix.accountRecycle"
        const val keyInsteadOfUpload = "com.zhangkongapp.joke.pellanix.insteadOfUpload"
        const val keyMinimumSum = "com.zhangkongapp.joke.pellanix.minimum_sum"
        const val keyRealNameAuthentication = "com.zhangkongapp.joke.pellanix.realNameAuthentication" // 金币提现认证
        const val keyWechatStatus = "com.zhangkongapp.joke.pellanix.wechatStatus" // 微信认证
        const val keyQqStatus = "com.zhangkongapp.joke.pellanix.qqStatus" // QQ认证
        const val keySinaStatus = "com.zhangkongapp.joke.pellanix.sinaStatus" // 新浪认证
        const val keyIsShowDialog = "com.zhangkongapp.joke.pellanix.isShowDialog"
        const val keyIsShowRecurringDialog = "com.zhangkongapp.joke.pellanix.isShowRecurringDialog"
        const val keyCommonRealNameStatus = "com.zhangkongapp.joke.pellanix.commonRealNameStatus" //行业认证状态
        const val keyCommonAdultStatus = "com.zhangkongapp.joke.pellanix.commonAdultStatus" //行业认证成年类型
        const val keyAge = "com.zhangkongapp.joke.pellanix.age"
        const val keyCommonRealNameType = "com.zhangkongapp.joke.pellanix.commonRealNameType" //行业认证类型
        const val keyDiscountPlan = "com.zhangkongapp.joke.pellanix.discountPlan" // 优惠方案控制
        const val keyContactInformation = "com.zhangkongapp.joke.pellanix.contactInformation" // 联系方式
        const val keyCountryIdentityStatus = "com.zhangkongapp.joke.pellanix.countryIdentityStatus" // 认证状态
        const val keyWechatUnionId = "com.zhangkongapp.joke.pellanix.wechatUnionId" // 当前用户微信的unionId
        const val keyWechatOpenId = "com.zhangkongapp.joke.pellanix.wechatOpenId" // 当前用户微信的openId
        const val keyWechatToken = "com.zhangkongapp.joke.pellanix.wechatToken" // 微信网页授权
        const val keyWechatAccessToken = "com.zhangkongapp.joke.pellanix.wechatAccessToken" // 普通 access_token
        const val keyWechatAccessTokenExpire = "com.zhangkongapp.joke.pellanix.wechatAccessTokenExpire" // 普通 access_token 过期时间戳
        const val STATUS_YES = "1"
        const val STATUS_NO = "0"

        /**
         * Created lazily by loadCache and then reused. Each loadCache overwrites its fields, so
         * every caller holds this same object.
         */
        private var currentInstance: SystemUserCache? = null

        /**
         * Stores the value exactly as given. Unlike the identifier setters below, it does not
         * first turn null into an empty string.
         */
        @JvmStatic
        fun saveImei(imei: String?) {
            SharedPrefsHelper.putCommonString(keyImei, imei)
        }

        /**
         * TextUtils.isEmpty covers both null and "", so both are stored as the same empty text and
         * cannot be told apart later. The local var shadows the parameter so that it can be
         * reassigned.
         */
        fun setSyvimexOaid(syvimexOaid: String?) {
            var syvimexOaid = syvimexOaid
            if (TextUtils.isEmpty(syvimexOaid)) {
                syvimexOaid = ""
            }
            SharedPrefsHelper.putCommonString(keySyvimexOaid, syvimexOaid)
        }

        /**
         * Same null-to-empty handling as setSyvimexOaid.
         */
        fun setSyvimexVaid(syvimexVaid: String?) {
            var syvimexVaid = syvimexVaid
            if (TextUtils.isEmpty(syvimexVaid)) {
                syvimexVaid = ""
            }
            SharedPrefsHelper.putCommonString(keySyvimexVaid, syvimexVaid)
        }

        /**
         * Same null-to-empty handling as setSyvimexOaid.
         */
        fun setSyvimexAaid(aaid: String?) {
            var aaid = aaid
            if (TextUtils.isEmpty(aaid)) {
                aaid = ""
            }
            SharedPrefsHelper.putCommonString(keySyvimexAaid, aaid)
        }

        /**
         * Same null-to-empty handling as setSyvimexOaid.
         */
        fun setUserAgent(userAgent: String?) {
            var userAgent = userAgent
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = ""
            }
            SharedPrefsHelper.putCommonString(keyUserAgent, userAgent)
        }

        /**
         * Writes only the store. A snapshot shows the change after the next loadCache.
         */
        fun setLoginStatus(loginStatus: Boolean) {
            SharedPrefsHelper.putCommonBoolean(keyLoginStatus, loginStatus)
        }

        /**
         * This is the flag that logoutIfInvalid reads. setToken keeps it in step with the token,
         * and setTokenInvalid is another name for this method.
         */
        @JvmStatic
        fun setTokenFailed(isTokenFailed: Boolean) {
            SharedPrefsHelper.putCommonBoolean(keyTokenIsFail, isTokenFailed)
        }

        /**
         * Updates the failed flag before storing the token. For example, setToken("abc") stores
         * false for keyTokenIsFail, while setToken(null) or setToken("") stores true, so the next
         * logoutIfInvalid shows the prompt.
         */
        fun setToken(token: String?) {
            setTokenFailed(TextUtils.isEmpty(token))
            SharedPrefsHelper.putCommonString(keyToken, token)
        }

        fun setAuth(auth: String?) {
            SharedPrefsHelper.putCommonString(keyAuth, auth)
        }

        fun setContactInformation(contactInformation: String?) {
            SharedPrefsHelper.putCommonString(keyContactInformation, contactInformation)
        }

        /**
         * Stored as a long. loadCache turns a null read into 0.
         */
        fun setId(id: Long) {
            SharedPrefsHelper.putCommonLong(keyId, id)
        }

        fun setUsername(username: String?) {
            SharedPrefsHelper.putCommonString(keyUsername, username)
        }

        /**
         * A null state is stored as -1, the same value the field and loadCache use by default.
         */
        fun setNicknameAuditState(nicknameAuditState: Int?) {
            SharedPrefsHelper.putCommonInt(keyNicknameAuditState, nicknameAuditState ?: -1)
        }

        fun setAuditingNickname(auditingNickname: String?) {
            SharedPrefsHelper.putCommonString(keyAuditingNickname, auditingNickname)
        }

        fun setPassword(password: String?) {
            SharedPrefsHelper.putCommonString(keyPassword, password)
        }

        fun setTel(tel: String?) {
            SharedPrefsHelper.putCommonString(keyTel, tel)
        }

        fun setEmail(email: String?) {
            SharedPrefsHelper.putCommonString(keyEmail, email)
        }

        fun setHeadUrl(headUrl: String?) {
            SharedPrefsHelper.putCommonString(keyHeadUrl, headUrl)
        }

        /**
         * Same null-to--1 mapping as setNicknameAuditState.
         */
        fun setAvatarAuditState(avatarAuditState: Int?) {
            SharedPrefsHelper.putCommonInt(keyAvatarAuditState, avatarAuditState ?: -1)
        }

        fun setAuditingAvatar(auditingAvatar: String?) {
            SharedPrefsHelper.putCommonString(keyAuditingAvatar, auditingAvatar)
        }

        fun setAuditLimitDays(auditLimitDays: Int) {
            SharedPrefsHelper.putCommonInt(keyAuditLimitDays, auditLimitDays)
        }

        fun setPlatformId(platformId: Int) {
            SharedPrefsHelper.putCommonInt(keyPlatformId, platformId)
        }

        fun setUpdUsername(updUsername: Int) {
            SharedPrefsHelper.putCommonInt(keyUpdUsername, updUsername)
        }

        fun setNickname(nickname: String?) {
            SharedPrefsHelper.putCommonString(keyNickname, nickname)
        }

        fun setSex(sex: String?) {
            SharedPrefsHelper.putCommonString(keySex, sex)
        }

        fun setSexName(sexName: String?) {
            SharedPrefsHelper.putCommonString(keySexName, sexName)
        }

        fun setBirthday(birthday: String?) {
            SharedPrefsHelper.putCommonString(keyBirthday, birthday)
        }

        fun setHeadPortrait(headPortrait: String?) {
            SharedPrefsHelper.putCommonString(keyHeadPortrait, headPortrait)
        }

        fun setMoney(money: Int) {
            SharedPrefsHelper.putCommonInt(keyMoney, money)
        }

        fun setPoints(points: Int) {
            SharedPrefsHelper.putCommonInt(keyPoints, points)
        }

        fun setExperienceTime(experienceTime: Int) {
            SharedPrefsHelper.putCommonInt(keyExperienceTime, experienceTime)
        }

        fun setUserTaskTimes(userTaskTimes: Int) {
            SharedPrefsHelper.putCommonInt(keyUserTaskTimes, userTaskTimes)
        }

        fun setUplimit(upLimit: Int) {
            SharedPrefsHelper.putCommonInt(keyUpLimit, upLimit)
        }

        fun setAge(age: Int) {
            SharedPrefsHelper.putCommonInt(keyAge, age)
        }

        /**
         * Read back through getSignPoints. It is not part of the snapshot and not removed by
         * clearUserCache.
         */
        fun setSignPoints(signPoints: String?) {
            SharedPrefsHelper.putCommonString(keySignPoints, signPoints)
        }

        fun setSingStatus(singStatus: Boolean) {
            SharedPrefsHelper.putCommonBoolean(keySingStatus, singStatus)
        }

        fun setUnReadReplyStatus(unReadReplyStatus: Boolean) {
            SharedPrefsHelper.putCommonBoolean(keyUnReadReplyStatus, unReadReplyStatus)
        }

        fun setUnReadReplyCount(unReadReplyCount: Boolean) {
            SharedPrefsHelper.putCommonBoolean(keyUnReadReplyCount, unReadReplyCount)
        }

        /**
         * Deletes the key instead of writing false. The next loadCache then takes whatever
         * getCommonBoolean gives for a key that is absent.
         */
        fun removeManageStatus() {
            SharedPrefsHelper.removeCommonKey(keyManageStatus)
        }

        fun setManageStatus(manageStatus: Boolean) {
            SharedPrefsHelper.putCommonBoolean(keyManageStatus, manageStatus)
        }

        fun setSlidingStatus(slidingStatus: Boolean) {
            SharedPrefsHelper.putCommonBoolean(keySlidingStatus, slidingStatus)
        }

        /**
         * This flag and the cloud-computer flag below are kept outside the snapshot and are not
         * removed by clearUserCache.
         */
        fun setInstallAppList(installApp: Boolean) {
            SharedPrefsHelper.putCommonBoolean(keyInstallAppList, installApp)
        }

        fun getInstallAppStatus(): Boolean {
            return SharedPrefsHelper.getCommonBoolean(keyInstallAppList)
        }

        fun setCloudComputer(opened: Boolean) {
            SharedPrefsHelper.putCommonBoolean(keyCloudComputer, opened)
        }

        fun hasCloudComputer(): Boolean {
            return SharedPrefsHelper.getCommonBoolean(keyCloudComputer)
        }

        /**
         * Stores the list as JSON text through GsonUtils.toJson2. getNewFunctionReadPoints parses
         * it back.
         */
        fun setNewFunctionReadPoints(readPoints: List<String>?) {
            SharedPrefsHelper.putCommonString(keyNewFunctionReadPoint, GsonUtils.toJson2(readPoints))
        }

        /**
         * Reads with SharedPrefsHelper.getString and a "" default. When toBeanList yields null it
         * returns a new empty ArrayList, so the declared non-null result holds.
         */
        fun getNewFunctionReadPoints(): List<String> {
            val json = SharedPrefsHelper.getString(keyNewFunctionReadPoint, "")
            return GsonUtils.toBeanList<String>(json) ?: ArrayList()
        }

        fun setUserShareTimes(userShareTimes: Int) {
            SharedPrefsHelper.putCommonInt(keyUserShareTimes, userShareTimes)
        }

        fun setChargeProportion(chargeProportion: String?) {
            SharedPrefsHelper.putCommonString(keyChargeProportion, chargeProportion)
        }

        fun setAccountRecycle(accountRecycle: Int) {
            SharedPrefsHelper.putCommonInt(keyAccountRecycle, accountRecycle)
        }

        fun setInsteadOfUpload(insteadOfUpload: Int) {
            SharedPrefsHelper.putCommonInt(keyInsteadOfUpload, insteadOfUpload)
        }

        fun setMinimumSum(minimumSum: Int) {
            SharedPrefsHelper.putCommonInt(keyMinimumSum, minimumSum)
        }

        fun setRealNameAuthentication(authentication: Int) {
            SharedPrefsHelper.putCommonInt(keyRealNameAuthentication, authentication)
        }

        fun setWechatStatus(wechatStatus: Int) {
            SharedPrefsHelper.putCommonInt(keyWechatStatus, wechatStatus)
        }

        fun setQqStatus(qqStatus: Int) {
            SharedPrefsHelper.putCommonInt(keyQqStatus, qqStatus)
        }

        fun setSinaStatus(sinaStatus: Int) {
            SharedPrefsHelper.putCommonInt(keySinaStatus, sinaStatus)
        }

        fun setShowDialog(isShowDialog: Boolean) {
            SharedPrefsHelper.putCommonBoolean(keyIsShowDialog, isShowDialog)
        }

        fun setShowRecurringDialog(showRecurringDialog: Boolean) {
            SharedPrefsHelper.putCommonBoolean(keyIsShowRecurringDialog, showRecurringDialog)
        }

        fun setCommonRealNameStatus(status: Int) {
            SharedPrefsHelper.putCommonInt(keyCommonRealNameStatus, status)
        }

        /**
         * Returns the nullable value from getCommonInt unchanged. readCommonRealNameType shows the
         * variant that maps null to 0.
         */
        fun getCommonRealNameStatus(): Int? {
            return SharedPrefsHelper.getCommonInt(keyCommonRealNameStatus)
        }

        /**
         * The adult status is not part of the snapshot. It is read only through
         * getCommonAdultStatus or readCommonAdultStatus, and clearUserCache removes it.
         */
        fun setCommonAdultStatus(status: Int) {
            SharedPrefsHelper.putCommonInt(keyCommonAdultStatus, status)
        }

        @JvmStatic
        fun getCommonAdultStatus(): Int? {
            return SharedPrefsHelper.getCommonInt(keyCommonAdultStatus)
        }

        fun setCommonRealNameType(type: Int) {
            SharedPrefsHelper.putCommonInt(keyCommonRealNameType, type)
        }

        @JvmStatic
        fun getCommonRealNameType(): Int? {
            return SharedPrefsHelper.getCommonInt(keyCommonRealNameType)
        }

        fun setDiscountPlan(plan: Int) {
            SharedPrefsHelper.putCommonInt(keyDiscountPlan, plan)
        }

        fun setCountryIdentityStatus(countryIdentityStatus: Int) {
            SharedPrefsHelper.putCommonInt(keyCountryIdentityStatus, countryIdentityStatus)
        }

        fun setWechatUnionId(wechatUnionId: String?) {
            SharedPrefsHelper.putCommonString(keyWechatUnionId, wechatUnionId)
        }

        fun setWechatOpenId(wechatOpenId: String?) {
            SharedPrefsHelper.putCommonString(keyWechatOpenId, wechatOpenId)
        }

        fun setWechatToken(wechatToken: String?) {
            SharedPrefsHelper.putCommonString(keyWechatToken, wechatToken)
        }

        fun setWechatAccessToken(wechatAccessToken: String?) {
            SharedPrefsHelper.putCommonString(keyWechatAccessToken, wechatAccessToken)
        }

        fun setWechatAccessTokenExpire(expireTime: Long) {
            SharedPrefsHelper.putCommonLong(keyWechatAccessTokenExpire, expireTime)
        }

        /**
         * loadCache does not set the age field, so this getter is how the stored age is read.
         */
        fun getAge(): Int? {
            return SharedPrefsHelper.getCommonInt(keyAge)
        }

        fun setBoxChannel(boxchannel: String?) {
            SharedPrefsHelper.putCommonString(keyBoxChannel, boxchannel)
        }

        // 清除登录相关的缓存，id、用户名、昵称保留
        fun clearUserCache() {
            // Besides id, username and nickname, any key not listed here also survives. That
            // includes the token-failed flag, device identifiers, user agent, install-app and
            // cloud-computer flags, read points, dialog flags, manageStatus, the charge, recycle,
            // upload and minimum-sum values, and sign points.
            SharedPrefsHelper.removeCommonKey(keyToken)
            SharedPrefsHelper.removeCommonKey(keyAuth)
            SharedPrefsHelper.removeCommonKey(keyPassword)
            SharedPrefsHelper.removeCommonKey(keyTel)
            SharedPrefsHelper.removeCommonKey(keyEmail)
            SharedPrefsHelper.removeCommonKey(keyPlatformId)
            SharedPrefsHelper.removeCommonKey(keyBoxChannel)
            SharedPrefsHelper.removeCommonKey(keyUpdUsername)
            SharedPrefsHelper.removeCommonKey(keySex)
            SharedPrefsHelper.removeCommonKey(keyBirthday)
            SharedPrefsHelper.removeCommonKey(keyHeadPortrait)
            SharedPrefsHelper.removeCommonKey(keyMoney)
            SharedPrefsHelper.removeCommonKey(keyPoints)
            SharedPrefsHelper.removeCommonKey(keyLoginStatus)
            SharedPrefsHelper.removeCommonKey(keyUpLimit)
            SharedPrefsHelper.removeCommonKey(keyUserTaskTimes)
            SharedPrefsHelper.removeCommonKey(keyExperienceTime)
            SharedPrefsHelper.removeCommonKey(keySexName)
            SharedPrefsHelper.removeCommonKey(keySingStatus)
            SharedPrefsHelper.removeCommonKey(keyUnReadReplyStatus)
            SharedPrefsHelper.removeCommonKey(keyUnReadReplyCount)
            SharedPrefsHelper.removeCommonKey(keySlidingStatus)
            SharedPrefsHelper.removeCommonKey(keyHeadUrl)
            SharedPrefsHelper.removeCommonKey(keyUserShareTimes)
            SharedPrefsHelper.removeCommonKey(keyRealNameAuthentication)
            SharedPrefsHelper.removeCommonKey(keyWechatStatus)
            SharedPrefsHelper.removeCommonKey(keyQqStatus)
            SharedPrefsHelper.removeCommonKey(keySinaStatus)
            SharedPrefsHelper.removeCommonKey(keyCommonRealNameStatus)
            SharedPrefsHelper.removeCommonKey(keyCommonRealNameType)
            SharedPrefsHelper.removeCommonKey(keyCommonAdultStatus)
            SharedPrefsHelper.removeCommonKey(keyAge)
            SharedPrefsHelper.removeCommonKey(keyDiscountPlan)
            SharedPrefsHelper.removeCommonKey(keyContactInformation)
            SharedPrefsHelper.removeCommonKey(keyNicknameAuditState)
            SharedPrefsHelper.removeCommonKey(keyAuditingNickname)
            SharedPrefsHelper.removeCommonKey(keyAvatarAuditState)
            SharedPrefsHelper.removeCommonKey(keyAuditingAvatar)
            SharedPrefsHelper.removeCommonKey(keyAuditLimitDays)
            SharedPrefsHelper.removeCommonKey(keyCountryIdentityStatus)
            SharedPrefsHelper.removeCommonKey(keyWechatUnionId)
            SharedPrefsHelper.removeCommonKey(keyWechatOpenId)
            SharedPrefsHelper.removeCommonKey(keyWechatToken)
            SharedPrefsHelper.removeCommonKey(keyWechatAccessToken)
            SharedPrefsHelper.removeCommonKey(keyWechatAccessTokenExpire)
        }

        /**
         * Null data returns without writing anything, so the login flag stays as it was. The token
         * and auth are not touched here; they come from setToken and setAuth.
         */
        fun updateFromUserInfo(data: BmNewUserInfo?) {
            if (null != data) {
                setId(data.userId)
                setUsername(data.username)
                setUpdUsername(data.usernameStatus)
                setBirthday(data.birthday)
                setNickname(data.nickname)
                // The sex value is stored in its toString form, because the store and the sex
                // field hold it as text.
                setSex(data.sex.toString())
                setTel(data.phone)
                setWechatStatus(data.wechatStatus)
                setQqStatus(data.qqStatus)
                // The profile's weiboStatus goes into the sina key, and just below, contact goes
                // into contactInformation.
                setSinaStatus(data.weiboStatus)
                setRealNameAuthentication(data.realNameAuthentication)
                setDiscountPlan(data.discountPlan)
                setContactInformation(data.contact)
                setHeadUrl(data.avatar)
                setNicknameAuditState(data.nicknameAuditState)
                setAuditingNickname(data.auditingNickname)
                setAvatarAuditState(data.avatarAuditState)
                setAuditingAvatar(data.auditingAvatar)
                setAuditLimitDays(data.limitDays)
                setCountryIdentityStatus(data.countryIdentityStatus)

                // The login flag is set only after all profile fields have been written.
                setLoginStatus(true)
            }
        }

        /**
         * 判断token 如果失效弹出弹窗
         *
         * @return 返回true则弹出弹窗
         */
        fun logoutIfInvalid(): Boolean {
            // Shows a prompt when the token-failed flag is set or the snapshot's loginStatus is
            // not true. A stored username picks the "login expired, please log in again" toast;
            // with no username, the "not logged in yet" toast appears. In both cases a
            // OneKeyLoginEvent is posted on the default EventBus and the method returns true. For
            // example: flag false and loginStatus true gives false with no toast; flag false,
            // loginStatus false and username "abc" gives the expired toast and true.
            val tokenisfail = SharedPrefsHelper.getCommonBoolean(keyTokenIsFail)
            // Reloads the shared snapshot as a side effect, so every holder of it sees fresh
            // values afterwards.
            val cache = loadCache()
            if (tokenisfail || cache?.loginStatus != true) {
                if (!TextUtils.isEmpty(cache?.username)) {
                    ToastUtils.showToast(BaseApplication.getInstance(), "您的登录已失效，请重新登录")
                } else {
                    ToastUtils.showToast(BaseApplication.getInstance(), "您还未登录,请先登录")
                }
                EventBus.getDefault().post(OneKeyLoginEvent())
                return true
            }
            return false
        }

        fun getSignPoints(): String? {
            return SharedPrefsHelper.getStringOrEmpty(keySignPoints)
        }

        fun getImei(): String? {
            return SharedPrefsHelper.getStringOrEmpty(keyImei)
        }

        @JvmStatic
        fun readSyvimexOaid(): String {
            return SharedPrefsHelper.getStringOrEmpty(keySyvimexOaid)
        }

        fun getSyvimexVaid(): String? {
            return SharedPrefsHelper.getStringOrEmpty(keySyvimexVaid)
        }

        fun getSyvimexAaid(): String? {
            return SharedPrefsHelper.getStringOrEmpty(keySyvimexAaid)
        }

        fun getUserAgent(): String? {
            return SharedPrefsHelper.getStringOrEmpty(keyUserAgent)
        }

        /**
         * Writes a snapshot's fields back to the store one setter at a time, for example after
         * fields were edited directly on an instance. Because it goes through setToken, an empty
         * token in the snapshot also sets the token-failed flag. Fields it does not write include
         * sexName, manageStatus, slidingStatus, discountPlan, countryIdentityStatus and the WeChat
         * fields, so their stored values stay unchanged.
         */
        fun copyFrom(cache: SystemUserCache) {
            saveImei(cache.imei)
            setSyvimexOaid(cache.syvimexOaid)
            setSyvimexVaid(cache.syvimexVaid)
            setSyvimexAaid(cache.syvimexAaid)
            setUserAgent(cache.userAgent)
            setLoginStatus(cache.loginStatus)
            setToken(cache.token)
            setAuth(cache.auth)
            setUsername(cache.username)
            setPassword(cache.password)
            setId(cache.userId)
            setTel(cache.tel)
            setEmail(cache.email)
            setPlatformId(cache.platformId)
            setBirthday(cache.birthday)
            setMoney(cache.money)
            setPoints(cache.points)
            setHeadPortrait(cache.headPortrait)
            setSex(cache.sex)
            setNickname(cache.nickname)
            setUpdUsername(cache.updUsername)
            setBoxChannel(cache.boxChannel)
            setExperienceTime(cache.experienceTime)
            setUserTaskTimes(cache.userTaskTimes)
            setUplimit(cache.upLimit)
            setSingStatus(cache.singStatus)
            setUnReadReplyStatus(cache.unReadReplyStatus)
            setUnReadReplyCount(cache.unReadReplyCount)
            setHeadUrl(cache.headUrl)
            setUserShareTimes(cache.userShareTimes)
            setChargeProportion(cache.chargeProportion)
            setAccountRecycle(cache.accountRecycle)
            setInsteadOfUpload(cache.insteadOfUpload)
            setMinimumSum(cache.minimumSum)
            setRealNameAuthentication(cache.realNameAuthentication)
            setWechatStatus(cache.wechatStatus)
            setQqStatus(cache.qqStatus)
            setSinaStatus(cache.sinaStatus)
            setShowDialog(cache.showDialog)
            setShowRecurringDialog(cache.showRecurringDialog)
            setCommonRealNameStatus(cache.commonRealNameStatus)
            setAge(cache.age)
            setCommonRealNameType(cache.commonRealNameType)
            setContactInformation(cache.contactInformation)
            // A null audit state in the snapshot is stored as -1 by the setter.
            setNicknameAuditState(cache.nicknameAuditState)
            setAuditingNickname(cache.auditingNickname)
            setAvatarAuditState(cache.avatarAuditState)
            setAuditingAvatar(cache.auditingAvatar)
            setAuditLimitDays(cache.auditLimitDays)
        }

        /**
         * Creates the shared instance once, then refreshes its fields from the store on every
         * call. A reference returned earlier therefore changes too. After the creation step the
         * instance is set, so callers get the shared object back.
         */
        @JvmStatic
        fun loadCache(): SystemUserCache? {
            if (currentInstance == null) {
                currentInstance = SystemUserCache()
            }
            currentInstance?.imei = SharedPrefsHelper.getStringOrEmpty(keyImei)
            currentInstance?.syvimexOaid = SharedPrefsHelper.getStringOrEmpty(keySyvimexOaid)
            currentInstance?.syvimexVaid = SharedPrefsHelper.getStringOrEmpty(keySyvimexVaid)
            currentInstance?.syvimexAaid = SharedPrefsHelper.getStringOrEmpty(keySyvimexAaid)
            currentInstance?.userAgent = SharedPrefsHelper.getStringOrEmpty(keyUserAgent)
            currentInstance?.token = SharedPrefsHelper.getStringOrEmpty(keyToken)
            currentInstance?.auth = SharedPrefsHelper.getStringOrEmpty(keyAuth)
            // When getCommonLong returns null, userId becomes 0. The number fields below use the
            // same fallback, except the two audit states, which fall back to -1.
            currentInstance?.userId = SharedPrefsHelper.getCommonLong(keyId)?: 0
            currentInstance?.username = SharedPrefsHelper.getStringOrEmpty(keyUsername)
            currentInstance?.password = SharedPrefsHelper.getStringOrEmpty(keyPassword)
            currentInstance?.tel = SharedPrefsHelper.getStringOrEmpty(keyTel)
            currentInstance?.email = SharedPrefsHelper.getStringOrEmpty(keyEmail)
            currentInstance?.platformId = SharedPrefsHelper.getCommonInt(keyPlatformId)?: 0
            currentInstance?.boxChannel = SharedPrefsHelper.getStringOrEmpty(keyBoxChannel)
            currentInstance?.updUsername = SharedPrefsHelper.getCommonInt(keyUpdUsername)?: 0
            currentInstance?.nickname = SharedPrefsHelper.getStringOrEmpty(keyNickname)
            currentInstance?.sex = SharedPrefsHelper.getStringOrEmpty(keySex)
            currentInstance?.sexName = SharedPrefsHelper.getStringOrEmpty(keySexName)
            currentInstance?.birthday = SharedPrefsHelper.getStringOrEmpty(keyBirthday)
            currentInstance?.headPortrait = SharedPrefsHelper.getStringOrEmpty(keyHeadPortrait)
            currentInstance?.money = SharedPrefsHelper.getCommonInt(keyMoney)?: 0
            currentInstance?.points = SharedPrefsHelper.getCommonInt(keyPoints)?: 0
            // Boolean fields take getCommonBoolean's result directly, with no fallback.
            currentInstance?.loginStatus = SharedPrefsHelper.getCommonBoolean(keyLoginStatus)
            currentInstance?.upLimit = SharedPrefsHelper.getCommonInt(keyUpLimit)?: 0
            currentInstance?.userTaskTimes = SharedPrefsHelper.getCommonInt(keyUserTaskTimes)?: 0
            currentInstance?.experienceTime = SharedPrefsHelper.getCommonInt(keyExperienceTime)?: 0
            currentInstance?.singStatus = SharedPrefsHelper.getCommonBoolean(keySingStatus)
            currentInstance?.unReadReplyStatus = SharedPrefsHelper.getCommonBoolean(keyUnReadReplyStatus)
            currentInstance?.unReadReplyCount = SharedPrefsHelper.getCommonBoolean(keyUnReadReplyCount)
            currentInstance?.manageStatus = SharedPrefsHelper.getCommonBoolean(keyManageStatus)
            currentInstance?.slidingStatus = SharedPrefsHelper.getCommonBoolean(keySlidingStatus)
            currentInstance?.headUrl = SharedPrefsHelper.getStringOrEmpty(keyHeadUrl)
            currentInstance?.userShareTimes = SharedPrefsHelper.getCommonInt(keyUserShareTimes)?: 0
            currentInstance?.chargeProportion = SharedPrefsHelper.getStringOrEmpty(keyChargeProportion)
            currentInstance?.insteadOfUpload = SharedPrefsHelper.getCommonInt(keyInsteadOfUpload)?: 0
            currentInstance?.accountRecycle = SharedPrefsHelper.getCommonInt(keyAccountRecycle)?: 0
            currentInstance?.minimumSum = SharedPrefsHelper.getCommonInt(keyMinimumSum)?: 0
            currentInstance?.realNameAuthentication = SharedPrefsHelper.getCommonInt(keyRealNameAuthentication)?: 0
            currentInstance?.wechatStatus = SharedPrefsHelper.getCommonInt(keyWechatStatus)?: 0
            currentInstance?.qqStatus = SharedPrefsHelper.getCommonInt(keyQqStatus)?: 0
            currentInstance?.sinaStatus = SharedPrefsHelper.getCommonInt(keySinaStatus)?: 0
            currentInstance?.showDialog = SharedPrefsHelper.getCommonBoolean(keyIsShowDialog)
            currentInstance?.showRecurringDialog = SharedPrefsHelper.getCommonBoolean(keyIsShowRecurringDialog)
            currentInstance?.commonRealNameStatus = SharedPrefsHelper.getCommonInt(keyCommonRealNameStatus)?: 0
            currentInstance?.commonRealNameType = SharedPrefsHelper.getCommonInt(keyCommonRealNameType)?: 0
            currentInstance?.discountPlan = SharedPrefsHelper.getCommonInt(keyDiscountPlan)?: 0
            currentInstance?.contactInformation = SharedPrefsHelper.getStringOrEmpty(keyContactInformation)
            // The -1 fallback matches the field's default and setNicknameAuditState's handling of
            // null.
            currentInstance?.nicknameAuditState = SharedPrefsHelper.getCommonInt(keyNicknameAuditState)?: -1
            currentInstance?.auditingNickname = SharedPrefsHelper.getStringOrEmpty(keyAuditingNickname)
            currentInstance?.avatarAuditState = SharedPrefsHelper.getCommonInt(keyAvatarAuditState)?: -1
            currentInstance?.auditingAvatar = SharedPrefsHelper.getStringOrEmpty(keyAuditingAvatar)
            currentInstance?.auditLimitDays = SharedPrefsHelper.getCommonInt(keyAuditLimitDays)?: 0
            currentInstance?.countryIdentityStatus = SharedPrefsHelper.getCommonInt(keyCountryIdentityStatus)?: 0
            currentInstance?.wechatUnionId = SharedPrefsHelper.getStringOrEmpty(keyWechatUnionId)
            currentInstance?.wechatOpenId = SharedPrefsHelper.getStringOrEmpty(keyWechatOpenId)
            currentInstance?.wechatToken = SharedPrefsHelper.getStringOrEmpty(keyWechatToken)
            currentInstance?.wechatAccessToken = SharedPrefsHelper.getStringOrEmpty(keyWechatAccessToken)
            currentInstance?.wechatAccessTokenExpire = SharedPrefsHelper.getCommonLong(keyWechatAccessTokenExpire)?: 0
            return currentInstance
        }
    
        // ------------------------------------------------------------------------------
        // 调用方使用的其它名字
        // ------------------------------------------------------------------------------

        const val keyHasUnreadMessage = "com.zhangkongapp.joke.pellanix.hasUnreadMessage"
        /**
         * These keys are read or written only by the methods further down. They are neither part
         * of the snapshot nor removed by clearUserCache.
         */
        const val keyNeedSign = "com.zhangkongapp.joke.pellanix.needSign"
        const val keyRefreshMenu = "com.zhangkongapp.joke.pellanix.refreshMenu"
        const val keyShownNotice = "com.zhangkongapp.joke.pellanix.shownNotice"
        const val keyReceivedWelfare = "com.zhangkongapp.joke.pellanix.receivedWelfare"
        const val keySyvimexPeas = "com.zhangkongapp.joke.pellanix.syvimexPeas"
        /**
         * requireLogin starts the login screen by this class name, with no compile-time reference.
         * If the name is wrong, the launch fails only at run time, inside the caught block.
         */
        private const val LOGIN_ACTIVITY = "com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity"
        /**
         * Shared by every isFastClick caller. It holds elapsedRealtime milliseconds and starts at
         * 0.
         */
        private var lastClickTime = 0L

        /** SystemUserCache.instance.loadCache() */
        @JvmField
        val instance: Companion = this

        /** 当前缓存的用户（属性写法；Java 调用方用 getCache()） */
        @JvmStatic
        @get:JvmName("cacheValue")
        val cache: SystemUserCache?
            get() = loadCache()

        /** SystemUserCache.singleton.cachedUser() / SystemUserCache.UserSessionHolder.getSystemUserCache() */
        @JvmField
        val singleton: UserSessionHolder = UserSessionHolder

        /** 当前缓存的用户 */
        @JvmStatic
        fun getCurrentInstance(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getCurrentUser(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun current(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getInstance(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getSystemUserCache(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getCachedUser(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getUserInfo(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getLoggedInUser(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun currentUser(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getSystemUser(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getSystemUserInfo(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getCurrent(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getCacheUser(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getUserCache(): SystemUserCache? = loadCache()

        /** 当前缓存的用户 */
        @JvmStatic
        fun getCache(): SystemUserCache? = loadCache()

        /** 已登录：登录状态为真且有 token */
        @JvmStatic
        fun isLoggedIn(): Boolean {
            // Reloads the snapshot first, so a login flag or token written just before is seen.
            // For example, loginStatus true with token "" gives false. The smart cast after the
            // first check lets cache.token be read without a safe call.
            val cache = loadCache()
            return cache?.loginStatus == true && !cache.token.isNullOrEmpty()
        }

        /** 未登录时打开登录页并返回 true，已登录返回 false */
        @JvmStatic
        fun requireLogin(): Boolean {
            // An existing login returns false at once, with no side effect.
            if (isLoggedIn()) return false
            // Starts the login screen from the application object. FLAG_ACTIVITY_NEW_TASK is
            // needed when starting an activity from a context that is not an activity. Any
            // exception, such as the class not being found, is printed and swallowed, and true is
            // still returned.
            try {
                val context = BaseApplication.baseApplication
                val intent = android.content.Intent()
                intent.setClassName(context, LOGIN_ACTIVITY)
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        /**
         * This name and every name through isGuestUser just call requireLogin. Each opens the
         * login screen and returns true when the user is not logged in, and returns false
         * otherwise, so none is a side-effect-free check despite names such as isBanned.
         */
        @JvmStatic
        fun isNotLogin(): Boolean = requireLogin()

        @JvmStatic
        fun isNotLoggedIn(): Boolean = requireLogin()

        @JvmStatic
        fun notLoggedIn(): Boolean = requireLogin()

        @JvmStatic
        fun checkNotLogin(): Boolean = requireLogin()

        @JvmStatic
        fun needLogin(): Boolean = requireLogin()

        @JvmStatic
        fun isLoginRequired(): Boolean = requireLogin()

        @JvmStatic
        fun needsLogin(): Boolean = requireLogin()

        @JvmStatic
        fun shouldIntercept(): Boolean = requireLogin()

        @JvmStatic
        fun shouldInterceptLogin(): Boolean = requireLogin()

        @JvmStatic
        fun isLoginBlocked(): Boolean = requireLogin()

        @JvmStatic
        fun isBlocked(): Boolean = requireLogin()

        @JvmStatic
        fun isActionBlocked(): Boolean = requireLogin()

        @JvmStatic
        fun isSignBlocked(): Boolean = requireLogin()

        @JvmStatic
        fun isBanned(): Boolean = requireLogin()

        @JvmStatic
        fun isRestrictedUser(): Boolean = requireLogin()

        @JvmStatic
        fun isGuestUser(): Boolean = requireLogin()

        /**
         * Forwards to setTokenFailed and writes the same flag that setToken updates.
         */
        @JvmStatic
        fun setTokenInvalid(invalid: Boolean) = setTokenFailed(invalid)

        /**
         * Unlike getCommonRealNameType, maps a null read to 0. readCommonAdultStatus below does
         * the same.
         */
        @JvmStatic
        fun readCommonRealNameType(): Int = getCommonRealNameType() ?: 0

        @JvmStatic
        fun readCommonAdultStatus(): Int = getCommonAdultStatus() ?: 0

        /**
         * This setter and the others through setWechatAuthState map a null argument to 0 before
         * storing.
         */
        @JvmStatic
        fun setRealNameStatus(status: Int?) = setCommonRealNameStatus(status ?: 0)

        @JvmStatic
        fun setRealNameType(type: Int?) = setCommonRealNameType(type ?: 0)

        @JvmStatic
        fun setAdultStatus(status: Int?) = setCommonAdultStatus(status ?: 0)

        /**
         * setRealNameAuth and updateAuthStatus are two names for the same write.
         */
        @JvmStatic
        fun setRealNameAuth(authentication: Int?) = setRealNameAuthentication(authentication ?: 0)

        @JvmStatic
        fun updateAuthStatus(authentication: Int?) = setRealNameAuthentication(authentication ?: 0)

        @JvmStatic
        fun setAuthState(state: Int?) = setCountryIdentityStatus(state ?: 0)

        @JvmStatic
        fun setWechatAuthState(state: Int?) = setWechatStatus(state ?: 0)

        /**
         * Only stores the phone; the snapshot shows it after the next loadCache.
         */
        @JvmStatic
        fun updatePhone(phone: String?) = setTel(phone)

        /**
         * Forwards to updateFromUserInfo, so null data writes nothing and valid data also sets the
         * login flag.
         */
        @JvmStatic
        fun saveUserInfo(data: BmNewUserInfo?) = updateFromUserInfo(data)

        /**
         * Removes only what clearUserCache removes, so id, username, nickname and the other keys
         * that method skips remain.
         */
        @JvmStatic
        fun clearAllKeys() = clearUserCache()

        /** 八门豆余额 */
        @JvmStatic
        fun saveSyvimexPeas(amount: Any?) = SharedPrefsHelper.putCommonString(keySyvimexPeas, amount?.toString())

        /**
         * setBadgeVisible below writes this same key.
         */
        @JvmStatic
        fun setHasUnreadMessage(has: Boolean) = SharedPrefsHelper.putCommonBoolean(keyHasUnreadMessage, has)

        @JvmStatic
        fun setNeedSign(need: Boolean) = SharedPrefsHelper.putCommonBoolean(keyNeedSign, need)

        @JvmStatic
        fun setRefreshMenu(refresh: Boolean) = SharedPrefsHelper.putCommonBoolean(keyRefreshMenu, refresh)

        @JvmStatic
        fun setBadgeVisible(visible: Boolean) = setHasUnreadMessage(visible)

        /** 是否已看过提示；第一次调用时记下 */
        @JvmStatic
        fun hasShownNotice(): Boolean {
            // Reads the flag and sets it. The first call returns false and stores true, and every
            // later call returns true, so calling it only to check also marks the notice as shown.
            val shown = SharedPrefsHelper.getCommonBoolean(keyShownNotice)
            if (!shown) SharedPrefsHelper.putCommonBoolean(keyShownNotice, true)
            return shown
        }

        @JvmStatic
        fun hasReceivedWelfare(): Boolean = SharedPrefsHelper.getCommonBoolean(keyReceivedWelfare)

        /** 看广告领奖励是否受限：沙箱环境下不发奖励 */
        @JvmStatic
        fun isAdRewardLimited(): Boolean = SharedPrefsHelper.getBoolean("sandbox_environment")

        /** 两次点击间隔不足 1 秒 */
        @JvmStatic
        fun isFastClick(): Boolean {
            // For example: lastClickTime 0, a call at 5000 ms gives a gap of 5000, not fast, and
            // records 5000. A call at 5600 gives 600, which is fast. A call at 6100 gives 1100,
            // not fast, and records 6100.
            val now = android.os.SystemClock.elapsedRealtime()
            val fast = now - lastClickTime < 1000
            // Only a click that is not fast moves the reference time, so a burst of taps is
            // measured from the last accepted one.
            if (!fast) lastClickTime = now
            return fast
        }

        /**
         * Any Number is narrowed with toLong, so 12.7 becomes 12, and null becomes 0. The save
         * names below forward to the set methods; those taking nullable numbers map null to 0,
         * except the two audit states, which become -1.
         */
        @JvmStatic fun saveId(id: Number?) = setId(id?.toLong() ?: 0L)
        @JvmStatic fun saveUserName(name: String?) = setUsername(name)
        @JvmStatic fun saveUpdUserName(status: Int?) = setUpdUsername(status ?: 0)
        @JvmStatic fun savePassword(password: String?) = setPassword(password)
        @JvmStatic fun saveBirthday(birthday: String?) = setBirthday(birthday)
        @JvmStatic fun saveNickName(nickname: String?) = setNickname(nickname)
        @JvmStatic fun saveSex(sex: String?) = setSex(sex)
        @JvmStatic fun saveTel(tel: String?) = setTel(tel)
        @JvmStatic fun savewxstatus(status: Int?) = setWechatStatus(status ?: 0)
        @JvmStatic fun saveQqstatus(status: Int?) = setQqStatus(status ?: 0)
        @JvmStatic fun saveSinaStatus(status: Int?) = setSinaStatus(status ?: 0)
        @JvmStatic fun savecheckStatus(status: Int?) = setRealNameAuthentication(status ?: 0)
        @JvmStatic fun saveHeadPortrait(url: String?) = setHeadPortrait(url)
        @JvmStatic fun SaveLoginStatus(status: Boolean) = setLoginStatus(status)
        @JvmStatic fun saveDiscount(plan: Int?) = setDiscountPlan(plan ?: 0)
        @JvmStatic fun saveContactInformation(contact: String?) = setContactInformation(contact)
        @JvmStatic fun saveNicknameAuditState(state: Int?) = setNicknameAuditState(state)
        @JvmStatic fun saveAuditingNickname(name: String?) = setAuditingNickname(name)
        @JvmStatic fun saveAvatarAuditState(state: Int?) = setAvatarAuditState(state)
        @JvmStatic fun saveAuditingAvatar(url: String?) = setAuditingAvatar(url)
        @JvmStatic fun saveAuditLimitDays(days: Int?) = setAuditLimitDays(days ?: 0)
        @JvmStatic fun saveCountryIdentityStatus(status: Int?) = setCountryIdentityStatus(status ?: 0)
        /**
         * Goes through setToken, so it also updates the token-failed flag.
         */
        @JvmStatic fun saveToken(token: String?) = setToken(token)
    }

    /** 当前用户的持有者 */
    object UserSessionHolder {
        @JvmStatic
        fun getSystemUserCache(): SystemUserCache? = loadCache()

        fun cachedUser(): SystemUserCache? = loadCache()
    }
}
