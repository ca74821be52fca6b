package com.veltevio.sdk.account;

/**
 * A server call's answer: code 0 ok, 204 refused (message holds the server's numeric error code as
 * text), 300 server unreachable; data is what the answer carried.
 */
public class LoginResult {
    public int code;
    public String message;
    public Object data;

    public LoginResult(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
