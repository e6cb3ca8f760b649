/*
 * Translates English text in an image to Chinese through the Youdao OCR SDK, and tracks how many
 * translations the user has left through the app's API. A call to imageTranslate loads and
 * Base64-encodes the file and hands it to startTranslate; translateListener then gets the reply on
 * an SDK thread and moves the work onto the main looper. When the reply has regions, it charges
 * one use through useHanHua, streams the rendered Base64 image to resultListener in five parts,
 * and saves a cropped copy to the gallery. The getHanHuaTimes methods report the remaining count
 * through that same shared resultListener, or open the recharge screen when none are left.
 */
package com.torvenix.pellanix.sandbox.ui.activity.youdao

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.sandbox.network.SandboxApiService
import com.fennonor.aidl.IResultListener
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.youdao.sdk.ydonlinetranslate.OcrTranslate
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper
import app.common.ActivityLauncher
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.log.Logger
import app.common.BitmapUtils
import com.youdao.sdk.app.Language as LanguageCode
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 有道ocr
 */
object OcrTranslateUtils {

    /**
     * Remote listener set by callers; callbackHanhua sets it back to null after one delivery, so
     * it must be set again before each new translation.
     */
    var resultListener: IResultListener? = null

    private val apiDomainRetrofitService: SandboxApiService = ApiDomainRetrofit.instance.getApiService(SandboxApiService::class.java)

    /**
     * Handler on the main looper, so the SDK callbacks and the credit replies (on an IO thread) can show toasts from the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Shared by every startTranslate call, so all replies take this same path.
     */
    private val translateListener: OcrTranslateListener = object :OcrTranslateListener {

        override fun onError(error: SpeechTranslateHelper.TranslateErrorCode, requestId: String) {
            Log.e("Transparent","mediaProjectionService 102 $error")
            handler.post {
                ToastUtils.showToast("汉化失败，请稍后重试~")
            }
        }

        // The body runs inside handler.post, so the toast and the gallery save run on the main
        // thread. A use is charged before decoding, so it is charged even if a later step fails
        // and is caught below.
        override fun onResult(result: OCRTranslateResult, input: String, requestId: String) {
            handler.post {
                try {
                    if (result.regions != null && result.regions.isNotEmpty()) {
                        useHanHua()
                        Log.e("Transparent","mediaProjectionService 103")
                        val byteArray = Base64.decode(result.renderImage?.toByteArray(), Base64.DEFAULT)
                        Log.e("Transparent","mediaProjectionService 104")
                        if (byteArray != null) {
                            // Sends the still-encoded string, not the decoded bytes.
                            callbackHanhua(result.renderImage)
                            Log.e("Transparent","mediaProjectionService 105")
                            var bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                            bitmap = bitmapSetPictureSize(bitmap)
                            bitmap?.run {saveImageToGallery(BaseApplication.getAppInstance(), this)} //将翻译后的图片保存到相册目录
                        }
                    } else {
                        handler.post {
                            ToastUtils.showToast("汉化失败，请稍后重试~")
                        }
                    }
                } catch (e: Exception) {
                    Logger.logError("mediaProjectionService 106 == ", e, "Transparent")
                }
            }
        }
    }

    /**
     * Splits the string into five consecutive parts; the first length % 5 parts get one extra
     * character. For example, length 12 gives parts of 3, 3, 2, 2, 2. These go out as startHanhua,
     * then HanhuaIng three times, then HanhuaEnd. For lengths under 5, the trailing parts are
     * empty strings.
     */
    private fun callbackHanhua(result: String) {
        if (null != resultListener) {
            val completeSplit = result.length / 5
            val remainSplit = result.length % 5
            var startIndex = 0
            var beginIndex = 0
            for (i in 0..4) {
                try {
                    startIndex += completeSplit
                    if (i < remainSplit) {
                        startIndex += 1
                    }
                    val callbackResult = result.substring(beginIndex, startIndex)
                    when (i) {
                        0 -> resultListener?.netDataCallBack("startHanhua", callbackResult)
                        4 -> resultListener?.netDataCallBack("HanhuaEnd", callbackResult)
                        else -> resultListener?.netDataCallBack("HanhuaIng", callbackResult)
                    }
                    beginIndex = startIndex
                } catch (e: Exception) {
                    break
                }
            }
            resultListener = null
        }
    }

