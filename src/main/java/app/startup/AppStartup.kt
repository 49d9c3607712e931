package app.startup

import app.interceptor.AuthInterceptor
import app.kv.KvHolder
import app.net.NetworkManager
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Lazily builds the Retrofit client from the network config.
 */
class AppStartup {

    /**
     * BODY level logs full request and response bodies through the KvHolder logger.
     */
    private val httpClient = HttpLoggingInterceptor(KvHolder()).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * Built on first access, so NetworkManager.config.baseUrl must be set before then.
     * AuthInterceptor is added before the logger.
     */
    val appComponent by lazy {
        Retrofit.Builder()
            .baseUrl(NetworkManager.config.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(AuthInterceptor())
                    .addInterceptor(httpClient)
                    .build()
            )
            .build()
    }
}
