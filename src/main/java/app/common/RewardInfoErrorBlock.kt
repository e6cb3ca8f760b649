/*
 * Prints the throwable's stack trace and does nothing else; the user sees no message.
 */
package app.common

internal fun rewardInfoError(error: Throwable) {
    error.printStackTrace()
}
