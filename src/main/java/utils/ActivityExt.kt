package utils

import android.app.Activity

/** True when there is no activity or it is finishing: no fragment transaction may be committed to it then. */
fun Activity?.isFinishingBool(): Boolean = this?.isFinishing ?: true
