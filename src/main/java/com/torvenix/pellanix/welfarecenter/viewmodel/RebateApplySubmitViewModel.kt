/*
 * Backs a rebate-application form, either a new application for a chosen game or an edit of an
 * existing one identified by rebateApplicationId. selectGame or requestRebateApplyGameInfo resets
 * the form, fetches the game's child accounts and their rebate applications, then prefills the
 * first account, its first application's fields, the selectable calendar dates and the chosen
 * date. requestRebateRecordGameInfo instead loads one saved application into the same observable.
 * submit checks the form in a fixed order, then starts two independent coroutines: one sends the
 * application and reports through submitSuccess, the other saves the contact text to the user's
 * profile and local cache. loading is raised before each request and cleared on success or error.
 */
package com.torvenix.pellanix.welfarecenter.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.rebate.RebateApiRepo
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyGameInfosBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.pellanix.welfarecenter.viewmodel.observable.RebateApplySubmitObservable
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.math.BigDecimal
import java.math.RoundingMode

//  返利申请
class RebateApplySubmitViewModel: BaseViewModel() {
    private val repository = RebateApiRepo.getLazyInstance()

    /**
     * Form state shared with the view; its fields are filled from server data here and read back
     * by submit.
     */
    val observable = RebateApplySubmitObservable()
    val loading = MutableLiveData<Boolean>()
    val submitSuccess = MutableLiveData<Boolean>()

    /**
     * Per-account rebate data from the last game-info response; the selection helpers index into
     * it by position.
     */
    var rebateInfos: List<RebateApplyGameInfosBean.RebateInfosBean>? =null
    var rebateRecord: RebateApplyRecordNewBean? = null
    var rebateDays = 0

    /**
     * -1 means a new application; any other value switches submit and requestRebateRecordGameInfo
     * to the edit path for that saved application.
     */
    var rebateApplicationId = -1
    /**
     * 1 makes the role ID a required field in submit; a response without appDetail sets it to 0.
     */
    var needRoleId =1
    var childUserInfo: RebateApplyGameInfosBean.RebateInfosBean.ChildUserInfoBean?=null
    private val application = BaseApplication.getAppInstance()
    /**
     * Dates that have a rebate application for the selected account, rebuilt by buildRebateDates.
     */
    var dates: MutableList<CalendarDay>? = null
    var selectedDate: CalendarDay? = null

    /**
     * A position at or past the list end, or a null list, leaves the current account untouched; a
     * null nickname shows as an empty name.
     */
    fun selectChildUser(infoLists: List<RebateApplyGameInfosBean.RebateInfosBean>?, position: Int) {
        BmLog.d("dev","size:${infoLists?.size},position:$position")
        if (infoLists != null && position < infoLists.size) {
            childUserInfo = infoLists[position]?.childUserInfo
            observable.accountName = childUserInfo?.nickname ?: ""
        }
    }
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    /**
     * Selects the date from the application at index for the account at position; a null list or
     * out-of-range position or index returns without change.
     */
    fun selectRebateDate(infoLists: List<RebateApplyGameInfosBean.RebateInfosBean>?, position: Int, index:Int) {
        if (infoLists == null || position >= infoLists.size) {
            return
        }
        // A null applications list gives len -1, so every index is rejected.
        val len = (infoLists[position]?.rebateApplications?.size ?: 0)-1
        if (index > len) {
            return
        }
        val rebateApplication = infoLists[position]?.rebateApplications?.get(index)
        rebateApplication?.rebateDate?.let {
            if (!TextUtils.isEmpty(it)) {
                // Assumes rebateDate is ISO yyyy-MM-dd, as LocalDate.parse requires; other text
                // throws here.
                selectedDate = CalendarDay.from(LocalDate.parse(it))
                // Fields are joined without zero padding, so day 5 shows as 5, not 05; submit
                // formats selectedDate itself and does not read this text.
                observable.applyDate = "${selectedDate?.year}-${selectedDate?.month}-${selectedDate?.day}"
            }
        }
    }
    var contactRequired = false
    /**
     * Copies the amount, role name and server name of one application into the form, with the same
     * range checks as selectRebateDate.
     */
    fun fillApplicationFields(infoLists: List<RebateApplyGameInfosBean.RebateInfosBean>?, position: Int, index:Int) {
        if (infoLists == null || position >= infoLists.size) {
            return
        }
        val len = (infoLists[position]?.rebateApplications?.size ?: 0)-1
        if (index > len) {
            return
        }
        val rebateApplication = infoLists[position]?.rebateApplications?.get(index) ?: return
        // The amount is divided by 100 to two places, rounding half up; e.g. 1800 becomes "18.00"
        // and 12345 becomes "123.45".
        val bigDecimal = BigDecimal.valueOf(rebateApplication.rebateAmount)
            .divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
        observable.amount = bigDecimal.toPlainString()
        val roleName = rebateApplication.gameRoleName ?: ""
        // Empty role or server names keep whatever the form already holds.
        if (!TextUtils.isEmpty(roleName)) {
            observable.gameCode = roleName
        }
        val serverName = rebateApplication.gameServiceName ?: ""
        if (!TextUtils.isEmpty(serverName)) {
            observable.serverName = serverName
        }
    }

