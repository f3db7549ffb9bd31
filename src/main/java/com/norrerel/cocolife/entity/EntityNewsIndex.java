/*
 * Carries one news item's text fields, including its HTML body.
 */
package com.norrerel.cocolife.entity;

import java.io.Serializable;

/**
 * A news item. imgurlList is bracketed comma-separated text, e.g. "[a, b]".
 */
public class EntityNewsIndex implements Serializable {
    private String title;
    private String source;
    private String lmodify;
    private String imgurlList;
    private String htmlContent;

    public String getTitle() { return title; }
    public String getSource() { return source; }
    public String getLmodify() { return lmodify; }
    public String getImgurlList() { return imgurlList; }
    public String getHtmlContent() { return htmlContent; }
}
