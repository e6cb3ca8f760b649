package ix

/** Small text helpers under the app's short name. */
object d_2 {

    /** The number as text, for cache keys. */
    @JvmStatic
    fun L0(value: Float): String = value.toString()
}
