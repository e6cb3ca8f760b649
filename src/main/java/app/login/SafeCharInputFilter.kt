/*
 * Input filter that keeps only letters, digits and the characters in allowedChars from each
 * inserted range and drops every other character.
 */
package app.login

import android.text.InputFilter
import android.text.Spanned

class SafeCharInputFilter : InputFilter {
    /**
     * The list is public and mutable, so callers can widen the allowed set; it is read again on
     * every filter call.
     */
    @JvmField
    val allowedChars: MutableList<Char> = mutableListOf('_', '&', '-', '.')


    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val reset = StringBuilder()
        for (i in start until end) {
            val char = source?.get(i)
            // Precedence groups this as (non-null and in allowedChars) or letter-or-digit; for
            // example, inserting "a b!_" yields "ab_".
            if (char != null && allowedChars.contains(char)||char?.let { it.isLetterOrDigit() } == true) {
                reset.append(char)
            }
        }
        // The returned text always replaces the inserted range; if every character is rejected, an
        // empty string comes back and nothing is inserted.
        return reset.toString()
    }
}
