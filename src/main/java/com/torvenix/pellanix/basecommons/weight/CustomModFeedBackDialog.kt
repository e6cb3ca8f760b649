/*
 * A bottom-anchored feedback dialog that lets the user report a problem with a game, skip future
 * prompts for it, or start a local install. The caller's bundle is wrapped by newInstance and
 * unwrapped in initView, which requests the reason list inside the host activity's lifecycle
 * scope. Only when that request fails or emits does commonView reveal the content and attach the
 * click handlers, and populateReasons fill the two-column grid. Picking a grid item stores its
 * text in reason, and the submit handler needs that value before it sends the params through
 * ModFeedAndLogRepo.
 */
package com.torvenix.pellanix.basecommons.weight

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.MagicStartManager
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import app.timer.DensityUtils
import app.repo.ModFeedAndLogRepo
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.databinding.DialogModFeedbackBinding
import com.torvenix.pellanix.basecommons.eventbus.app.GameInstallEvent
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.adapter.ModFeedBackDialogAdapter
import com.torvenix.pellanix.weight.GridSpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import app.config4.WindowUtils

class CustomModFeedBackDialog : DialogFragment() {
    companion object {
        /**
         * Nests the caller's bundle under "key", where initView reads it back; a null bundle is
         * accepted. The dialog reads packageName, icon, name and appId from it.
         */
        fun newInstance(args: Bundle?): CustomModFeedBackDialog {
            val fragment = CustomModFeedBackDialog()
            val wrapper = Bundle()
            wrapper.putBundle("key", args)
            fragment.arguments = wrapper
            return fragment
        }
    }

