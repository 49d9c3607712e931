package app.camera

import com.google.gson.Gson

/** JSON through Gson, for caching server answers in KvHolder. */
object JsonUtils {
    /**
     * One Gson instance serves every call. Gson keeps no state between calls.
     */
    private val gson = Gson()

    /**
     * Returns the object itself, for callers that expect an instance getter.
     */
    val instance: JsonUtils get() = this

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
