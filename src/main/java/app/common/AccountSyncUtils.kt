/*
 * Copies a stored legacy account into UserAccountStore when that store has no credentials, then
 * saves each CloudSync user record into UserStore; any exception prints its stack trace and stops
 * the rest of the sync.
 */
package app.common

import app.common2.AccountLocalStore
import app.common2.UserAccountStore

object AccountSyncUtils {
	fun syncAccounts(){
		try {
			//获取旧账号
			AccountLocalStore.createTable()//创建表
			val accountLocalStore = AccountLocalStore.query()
			if (accountLocalStore != null && !accountLocalStore.username.isNullOrEmpty()
				&& !accountLocalStore.password.isNullOrEmpty()
			) {
				val userAccountStore = UserAccountStore.query()
				// The copy happens only when there is no record or both username and password are
				// empty, so an existing login is never overwritten.
				if (userAccountStore == null || (userAccountStore.username.isNullOrEmpty()
					&& userAccountStore.password.isNullOrEmpty())
				) {
					UserAccountStore.saveUser(
						accountLocalStore.username,
						accountLocalStore.password, accountLocalStore.channel,
						accountLocalStore.statistical, accountLocalStore.token,
						accountLocalStore.landingTime, accountLocalStore.expires
					)
				}
			}
			//同步云端
			val users =
				CloudSync.getUsers()
			if (null != users) {
				for (userRecord in users) {
					UserStore.saveUser(userRecord)
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
