// Stand-in for com.qb.report.Properties (the QB report SDK is not served): the reporting settings. None are
// configured here, so every property gives its default.
package com.qb.report;

public final class Properties {
    private static final Properties INSTANCE = new Properties();

    public static Properties getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        return "com.yimo.qbxja";
    }

    public long getServerActivateTime() {
        return 0L;
    }
}
