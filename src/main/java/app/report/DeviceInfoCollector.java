/*
 * Gathers device identifiers, the package name and an activation time into one string map owned by
 * a single shared instance. collect fills that same map on every call and returns it, so every
 * caller receives and shares the one map with its latest values rather than a new copy.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import com.qb.report.DeviceConfigure;
import com.qb.report.Properties;

import java.util.HashMap;

public final class DeviceInfoCollector {
    public HashMap<String, String> deviceInfo = new HashMap<>();

    /**
     * Holder's static field is created when Holder is first touched, giving one collector that
     * callers reach through Holder.INSTANCE.
     */
    public static final class Holder {
        public static DeviceInfoCollector INSTANCE = new DeviceInfoCollector();
    }

    public final HashMap<String, String> collect(Context context) {
        HashMap<String, String> map = this.deviceInfo;
        String imei = DeviceConfigure.getImei(context);
        String oaid = DeviceConfigure.getOaid();
        String androidId = DeviceConfigure.getAndroidID(context);
        String imei2 = DeviceConfigure.getImei2(context);
        String did = DeviceConfigure.getDid();
        String packageName = Properties.getInstance().getPackageName();
        // Each identifier that is null or empty is stored as an empty string, so the six keys pId,
        // pId1, pId2, pId3, dId and pkg are always present after a call.
        if (!TextUtils.isEmpty(imei)) {
            map.put("pId", imei);
        } else {
            map.put("pId", "");
        }
        if (!TextUtils.isEmpty(oaid)) {
            map.put("pId1", oaid);
        } else {
            map.put("pId1", "");
        }
        if (!TextUtils.isEmpty(androidId)) {
            map.put("pId2", androidId);
        } else {
            map.put("pId2", "");
        }
        if (!TextUtils.isEmpty(imei2)) {
            map.put("pId3", imei2);
        } else {
            map.put("pId3", "");
        }
        if (!TextUtils.isEmpty(did)) {
            map.put("dId", did);
        } else {
            map.put("dId", "");
        }
        if (!TextUtils.isEmpty(packageName)) {
            map.put("pkg", packageName);
        } else {
            map.put("pkg", "");
        }
        long serverActivateTime = Properties.getInstance().getServerActivateTime();
        // activeDate is written only for a non-zero time and never removed, so a value from an
        // earlier call stays when a later call reads zero.
        if (serverActivateTime != 0) {
            map.put("activeDate", String.valueOf(serverActivateTime));
        }
        return this.deviceInfo;
    }
}
