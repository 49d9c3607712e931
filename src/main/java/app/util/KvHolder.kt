package app.util

import com.tencent.mmkv.MMKV

/**
 * The one holder of the app's MMKV store, opened by App.onCreate.
 */
object KvHolder {
    const val PRIVACY_AGREED_KEY = "PRIVACY_AGREED"

    @JvmField
    var mmkv: MMKV? = null

    @JvmStatic
    fun put(key: String, value: String?) {
        // Until App.onCreate sets mmkv, writes are dropped and reads give false.
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun put(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    /**
     * A missing key gives false.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean = mmkv?.decodeBool(key, false) ?: false
}
