/*
 * Builds a dialog offering to download one shared cloud archive described by bean. Confirm creates
 * a CloudFileDownload from the constructor fields and the bean's archive path, then dismisses.
 * Cancel and view-all also dismiss. The view-all button opens the cloud file list for this app.
 * Each button reports its choice through startMod only after dismiss, so the callback sees the
 * dialog already closing.
 */
package com.torvenix.pellanix.sandbox.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.gf.p.bean.CloudArchiveShareVosBean
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.databinding.DialogSecondPlayCloudBinding
import com.torvenix.pellanix.sandbox.utils.CloudFileDownload
import app.common.ActivityLauncher
import app.config4.WindowUtils

class SecondCloudDialog private constructor(
    context: Context,
    private val size: Int,
    private val bean: CloudArchiveShareVosBean,
    private val appName: String? ,
    private val appId: String? ,
    private val pkg: String?,
    private val is64: Boolean,
    private val localArchivePath: String?,
    private val startMod: ((type:Int) -> Unit)? = null //type: 0 取消，1 确认，2 查看全部
) :
    Dialog(context) {

    var binding: DialogSecondPlayCloudBinding? = null

    init {
        val window = window
        window?.run {
            WindowUtils.setStatusBarColor(
                Color.TRANSPARENT,
                this
            )
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_second_play_cloud,
            null,
            false
        )
        binding?.let {
            setContentView(it.root)
        }
        // Outside touches cannot close it, but the Dialog stays cancelable by the back key, which
        // dismisses without calling startMod.
        setCanceledOnTouchOutside(false)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        initView()
    }

    companion object {
        fun createNewDialog(
            context: Context,
            size: Int,
            bean: CloudArchiveShareVosBean,
            appName: String?,
            appId: String?,
            pkg: String?,
            is64: Boolean,
            localArchivePath: String?,
            startMod: ((type: Int) -> Unit)? = null
        ): SecondCloudDialog =
            SecondCloudDialog(context, size, bean, appName, appId, pkg, is64, localArchivePath, startMod)

    }


    private fun initView() {
        binding?.run {
            cancel.setOnClickListener {
                dismiss()
                startMod?.invoke(0)
            }

            confirm.setOnClickListener {
                CloudFileDownload(context, appName, is64, localArchivePath, bean.newCloudArchivePath).also {
                    cdn->
                    appId?.let {
                        cdn.mod64Or32CloudDownload(true, it.toInt(), 2, bean.id,false,0)
                    }
                }
                dismiss()
                startMod?.invoke(1)
            }

            // With zero or one archive the button is hidden but keeps its space (INVISIBLE, not
            // GONE). For example, a size of 3 makes the label show 3.
            if (size <= 1) {
                allCloud.visibility = View.INVISIBLE
            } else {
                allCloud.text = "查看全部($size)"
                allCloud.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("tag_app_name", appName)
                    bundle.putString("tag_app_id", appId)
                    bundle.putString("packageName", pkg)
                    // The target activity is named by a string, so renaming that class breaks this
                    // launch only at run time.
                    ActivityLauncher.startActivityWithBundle(
                        bundle, "com.torvenix.pellanix.sandbox.ui.activity.cloud.CloudFileListActivity", context
                    )
                    dismiss()
                    startMod?.invoke(2)
                }
            }

            // Null nickname or title fall back to empty strings, so the text never shows "null".
            tvCloudname.text = String.format(
                "%s 分享了存档【%s】", bean.nickname ?: "", bean.title?:""
            )
        }
    }


}
