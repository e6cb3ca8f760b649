package app.common

/**
 * Whether the app's screens draw under a translucent status bar; status bar styling then lets the
 * content reach the top of the window.
 */
class ImmersionConfig private constructor() {

    var isImmersive: Boolean = false

    companion object {
        private val instance = ImmersionConfig()

        @JvmStatic
        fun getInstance(): ImmersionConfig? = instance
    }
}
