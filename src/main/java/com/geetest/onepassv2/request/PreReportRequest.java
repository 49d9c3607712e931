/*
 * Sends the pre-report call for one process. create joins the bean's API domain with
 * /v2.0/pre_report, sets a 15000 timeout and keeps the ProcessBean that buildBody later reads. The
 * body carries process, app and device fields. They are serialized and encrypted with the bean's
 * encrypt key into one opsalt field. Every response counts as handled, and retries are allowed.
 */
package com.geetest.onepassv2.request;

import android.content.Context;

import com.geetest.onelogin.device.DeviceInfo;
import com.geetest.onelogin.device.GeeIdProvider;
import com.geetest.onelogin.network.BaseRequest;
import com.geetest.onelogin.network.ResultHandler;
import com.geetest.onelogin.util.Logger;
import com.geetest.onelogin.util.UrlUtils;
import com.geetest.onepassv2.bean.ProcessBean;
import com.geetest.onepassv2.core.OnePassManager;
import com.geetest.onepassv2.crypto.OpSaltEncryptor;
import com.geetest.onepassv2.task.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : pre_report request
 */
public class PreReportRequest extends BaseRequest<Void> {

    /**
     * Set only by create, and the constructor is private, so every instance reaches buildBody with
     * the bean that create was given.
     */
    private ProcessBean bean;

    public static PreReportRequest create(Context context, ProcessBean bean) {
        String apiDomain = bean.getApiDomain();
        String url = UrlUtils.join(apiDomain, "/v2.0/pre_report");
        PreReportRequest request = new PreReportRequest(url, context);
        request.setRequestType(0);
        request.setResponseType(0);
        request.bean = bean;
        request.setTag("PreReportCoder");
        request.setTimeout(15000);
        return request;
    }

    @Override
    public boolean handleResponse(int httpCode, ResultHandler<String, Void> result, JSONObject responseJson) {
        // Returns true whatever the status code or body, so the reply is not inspected here.
        return true;
    }

    @Override
    public boolean allowRetry() {
        return true;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    @Override
    public JSONObject buildBody() throws JSONException {
        JSONObject params = new JSONObject();
        try {
            params.put("process_id", bean.getProcessId());
            // The app id goes under Constants.DEFAULT_APP_ID_KEY when the manager reports the
            // default key is in use, and under "custom" otherwise.
            params.put(OnePassManager.getInstance().useDefaultAppIdKey() ? Constants.DEFAULT_APP_ID_KEY : "custom", bean.getAppId());
            params.put("geeid", GeeIdProvider.getGeeId());
            params.put("", DeviceInfo.collect(context));
            params.put("clienttype", "1");
            params.put("sdk", "2.8.2");
        } catch (Exception e) {
        }
        Logger.debug("pre_report 接口 opSalt 参数:" + params);
        // The whole params text is encrypted. If a put above threw, params holds only the fields
        // added before it, and that partial object is still encrypted and sent.
        String opsalt = OpSaltEncryptor.encrypt(params.toString(), bean.getEncryptKey());
        JSONObject jsonObject = new JSONObject();
        // The outgoing body has this single field, so the server sees none of the plain params.
        jsonObject.put("opsalt", opsalt);
        return jsonObject;
    }

    private PreReportRequest(String url, Context context) {
        super(url, context);
    }
}
