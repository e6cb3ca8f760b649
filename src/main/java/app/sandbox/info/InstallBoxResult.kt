/*
 * Mutable holder for an install outcome: a success flag, an optional error message and the
 * resulting package name.
 */
package app.sandbox.info

data class InstallBoxResult(
    var success: Boolean, var errorMsg: String?,
    var packageName: String?
) {
    override fun toString(): String {
        return "InstallBoxReult(success=$success, errorMsg=$errorMsg, packageName=$packageName)"
    }
}
