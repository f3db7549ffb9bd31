package com.norrerel.cocolife.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A news category: its id (sent back as NewsID) and name.
 */
public class EntityNewsType {
    /**
     * Gson reads either "ID" or "iD" into this field and writes "ID".
     */
    @SerializedName(value = "ID", alternate = {"iD"})
    private String ID;
    private String type;

    public String getID() { return ID; }
    public String getType() { return type; }
}
