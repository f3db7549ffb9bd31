package com.norrerel.cocolife.entity;

/**
 * The login reply: the access token sent as x-api-key, and the member's id.
 */
public class EntityLoginInfo {
    private String access_token;
    /**
     * Parsed by field name, so member_id must keep the reply's spelling.
     */
    private int member_id;

    public String getAccess_token() { return access_token; }
    public int getMember_id() { return member_id; }
}
