package io.norvaza.core.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionsUtil {

    /**
     * The runtime permissions the app asks for, each with the request code its result comes
     * back with.
     */
    enum class Permission(val permission: String, val requestCode: Int) {
        WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1001),
        RECORD_AUDIO(Manifest.permission.RECORD_AUDIO, 1002)
    }

    fun hasPermission(context: Context, permission: Permission): Boolean =
        ContextCompat.checkSelfPermission(context, permission.permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The answer arrives in the activity's onRequestPermissionsResult with [requestCode].
     */
    fun requestPermission(activity: Activity, permission: Permission, requestCode: Int = permission.requestCode) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission.permission), requestCode)
    }

    /**
     * Before API 26 installing from unknown sources is a device setting, not a per-app grant, so
     * the app may always try.
     */
    fun canInstallApk(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()
}
