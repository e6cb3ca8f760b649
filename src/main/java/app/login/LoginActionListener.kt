package app.login

/**
 * The other ways to log in that the one-key login page offers under the carrier's button.
 */
interface LoginActionListener {

    /** Log in with an SMS code. */
    fun onVerificationCodeLogin()

    /** Log in with the national network identity. */
    fun onIdentityLogin()

    /** Log in with account and password. */
    fun onAccountLogin()

    fun onWeiboLogin()

    fun onWechatLogin()

    fun onQqLogin()
}
