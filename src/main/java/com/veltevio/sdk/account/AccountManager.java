/*
 * Sends account requests to ServerConnection.post as url-encoded forms and turns each JSON answer
 * into a LoginResult. The code comes from the answer's "code", the message from "message", and
 * data is the whole JSON object. An I/O or JSON failure becomes code 300 with the exception text
 * and null data. login hashes the password, then loginWithSavedPassword stores the session and
 * saved login on success. The other calls only return the answer.
 */
package com.veltevio.sdk.account;

import android.content.Context;

import com.veltevio.sdk.common.session.SessionStore;
import com.veltevio.sdk.net.ServerConnection;
import com.veltevio.sdk.pay.proto.SmsCodeReqType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The account service's calls: plain form POSTs answered by a small JSON object. Passwords travel
 * as their MD5, which is also what a saved login keeps.
 */
public final class AccountManager {
    /**
     * Created eagerly, with no state of its own.
     */
    private static final AccountManager instance = new AccountManager();

    public static AccountManager getInstance() {
        return instance;
    }

    public LoginResult login(Context context, String account, String password) {
        return loginWithSavedPassword(context, account, md5(password));
    }

    /**
     * A successful login keeps uin and token in SessionStore, and the account with the password's
     * MD5 as the saved login in the GPUSER preferences.
     */
    public LoginResult loginWithSavedPassword(Context context, String account, String saved) {
        // saved is already an MD5 hex string, so a stored login can be sent again without
        // rehashing.
        LoginResult result = post("/account/login", "account", account, "password", saved);
        if (result.code == 0) {
            // Code 0 can only come from a parsed answer, so data holds that JSON object here.
            JSONObject answer = (JSONObject) result.data;
            SessionStore.getInstance().setLogin(answer.optLong("uin"), answer.optString("token"));
            // commit() writes the preferences before returning. Its boolean result is not checked.
            context.getSharedPreferences("GPUSER", 0).edit().putString("USER_NAME", account)
                    .putString("PASS_WORD", saved).commit();
        }
        return result;
    }

    public LoginResult requestSmsCode(Context context, String phone, String account, SmsCodeReqType type) {
        // The type is sent as its protobuf number written as decimal text.
        return post("/account/sms", "phone", phone, "account", account, "type", String.valueOf(type.getNumber()));
    }

    public LoginResult resetPassword(Context context, String phone, String code, String password) {
        return post("/account/reset", "phone", phone, "code", code, "password", md5(password));
    }

    public LoginResult bindPhone(Context context, String account, String password, String phone) {
        return post("/account/bind", "account", account, "password", md5(password), "phone", phone);
    }

    /**
     * One-key register: the answer's data holds the new "account" and its "password".
     */
    public LoginResult register(Context context) {
        return post("/account/register");
    }

    private static LoginResult post(String path, String... pairs) {
        StringBuilder form = new StringBuilder();
        try {
            // pairs alternate name and value, so an even count is needed. For example, ("account",
            // "a b", "password", "x") gives "account=a+b&password=x".
            for (int i = 0; i < pairs.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
                        .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
            }
            byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
            JSONObject answer = new JSONObject(new String(ServerConnection.post(path,
                    "application/x-www-form-urlencoded", body), StandardCharsets.UTF_8));
            // A missing or non-integer "code" throws JSONException, which is reported as code 300.
            return new LoginResult(answer.getInt("code"), answer.optString("message"), answer);
        } catch (IOException | JSONException e) {
            return new LoginResult(300, e.toString(), null);
        }
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads back to 32 hex digits. A digest
            // starting with byte 0x0a prints "0a…", not "a…".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
