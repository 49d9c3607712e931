/*
 * Builds a token-record request to the base URL's /token_record path. It sends session details
 * such as process id, operator and pre-token time and type, plus an encrypted opsalt unless
 * SdkConfig disables it. create stores the session, and buildParams reads it on each call. Headers
 * are a fixed JSON content type, results are always reported handled and the request is marked
 * retryable.
 */
package com.geetest.onelogin.request;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.onelogin.h.AppUtils;
import com.geetest.onelogin.crypto.Encryptor;
import com.geetest.onelogin.model.PreTokenType;
import com.geetest.onelogin.network.BaseRequest;
import com.geetest.onelogin.network.ResultHandler;
import com.geetest.onelogin.risk.RiskInfoCollector;
import com.geetest.onelogin.session.AuthSession;
import com.geetest.onelogin.session.SdkConfig;
import com.geetest.onelogin.utils.ErrorLogger;
import com.geetest.onelogin.utils.Logger;
import com.geetest.onelogin.utils.SaltGenerator;
import com.geetest.onelogin.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRecordCoder extends BaseRequest<Void> {

    /**
     * session must be non-null, because buildParams dereferences it.
     */
    public static TokenRecordCoder create(Context context, AuthSession session) {
        String url = UrlUtils.join(SdkConfig.getInstance().getBaseUrl(), "/token_record");
        TokenRecordCoder request = new TokenRecordCoder(url, context);
        request.setMethod(0);
        request.setCompressType(0);

        request.session = session;
        request.setTag("TokenRecordCoder");
        request.setTimeout(15000);
        return request;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json");
        return map;
    }

    @Override
    public JSONObject buildParams() throws JSONException {
        // A new object is built on each call, so every call reads the session's current values.
        JSONObject json = new JSONObject();

        json.put("process_id", session.getProcessId());
        json.put("app_id", SdkConfig.getInstance().getAppId());
        json.put("clienttype", "1");
        json.put("sdk", "2.8.2");
        json.put("operator", session.getOperator());
        json.put("pre_token_time", "" + session.getPreTokenInfo().getPreTokenTime());
        PreTokenType type = session.getPreTokenInfo().getType();
        // The type is sent as is, EMPTY included, whereas the client report maps EMPTY to Normal.
        json.put("pre_token_type", type.getValue());

        if (!SdkConfig.getInstance().isOpSaltDisabled()) {
            json.put("opsalt", buildOpSalt(session));
        }
        return json;
    }

    // 构建 opSalt 参数 ==================================================================

    private static String buildOpSalt(AuthSession session) {
        JSONObject json = new JSONObject();
        String opSalt = "";

        // Uses the same fallback as the client report: a generated salt when the session has none,
        // and an empty opsalt if anything throws. The first flag passed to the risk collector is
        // false here rather than true.
        try {
            String salt = session.getSalt();
            if (TextUtils.isEmpty(salt)) salt = SaltGenerator.encode(SaltGenerator.generate());

            boolean hasNetTransport = session.getRequestTokenInfo().hasNetTransport();

            json.put("risk_info", RiskInfoCollector.collect(AppUtils.getContext(), false, true, true, hasNetTransport));

            Logger.debug("onelogin 接口 opSalt 参数:" + json);

            opSalt = Encryptor.encrypt(json.toString(), salt);

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return opSalt;
    }

    @Override
    public boolean handleResult(int httpOrErrorCode, ResultHandler<String, Void> handler, JSONObject json) {
        // Every outcome is accepted.
        return true;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    private TokenRecordCoder(String url, Context context) {
        super(url, context);
    }

    private AuthSession session;

}
