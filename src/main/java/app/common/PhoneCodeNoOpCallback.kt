/*
 * A singleton two-string callback that passes both values to onPhoneCodeEntered, which has an
 * empty body.
 */
package app.common

internal object PhoneCodeNoOpCallback : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = onPhoneCodeEntered(p1, p2)
    fun onPhoneCodeEntered(phone: String, code: String) {}
}
