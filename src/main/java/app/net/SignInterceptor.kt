/*
 * Adds a common set of headers to each request it intercepts: channel, platform, timestamp, app
 * version, device model and OS, request id, user token and device identifiers. The user is loaded
 * once from KvHolder into AbTestHelper.cachedUser and reused for later requests. imei and oaid are
 * sent empty until AbTestHelper.privacyAgreed is true. For GET requests it also builds a
 * name-sorted query string ending in the timestamp, then passes a rebuilt copy of the request down
 * the chain.
 */
package app.net

import android.os.Build
import android.text.TextUtils
import com.qb.camera.App
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.report.DeviceConfigure
import app.util.AbTestHelper
import app.util.KvHolder
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.ArrayList
import java.util.TreeMap
import java.util.UUID
import okhttp3.internal.http.RealInterceptorChain
import common.AppInfo

/**
 * 添加公共请求头
 */
class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realInterceptorChain = chain as RealInterceptorChain
        val srcRequest = realInterceptorChain.request()
        val channel: String = AppInfo.channel(App.instance)

        // One timestamp value is used for both the header and the appended query-string pair, so
        // the two match.
        val timestamp = System.currentTimeMillis()
        // 公共参数
        val builder = srcRequest.newBuilder()
        builder.header("channel", channel)
        builder.header("platform", "android")
        builder.header("timestamp", timestamp.toString())
        builder.header("appVersion", AppInfo.versionName(App.instance))
        builder.header("model", Build.BRAND + " " + Build.MODEL)
        builder.header("osVersion", Build.VERSION.RELEASE)
        builder.header("appId", "YOUR_APP_ID")
        builder.header("masterAppId", "")
        builder.header("requestId",UUID.randomUUID().toString())

        // The user is read from storage only while the cache is null; if KvHolder.mmkv is null the
        // lookup yields null and is repeated on the next request.
        if (AbTestHelper.cachedUser == null) {
            AbTestHelper.cachedUser = KvHolder.mmkv?.c(UserEntity::class.java)
        }
        // A missing user and a user with a null token both produce an empty token header.
        val token = if (AbTestHelper.cachedUser != null) AbTestHelper.cachedUser?.token ?: "" else ""
        builder.header("token", token)
        builder.header("smDvid", DeviceConfigure.getQID())
        builder.header("did", DeviceConfigure.getDid())
        // After privacy agreement, getImei is sent unless TextUtils.isEmpty finds it null or
        // empty, in which case getImei2 is sent instead.
        builder.header(
            "imei",
            if (!AbTestHelper.privacyAgreed) ""
            else (DeviceConfigure.getImei(App.instance)).let {
                it.takeIf { !TextUtils.isEmpty(it) }
                    ?: run {
                        DeviceConfigure.getImei2(App.instance)
                    }
            }
        )
        builder.header("oaid", if (!AbTestHelper.privacyAgreed) "" else DeviceConfigure.getOaid())
        builder.header("androidId", DeviceConfigure.getAndroidID(App.instance))
        val request = builder.build()
        // 先获取参数字符串（该字符串目前未被使用）
        val stringBuilder = StringBuilder()
        // TreeMap keeps parameters in ascending name order, so b=2 and a=1 are joined as a=1&b=2.
        val params = TreeMap<String, String>()
        val url: HttpUrl = request.url
        val isGetMethod = "GET" == request.method
        if (isGetMethod) {
            val queryParameterNames: Set<String> = url.queryParameterNames
            val queryParameterName = ArrayList<String>()
            queryParameterName.addAll(queryParameterNames)
            for (index in 0 until queryParameterName.size) {
                val name = queryParameterName[index]
                val value = url.queryParameterValue(index) ?: ""
                params[name] = value
            }
            var i = 0
            for ((name, value) in params) {
                stringBuilder.append(name).append("=").append(value)
                i++
                if (i != params.size) {
                    stringBuilder.append("&")
                }
            }
        }
        // For non-GET requests, or GET without query parameters, the string is just timestamp=
        // followed by the value.
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.append("&timestamp=" + timestamp)
        } else {
            stringBuilder.append("timestamp=" + timestamp)
        }
        val newRequest = request.newBuilder().build()
        return realInterceptorChain.proceed(newRequest)
    }
}
