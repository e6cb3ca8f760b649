/*
 * Base for account-transaction view models. It gives each one the repository from
 * AccountTransactionRepo.getInstance() and the application instance as context, both fetched when
 * the view model is constructed.
 */
package com.torvenix.accounttransaction.viewModel

import accounttransaction.http.AccountTransactionRepo
import android.app.Application
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel

abstract class AtBaseViewModel : BaseViewModel() {

    val repository = AccountTransactionRepo.getInstance()
    val context: Application = BaseApplication.getAppInstance()
}
