package com.torvenix.community.ui.activity

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.exifinterface.media.h_2
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.community.bean.CommunityOSSBean
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.SendPostBottomBean
import com.torvenix.community.bean.event.SendBottomEvent
import com.torvenix.community.databinding.ActivityCommunitySendPostBinding
import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.Ref
import app.community.jsbridge.CommunityOssUploader
import app.common.DimenUtils
import java.util.TreeMap

class CommunitySendPostActivity : BmBaseActivity<ActivityCommunitySendPostBinding>() {

    private var draftMode: Int = 0
    private var hasImages: Boolean = false
    private var hasVideo: Boolean = false

    //文本
    private var content: String = ""

    private var isBottomShowing: Boolean = false
    private var imageCount = 0

    private var videoCount = 0

    private var bottomBeanList = arrayListOf<SendPostBottomBean>()

    private var bottomBeanList2: MutableList<SendPostBottomBean>? = null

    var isUploading: Boolean = false

    /**
     * TreeMap keys are Long, so iteration follows ascending key order.
     */
    private val ossUploads: TreeMap<Long, CommunityOSSBean> = TreeMap<Long, CommunityOSSBean>()

    var activityPickerOpened = false

    private val postBean = SendPostBean()

    /**
     * Drafts are keyed by Long and iterate in ascending key order.
     */
    private val draftPosts: TreeMap<Long, SendPostBean> = TreeMap<Long, SendPostBean>()

    //资源id集合
    private val postEvents: TreeMap<Long, SendBottomEvent> = TreeMap<Long, SendBottomEvent>()

    private val imageBeans: TreeMap<Long, CommunityOSSBean> = TreeMap()

    private var firstLoad = false

    var popupView: BasePopupView? = null

    private var isKeyboardShown = false

    private val viewModel: BmModuleViewModel by viewModels()

    companion object {

        //图片前缀
        var IMAGE_BASE_URL: String = "https://img.cdn.example/"

        //视频前缀
        var videoBaseUrl: String = "https://video.cdn.example/"
    }

    /**
     * 添加资源文字回调
     */
    private fun insertResourceWord(
        content: String?,
        activity: CommunitySendPostActivity,
        resId: String,
        icon: String,
        name: String,
        size: String
    ) {
        // Newlines are replaced with spaces so the resource text stays on one line in the editor.
        // A null content becomes an empty string.
        binding?.richEditor?.addResouceWord(resId, icon, name, content?.replace("\n", " ") ?: "", size)
        // The plate share config is reloaded after every inserted resource word.
        loadPlateShareConfig()
    }

    /**
     * 添加资源回调
     */
    private fun insertResource(
        activity: CommunitySendPostActivity,
        tmpLong: Long,
        postEvent: SendBottomEvent
    ) {
        // tmpLong is forwarded to the editor together with the resource fields.
        binding?.richEditor?.addResouce(
            tmpLong,
            postEvent.id,
            postEvent.icon,
            postEvent.name,
            postEvent.version,
            postEvent.sizeStr
        )
    }

    /**
     * 软键盘显示/隐藏回调
     */
    fun onEditorFocusChanged(activity: CommunitySendPostActivity, b: Boolean) {
        if (b) {
            // The panel is collapsed only when the rich editor has focus. Focus in the title field
            // leaves the panel state unchanged.
            if (binding?.richEditor?.hasFocus() == true) {
                isBottomShowing = false
                setPanelVisible(false)
            }
            // isUploading follows the keyboard state: true while the keyboard is shown, false when
            // it is hidden.
            isUploading = true
            binding?.ivTop?.visibility = View.GONE
            binding?.keyboardHideLayout?.rootLayout?.visibility = View.GONE
            binding?.keyboardShowLayout?.rootLayout?.visibility = View.VISIBLE
        } else {
            isUploading = false
            binding?.keyboardShowLayout?.rootLayout?.visibility = View.GONE
            binding?.keyboardHideLayout?.rootLayout?.visibility = View.VISIBLE

            // draftMode holds the editor height in dp, set in onWebViewLayout. The top button
            // shows only when the content is taller than the visible editor and has been scrolled
            // more than 150. Both conditions must hold.
            if ((binding?.richEditor?.computeVerticalScrollSize() ?: 0) > draftMode && (binding?.richEditor?.scrollY ?: 0) > 150) {
                binding?.ivTop?.visibility = View.VISIBLE
            }
            // The panel reopens on keyboard hide only if the activity picker was open and the
            // title input is hidden. This stops the panel from covering the title.
            if (activityPickerOpened && binding?.inputPostTitle?.visibility == View.GONE) {
                setPanelVisible(true)
            }
        }
        Log.w("dbg", "show = ${b.toString()}")
    }

    fun onEmptyFocusChange(view: View, b: Boolean) {}

