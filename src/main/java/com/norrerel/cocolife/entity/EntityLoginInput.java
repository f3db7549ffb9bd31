/*
 * Bundles the login fields with the server address and two check-box flags.
 */
package com.norrerel.cocolife.entity;

/**
 * What the login page remembers locally, and the server address the app uses (empty: default).
 */
public class EntityLoginInput {
    private String username;
    private String password;
    private String serverBaseUrl;
    /**
     * The two flags are public and have setters but no getters.
     */
    public boolean isCheckAgreement;
    public boolean isRemberPassword;

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    /**
     * serverBaseUrl has a getter only and no setter.
     */
    public String getServerBaseUrl() { return serverBaseUrl; }
    public void setCheckAgreement(boolean checkAgreement) { isCheckAgreement = checkAgreement; }
    public void setRemberPassword(boolean remberPassword) { isRemberPassword = remberPassword; }
}
