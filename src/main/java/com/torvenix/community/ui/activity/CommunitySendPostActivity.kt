package com.torvenix.community.ui.activity

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityOSSBean
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.SendPostBottomBean
import com.torvenix.community.bean.event.SendBottomEvent
import com.torvenix.community.databinding.ActivityCommunitySendPostBinding
import com.torvenix.community.dialog.CustomEditTextLinkBottomPopup
import com.torvenix.community.vm.SendPostVM
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo as d
import convert.NumberUtils
import app.dialog2.MessageDialog
import app.common.ImageLoader2
import java.util.TreeMap
import keyboard.KeyboardUtils
import kotlin.math.abs
import mt.b

class CommunitySendPostActivity : BmBaseActivity<ActivityCommunitySendPostBinding>()  {
    
    companion object {
        const val EXTRA_FORM_B  = "post_form"                    
        const val EXTRA_SECTION_ID = "post_section_id"           
        const val EXTRA_SECTION_NAME = "post_section_name"       
        const val EXTRA_SECTION_ICON = "post_section_icon"       
        const val EXTRA_POST_CONTENT = "post_post_content"       
        const val EXTRA_REPLY_INDEX = "post_reply_index"            

        const val TYPE_FORM_B = 1

        const val TYPE_FORM_C = 2

        const val TYPE_FORM_D = 3

        const val TYPE_FORM_E = 4
        const val DEFAULT_INDEX = 0

        var imgBaseUrl: String = "https://img.media-host.example/"
        var videoBaseUrl: String = "https://video.media-host.example/"

    }


    private var draftMode: Int = 0

    private var sendType: Int = 0

    private var hasImages: Boolean = false
    private var imageCount: Int = 0

    private var videoCount: Int = 0

    private var activityPickerOpened = false
    private var isUploading = false

    private val postBean: SendPostBean = SendPostBean()
    private var content: String = ""



    private var bottomBeanList2: List<SendPostBottomBean>? = null

    private var bottomBeanList: ArrayList<SendPostBottomBean> = ArrayList()



    private var originContent: String = ""


    private var progress: Float = 0f


    private var hasVideo: Boolean = false
    private val bottomEvents: TreeMap<Long, SendBottomEvent> = TreeMap()
    private val postEvents: TreeMap<Long, SendBottomEvent> = TreeMap()
    private var isBottomShowing: Boolean = false

    private var popupView: BasePopupView? = null

    private val imageBeans: TreeMap<Long, CommunityOSSBean> = TreeMap()
    private val ossUploads: TreeMap<Long, CommunityOSSBean> = TreeMap()
    private val draftPosts: TreeMap<Long, SendPostBean> = TreeMap()
    private val viewModel by viewModels<SendPostVM>()

    private var isKeyboardShown = false

    private var deleteImageDialog: MessageDialog? = null
    private var deleteVideoDialog: MessageDialog? = null

