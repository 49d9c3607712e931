/*
 * Builds a report request to the base URL's /clientreport_onelogin path that carries a
 * caller-supplied code and metadata along with session state such as process id, operator and
 * token times. The static factory configures the request and stores the session and inputs.
 * buildParams then either returns a payload handed to the factory unchanged or assembles one from
 * the session and SdkConfig, adding an encrypted opsalt unless it is disabled. getHeaders builds
 * its headers from the URL and that same payload text, and handleResult reports every result as
 * handled.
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
import com.geetest.onelogin.utils.HeaderUtils;
import com.geetest.onelogin.utils.Logger;
import com.geetest.onelogin.utils.SaltGenerator;
import com.geetest.onelogin.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientReportCoder extends BaseRequest<Void> {

    /**
     * When payload is non-null it is sent as is, and code and metaData are not added to it; when
     * it is null, buildParams assembles it on first use.
     */
    public static ClientReportCoder create(Context context, AuthSession session, JSONObject payload, String code, JSONObject metaData) {
        String url = UrlUtils.join(SdkConfig.getInstance().getBaseUrl(), "/clientreport_onelogin");
        ClientReportCoder request = new ClientReportCoder(url, context);
        request.setMethod(0);
        request.setCompressType(0);

        request.session = session;
        request.setTag("ClientReportCoder");
        request.setTimeout(15000);
        request.payload = payload;
        request.code = code;
        request.metaData = metaData;
        return request;
    }

    @Override
    public Map<String, String> getHeaders() {
        // payload must be non-null here, either passed to create or filled by an earlier
        // buildParams call. A null map from the helper is replaced so that Content-Type can still
        // be added.
        Map<String, String> map = HeaderUtils.buildHeaders(getUrl(), payload.toString());
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("Content-Type", "application/json");
        return map;
    }

    @Override
    public JSONObject buildParams() throws JSONException {
        // The first built object is kept in payload, so every later call returns that same object
        // and ignores any session values that changed since.
        if (payload != null) {
            return payload;
        }
        payload = new JSONObject();

        payload.put("process_id", session.getProcessId());
        payload.put("code", code);
        payload.put("metadata", metaData);

        payload.put("app_id", SdkConfig.getInstance().getAppId());
        payload.put("clienttype", "1");
        payload.put("sdk", "2.8.2");
        payload.put("operator", session.getOperator());
        // Both times are sent as strings by concatenating them with an empty string.
        payload.put("pre_token_time", "" + session.getPreTokenInfo().getPreTokenTime());

        PreTokenType type = session.getPreTokenInfo().getType();

        // An EMPTY type is reported as Normal, so a session with no pre-token type sends
        // Normal.getValue().
        payload.put("pre_token_type", (type == PreTokenType.EMPTY ? PreTokenType.Normal : type).getValue());
        payload.put("request_token_time", "" + session.getRequestTokenInfo().getRequestTokenTime());
        payload.put("operator_error_code", session.getOperatorErrorCode());
        // When SdkConfig disables it, opsalt is left out entirely rather than sent empty.
        if (!SdkConfig.getInstance().isOpSaltDisabled()) {
            payload.put("opsalt", buildOpSalt(session));
        }
        return payload;
    }

    // 构建 opSalt 参数 ==================================================================

    private static String buildOpSalt(AuthSession session) {
        JSONObject json = new JSONObject();
        String opSalt = "";

        // Falls back to a freshly generated, encoded salt when the session has none. Any exception
        // during collection or encryption is logged and the method returns the empty string, so
        // the report is still built.
        try {
            String salt = session.getSalt();
            if (TextUtils.isEmpty(salt)) salt = SaltGenerator.encode(SaltGenerator.generate());

            boolean hasNetTransport = session.getRequestTokenInfo().hasNetTransport();

            json.put("risk_info", RiskInfoCollector.collect(AppUtils.getContext(), true, true, true, hasNetTransport));

            Logger.debug("onelogin 接口 opSalt 参数:" + json);

            // Encrypts the JSON text holding risk_info with the chosen salt; opSalt stays empty if
            // this throws.
            opSalt = Encryptor.encrypt(json.toString(), salt);

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return opSalt;
    }

    @Override
    public boolean handleResult(int httpOrErrorCode, ResultHandler<String, Void> handler, JSONObject json) {
        // Every outcome counts as handled, whatever the code or body.
        return true;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    private ClientReportCoder(String url, Context context) {
        super(url, context);
    }

    private String code;
    private JSONObject metaData;
    private AuthSession session;
    private JSONObject payload;

}
