package com.veltevio.sdk.common.session;

/**
 * The signed-in player: account name, and the uin and token the login answer gave. A token means
 * signed in.
 */
public final class SessionStore {
    private static final SessionStore instance = new SessionStore();
    private String userName;
    private long uin;
    private String token;

    public static SessionStore getInstance() {
        return instance;
    }

    public synchronized void setUserName(String userName) {
        this.userName = userName;
    }

    public synchronized String getUserName() {
        return userName;
    }

    public synchronized void setLogin(long uin, String token) {
        this.uin = uin;
        this.token = token;
    }

    public synchronized long getUin() {
        return uin;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void clear() {
        userName = null;
        uin = 0;
        token = null;
    }
}
