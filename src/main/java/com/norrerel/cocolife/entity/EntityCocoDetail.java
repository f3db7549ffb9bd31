package com.norrerel.cocolife.entity;

/**
 * One change of a balance: what changed it, the amount, and when (unix seconds).
 */
public class EntityCocoDetail {
    private String changeMold;
    private String changeMoney;
    /**
     * Unix seconds; multiply by 1000 before building a Date or using millisecond APIs.
     */
    private long created_at;

    public String getChangeMold() { return changeMold; }
    public String getChangeMoney() { return changeMoney; }
    public long getCreated_at() { return created_at; }
}
