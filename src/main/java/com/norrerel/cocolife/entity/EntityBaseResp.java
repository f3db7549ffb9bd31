package com.norrerel.cocolife.entity;

/**
 * The server's reply envelope {code, status, message, data}; success is code 200 with status true.
 */
public class EntityBaseResp<T> {
    /**
     * A key missing from the reply leaves 0 here, which never counts as success.
     */
    private int code;
    private boolean status;
    private String message;
    private T data;

    public int getCode() { return code; }
    public boolean isStatus() { return status; }
    public String getMessage() { return message; }
    public T getData() { return data; }
}
