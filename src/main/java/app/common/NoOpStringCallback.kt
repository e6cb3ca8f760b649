/*
 * A singleton string callback whose invoke ignores its argument and does nothing.
 */
package app.common

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {}
}