    /**
     * Text of the selected grid item, written by the item click listener in populateReasons. It
     * stays empty until the user taps an item, and submit refuses to send while it is empty.
     */
    var reason: String = ""
    /**
     * Toggled by the modFeedbackNo image and read only when the close image is tapped.
     */
    var checked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which happens after onCreate, so the custom theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.BMDialog_F)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DialogModFeedbackBinding.inflate(inflater)
        initView(binding)
        // The dialog already exists when onCreateView runs, so its window can take the animation
        // here.
        dialog?.window?.setWindowAnimations(R.style.BottomAnimStyle)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            WindowUtils.configure(0, this)

            // Resizes rather than pans, so the supplementary text field stays visible above the
            // keyboard.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Reassigning attributes pushes the edited layout params back to the window, making it
            // full width, content height and pinned to the bottom.
            attributes = attributes?.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun commonView(
        args: Bundle?,
        binding: DialogModFeedbackBinding
    ) {
        binding.apply {
            // commonView runs only after the reason request settles, so the loading animation is
            // stopped and the real content shown at this point.
            contentRoot.visibility = View.VISIBLE
            lottieView.cancelAnimation()
            lottieView.visibility = View.GONE
            dialogCloseImg.setThrottledClickListener {
                // When the toggle is on, markNoHint runs on the IO dispatcher for the package.
                // dismiss is called straight after without waiting for it.
                if (checked && context is AppCompatActivity) {
                    (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
                        args?.getString("packageName")?.run {
                            MagicStartManager.instance.markNoHint(this)
                        }
                    }
                }
                dismiss()
            }
            ImageLoader2.loadImageRounded(
                context, args?.getString("icon"), binding.gameIcon, 12
            )
            gameName.text = args?.run { getString("name") }
            // takeIf turns a false value into null, so both install controls are hidden only when
            // the stored boolean for "xapk_<packageName>" is true.
            MmkvStore.getBoolean("xapk_${args?.getString("packageName")}").takeIf { it }
                ?.let {
                    installLocalityButton.visibility = View.GONE
                    installLocalTip.visibility = View.GONE
                }
            modFeedbackNo.setThrottledClickListener {
                // Each tap flips the flag and swaps the icon to match, so the image always shows
                // the current state.
                checked = !checked
                if (checked) {
                    modFeedbackNo.setImageResource(R.drawable.icon_pay_select)
                } else {
                    modFeedbackNo.setImageResource(R.drawable.icon_pay_unselect)
                }
            }
            submitButton.setThrottledClickListener {
                val supplementary = supplementaryEditText.text.toString()
                // The checks run in order. If the text and reason are both empty, the first toast
                // is shown. If the user typed "lag" but picked no reason, the second check fails
                // instead, so a reason is always required.
                if (TextUtils.isEmpty(supplementary) && TextUtils.isEmpty(reason)) {
                    ToastUtils.showToastWithAppContext("提交内容不能为空！")
                    return@setThrottledClickListener
                }

                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToastWithAppContext("未选择遇到的问题！")
                    return@setThrottledClickListener
                }

                EventTracker.sendEventWithValue(
                    context, "MOD退出游戏_ 反馈提交", args?.run { getString("name") }
                )

                val params = PublicParamsUtils.getPublicParams(context)
                params["systemModule"] = "MOE_ERROR"
                // Falls back to "1999999" when the arguments or their appId are missing.
                params["targetId"] = args?.run { getString("appId") } ?: "1999999"
                // Requires a cached user; the non-null assertion throws if getCache returns null.
                params["targetUserId"] = SystemUserCache.getCache()!!.userId.toString()
                params["reason"] = reason
                // Always sent as an empty string. supplementalReason is added only when text was
                // typed.
                params["contact"] = ""
                if (!TextUtils.isEmpty(supplementary)) {
                    params["supplementalReason"] = supplementary
                }
                params["equipmentModel"] = SystemUtil.getModel()
                params["equipmentVersion"] = SystemUtil.getOsVersion()
                if (context is AppCompatActivity) {
                    (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
                        // On failure only a toast is shown and the dialog stays open for another
                        // try. Each emitted result marks the package as having given feedback,
                        // then shows a success toast and dismisses on the main thread.
                        ModFeedAndLogRepo.getInstanceLazy().listRewardRecord(params).catch {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showToast(
                                    context, "反馈失败，请重新提交试试"
                                )
                            }
                        }.collect {
                            withContext(Dispatchers.IO) {
                                args?.getString("packageName")?.run {
                                    MagicStartManager.instance.markFeedBack(this)
                                }
                            }
                            withContext(Dispatchers.Main) {
                                ToastUtils.showToast(
                                    context, "反馈成功"
                                )
                                dismiss()
                            }
                        }
                    }
                }
            }
            installLocalityButton.setThrottledClickListener {
                // Does nothing without a packageName. Otherwise it closes the dialog first and
                // then posts the install event with that package.
                args?.getString("packageName")?.run {
                    dismiss()
                    EventBus.getDefault().post(GameInstallEvent(this))
                }
            }

        }
    }

    fun initView(
        binding: DialogModFeedbackBinding
    ) {
        // Unwraps the bundle nested by newInstance; it is null when the dialog was created without
        // arguments.
        val args = arguments?.getBundle("key")
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).lifecycleScope.launch {
                val params = PublicParamsUtils.getPublicParams(context)
                params["module"] = "MOE_ERROR" //模块
                ModFeedAndLogRepo.getInstanceLazy().reasonList(params)
                    .catch {
                        withContext(Dispatchers.Main) {
                            commonView(args, binding)
                            // On a failed request the grid falls back to six fixed reasons, the
                            // same list the null-result branch builds.
                            val tabList: MutableList<ReportReasonEntity> = mutableListOf()
                            tabList.let {
                                tabList.add(ReportReasonEntity().apply {
                                    setContent("游戏卡顿")
                                })
                                tabList.add(ReportReasonEntity().apply {
                                    setContent("游戏闪退")
                                })
                                tabList.add(ReportReasonEntity().apply {
                                    setContent("游戏不好玩")
                                })
                                tabList.add(ReportReasonEntity().apply {
                                    setContent("广告太多了")
                                })
                                tabList.add(ReportReasonEntity().apply {
                                    setContent("游戏需要更新")
                                })
                                tabList.add(ReportReasonEntity().apply {
                                    setContent("需登录/实名认证")
                                })
                            }

                            populateReasons(tabList, binding)
                        }
                    }.collect {
                        withContext(Dispatchers.Main) {
                            commonView(args, binding)

                            // A null result gets the same six default reasons as the error path,
                            // so the grid is never left empty.
                            if (it != null) {
                                populateReasons(it, binding)
                            } else {
                                val tabList: MutableList<ReportReasonEntity> = mutableListOf()
                                tabList.let {
                                    tabList.add(ReportReasonEntity().apply {
                                        setContent("游戏卡顿")
                                    })
                                    tabList.add(ReportReasonEntity().apply {
                                        setContent("游戏闪退")
                                    })
                                    tabList.add(ReportReasonEntity().apply {
                                        setContent("游戏不好玩")
                                    })
                                    tabList.add(ReportReasonEntity().apply {
                                        setContent("广告太多了")
                                    })
                                    tabList.add(ReportReasonEntity().apply {
                                        setContent("游戏需要更新")
                                    })
                                    tabList.add(ReportReasonEntity().apply {
                                        setContent("需登录/实名认证")
                                    })
                                }

                                populateReasons(tabList, binding)
                            }
                        }
                    }
            }
        }
    }

    private fun populateReasons(
        tabList: List<ReportReasonEntity>,
        binding: DialogModFeedbackBinding
    ) {
        // Clears the flags on the passed entities so no item starts out selected, whatever the
        // server returned.
        tabList.forEach { it.setFlag(false) }
        with(binding.rbRoot) {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@CustomModFeedBackDialog.context, 2)
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    if (this@CustomModFeedBackDialog.context?.resources != null) DensityUtils.dpToPx(
                        this@CustomModFeedBackDialog.context, 16f
                    ) else 0,
                    false
                )
            )
            // The adapter gets a mutable copy of the list. A click clears every flag, sets the
            // tapped item's flag and copies its content into reason, with null becoming an empty
            // string. A full refresh then redraws the selection state.
            adapter = ModFeedBackDialogAdapter(tabList.toMutableList()).also { ada ->
                ada.setOnItemClickListener { _, _, position ->
                    ada.data.forEach { it.setFlag(false) }
                    ada.getItem(position).setFlag(true)
                    reason = ada.getItem(position).getContent() ?: ""
                    ada.notifyDataSetChanged()
                }
            }
        }
    }
}
