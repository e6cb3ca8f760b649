package com.torvenix.pellanix.sandbox.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.common.ActivityLauncher
import app.common.ToastUtils
import app.constants.AppConstants
import com.syvimex.script.utils.DensityUtil
import app.sandbox.info.ModAppData
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.MODAppAdapter
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.newcommon.GoogleAppsTool
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.ui.activity.HanHuaCenterActivity
import com.torvenix.pellanix.sandbox.utils.LocalCanSpeedDo
import com.torvenix.pellanix.sandbox.utils.Mod64Utils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.vm.AppsViewModel
import com.torvenix.pellanix.weight.GridSpacingItemDecoration
import com.torvenix.pellanix.sandbox.widget.ModActionBar
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding>(),
    HomeView {

    private var mModAdapter: MODAppAdapter? = null
    private var isDel = false

    @SuppressLint("ClickableViewAccessibility")
    private fun initLaunchpad() {
        addButtonToEnd()
        baseBinding?.virtualRecyclerView?.run {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(activity, 4)
            val spacingPixels = DensityUtil.dp2px(activity, 24f)
            // The span count here must match the grid's 4 columns, or the spacing is computed for
            // the wrong number of columns.
            addItemDecoration(GridSpacingItemDecoration(4, spacingPixels, false))
            mModAdapter = MODAppAdapter(mModDatas).also {
                it.setOnItemClickListener { _, _, position ->
                    val data = mModDatas[position]
                    if (isDel) {
                        // In delete mode a tap toggles the item in the selection set instead of
                        // opening it. Only that row is rebound.
                        if (mModAdapter?.prepareDel?.contains(data) == true) {
                            mModAdapter?.prepareDel?.remove(data)
                        } else {
                            mModAdapter?.prepareDel?.add(data)
                        }
                        mModAdapter?.notifyItemChanged(position)

                    } else {
                        onItemClick(position)
                    }
                }

            }
            mModAdapter?.run {
                addChildClickViewIds(R.id.tv_open_state)
                setOnItemChildClickListener { _, view, postion ->
                    if (view.id == R.id.tv_open_state) {
                        val data = mModDatas[postion]
                        // The open-state button only acts on items in state 3. The russia flag
                        // decides whether the speed control is closed or fully shown.
                        if (data.state == 3) {
                            data.openState = 0
                            if (data.russia) {
                                LocalCanSpeedDo.showState = LocalCanSpeedDo.STATE_CLOSE
                            } else {
                                LocalCanSpeedDo.showState = LocalCanSpeedDo.STATE_SHOW_ALL
                            }
                            refreshModAdapter()
                        }
                    }
                }
            }
            mModAdapter?.setOnItemLongClickListener { _, _, position ->
                if (!isDel && mModDatas[position].state == 0) {
                    dialogHintShow(position)

                    return@setOnItemLongClickListener true
                }
                if (!isDel && mModDatas[position].state == 1) {
                    gotoAddLocalAppPage(true)
                }
                true
            }
            adapter = mModAdapter
        }


        baseBinding?.confirmInstall?.apply {
            setOnClickListener {
                val iterator = mModAdapter?.prepareDel?.iterator()
                val delRemoteApks = arrayListOf<String?>()
                val delAPks = arrayListOf<String?>()
                iterator?.run {
                    while (iterator.hasNext()) {
                        val data = iterator.next()
                        // The flag is set before notifyItemChanged so the redrawn row already
                        // shows its pending-delete state.
                        data.prepareDel = true
                        val position = mModAdapter?.getItemPosition(data)
                        position?.let {
                            mModAdapter?.notifyItemChanged(position)
                        }
                        if (data.isModApp) {
                            // Mod apps at or below this sandbox version are removed from the list
                            // one at a time. Newer ones are collected so they can be deleted
                            // remotely in one batch after the loop.
                            if (Mod64Utils.getInstance().aloneVersion <= 3809000) {
                                removeItem(data)
                            } else {
                                delRemoteApks.add(data.packageName)
                            }
                        } else {
                            delAPks.add(data.packageName)
                        }
                    }
                    // This is called even when delAPks is empty, so non-mod selections and an
                    // empty selection both pass through the view model.
                    mMagicBoxVM?.unListDataInstall(delAPks)
                    if (delRemoteApks.size != 0) {
                        val checkResult =
                            ModAloneUtils.getInstance()
                                .checkAppInstalled(this@SandboxHomeFragment.context)
                        // When the check passes, ModAloneUtils handles the remote deletion.
                        // Otherwise the entries are only dropped from the shared remote list and
                        // the grid is redrawn, and delete mode is left once nothing deletable
                        // remains.
                        if (checkResult) {
                            ModAloneUtils.getInstance().delAppList(delRemoteApks, this@SandboxHomeFragment.context)
                        } else {
                            mModDataRemote.removeAll { delRemoteApks.contains(it.packageName) }
                            refreshModAdapter()
                            if (!hasCanDelete()) {
                                isDel = false
                                mModAdapter?.isDel = false
                            }
                        }
                    }
                }
                hideDelete()
            }
        }
        baseBinding?.cancelInstall?.setOnClickListener {
            Log.w("kzm", "取消")
            // Cancelling discards the whole selection, so the next delete mode starts empty.
            mModAdapter?.prepareDel?.clear()
            hideDelete()
        }
    }

    private var mFlag: Boolean = false
    private val mModDatas = arrayListOf<ModAppData>()

    private fun onHeaderAction(
        checkok: Boolean,
        checkSuccess: Boolean,
        modView2: ModActionBar,
        mobile: Boolean,
        bit: Int,
        integer: Int?
    ) {
        when (integer) {

            // Delete mode swaps the bottom layouts and sets the flag both here and on the adapter.
            // The full redraw is needed because every visible item changes its look.
            AppConstants.pendingIndex -> {
                baseBinding?.run {
                    modLayout.visibility = View.GONE
                    uninstallLayout.visibility = View.VISIBLE
                }
                isDel = true
                mModAdapter?.isDel = true
                mModAdapter?.notifyDataSetChanged()
            }
            AppConstants.currentMode -> {
                //32位
                if (checkok) {
                    if (!checkSuccess) {
                        SandboxCommonHint.getInstance().downloadAlone(modView2.context!!, null)
                    } else if(mobile){
                        SandboxCommonHint.getInstance().showMod64Update(modView2.context!!, null)
                    }else{
                        ToastUtils.show(modView2.context!!, "您已安装了32位变速沙箱")
                    }
                } else {
                    ToastUtils.show(modView2.context!!, "当前设备不支持32位变速沙箱")
                }
            }

            AppConstants.minVersion -> {
                //卸载
                when (bit) {

                    // For bit 2 the Google apps are uninstalled through both the view model and
                    // ModAloneUtils. Any other value opens the install dialog instead.
                    2 -> {
                        ToastUtils.showText("谷歌三件套卸载中...")
                        mMagicBoxVM?.uninstallGms()
                        ModAloneUtils.getInstance()
                            .unInstallGms()
                        lifecycleScope.launch(Dispatchers.IO) {
                        }
                    }

                    else -> {
                        GoogleAppsTool.getInstance().googleDilogInstall(modView2.context, 0)
                    }
                }

            }

            AppConstants.maxRetries -> {
                startActivity(
                    Intent(
                        modView2.context, HanHuaCenterActivity::class.java
                    )
                )
            }

            AppConstants.fourMode3 -> {
                val bundle = Bundle()
                bundle.putString("url", AppConstants.sandboxHelpUrl)
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                    modView2.context!!
                )

            }

            AppConstants.fiveMode2 -> {
                // mFlag chooses between the 32-bit update prompt and the mod update prompt.
                if (mFlag) {
                    showBm32Update()
                } else {
                    showModUpdate(1)
                }
            }

        }
    }

    companion object {
        /**
         * The view model is held statically so other code can reach it. It stays null until
         * assigned elsewhere, which is why every call on it here is null-safe.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var mMagicBoxVM: AppsViewModel? = null
        /**
         * This list lives in the companion object, so it is shared by every instance of this
         * fragment and outlives any single view.
         */
        val mModDataRemote = arrayListOf<ModAppData>()
    }

}
