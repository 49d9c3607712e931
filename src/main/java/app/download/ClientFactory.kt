/*
 * Builds an OkHttpClient limited to HTTP/1.1, with 120-second connect and read timeouts and retry
 * on connection failure, which DownloadManager builds lazily once.
 */
package app.download

import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.util.concurrent.TimeUnit

object ClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val protocols = listOf(Protocol.HTTP_1_1)
        builder.protocols(protocols)
        builder.connectTimeout(120L, TimeUnit.SECONDS)
        builder.readTimeout(120L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        return builder.build()
    }

}
