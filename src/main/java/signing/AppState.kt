package signing

/** Process-wide state of the signed-in session and the chosen server environment. */
object AppState {
    /** Bundle keys for the account name and password handed to the set-password screen. */
    const val usernameKey = "username"
    const val passwordKey = "password"

    /** The server environment (1 release ... 5); see AppConstants.initEnvironment. */
    @JvmField
    var environment = 0

    /** The signed-in user's token. */
    @JvmField
    var token: String? = null

    /** The user's permission switches from the server, by name; null until loaded. */
    @JvmField
    var permissionInfo: Map<String, String>? = null

    @JvmField
    var hasPendingRegister = false

    @JvmField
    var hasPendingBind = false

    @JvmField
    var hasPendingSync = false

    @JvmField
    var hasPendingLogout = false

    /** Set when the "Mine" page must reload the user's info on its next resume. */
    @JvmField
    var needRefreshUserInfo = false

    /** Whether the "Mine" page offers to bind a phone number. */
    @JvmField
    var showBindPhone = false

    /** Set once the user dismissed the BMB coin red dot. */
    @JvmField
    var bmbRedPointCanceled = false
}
