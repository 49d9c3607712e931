/*
 * Reacts to resource-loading events by logging the start and, on completion, setting up rendering.
 * On completion it first stores the app's version code in shared preferences. It then initialises
 * a RenderManager with the beauty license key, the license path and GL ES 3 support, and enables
 * the built-in sensor only if init succeeds. Every context comes from the App singleton through
 * getContext. Exceptions from the version lookup and the render setup are printed, not rethrown.
 */
package app.render

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import app.beauty.BeautyResourceProvider
import app.camera.DebugLog
import app.license.LicenseHelper
import app.prefs.SpHelper
import app.resource.ResourceLoader
import com.effectsar.labcv.effectsdk.RenderManager
import com.qb.camera.App

class RenderInitCallback : ResourceLoader.Callback {

    override fun onLoadStart() {
        DebugLog.debug("加载资源中...")
    }

    override fun onLoadComplete() {
        DebugLog.debug("资源加载完成")
        val sp = SpHelper.get(getContext())
        // This stays -1 and is still stored if the package lookup fails.
        var versionCode = -1
        try {
            val packageManager = getContext().packageManager
            val packageInfo =
                packageManager.getPackageInfo(getContext().packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val prefs = sp.prefs
        prefs.edit().putInt("versionCode", versionCode).apply()

        try {
            val beautyResourceProvider = BeautyResourceProvider(getContext())
            val licenseHelper = LicenseHelper.getInstance(getContext())
            val am =
                getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val configurationInfo = am.deviceConfigurationInfo
            // reqGlEsVersion keeps the major version in the high 16 bits, so 0x30000 is ES 3.0; a
            // device reporting 0x20000 gets false and passes 0 to init.
            val supportsEs3 = configurationInfo.reqGlEsVersion >= 0x30000
            val licenseLocalPath = licenseHelper.licensePath

            val renderManager = RenderManager()
            val appId = beautyResourceProvider.licenseKey
            // The fifth argument is true only for license type 2; the last is 1 with ES 3 support,
            // else 0.
            val result = renderManager.init(
                getContext(), appId, licenseLocalPath, true,
                licenseHelper.type == 2,
                if (supportsEs3) 1 else 0
            )
            // A result of 0 means init succeeded, and the sensor is only requested then.
            if (result == 0) {
                val set =
                    renderManager.useBuiltinSensor(true)
                Log.e("", "useBuiltinSensor:$set")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getContext(): Context {
        return App.instance
    }
}
