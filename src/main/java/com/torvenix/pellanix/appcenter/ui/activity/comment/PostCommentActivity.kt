/*
 * Collects a star rating, comment text and photos for either a game or a special topic, checks
 * them, and hands them with device identifiers to PostCommentVM for upload. initView reads the
 * intent extras to pick game or topic mode and fill the header, loadData restores any local draft,
 * and observe turns the view model's LiveData into toasts, banner changes and the closing of the
 * page. draftKey reads the mode and ids that initView sets, so every draft load, save or delete
 * must come after initView. Leaving through back goes to confirmExit, which can discard or save a
 * draft; a successful submission deletes the draft instead.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import com.pellanix.greendaolib.bean.UserCommentInfo
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.pellanix.greendaolib.db.UserCommentInfoDao
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityPostCommentBinding
import com.torvenix.pellanix.appcenter.vm.appdetails.PostCommentVM
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.utils.throttleClick
import com.torvenix.pellanix.basecommons.view.adapter.BmBannerActivityAdapter
import app.common.ActivityLauncher
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.SystemUtil
import app.common.ToastUtils
import app.common2.DeviceIdUtil
import app.common2.ValidationUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.util3.NetworkUtils
import app.util3.TextFormatter
import org.jsoup.helper.StringUtil
import per.wsj.library.AndRatingBar
import java.text.DecimalFormat

/**
 * 发表评论
 */
class PostCommentActivity : BmBaseActivity<ActivityPostCommentBinding>() {

    /**
     * Filled from the extras only in game mode, and used to draw the header when the app info is
     * not fetched through loadAppInfo.
     */
    private var icon: String? = null
    private var appName: String? = null
    private var specialName: String? = null
    /**
     * Draft loaded in loadData; confirmExit reuses this same object when saving, so
     * insertOrReplace rewrites that row instead of adding a second one.
     */
    var existingComment: UserCommentInfo? = null