    /**
     * The scale matrix is the identity, so the only change is a crop that takes 47 px off each
     * side. For example, 1080×1920 becomes 986×1920. The input must be wider than 94 px. The
     * result is round-tripped through a lossless PNG to yield a freshly decoded bitmap at full
     * size.
     */
    fun bitmapSetPictureSize(bm: Bitmap): Bitmap? {
        val matrix = Matrix()
        val scaleWidth = 1f
        val scaleHeight = 1f
        matrix.postScale(scaleWidth, scaleHeight)
        val bitmap = Bitmap.createBitmap(bm, 47, 0, bm.width - 94, bm.height, matrix, true)
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val options = BitmapFactory.Options()
        options.inSampleSize = 1
        return BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.toByteArray().size, options)
    }



    /**
     * The whole chain runs on an IO coroutine. If the request or the data() call throws, the error
     * is only printed. If data is null, nothing happens.
     */
    fun getHanHuaTimes(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val map = PublicParamsUtils.buildParams(BaseApplication.getAppInstance())
            flow {
                emit(
                    apiDomainRetrofitService.getUserHanHuaInfo(map).data()
                )
            }.catch {
                it.printStackTrace()
            }.collect {
                it?.let {
                    if (it.residueNum > 0) {
                        // A positive count is passed to resultListener as a string under the
                        // HanhuaHTTP key.
                        resultListener?.netDataCallBack("HanhuaHTTP", it.residueNum.toString())
                    } else {
                        // The toast is posted to the main looper, while the activity launch runs
                        // on this IO coroutine.
                        handler.post { ToastUtils.showToast("无剩余汉化次数，请先领取或兑换") }
                        val bundle = Bundle()
                        bundle.putBoolean("modIntent", true)
                        bundle.putBoolean("modIsApk64", AppConstants.ignoreUpdates)
                        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.sandbox.ui.activity.HanHuaCenterActivity", context)
                    }
                }
            }
        }
    }


    /**
     * Same as getHanHuaTimes, except a failure also shows a network-busy toast.
     */
    fun getHanHuaTimesBase64(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val map = PublicParamsUtils.buildParams(BaseApplication.getAppInstance())
            flow {
                emit(
                    apiDomainRetrofitService.getUserHanHuaInfo(map).data()
                )
            }.catch {
                handler.post { ToastUtils.showToast("网络忙碌中，请重试") }
                it.printStackTrace()
            }.collect {
                it?.let {
                    if (it.residueNum > 0) {
                        resultListener?.netDataCallBack("HanhuaHTTP", it.residueNum.toString())
                    } else {
                        handler.post { ToastUtils.showToast("无剩余汉化次数，请先领取或兑换") }
                        val bundle = Bundle()
                        bundle.putBoolean("modIntent", true)
                        bundle.putBoolean("modIsApk64", AppConstants.ignoreUpdates)
                        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.sandbox.ui.activity.HanHuaCenterActivity", context)
                    }
                }
            }
        }
    }


    /**
     * Re-encodes the image as JPEG, lowering quality by 10 each time until the Base64 string fits
     * in 1048576 × 1.4 ≈ 1,468,006 characters. It stops after at most ten passes, at quality 0,
     * even if the string is still too long. If the bitmap fails to load, an empty string is sent.
     */
    fun imageTranslate(filepath: String) {
        try {
            val bm = BitmapUtils.loadBitmap(filepath)
            val baos = ByteArrayOutputStream()
            bm?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            var bitmapString = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
            var quality = 100
            while (bitmapString.length > (1048576 * 1.4) && quality > 0) {
                quality -= 10
                val baos = ByteArrayOutputStream()
                bm?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                bitmapString = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
            }
            Log.e("Transparent","mediaProjectionService 1010")
            startTranslate(bitmapString)
        } catch (e: Exception) {
            Logger.logError("mediaProjectionService 1009：", e, "Transparent")
        }
    }

    /**
     * The row is inserted with IS_PENDING set to 1 so it stays hidden while being written. Setting
     * the flag to 0 publishes it. If insert returns null, nothing is written.
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap) {
        val filename = "${System.currentTimeMillis()}.png"
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val imageUri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
        imageUri?.let { uri ->
            var imageOutputStream: OutputStream? = null
            try {
                imageOutputStream = resolver.openOutputStream(uri)
                imageOutputStream?.let { stream ->
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
                ToastUtils.showToast("翻译结果已保存到相册")
            } catch (e: IOException) {
                e.printStackTrace()
                // Removes the half-written row so no broken entry stays in the gallery.
                resolver.delete(uri, null, null)
            } finally {
                try {
                    imageOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds new parameters on every call: English to Chinese, a 6-second timeout, and server
     * rendering, whose picture onResult reads from renderImage.
     */
    fun startTranslate(base64: String?) {
        Log.e("Transparent","mediaProjectionService 1008")
        val ocrTranslate = OcrTranslate.getInstance(
            OcrTranslateParameters.Builder()
                .timeout(6 * 1000)
                .from(LanguageCode.ENGLISH)
                .to(LanguageCode.CHINESE)
                .serverRender(true)
                .build()
        )
        // The reply arrives asynchronously in translateListener.
        ocrTranslate.lookup(base64, "bm", translateListener)
    }

    /**
     * Fire-and-forget call that consumes one use. Failures are only printed, and success is only
     * logged, so callers never learn the outcome.
     */
    fun useHanHua() {
        CoroutineScope(Dispatchers.IO).launch {
            val map = PublicParamsUtils.buildParams(BaseApplication.getAppInstance())
            flow {
                emit(
                    apiDomainRetrofitService.useHanHua(map).data()
                )
            }.catch {
                it.printStackTrace()
            }.collect {
                Log.e("Transparent", "已使用一次汉化！！！")
            }
        }
    }
}
