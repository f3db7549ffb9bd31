package com.norrerel.cocolife.entity;

/**
 * A check-in window: id 1 breakfast, 2 lunch, 3 dinner, 4 bedtime; fromTime and toTime are seconds
 * from midnight; state is this member's status (0 not done), merged in from the task list.
 */
public class EntityRecreation {
    private int id;
    private int sort;
    /**
     * Seconds from midnight: 7:30 is 7 × 3600 + 30 × 60 = 27000.
     */
    private int fromTime;
    private int toTime;
    private int state;

    public int getId() { return id; }
    public int getSort() { return sort; }
    public int getFromTime() { return fromTime; }
    public int getToTime() { return toTime; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
