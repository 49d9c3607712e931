/*
 * Holds one logging configuration for report code, tagged QBReport, and writes info-level lines
 * only when that configuration is enabled.
 */
package app.report;

import android.util.Log;

import app.logging.LogSettings;

public final class QBLogger {
    public static LogSettings.LogConfig logger;

    static {
        String name = QBLogger.class.getName();
        LogSettings.LogConfig config = new LogSettings.LogConfig();
        config.tag = "QBReport";
        // Level 3 is Log.DEBUG; the check runs once at class load, so changing the tag's level
        // later has no effect until the process restarts.
        config.enabled = Log.isLoggable("QBReport", 3);
        if (name.length() != 0) {
            config.name = name;
        }
        logger = config;
    }

    public static void log(String format, Object... args) {
        LogSettings.LogConfig logConfig = logger;
        if (logConfig.enabled) {
            Log.i(logConfig.tag, logConfig.format(format, args));
        }
    }

    public static boolean isDebugEnabled() {
        return logger.enabled;
    }
}
