/*
 * Shared-preference helpers for the device-id store: a string write that reports no result, an
 * emptiness test that also rejects the "$unknown" placeholder, and a SHA-256 hex digest of an id
 * that is saved before it is returned.
 */
package device.id;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.security.MessageDigest;

public final class PrefUtils {
    public static void putPref(Context context, String key, String value) {
        try {
            SharedPreferences pref = context.getSharedPreferences("", Context.MODE_PRIVATE);
            // apply writes asynchronously and returns nothing; any exception while opening or
            // editing the preferences is dropped.
            pref.edit().putString(key, value).apply();
        } catch (Exception ex) {
        }
    }

    // Stores the hex SHA-256 of the id and returns it, or null when it is empty
    public static String computeHash(Context context, String id) {
        // getBytes uses the platform default charset, so the digest of a non-ASCII id depends on
        // that charset.
        byte[] bytesOfMessage = id.getBytes();
        String sha256 = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(bytesOfMessage);
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // Each byte becomes two hex digits, high nibble first, indexed 0 to 15 into
                // ToastUtils.hexChars. The mask undoes sign extension: byte 0xff shifted right by
                // 4 is -1, and masking gives 15. The 32 digest bytes give 64 characters.
                sb.append(ToastUtils.hexChars[digest[i] >> 4 & 0xf]).append(ToastUtils.hexChars[digest[i] & 0xf]);
            }
            sha256 = sb.toString();
        } catch (Exception ex) {

        }
        // A digest failure leaves sha256 null, which counts as empty here, so nothing is stored
        // and null is returned.
        if (!isEmptyOrUnknown(sha256)) {
            putPref(context, "", sha256);
        } else {
            return null;
        }
        return sha256;
    }

    public static boolean isEmptyOrUnknown(String value) {
        // TextUtils.isEmpty is true for both null and a zero-length string.
        return TextUtils.isEmpty(value) || "$unknown".equals(value);
    }
}
