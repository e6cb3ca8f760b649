/*
 * Developer settings screen that stores debug flags and lets a tester open any URL in the in-app
 * web view. Three reset-type switches share the single MmkvStore key "mod_reset_type" (values 0,
 * 1, 2), while the capture and log switches write booleans through SharedPrefsHelper. initView
 * restores the reset switches and then attaches their listeners. loadData attaches the other
 * listeners, restores the two booleans, fills the device info text and loads the URL history.
 * Submitted URLs are kept as one comma-joined string under "h5_history", and tapping a history row
 * copies that URL back into the input field.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.BundleUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.igexin.sdk.PushManager
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.HistoryTestAdapter
import com.torvenix.pellanix.usercenter.databinding.ActivityDeveloperBinding
import app.common.ActivityLauncher
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.MmkvStore
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import com.chad.library.adapter.base.listener.OnItemClickListener

class DeveloperActivity : BmBaseActivity<ActivityDeveloperBinding>(), OnItemClickListener {
    override fun getLayoutId() = R.layout.activity_developer
    override fun getClassName(): String? = null
    /**
     * Created on first use in loadData, where it is attached to rvHistory and given this activity
     * as its item click listener.
     */
    private val historyAdapter by lazy { HistoryTestAdapter() }
    private fun onBackClicked(view: View) { finish() }

    /**
     * 选中时保存重置类型1，取消时保存0
     */
    fun onResetType1Changed(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            MmkvStore.put("mod_reset_type", 1)
        } else {
            MmkvStore.put("mod_reset_type", 0)
        }
    }
    /**
     * 选中时保存重置类型2，取消时保存0
     */
    fun onResetType2Changed(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            MmkvStore.put("mod_reset_type", 2)
        } else {
            MmkvStore.put("mod_reset_type", 0)
        }
    }
    /**
     * 无论选中与否都保存重置类型0
     */
    fun onResetType0Changed(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            MmkvStore.put("mod_reset_type", 0)
        } else {
            MmkvStore.put("mod_reset_type", 0)
        }
    }

    /**
     * 控制抓包开关
     */
    fun onCaptureSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        SharedPrefsHelper.putCommonBoolean("syvimex_capture", isChecked)
    }

    /**
     * 控制Log日志开关
     */
    fun onLogSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        SharedPrefsHelper.putCommonBoolean("syvimex_log", isChecked)
    }

    private fun initActionBar() {
        binding?.actionBar?.run {
            setMiddleTitleAndColor(getString(R.string.developer_title), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { onBackClicked(it) }
        }
    }

    private fun onClick() {
        binding?.run {
            swCapture.setOnCheckedChangeListener { buttonView, isChecked ->
                onCaptureSwitchChanged(buttonView, isChecked)
            }
            swLog.setOnCheckedChangeListener { buttonView, isChecked ->
                onLogSwitchChanged(buttonView, isChecked)
            }
            // An empty input only shows a toast; otherwise the URL is passed under "url" to the
            // web view activity, named by its class string, and is then appended to the stored
            // history.
            btnCommit.setThrottledClickListener {
                val content = etInput.text.toString()
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请先输入网址~")
                } else {
                    val bundle = BundleUtils.createBundle("url", content)
                    ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this@DeveloperActivity)

                    MmkvStore.run {
                        val history = get("h5_history")
                        if (TextUtils.isEmpty(history)) {
                            put("h5_history", mutableListOf(content).joinToString(","))
                        } else {
                            // The old list is deduplicated before the new entry is appended, so
                            // the stored string can hold the new URL twice: "a,b" plus "a" becomes
                            // "a,b,a", which loadData later shows as b, a.
                            put(
                                "h5_history", history.split(",").distinct().toMutableList()
                                    .apply { add(content) }.joinToString(",")
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        initActionBar()
        //根据保存的重置类型勾选对应开关
        when (MmkvStore.getInt("mod_reset_type")) {
            0 -> binding?.swResetCo?.isChecked = true
            1 -> binding?.swResetClose?.isChecked = true
            2 -> binding?.swResetOpen?.isChecked = true
        }
        binding?.swResetClose?.setOnCheckedChangeListener { buttonView, isChecked ->
            onResetType1Changed(buttonView, isChecked)
        }
        binding?.swResetOpen?.setOnCheckedChangeListener { buttonView, isChecked ->
            onResetType2Changed(buttonView, isChecked)
        }
        binding?.swResetCo?.setOnCheckedChangeListener { buttonView, isChecked ->
            onResetType0Changed(buttonView, isChecked)
        }

    }

    override fun loadData() {
        // The capture and log listeners are attached before the restores below, so setting
        // isChecked fires them whenever the stored value differs from the switch's current state,
        // and they write that same value back.
        onClick()
        binding?.swCapture?.isChecked = SharedPrefsHelper.readBoolean(this, "syvimex_capture", false)
        binding?.swLog?.isChecked = SharedPrefsHelper.readBoolean(this, "syvimex_log", false)

        showDeviceInfo()

        binding?.rvHistory?.layoutManager = LinearLayoutManager(this)
        binding?.rvHistory?.adapter = historyAdapter
        historyAdapter.setOnItemClickListener(this)

        // The adapter is filled only here, so URLs committed while the screen stays open are not
        // added to the list.
        MmkvStore.get("h5_history").let {
            if (TextUtils.isEmpty(it)) {
                binding?.tvHistoryTitle?.visibility = View.GONE
                binding?.rvHistory?.visibility = View.GONE
            } else {
                // distinct keeps the first occurrence and reversed puts later entries on top:
                // "a,b,a" is shown as b then a.
                historyAdapter.setNewInstance(it.split(",").distinct().reversed().toMutableList())

                binding?.tvHistoryTitle?.visibility = View.VISIBLE
                binding?.rvHistory?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Items are URL strings; tapping one copies it into etInput, ready to be sent with btnCommit.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.getItem(position) as String).let { binding?.etInput?.setText(it) }
    }

    /**
     * Builds one line each for the channel, version code, version name, statistics code, process
     * name, app id and the PushManager client id, and shows the block in tvAppInfo.
     */
    private fun showDeviceInfo() {
        val sb = StringBuffer()
        sb.append("渠道号：${ChannelUtils.getChannel(this)}").append("\n")
            .append("版本号：${AppUtils.getVersionCode(this)}").append("\n")
            .append("版本名：${AppUtils.getVersionName(this)}").append("\n")
            .append("统计点：${ChannelUtils.getChannelCodeFinal(this)}").append("\n")
            .append("包名：${ChannelUtils.getProcessName(this)}").append("\n")
            .append("TDKey：${ChannelUtils.getAppId(this)}").append("\n")
            .append("个推Cid：${PushManager.getInstance().getClientid(this)}")
        binding?.tvAppInfo?.text = sb.toString()
    }
}
