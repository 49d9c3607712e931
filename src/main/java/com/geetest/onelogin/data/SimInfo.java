/*
 * Immutable record of one SIM entry: an id, a SIM id and an ICC id, set once in the constructor
 * and only read afterwards.
 */
package com.geetest.onelogin.data;

public class SimInfo {
    private int id;
    private int simId;
    private String iccId;

    public SimInfo(int id, int simId, String iccId) {
        this.id = id;
        this.simId = simId;
        this.iccId = iccId;
    }

    /**
     * Prints the two int ids inside quotes, the same way as the string field.
     */
    @Override
    public String toString() {
        return "{" +
                "id='" + id + '\'' +
                ", simId='" + simId + '\'' +
                ", iccId='" + iccId + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public int getSimId() {
        return simId;
    }

    public String getIccId() {
        return iccId;
    }
}
