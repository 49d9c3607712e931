/*
 * Reads carrier, network and screen facts for reports as plain strings. Every method catches
 * exceptions and falls back to unknown, so callers get a string rather than an exception.
 */
package app.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class SystemInfo {
    public static String getCarrierName(Context context) {
        String unknown = "unknown";
        try {
            // A non-empty SIM operator name is returned as is; the subscriber ID is read only when
            // that name is empty.
            String simOperatorName = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
            if (!TextUtils.isEmpty(simOperatorName)) {
                return simOperatorName;
            }
            String subscriberId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            // A null subscriber ID yields unknown, while an ID matching none of the prefixes below
            // yields an empty string.
            if (subscriberId == null) {
                return unknown;
            }
            // The first five digits pick a fixed name: 46000, 46002 and 46007 share one, 46001 and
            // 46006 share another, and 46003 gets a third.
            if (!subscriberId.startsWith("46000") && !subscriberId.startsWith("46002") && !subscriberId.startsWith("46007")) {
                if (!subscriberId.startsWith("46001") && !subscriberId.startsWith("46006")) {
                    if (subscriberId.startsWith("46003")) {
                        return "中国电信";
                    }
                    return "";
                }
                return "中国联通";
            }
            return "中国移动";
        } catch (Exception unused) {
            return unknown;
        }
    }

    @SuppressLint("MissingPermission")
    public static String getNetworkType(Context context) {
        String unknown = "unknown";
        try {
            boolean hasInternetPermission = false;
            // A null context or a failing permission lookup counts as no permission, and the
            // method returns unknown before touching any system service.
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    try {
                        hasInternetPermission = packageManager.checkPermission("android.permission.INTERNET", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                    } catch (Exception e) {
                        hasInternetPermission = false;
                    }
                }
            }
            if (!hasInternetPermission) {
                return unknown;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Wi-Fi is checked first, so a device connected on both Wi-Fi and mobile reports WIFI.
            if (wifiInfo != null && wifiInfo.isAvailable() && wifiInfo.isConnected()) {
                return "WIFI";
            }
            if (mobileInfo != null && mobileInfo.isAvailable() && mobileInfo.isConnected()) {
                // Cases are TelephonyManager network-type codes; for example 13 returns 4G and 20
                // returns 5G, while 7, 11 and any unlisted code return unknown.
                switch (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType()) {
                    case 0:
                        return "UNKOWN";
                    case 1:
                        return "2G";
                    case 2:
                        return "2G";
                    case 3:
                        return "3G";
                    case 4:
                        return "2G";
                    case 5:
                        return "3G";
                    case 6:
                        return "3G";
                    case 7:
                    default:
                        return unknown;
                    case 8:
                        return "3G";
                    case 9:
                        return "HSUPA";
                    case 10:
                        return "HSPA";
                    case 11:
                        return unknown;
                    case 13:
                        return "4G";
                    case 20:
                        return "5G";
                }
            } else {
                // When neither Wi-Fi nor mobile is connected the result is unknown.
                return unknown;
            }
        } catch (Exception unused) {
            return unknown;
        }
    }

    public static String getScreenResolution(Context context) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            // Width comes before height, in pixels of the default display, giving text such as
            // 1080*2340.
            return displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
        } catch (Exception unused) {
            return "unknown";
        }
    }
}
