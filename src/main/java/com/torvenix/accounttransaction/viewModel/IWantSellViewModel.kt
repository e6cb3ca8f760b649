/*
 * Drives the form for putting a game account up for sale, both as a new listing and as a re-edit
 * of an existing one. Form values live in the MutableLiveData fields, and validateForm checks them
 * in a fixed order. On success it only sets applyTrigger. submitRequest builds the parameter map
 * and sends it to restartTransaction when isEdit is set, or to applyTransaction otherwise. Both
 * routes, when screenshots are self-uploaded ("no" entrust), first upload the paths through
 * fileUploader and replace them with the returned object keys. They then turn list values into
 * indexed keys, call the repository and post the outcome to applyResult. bindTransactionDetails
 * fills the same fields from a fetched TransactionDetailsBean before an edit.
 */
package com.torvenix.accounttransaction.viewModel

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.FileUploadUtils
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.ImageBean
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.accounttransaction.ui.activity.AddGameActivity
import com.torvenix.accounttransaction.ui.activity.SelectTrumpetActivity
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.utils.BmLog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.regex.Pattern

class IWantSellViewModel : AtBaseViewModel() {

    /**
     * True switches every path to re-edit mode: validateForm skips the game and child-account
     * checks, submitRequest sends the listing id, and the upload predicate flags http paths.
     */
    var isEdit: Boolean = false
    var childId = 0
    var gameId = 0
    var trumpets: List<TrumpetEntity>? = null
    /**
     * Fee as a fraction of the price, so 5 percent is stored as 0.05. Zero means no fee is
     * deducted in either received-amount calculation.
     */
    var poundageRate = 0.0
    /**
     * Fixed minimum fee used by bindTransactionDetails when the percentage fee is smaller. A
     * positive value also selects the tip text that mentions it.
     */
    var minimumPoundage = 0
    /**
     * Filled by bindTransactionDetails with one entry per existing screenshot. Blank URLs become
     * "", so the positions stay aligned with goodsScreenshots.
     */
    var screenshotUrls: ArrayList<String?>? = null
    var goodsScreenshots: MutableList<ImageBean>? = null
    var transactionDetails: TransactionDetailsBean? = null
    /**
     * Matches the two surrogate-pair ranges and the U+2600–U+27FF symbol block. validateForm uses
     * find(), so a single match anywhere in a field rejects it.
     */
    private val emojiPattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )
    /** 是否自传截图（false=委托平台上传） */
    var isSelfUpload = true
    /**
     * Sent as deleteScreenshotsIds only when editing with self-upload and the listing already had
     * screenshots.
     */
    var deleteScreenshotIds: ArrayList<Int?> = ArrayList()
    /** 图片选择器给出的截图路径；设置时同步到 screenshotList（表单校验与提交读它） */
    var photoList: ArrayList<String>? = null
        set(value) {
            field = value
            // Keeps screenshotList in step with the picker, so assigning null also clears the list
            // that validation reads.
            screenshotList.value = value
        }


    // 所有LiveData声明
    val gameName = MutableLiveData<String>()
    val canSelectGame = MutableLiveData(true)
    val childName = MutableLiveData<String>()
    val serviceInfo = MutableLiveData<String>()
    val nameError = MutableLiveData<Boolean>()
    /**
     * Both flags are read once from the cached user when the ViewModel is created. A missing user,
     * or an insteadOfUpload value other than 0 or 1, leaves both false.
     */
    val screenshotsEntrust = MutableLiveData(SystemUserCache.getSystemUser()?.insteadOfUpload == 1)
    val selfUploadAllowed = MutableLiveData(SystemUserCache.getSystemUser()?.insteadOfUpload == 0)
    val poundageTip = MutableLiveData<String>()
    val receivedAmount = MutableLiveData<String>()
    val sellPrice = MutableLiveData<String>()
    val tradeTitle = MutableLiveData<String>()
    val productDesc = MutableLiveData<String>()
    val shopDescError = MutableLiveData<Boolean>()
    val gameInfo = MutableLiveData<String>()
    val screenshotList = MutableLiveData<List<String?>?>()
    /**
     * Set only when validateForm passes every check.
     */
    val applyTrigger = MutableLiveData<Unit>()
    val transactionDetailsResult = MutableLiveData<TransactionDetailsBean?>()
    val applyResult = MutableLiveData<ApplyBean?>()
    val submitStatus = MutableLiveData<String>()
    /**
     * Default upload target; uploadScreenshots replaces bucket and path when the fetched OSS info
     * supplies non-empty values for both.
     */
    private val bucket: String = "syvimex-public-prod"
    private val uploadPath = "account-transaction/images"
    private val fileUploader = FileUploadUtils(
        module = "ACCOUNT_TRANSACTION",
        bucket = bucket,
        uploadPath = uploadPath
    )

    /**
     * The name is always refreshed, but the child-account state is reset only when the id changes,
     * so picking the same game again keeps the chosen account.
     */
    fun updateGame(newGameId: Int, newGameName: String) {
        gameName.value = newGameName
        if (gameId != newGameId) {
            gameId = newGameId
            childName.value = ""
            serviceInfo.value = ""
            trumpets = null
            childId = 0
        }
    }


    /**
     * The price is parsed as an Int, and non-numeric text counts as 0. Example at rate 0.05 with
     * minimumSum 6: price 100 gives fee 5, which is below 6, so the result is "94". Price 200
     * gives fee 10, so the result is "190.0" because the amount is a Double. Empty input clears
     * the value.
     */
    fun updateReceivedAmount(inputPrice: CharSequence?) {
        receivedAmount.value = if (!TextUtils.isEmpty(inputPrice)) {
            val inputPriceString: Int = TextFormatter.toIntOrDefault(inputPrice.toString(), 0)
            if (poundageRate == 0.0) {
                inputPriceString.toString()
            } else {
                val poundage: Double = poundageRate * inputPriceString
                // This path uses the cached user's minimumSum, falling back to 0, and does not use
                // the minimumPoundage field.
                val minimumSum = SystemUserCache.getSystemUser()?.minimumSum ?: 0
                if (poundage < minimumSum) {
                    val amount = inputPriceString - minimumSum
                    if (amount < 0) "0" else amount.toString()
                } else {
                    val amount = inputPriceString - poundage
                    amount.toString()
                }
            }
        } else ""
    }

    /**
     * 更新服务费
     * @param chargeProportion 整型数据,单位是 %
     */
    fun updatePoundage(chargeProportion: String) {
        // Re-derives isSelfUpload from selfUploadAllowed each time, so binding details resets the
        // upload mode.
        isSelfUpload = selfUploadAllowed.value == true
        // Zero or non-numeric input shows the no-fee tip and leaves poundageRate unchanged.
        if (TextFormatter.toIntOrDefault(chargeProportion, 0) != 0) {
            val intProportion = TextFormatter.toIntOrDefault(chargeProportion, 0)
            // The percentage becomes a fraction, for example "5" gives 0.05.
            poundageRate = intProportion * 1.0 / 100.0
            if (intProportion == 0) {
                poundageTip.value = context.getString(R.string.str_sell_no_poundage)
            } else {
                if (minimumPoundage > 0) {
                    poundageTip.value = context.getString(
                        R.string.str_sell_poundage_tips_1,
                        chargeProportion,
                        minimumPoundage
                    )
                } else {
                    poundageTip.value = context.getString(
                        R.string.str_sell_poundage_tips_2,
                        chargeProportion
                    )
                }
            }
        } else {
            poundageTip.value = context.getString(R.string.str_sell_no_poundage)
        }
    }

    /** 表单校验 */
    fun validateForm() {
        // Checks run in this order, and the first failure shows a toast and returns. The game and
        // child-account checks apply only to new listings.
        if (gameId == 0 && !isEdit) {
            ToastUtils.showToast(context, R.string.please_addgame)
            return
        }
        if (childId == 0 && !isEdit) {
            ToastUtils.showToast(context, R.string.please_minnumber)
            return
        }
        val serviceInfoStr = serviceInfo.value.orEmpty()
        if (TextUtils.isEmpty(serviceInfoStr)) {
            ToastUtils.showToast(context, R.string.please_input_minnumber)
            return
        }
        val emojiInServiceInfo = emojiPattern.matcher(serviceInfoStr)
        if (emojiInServiceInfo.find()) {
            ToastUtils.showToast(context, "游戏区服不支持表情")
            return
        }
        // Length is counted in UTF-16 chars after the emoji check. Only this failure and the
        // short-description one also set an error flag.
        if (serviceInfoStr.length < 2 || serviceInfoStr.length > 20) {
            ToastUtils.showToast(context, "游戏区服字数,需2-20字")
            nameError.value = true
            return
        }
        val sellPriceStr = sellPrice.value.orEmpty()
        if (TextUtils.isEmpty(sellPriceStr)) {
            ToastUtils.showToast(context, R.string.please_sellprice)
            return
        }
        // Non-numeric text parses to 0 and fails the 6–10000 range.
        val sellPriceLong = TextFormatter.toLongOrDefault(sellPriceStr, 0)
        if (sellPriceLong < 6 || sellPriceLong > 10000) {
            ToastUtils.showToast(context, "出售价格在6-10000之间")
            return
        }
        val tradeTitleStr = tradeTitle.value.orEmpty()
        if (TextUtils.isEmpty(tradeTitleStr)) {
            ToastUtils.showToast(context, R.string.please_title)
            return
        }
        val emojiInTitle = emojiPattern.matcher(tradeTitleStr)
        if (emojiInTitle.find()) {
            ToastUtils.showToast(context, context.getString(R.string.str_transaction_not_support_emoji))
            return
        }
        if (tradeTitleStr.length < 5) {
            ToastUtils.showToast(context, R.string.pleas_title_size)
            return
        }
        val productDescStr = productDesc.value.orEmpty()
        // The description is optional, but if given it must have at least 10 chars and no emoji.
        if (!TextUtils.isEmpty(productDescStr)) {
            if (productDescStr.length < 10) {
                ToastUtils.showToast(context, R.string.please_shopdec_size)
                shopDescError.value = true
                return
            }
            val emojiInDesc = emojiPattern.matcher(productDescStr)
            if (emojiInDesc.find()) {
                ToastUtils.showToast(context, context.getString(R.string.str_goods_not_support_emoji))
                return
            }
        }

        val gameInfoStr = gameInfo.value.orEmpty()
        if (!TextUtils.isEmpty(gameInfoStr)) {
            val emojiInGameInfo = emojiPattern.matcher(gameInfoStr)
            if (emojiInGameInfo.find()) {
                ToastUtils.showToast(context, "二级密码不支持表情")
                return
            }
        }

        val screenshotListValue = screenshotList.value
        // Passes with at least 3 screenshots, or with any count when the platform uploads them
        // (isSelfUpload false).
        if ((screenshotListValue != null && screenshotListValue.size >= 3) || !isSelfUpload) {
            applyTrigger.value = Unit
            return
        } else {
            ToastUtils.showToast(context, "最少需要添加3张商品截图")
            return
        }
    }

    /** 列表参数展开为带下标的键后再提交 */
    fun restartApply(map: MutableMap<String, Any>) {
        val deleteScreenshotsIds = "deleteScreenshotsIds"
        val screenshotsKey = "screenshots"

        if (map.containsKey(deleteScreenshotsIds)) {
            val delEmptyToUpObjKey = map[deleteScreenshotsIds] as List<Any>?
            if (delEmptyToUpObjKey != null && delEmptyToUpObjKey.isNotEmpty()) {
                for (i in delEmptyToUpObjKey.indices) {
                    map["$deleteScreenshotsIds[$i]"] = delEmptyToUpObjKey[i]
                }
                map.remove(deleteScreenshotsIds)
            } else {
                map.remove(deleteScreenshotsIds)
            }
        }
        if (map.containsKey(screenshotsKey)) {
            val screenEmptyToUpObjKey = map[screenshotsKey] as List<Any>?
            if (screenEmptyToUpObjKey != null && screenEmptyToUpObjKey.isNotEmpty()) {
                for (i in screenEmptyToUpObjKey.indices) {
                    map["$screenshotsKey[$i]"] = screenEmptyToUpObjKey[i]
                }
                map.remove(screenshotsKey)
            } else {
                map.remove(screenshotsKey)
            }
        }
        // On error, the error is handled and null is posted. On success, a new empty ApplyBean is
        // posted rather than the response.
        viewModelScope.launch {
            repository.restartTransaction(map).catch { handlerError(it)
                applyResult.postValue(null) }.collect {
                applyResult.postValue(ApplyBean())
            }
        }
    }

    /** 再编辑上架：需要自传截图时先上传截图 */
    fun restartTransaction(map: MutableMap<String, Any>) {
        // "no" means self-upload: with paths present, the upload runs first and its completion
        // callback calls restartApply.
        if ("no" == map["screenshotsEntrust"]){
            val paths: List<String>? = map["screenshots"] as List<String>?
            BmLog.debugWithTag("wpq","restartTransaction screenshots:${paths?.size}")
            if (paths != null) {
                uploadScreenshots(paths,map)
            }else{
                restartApply(map)
            }
        } else {
            // With platform upload, no screenshot paths are sent.
            map.remove("screenshots")
            restartApply(map)
        }
    }


    /** 展开addGame界面 */
    fun onAddGameClick(v: View) {
        v.context.startActivity(Intent(v.context, AddGameActivity::class.java).putExtra("addGame", true))
    }

    fun applyTransaction(map: MutableMap<String, Any>) {
        // A map without screenshotsEntrust is sent unchanged, apart from the flattening in
        // applyTransactionReal.
        if (map.containsKey("screenshotsEntrust")) {
            if ("no" == map["screenshotsEntrust"]) {
                val paths: List<String>? = map["screenshots"] as List<String>?
                if (paths != null) {
                    uploadScreenshots(paths,map)
                }else{
                    applyTransactionReal(map)
                }
            } else {
                map.remove("screenshots")
                applyTransactionReal(map)
            }
        } else {
            applyTransactionReal(map)
        }
    }

    /** 截图列表展开为带下标的键后提交申请 */
    private fun applyTransactionReal(map: MutableMap<String, Any>) {
        // Flattens screenshots the same way as restartApply, but posts the repository's own
        // response as the result.
        viewModelScope.launch {
            if (map.containsKey("screenshots")) {
                val screenEmptyToUpObjKey = map["screenshots"] as List<Any>?
                if (screenEmptyToUpObjKey != null && screenEmptyToUpObjKey.isNotEmpty()) {
                    for (j in 0 until screenEmptyToUpObjKey.size) {
                        map["screenshots[$j]"] = screenEmptyToUpObjKey[j]
                    }
                    map.remove("screenshots")
                } else {
                    map.remove("screenshots")
                }
            }
            repository.applyTransaction(map).catch { handlerError(it)
                applyResult.postValue(null) }.collect {
                applyResult.postValue(it)
            }
        }
    }

    /** 绑定事务详情数据到ViewModel */
    fun bindTransactionDetails(mDetails: TransactionDetailsBean) {

        transactionDetails = mDetails

        gameName.value = mDetails.gameName
        // The game is fixed for an existing listing, and onAddGameClick does not check this flag.
        canSelectGame.value = false
        childName.value = if(TextUtils.isEmpty(mDetails.childName ?: ""))"小号*" else mDetails.childName
        serviceInfo.value = mDetails.gameServiceInfo
        // Prices are stored in cents; integer division drops the remainder, for example 12345
        // gives 123.
        val price: Long = mDetails.price / 100
        // The proportion is in hundredths of a percent: "500" gives "5" for the tip and rate 0.05.
        // updatePoundage then overwrites poundageRate whenever the whole percent is non-zero, so
        // "550" ends as 0.05. Below "100", updatePoundage leaves this line's rate in place.
        val serviceCharge = (TextFormatter.toIntOrDefault(mDetails.serviceChargeProportion,0)/100).toString()
        poundageRate = TextFormatter.toIntOrDefault(mDetails.serviceChargeProportion, 0) * 1.0 / 10000.toDouble()
        updatePoundage(serviceCharge)
        sellPrice.value = price.toString()
        // The result is a Long or a Double, so the text reads "100" or "95.0". Example: price 100,
        // rate 0.05, minimumPoundage 0 gives fee 5, so the result is 95.0. If the fee is below the
        // minimum, the minimum is deducted and the result is floored at 0.
        val mPoundage = if (poundageRate == 0.0) {
            price
        } else {
            val poundage: Double = price * poundageRate
            if (poundage < minimumPoundage) {
                val sumLong: Long = price - minimumPoundage
                if (sumLong >= 0) sumLong else 0L
            } else {
                val mPoundage: Double = price.toDouble() - poundage
                mPoundage
            }
        }
        receivedAmount.value = mPoundage.toString()
        tradeTitle.value = mDetails.tradeTitle
        productDesc.value = mDetails.productDesc
        gameInfo.value = mDetails.gameInfo
        screenshotsEntrust.value = "yes" == mDetails.screenshotsEntrust
        // Without existing screenshots, goodsScreenshots and screenshotList keep whatever they
        // held before.
        if (mDetails.goodsScreenshotsList == null || mDetails.goodsScreenshotsList!!.size == 0) {
            return
        }
        goodsScreenshots = ArrayList<ImageBean>()
        screenshotUrls = ArrayList<String?>()
        mDetails.goodsScreenshotsList?.let { goodsScreenshots?.addAll(it) }
        for (i in 0 until (mDetails.goodsScreenshotsList?.size ?: 0)) {
            if (TextUtils.isEmpty(mDetails.goodsScreenshotsList?.get(i)?.url)) {
                screenshotUrls?.add("")
            } else {
                screenshotUrls?.add(mDetails.goodsScreenshotsList?.get(i)?.url)
            }
        }
        screenshotList.value = screenshotUrls
    }
    /**
     * The support check only gates the lookup; its result is ignored. The inner catch swallows
     * name-lookup errors, so nothing is emitted and serviceInfo keeps its value. Outer errors go
     * to handlerError, and a null name sets "".
     */
    fun childServiceName() {
        viewModelScope.launch {
            val map = PublicParamsUtils.buildParamsAny(context)
            map["childUserId"] = childId//小号id
            repository.childCheckSupport(map)
                .transform { result ->
                    val map = PublicParamsUtils.buildParamsAny(context)
                    map["gameId"] = gameId//游戏id
                    map["childUserId"] = childId//小号id
                    repository.childServiceName(map).catch { }.collect {
                        emit(it)
                    }
                }.catch { it.printStackTrace()
                    handlerError(it) }.collect{
                    serviceInfo.value = it?.serviceName?:""
                }
        }
    }
    fun showTransaction(transactionId: String?) {
        viewModelScope.launch {
            // A non-numeric id becomes 0. Any failure posts null to transactionDetailsResult.
            val id: Int = TextFormatter.toIntOrDefault(transactionId, 0)
            val map = PublicParamsUtils.buildParamsAny(context)
            map["id"] = id
            repository.inAuditDetails(map).catch { transactionDetailsResult.postValue(null) }.collect {
                transactionDetailsResult.postValue(it) }
        }
    }


    /** 表单提交处理 */
    fun submitRequest() {
        viewModelScope.launch {
            // return@launch inside also ends the whole coroutine, so a short screenshot list stops
            // submission before any request. In edit mode with null transactionDetails, the id and
            // screenshot keys are skipped but submission still goes ahead.
            val map = PublicParamsUtils.buildParamsAny(context).also { m ->
                if (isEdit) {
                    transactionDetails?.let { details ->
                        m["id"] = details.id
                        if (isSelfUpload) {
                            val imagePaths = screenshotList.value
                            if (imagePaths == null || imagePaths.size < 3) {
                                ToastUtils.showToast(context, "请至少上传三张以上的图片")
                                return@launch
                            } else {
                                m["screenshotsEntrust"] = "no"
                                // Deletions are sent only when the listing already had
                                // screenshots; both branches send the current paths.
                                if (goodsScreenshots != null && goodsScreenshots!!.size > 0) {
                                    m["screenshots"] = screenshotList.value?:""
                                    m["deleteScreenshotsIds"] = deleteScreenshotIds
                                } else {
                                    m["screenshots"] = screenshotList.value ?: ""
                                }
                            }
                        } else {
                            m["screenshotsEntrust"] = "yes"
                        }
                    }
                } else {
                    m["childUserId"] = childId
                    if (isSelfUpload) {
                        m["screenshotsEntrust"] = "no"
                        val imagePaths = screenshotList.value
                        if (imagePaths == null || imagePaths.size < 3) {
                            ToastUtils.showToast(context, "请至少上传三张以上的图片")
                            return@launch
                        }
                        m["screenshots"] = screenshotList.value ?: ""
                    } else {
                        m["screenshotsEntrust"] = "yes"
                    }
                }

                m["gameInfo"] = gameInfo.value ?: ""
                m["gameServiceInfo"] = serviceInfo.value ?: ""
                val priceStr = sellPrice.value ?: ""
                val price = TextFormatter.toLongOrDefault(priceStr, 0)
                // A blank or non-numeric price appends "00" to the raw text, so "" gives "00".
                // Otherwise yuan become cents, for example 88 gives 8800.
                if (price == 0L) {
                    m["price"] = priceStr + "00"
                } else {
                    m["price"] = price * 100
                }

                m["tradeTitle"] = tradeTitle.value ?: ""
                m["productDesc"] = productDesc.value ?: ""

                // The status is set before dispatch; the result arrives later on applyResult.
                submitStatus.value = "正在提交申请中"
                if (isEdit) {
                    restartTransaction(m)
                } else {
                    applyTransaction(m)
                }
            }
        }
    }

    fun onSelectTrumpetClick(v: View) {
        if (gameId != 0) {
            serviceInfo.value = ""
            val intent = Intent(v.context, SelectTrumpetActivity::class.java)
            // A trumpets list that is not Serializable is passed as a null extra.
            trumpets?.let { intent.putExtra("gameArry", it as? Serializable) }
            intent.putExtra("gameId", gameId.toString())
            intent.putExtra("selectTrumpet", true)
            // The childId extra is added only when an account is already chosen.
            intent.takeIf { childId != 0 }?.putExtra("childId", childId.toString())
            v.context.startActivity(intent)
        } else {
            ToastUtils.showMessage(context, context.getString(R.string.str_please_add_game))
        }
    }

    /** 提交按钮点击 */
    fun onSubmitClick(v: View) {
        // Validation runs only when a network connection is reported; validation in turn only sets
        // applyTrigger.
        if (NetworkUtils.isNetworkConnected()) {
            validateForm()
        } else {
            ToastUtils.showTip(context, context.getString(R.string.network_err))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the object keys collected during uploads when the ViewModel is destroyed.
        fileUploader.clearUploadedObjectKeys()
    }

    /**
     * Clears keys first so a retry does not mix in keys from an earlier attempt. If the OSS info
     * lacks a bucket or path, the previous target stays in use.
     */
    private fun uploadScreenshots(paths: List<String>,map : MutableMap<String, Any>) {
        // 清除可能存在的旧ObjectKey
        fileUploader.clearUploadedObjectKeys()
        fileUploader.getUploadOssInfo(viewModelScope) { info ->
            val tempBucket = info?.imagesBucket ?: ""
            val tempUploadPath = info?.imagesUploadPath ?: ""
            if (tempBucket.isNotEmpty() && tempUploadPath.isNotEmpty()) {
                fileUploader.bucket = tempBucket
                fileUploader.uploadPath = tempUploadPath
            }
            fileUploader.uploadPaths(paths,
                condition = *arrayOf({ v, i ->
                    val filePath = v[i]
                    // True only in edit mode for paths starting with http; for a new listing it is
                    // false for every path.
                    filePath != null && filePath.startsWith("http") == true   && isEdit  // 不上传网络图片
                }),
                onComplete = { objectKeys ->
                    map["screenshots"] = objectKeys
                    if (isEdit){
                        // The object keys replace the local paths before the same flatten-and-send
                        // step as the direct routes. An upload failure instead posts null to
                        // applyResult.
                        restartApply(map)
                    } else {
                        applyTransactionReal(map)
                    }
                },
                onFailure = {
                    ToastUtils.showToast(context, "图片上传错误，请重新申请")
                    applyResult.postValue(null)
                }
            )
        }
    }
}
