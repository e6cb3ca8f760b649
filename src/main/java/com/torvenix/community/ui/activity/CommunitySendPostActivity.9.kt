package com.torvenix.community.ui.activity

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityOSSBean
import com.torvenix.community.bean.PostImagesEntity
import com.torvenix.community.bean.PostSendAppBean
import com.torvenix.community.bean.PostVideosEntity
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.event.SendBottomEvent
import com.torvenix.community.databinding.ActivityCommunitySendPostBinding
import com.torvenix.community.vm.SendPostVM
import app.common.ToastUtils
import java.util.TreeMap

class CommunitySendPostActivity :
    BmBaseActivity<ActivityCommunitySendPostBinding>() {

    companion object {
        var IMAGE_BASE_URL = "https://img.cdn.example/"
        var videoBaseUrl = "https://video.cdn.example/"
    }

    val viewModel: SendPostVM by viewModels()

    private val postBean = SendPostBean()

    var sendType = 1

    var content = ""

    var draftMode = 0

    var draftTitle = ""

    private val bottomEvents = TreeMap<Long, SendBottomEvent>()

    private val postEvents = TreeMap<Long, SendBottomEvent>()

    private val imageBeans = TreeMap<Long, CommunityOSSBean>()

    private val ossUploads = TreeMap<Long, CommunityOSSBean>()

    private val draftPosts = TreeMap<Long, SendPostBean>()

    var videoCount: Int = 0

    fun submitPost(
        imgArry: Array<String>?,
        videoArray: Array<String>?,
        appsArray: LongArray?,
        resArray: LongArray?,
        postArray: LongArray?,
        imgs: Boolean,
        videos: Boolean,
        apps: Boolean,
        res: Boolean,
        post: Boolean,
        isContent: Boolean
    ) {
        // Nothing is built or sent unless all six flags are true; if any is false the method
        // returns silently and leaves postBean unchanged.
        if (imgs && videos && apps && res && post && isContent) {
            if (imgArry != null && imgArry.isNotEmpty()) {
                val imgList = arrayListOf<PostImagesEntity>()
                for (bean in imgArry) {
                    // Each requested URL is checked against every uploaded image, so two uploads
                    // that resolve to the same URL both add an entry.
                    for (postImg in imageBeans.values) {
                        val imgS = if (postImg.ossPath.startsWith("http")) {
                            postImg.ossPath
                        } else {
                            "$IMAGE_BASE_URL${postImg.ossPath}"
                        }
                        if (imgS == bean) {
                            val postImage = PostImagesEntity()
                            postImage.width = postImg.width
                            postImage.height = postImg.height
                            postImage.url = bean
                            imgList.add(postImage)
                        }
                    }
                }
                // When sendType is 4, images already on postBean whose URL is still requested are
                // kept. They are added after the new uploads, so list order is new uploads first,
                // then kept ones, not the order of imgArry.
                if (sendType == 4) {
                    if (!postBean.images.isNullOrEmpty()) {
                        for (bean in imgArry) {
                            postBean.images?.let {
                                for (postImg in it) {
                                    if (postImg.url == bean) {
                                        imgList.add(postImg)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                // This replaces the old list. Images missing from imgArry are dropped even when
                // sendType is 4.
                postBean.images = imgList
            } else {
                // A null or empty imgArry clears the existing list in place; a null images list
                // stays null.
                postBean.images?.clear()
            }

            if (videoArray != null && videoArray.isNotEmpty()) {
                val videoList = arrayListOf<PostVideosEntity>()
                for (bean in videoArray) {
                    for (postVideo in ossUploads.values) {
                        // Video URLs are built the same way as image URLs, but with videoBaseUrl
                        // as the prefix.
                        val videoS = if (postVideo.ossPath.startsWith("http")) {
                            postVideo.ossPath
                        } else {
                            "$videoBaseUrl${postVideo.ossPath}"
                        }
                        if (videoS == bean) {
                            val postVideoS = PostVideosEntity()
                            postVideoS.width = postVideo.width
                            postVideoS.height = postVideo.height
                            postVideoS.url = bean
                            postVideoS.thumbnail = postVideo.thumbnail
                            videoList.add(postVideoS)
                        }
                    }
                }
                if (sendType == 4) {
                    if (!postBean.videos.isNullOrEmpty()) {
                        for (bean in videoArray) {
                            postBean.videos?.let {
                                for (postImg in it) {
                                    if (postImg.url == bean) {
                                        videoList.add(postImg)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                postBean.videos = videoList
            } else {
                postBean.videos?.clear()
            }

            // Apps and resources share one list and are told apart by type: 2 for apps, 1 for
            // resources.
            val appsList = arrayListOf<PostSendAppBean>()

            // Matches for both apps and resources come from bottomEvents, so an id that appears in
            // both appsArray and resArray gets one entry of each type.
            if (appsArray != null && appsArray.isNotEmpty()) {
                for (bean in appsArray) {
                    for (value in bottomEvents.values) {
                        if (value.id == bean) {
                            val postSendAppBean = PostSendAppBean()
                            postSendAppBean.appId = value.id
                            postSendAppBean.type = 2
                            appsList.add(postSendAppBean)
                        }
                    }
                }

                // The carry-over check looks only at appId, so an entry already on postBean keeps
                // its own type whether it was matched from appsArray or resArray.
                if (sendType == 4) {
                    if (!postBean.appList.isNullOrEmpty()) {
                        for (bean in appsArray) {
                            postBean.appList?.let {
                                for (postImg in it) {
                                    if (postImg.appId == bean) {
                                        appsList.add(postImg)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (resArray != null && resArray.isNotEmpty()) {
                for (bean in resArray) {
                    for (value in bottomEvents.values) {
                        if (value.id == bean) {
                            val postSendAppBean = PostSendAppBean()
                            postSendAppBean.appId = value.id
                            postSendAppBean.type = 1
                            appsList.add(postSendAppBean)
                        }
                    }
                }
                if (sendType == 4) {
                    if (!postBean.appList.isNullOrEmpty()) {
                        for (bean in resArray) {
                            postBean.appList?.let {
                                for (postImg in it) {
                                    if (postImg.appId == bean) {
                                        appsList.add(postImg)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Unlike images, videos and quotes, appList is always replaced, so a null or empty
            // appsArray and resArray leave it as an empty list.
            postBean.appList = appsList

            if (postArray != null && postArray.isNotEmpty()) {
                val posts = arrayListOf<Long>()
                for (bean in postArray) {
                    for (value in postEvents.values) {
                        if (value.id == bean) {
                            posts.add(value.id)
                        }
                    }
                }
                // When sendType is 4, quoted ids already on postBean that are still requested are
                // kept after the newly matched ones, and an id found in both places is added
                // twice.
                if (sendType == 4) {
                    if (!postBean.quotePostIds.isNullOrEmpty()) {
                        for (bean in postArray) {
                            postBean.quotePostIds?.let {
                                for (postImg in it) {
                                    if (postImg == bean) {
                                        posts.add(postImg)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                postBean.quotePostIds = posts
            } else {
                postBean.quotePostIds?.clear()
            }
            // A null binding gives an empty title, which fails the length check below whenever
            // that check applies.
            val title = binding?.inputEditText?.text?.toString() ?: ""
            postBean.title = title
            postBean.content = content
            // Posts carrying quotes or apps but no media need a title of at least 6 characters
            if ((!postBean.quotePostIds.isNullOrEmpty() || !postBean.appList.isNullOrEmpty()) && postBean.videos.isNullOrEmpty() && postBean.images.isNullOrEmpty()
                && videoCount < 6 && isContentShort()
            ) {
                // Both branches show the same message. Together they reject any title with fewer
                // than 6 characters, including an empty one, and close the progress dialog before
                // returning.
                if (!TextUtils.isEmpty(title) && title.length < 6) {
                    ToastUtils.show("请至少输入6字文案")
                    dismissProgressDialog()
                    return
                } else if (TextUtils.isEmpty(title)) {
                    ToastUtils.show("请至少输入6字文案")
                    dismissProgressDialog()
                    return
                }
            }
            // The sendType values map as follows: 2 is a reply, 3 is a reply to a comment, 4
            // updates an existing post, and any other value sends a new post.
            when (sendType) {
                2 -> {
                    viewModel.postReply(postBean)
                }

                3 -> {
                    viewModel.postReplyComment(postBean)
                }

                4 -> {
                    viewModel.sendPostUpdate(postBean)
                }

                else -> {
                    viewModel.sendPost(postBean)
                }
            }
        }
    }

    fun setInputEnabled(click: Boolean) {
        if (click) {
            binding?.linerTitle?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_EEEEEE
                )
            )
        } else {
            binding?.linerTitle?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.main_color
                )
            )
        }
        // Touch on both keyboard layouts follows the same flag as the title background colour.
        binding?.keyboardShowLayout?.rootLayout?.canTouch = click
        binding?.keyboardHideLayout?.hideLinerClick?.canTouch = click
    }


    fun calcScaledSize(
        imageWidth: Int,
        imageHeight: Int,
        targetWidth: Int
    ): Pair<Int, Int> {
        // 计算缩放比例：期望`宽` / 原始`宽`
        val scale = targetWidth.toFloat() / imageWidth
        // 应用相同的缩放比例到`高`度上，并截断取整
        val targetHeight = (imageHeight * scale).toInt()

        // 返回计算后的期望`宽`和`高`
        return Pair(targetWidth, targetHeight)
    }
}