    /**
     * Reuses the existing list when present, so the view's reference to dates still sees the new
     * content.
     */
    fun buildRebateDates(infoLists: List<RebateApplyGameInfosBean.RebateInfosBean>?, position: Int) {
        if (infoLists == null || position >= infoLists.size) {
            return
        }
        if (dates == null) {
            dates = mutableListOf()
        } else {
            dates?.clear()
        }
        val rebateApplications = infoLists[position]?.rebateApplications
        rebateApplications?.forEach {
            // Applications with no date are skipped; a non-ISO date makes LocalDate.parse throw.
            if (!TextUtils.isEmpty(it.rebateDate)) {
                dates?.add(CalendarDay.from(LocalDate.parse(it.rebateDate)))
            }
        }
    }

    /**
     * Remembers the record so submit can send its appId, then reloads everything for that game.
     */
    fun selectGame(mCurrentGame: RebateApplyRecordNewBean) {
        rebateRecord = mCurrentGame
        observable.gameName = mCurrentGame.appName ?: ""
        requestRebateApplyGameInfo(mCurrentGame.appId)
    }

    fun requestRebateApplyGameInfo(id:Int) {
        // Every selection field is cleared first so nothing from the previous game survives if the
        // request fails.
        loading.value = true

        childUserInfo = null
        rebateInfos = null
        selectedDate = null
        rebateDays = 0
        needRoleId = 1
        observable.gameIndex = 0
        observable.accountIndex = 0
        dates = null

        observable.accountName = "请选择账号"
        observable.applyDate = "请选择日期"
        observable.amount ="0"
        observable.gameCode = ""
        observable.accountId = ""
        observable.serverName = ""
        // roleName holds the user's cached contact information, which submit sends as contact.
        observable.roleName = SystemUserCache.getCurrentInstance()?.contactInformation
        val paramsMap = PublicParamsUtils.buildParamsAny(application)
        paramsMap["appId"] = id
        viewModelScope.launch {
            repository.getRebateApplyGameInfo(paramsMap)
                .catch {
                    handlerError(it)
                    loading.value = false
                }
                .collect {
                    loading.value = false
                    if (it != null) {
                        rebateInfos = it.rebateInfos
                        rebateDays = it.rebateDays
                        // A missing appDetail yields 0, which drops the role ID requirement.
                        needRoleId = it.appDetail?.needRoleId ?: 0
                        if (needRoleId == 0) {
                            // With needRoleId 0 both indexes become 8, otherwise 0.
                            observable.gameIndex = 8
                            observable.accountIndex = 8
                        } else {
                            observable.gameIndex = 0
                            observable.accountIndex = 0
                        }
                        contactRequired = it.isContactRequired
                        // Defaults to the first account and its first application; each helper
                        // returns quietly when that entry is absent.
                        selectChildUser(rebateInfos, 0)
                        fillApplicationFields(rebateInfos, 0, 0)
                        buildRebateDates(rebateInfos, 0)
                        selectRebateDate(rebateInfos, 0, 0)
                    }
                }

        }
    }

