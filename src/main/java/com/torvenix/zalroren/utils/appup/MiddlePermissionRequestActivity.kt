package com.torvenix.zalroren.utils.appup

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.upload2.PermissionRequester

/**
 * The screen PermissionRequester opens: asks for the permissions passed in "zfork.com_permission",
 * then runs the request's success or failure action and closes.
 */
class MiddlePermissionRequestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = intent.getStringArrayExtra("zfork.com_permission") ?: arrayOf()
        ActivityCompat.requestPermissions(this, permissions, 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            PermissionRequester.successAction.invoke()
        } else {
            PermissionRequester.failedAction.invoke()
        }
        finish()
    }
}
