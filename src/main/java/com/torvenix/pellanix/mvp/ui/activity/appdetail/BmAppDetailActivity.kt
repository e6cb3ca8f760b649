package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.common.AgeGateHelper
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common2.LoadStatusHelper
import app.sandbox.SandboxManager
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.delay

internal class BmAppDetailActivity {

    internal class ShowInstallMethodAction(
        private val binding: ActivityAppDetailsBinding,
        private val activity: BmAppDetailActivity
    ) : Function0<Unit> {

        override fun invoke() {
            binding.textViewFourth.text = activity.getString(
                R.string.current_installation_method,
                activity.getString(R.string.browser_installation)
            )
            SharedPrefsHelper.putCommonBoolean("installation_method", false)
        }
    }

    internal object EmptyStringListFactory2 : Function0<MutableList<String>> {

        override fun invoke(): MutableList<String> {
            return ArrayList()
        }
    }

    internal class CheckAgeThenInstall(
        private val activity: BmAppDetailActivity,
        private val info: AppInfo
    ) : Function1<Boolean, Unit> {

        /**
         * When an age check is needed, installation runs only through the gate's callback;
         * otherwise it runs at once.
         */
        override fun invoke(needsAgeCheck: Boolean) {
            if (needsAgeCheck) {
                AgeGateHelper.checkAgeAppropriate(
                    activity,
                    info.gameAgeAppropriate,
                    info.appid,
                    1,
                    InstallAppAction(activity, info)
                )
            } else {
                activity.applyLocalInfo(info)
            }
        }

        internal class InstallAppAction(
            private val activity: BmAppDetailActivity,
            private val info: AppInfo
        ) : Function0<Unit> {

            override fun invoke() {
                activity.applyLocalInfo(info)
            }
        }
    }

    internal class GameInfoCallback(
        private val vm: AppDetailVM,
        private val activity: BmAppDetailActivity
    ) : Function1<GameInfoEntity, Unit> {

        override fun invoke(entity: GameInfoEntity) {
            val appInfo = entity.appInfo
            if (appInfo != null) {
                // A response that carries appInfo but no app is not cached; the previously held
                // appInfo is reused so a partial refresh does not blank a page already shown.
                val activity = activity
                if (appInfo.app != null) {
                    activity.bindGameInfo(entity)
                    // Only complete responses are cached, keyed by appId plus "gameInfo", with a
                    // lifetime argument of 300.
                    AppConfigHolder.getEditor(activity)
                        .put("${activity.appId}gameInfo", entity, 300)
                } else {
                    val companion = ObjectUtils.Companion
                    val entity2 = activity.gameInfo
                    if (companion.isNotEmpty(entity2?.appInfo)) {
                        val entity3 = activity.gameInfo
                        entity.appInfo = entity3?.appInfo
                        activity.bindGameInfo(entity)
                    } else {
                        LoadStatusHelper.showStateByCode(
                            activity,
                            activity.loadService,
                            1,
                            true
                        )
                    }
                }
            }
            if (appInfo == null) {
                val activity2 = activity
                if (!TextUtils.isEmpty(entity.status) &&
                    TextUtils.equals("22401010", entity.status)
                ) {
                    LoadStatusHelper.showStateByCode(
                        activity2,
                        activity.loadService,
                        3,
                        true
                    )
                } else if (!NetworkUtils.isNetworkAvailable()) {
                    LoadStatusHelper.showStateByCode(
                        activity2,
                        activity.loadService,
                        2,
                        true
                    )
                } else {
                    LoadStatusHelper.showStateByCode(
                        activity2,
                        activity.loadService,
                        1,
                        true
                    )
                }
            }
            // Runs on every path, including the error states, so the loading indicator never stays
            // up after a response.
            activity.dismissLoading()
        }
    }

    internal object CornerMarkTextMapper : Function1<AppCornerMarkEntity, CharSequence> {

        override fun invoke(it: AppCornerMarkEntity): CharSequence {
            return it.cornerMarkUrl
        }
    }

