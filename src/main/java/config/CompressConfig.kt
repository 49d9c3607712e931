package config

import app.home.model.CommonConfigEntity
import app.util.KvHolder
import com.google.gson.Gson

/** Size limits for pictures before upload, from the cached common config. */
object CompressConfig {
    /** The upload size limit in KB (imageMaxUploadSize); 0 when no config is cached. */
    @JvmStatic
    val compressMaxSize: Int
        get() = KvHolder.mmkv?.decodeString("COMMON_CONFIG_KEY")?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, CommonConfigEntity::class.java).imageMaxUploadSize.toIntOrNull() } ?: 0
}
