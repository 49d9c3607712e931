package common

import android.content.Context
import android.content.pm.PackageManager

/**
 * The install's channel (manifest meta-data UMENG_CHANNEL, "" when unset) and version name.
 */
object AppInfo {
    /**
     * A missing meta-data bundle and a missing key both give the empty string.
     */
    fun channel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: ""

    /**
     * versionName can be null in the package info, so it becomes "".
     */
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
