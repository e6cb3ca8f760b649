/*
 * Collects the SDK's shared constants and a little process-wide mutable state in nested classes,
 * whose companion objects act as static namespaces. ResultCodes, TransactionConstants,
 * ExamConstants and ActivityNames hold numeric codes, action and key strings, and class-name
 * strings. The outer companion holds file path fragments, version numbers, request settings and
 * flags. State lives in companion fields, so every caller in the process reads and writes the same
 * values, and a getter returns its default until the matching setter or property has been
 * assigned. Members marked @JvmStatic let Java callers use them as static methods on the enclosing
 * class.
 */
package syvimex.sdk

import androidx.fragment.app.FragmentStatePagerAdapter
import app.common.RedPointManager
import app.constants.AppConstants

/**
 * Has no instance members: everything is reached through the nested classes' named companions or
 * the outer companion, so no instance of it is ever needed.
 */
class SdkConfig {
    class ResultCodes {
        /**
         * The companion is named ResultCodesCompanion, but Kotlin callers still write
         * SdkConfig.ResultCodes.codeOne. Because these are const val, Java sees them as static
         * fields on ResultCodes itself.
         */
        companion object ResultCodesCompanion {
            /**
             * The eight codes run from 1 to 8 with no gaps, each equal to the number in its name.
             * A const val is inlined into callers at compile time, so changing a value here also
             * requires rebuilding the code that uses it.
             */
            const val codeOne: Int = 1
            const val codeTwo: Int = 2
            const val codeThree: Int = 3
            const val codeFour: Int = 4
            const val codeFive: Int = 5
            const val codeSix: Int = 6
            const val codeSeven: Int = 7
            const val codeEight: Int = 8
        }
    }

    class TransactionConstants {
        /**
         * Mixes status, mode and level ints, empty strings, action names and map keys with one
         * piece of mutable state, selectedTrumpet, which is reached only through its fetch and
         * update pair.
         */
        companion object TransactionConstantsCompanion {
            /**
             * Several ints share a value: statusOne, statusOneB, modeOne, modeOneB, levelOne,
             * levelOneB and levelOneC are all 1, and each statusNCode equals the matching statusN.
             * Code that receives a bare int cannot tell which constant produced it, and a when
             * with two of these as labels has duplicate branches.
             */
            const val statusZero: Int = 0
            const val statusOne: Int = 1
            const val statusTwoCode: Int = 2
            const val statusThreeCode: Int = 3
            const val statusFourCode: Int = 4
            const val statusFiveCode: Int = 5
            const val statusTen: Int = 10
            /**
             * emptyValue and emptyString hold identical text, so they compare equal with == and
             * either can be used where the other is expected.
             */
            const val emptyValue: String = ""
            const val statusOneB: Int = 1
            const val errorCodeForty100: Int = 40100
            /**
             * One selection shared by the whole process: null until updateSelectedTrumpet stores a
             * value, and null again after a null is passed in.
             */
            private var selectedTrumpet: String? = null
            /**
             * As const strings, these can serve as when branch labels. Matching is exact and
             * case-sensitive, so "addGame" does not match "addgame" and "is_clinch" does not match
             * "is-clinch".
             */
            const val moduleName: String = "account-transaction"
            const val titleKey: String = "title"
            const val clinchKey: String = "is_clinch"
            const val addGameAction: String = "addGame"
            const val selectTrumpetAction: String = "selectTrumpet"
            const val gameIdKey: String = "game_id"
            const val paySuccessAction: String = "paySuccess"
            const val applySuccessAction: String = "applySuccess"
            const val saleAction: String = "sale"
            const val clinchAction: String = "clinch"
            const val modeOne: Int = 1
            const val modeFour: Int = 4
            const val modeZero: Int = 0
            const val modeOneB: Int = 1
            const val statusTwo: Int = 2
            const val statusThree: Int = 3
            const val statusFour: Int = 4
            const val statusFive: Int = 5
            /**
             * The text codes "1" to "8" carry the same digits as codeOne to codeEight. A String
             * and an Int are never equal, so an incoming "3" needs toInt() before it can match
             * codeThree or statusThree.
             */
            const val stringOne: String = "1"
            const val stringTwo: String = "2"
            const val stringThree: String = "3"
            const val stringFour: String = "4"
            const val stringFive: String = "5"
            const val stringSix: String = "6"
            const val stringSeven: String = "7"
            const val stringEight: String = "8"
            const val platformAndroid: String = "android"
            const val cancelAction: String = "cancel"
            const val editPriceAction: String = "editPrice"
            /**
             * Regex text with three alternatives. Java's Pattern reads the surrogate pairs as code
             * points, so the first class covers U+1F000 to U+1F3FF, the second U+1F400 to U+1F7FF,
             * and the third the single chars U+2600 to U+27FF. For example, U+1F600 is stored as
             * the pair D83D DE00 and matches the second class. U+1F900 is stored as D83E DD00 and
             * matches none of them.
             */
            const val emojiPattern: String = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]"
            /**
             * Private and not const: it is read from AppConstants.CUSTOMER_SERVICE once, when this
             * companion is first initialized, and fetchCustomerService returns that captured
             * reference from then on.
             */
            private val customerService: String = AppConstants.CUSTOMER_SERVICE
            const val copyWrite: String = "copyWrite"
            const val emptyString: String = ""
            /**
             * The level values present are 0, 1, 2, 3, 6 and 7. There is none for 4 or 5, while 1
             * has three names and 2 has two.
             */
            const val levelOne: Int = 1
            const val levelTwo: Int = 2
            const val systemPlatform: String = "system"
            const val idKey: String = "id"
            const val levelZero: Int = 0
            const val levelOneB: Int = 1
            const val levelThree: Int = 3
            const val levelSix: Int = 6
            const val levelSeven: Int = 7
            const val levelOneC: Int = 1
            const val levelTwoB: Int = 2