    /**
     * Built from the activity's own store, factory and creation extras, like viewModels(); the
     * view model is created on the first read of viewModel.
     */
    private val viewModelLazy: Lazy<PostCommentVM> = ViewModelLazy(
        PostCommentVM::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    val viewModel: PostCommentVM
        get() = viewModelLazy.value

    /**
     * Drafts are stored locally, keyed by app id (a special topic's by its negated id, see
     * draftKey); this DAO backs the draft load, save and delete paths below.
     */
    private var commentDao: UserCommentInfoDao? = SyvimexDBManager.getInstance().daoSession.userCommentInfoDao

    /** The draft's key: the game's id, or a special topic's id negated, so no topic shares a game's or another topic's draft. */
    private val draftKey: Long
        get() = if (viewModel.isSpecialComment) -viewModel.specialTargetId.toLong() else viewModel.appId.toLong()
    override fun getClassName(): String {
        return getString(R.string.bm_game_comment_post_page)
    }

    override fun getLayoutId(): Int = R.layout.activity_post_comment

    @SuppressLint("SetTextI18n")
    override fun initView() {
        initActionBar()
        // LinkMovementMethod is needed for the ClickableSpan from buildRuleText to get taps, and
        // the transparent highlight hides the background drawn while the span is pressed.
        binding?.ruleText?.setText(buildRuleText())
        binding?.ruleText?.highlightColor = Color.TRANSPARENT
        binding?.ruleText?.movementMethod = LinkMovementMethod.getInstance()

        // Only whole-star values get a slogan; a fractional rating such as 3.5 matches no branch
        // and clears the text.
        binding?.ratingBar?.setOnRatingChangeListener { _: AndRatingBar?, rating: Float, _: Boolean ->
            when {
                rating == 1.0f -> binding?.sloganText?.text = "一星拿走"
                rating == 2.0f -> binding?.sloganText?.text = "夸不下嘴"
                rating == 3.0f -> binding?.sloganText?.text = "差点意思"
                rating == 4.0f -> binding?.sloganText?.text = "值得一玩"
                rating == 5.0f -> binding?.sloganText?.text = "好玩推荐"
                else -> binding?.sloganText?.text = ""
            }
        }

        // With no extras nothing here runs, so the view model's mode flag and ids keep whatever
        // values they already had.
        intent.extras?.let { bundle ->
            val isSpecialType = bundle.getBoolean("type", false)
            viewModel.isSpecialComment = isSpecialType

            // Topic mode hides the app header and shows only the topic name; the game branch fills
            // the header from the extras.
            if (isSpecialType) {
                viewModel.specialTargetId = bundle.getInt("specialId")
                specialName = bundle.getString("specialName")
                binding?.specialNameText?.text = specialName
                binding?.specialNameText?.visibility = View.VISIBLE
                binding?.appInfoLayout?.visibility = View.GONE
            } else {
                viewModel.appId = bundle.getInt("appId")
                icon = bundle.getString("icon")
                appName = bundle.getString("name")
                val starStep = bundle.getFloat("starStep", 0f)
                val subscriptionUsers = bundle.getInt("subscriptionUsers", 0)
                val downCount = bundle.getInt("downCount", 0)
                val isNewApp = bundle.getBoolean("newGame", false)
                val h5Flag = bundle.getString("h5GameFlag")
                val sizeStr = bundle.getString("sizeStr")
                val heatNumber = bundle.getInt("heatNumber", 0)
                val categoryId = bundle.getInt("categoryId", 0)

                // A preset of 0 leaves the bar unrated, and submitComment then refuses to post
                // until the user picks a score.
                if (starStep > 0f) {
                    binding?.ratingBar?.setRating(starStep)
                }

                // A stored guide text is rendered as HTML in the hint; when it is empty the plain
                // string resource is used.
                val guideContent = SharedPrefsHelper.getStringOrEmpty("comment_guide_content")
                if (TextUtils.isEmpty(guideContent)) {
                    binding?.contentEdit?.setHint(getString(R.string.app_game_comment))
                } else {
                    binding?.contentEdit?.setHint(TextFormatter.toHtmlText(guideContent))
                }

                // In web view mode the header comes from the appInfo observer after loadAppInfo,
                // so the values read from the extras are not drawn.
                if (bundle.getBoolean("isWebView")) {
                    viewModel.loadAppInfo()
                } else {
                    ImageLoader2.loadImageRounded(this, icon, binding?.appIconImage, 10)
                    binding?.nameText?.text = appName
                    // Branch order matters: a new app in category 2 or 8 shows its reservation
                    // count, not the heat badge.
                    when {
                        isNewApp -> {
                            if (subscriptionUsers >= 10000) {
                                // For example, 12345 reservations give 1.2345, formatted as
                                // "1.2万人预约".
                                val df = DecimalFormat("0.0")
                                binding?.playerText?.text = df.format(1.0 * subscriptionUsers / 10000) + "万人预约"
                            } else {
                                binding?.playerText?.text = "${subscriptionUsers}人预约"
                            }
                        }
                        // These two categories show only the size next to a heat badge, and the
                        // badge only appears at 60 or above.
                        categoryId == 2 || categoryId == 8 -> {
                            if (heatNumber >= 60) {
                                binding?.hotText?.text = "$heatNumber℃"
                                binding?.hotText?.setTemperatureStyle(heatNumber)
                                binding?.hotText?.visibility = View.VISIBLE
                            } else {
                                binding?.hotText?.visibility = View.GONE
                            }
                            binding?.playerText?.text = sizeStr
                        }
                        else -> {
                            if (downCount >= 10000) {
                                val df = DecimalFormat("0.0")
                                // The size is left off when the flag equals "h5_game_page"; for
                                // example, 25000 downloads give "2.5万人在玩  " and then the size.
                                binding?.playerText?.text = df.format(1.0 * downCount / 10000) + "万人在玩  " + if ("h5_game_page" == h5Flag) "" else sizeStr
                            } else {
                                binding?.playerText?.text = "${downCount}人在玩  " + if ("h5_game_page" == h5Flag) "" else sizeStr
                            }
                        }
                    }
                }
            }
        }

        // Opens the comment reward page in the web view activity, named by its class string.
        binding?.rewardText?.throttleClick {
            val bundle = Bundle()
            bundle.putString("url", AppConstants.commentRemarkUrl)
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                this@PostCommentActivity
            )
        }

        // The commit button and the action bar's right title both lead to submitComment, which
        // does all the checks.
        binding?.commitButton?.throttleClick { submitComment() }

        binding?.contentEdit?.isFocusable = true
        binding?.contentEdit?.isFocusableInTouchMode = true
        binding?.contentEdit?.requestFocus()
        // post defers showKeyboard until the focused field is attached, since showSoftInput needs
        // the view in a window.
        binding?.contentEdit?.post { showKeyboard() }
    }

