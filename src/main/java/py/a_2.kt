package py

/** Blends two ARGB colours: [a] gives the colour at [fraction] (0..1) of the way from start to end. */
object a_2 {
    @JvmStatic
    fun a(fraction: Float, startValue: Int, endValue: Int): Int {
        fun mix(shift: Int): Int {
            val s = (startValue shr shift) and 0xff
            val e = (endValue shr shift) and 0xff
            return (s + ((e - s) * fraction).toInt()) and 0xff
        }
        return (mix(24) shl 24) or (mix(16) shl 16) or (mix(8) shl 8) or mix(0)
    }
}