            /**
             * Reads the shared field directly, so it reflects whatever the most recent
             * updateSelectedTrumpet call stored, from any caller.
             */
            fun fetchSelectedTrumpet(): String? = selectedTrumpet

            /**
             * Overwrites without comparing to the old value; the last caller wins, and every later
             * fetch in the process sees this value.
             */
            fun updateSelectedTrumpet(value: String?) {
                selectedTrumpet = value
            }

            fun fetchCustomerService(): String = customerService

            /**
             * Nested inside the companion only as a namespace: it declares no members to
             * implement. Its two strings use #RRGGBB form, six hex digits with no alpha part.
             */
            interface ColorPalette {
                companion object {
                    const val blackColor: String = "#000000"
                    const val whiteColor: String = "#FFFFFF"
                }
            }
        }
    }

    class ExamConstants {
        /**
         * examKey and vowExamKey are two distinct keys that both pair with examValue. That value
         * is the string "1", so a flag stored as the Int 1 will not compare equal to it.
         */
        companion object ExamConstantsCompanion {
            const val examKey: String = "is_exam"
            const val examValue: String = "1"
            const val vowExamKey: String = "vow_is_exam"
        }
    }

    class ActivityNames {
        companion object ActivityNamesCompanion {
            /**
             * Each value names a class only as text, so the compiler checks nothing. A class that
             * is renamed or moved to another package leaves a stale string that fails only at run
             * time, and the value, not the constant's name, is what has to match.
             */
            const val allTopicsActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.AllTopicsActivity"
            const val rebateGiftCodeActivity: String =
                "com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity"
            const val thematicDetailsActivity: String =
                "/com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity"
            const val rebateActivity: String =
                "com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity"
            const val newGameActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.NewGameActivity"
            const val invitingFriendsActivity: String =
                "com.torvenix.pellanix.welfarecenter.ui.activity.InvitingFriendsActivity"
            const val openServiceActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.openService.OpenServiceActivity"
            const val earnBeansCenterActivity: String =
                "com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity"
            const val sharingApplicationActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.SharingApplicationActivity"
            const val setTiktokActivity: String =
                "com.torvenix.pellanix.welfarecenter.ui.activity.SetTiktokActivity"
            const val myGameActivity: String =
                "com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity"
            const val msgSubListActivity: String =
                "com.torvenix.pellanix.msgcenter.ui.activity.MsgSubListActivity"
            const val myBillActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.MyBillActivity"
            const val downloadManagerActivity: String =
                "com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity"
            const val billDetailsActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.BillDetailsActivity"

            /**
             * The forum entries use a /group/Name path form rather than a dotted class name, so a
             * lookup by class name would not find them. Each form has to go to code that accepts
             * that form.
             */
            const val topicActivity: String =
                "/forum/TopicActivity"

            const val boardDetailActivity: String =
                "/forum/BoradDetailActivity"

            const val addDiscussActivity: String =
                "/forum/AddDiscussActivity"

            const val forumCommentDetailActivity: String =
                "/forum/CommentDetailActivity"

            const val dressUpActivity: String =
                "/forum/DressUpActivity"

            const val timeLimitTaskActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.task.TimeLimitTaskActivity"

            const val securePaymentActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity"

            const val updateShareAppActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.UpdateShareAppActivity"

            const val giftDetailsActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity"

            const val commentDetailsActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity"

            const val sandboxAppStartActivity: String =
                "com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity"

            const val gameRankActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.GameRankActivity"

            const val playerArchiveActivity: String =
                "com.torvenix.pellanix.sandbox.ui.activity.cloud.PlayerArchiveActivity"

            const val modChooseGameActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.ModChooseGameActivity"

            const val archiveDetailsActivity: String =
                "com.torvenix.pellanix.sandbox.ui.activity.cloud.ArchiveDetailsActivity"

            const val voucherAcquisitionActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity"

            const val cloudFileListActivity: String =
                "com.torvenix.pellanix.sandbox.ui.activity.cloud.CloudFileListActivity"

            const val homeAmwayWallActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeAmwayWallActivity"

            const val myCloudFileShareActivity: String =
                "com.torvenix.pellanix.sandbox.ui.activity.cloud.MyCloudFileShareActivity"

            const val homeHotClassifyActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeHotClassifyActivity"

            const val installModAppProgressActivity: String =
                "com.torvenix.pellanix.sandbox.ui.activity.InstallModAppProgressActivity"

            const val newTourLaunchActivity: String =
                "com.torvenix.pellanix.appcenter.ui.fragment.newGame.NewTourLaunchActivity"

            const val modDownloadInstallStartActivity: String =
                "com.torvenix.pellanix.sandbox.ui.activity.ModDownloadInstallStartActivity"

            const val newGameAppointmentActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.NewGameAppointmentActivity"

            const val hanHuaCenterActivity: String =
                "com.torvenix.pellanix.sandbox.ui.activity.HanHuaCenterActivity"

            const val newGameStartingActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.newGame.NewGameStartingActivity"

            const val upResourceDetailsActivity: String =
                "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity"

            const val gameVideoMoreActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.GameVideoMoreActivity"

            const val zalroRenStorageActivity: String =
                "com.torvenix.zalroren.ui.activity.ZalroRenStorageActivity"

            const val gameVideoListMoreActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.GameVideoListMoreActivity"

            const val myWebDiskActivity: String =
                "com.torvenix.zalroren.ui.activity.MyWebDiskActivity"

            const val columnTemplateActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.homepage.ColumnTemplateActivity"

            const val myUpUserResourceActivity: String =
                "com.torvenix.zalroren.ui.activity.MyUpUserResourceActivity"

            const val commonGameCategoryActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity"

            const val mainPickerActivity: String =
                "com.zfork.uploaddemo.ui.MainPickerActivity"

            const val findGameActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.gameLibrary.FindGameActivity"

            const val sameResourcesActivity: String =
                "com.torvenix.zalroren.ui.activity.SameResourcesActivity"

            const val gameShortVideoLibraryActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.gameLibrary.GameShortVideoLibraryActivity"

            const val communitySendPostActivity: String =
                "com.torvenix.community.ui.activity.CommunitySendPostActivity"

            const val loadingActivity: String =
                "com.torvenix.pellanix.mvp.ui.activity.LoadingActivity"

            const val gameBrowseRecordsActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.GameBrowseRecordsActivity"

            const val communityPostDetailsActivity: String =
                "com.torvenix.community.ui.activity.CommunityPostDetailsActivity"

            const val mainActivity: String =
                "com.torvenix.pellanix.mvp.ui.activity.MainActivity"

            const val postCommentActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity"

            const val postReplyDetailsActivity: String =
                "com.torvenix.community.ui.activity.PostReplyDetailsActivity"

            const val gameFreeActivity: String =
                "com.torvenix.pellanix.ui.activity.GameFreeActivity"

            const val verificationCodeLoginActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.VerificationCodeLoginActivity"

            const val replyReplyDetailsActivity: String =
                "com.torvenix.community.ui.activity.ReplyReplyDetailsActivity"

            const val nativeWebViewActivity: String =
                "com.torvenix.pellanix.ui.activity.NativeWebViewActivity"

            const val sectionInformationActivity: String =
                "com.torvenix.community.ui.activity.SectionInformationActivity"

            const val bmWebViewActivity: String =
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"

            const val realNameActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity"

            const val updateUserInfoActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity"

            const val sectionDetailsActivity: String =
                "com.torvenix.community.ui.activity.SectionDetailsActivity"

            const val authenticationMsgActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.AuthenticationMsgActivity"

            const val communityPersonalCenterActivity: String =
                "com.torvenix.community.ui.activity.CommunityPersonalCenterActivity"

            const val realNameAntiAddictionActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.RealNameAntiAddictionActivity"

            const val myCollectActivity: String =
                "com.torvenix.pellanix.mvp.ui.activity.user.MyCollectActivity"

            const val loginActivity: String =
                "com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity"

            const val registerByUserNameActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.RegisterByUserNameActivity"

            const val couponPackageActivity: String =
                "com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity"

            const val myEightGateCoinActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.MyEightGateCoinActivity"

            const val bindTelActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity"

            const val gameModActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.GameModActivity"

            const val myAssetsActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity"

            const val bmAppDetailActivity: String =
                "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity"

            const val setAccountPwActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.SetAccountPwActivity"

            const val draftsActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.DraftsActivity"

            const val atEnableVerifyActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.AtEnableVerifyActivity"

            const val bmSearchActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity"

            const val accountAndSafeActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.setting.AccountAndSafeActivity"

            const val appCommonIndicatorActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity"

            const val settingActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.setting.SettingActivity"

            const val gameClassifyActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.GameClassifyActivity"

            const val leadingTheWayActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity"

            const val threeLevelClassificationActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.homepage.ThreeLevelClassificationActivity"

            const val allAchievementActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.AllAchievementActivity"

            const val myGiftActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity"

            const val newVipUserCenterActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity"

            const val h5GameHomePageActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.H5GameHomePageActivity"

            const val userInfoActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity"

            const val activityCenter: String =
                "com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter"

            const val inputUserInfoForFindPasswordActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.InputUserInfoForFindPasswordActivity"

            const val officialStandAloneActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.homepage.OfficialStandAloneActivity"

            const val registerByTelActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity"

            const val goodGamePushActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.GoodGamePushActivity"

            const val messageCenterActivity: String =
                "com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity"

            /**
             * These five constants switch to snake_case names, while their values keep the same
             * dotted class-name form as the rest.
             */
            const val official_selection_activity: String =
                "com.torvenix.accounttransaction.ui.activity.OfficialSelectionActivity"

            const val transaction_details_activity: String =
                "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity"

            const val commodity_details_activity: String =
                "com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity"

            const val take_treasure_detail_activity: String =
                "com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity"

            const val bm_transaction_activity: String =
                "com.torvenix.accounttransaction.ui.activity.BmTransactionActivity"

            const val superValueActivity: String =
                "com.torvenix.accounttransaction.ui.activity.SuperValueActivity"

            const val trumpetRecoveryActivity: String =
                "com.accounttransaction.mvp.view.activity.TrumpetRecoveryActivity"

            const val bmMoreActivity: String =
                "com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity"

            const val bmRechargeActivity: String =
                "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity"
        }
    }

    companion object {
        /**
         * enabled and initialized are public vars that both start false, and any caller can assign
         * them. Nothing here links the two, so enabled can be true while initialized is still
         * false.
         */
        var enabled: Boolean = false
        var initialized: Boolean = false

        /** Whether the SDK is set up (cloud saves are then sent encrypted). */
        @JvmStatic
        fun isInitialized(): Boolean = initialized
        /**
         * Each fragment begins with a slash. Appending one to a base with no trailing slash, such
         * as sdcardPath, gives "/mnt/sdcard/bmsq/savePic", while a base ending in a slash would
         * produce a double slash.
         */
        const val downloadPath: String = "/okhttp/download/"
        const val sdcardPath: String = "/mnt/sdcard"
        const val savePicPath: String = "/bmsq/savePic"
        const val saveAppPath: String = "/bmsq/download/saveapp"
        const val modAppPath: String = "/bmsq/modapp"

        /**
         * Compile-time strings, so case matters: "Success" is not equal to successValue, and
         * "H5Game" is not equal to h5GameType.
         */
        const val h5GameType = "h5Game"
        const val successValue = "success"
        const val failValue = "fail"

        /**
         * Private, so it changes only through setActive, and it reads false until the first call.
         */
        private var activeFlag: Boolean = false

        @JvmStatic
        fun isActive(): Boolean = activeFlag

        @JvmStatic
        fun setActive(active: Boolean) {
            // Assigns without checking the previous value, so repeating the same value changes
            // nothing and the most recent call wins.
            activeFlag = active
        }
        @JvmStatic
        var redPointManager: RedPointManager? = null
        /**
         * Private and assigned nowhere in this class. getImageBytes and fetchImageBytes both hand
         * out this same array reference rather than a copy, so a caller that changes its contents
         * changes what later callers read.
         */
        private var imageBytes: ByteArray? = null

        /** The running game's icon as the host passed it (PNG bytes), or null. */
        @JvmStatic
        fun getImageBytes(): ByteArray? = imageBytes
        /**
         * These are val rather than const, so they are real fields read at run time and not
         * inlined into callers. 20904003 fits well under Int.MAX_VALUE (2147483647).
         */
        val versionNumber = 1
        val buildNumber = 20904003
        val timeoutMs = 10000
        val mode = 1
        /**
         * Starts as an empty map rather than null, but the setter accepts null, so a reader has to
         * handle both cases. The map is mutable and shared, so an entry put by one caller is seen
         * by every later caller.
         */
        @JvmStatic
        var headers: HashMap<String, String>? = HashMap()
        /**
         * Both are relative paths with no leading slash, unlike the file fragments above, so
         * joining one to a base needs a separator between them. Being var, either can be replaced
         * at run time.
         */
        var noSuitableGamePath = "syvimex-h5/sdk-node/scope/noSuitableGame"
        var suitableGamePath = "syvimex-h5/sdk-node/scope/SuitableGame"
        /**
         * Starts as an empty string rather than null, but the setter accepts null, so readers of
         * token or getTokenValue have to handle both the empty and the null case.
         */
        @JvmStatic
        var token: String? = ""

        /** Same as [getImageBytes]. */
        @JvmStatic
        fun fetchImageBytes(): ByteArray? = imageBytes

        /** The package the float window's return and icon buttons open. */
        @JvmStatic
        fun getTokenValue(): String? = token

        /**
         * The page behaviour of the app's ViewPager adapters: only the current page is resumed, so
         * lazily built pages load when they are first shown.
         */
        @JvmStatic
        fun pagerBehavior(): Int = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    }
}