    private fun updateSendButtons() {
        // Disabling always reapplies the faded colour, so this branch does not depend on the
        // buttons' previous state.
        if (!hasImages) {
            binding?.includeTitle?.tvSend?.isEnabled = false
            binding?.includeKeyboardHide?.tvSend?.isEnabled = false
            binding?.includeKeyboardShow?.tvSend?.isEnabled = false
            binding?.includeTitle?.tvPreview?.isEnabled = false
            binding?.includeTitle?.tvPreview?.alpha = 0.2f

            binding?.includeTitle?.tvSend?.setBackgroundDrawable(
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.color_80C4FF)
                )
            )
            binding?.includeKeyboardShow?.tvSend?.setBackgroundDrawable(
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.color_80C4FF)
                )
            )
            binding?.includeKeyboardHide?.tvSend?.background =
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.color_80C4FF)
                )
        } else {
            // Once the title send button is enabled, the other buttons were enabled in the same
            // pass, so repeated text changes skip rebuilding three drawables.
            if (binding?.includeTitle?.tvSend?.isEnabled == true) {
                return
            }
            binding?.includeTitle?.tvSend?.isEnabled = true
            binding?.includeTitle?.tvPreview?.isEnabled = true
            binding?.includeKeyboardShow?.tvSend?.isEnabled = true
            binding?.includeTitle?.tvPreview?.alpha = 1f
            binding?.includeKeyboardHide?.tvSend?.isEnabled = true

            binding?.includeTitle?.tvSend?.setBackgroundDrawable(
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.main_color)
                )
            )
            binding?.includeKeyboardShow?.tvSend?.setBackgroundDrawable(
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.main_color)
                )
            )
            binding?.includeKeyboardHide?.tvSend?.background =
                ImageLoader2.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.main_color)
                )

        }
    }

    private var firstLoad: Boolean = true

    private fun onEditorFocusChange(view: View, hasFocus: Boolean) {
        Log.w("dev", "hasFocus = $hasFocus")
        if (hasFocus) {
            // Clearing hasVideo here lets the next scroll to the top reopen the bottom layout
            // after the editor loses and regains focus.
            hasVideo = false
            toggleBottomLayout(false)
            updateEditorFocus(true)
        } else {
            updateEditorFocus(false)
        }
    }

    private fun onEditorTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // The y of the press is kept so that later moves can be measured against it; lifting
            // the finger resets it to zero.
            MotionEvent.ACTION_DOWN -> progress = event.y
            MotionEvent.ACTION_UP -> progress = 0f
            // Hide the keyboard once the finger has moved far enough vertically
            MotionEvent.ACTION_MOVE -> if (abs(event.y - progress) > 100f) {
                KeyboardUtils.hideSoftInput(binding?.richEditor)
            }
        }
        // Returning false leaves the event to the editor, so scrolling and cursor placement still
        // work.
        return false
    }

    private fun onEditorScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY == 0 && binding?.ivBackTop?.visibility == View.VISIBLE) {
            binding?.ivBackTop?.visibility = View.GONE
        }
        // Reaching the top while the picker is open brings the bottom layout back; hasVideo guards
        // against toggling again on every scroll event at zero.
        if (scrollY == 0 && activityPickerOpened && !hasVideo) {
            hasVideo = true
            toggleBottomLayout(true)
        }
        Log.w("dev", "${binding?.richEditor?.computeVerticalScrollSize()} , $draftMode")
        // The back-to-top arrow appears only when the editor content is taller than draftMode, the
        // user has scrolled past 150 px, and no upload is running.
        if ((binding?.richEditor?.computeVerticalScrollSize() ?: 0) > draftMode && scrollY > 150 && !isUploading) {
            if (binding?.ivBackTop?.visibility == View.GONE) {
                binding?.ivBackTop?.visibility = View.VISIBLE
            }
        }
    }

    private fun onBackTopClick(view: View) {
        // Resetting the scroll hides the arrow at once instead of waiting for the scroll listener
        // to see zero.
        binding?.richEditor?.scrollY = 0
        binding?.ivBackTop?.visibility = View.GONE
    }

    private fun onEditorTextChange(text: String?) {
        // The editor is expected to report a non-null text; a null here throws.
        content = text!!
        Log.w("dev", "text1:$text")
        binding?.richEditor?.getNumber { number ->
            if (!number.isNullOrEmpty() && "0" != number) {
                // A non-empty count other than "0" enables sending; an empty, null or "0" count
                // disables it in the else branch.
                hasImages = true
                // If the count cannot be parsed, 7 is used, so the send state stays enabled even
                // when the number is unreadable.
                imageCount = NumberUtils.toInt(number, 7)
                updateSendButtons()
                binding?.tvWordCount?.text = number
            } else {
                hasImages = false
                imageCount = 0
                updateSendButtons()
                binding?.tvWordCount?.text = "0"
            }
        }
        binding?.richEditor?.getPureTextNumber { number ->
            videoCount = if (!number.isNullOrEmpty() && "0" != number) NumberUtils.toInt(number, 0) else 0
        }
    }

    /**
     * The callback runs synchronously on the calling thread, and receives null whenever the source
     * cannot be opened or read.
     */
    private fun extractVideoFrame(videoPathOrUri: String, callback: (Bitmap?) -> Unit) {
        val retriever = MediaMetadataRetriever()
        try {
            if (videoPathOrUri.startsWith("content://")) {
                // From API 29, content URIs are opened through this Context's resolver; on older
                // versions the URI string is passed straight to setDataSource.
                if (Build.VERSION.SDK_INT >= 29) {
                    retriever.setDataSource(this, videoPathOrUri.toUri())
                } else {
                    retriever.setDataSource(videoPathOrUri)
                }
            } else {
                retriever.setDataSource(videoPathOrUri)
            }
            // frameAtTime with no argument returns a frame near the start of the video, or null
            // when none can be decoded.
            callback(retriever.frameAtTime)
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        } finally {
            // The retriever holds native resources, so it is released on both the success and the
            // failure path.
            retriever.release()
        }
    }

    private fun showLinkDialog() {
        val builder = b.b(this)
        val popupInfo: d = builder.a
        popupInfo.o = true
        popupInfo.b = false
        popupInfo.J = false
        val linkPopup: BasePopupView = CustomEditTextLinkBottomPopup(this, isKeyboardShown) { text, link, isSelectEffect ->
            isKeyboardShown = isSelectEffect
            binding?.richEditor?.insertLink(link, text, isKeyboardShown)
        }
        // The popup takes the builder's configuration, including the three flags set above, before
        // it is shown.
        linkPopup.popupInfo = builder.a
        linkPopup.show()
    }
}