    /**
     * Fills the form with fixed sample values, keeping only the contact from the user cache.
     */
    fun fillDefaultForm() {
        observable.gameName = "天刀GM版"
        observable.accountName = "小号1"
        observable.applyDate = "2019-10-28"
        observable.amount = "1800"
        observable.gameCode = "起舞001"
        observable.accountId = "2412"
        observable.serverName = "116区"
        observable.roleName = SystemUserCache.getCurrentInstance()?.contactInformation
    }

    var gameId = -1
    /**
     * rebateApplicationId must already be set; it is sent as id to load that saved application.
     */
    fun requestRebateRecordGameInfo() {
        loading.value = true
        val paramsMap = PublicParamsUtils.buildParamsAny(application)
        paramsMap["id"] = rebateApplicationId
        viewModelScope.launch {
            repository.getRebateRecordGameInfo(paramsMap)
                .catch {
                    handlerError(it)
                    loading.postValue(false)
                }
                .collect {
                    loading.postValue(false)
                    if (it != null) {
                        // gameId falls back to -1 when the response has no app.
                        gameId = it.app?.id ?: -1
                        observable.gameName = it.app?.name
                        observable.accountName= it.childUserInfo?.nickname
                        needRoleId = it.appDetail?.needRoleId ?: 0
                        if (needRoleId == 0) {
                            observable.gameIndex = 8
                            observable.accountIndex = 8
                        } else {
                            observable.gameIndex = 0
                            observable.accountIndex = 0
                        }
                        val rebateApplication = it.rebateApplication
                        if (rebateApplication != null) {
                            // In edit mode contactRequired comes from the saved application, not
                            // from the game.
                            contactRequired = rebateApplication.isContactRequired
                            if (!TextUtils.isEmpty(rebateApplication.rebateDate)) {
                                observable.applyDate = rebateApplication.rebateDate                 // 申请日期
                            }
                            observable.amount = BigDecimal.valueOf(rebateApplication.rebateAmount)
                                .divide(BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString()   // 返利金额

                            if (!TextUtils.isEmpty(rebateApplication.gameRoleName)) {
                                observable.gameCode = rebateApplication.gameRoleName                // 角色名字
                            }
                            if (!TextUtils.isEmpty(rebateApplication.gameRoleId)) {
                                observable.accountId = rebateApplication.gameRoleId                 // 角色ID
                            }
                            if (!TextUtils.isEmpty(rebateApplication.gameServiceName)) {
                                observable.serverName = rebateApplication.gameServiceName           // 服务器名字
                            }

                            // A non-empty cached contact wins over the contact saved with the
                            // application.
                            val currentContact=SystemUserCache.getCurrentInstance()?.contactInformation
                            if(!TextUtils.isEmpty(currentContact)){
                                observable.roleName= SystemUserCache.getCurrentInstance()?.contactInformation
                            } else if (!TextUtils.isEmpty(rebateApplication.contact)) {
                                observable.roleName = rebateApplication.contact                     // 用户联系方式
                            }

                            if (!TextUtils.isEmpty(rebateApplication.propReward)) {
                                // contactPhone carries the prop reward text, sent back as
                                // propReward on submit.
                                observable.contactPhone = rebateApplication.propReward              // 道具奖励
                            }
                        }
                    }
                }

        }
    }

    /**
     * Checks run top to bottom and only the first failure shows a toast; nothing is sent unless
     * all pass.
     */
    fun submit() {
        when {
            // The game, account and date checks apply only to new applications, since editing
            // reuses the saved ones.
            rebateRecord == null && rebateApplicationId == -1 -> { // 编辑状态，无需选择游戏和日期
                ToastUtils.showToast(application, "请选择游戏")
            }
            childUserInfo == null && rebateApplicationId == -1 -> {
                ToastUtils.showToast(application, "请选择账号")
            }
            selectedDate == null && rebateApplicationId == -1 -> {
                ToastUtils.showToast(application, "请选择日期")
            }
            TextUtils.isEmpty(observable.gameCode?.trim()) -> {
                ToastUtils.showToast(application, "请填写角色名")
            }
            // The role ID is required only when needRoleId is 1.
            needRoleId == 1 && TextUtils.isEmpty(observable.accountId?.trim()) -> {
                ToastUtils.showToast(application, "请填写角色ID")
            }
            TextUtils.isEmpty(observable.serverName?.trim()) -> {
                ToastUtils.showToast(application, "请填写区服")
            }
            // The contact, held in roleName, is checked only when contactRequired is true.
            contactRequired && TextUtils.isEmpty(observable.roleName?.trim()) -> {
                ToastUtils.showToast(application, "请填写QQ号码")
            }
            else -> {
                loading.value = true
                val paramsMap = PublicParamsUtils.buildParamsAny(application)
                // New applications identify game, account and date; edits send only the saved
                // application's id.
                if (rebateApplicationId == -1) {
                    paramsMap["appId"] = rebateRecord?.appId ?: 0
                    paramsMap["childUserId"] = childUserInfo?.childUserId ?: 0
                    // selectedDate is non-null here because the checks above reject a null date on
                    // this path; the pattern gives e.g. 2019-10-28.
                    paramsMap["rebateDate"] = dateFormatter.format(selectedDate?.date)
                } else {
                    paramsMap["rebateApplicationId"] = rebateApplicationId
                }
                paramsMap["gameRoleName"] = observable.gameCode?.trim() ?: ""
                paramsMap["gameRoleId"] = observable.accountId?.trim() ?: ""
                paramsMap["gameServiceName"] = observable.serverName?.trim() ?: ""
                paramsMap["contact"] = observable.roleName?.trim() ?: ""
                // propReward is added only when the prop reward text is non-blank.
                if (!TextUtils.isEmpty(observable.contactPhone?.trim())) {
                    paramsMap["propReward"] = observable.contactPhone?.trim() ?: ""
                }
                viewModelScope.launch {
                    // Edits go to the re-apply endpoint and new applications to the apply
                    // endpoint.
                    val result: Flow<Any?> = if (rebateApplicationId != -1) {
                        repository.requestReApplySubmit(paramsMap)
                    } else {
                        repository.requestApplySubmit(paramsMap)
                    }
                    // Errors go to handlerError and report submitSuccess false; any emitted value
                    // counts as success.
                    result.catch {
                            handlerError(it)
                            loading.postValue(false)
                            submitSuccess.postValue(false)
                        }.collect {
                            loading.postValue(false)
                            submitSuccess.postValue(true)
                        }
                }

                // Runs alongside the submission and does not wait for it, so the contact is saved
                // to the profile even if the application fails.
                viewModelScope.launch {
                    val paramsMap = PublicParamsUtils.buildParams(application)
                    paramsMap["token"] = SystemUserCache.getCurrentInstance()?.token ?: ""
                    paramsMap["contact"] = observable.roleName?.trim() ?: ""
                    repository.modifyContact(paramsMap)
                        .catch {
                            // A failed contact update is only logged and leaves the local cache
                            // unchanged.
                            it.printStackTrace()
                        }.collect {
                            // The cache is updated only after the server accepts the new contact.
                            SystemUserCache.setContactInformation(observable.roleName?.trim())
                            BmLog.i("用户联系方式已更新~")
                        }
                }

            }
        }
    }
}
