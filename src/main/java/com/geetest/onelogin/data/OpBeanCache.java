/*
 * Per-session store that maps an operator key to its OpBean, alongside a session id, an enabled
 * flag, an operator name and an SDK version. Beans are added with putOpBean and fetched with
 * getOpBean; the map starts empty in the constructor, so lookups never hit a null map.
 */
package com.geetest.onelogin.data;

import java.util.HashMap;
import java.util.Map;

public class OpBeanCache {
    private String sessionId;
    private Map<String, OpBean> opBeans;
    private String operatorName;
    private boolean enabled;
    private String sdkVersion;

    public OpBeanCache() {
        this.opBeans = new HashMap<>();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * Returns null both when the key is absent and when it was stored with a null bean.
     */
    public OpBean getOpBean(String operatorName) {
        if (opBeans.containsKey(operatorName)) {
            return opBeans.get(operatorName);
        }
        return null;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * A second put under the same operator replaces the earlier bean.
     */
    public void putOpBean(String operator, OpBean opBean) {
        this.opBeans.put(operator, opBean);
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
