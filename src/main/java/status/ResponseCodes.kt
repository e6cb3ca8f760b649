package status

/**
 * Status codes of the app's API answers that the user screens act on.
 */
object ResponseCodes {

    /** A password login that the server holds back until the slider check is passed. */
    const val sliderVerifyCode = 1010
}
