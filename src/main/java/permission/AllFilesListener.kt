package permission

import android.content.Context

/**
 * What to do once all-files access is granted, handed to [StoragePermissionHelper] as its granted
 * callback.
 */
abstract class AllFilesListener(val context: Context) : () -> Unit {

    abstract fun onAllFilesAccessGranted()

    override fun invoke() {
        onAllFilesAccessGranted()
    }
}
