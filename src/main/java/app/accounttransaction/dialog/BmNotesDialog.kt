/*
 * Shows a notice dialog for one of four trade flows picked by the type code. It fills the title,
 * four step labels and a list of note rows taken from the "copyWrite" config, and enables the
 * confirm button only while the checkbox is ticked. Confirming for types 2 and 3 adds the current
 * user id under a key in a JSON map kept in shared prefs through NotesStore. The shouldShow
 * methods read that map back.
 */
package app.accounttransaction.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.SharedPrefsHelper
import app.constants.AppConstants
import app.json.JsonHelper
import app.util3.AppConfigHolder
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.CopyWriteBean
import com.torvenix.accounttransaction.bean.NotesBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.DialogShowTipBinding
import app.common2.GsonUtils

/**
 *描述:  说明对话框
 */
class BmNotesDialog(context: Context, type: Int): Dialog(context, R.style.Theme_AppCompat_Dialog) {
    /**
     * Starts false; each toggle flips it and sets the confirm button's enabled state and the
     * checkbox icon to match.
     */
    private var selected = false   //是否同意协议
    var onConfirm: (() -> Unit)? = null //点击确定事件
    var mContext: Context? = null
    var resources: Resources
    var binding: DialogShowTipBinding? = null
    private val type: Int

    private fun onSelectToggle(view: View) {
        selected = !selected
        if (selected) {
            binding?.dialogBtn?.isEnabled = true
            binding?.dialogSelect?.setImageResource(R.drawable.icon_pay_select)
        } else {
            binding?.dialogBtn?.isEnabled = false
            binding?.dialogSelect?.setImageResource(R.drawable.icon_pay_unselect)
        }
    }

    /**
     * The literals 2 and 3 match TYPE_RECOVERY and TYPE_TRANSACTION, so types 1 and 4 record
     * nothing. Dismiss runs before the callback, so onConfirm always runs with the dialog already
     * closed.
     */
    private fun onConfirmClick(view: View) {
        when (type) {
            2 -> NotesStore.recordShown(NotesStore.RECYCLING_KEY)
            3 -> NotesStore.recordShown(NotesStore.TRANSACTION_KEY)
        }
        dismiss()
        onConfirm?.invoke()
    }

    private fun addNotes() {
        // mContext is set in init, so this return is reached only if it is cleared later; it
        // leaves the content area without note rows.
        val context: Context = this.mContext ?: return
        val notes = ArrayList<NotesBean?>()
        val copyWriteBean: CopyWriteBean =
            CopyWriteBean.setDefaultData(
                AppConfigHolder.getConfig(
                    context
                ).getString("copyWrite"))
        // Only the list for the current type is copied. A null list or an unknown type leaves
        // notes empty, and then no rows are added.
        when (type) {
            TYPE_PURCHASE -> {
                val purchaseNotes = copyWriteBean.purchaseNotes
                if (purchaseNotes != null) {
                    notes.addAll(purchaseNotes)
                }
            }
            TYPE_RECOVERY -> {
                val recoveryNotes = copyWriteBean.recoveryNotes
                if (recoveryNotes != null) {
                    notes.addAll(recoveryNotes)
                }
            }
            TYPE_TRANSACTION -> {
                val transactionNotes = copyWriteBean.transactionNotes
                if (transactionNotes != null) {
                    notes.addAll(transactionNotes)
                }
            }
            TYPE_SUPER -> {
                val superNotes = copyWriteBean.superNotes
                if (superNotes != null) {
                    notes.addAll(superNotes)
                }
            }
        }
        // Each note inflates its own row, and the image file is numbered by position, not by note.
        // For example, the third note (i = 2) loads AppConstants.wenanImagesUrl + "3.png".
        for (i in notes.indices) {
            val view = View.inflate(context, R.layout.dialog_notes, null)
            val notesTv = view.findViewById<TextView>(R.id.notes_tv)
            notesTv.text = TextFormatter.format(notes[i]?.content)
            val notesImg = view.findViewById<ImageView>(R.id.notes_img)
            Glide.with(context).load(AppConstants.wenanImagesUrl + (i + 1) + ".png")
                .into(notesImg)
            // Rows are appended in list order below anything the layout already holds in
            // contentlayout.
            binding?.contentlayout?.addView(view)
        }
    }

