// Stand-in for com.qb.report.DeviceConfigure (the QB report SDK is not served): device identifiers. The QID and
// did are random ids made once per process; IMEI and OAID are not readable here and stay empty.
package com.qb.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceConfigure {
    private static final String QID = UUID.randomUUID().toString().replace("-", "");
    private static final String DID = UUID.randomUUID().toString();

    private DeviceConfigure() {
    }

    public static String getQID() {
        return QID;
    }

    public static String getDid() {
        return DID;
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getImei2(Context context) {
        return "";
    }

    public static String getOaid() {
        return "";
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Hands the identifier named by key ("qid", "did", "oaid") to the listener on the main thread. */
    public static void get(String key, OnGetListener listener) {
        String value = "qid".equals(key) ? QID : "did".equals(key) ? DID : "";
        new Handler(Looper.getMainLooper()).post(() -> listener.onGet(value));
    }
}
