/*
 * Shows a title-less dialog that explains how a lucky number is derived from three values. The
 * constructor inflates the layout, looks up its text views and wires the close button to dismiss.
 * showFormula then fills in a, b, the quotient and remainder of a by b, and the result, which is
 * the remainder plus c × 1000.
 */
package app.accounttransaction.dialog

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.forum.dialog.BaseDialog

class  LuckyNumberFormulaDialog(context: Context) : BaseDialog(context) {
    private var numAText: TextView? = null
    private var numBText: TextView? = null
    private var remainderText: TextView? = null
    private var luckyResultText: TextView? = null
    private var titleText: TextView? = null
    private var closeButton: ImageView? = null

    /**
     * setContentView has to run before bindViews, because findViewById only finds views once the
     * layout is set.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_lucky_number_calculation_formula)
        bindViews()
        setListeners()
    }

    private fun bindViews() {
        closeButton =  findViewById(R.id.btn_close)
        numAText =  findViewById(R.id.tvNumA)
        numBText =  findViewById(R.id.tvNumB)
        remainderText =  findViewById(R.id.tvRemainder)
        titleText =  findViewById(R.id.tv_luck_number_title)
        luckyResultText =  findViewById(R.id.tv_luck_number_result)
    }

    private fun setListeners() {
        closeButton?.setOnClickListener { v: View? -> dismiss() }
    }

    fun showFormula(a: Long, b: Long, c: Long) {
        // Any zero input leaves the dialog as laid out. For b, this also keeps the division and
        // modulo below from throwing.
        if (a == 0L || b == 0L || c == 0L) {
            return
        }
        numAText?.text = mResource.getString(R.string.str_treasure_num_a_when_open, a)
        numBText?.text = mResource.getString(R.string.str_treasure_num_b_when_open, b)
        remainderText?.text =
            mResource.getString(
                R.string.str_treasure_num_remain_when_open,
                a,
                b,
                a / b,
                a % b
            )
        remainderText?.text =
            mResource.getString(
                R.string.str_treasure_num_remain_when_open,
                a,
                b,
                a / b,
                a % b
            )
        titleText?.visibility = View.VISIBLE
        luckyResultText?.visibility = View.VISIBLE
        // For a = 12345, b = 1000 and c = 7, a % b is 345, so the lucky number is 345 + 7000 =
        // 7345.
        val lucyNum = ((a % b) + c * 1000)
        luckyResultText?.text = mResource.getString(R.string.str_treasure_luck_number_result, a % b, c, lucyNum)
    }
}
