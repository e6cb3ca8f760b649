package app.common

import android.text.TextUtils
import app.common2.GsonUtils
import app.common2.ShiftCipher
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import java.io.File

/**
 * The second copy of the saved accounts, kept beside UserStore's file in the app's own files
 * folder, so the accounts can be read back after UserStore's own file is lost. Names and
 * passwords are stored encoded as in UserStore.
 */
object CloudSync {
    private const val FILE_NAME = "com.torvenix.sdk.bmsdk_users_cloud.json"

    private fun file(): File {
        return File(BaseApplication.appInstance.filesDir, FILE_NAME)
    }

    /** The saved accounts (decoded), newest save last; null when nothing was saved. */
    @JvmStatic
    fun getUsers(): List<SimpleUser>? {
        val stored = read() ?: return null
        return stored.map { SimpleUser(ShiftCipher.decode(it.username), ShiftCipher.decode(it.password)).apply {
            timeSort = it.timeSort
        } }
    }

    @JvmStatic
    fun saveUser(user: SimpleUser) = saveCredentials(user.username, user.password, user.timeSort)

    @JvmStatic
    fun saveCredentials(username: String?, password: String?, timeSort: String?) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) return
        val key = ShiftCipher.encode(username)
        val users = (read() ?: mutableListOf()).filterNot { it.username == key }.toMutableList()
        users.add(SimpleUser(key, ShiftCipher.encode(password)).apply {
            this.timeSort = if (TextUtils.isEmpty(timeSort)) System.currentTimeMillis().toString() else timeSort
        })
        write(users)
    }

    @JvmStatic
    fun removeUser(username: String?) {
        if (TextUtils.isEmpty(username)) return
        val key = ShiftCipher.encode(username)
        val users = read() ?: return
        write(users.filterNot { it.username == key })
    }

    private fun read(): MutableList<SimpleUser>? = try {
        val f = file()
        if (!f.exists()) null
        else GsonUtils.gson.fromJson<MutableList<SimpleUser>>(f.readText(), object : TypeToken<MutableList<SimpleUser>>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun write(users: List<SimpleUser>) {
        try {
            file().writeText(GsonUtils.gson.toJson(users))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