    internal class CheckAgeThenDownload(
        private val activity: BmAppDetailActivity,
        private val info: AppInfo
    ) : Function1<Boolean, Unit> {

        /**
         * Same gating as the install path, but the action on success is applyModState.
         */
        override fun invoke(needsAgeCheck: Boolean) {
            if (needsAgeCheck) {
                AgeGateHelper.checkAgeAppropriate(
                    activity,
                    info.gameAgeAppropriate,
                    info.appid,
                    1,
                    DownloadAppAction(activity, info)
                )
            } else {
                activity.applyModState(info)
            }
        }

        internal class DownloadAppAction(
            private val activity: BmAppDetailActivity,
            private val info: AppInfo
        ) : Function0<Unit> {

            override fun invoke() {
                activity.applyModState(info)
            }
        }
    }

    internal class CommonActivityJumpAction(
        private val activity: BmAppDetailActivity,
        private val info: CommonActivityInfo
    ) : Function0<Unit> {

        override fun invoke() {
            // The page opens first; the report with type 2 and this activity's id is sent
            // afterwards and is skipped when no detail view model exists.
            PageJumpUtil.openPage(activity, info.jumpRule, null)
            val params = PublicParamsUtils.getParams(activity)
            params["type"] = 2
            params["targetId"] = info.id
            activity.getDetailViewModel()?.submitParams(params)
        }
    }

    internal object NoOpAction : Function0<Unit> {

        override fun invoke() {
        }
    }

    internal class DelayedDialogShowCoroutine(
        private val activity: BmAppDetailActivity
    ) {

        suspend operator fun invoke() {
            // Waits one second before showing, and does not run if the coroutine is cancelled
            // during the wait.
            delay(1000L)
            activity.getPageController()?.show()
        }
    }

    internal class FunctionObserver(
        private val function: Function1<Any?, Unit>
    ) : Observer<Any?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Equality goes through the wrapped function, so two observers built around the same
         * lambda count as equal and removing one wrapper finds the other.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    internal object CharacteristicNameMapper : Function1<GameCharacteristicEntity, CharSequence> {

        override fun invoke(info: GameCharacteristicEntity): CharSequence {
            // A missing name maps to an empty string so joined lists never contain the text
            // "null".
            return info.name ?: ""
        }
    }

    internal class ContentPaddingUpdater(
        private val type: Int,
        private val activity: BmAppDetailActivity
    ) : Function1<Long?, Unit> {

        override fun invoke(value: Long?) {
            // Types 2 and 3 reserve space only when a package name is known; other types always
            // reserve 50dp, plus 35dp when supportSecondPlay is 1, e.g. 85dp total.
            if (type != 2 && type != 3) {
                val bottomHeight = activity.resources.getDimensionPixelSize(R.dimen.dp_50)
                val entity = activity.getAppEntity()
                val adjustedHeight = if (entity != null && entity.supportSecondPlay == 1) {
                    bottomHeight + activity.resources.getDimensionPixelSize(R.dimen.dp_35)
                } else {
                    bottomHeight
                }
                activity.updateBottomMargin(adjustedHeight)
            } else if (activity.getAppDetailInfo() != null &&
                activity.appInfoEntity?.androidPackage != null &&
                !TextUtils.isEmpty(activity.appInfoEntity?.androidPackage?.packageName)
            ) {
                var bottomHeight = activity.resources.getDimensionPixelSize(R.dimen.dp_50)
                // When the check passes, the title view is shown and its 52dp is added, giving
                // 102dp instead of 50dp.
                if (SandboxManager.checkAppInfo64(activity.appInfoEntity?.androidPackage?.packageName)) {
                    activity.binding?.titleView?.visibility = View.VISIBLE
                    bottomHeight += activity.resources.getDimensionPixelSize(R.dimen.dp_52)
                }
                activity.updateBottomMargin(bottomHeight)
            }
        }
    }

    internal object CornerMarkUrlMapper : Function1<AppCornerMarkEntity, CharSequence> {

        override fun invoke(it: AppCornerMarkEntity): CharSequence {
            return it.cornerMarkUrl
        }
    }
}
