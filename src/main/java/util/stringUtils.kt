package util

import app.util3.TextFormatter

/** Settings read as text from the app's configuration. */
object stringUtils {

    /** How a user is checked before posting (1 phone, 2 real name, 3 phone then a notice). */
    @JvmStatic
    fun getVerifyType(): Int = TextFormatter.verifyType()
}
