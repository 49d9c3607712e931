package device.id

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.qb.camera.App
import com.yimo.qbxja.R
import java.net.Inet6Address
import java.net.NetworkInterface

/**
 * Short toasts over the App context; the icon toast shows an icon, a message and an optional second line.
 */
object ToastUtils {

    @JvmStatic
    fun show(msg: String?) {
        // Uses the application context, so callers need no activity.
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    @JvmOverloads
    fun showIconToast(iconRes: Int, msg: String?, subText: String? = "") {
        // Inflated with a null parent, so the layout root's own layout params are not applied.
        val view = LayoutInflater.from(App.instance).inflate(R.layout.layout_custom_toast, null)
        view.findViewById<ImageView>(R.id.toastIconIv)?.setImageResource(iconRes)
        view.findViewById<TextView>(R.id.toastMsgTv)?.text = msg
        view.findViewById<TextView>(R.id.toastSubTv)?.apply {
            text = subText
            // A null or empty second line is hidden instead of leaving blank space.
            visibility = if (subText.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        }
        Toast(App.instance).apply {
            duration = Toast.LENGTH_SHORT
            // setView is deprecated for custom-view toasts, hence the suppression.
            @Suppress("DEPRECATION")
            setView(view)
        }.show()
    }

    /** The first global IPv6 address of this device, or "" when it has none. */
    @JvmStatic
    fun getIpv6Address(): String {
        // getNetworkInterfaces returns null when the device has no interfaces, which gives "".
        for (nif in NetworkInterface.getNetworkInterfaces() ?: return "") {
            for (address in nif.inetAddresses) {
                // Loopback (::1) and link-local (fe80::/10) addresses are skipped, and the first
                // remaining one wins in interface order.
                if (address is Inet6Address && !address.isLoopbackAddress && !address.isLinkLocalAddress) {
                    return address.hostAddress ?: ""
                }
            }
        }
        return ""
    }
}
