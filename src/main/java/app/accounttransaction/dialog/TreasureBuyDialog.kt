/*
 * Lets the user pick how many treasure codes to buy and reports the choice through
 * TreasureBuyListener. bindTreasure loads the stock, the per-purchase limit, the unit price and
 * the balance. The text field, the +/- buttons and the TextWatcher keep the count between 1 and
 * the smaller of stock and limit. Every change goes through updateCount, which recomputes the
 * total and enables the buy button only when the balance covers it.
 */
package app.accounttransaction.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.common.ImageLoader2
import app.common.ToastUtils
import app.common2.ValidationUtils
import app.util3.TextFormatter
import com.torvenix.accounttransaction.bean.TreasureBuyBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.lxj.xpopup.util.KeyboardUtils

class  TreasureBuyDialog(context: Context, private val listener: TreasureBuyListener?) : BaseDialog(context),
    View.OnClickListener, TextWatcher {
    private var titleText: TextView? = null
    private var ratioText: TextView? = null
    private var remainingText: TextView? = null
    private var buyNumDesc: TextView? = null
    private var addButton: TextView? = null
    private var joinInfoText: TextView? = null
    private var reduceButton: TextView? = null
    private var sumText: TextView? = null
    private var userBmdText: TextView? = null
    private var buyNumInput: EditText? = null
    private var goodsImage: ImageView? = null
    private var closeButton: ImageView? = null
    private var currentNum = 0
    /**
     * These defaults apply until bindTreasure runs: a limit of 99 and a stock of 1, so the count
     * is capped at 1 before binding.
     */
    private var buyLimit = 99
    private var remainingStock = 1
    private var bmdAmount = 0
    private var unitPrice = 0
    private var totalPrice = 0
    private var buyButton: Button? = null

    /**
     * setContentView must run before bindViews, which looks views up in this layout.
     */
    init {
        mContext = context
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_buy_treasure_code)
        bindViews()
        setListeners()
    }

    private fun bindViews() {
        closeButton =  findViewById(R.id.btn_close)
        titleText =  findViewById(R.id.tv_title)
        ratioText =  findViewById(R.id.tv_price_desc)
        remainingText =  findViewById(R.id.tv_code_remaining_amount)
        buyNumDesc =  findViewById(R.id.tv_buy_num_desc)
        addButton =  findViewById(R.id.tv_btn_add)
        reduceButton =  findViewById(R.id.tv_btn_reduce)
        sumText =  findViewById(R.id.tv_sum)
        userBmdText =  findViewById(R.id.tv_user_remaining_bamendou)
        buyNumInput =  findViewById(R.id.edt_buy_num)
        goodsImage =  findViewById(R.id.img_goods)
        joinInfoText =  findViewById(R.id.tv_join_info)
        sumText?.text = totalPrice.toString()
        buyButton = findViewById(R.id.btn_buy)
    }

    private fun setListeners() {
        closeButton?.setOnClickListener(this)
        addButton?.setOnClickListener(this)
        reduceButton?.setOnClickListener(this)
        buyNumInput?.addTextChangedListener(this)
        buyButton?.setOnClickListener(this)
        buyNumInput?.setOnFocusChangeListener { v, hasFocus ->
            if(!hasFocus){
                KeyboardUtils.c(v)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * Empty or non-numeric text parses to 0 here, the same as a typed zero, and is replaced with
     * 1. That setText runs the watcher callbacks again for the new text.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val num = ValidationUtils.parseIntOrDefault(s.toString(), 0)
        if(num == 0){
            buyNumInput?.setText("1")
        }

    }
    override fun afterTextChanged(s: Editable) {
        // The watcher is detached while it edits s and while updateCount calls setText, so those
        // edits do not re-enter it. It is attached again at the end.
        buyNumInput?.removeTextChangedListener(this)
        val num = ValidationUtils.parseIntOrDefault(s.toString(), -1)
        // The cap is the smaller of buyLimit and remainingStock. With a limit of 5 and a stock of
        // 3, typing 10 is replaced by 3, and a toast names that maximum.
        val max = if (buyLimit > remainingStock) remainingStock else buyLimit
        if (num > max) {
            s.clear()
            s.append(max.toString())
            ToastUtils.show(context, String.format("当前最多可购买%s个夺宝码", max))
        }
        // -1 marks text that did not parse as a number.
        if(num == -1){
            s.append("1")
        }
        updateCount(getInputNum())
        buyNumInput?.addTextChangedListener(this)
        // Moves the cursor to the end, since the text has just been replaced.
        buyNumInput?.setSelection(buyNumInput?.text?.length ?: 0)
    }

    /**
     * Empty or unparseable input counts as 1.
     */
    fun getInputNum(): Int {
        return if (buyNumInput != null && !TextUtils.isEmpty(buyNumInput?.text)) {
            ValidationUtils.parseIntOrDefault(buyNumInput?.text.toString(), 1)
        } else {
            1
        }
    }
    /**
     * Stock is checked before the limit. With a stock of 2 and a limit of 5, a count of 2 shows
     * the stock toast and stays at 2.
     */
    fun increaseNum() {
        currentNum = getInputNum()
        if (currentNum >= remainingStock) {
            ToastUtils.show(context, String.format("当前仅可购买%s个夺宝码", remainingStock))
            return
        }
        if (currentNum >= buyLimit) {
            ToastUtils.show(context, String.format("当前仅可购买%s个夺宝码", buyLimit))
            return
        }
        currentNum++
        updateCount(currentNum)
    }

    fun confirmBuy() {
        val buyNum = ValidationUtils.toInt(buyNumInput?.text)
        // Only a positive count reaches the listener, and the dialog is dismissed either way.
        listener?.let {
            if (buyNum > 0) {
                it.onBuy(buyNum)
            }
        }
        dismiss()
    }
    override fun dismiss() {
        // Clearing focus first runs the focus listener's no-focus branch for the input.
        buyNumInput?.clearFocus()
        super.dismiss()
    }

    fun decreaseNum() {
        currentNum = getInputNum()
        // The count never drops below 1.
        if (currentNum <= 1) {
            return
        }
        currentNum--
        updateCount(currentNum)
    }

    fun updateCount(count: Int) {
        buyNumInput?.setText(count.toString())
        totalPrice = unitPrice * count
        sumText?.text = totalPrice.toString()
        // With a unit price of 10 and a count of 3, the total is 30, and a balance of 25 disables
        // the button. A zero balance disables it even when the total is 0.
        if(bmdAmount < totalPrice || bmdAmount == 0){
            buyButton?.text = "八门豆不足"
            buyButton?.isEnabled = false
        }else{
            buyButton?.text = "立即购买"
            buyButton?.isEnabled = true
        }
    }

    /**
     * Stock and limit are stored before updateCount, so the watcher fired by its setText clamps
     * against them. Price and balance are also set beforehand, because updateCount reads them. The
     * info text shows limitNum minus buyNum out of limitNum.
     */
    fun bindTreasure(bean: TreasureBuyBean) {
        remainingStock = bean.remainNum
        ImageLoader2.loadImage(mContext, bean.thumbnail, goodsImage)

        ratioText?.text = mResource.getString(R.string.str_bamendou_treasure_code_ratio, bean.priceStr)
        remainingText?.text =
            mResource.getString(R.string.str_treasure_code_remaining_number, bean.remainNum)
        val desStr = mResource.getString(
            R.string.str_buy_treasure_info,
            bean.vipLevel,
            bean.limitNum - bean.buyNum,
            bean.limitNum
        )
        joinInfoText?.text = TextFormatter.stringUtils.format(desStr)
        userBmdText?.text =
            mResource.getString(R.string.str_bamendou_remaining_number, bean.bmdAmount)
        buyLimit = bean.buyNum
        unitPrice = bean.priceStr
        val buyNum = getInputNum()
        bmdAmount = bean.bmdAmount
        updateCount(buyNum)
    }

    override fun onClick(v: View) {
        // Routes the four clickable views by id; any other id is ignored.
        when(v.id){
            R.id.tv_btn_add ->{
                increaseNum()
            }
            R.id.tv_btn_reduce ->{
                decreaseNum()
            }
            R.id.btn_close ->{
                dismiss()
            }
            R.id.btn_buy ->{
                confirmBuy()
            }
        }
    }

    interface TreasureBuyListener {
        fun onBuy(buyNum: Int)
    }
}
