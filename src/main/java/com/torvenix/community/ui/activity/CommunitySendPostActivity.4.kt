package com.torvenix.community.ui.activity

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.DimenUtils
import app.common.ImageLoader2
import app.common.ToastUtils
import app.community.jsbridge.CommunityOssUploader
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityOSSBean
import com.torvenix.community.bean.PostActivityBean
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.event.SendBottomEvent
import com.torvenix.community.databinding.ActivityCommunitySendPostBinding
import com.lxj.xpopup.core.BasePopupView
import jp.wasabeef.richeditor.Utils
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import java.util.TreeMap
import java.util.concurrent.Executors

class CommunitySendPostActivity : BmBaseActivity<ActivityCommunitySendPostBinding>() {
	var draftMode = 0
	private val viewModel by viewModels<CommunitySendPostViewModel>()
	var draftTitle: String = ""
	/** 当前发布数据（版块、活动等） */
	private val postBean = SendPostBean()
	var content: String = ""
	/** 编辑器中插入的游戏、资源 */
	private val bottomEvents = TreeMap<Long, SendBottomEvent>()
	/** 编辑器中插入的帖子 */
	private val postEvents = TreeMap<Long, SendBottomEvent>()
	/** 图片及视频封面 */
	private val imageBeans = TreeMap<Long, CommunityOSSBean>()
	/** 视频文件 */
	private val ossUploads = TreeMap<Long, CommunityOSSBean>()
	private val draftPosts = TreeMap<Long, SendPostBean>()
	var sendType = 0
	var hasImages = false
	var imageCount = 0
	var videoCount = 0
	var activityPickerOpened = false
	var isUploading = false
	private var popupView: BasePopupView? = null

	private var deleteImageDialog: MessageDialog? = null
	private var deleteVideoDialog: MessageDialog? = null

	companion object {
		const val DEFAULT_INDEX = 0
		var imgBaseUrl = "https://img.example/" //图片
		var videoBaseUrl = "https://img.example" //视频
	}

	/** 把选中的版块、活动、游戏/资源或帖子写入发帖内容 */
	private fun addEventToEditor(event: SendBottomEvent) {
		// Type 0 sets the section, 1 sets the activity, 2 inserts a game or resource card chosen
		// by status, and 3 inserts a post card. Any other type is ignored.
		when (event.type) {
			0 -> {
				postBean.sectionId = event.id
				postBean.sectionName = event.name
				postBean.sectionIcon = event.icon
				getBinding()?.sectionChoice?.visibility = View.GONE
				getBinding()?.sectionLayout?.visibility = View.VISIBLE
				getBinding()?.sectionName?.apply { text = event.name }
				ImageLoader2.loadCircleImage(this, event.icon, getBinding()?.sectionIcon)
				onPlateSelected(postBean.sectionId)
			}

			1 -> {
				postBean.postActivityId = event.id
				postBean.postActivityName = event.content
				getBinding()?.postActivity?.apply { text = event.content }
				getBinding()?.postActivityClose?.visibility = View.VISIBLE
			}

			2 -> {
				when (event.status) {
					AppConstants.pendingIndex -> {
						// View.generateViewId gives a process-unique id. That id is the key for
						// both the editor node and the map entry, so the inserted card can later
						// be matched back to its event.
						val id = View.generateViewId().toLong()
						bottomEvents[id] = event
						getBinding()?.richEditor?.addGame(
							id,
							event.id,
							event.icon,
							event.name,
							event.suffixName,
							event.tags,
							event.playCount,
							event.sizeStr
						)
					}

					AppConstants.standAloneIndex -> {
						val id = View.generateViewId().toLong()
						bottomEvents[id] = event
						getBinding()?.richEditor?.addGameStandAlone(
							id,
							event.id,
							event.icon,
							event.name,
							event.suffixName,
							event.tags,
							event.heat,
							event.sizeStr
						)
					}

					AppConstants.resourceIndex -> {
						val id = View.generateViewId().toLong()
						bottomEvents[id] = event
						getBinding()?.richEditor?.addResouce(
							id,
							event.id,
							event.icon,
							event.name,
							event.version,
							event.sizeStr
						)
					}

					// Unlike the other card types, this id is stored in bottomEvents but never
					// passed to the editor. Newlines are flattened to spaces so the text fits on
					// one line in the card.
					AppConstants.resourceWordIndex -> {
						val id = View.generateViewId().toLong()
						bottomEvents[id] = event
						val gameLabel = event.name
						var wordContent = ""
						event.content?.let {
							if (it.isNotEmpty()) {
								wordContent = event.content?.replace("\n", " ") ?: ""
							}
						}
						val wordSize = event.sizeStr
						val wordVersion = event.version
						val wordCommand = event.wordCommand
						getBinding()?.richEditor?.addResouceWord(
							gameLabel, wordVersion, wordSize, wordContent, wordCommand
						)

					}
				}

			}

			3 -> {
				val id = View.generateViewId().toLong()
				postEvents[id] = event
				getBinding()?.richEditor?.addPost(id, event.id, event.name, event.content)
			}
		}
	}

