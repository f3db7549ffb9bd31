package com.norrerel.cocolife.entity;

/**
 * An advertisement: kind "image" or "video", its media address and how many seconds it must be
 * watched. satrtAdv is the start page address shown by MainActivity.
 */
public class EntityAdv {
    private int id;
    private String kind;
    private String advUrl;
    /**
     * Seconds; for example, 15 means the ad must play 15 seconds before it counts.
     */
    private int allowTime;
    private String satrtAdv;

    public int getId() { return id; }
    public String getKind() { return kind; }
    public String getAdvUrl() { return advUrl; }
    public int getAllowTime() { return allowTime; }
    public String getSatrtAdv() { return satrtAdv; }
}
