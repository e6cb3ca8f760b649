package com.torvenix.pellanix.appcenter.ui.fragment.appdetails

import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.FragmentAppDetailsTailBinding
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppPermissionsInformationActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppPrivacyAgreementActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppReportActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GameLabelActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.RecentUpdatesActivity
import com.torvenix.pellanix.appcenter.vm.view.AppDetailsTailVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppScreenshotsEntity
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.interfaces.IOperateResultListener
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import app.common.ImageLoader2
import app.common.ImageLoadCallback
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.util3.SystemUserCache
import java.io.Serializable

/**
 * The "details" tab of a game's page: screenshots, tags, the introduction, the latest version,
 * the game's current activities, its product information (age rating, developer), privacy policy
 * and permissions, the features it supports, and the report entry. Sections without data stay
 * hidden.
 */
class AppDetailsTailFragment : LazyVmFragment<FragmentAppDetailsTailBinding>() {

    private var gameInfo: GameInfoEntity? = null
    private var pageType: String? = null
    private var isNewGame = false
    private var hasBiu = false
    private var viewModel: AppDetailsTailVM? = null

    override fun getLayoutId(): Int = R.layout.fragment_app_details_tail

    override fun initViewModel() {
        viewModel = getFragmentViewModel(AppDetailsTailVM::class.java)
    }

    override fun lazyInit() {
        hideUnboundSections()
        val appInfo = gameInfo?.appInfo ?: return
        bindScreenshots(appInfo.appScreenshots)
        bindTags(appInfo)
        bindIntroduction(appInfo)
        bindLatestVersion(appInfo)
        bindProductInformation(appInfo)
        bindSupportTypes(appInfo)
        baseBinding?.appDetailReport?.setThrottledClickListener { openReport(appInfo) }
        val appId = appInfo.app?.id ?: return
        val params = PublicParamsUtils.getPublicObjectParams(context)
        params["appId"] = appId
        viewModel?.listHistoryActivityByAppId(params)
    }

    override fun observe() {
        viewModel?.gameActivities?.observe(viewLifecycleOwner) { activities -> bindActivities(activities) }
    }

    /** The detail page refreshed its counts (comments, gifts...); nothing here shows them but the report entry. */
    fun updatePeripheralInfo(peripheralInfo: PeripheralInformationEntity?) {
        gameInfo?.peripheralInfo = peripheralInfo
    }

    private fun hideUnboundSections() {
        baseBinding?.apply {
            cloudArchivingBinding.root.visibility = View.GONE
            llPlugIntroduction.visibility = View.GONE
            linearOpenService.visibility = View.GONE
            clAppDetailOpenService.visibility = View.GONE
            relativeReminder.visibility = View.GONE
            llCommunity.visibility = View.GONE
            relativeTravelBenefits.visibility = View.GONE
            relativeRevaluationRebate.visibility = View.GONE
            relativeAbnormalWelfare.visibility = View.GONE
            relativeContactService.visibility = View.GONE
            relativeGuessYouLike.visibility = View.GONE
            relativeActivityBulletin.visibility = View.GONE
        }
    }

    private fun bindScreenshots(screenshots: List<AppScreenshotsEntity>?) {
        val container = baseBinding?.llAppDetailImgContainer ?: return
        container.removeAllViews()
        if (screenshots.isNullOrEmpty()) {
            baseBinding?.hsvAppDetailImgContainer?.visibility = View.GONE
            return
        }
        baseBinding?.hsvAppDetailImgContainer?.visibility = View.VISIBLE
        val urls = screenshots.map { it.url ?: "" }
        screenshots.forEachIndexed { index, shot ->
            val image = ImageView(requireContext())
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.layoutParams = LinearLayout.LayoutParams(dp(132f), dp(227f)).apply { marginEnd = dp(8f) }
            ImageLoader2.loadImageRounded(context, shot.url, image, 10)
            // A tapped screenshot opens the preview at its own index.
            image.setOnClickListener {
                DialogFactory.showImageViewer(requireContext(), image, index, urls, { _, _ -> }, ImageLoadCallback()).show()
            }
            container.addView(image)
        }
    }

