package utils

import android.text.TextUtils
import app.common.UserStore
import app.common2.UserAccountStore
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Brings the account last saved in the shared account store into the list of saved users, so the
 * account chooser offers it.
 */
object UserSyncHelper {

    suspend fun sync() = withContext(Dispatchers.IO) {
        val local = UserAccountStore.query() ?: return@withContext
        if (TextUtils.isEmpty(local.username) || TextUtils.isEmpty(local.password)) return@withContext
        if (UserStore.loadUsers().none { TextUtils.equals(it.username, local.username) }) {
            UserStore.saveUser(SimpleUser(local.username, local.password))
        }
    }
}
