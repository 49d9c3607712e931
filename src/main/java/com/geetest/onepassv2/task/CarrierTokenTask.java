/*
 * Runs the carrier session request off the main thread and reports the outcome through
 * CallbackDispatcher. doInBackground builds a per-call value from the bean's timestamp, the
 * current time and part of a digest of the advance key. It passes that value, the bean's ids and
 * the given network to CarrierRequester, and any exception there yields null. onPostExecute
 * releases the network, records the elapsed time and parses the JSON reply. A "success" of "true"
 * stores data.sessionId on the bean and reports success; anything else reports failure.
 */
package com.geetest.onepassv2.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.text.TextUtils;

import com.geetest.onelogin.security.cipher.HashUtils;
import com.geetest.onelogin.security.cipher.SymmetricCipher;
import com.geetest.onelogin.task.BaseAsyncTask;
import com.geetest.onelogin.util.Logger2;
import com.geetest.onepassv2.bean.ProcessBean;
import com.geetest.onepassv2.carrier.CarrierRequester;
import com.geetest.onepassv2.listener.CallbackDispatcher;
import com.geetest.onepassv2.net.NetworkFeatureHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carrier Token 异步获取请求
 */

public class CarrierTokenTask extends BaseAsyncTask<String, Void, String> {

    private ProcessBean config;
    private Context context;
    private Network network;
    /**
     * Set when the background request starts; onPostExecute subtracts it to get the request
     * duration.
     */
    private Long startTime;

    /**
     * Together with networkCallback, decides how onPostExecute releases the network: unregister
     * the callback when both are present, or stop the network feature when only the manager is.
     */
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    public CarrierTokenTask(ProcessBean config, Context context, Network network, ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        this.config = config;
        this.context = context;
        this.network = network;
        this.connectivityManager = connectivityManager;
        this.networkCallback = networkCallback;
    }

    @Override
    public String doInBackground(String... params) {
        // A task cancelled before starting returns at once, before any timing or request.
        if (isCancelled()) {
            return null;
        }

        startTime = System.currentTimeMillis();
        Logger2.info("移动运营商开始请求");

        String sessionId;
        try {
            String sdkAppId = config.getProcessId();
            String timestamp = config.getTimestamp();
            String advanceKey = config.getAdvanceKey();
            // substring(3, 19) takes the 16 characters at indexes 3 to 18 of the digest string as
            // the key. The plaintext appends the current millis to the timestamp, for example
            // "123" and 456 give "123456", so it differs on each call.
            String md5 = SymmetricCipher.encrypt(timestamp + System.currentTimeMillis(), HashUtils.digest(advanceKey).substring(3, 19));
            String preMobile = config.getPreMobile();

            // params[0] is the first execute argument. If none was passed, the resulting
            // ArrayIndexOutOfBoundsException is caught below and the result is null.
            sessionId = CarrierRequester.request(params[0], sdkAppId, timestamp, md5, preMobile, this.network, config);
        } catch (Exception e) {
            Logger2.info("" + e.toString());
            sessionId = null;
        }

        return sessionId;
    }

    @Override
    public void onPostExecute(String result) {
        Logger2.info("");
        // Release runs before the cancel check, so the network is given back even for a cancelled
        // task.
        if (this.connectivityManager != null && this.networkCallback != null) {
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
        } else if (this.connectivityManager != null) {
            NetworkFeatureHelper.stopUsingNetworkFeature(this.connectivityManager, 0, "enableHIPRI");
        }

        // The duration is also recorded before the cancel check.
        config.setRequestDuration("" + (System.currentTimeMillis() - startTime));

        if (isCancelled()) {
            return;
        }

        // Null or empty means the request threw or returned nothing.
        if (TextUtils.isEmpty(result)) {
            Logger2.error("");
            // sessionID 获取失败
            CallbackDispatcher.notifyFailure("", "", config);
        } else {
            Logger2.info("移动运营商请求成功，结果为: " + result);
            try {
                JSONObject jObject = new JSONObject(result);

                // Android's getString converts a JSON boolean true to "true", so both a boolean
                // and a string value pass.
                if ("true".equals(jObject.getString("success"))) {
                    String data = jObject.getString("data");
                    // data is read as text and parsed again, which works whether it arrives as a
                    // nested object or as a string holding JSON.
                    JSONObject object = new JSONObject(data);
                    String sessionId = object.getString("sessionId");
                    config.setSessionId(sessionId);
                    CallbackDispatcher.notifySuccess("", config);
                } else {
                    Logger2.error("移动运营商请求成功，获取 token 失败: " + result);
                    // sessionID 获取失败
                    CallbackDispatcher.notifyFailureResponse("", jObject, config);
                }
            } catch (Exception e) {
                // A reply that is JSON but lacks the expected fields is reported with its parsed
                // object. A reply that is not JSON at all falls to the raw-text failure below.
                try {
                    CallbackDispatcher.notifyFailureResponse("", new JSONObject(result), config);
                }catch (JSONException exception){
                    CallbackDispatcher.notifyFailure("", result, config);
                }
                androidx.appcompat.app.a_2.e(e, androidx.appcompat.view.a_2.e(""));
            }
        }
    }
}
