/*
 * Reads the active network through the application's ConnectivityManager; true only when one
 * exists and is connected.
 */
package app.camera

import android.content.Context
import android.net.ConnectivityManager
import com.qb.camera.App

/** Whether the device has a connected network. */
object NetworkUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun hasInternet(): Boolean {
        val manager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