    override fun loadData() {
        // The picker is set up before the draft's photos are restored into it below.
        initPhotoPicker()
        viewModel.loadCommentReward()
        viewModel.loadPositionCodes()
        // An existing draft for this game or topic overrides the star value taken from the intent extras.
        existingComment = queryComment()
        existingComment?.let { comment ->
            binding?.ratingBar?.setRating(comment.getStarStep())
            if (!TextUtils.isEmpty(comment.getContent())) {
                binding?.contentEdit?.setText(comment.getContent())
                binding?.contentEdit?.setSelection(comment.getContent().length)
            }
            if (comment.getImgPaths() != null && comment.getImgPaths().isNotEmpty()) {
                binding?.photoPicker?.setPhotos(comment.getImgPaths())
            }
        }
    }

    override fun observe() {

        // A failed upload only closes the progress dialog; text, rating and photos stay for
        // another try.
        viewModel.uploadFailedEvent.observe(this) {
            dismissProgressDialog()
        }

        // Any emission here counts as success: the caller gets result code 3003, a non-empty
        // message is toasted, and the draft is deleted so it is not restored next time.
        viewModel.commentTips.observe(this) { message ->
            dismissProgressDialog()
            setResult(3003)
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(this@PostCommentActivity, message)
            }
            delete()
            finish()
        }

        viewModel.errorMessage.observe(this) { errorMsg ->
            dismissProgressDialog()
            ToastUtils.showToast(this@PostCommentActivity, errorMsg)
        }

        viewModel.rewardText.observe(this) { text ->
            if (text != null) {
                binding?.rewardText?.text = text
            } else {
                // With no reward text from the server, a default string formatted with 100 and 50
                // is shown as HTML.
                binding?.rewardText?.text = TextFormatter.toHtmlText(BaseApplication.getAppInstance().getString(R.string.comment_reward, "100", "50"))
            }
        }

        // The banner and the reward text are shown one at a time: a non-empty "commentList" entry
        // shows the banner, and a missing map, a missing key or an empty list shows the reward
        // text.
        viewModel.positionCodeResult.observe(this) { activityBanners ->
            activityBanners?.let {
                if (it.containsKey("commentList") && it["commentList"]?.isNotEmpty() == true) {
                    binding?.banner?.setAdapter(BmBannerActivityAdapter(it["commentList"]?.toMutableList(), false))
                    // Blocking descendant focus stops the banner's children from taking focus.
                    binding?.banner?.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
                    binding?.banner?.setOnBannerListener { data, _ ->
                        if (data is BmActivityEntity) {
                            PageJumpUtil.openPage(this@PostCommentActivity, data.getJumpUrl(), null)
                        }
                    }
                    binding?.banner?.visibility = View.VISIBLE
                    binding?.rewardText?.visibility = View.GONE
                } else {
                    binding?.banner?.visibility = View.GONE
                    binding?.rewardText?.visibility = View.VISIBLE
                }
            } ?: run {
                binding?.banner?.visibility = View.GONE
                binding?.rewardText?.visibility = View.VISIBLE
            }
        }

