package com.torvenix.accounttransaction.ui.activity

import com.torvenix.accounttransaction.ui.fragment.BmTransactionFragment
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityBmTransactionBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

class BmTransactionActivity : BmBaseActivity<ActivityBmTransactionBinding>() {
    override fun getClassName(): String = getString(R.string.acount_transaction)
    override fun getLayoutId(): Int? = R.layout.activity_bm_transaction
    override fun initView() {
        // commitAllowingStateLoss lets the add go through even after state is saved; the fragment
        // is added on every initView call, so a second call stacks another one in frame_layout.
        supportFragmentManager.beginTransaction().add(
            R.id.frame_layout, BmTransactionFragment()
        ).commitAllowingStateLoss()
    }

    override fun loadData() = Unit
}
