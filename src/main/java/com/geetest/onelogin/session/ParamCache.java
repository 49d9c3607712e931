/*
 * Caches per-operator parameters (app id, key and expiry) keyed by lowercased operator name,
 * alongside a token and ready and enabled flags that callers set and read.
 */
package com.geetest.onelogin.session;

import com.geetest.onelogin.data.OpBean;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Description  : OP 参数缓存.</p>
 */
public class ParamCache {

    private String token = null;
    private boolean ready = false;
    private boolean enabled;

    private final Map<String, OpBean> opBeans = new HashMap<String, OpBean>();

    public String getToken() {
        return token;
    }

    public boolean isReady() {
        return ready;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Keys are lowercased, so "CM" and "cm" update one entry. An existing bean is reused and
     * overwritten, and its token field is set to the key itself. A null op throws.
     */
    public void putEntry(String op, String appId, String appKey, int timeOut) {
        String key = op.toLowerCase();
        OpBean bean = null;
        if (opBeans.containsKey(key)) {
            bean = opBeans.get(key);
        }
        if (bean == null) {
            bean = new OpBean();
        }

        bean.setToken(key);
        bean.setAppId(appId);
        bean.setAppKey(appKey);
        bean.setExpireTime(timeOut);
        opBeans.put(key, bean);
    }

    /**
     * Returns the live map, so changes the caller makes alter the cache itself.
     */
    public Map<String, OpBean> getEntries() {
        return opBeans;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