	private fun parseJsonStringArray(inputStr: String): Array<String> {
		// Both an exact "[]" and any string that fails JSON parsing return an empty array, so
		// callers cannot tell the two apart.
		if (inputStr == "[]") {
			return arrayOf()
		} else {
			try {
				val array = JSONArray(inputStr)
				val result = Array(array.length()) { "" }
				for (i in result.indices) {
					result[i] = array.getString(i)
				}
				return result
			} catch (e: JSONException) {
				e.printStackTrace()
			}
			return arrayOf()
		}
	}


	private fun confirmDeleteImage(imgId: Long) {
		// If a delete dialog is already showing, the call returns early, so repeated taps cannot
		// stack dialogs. Value 3 is the confirm button; any other button press just closes the
		// dialog.
		if (deleteImageDialog != null && deleteImageDialog?.isShowing == true) {
			return
		}
		deleteImageDialog = DialogFactory.createConfirmDialog(this,
			getString(R.string.delect_picture_content),
			getString(R.string.cancel),
			getString(R.string.delect),
			object : MessageDialog.ConfirmDialogListener {
				override fun onViewClick(dialog: MessageDialog?, which: Int) {
					when (which) {
						3 -> {
							deleteImageById(this@CommunitySendPostActivity, imgId)
						}
					}
				}
			})
		deleteImageDialog?.show()
	}


	/**
	 * A path with no dot falls back to "jpg". The returned extension has no leading dot, unlike
	 * the ".jpg" type set for video covers. For example, "a/b.mp4" gives "mp4".
	 */
	private fun getFileExtension(path: String): String {
		val dotIndex = path.lastIndexOf('.')
		var substring = "jpg"
		if (dotIndex != -1) { // 如果路径中包含'.'字符
			substring = path.substring(dotIndex + 1) // 截取.后的部分
		}
		return substring
	}

	private fun confirmDeleteVideo(videoId: Long) {
		if (deleteVideoDialog != null && deleteVideoDialog?.isShowing == true) {
			return
		}
		deleteVideoDialog = DialogFactory.createConfirmDialog(this,
			getString(R.string.delect_video_content),
			getString(R.string.cancel),
			getString(R.string.delect),
			object : MessageDialog.ConfirmDialogListener {
				override fun onViewClick(dialog: MessageDialog?, which: Int) {
					when (which) {
						3 -> {
							deleteVideoById(this@CommunitySendPostActivity, videoId)
						}
					}
				}
			})
		deleteVideoDialog?.show()
	}


	/**
	 * Each call creates a new single-thread executor that is never shut down, so every frame
	 * decode gets its own thread. The callback runs on that worker thread, not the main thread.
	 */
	private fun decodeVideoFrameAsync(videoPathOrUri: String, callback: (Bitmap?) -> Unit) {
		val activity = this@CommunitySendPostActivity
		val executorService = Executors.newSingleThreadExecutor()
		executorService.execute {
			extractVideoFrame(videoPathOrUri, activity, callback)
		}
	}

	// 显示保存草稿对话框
	private fun showSaveDraftDialog(showComment: Int, draftBean: SendPostBean) {
		val title = getString(R.string.tips)
		// 1 and 2 choose the tips for showing and for showing with comments. DEFAULT_INDEX chooses
		// the plain tip, and any other value falls back to the show-with-comments text.
		val content = when (showComment) {
			1 -> getString(R.string.save_draft_content_show)
			2 -> getString(R.string.save_draft_content_show_comment)
			DEFAULT_INDEX -> getString(R.string.save_draft_content)

			else -> {
				getString(R.string.save_draft_content_show_comment)
			}
		}
		DialogFactory.createMessageDialog(
			this@CommunitySendPostActivity, title,
			content,
			object : MessageDialog.ConfirmDialogListener {
				override fun onViewClick(dialog: MessageDialog?, which: Int) {
					when (which) {
						3 -> {
							// The draft is saved only after the user confirms with button 3, and
							// it runs in lifecycleScope so it is cancelled if the activity is
							// destroyed.
							lifecycleScope.launch {
								SaveDraftCoroutine(
									showComment, this@CommunitySendPostActivity, draftBean
								)()
							}
						}
					}
				}

			}).show()
	}

	private fun setEditorPlaceholder() {
		getBinding()?.richEditor?.setPlaceholder("请输入正文内容...")
	}

