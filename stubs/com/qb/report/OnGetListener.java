// Stand-in for com.qb.report.OnGetListener (the QB report SDK is not served): receives a device identifier.
package com.qb.report;

public interface OnGetListener {
    void onGet(String value);
}
