/*
 * Plain mutable holder for one operator's credentials and endpoint: app id, app key, URL, expiry
 * time and token. Values come in through setters and are read back through getters, and SsBean
 * extends it with extra fields.
 */
package com.geetest.onelogin.data;

public class OpBean {
    private String appId;
    private String appKey;
    private String url;
    private int expireTime;
    private String token;

    /**
     * Includes the app key but leaves the token out of the string form.
     */
    @Override
    public String toString() {
        return "OpBean{" +
                "appId='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", url='" + url + '\'' +
                ", expireTime=" + expireTime +
                '}';
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }
}
