package constants

/** Shared counts the list screens compare against. */
object CommonConstants {
    /** A list holding more items than this has something to read. */
    const val MIN_COUNT = 0
}
