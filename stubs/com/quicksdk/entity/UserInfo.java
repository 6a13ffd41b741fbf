package com.quicksdk.entity;

/**
 * Stand-in for QuickSDK's signed-in account. The setters are for a test or a try to make the
 * account that the User stand-in signs in.
 */
public class UserInfo {
    private String uid;
    private String token;
    private String userName;
    private String channelToken;

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getChannelToken() {
        return channelToken;
    }

    public void setChannelToken(String channelToken) {
        this.channelToken = channelToken;
    }
}
