/*
 * Shows a list of price-dropped goods and turns taps into intents, which it hands to
 * intentCallback instead of starting them itself. setGoods stores the list and count, binds them
 * and calls show. The views only exist once onCreate runs during the first show, so the early
 * bindGoods call finds null views and does nothing. onCreate then binds goodsList again.
 * dismissCallback runs after every dismiss, including the one from the close button.
 */
package app.accounttransaction.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.accounttransaction.bean.PriceDropGoodsBean
import com.torvenix.accounttransaction.ui.activity.BmMyTransactionActivity
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity
import com.torvenix.accounttransaction.ui.rvadapter.PriceDropReminderAdapter
import com.torvenix.pellanix.accounttransaction.databinding.DialogPriceDropReminderBinding
import com.torvenix.pellanix.basecommons.utils.clickWithTrigger
import com.torvenix.pellanix.forum.dialog.BaseDialog

class  PriceDropReminderDialog(
    context: Context,
    val dismissCallback: (() -> Unit)? = null,
    val intentCallback: ((Intent) -> Unit)? = null
) : BaseDialog(context) {
    private lateinit var binding: DialogPriceDropReminderBinding
    private var recyclerView: RecyclerView? = null
    private var messageText: TextView? = null
    private var actionText: TextView? = null
    private var closeButton: ImageView? = null
    private var goodsList: List<PriceDropGoodsBean>? = null
    /**
     * Count shown in the multi-item message; it is set only by setGoods.
     */
    private var followCount = 0
    private var adapter: PriceDropReminderAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogPriceDropReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        recyclerView = binding.lvGoodsContent
        actionText = binding.tvConfirm
        messageText = binding.tvPriceDropCount
        closeButton = binding.ivClose
        adapter = PriceDropReminderAdapter()
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        bindGoods(goodsList)
        // Tapping a row builds a CommodityDetailsActivity intent that carries the row's id as a
        // string under "id".
        adapter?.setOnItemClickListener { adapter, view, position ->
            context.apply {
                val intent = Intent(this, CommodityDetailsActivity::class.java)
                val item = adapter.getItem(position) as PriceDropGoodsBean?
                intent.putExtra("id", item?.id.toString())
                intentCallback?.invoke(intent)
            }
        }
        actionText?.clickWithTrigger {
            // With more than one item, the action opens BmMyTransactionActivity with "follow" set
            // to true. With one item, it opens that item's details with "system" set to true.
            val intent = if ((goodsList?.size ?: 0) > 1) {
                Intent(context, BmMyTransactionActivity::class.java).apply {
                    putExtra("follow", true)
                }
            } else {
                Intent(context, CommodityDetailsActivity::class.java).apply {
                    putExtra("system", true)
                    val item = goodsList?.get(0)
                    putExtra("id", item?.id.toString())
                }
            }
            intentCallback?.invoke(intent)

        }
        closeButton?.clickWithTrigger {
            dismiss()
        }
    }

    /**
     * The callback fires after the dialog is gone, whether the dismissal came from the close
     * button or from elsewhere.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke()
    }

    /**
     * Null input is ignored. For two or more items, the message is formatted from followCount
     * rather than from the list size. The list itself goes to the adapter as a mutable copy.
     */
    fun bindGoods(goods: List<PriceDropGoodsBean>?) {
        goods?.let {
            if (it.size > 1) {
                messageText?.let { textView ->
                    TextFormatUtils.formatAndSetText(
                        arrayOf<Any>(followCount),
                        1,
                        "您关注的%d个商品降价了～",
                        "format(...)",
                        textView
                    )
                }
                actionText?.text = "前往查看"
            } else {
                actionText?.text = "前往购买"
                messageText?.text = "您关注的商品降价了～"
            }

            adapter?.setNewInstance(it.toMutableList())
        }
    }

    fun setGoods(goods: List<PriceDropGoodsBean>, followCount: Int = 0) {
        // An empty list neither replaces the stored goods nor shows the dialog.
        if (goods.isEmpty()){
            return
        }
        this.followCount = followCount
        goodsList = goods
        bindGoods(goods)
        show()
    }
}
