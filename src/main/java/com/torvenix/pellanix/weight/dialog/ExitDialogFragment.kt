/*
 * Shows an exit confirmation dialog whose contact lines and ad image come from a BmHomePeacockData
 * passed in through arguments. onCreateView inflates the binding and registers click handlers.
 * onViewCreated then reads the data back and fills or hides the QQ, group, WeChat and ad views,
 * and ExitAdImageListener resizes the ad through the public binding. onClick handles each button.
 * Exit records a timestamp, stops the proxy, finishes MainActivity and kills the process 500 ms
 * later. The other buttons open the ad's target page, join a QQ group or dismiss the dialog.
 */
package com.torvenix.pellanix.weight.dialog

import android.content.Context
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.facebook.drawee.backends.pipeline.Fresco
import app.common.AppInfoProvider
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.QqHelper
import app.common.SharedPrefsHelper
import app.titan.P2pProxyController
import app.util3.AppConfigHolder
import app.util3.SystemUserCache
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.sandbox.bean.BmHomePeacockData
import com.torvenix.pellanix.databinding.FragmentDialogExitBinding
import com.torvenix.pellanix.mvp.ui.activity.MainActivity
import com.umeng.analytics.MobclickAgent
import app.config4.WindowUtils

class ExitDialogFragment: DialogFragment(), View.OnClickListener{

    /**
     * Public so ExitAdImageListener can resize or hide the ad image; it is null until onCreateView
     * runs.
     */
    var binding:FragmentDialogExitBinding? = null
    private var peacockData :BmHomePeacockData? = null
    /**
     * Set in onAttach; the exit branch of onClick checks it to decide whether to finish
     * MainActivity and kill the process.
     */
    private var hostContext: Context? = null

    companion object {
        /**
         * Stored as Serializable under the key that onViewCreated reads back. A null value leaves
         * every data-driven view as the layout defines it, because onViewCreated skips its setup.
         */
        fun newInstance(peacockData :BmHomePeacockData?) : ExitDialogFragment{
            val args = Bundle().apply {
                putSerializable("exitDialog",peacockData)
            }
            return ExitDialogFragment().apply { arguments = args }
        }
    }

