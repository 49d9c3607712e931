/*
 * Builds the HTTP stack: an OkHttp client with retry, signing and body-logging interceptors, plus
 * a Retrofit instance using a Gson-backed JSON converter and an RxJava 2 call adapter. The
 * constructor publishes both to companion fields, so a RetrofitClient must be constructed,
 * normally through SingletonHolder.instance, before those fields or api are read.
 */
package app.network

import java.util.concurrent.TimeUnit

import log.HttpLogger

import okhttp3.logging.HttpLoggingInterceptor

import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import converter.JsonConverterFactory

import app.net.RetryInterceptor
import app.net.SignInterceptor

class RetrofitClient {

    init {
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger()).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        val gson = GsonBuilder()
            .apply {
                setDateFormat("yyyy-MM-dd HH:mm:ss")
                // Null fields are written as JSON nulls rather than dropped.
                serializeNulls()
                serializeSpecialFloatingPointValues()
            }
            .create()

        okHttpClient = OkHttpClient.Builder().apply {
            retryOnConnectionFailure(false)
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            // OkHttp runs these in the order added, so anything RetryInterceptor sends down the
            // chain passes through SignInterceptor and then the logger.
            addInterceptor(RetryInterceptor())
            addInterceptor(SignInterceptor())
            addInterceptor(loggingInterceptor)
        }.build()

        retrofit = Retrofit.Builder().apply {
            client(okHttpClient)
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            addConverterFactory(JsonConverterFactory(gson))
            // Relative paths in ApiService resolve against this URL, so it must keep its trailing
            // slash.
            // The system property app.baseUrl points a run or test at another server, e.g. the stand-in.
            baseUrl(System.getProperty("app.baseUrl") ?: "https://camera-api.example/svc/camera/")
        }
            .build()
    }

    /**
     * Each read creates a new proxy from the most recently built Retrofit.
     */
    val api: ApiService
        get() = retrofit.create(ApiService::class.java)

    companion object {
        lateinit var okHttpClient: OkHttpClient
            private set

        lateinit var retrofit: Retrofit
            private set
    }

    object SingletonHolder {
        @JvmField
        val instance = RetrofitClient()
    }
}
