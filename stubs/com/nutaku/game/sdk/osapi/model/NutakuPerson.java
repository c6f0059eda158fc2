/*
 * Stand-in for the payment platform's person: plain fields that Gson reads.
 */
package com.nutaku.game.sdk.osapi.model;

public class NutakuPerson {
    private String id;
    private String nickname;
    private String profileUrl;
    private String thumbnailUrl;
    private String userType;
    private String languagesSpoken;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUserType() {
        return userType;
    }

    public String getLanguagesSpoken() {
        return languagesSpoken;
    }
}