    /**
     * onClick dispatches by view id, so a view registered here reacts only if its id has a branch
     * there.
     */
    private fun initView() {
        binding?.officialUserText?.setOnClickListener(this)
        binding?.officialWeixinText?.setOnClickListener(this)
        binding?.adImage?.setOnClickListener(this)
        binding?.exitText?.setOnClickListener(this)
        binding?.cancelText?.setOnClickListener(this)
        binding?.exitTitle?.text =
            getString(R.string.confirm_exit) + AppInfoProvider.getAppName(context) + "？"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.hostContext = context
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_exit -> {
                // Example: if the last exit was stored 25 hours ago, the difference exceeds
                // 86,400,000 ms, so the time is refreshed and clear is called on AppConfigHolder's
                // editor. A first exit (stored 0) or a recent one only saves the current time.
                val lastExitTime = SharedPrefsHelper.get("ACacheTime") ?: 0L
                val now = System.currentTimeMillis()
                if (lastExitTime > 0 && now - lastExitTime > 24 * 60 * 60 * 1000) {
                    SharedPrefsHelper.put("ACacheTime", now)
                    context?.let {
                        AppConfigHolder.edit(it).clear()
                    }
                } else {
                    SharedPrefsHelper.put("ACacheTime", now)
                }
                // With any host other than MainActivity, this branch only records the time and
                // neither dismisses nor exits.
                if (hostContext is MainActivity){
                    SystemUserCache.getCurrentInstance()
                    P2pProxyController.stop()
                    (hostContext as MainActivity).finish()
                    // The kill is posted on a view with a 500 ms delay, so it runs after finish()
                    // has been requested. If binding is already null, no kill is scheduled.
                    binding?.exitTitle?.postDelayed({
                        killApp()
                    }, 500)
                }
            }
            R.id.tv_offcial_weixin -> {

            }
            // Logs an analytics event carrying the image URL, then opens the configured page with
            // jumpType and with the name used as both name and title.
            R.id.iv_exitAD -> {
                hostContext?.let { it1 ->
                    EventTracker.sendEventWithValue(it1,
                        getString(R.string.td_home_exit_ad), peacockData?.imgUrl ?: "")
                }
                if (peacockData != null){
                    val param = Bundle().apply {
                        peacockData?.jumpType?.let { putInt("jumpType", it) }
                        putString("name", peacockData?.name)
                        putString("title", peacockData?.name)
                    }
                    PageJumpUtil.openPage(context,peacockData?.jumpUrl,param)
                }
            }
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_offcial_user -> {
                // Passes an empty group key when peacockData or its groupKey is null.
                hostContext?.let { it1 -> QqHelper.joinQqGroup(it1, peacockData?.groupKey ?: "") }
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Done before the view is returned, so the dialog window shows no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE) //隐藏标题
        dialog?.window?.setWindowAnimations(R.style.IOSAnimStyle)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_exit, container, false)
        initView()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and passes 0, a fully transparent ARGB color, as the window
        // background value.
        dialog?.window?.let { it ->
            WindowUtils.setBackgroundColor(0, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set when the views below are filled.
        peacockData = arguments?.getSerializable("exitDialog") as BmHomePeacockData?
        peacockData?.let {
            //不显示客服qq
            if (TextUtils.isEmpty(peacockData?.enterpriseQQUrl)){
                // The QQ line is hidden only when both enterpriseQQUrl and serviceQq are empty;
                // the branch below still sets its text.
                if (TextUtils.isEmpty(peacockData?.serviceQq)){
                    binding?.kefuQqText?.visibility = View.GONE
                }
            }

            // A non-empty enterpriseQQUrl takes precedence: the line shows enterpriseQQ and a
            // click opens the URL. Otherwise it shows serviceQq, or a placeholder number when that
            // is null, and a click opens it as a chat.
            if (!TextUtils.isEmpty(peacockData?.enterpriseQQUrl)) {
                binding?.kefuQqText?.let { kefu ->
                    kefu.text = String.format(
                        getString(R.string.kefu_qq),
                        peacockData?.enterpriseQQ
                    )
                }
                binding?.kefuQqText?.setOnClickListener {
                    QqHelper.openWebPage(hostContext, peacockData?.enterpriseQQUrl)
                }

            }else{

                binding?.kefuQqText?.let { kefu ->
                    kefu.text = String.format(
                        getString(R.string.kefu_qq),
                        peacockData?.serviceQq
                            ?: "100000001"
                    )
                }
                binding?.kefuQqText?.setOnClickListener {
                    hostContext?.let { it1 ->
                        QqHelper.openQqChat(it1, peacockData?.serviceQq
                            ?: "100000001")
                    }
                }

            }

            binding?.officialUserText?.let {
                it.text = String.format(
                    getString(R.string.user_group),
                    peacockData?.officialQq
                        ?: "100000002"
                )
            }
            binding?.officialWeixinText?.let {
                it.text = String.format(
                    getString(R.string.weixin_num),
                    peacockData?.webchat ?: "example_account"
                )
            }

            // The listener gets this fragment so it can resize or hide adImage once loading
            // finishes. With no activity attached, the image view keeps its layout visibility.
            if (peacockData?.imgUrl != null) {
                activity?.let {
                    val controller =
                        Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                            .setControllerListener(ExitAdImageListener(it, this))
                            .setUri(peacockData?.imgUrl)
                            .build()
                    binding?.adImage?.controller = controller
                    binding?.adImage?.visibility = View.VISIBLE
                }
            } else {
                binding?.adImage?.visibility = View.GONE
            }
        }
    }

    /**
     * Reports the coming process end to the Umeng analytics agent before killing the current
     * process.
     */
    private fun killApp() {
        MobclickAgent.onKillProcess(BaseApplication.getBaseApplication())
        Process.killProcess(Process.myPid())
    }
}
