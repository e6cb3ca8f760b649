package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.AllBmBeanCardActivity
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.CashCouponActivity
import com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem
import com.torvenix.pellanix.usercenter.vm.MyEightGateCoinVM

/**
 * My assets: the coins, coin cards and vouchers the wallet holds, and the beans; each row opens
 * its own page (the beans row the income and expense details).
 */
class MyAssetsActivity : BmBaseActivity<ViewDataBinding>() {

    private var viewModel: MyEightGateCoinVM? = null
    private lateinit var coins: UserInfoItem
    private lateinit var cards: UserInfoItem
    private lateinit var vouchers: UserInfoItem

    /** The layout has no binding class, so the views are found by id. */
    override fun getLayoutId(): Int? = null

    override fun getClassName(): String = getString(R.string.my_assets)

    override fun initViewModel() {
        viewModel = getActivityViewModel(MyEightGateCoinVM::class.java)
    }

    override fun initView() {
        setContentView(R.layout.activity_my_assets)
        val actionBar = findViewById<SyvimexActionBar>(R.id.actionBar)
        actionBar.setMiddleTitleResId(R.string.my_assets, "#000000")
        actionBar.setBackBtnResource(R.drawable.back_black)
        actionBar.getBackBtn()?.setOnClickListener { finish() }
        coins = findViewById(R.id.item_assets_bmb)
        cards = findViewById(R.id.item_assets_cards)
        vouchers = findViewById(R.id.item_assets_vouchers)
        val beans = findViewById<UserInfoItem>(R.id.item_assets_beans)
        coins.setTitle(getString(R.string.my_bmb))
        cards.setTitle(getString(R.string.my_cards))
        vouchers.setTitle(getString(R.string.my_vouchers))
        beans.setTitle(getString(R.string.my_beans))
        coins.setOnClickListener { startActivity(Intent(this, MyEightGateCoinActivity::class.java)) }
        cards.setOnClickListener { startActivity(Intent(this, AllBmBeanCardActivity::class.java)) }
        vouchers.setOnClickListener { startActivity(Intent(this, CashCouponActivity::class.java)) }
        beans.setOnClickListener { startActivity(Intent(this, RevenueExpenditureActivity::class.java)) }
    }

    override fun loadData() {}

    override fun onResume() {
        super.onResume()
        viewModel?.getUserExtend()
    }

    override fun observe() {
        viewModel?.syvimexPeas?.observe(this) { peas ->
            coins.setContent(peas?.bmbAmountStr ?: "0")
            cards.setContent(peas?.bmbCardNum ?: "0")
            vouchers.setContent(peas?.voucherNum ?: "0")
        }
    }
}
