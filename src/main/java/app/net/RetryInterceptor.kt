/*
 * Retries a request when proceeding throws, making at most three attempts before the last
 * exception is rethrown; responses that arrive, including HTTP error codes, are returned without
 * retry.
 */
package app.net

import app.camera.DebugLog
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * 请求失败时重新请求
 */
class RetryInterceptor : Interceptor {
    fun interceptWithRetry(chain: Interceptor.Chain, retryTime: Int): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        try {
            return realChain.proceed(request)
        } catch (e: Exception) {
            // retryTime counts earlier failures, so failures at 0 and 1 lead to another try while
            // a failure at 2 is rethrown.
            if (2 <= retryTime) {
                throw e
            }
            DebugLog.info("okhttp异常 retry " + (retryTime + 1) + "次http请求")

            return interceptWithRetry(chain, retryTime + 1)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return interceptWithRetry(chain, 0)
    }
}
