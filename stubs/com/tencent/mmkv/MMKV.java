// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library does not load off-device:
// the same key-value calls the app makes, kept in the App's SharedPreferences. Objects are
// stored as JSON under their class name (c/f are the app's names for decodeObject/encodeObject).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class MMKV {
    private static Context context;
    private static final Gson gson = new Gson();
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public <T> T decodeObject(Class<T> cls) {
        String json = decodeString(cls.getName());
        return json == null ? null : gson.fromJson(json, cls);
    }

    public boolean encodeObject(Object value) {
        return encode(value.getClass().getName(), gson.toJson(value));
    }

    public <T> T c(Class<T> cls) {
        return decodeObject(cls);
    }

    public boolean f(Object value) {
        return encodeObject(value);
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
