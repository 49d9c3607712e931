// Stand-in for com.qb.report.QBReporter (the QB report SDK is not served): trace events go to the log.
package com.qb.report;

import android.util.Log;

import java.util.Map;

public final class QBReporter {
    private QBReporter() {
    }

    public static void onTrace(String event, Map<String, ?> properties) {
        Log.i("QBReport", event + " " + properties);
    }
}
