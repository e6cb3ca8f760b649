/*
 * Uploads app icon images to an OSS bucket and records each resulting object key on its
 * PhoneApkInfoEntity. uploadIconsFrom walks a list by index, turning each icon drawable into bytes
 * and starting an async put. The next index starts only from the previous upload's success
 * callback, so uploads run one after another. Two collections persist across calls until clear():
 * an icon-to-entity cache and the list of uploaded entities. bucket and imgUploadPath default to
 * empty and are read on every upload, so they need values first.
 */
package text

import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.PhoneApkInfoEntity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.utils.BmLog
import app.env.AppEnv
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.repo.OssUploadRepo
import app.timer.DensityUtils
import app.util3.SystemUserCache

class ApkIconUploader(val module: String, var bucket: String = "", var imgUploadPath: String = "") {
	companion object {
		const val logTag = "APP_SHARE"

		/**
		 * Gives an integer percentage; for example 512 of 2048 bytes gives 100 * 512 / 2048 = 25,
		 * and multiplying first keeps the Long division from truncating to 0.
		 */
		private fun logProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
			val progress = (100 * currentSize / totalSize).toInt()
			BmLog.log("Alex.Moore", "progress = $progress")
		}
	}

	/**
	 * Keyed by the Drawable instance, so an icon seen again reuses the entity from its earlier
	 * successful upload.
	 */
	private val iconToEntity = mutableMapOf<Drawable, PhoneApkInfoEntity>()
	/**
	 * This same list instance is what uploadIconsFrom hands to its callback.
	 */
	private val uploadedEntities = mutableListOf<PhoneApkInfoEntity>()
	private val ossClient: OSS

	init {
		// Credentials are fetched from the app's API domain, passing the current user id (0 when
		// there is none) and module.
		val stsProvider =
			OSSAuthCredentialsProvider(
				"${AppEnv.get("API_DOMAIN")}api/public/v1/aliyun/oss/get-upload-info?userId=${SystemUserCache.getCurrentUser()?.userId ?: 0L}&systemModule=$module"
			)
		// 15 s connect and socket timeouts, at most 5 parallel requests, 2 retries on error.
		val clientConfig = ClientConfiguration().apply {
			connectionTimeout = 15000
			socketTimeout = 15000
			maxConcurrentRequest = 5
			maxErrorRetry = 2
		}
		ossClient =
			OSSClient(
				BaseApplication.getAppInstance(), "http://oss-cn-shenzhen.aliyuncs.com", stsProvider, clientConfig
			)
	}

	fun clear() {
		uploadedEntities.clear()
		iconToEntity.clear()
	}

	fun getUploadOssInfo(scope: CoroutineScope, action: (UploadInfo?) -> Unit) {
		scope.launch {
			// A missing user is sent as an empty id; action receives each emitted info, or null
			// once if the flow throws.
			OssUploadRepo.instance.getUploadInfo(SystemUserCache.getCurrentUser()?.userId?.toString() ?: "", module)
				.catch {
					it.printStackTrace()
					action(null)
				}
				.collect {
					action(it)
				}
		}
	}

	/**
	 * Each step handles apkIndex, then recurses with apkIndex + 1; past the end, callback receives
	 * uploadedEntities. When an upload fails, error runs and the walk stops there, so callback is
	 * not invoked for that run.
	 */
	fun uploadIconsFrom(
		apkInfoList: MutableList<PhoneApkInfoEntity>, apkIndex: Int = 0,
		callback: ((MutableList<PhoneApkInfoEntity>) -> Unit)? = null, error: (() -> Unit)? = null
	) {
		if (apkInfoList.count() > apkIndex) {
			val phoneApkInfoEntity = apkInfoList[apkIndex]
			// A cached icon adds the earlier entity, not the current list item, to the results.
			if (iconToEntity.containsKey(phoneApkInfoEntity.icon)) {
				// icon already uploaded, reuse its entity
				iconToEntity[phoneApkInfoEntity.icon]?.let {
					uploadedEntities.add(it)
					uploadIconsFrom(apkInfoList, apkIndex + 1, callback, error)
				}
			} else if (!TextUtils.isEmpty(phoneApkInfoEntity.icon.toString())) {
				uploadIcon(phoneApkInfoEntity.icon, { putObjectRequest ->
					val entity: PhoneApkInfoEntity = apkInfoList[apkIndex]
					iconToEntity[entity.icon] = entity
					entity.imageUrl = putObjectRequest?.objectKey
					uploadedEntities.add(entity)
					uploadIconsFrom(apkInfoList, apkIndex + 1, callback, error)
				}, {
					error?.invoke()
				})
			} else {
				// Icons whose string form is empty are skipped and not added to the results.
				uploadIconsFrom(apkInfoList, apkIndex + 1, callback, error)
			}
		} else {
			callback?.invoke(uploadedEntities)
		}
	}

	fun uploadIcon(uploadThumb: Drawable, onUploadComplete: (PutObjectRequest?) -> Unit, onUploadFailed: () -> Unit) {
		// A random UUID keeps keys unique; with imgUploadPath "icons" the key becomes
		// "icons/<uuid>.jpg".
		val fileName = "${UUID.randomUUID()}.jpg"
		val objectKey = "$imgUploadPath/$fileName"
		val bytes = DensityUtils.drawableToBytes(uploadThumb)

		// Create PutObjectRequest that logs the upload progress
		val putObjectRequest = PutObjectRequest(bucket, objectKey, bytes, null).apply {
			setProgressCallback { request, currentSize, totalSize ->
				logProgress(request, currentSize, totalSize)
			}
		}

		// Start async upload
		ossClient.asyncPutObject(
			putObjectRequest,
			object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
				// Either exception may be null; any that exist are printed before onUploadFailed
				// runs.
				override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
					clientException?.printStackTrace()
					serviceException?.printStackTrace()
					onUploadFailed.invoke()
				}

				override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
					// Passes the request back so the caller can read its objectKey.
					onUploadComplete(request)
				}
			}
		)
	}
}