	/** 对已选媒体做缩放、解码视频首帧、插入编辑器，并创建 OSS 数据提交上传 */
	private fun insertSelectedMedia(isVideo: Boolean, photos: java.util.ArrayList<Photo>?) {
		if (photos.isNullOrEmpty()) return
		val width = DimenUtils.getScreenWidth(this) - 36.intToPx()
		if (isVideo) {
			// Only the first selected item is inserted when in video mode.
			val photo = photos[0] ?: return
			val path = photo.uri.toString()
			decodeVideoFrameAsync(path) { bitmap ->
				if (bitmap == null) {
					ToastUtils.showToast("请重新选择一次视频，获取第一帧失败")
					return@decodeVideoFrameAsync
				}
				val bitmapData = Utils.compressBitmap(bitmap, 0)!!
				if (bitmapData.isEmpty()) {
					ToastUtils.showToast("请重新选择一次视频，获取第一帧失败")
					return@decodeVideoFrameAsync
				}
				// The cover image gets the post id from getPostId, while videoId comes from a new
				// seed. The editor node, the imageBeans entry and the ossUploads entry are all
				// keyed by videoId, which links the cover to its video file.
				val id = getPostId(this@CommunitySendPostActivity).toInt()
				val videoId = newSeedId().toInt()
				val photoOss = CommunityOSSBean()
				// A width of zero means the picker gave no dimensions, so the decoded frame's size
				// is used instead. The orientation is worked out from these values. For example, a
				// 1920x1080 frame is "transverse" and a 1080x1920 frame is "vertical". Equal sides
				// also count as "vertical".
				if (photo.width == 0) {
					photo.width = bitmap.width
					photo.height = bitmap.height
				}
				photoOss.byteArray = bitmapData
				photoOss.id = id
				photoOss.type = ".jpg"
				photoOss.isVideo = true
				photoOss.videoId = videoId
				photoOss.width = photo.width
				photoOss.height = photo.height
				val orientation = if (photo.width > photo.height) "transverse" else "vertical"
				photoOss.horizontalOrvertical = orientation
				photoOss.videoDuration =photo.duration
				// This block runs on the decode worker thread, so the editor insertion is posted
				// back to the UI thread. The map writes and upload calls that follow stay on the
				// worker thread.
				runOnUiThread {
					getBinding()?.richEditor?.addVide(videoId, "", photo.duration, orientation)
				}
				imageBeans[videoId.toLong()] = photoOss
				CommunityOssUploader.getInstance().uploadByteArray(photoOss)
				val fileOss = CommunityOSSBean().apply {
					type = getFileExtension(photo.name)
					this.path = photo.path
					this.id = videoId
					isVideo = true
					this.width = photo.width
					this.height = photo.height
				}
				ossUploads[videoId.toLong()] = fileOss
				CommunityOssUploader.getInstance().uploadVideo(fileOss)
			}
		} else {
			val imageList = ArrayList<CommunityOSSBean>()
			for (photo in photos) {
				// A null entry returns from the whole method, not just the loop. Images already
				// inserted into the editor are then never passed to uploadImages, and the final
				// move-to-end, focus and scroll steps are skipped.
				val photoContext = photo ?: return
				// The scaled size is computed against the screen width minus 36 dp of horizontal
				// margin.
				val pair = calcScaledSize(photoContext.width, photoContext.height, width)
				val photoOss = CommunityOSSBean().apply {
					id = newSeedId().toInt()
					Log.w("dev", " pair.first = ${pair.first} ，pair.second = ${pair.second} ， imaw:${photoContext.width} , imgh:${photoContext.height} , width:${width}  , pxdp:${DimenUtils.pxToDp(this@CommunitySendPostActivity, pair.second)}")
					getBinding()?.richEditor?.addImage(id, null, photoContext.type,pair.first,photoContext.height, DimenUtils.pxToDp(this@CommunitySendPostActivity, pair.second))
					getBinding()?.richEditor?.moveToEnd()
					type = getFileExtension(photoContext.name)
					isVideo = false
					path = photoContext.path
					this.width = photoContext.width
					this.height = photoContext.height
				}
				imageBeans[photoOss.id.toLong()] = photoOss
				imageList.add(photoOss)
			}
			CommunityOssUploader.getInstance().uploadImages(imageList)
		}
		getBinding()?.richEditor?.moveToEnd()
		getBinding()?.richEditor?.focusEditor()
		getBinding()?.richEditor?.scrollWebViewToEnd()
	}


	/** 构建分享标题：优先帖子标题，其次正文纯文本，否则按内容类型返回「分享视频」「分享图片」等 */
	private fun buildShareTitle(item: PostActivityBean): String {
		val title = item.post?.title
		if (!title.isNullOrEmpty()) return title
		val rawContent = item.post?.content
		// Jsoup.clean with Whitelist.none strips all tags, so a post whose body is only images or
		// markup yields an empty string. That case falls through to the content-type labels,
		// checked in order: video, image, game, then resource.
		val contentText = rawContent?.let { Jsoup.clean(it, Whitelist.none()) }
		if (!contentText.isNullOrEmpty()) return contentText
		return when {
			!item.post?.postVideos.isNullOrEmpty() -> "分享视频"
			!item.post?.postImages.isNullOrEmpty() -> "分享图片"
			!item.postAppVos.isNullOrEmpty() -> "分享游戏"
			!item.postUpAppVos.isNullOrEmpty() -> "分享资源"
			else -> "分享帖子"
		}
	}


}
