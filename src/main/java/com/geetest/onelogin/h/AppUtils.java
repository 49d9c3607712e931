/*
 * Resolves and caches the application Context, either from init or through reflection on the
 * framework's ActivityThread, and uses it to decide whether the current process is the app's main
 * process by comparing the package name with the name read from /proc.
 */
package com.geetest.onelogin.h;

import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public class AppUtils {

    private static Context appContext;

    /**
     * A null context falls back to the reflective lookup in getApplication.
     */
    public static void init(Context context) {
        if (context == null) {
            appContext = getApplication();
        } else {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * 判断当前线程是否主线程。
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 判断当前进程是否是主进程。
     */
    public static boolean isMainProcess() {
        // Needs a resolved appContext from init or getApplication first; otherwise this call
        // throws a NullPointerException.
        String packageName = appContext.getPackageName();
        String processName = getProcessName(Process.myPid());
        // When the process name cannot be read, the process is treated as the main one.
        return TextUtils.isEmpty(processName) || processName.equals(packageName);
    }

    /**
     * 获取Application。
     */
    public static Context getApplication() {

        // After the first success the lookup returns the cached value; reset clears it so the next
        // call resolves it again.
        if (appContext != null) {
            return appContext;
        }

        try {
            Class<?> activityThreadClz = Class.forName("android.app.ActivityThread");

            Method getAppMethod = activityThreadClz.getDeclaredMethod("currentActivityThread");
            // currentActivityThread is static, so the object passed to invoke is ignored.
            Object activityThread = getAppMethod.invoke(activityThreadClz);

            if (activityThread != null) {
                Method getApplicationMethod = activityThread.getClass().getDeclaredMethod("getApplication");
                Context app = (Context) getApplicationMethod.invoke(activityThread);
                if (app != null) {
                    appContext = app;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Still null if reflection failed or returned no Application; the failure is only printed.
        return appContext;
    }

    /**
     * 获当前进程名称
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by arguments separated by NUL characters.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim removes characters up to U+0020, NUL padding included, so the name can
                // equal the package name.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void reset() {
        appContext = null;
    }
}