    private fun bindTags(appInfo: AppInfoEntity) {
        val tags = appInfo.tags
        if (tags.isNullOrEmpty()) {
            baseBinding?.linearTag?.visibility = View.GONE
            return
        }
        baseBinding?.linearTag?.visibility = View.VISIBLE
        baseBinding?.tvAppDetailTagRlt?.removeAllViews()
        tags.mapNotNull { it.name }.forEach { name ->
            baseBinding?.tvAppDetailTagRlt?.addView(TextView(requireContext()).apply { text = name })
        }
        baseBinding?.ivMoreTag?.setThrottledClickListener {
            startActivity(
                Intent(context, GameLabelActivity::class.java)
                    .putExtra("tagList", ArrayList(tags) as Serializable)
                    .putExtra("title", appInfo.app?.masterName)
            )
        }
    }

    private fun bindIntroduction(appInfo: AppInfoEntity) {
        val introduction = appInfo.appDetail?.introduction ?: appInfo.app?.summary
        if (TextUtils.isEmpty(introduction)) {
            baseBinding?.relativeProductBrie?.visibility = View.GONE
            return
        }
        baseBinding?.relativeProductBrie?.visibility = View.VISIBLE
        baseBinding?.productBriefContent?.text = HtmlCompat.fromHtml(introduction!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
        baseBinding?.productBriefContent?.maxLines = COLLAPSED_LINES
        // "View all" unfolds the introduction; it goes away once unfolded.
        baseBinding?.viewAllBrief?.setThrottledClickListener {
            baseBinding?.productBriefContent?.maxLines = Int.MAX_VALUE
            baseBinding?.viewAllBrief?.visibility = View.GONE
        }
    }

    private fun bindLatestVersion(appInfo: AppInfoEntity) {
        val records = appInfo.appVersionRecords
        val latest = records?.firstOrNull()
        if (latest == null) {
            baseBinding?.relativeRecentUpdates?.visibility = View.GONE
            return
        }
        baseBinding?.relativeRecentUpdates?.visibility = View.VISIBLE
        val publishDay = latest.publishTime?.substringBefore(' ') ?: ""
        baseBinding?.tvLatestEdition?.text = getString(R.string.app_detail_latest_edition, latest.version ?: "", publishDay)
        baseBinding?.latestEditionContent?.text = latest.content ?: ""
        baseBinding?.viewAllEdition?.visibility = if (records.size > 1) View.VISIBLE else View.GONE
        baseBinding?.viewAllEdition?.setThrottledClickListener {
            startActivity(
                Intent(context, RecentUpdatesActivity::class.java)
                    .putExtra("versionRecords", ArrayList(records) as Serializable)
                    .putExtra("startMode", appInfo.app?.startMode ?: 0)
                    .putExtra("jumpUrl", appInfo.jumpUrl)
            )
        }
    }

    private fun bindProductInformation(appInfo: AppInfoEntity) {
        val app = appInfo.app
        baseBinding?.tvAgeAppropriate?.text = getString(R.string.app_detail_age_rating, app?.ageRating ?: 0)
        baseBinding?.tvFilingCode?.visibility = View.GONE
        val developer = appInfo.userDetail?.nickname
        baseBinding?.tvDeveloper?.visibility = if (TextUtils.isEmpty(developer)) View.GONE else View.VISIBLE
        baseBinding?.tvDeveloper?.text = getString(R.string.app_detail_developer, developer ?: "")
        val privacyUrl = appInfo.appDetail?.privacyPolicyUrl
        baseBinding?.tvPrivacyPolicy?.visibility = if (TextUtils.isEmpty(privacyUrl)) View.GONE else View.VISIBLE
        baseBinding?.tvPrivacyPolicy?.setThrottledClickListener {
            startActivity(
                Intent(context, AppPrivacyAgreementActivity::class.java)
                    .putExtra("title", getString(R.string.app_privacy_agreement_page))
                    .putExtra("privateUrl", privacyUrl)
            )
        }
        val permissions = appInfo.androidPackagePermissions
        baseBinding?.tvApplicationPermissions?.visibility = if (permissions.isNullOrEmpty()) View.GONE else View.VISIBLE
        baseBinding?.tvApplicationPermissions?.setThrottledClickListener {
            startActivity(
                Intent(context, AppPermissionsInformationActivity::class.java)
                    .putExtra("permissions", ArrayList(permissions) as Serializable)
            )
        }
        baseBinding?.linearGamePermissions?.visibility =
            if (TextUtils.isEmpty(privacyUrl) && permissions.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindSupportTypes(appInfo: AppInfoEntity) {
        val detail = appInfo.appDetail
        val google = detail?.needGoogleFramework == 1
        val cloud = detail?.supportCloudArchive == 1
        val mod = appInfo.app?.startMode == 1
        val sixtyFour = detail?.frameworkSign == 2
        baseBinding?.tvGoogle?.visibility = if (google) View.VISIBLE else View.GONE
        baseBinding?.tvCloudStorage?.visibility = if (cloud) View.VISIBLE else View.GONE
        baseBinding?.tvModStart?.visibility = if (mod) View.VISIBLE else View.GONE
        baseBinding?.tvSixtyFourBit?.visibility = if (sixtyFour) View.VISIBLE else View.GONE
        baseBinding?.linearSupportType?.visibility = if (google || cloud || mod || sixtyFour) View.VISIBLE else View.GONE
    }

    private fun bindActivities(activities: List<GameActivityEntity>?) {
        val container = baseBinding?.linearActivityBulletinContent ?: return
        container.removeAllViews()
        if (activities.isNullOrEmpty()) {
            baseBinding?.relativeActivityBulletin?.visibility = View.GONE
            return
        }
        baseBinding?.relativeActivityBulletin?.visibility = View.VISIBLE
        activities.take(MAX_ACTIVITIES).forEach { activity ->
            val row = TextView(requireContext())
            row.text = activity.title ?: ""
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            row.setPadding(0, dp(6f), 0, dp(6f))
            row.setOnClickListener { PageJumpUtil.openPage(context, activity.jumpUrl, null) }
            container.addView(row)
        }
        baseBinding?.viewAllBulletin?.visibility = if (activities.size > MAX_ACTIVITIES) View.VISIBLE else View.GONE
    }

    private fun openReport(appInfo: AppInfoEntity) {
        if (SystemUserCache.isNotLogin()) return
        val app = appInfo.app ?: return
        val intent = Intent(context, AppReportActivity::class.java)
            .putExtra("gameIcon", app.icon)
            .putExtra("gameName", app.name)
            .putExtra("targetId", app.id.toLong())
            .putExtra("targetUserId", AppConstants.maxVersion.toLong())
        if (isNewGame) {
            intent.putExtra("newGame", true)
        } else {
            intent.putExtra("gameDownloads", appInfo.appCount?.downloadNum)
        }
        if ("h5_game_page" != pageType) {
            intent.putExtra("gameSize", appInfo.androidPackage?.sizeStr ?: "0MB")
        }
        startActivity(intent)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    companion object {
        private const val COLLAPSED_LINES = 4
        private const val MAX_ACTIVITIES = 3

        fun newInstance(gameInfo: GameInfoEntity?, pageType: String?, isNewGame: Boolean, hasBiu: Boolean): AppDetailsTailFragment {
            return AppDetailsTailFragment().apply {
                this.gameInfo = gameInfo
                this.pageType = pageType
                this.isNewGame = isNewGame
                this.hasBiu = hasBiu
            }
        }
    }
}
