package xx

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers under the app's short name: [c] is the one for network and disk work. */
object k1_2 {

    @JvmStatic
    fun c(): CoroutineDispatcher = Dispatchers.IO
}
