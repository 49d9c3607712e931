package app.startup

import app.net.SignInterceptor
import app.network.RetrofitClient
import log.HttpLogger
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Lazily builds the Retrofit client from the network config.
 */
class MaterialClient {

    /**
     * BODY level logs full request and response bodies through the HttpLogger.
     */
    private val loggingInterceptor = HttpLoggingInterceptor(HttpLogger()).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * Built on first access, on the app's API base URL (RetrofitClient's).
     * SignInterceptor is added before the logger.
     */
    val retrofit by lazy {
        // SingletonHolder.instance is read first, but the base URL comes from
        // RetrofitClient.retrofit. This client has its own OkHttpClient, separate from
        // RetrofitClient's.
        Retrofit.Builder()
            .baseUrl(RetrofitClient.SingletonHolder.instance.let { RetrofitClient.retrofit.baseUrl() })
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(SignInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .build()
            )
            .build()
    }
}
