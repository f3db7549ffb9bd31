package com.norrerel.cocolife.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.norrerel.cocolife.utils.FormatUtil;

/**
 * One member's meal check-ins of one day (date yyyyMMdd), kept locally; a state of 1 means done.
 */
@Entity
public class EntityRecreationSignin {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String user;
    private String date;
    /**
     * Each meal state is 0 until set; 1 means done.
     */
    private int breakfastState;
    private int lunchState;
    private int dinnerState;

    /** MD5 of user and date: one row per member and day. */
    public String generateMd5Id() {
        // A null user or date joins as "null", so both must be set before the id is made.
        return FormatUtil.md5(user + "-" + date);
    }

    @NonNull
    public String getId() { return id; }
    public void setId(@NonNull String id) { this.id = id; }
    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getBreakfastState() { return breakfastState; }
    public void setBreakfastState(int breakfastState) { this.breakfastState = breakfastState; }
    public int getLunchState() { return lunchState; }
    public void setLunchState(int lunchState) { this.lunchState = lunchState; }
    public int getDinnerState() { return dinnerState; }
    public void setDinnerState(int dinnerState) { this.dinnerState = dinnerState; }
}
