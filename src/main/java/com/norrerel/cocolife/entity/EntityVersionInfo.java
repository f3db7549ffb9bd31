package com.norrerel.cocolife.entity;

/**
 * The newest app version the server offers: its version name (e.g. "1.2.0"), where to get it and
 * what changed.
 */
public class EntityVersionInfo {
    /**
     * Compare versions part by part, because as plain text "1.10.0" sorts below "1.2.0".
     */
    private String version;
    private String downloadUrl;
    private String content;

    public String getVersion() { return version; }
    public String getDownloadUrl() { return downloadUrl; }
    public String getContent() { return content; }
}
