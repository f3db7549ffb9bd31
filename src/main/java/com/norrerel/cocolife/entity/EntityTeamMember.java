/*
 * Plain data holder for one member row in team lists. It has private fields and getters only, with
 * no setters or constructor. Every getter therefore returns null or 0 unless the fields are filled
 * from outside the class.
 */
package com.norrerel.cocolife.entity;

/**
 * A member as shown in team lists and rankings; identityLevel "1" means verified.
 */
public class EntityTeamMember {
    private String username;
    private String nickname;
    private String head_portrait;
    private int userLevel;
    /**
     * This is text here, while EntityUser keeps identityLevel as an int, so compare it with the
     * string "1".
     */
    private String identityLevel;
    private String activation;
    private String teamActivation;
    private String partofActivation;
    private int teamPeopleNum;
    private int enrollPeopleNum;

    public String getUsername() { return username; }
    public String getNickname() { return nickname; }
    public String getHead_portrait() { return head_portrait; }
    public int getUserLevel() { return userLevel; }
    public String getIdentityLevel() { return identityLevel; }
    public String getActivation() { return activation; }
    public String getTeamActivation() { return teamActivation; }
    public String getPartofActivation() { return partofActivation; }
    public int getTeamPeopleNum() { return teamPeopleNum; }
    public int getEnrollPeopleNum() { return enrollPeopleNum; }
}