        // Used in web view mode to fill the header; a missing download count counts as 0 in the
        // same wan formatting as initView.
        viewModel.appInfo.observe(this) { info ->
            info?.app?.let {
                ImageLoader2.loadImageRounded(this@PostCommentActivity, it.getIcon(), binding?.appIconImage, 10)
                binding?.nameText?.text = it.getName()
            }
            info?.androidPackage?.let {
                val downloadNum = info.appCount?.getDownloadNum() ?: 0
                if (downloadNum >= 10000) {
                    val df = DecimalFormat("0.0")
                    binding?.playerText?.text = df.format(1.0 * downloadNum / 10000) + "万人在玩  " + it.getSizeStr()
                } else {
                    binding?.playerText?.text = "${downloadNum}人在玩  " + it.getSizeStr()
                }
            }
        }
    }

    private fun initPhotoPicker() {
        binding?.photoPicker?.let {
            // The add and delete icons below are set after the grid is set up.
            it.setupPhotoGrid(this, 1, null, 9)
            it.setAddDrawable(R.drawable.ic_iwant_sell_add_pic)
            it.setDeleteDrawable(R.drawable.ic_new_delete)
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setRightTitleWithColor(getString(R.string.commit_comment), R.color.main_color)
        binding?.actionBar?.setMiddleTitleWithColor(getString(R.string.publish_comment), R.color.black_000000)
        binding?.actionBar?.backBtn?.setOnClickListener { confirmExit() }
        binding?.actionBar?.rightTitle?.throttleClick(1000L) { submitComment() }
    }

    /**
     * Treats the form as touched when it has more photos than AppConstants.pendingIndex, any text
     * other than spaces, or a non-zero rating; a text of only spaces counts as empty.
     */
    private fun confirmExit() {
        val content = binding?.contentEdit?.text.toString()
        val images = getSelectedPhotos()
        var hasContent = images != null && images.size > AppConstants.pendingIndex
        if (!TextUtils.isEmpty(content.trim().replace(" ", ""))) {
            hasContent = true
        }
        val rating = binding?.ratingBar?.rating
        if (rating != 0f) {
            hasContent = true
        }
        // An untouched form closes at once; otherwise the dialog returns view type 2 to discard
        // and 3 to save a draft, and other types do nothing.
        if ((images == null || images.isEmpty()) && !hasContent) {
            finish()
        } else {
            DialogFactory.createConfirmDialog(
                this,
                getString(R.string.comment_not_published),
                getString(R.string.not_save),
                getString(R.string.save_draft),
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(messageDialog: MessageDialog?, viewType: Int) {
                        when (viewType) {
                            // discard the draft
                            2 -> {
                                // Deletes only when a draft was loaded, so discarding a new
                                // comment leaves the table alone.
                                if (existingComment != null) {
                                    delete()
                                }
                                finish()
                            }

                            // keep the draft
                            3 -> {
                                // A new UserCommentInfo gets draftKey as its app id in
                                // populateAndSave, so queryComment finds it next time.
                                existingComment?.let { populateAndSave(it) } ?: run {
                                    populateAndSave(UserCommentInfo())
                                }
                                finish()
                            }

                            else -> {
                            }
                        }
                    }
                }).show()
        }
    }

    /**
     * super is not called, so back closes the page only through the finish calls in confirmExit.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    private fun getSelectedPhotos(): List<String>? {
        return binding?.photoPicker?.getPhotos()
    }

    /**
     * Every result is also passed to the photo picker, which is how picked images reach the grid.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding?.photoPicker?.onPickResult(requestCode, resultCode, data)
    }

    fun buildRuleText(): SpannableString {
        val ssb = SpannableString(getString(R.string.comment_rule))
        val color = ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color))
        // Offsets 3 to 13, end excluded, must cover the link words in comment_rule; changing that
        // string needs matching offsets.
        ssb.setSpan(color, 3, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span = object : ClickableSpan() {
            override fun onClick(view: View) {
                val bundle = Bundle()
                bundle.putString("url", AppConstants.commentSpecUrl)
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                    this@PostCommentActivity
                )
            }

            // Overriding without calling super drops the default link colour and underline, so the
            // text keeps the colour set by the ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        ssb.setSpan(span, 3, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    private fun delete() {
        // Deletes by primary key using the draft key, while queryComment filters on the AppId
        // property, so both rely on the same value.
        commentDao?.deleteByKey(draftKey)
    }

    fun saveToDatabase(userCommentInfo: UserCommentInfo) {
        // insertOrReplace overwrites a row with the same key instead of failing on it.
        commentDao?.insertOrReplace(userCommentInfo)
    }

    fun queryComment(): UserCommentInfo? {
        // unique() throws if more than one row matches, so only one draft per key may exist.
        return commentDao?.queryBuilder()?.where(UserCommentInfoDao.Properties.AppId.eq(draftKey))?.unique()
    }

    /**
     * Called only from confirmExit's save choice; an empty photo list is saved as null, which
     * loadData treats as having no photos.
     */
    fun populateAndSave(info: UserCommentInfo) {
        info.setAppId(draftKey)
        info.setStarStep(binding?.ratingBar?.getRating() ?: 0f)
        info.setContent(binding?.contentEdit?.getText().toString())
        val images = getSelectedPhotos()
        if (images == null || images.isEmpty()) {
            info.setImgPaths(null)
        } else {
            info.setImgPaths(images)
        }
        saveToDatabase(info)
    }

    /**
     * Checks run in order and the first failure toasts and returns: photos or non-blank text, a
     * non-zero rating, text that is not all digits, then network access.
     */
    fun submitComment() {
        val content = binding?.contentEdit?.getText().toString()
        val images = getSelectedPhotos()
        if ((images == null || images.size == AppConstants.EMPTY_SIZE)
            && TextUtils.isEmpty(content.trim().replace(" ", ""))) {
            ToastUtils.showToast(this, "请先对游戏进行评论")
            return
        }
        val score = binding?.ratingBar?.getRating()
        if (score == 0f) {
            ToastUtils.showToast(this, "未对游戏评分")
            return
        }
        val stringOnlyContent = ValidationUtils.replaceLineBlanks(content)
        val spacesContent = ValidationUtils.stringTokenizer(stringOnlyContent)
        // jsoup's isNumeric is false for an empty string, so a photo-only comment with no text
        // passes this check.
        if (StringUtil.isNumeric(spacesContent)) {
            ToastUtils.showToast(this, "评论不能为纯数字")
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(this, getString(R.string.network_down_error))
            return
        }
        // The progress dialog stays open until uploadFailedEvent, commentTips or errorMessage
        // closes it in observe.
        showProgressDialog(getString(R.string.sending))
        val params = PublicParamsUtils.buildBaseParams(this)
        params["content"] = spacesContent
        // toInt truncates, so a rating of 4.5 is sent as 4.
        params["score"] = score?.toInt() ?: AppConstants.pendingIndex
        params["imei"] = SystemUtil.getImei(this)
        params["innerDeviceCod"] = SystemUtil.getDeviceId(this)
        params["deviceCode"] = DeviceIdUtil.getAndroidId(this)
        // The view model uploads the images and posts the params; the outcome returns through the
        // LiveData watched in observe.
        viewModel.submitComment(images, params)
    }

    private fun showKeyboard() {
        // The cast throws if the service is not an InputMethodManager.
        val systemService = getSystemService(INPUT_METHOD_SERVICE)
        (systemService as InputMethodManager).showSoftInput(binding?.contentEdit, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard through the decor view's window token so it does not stay open
        // after the page closes.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
