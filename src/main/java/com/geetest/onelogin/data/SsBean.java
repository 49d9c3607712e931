/*
 * OpBean variant that adds a customer id plus auth and id fields, and reports a shorter string
 * form.
 */
package com.geetest.onelogin.data;

public class SsBean extends OpBean {
    private String custId;
    private String auth;
    private String id;

    /**
     * Uses getUrl because url is private to OpBean; the inherited app id, key, expiry and token
     * are not printed.
     */
    @Override
    public String toString() {
        return "SsBean{" +
                "auth='" + auth + '\'' +
                ", custid='" + custId + '\'' +
                ", id='" + id + '\'' +
                ", url='" + getUrl() + '\'' +
                '}';
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustId() {
        return custId;
    }
}
