/*
 * Bottom sheet for choosing a payment account. showWithAccount sets the account to mark and shows
 * the sheet, onCreateDialog inflates the binding into the dialog and calls initView, and initView
 * builds the list adapter and the two action rows. selectedAccount is read only when the adapter
 * is built, so it must be set before the dialog is created.
 */
package com.torvenix.pellanix.usercenter.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.usercenter.adapter.ReceivingAccountAdapter
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.databinding.FragmentSelectReceivingAccountBinding

/**
 * Bottom sheet that lists payment accounts. Each action runs its callback and then dismisses the
 * sheet. The fragment manager rebuilds it (rotation, restored process) through the no-argument
 * constructor, without the accounts and callbacks, so a rebuilt sheet closes itself.
 */
class SelectReceivingAccountFragment(
    val accounts: List<PaymentAccountEntity>?,
    val onAccountSelected: (PaymentAccountEntity) -> Unit,
    val onAddAccount: () -> Unit,
    val onManageAccounts: () -> Unit
) : BottomSheetDialogFragment() {

    constructor() : this(null, {}, {}, {})

    var binding: FragmentSelectReceivingAccountBinding? = null

    var selectedAccount: PaymentAccountEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the sheet was rebuilt without its data. dismissAllowingStateLoss
        // closes it without throwing if the state has already been saved.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private fun initView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets its own mutable copy of the accounts, or null when there are none,
            // plus the account to mark as selected.
            val adapter = ReceivingAccountAdapter(selectedAccount, accounts?.toMutableList())
            this.adapter = adapter
            
            adapter.setOnItemClickListener { _, _, pos ->
                val account = adapter.getItem(pos)
                onAccountSelected(account)
                dismiss()
            }
        }

        binding?.addAccountView?.setThrottledClickListener {
            onAddAccount()
            dismiss()
        }

        binding?.manageView?.setThrottledClickListener {
            onManageAccounts()
            dismiss()
        }
    }

    fun showWithAccount(manager: FragmentManager, tag: String?, paymentAccount: PaymentAccountEntity?) {
        // 先移除自身，再显示
        manager.beginTransaction().remove(this).commit()
        super.show(manager, tag)
        this.selectedAccount = paymentAccount
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        this.binding = FragmentSelectReceivingAccountBinding.inflateView(layoutInflater)
        context?.let { context ->
            binding?.root?.let { root ->
                dialog.setContentView(root)
                (root.parent as View).setBackgroundColor(
                    ContextCompat.getColor(context, com.torvenix.pellanix.usercenter.R.color.transparent)
                )

                initView()
            }
        }
        return dialog
    }
}