    private fun bindTexts() {
        binding?.apply {
            // The button text is set for every type; the TYPE_SUPER branch sets the same text
            // again.
            dialogBtn.text = "我已知晓"
            // The note rows are built before the titles are set, while inside this apply block, so
            // they rely only on type and mContext, which init assigns first.
            addNotes()
            // An unknown type skips every branch, so the title, steps and images keep their layout
            // defaults.
            when (type) {
                TYPE_PURCHASE -> {
                    dialogTitle.text = "买家须知"
                    dialogIntro.text = "购买流程"
                    dialogImg.setImageResource(R.drawable.icon_buy_notes)
                    dialogTvOne.text = "选择商品"
                    dialogTvTwo.text = "购买商品"
                    dialogTvThree.text = "24h确认收货"
                    dialogTvFour.text = "交易成功"
                    dialogNotes.text = "买家须知"
                    dialogCheckTv.text = "我已阅读买家须知"
                }
                TYPE_RECOVERY -> {
                    dialogTitle.text = "回收须知"
                    dialogIntro.text = "回收流程"
                    dialogImg.setImageResource(R.drawable.icon_re_notes)
                    dialogTvOne.text = "选择小号"
                    dialogTvTwo.text = "查看金额"
                    dialogTvThree.text = "申请回收"
                    dialogTvFour.text = "获得八门币"
                    dialogNotes.text = "回收须知"
                    dialogCheckTv.text = "我已阅读回收须知"
                }
                TYPE_TRANSACTION -> {
                    dialogTitle.text = "交易细则"
                    dialogIntro.text = "出售流程"
                    dialogImg.setImageResource(R.drawable.icon_account_notes)
                    dialogTvOne.text = "提交商品"
                    dialogTvTwo.text = "审核冻结"
                    dialogTvThree.text = "买家购买、收货"
                    dialogTvFour.text = "获得八门币"
                    dialogNotes.text = "卖家须知"
                    dialogCheckTv.text = "我已阅读交易细则"
                }
                TYPE_SUPER -> {
                    dialogTitle.text = "超值捡漏须知"
                    dialogIntro.text = "购买流程"
                    dialogImg.setImageResource(R.drawable.icon_super_value_notes)
                    dialogTvOne.text = "选择商品"
                    dialogTvTwo.text = "购买商品"
                    dialogTvThree.text = "登录游戏"
                    dialogTvFour.text = "接收角色"
                    dialogNotes.text = "买家须知"
                    dialogCheckTv.text = "我已阅读超值捡漏须知"
                    binding?.dialogBtn?.text = "我已知晓"
                }
            }
        }
    }

    private fun bindListeners() {
        // The whole checkbox row, not just the icon, toggles agreement.
        binding?.checkboxLayout?.setOnClickListener { view: View -> onSelectToggle(view) }
        binding?.dialogBtn?.setOnClickListener { view: View -> onConfirmClick(view) }
    }

    /**
     * When the user backs out, the dialog closes and mContext, cast to Activity, is finished as
     * well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        (mContext as Activity?)?.finish()
    }

    object NotesStore {

        const val RECYCLING_KEY = "recycling_new"
        const val TRANSACTION_KEY = "transaction_new"
        const val SUPER_VALUE_KEY = "superValue_new"

        /**
         * An empty pref yields a map with an empty list for each of the three keys. Otherwise the
         * stored JSON is parsed, and a null parse result becomes an empty map, in which every key
         * lookup returns null.
         */
        fun getShownMap(): MutableMap<String, MutableList<String>?> {
            val objectJson =
                SharedPrefsHelper.getStringOrEmpty("is_show_recycling_transaction_description_new")
            return if (TextUtils.isEmpty(objectJson)) {
                mutableMapOf(
                    RECYCLING_KEY to mutableListOf(),
                    TRANSACTION_KEY to mutableListOf(),
                    SUPER_VALUE_KEY to mutableListOf()
                )
            } else {
                JsonHelper.fromJson(
                    objectJson,
                    object : TypeToken<Map<String, List<String>>>() {}.type
                ) ?: mutableMapOf()
            }
        }

        /**
         * The map is read twice, and the list taken from the second read is stored back into the
         * first map. If the key is missing, list is null, nothing is added, and null is stored
         * under the key. The id is appended without a duplicate check, so repeated confirms store
         * it again.
         */
        fun recordShown(type: String) {
            val map = getShownMap()
            // the list is read from a fresh copy and then stored back into the map
            val list = getShownMap()[type]
            // When there is no current user, the template turns the null id into the text "null",
            // and that text is stored.
            list?.add("${SystemUserCache.getCurrentInstance()?.userId}")
            map[type] = list
            SharedPrefsHelper.putCommonString(
                "is_show_recycling_transaction_description_new",
                GsonUtils.toJson(map)
            )
        }

        /**
         * Returns true only when the list exists and lacks the id. A missing key yields null, and
         * null == false is false, so the notice is not shown in that case.
         */
        fun shouldShowRecycling(): Boolean {
            return getShownMap()[RECYCLING_KEY]?.contains("${SystemUserCache.getCurrentInstance()?.userId}") == false
        }

        fun shouldShowTransaction(): Boolean {
            return getShownMap()[TRANSACTION_KEY]?.contains("${SystemUserCache.getCurrentInstance()?.userId}") == false
        }

    }

    /**
     * These are the type codes passed to the constructor and switched on in addNotes and
     * bindTexts.
     */
    companion object {
        const val TYPE_PURCHASE = 1 //买家须知
        const val TYPE_RECOVERY = 2 //回收须知
        const val TYPE_TRANSACTION = 3 //交易细则
        const val TYPE_SUPER = 4 //超值捡漏须知
    }

    /**
     * The binding must be inflated and set as content before bindTexts and bindListeners touch its
     * views, and type is assigned first because both of them read it. The dialog can be cancelled
     * with back but not by touching outside it.
     */
    init {
        this.mContext = context
        resources = context.resources
        binding = DialogShowTipBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }
        this.type = type
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        bindTexts()
        bindListeners()
    }
}
