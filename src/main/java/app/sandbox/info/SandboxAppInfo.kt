/*
 * Mutable value holder describing a sandboxed app: package, path, clone mode, icon, display name,
 * letters, speed flag, target SDK, exit name and host-project flag. Defaults let any field be
 * omitted.
 */
package app.sandbox.info

import android.graphics.drawable.Drawable

data class SandboxAppInfo(
    var packageName:String="",
    var path: String="",
    var cloneMode: Boolean =false,
    var icon: Drawable? =null,
    var name: CharSequence ="",
    var letters:String="",
    var isLocalSpeed: Boolean = false,
    var targetSdkVersion:Int=0,
    var exitName:String="",
    var addHostProject:Boolean = true
) {
    /**
     * Lists every field; the icon prints through the Drawable's own toString.
     */
    override fun toString(): String {
        return "SandboxAppInfo(packageName=$packageName, path=$path, cloneMode=$cloneMode, icon=$icon, name=$name, letters=$letters, isLocalSpeed=$isLocalSpeed, targetSdkVersion=$targetSdkVersion, exitName=$exitName, addHostProject=$addHostProject)"
    }
}