    /**
     * webView绘制完成，所需操作
     */
    fun onWebViewLayout(activity: CommunitySendPostActivity) {
        // The fallback of 1400 px applies only while binding or the editor is null. For example,
        // 1400 px at density 2.0 gives 700 dp.
        draftMode = DimenUtils.pxToDp(activity, binding?.richEditor?.height ?: 1400)
        h_2.a(StringBuilder("webViewHeigh:"), draftMode, "dbg")
        // The OSS client is created here, after layout, so it exists before any upload starts from
        // the editor.
        CommunityOssUploader.getInstance().initOssClient(activity)

    }

    /**
     * 内容文本解析成功回调
     */
    private fun onContentDecoded(
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refImgStr: Ref.ObjectRef<Array<String>>,
        refVideoStr: Ref.ObjectRef<Array<String>>,
        refAppIdStr: Ref.ObjectRef<LongArray>,
        refResIdStr: Ref.ObjectRef<LongArray>,
        refPostIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        // The editor returns URI-encoded text, so it is decoded before parsing. Without that,
        // percent escapes would reach the stored content unchanged.
        content = parseEditorContent(Uri.decode(it))
        bool.element = true
        // Six parsers run asynchronously and each calls submitPost with its own "done" flag forced
        // to true. The shared BooleanRefs carry the flags of the others, so the last callback to
        // finish is the one that sees all six set. The argument order is img, video, app, res,
        // post, content.
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            b.element,
            b2.element,
            b3.element,
            b4.element,
            b5.element,
            true
        )
    }

    /**
     * post标记的id字符串解析成功回调
     */
    private fun onPostStringParsed(
        refPostIdStr: Ref.ObjectRef<LongArray>,
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refImgStr: Ref.ObjectRef<Array<String>>,
        refVideoStr: Ref.ObjectRef<Array<String>>,
        refAppIdStr: Ref.ObjectRef<LongArray>,
        refResIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        // The result is stored in the shared ref before submitPost reads it. A later callback will
        // then forward these ids instead of the earlier empty value.
        refPostIdStr.element = parseIdArray(it)
        bool.element = true
        // Post ids take the fifth slot.
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            b.element,
            b2.element,
            b3.element,
            b4.element,
            true,
            b5.element
        )
    }

    /**
     * 资源标记的id字符串解析成功回调
     */
    private fun onResStringParsed(
        refResIdStr: Ref.ObjectRef<LongArray>,
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refImgStr: Ref.ObjectRef<Array<String>>,
        refVideoStr: Ref.ObjectRef<Array<String>>,
        refAppIdStr: Ref.ObjectRef<LongArray>,
        refPostIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        refResIdStr.element = parseIdArray(it)
        bool.element = true
        // Resource ids take the fourth slot.
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            b.element,
            b2.element,
            b3.element,
            true,
            b4.element,
            b5.element
        )
    }

    /**
     * app标记的id字符串解析成功回调
     */
    private fun onAppStringParsed(
        refAppIdStr: Ref.ObjectRef<LongArray>,
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refImgStr: Ref.ObjectRef<Array<String>>,
        refVideoStr: Ref.ObjectRef<Array<String>>,
        refResIdStr: Ref.ObjectRef<LongArray>,
        refPostIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        refAppIdStr.element = parseIdArray(it)
        bool.element = true
        // App ids take the third slot. Keep the true in this position if the parameter order of
        // submitPost changes.
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            b.element,
            b2.element,
            true,
            b3.element,
            b4.element,
            b5.element
        )
    }

    /**
     * 视频标记的集合字符串解析成功回调
     */
    private fun onVideoStringParsed(
        refVideoStr: Ref.ObjectRef<Array<String>>,
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refImgStr: Ref.ObjectRef<Array<String>>,
        refAppIdStr: Ref.ObjectRef<LongArray>,
        refResIdStr: Ref.ObjectRef<LongArray>,
        refPostIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        refVideoStr.element = parseJsonStringArray(it)
        bool.element = true
        // Video is the second flag slot, so true goes there and b stays first.
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            b.element,
            true,
            b2.element,
            b3.element,
            b4.element,
            b5.element
        )
    }

    /**
     * 图片标记的集合字符串解析成功回调
     */
    private fun onImgStringParsed(
        refImgStr: Ref.ObjectRef<Array<String>>,
        activity: CommunitySendPostActivity,
        bool: Ref.BooleanRef,
        refVideoStr: Ref.ObjectRef<Array<String>>,
        refAppIdStr: Ref.ObjectRef<LongArray>,
        refResIdStr: Ref.ObjectRef<LongArray>,
        refPostIdStr: Ref.ObjectRef<LongArray>,
        b: Ref.BooleanRef,
        b2: Ref.BooleanRef,
        b3: Ref.BooleanRef,
        b4: Ref.BooleanRef,
        b5: Ref.BooleanRef,
        it: String
    ) {
        refImgStr.element = parseJsonStringArray(it)
        bool.element = true
        // Image is the first flag slot. Passing true here instead of b.element marks images done,
        // and b..b5 fill the other five slots in order.
        activity.submitPost(
            refImgStr.element,
            refVideoStr.element,
            refAppIdStr.element,
            refResIdStr.element,
            refPostIdStr.element,
            true,
            b.element,
            b2.element,
            b3.element,
            b4.element,
            b5.element
        )
    }
}
