// Stand-in for com.qb.report.Properties (the QB report SDK is not served): the reporting settings. None are
// configured here, so every property gives its default.
package com.qb.report;

public final class Properties {
    private static final Properties INSTANCE = new Properties();

    public static Properties getInstance() {
        return INSTANCE;
    }

    public static String getProperty(String key, String defaultValue) {
        return defaultValue;
    }

    public String getPackageName() {
        return "com.yimo.qbxja";
    }

    public String getAppId() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getDeviceId() {
        return DeviceConfigure.getDid();
    }

    public long getServerActivateTime() {
        return 0L;
    }
}
