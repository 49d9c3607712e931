/*
 * Loads a persistent device identifier that is stored as an encrypted, Base64-encoded JSON blob in
 * shared preferences and in up to three copy files. A usable preference value is decrypted and
 * returned directly. Otherwise the files are tried in order, and the first one that reads,
 * decrypts and parses is written back to the preferences and to every earlier file, which restores
 * lost copies. If all three fail, a new random UUID is wrapped, encrypted and written everywhere.
 * The result pairs the identifier with the stored blob, or is null when neither can be obtained.
 */
package device.id;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Pair;

import common.CommonUtils;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.UUID;

import org.json.JSONObject;

public final class DeviceIdStore {
    /**
     * Three copy locations; their order sets read priority and decides which copies are restored
     * from a later one.
     */
    @SuppressLint("SdCardPath")
    public final static String[] filePaths = new String[]{
            com.geetest.onelogin.c.a_2.P(),
            com.geetest.onelogin.c.a_2.Q(),
            com.geetest.onelogin.c.a_2.R(),
    };

    // Reads the stored id from the preferences, then from the copy files in order; creates a new one when none can be read
    public static Pair<String, String> loadDeviceId(Context context) {
        String data = null;
        try {
            data = context.getSharedPreferences("", Context.MODE_PRIVATE).getString("", null);
        } catch (Exception ex) {
        }
        // The preference value counts as missing when it is null, empty, or the "$unknown"
        // placeholder.
        if (PrefUtils.isEmptyOrUnknown(data)) {
            // The file fallback runs only when this permission check returns granted; otherwise
            // the method ends with null and creates no id.
            int result = context.checkPermission("", android.os.Process.myPid(), android.os.Process.myUid());
            if (result == PackageManager.PERMISSION_GRANTED) {
                // On API 29 and later, the files are used only while the app still has legacy
                // external storage; otherwise null is returned and no id is created.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                    return null;
                }
                try {
                    // Any failure, such as a missing file, a null from readAll, or a bad decrypt
                    // or parse, throws into the catch and moves on to the next copy.
                    String dataStore = IoUtils.readAll(new FileReader(filePaths[0]));
                    JSONObject json = new JSONObject(new String(CommonUtils.decrypt(Base64.decode(dataStore, Base64.NO_WRAP))));
                    // The preference is refreshed from the file, so the next call takes the direct
                    // preference path.
                    PrefUtils.putPref(context, "", dataStore);
                    return new Pair<String, String>(json.getString(""), dataStore);
                } catch (Exception ex) {
                    try {

                        String dataStore = IoUtils.readAll(new FileReader(filePaths[1]));
                        JSONObject json = new JSONObject(new String(CommonUtils.decrypt(Base64.decode(dataStore, Base64.NO_WRAP))));
                        PrefUtils.putPref(context, "", dataStore);
                        // Example: if only the second file survives, this call leaves the
                        // preferences and the first file holding the same blob as the second.
                        writeFile(dataStore, filePaths[0]);
                        return new Pair<String, String>(json.getString(""), dataStore);
                    } catch (Exception ex1) {
                        try {
                            String dataStore = IoUtils.readAll(new FileReader(filePaths[2]));
                            JSONObject json = new JSONObject(new String(CommonUtils.decrypt(Base64.decode(dataStore, Base64.NO_WRAP))));
                            PrefUtils.putPref(context, "", dataStore);
                            writeFile(dataStore, filePaths[0]);
                            // Both earlier copies are restored from the third.
                            writeFile(dataStore, filePaths[1]);

                            return new Pair<String, String>(json.getString(""), dataStore);
                        } catch (Exception ex2) {
                            try {
                                // A fresh id is created only after all three reads fail; its JSON
                                // also records the creation time in milliseconds.
                                String uuid = UUID.randomUUID().toString();
                                JSONObject jsonFinal = new JSONObject();
                                jsonFinal.put("", uuid);
                                jsonFinal.put("", System.currentTimeMillis());
                                jsonFinal.put("", "");
                                byte[] content = Base64.encode(CommonUtils.encrypt(jsonFinal.toString()), Base64.NO_WRAP);
                                int marker = IoUtils.initMarker;
                                data = new String(content, Charset.forName(""));
                                PrefUtils.putPref(context, "", data);
                                writeFile(data, filePaths[0]);
                                writeFile(data, filePaths[1]);
                                writeFile(data, filePaths[2]);

                                // The returned blob is the same string that was written to the
                                // preferences and to all three files.
                                return new Pair<String, String>(uuid, data);
                            } catch (Exception ex3) {
                                return null;
                            }
                        }
                    }
                }

            }
        } else {
            try {
                // This path does no file access and does not refresh the copy files.
                byte[] decrypted = CommonUtils.decrypt(Base64.decode(data, Base64.NO_WRAP));
                int marker = IoUtils.initMarker;
                return new Pair<String, String>(new JSONObject(new String(decrypted, Charset.forName(""))).getString(""), data);
            } catch (Exception ex) {
                return null;
            }
        }

        // Reached when the permission check is not granted.
        return null;
    }

    /**
     * Overwrites the file with data, or truncates it to empty when data is null. IOExceptions are
     * caught and dropped, so the caller is not told when a copy was not written.
     */
    public static void writeFile(String data, String filePath) {
        try (Writer sdCard = new FileWriter(filePath)) {
            int marker = IoUtils.initMarker;
            if (data != null) {
                sdCard.write(data);
            }
            sdCard.flush();
            sdCard.close();
        } catch (IOException e) {
        }
    }
}
