/*
 * Read-only snapshot of the logged-in member, with private fields and getters but no setters, so
 * values stay null or 0 unless filled from outside the class. getId() is what WeatherFragment puts
 * in its ad-start request and what PayManagementFragment sends as the "id" of the payment form.
 */
package com.norrerel.cocolife.entity;

/**
 * The logged-in member. gender "0" unknown, "1" male, "2" female; identityLevel 1 verified;
 * password2 1 when a pay password is set. Balances are text as the server sends them.
 */
public class EntityUser {
    private String id;
    private String username;
    private String password;
    private String mobile;
    private String nickname;
    private String gender;
    private String head_portrait;
    private int userLevel;
    /**
     * Numeric here, unlike the string identityLevel in EntityTeamMember.
     */
    private int identityLevel;
    /**
     * An int flag rather than secret text: 1 means a pay password exists, and an object nobody
     * filled reads 0.
     */
    private int password2;
    /**
     * Parse before any arithmetic; joining two balances as strings concatenates digits, e.g. "10"
     * + "5" gives "105", not 15.
     */
    private String integral;
    private String rewardIntegral;
    private String activation;
    private String teamActivation;
    private String partofActivation;
    private int teamPeopleNum;
    /**
     * Carries the active head count next to the team total, which EntityTeamMember does not have.
     */
    private int teamActivePeopleNum;
    private int enrollPeopleNum;
    private String refereeUser;
    private String sharelink;

    public String getId() { return id; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
    public String getMobile() { return mobile; }
    public String getNickname() { return nickname; }
    public String getGender() { return gender; }
    public String getHead_portrait() { return head_portrait; }
    public int getUserLevel() { return userLevel; }
    public int getIdentityLevel() { return identityLevel; }
    public int getPassword2() { return password2; }
    public String getIntegral() { return integral; }
    public String getRewardIntegral() { return rewardIntegral; }
    public String getActivation() { return activation; }
    public String getTeamActivation() { return teamActivation; }
    public String getPartofActivation() { return partofActivation; }
    public int getTeamPeopleNum() { return teamPeopleNum; }
    public int getTeamActivePeopleNum() { return teamActivePeopleNum; }
    public int getEnrollPeopleNum() { return enrollPeopleNum; }
    public String getRefereeUser() { return refereeUser; }
    public String getSharelink() { return sharelink; }
}
