/*
 * Read-only voucher record with getters only; its fields stay null or 0 unless filled from outside
 * the class.
 */
package com.norrerel.cocolife.entity;

/**
 * A voucher: used "1" when spent; created_at is unix seconds.
 */
public class EntityTicket {
    private String appShowTitle;
    private String thumbImgUrl;
    private String remark;
    private String used;
    /**
     * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date.
     */
    private long created_at;

    public String getAppShowTitle() { return appShowTitle; }
    public String getThumbImgUrl() { return thumbImgUrl; }
    public String getRemark() { return remark; }
    public String getUsed() { return used; }
    public long getCreated_at() { return created_at; }
}
