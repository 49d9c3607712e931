/*
 * Defines a bare probe request to a caller-given URL with a 5000 timeout, no headers and no
 * retries, and treats every response as handled.
 */
package com.geetest.onelogin.request;

import android.content.Context;

import com.geetest.onelogin.network.BaseRequest;
import com.geetest.onelogin.network.ResultHandler;

import java.util.Map;

import org.json.JSONObject;

public class TestGetCoder extends BaseRequest<Void> {

    /**
     * Unlike the report requests, the URL is used as given instead of being joined to the base
     * URL.
     */
    public static TestGetCoder create(Context context, String url) {
        TestGetCoder request = new TestGetCoder(url, context);
        request.setMethod(0);
        request.setCompressType(0);

        request.setTag("TestGetCoder");
        request.setTimeout(5000);
        return request;
    }

    @Override
    public boolean isRetryable() {
        return false;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public boolean handleResult(int httpOrErrorCode, ResultHandler<String, Void> handler, JSONObject json) {
        return true;
    }

    private TestGetCoder(String url, Context context) {
        super(url, context);
    }

}
