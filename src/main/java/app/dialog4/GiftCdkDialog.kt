/*
 * Shows a full-width dialog that lists game gift codes under completion-date headers and lets the
 * user copy each code to the clipboard. The init block sets up the window, inflates the bound
 * layout and then calls initViews, which builds the adapter from buildSections. buildSections and
 * onItemChildClick share one stored list of copied codes, read through getCopiedCodes. A copy
 * click adds its code to that list, and any later build marks matching codes as copied.
 */
package app.dialog4

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkSection
import com.torvenix.pellanix.mvp.ui.activity.rvadapter.GiftCdkAdapter
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.DialogGiftCdkBinding
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.constants.AppConstants
import app.config4.WindowUtils

/**
 * 游戏礼包Cdk弹窗
 */
class GiftCdkDialog private constructor(context: Context, cancelAble: Boolean, cdkList: List<GiftCdkEntity>) :
    Dialog(context), OnItemChildClickListener {

    /**
     * Source for buildSections. Replacing it through setCdkList does not rebuild the adapter, so a
     * new list only shows on a later build.
     */
    private var cdkList: List<GiftCdkEntity> = cdkList
    private var binding: DialogGiftCdkBinding? = null
    private var adapter: GiftCdkAdapter? = null

    init {
        window?.let {
            WindowUtils.setBackgroundColor(Color.TRANSPARENT, it)
        }
        // This must run before setContentView below, because Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        with(window) {
            val wl = this?.attributes
            wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
            this?.attributes = wl
        }
        // Inflated with no parent and left unattached, then handed to setContentView.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_gift_cdk, null, false
        )
        binding?.root?.let {
            this@GiftCdkDialog.setContentView(it)
        }
        setCanceledOnTouchOutside(cancelAble)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        initViews()
    }

    private fun initViews() {
        // Only the copy button is registered as a clickable child, so onItemChildClick fires for
        // no other view in a row.
        adapter = GiftCdkAdapter(R.layout.item_gift_cdk_content, R.layout.item_gift_cdk_head, buildSections()).apply {
            addChildClickViewIds(
                R.id.tv_copy,
            )
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        adapter?.setOnItemChildClickListener(this)
        binding?.closeIcon?.setThrottledClickListener { dismiss() }
        binding?.confirmButton?.setThrottledClickListener { dismiss() }
    }

    /**
     * Flattens cdkList into one header section per entity, carrying its completeDate, followed by
     * one content section per reward. An entity with two rewards yields three sections, and a null
     * reward list yields only the header.
     */
    fun buildSections(): MutableList<GiftCdkSection> {
        val sectionsList = mutableListOf<GiftCdkSection>()
        cdkList.forEach { giftCdk ->
            sectionsList.add(GiftCdkSection(true, giftCdk.completeDate, false))
            giftCdk.reward?.let { rewardies ->
                for (i in rewardies.indices) {
                    // 已复制过的礼包码标记为已复制
                    if (getCopiedCodes().size > AppConstants.pendingIndex) {
                        var section = GiftCdkSection(rewardies[i], false)
                        getCopiedCodes().forEach { code ->
                            if (TextUtils.equals(code, rewardies[i]?.giftCode)) {
                                // A match swaps in a section flagged as copied, and later
                                // non-matching codes do not reset it.
                                section = GiftCdkSection(rewardies[i], true)
                            }
                        }
                        sectionsList.add(section)
                    } else {
                        sectionsList.add(GiftCdkSection(rewardies[i], false))
                    }
                }
            }
        }
        return sectionsList
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on every adapter item being a GiftCdkSection, as buildSections produces.
        val item = adapter.getItem(position) as GiftCdkSection
        if (view.id == R.id.tv_copy) {
            val clip: ClipboardManager? =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clip?.setPrimaryClip(ClipData.newPlainText("text", item.cdkItem?.giftCode))
            ToastUtils.show(context.getString(R.string.gift_code_copy_success))
            // Marking the in-memory item lets the full refresh show the copied state without
            // rebuilding sections.
            item.flag = true
            adapter.notifyDataSetChanged()
            // Reads the stored list fresh and appends this code, so a later buildSections marks it
            // as copied.
            val lists: MutableList<String?> = getCopiedCodes()
            lists.add(item.cdkItem?.giftCode)
            // Uses the same three arguments as getCopiedCodes, so this write targets the list read
            // above.
            SharedPrefsHelper.putStringList(
                "GiftCdkList",
                "ListSize",
                "userId",
                lists
            )
        }
    }

    fun getCopiedCodes(): MutableList<String?> {
        return SharedPrefsHelper.getStringList(
            "GiftCdkList",
            "ListSize",
            "userId"
        ).toMutableList()
    }

    fun setCdkList(cdkList: List<GiftCdkEntity>) {
        this.cdkList = cdkList
    }

    fun getCdkList(): List<GiftCdkEntity> = cdkList

    fun setBinding(binding: DialogGiftCdkBinding?) {
        this.binding = binding
    }

    fun getBinding(): DialogGiftCdkBinding? = binding

    fun setAdapter(adapter: GiftCdkAdapter?) {
        this.adapter = adapter
    }

    fun getAdapter(): GiftCdkAdapter? = adapter

    companion object {
        /**
         * 创建
         * @param context 上下文
         * @param cancelAble 是否可取消
         * @param cdkList CDK列表
         * @return 游戏礼包Cdk弹窗
         */
        fun create(
            context: Context,
            cancelAble: Boolean,
            cdkList: List<GiftCdkEntity>
        ): GiftCdkDialog {
            // This is the only way to construct the dialog, because the constructor is private.
            return GiftCdkDialog(context, cancelAble, cdkList)
        }
    }
}
