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
        // is added only when frame_layout holds none yet, so a restored one is reused.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.frame_layout, BmTransactionFragment()
            ).commitAllowingStateLoss()
        }
    }

    override fun loadData() = Unit
}
