/*
 * Contract for report components: initialize with a debug flag, then refresh device information.
 */
package app.report;

import android.content.Context;

public interface ReportLifecycle {
	void init(Context context, boolean debug);

	void updateDeviceInfo(Context context);
}
