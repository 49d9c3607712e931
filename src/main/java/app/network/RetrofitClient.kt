package app.network

import java.util.concurrent.TimeUnit

import log.HttpLogger

import okhttp3.logging.HttpLoggingInterceptor

import g4.k_2

import ia.w_2

import wb.b0_2

import xb.g_2

import converter.JsonConverterFactory

import app.net.RetryInterceptor
import app.net.SignInterceptor

class RetrofitClient {

    init {
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger()).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        val gson = k_2()
            .apply {
                // Pattern for date fields, for example "2024-01-31 08:05:09". Changing it changes
                // what the server must accept.
                h = "yyyy-MM-dd HH:mm:ss"
                g = true
                l = true
            }
            .a()

        // All three timeouts are 15 seconds each, so a slow call can exceed 15 seconds in total.
        okHttpClient = w_2(w_2.a_2().apply {
            f = false
            c(15, TimeUnit.SECONDS)
            e(15, TimeUnit.SECONDS)
            d(15, TimeUnit.SECONDS)
            // Interceptors are registered in this order: retry, then sign, then logging.
            // Reordering them changes what each one receives.
            a(RetryInterceptor())
            a(SignInterceptor())
            a(loggingInterceptor)
        })

        retrofit = b0_2.a_2().apply {
            b = okHttpClient
            e_3.add(g_2())
            d.add(JsonConverterFactory(gson))
            // Relative paths in ApiService resolve against this URL, so it must keep its trailing
            // slash.
            a("https://camera-api.example/svc/camera/")
        }
            .b()
    }

    /**
     * Evaluated on each access; callers may keep the result instead of fetching it again.
     */
    val api: ApiService
        get() = retrofit.create(ApiService::class.java)

    companion object {
        // Assigned only in init. Reading it before any RetrofitClient exists throws, and each new
        // instance replaces it.
        lateinit var okHttpClient: w_2
            private set

        lateinit var retrofit: b0_2
            private set
    }

    object SingletonHolder {
        /**
         * Built on the first access to this object, and that first construction fills the
         * companion fields.
         */
        val instance = RetrofitClient()
    }
}
