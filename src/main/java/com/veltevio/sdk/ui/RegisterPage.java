/*
 * A single tap runs register and then login in one background supplier passed to BasePage.request,
 * and onRegistered maps the combined result to the screen. The result it returns carries the
 * login's code and message but the registered account JSON as data, so onRegistered can show the
 * credentials and store the user name.
 */
package com.veltevio.sdk.ui;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.sdk.account.AccountManager;
import com.veltevio.sdk.account.LoginResult;
import com.veltevio.sdk.common.session.SessionStore;
import com.veltevio.sdk.core.common.util.SdkUtils;

import org.json.JSONObject;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * One-key register: the server makes an account and password, the player is logged in with them
 * (which keeps them as the saved login) and the page shows them.
 */
public final class RegisterPage extends BasePage {
    public RegisterPage(Activity activity) {
        super(activity);
        LinearLayout form = createForm("注册账号");
        TextView note = new TextView(activity);
        note.setText("系统将为您生成账号和密码，请牢记");
        note.setTextColor(UiColors.grayColor);
        form.addView(note);
        addButton(form, "一键注册", 2);
    }

    @Override
    protected void onViewClicked(int tag) {
        if (tag == 1) {
            ViewManager.getInstance(activity).popView();
            return;
        }
        request("正在注册", new Supplier<LoginResult>() {
            @Override
            public LoginResult get() {
                LoginResult registered = AccountManager.getInstance().register(activity);
                // A failed register is returned as it is, and no login is tried.
                if (registered.code != 0) {
                    return registered;
                }
                JSONObject account = (JSONObject) registered.data;
                LoginResult login = AccountManager.getInstance().login(activity,
                        account.optString("account"), account.optString("password"));
                // If login fails after a good register, the result has the login's non-zero code,
                // so the generated credentials are not shown.
                return new LoginResult(login.code, login.message, account);
            }
        }, new Consumer<LoginResult>() {
            @Override
            public void accept(LoginResult result) {
                onRegistered(result);
            }
        });
    }

    private void onRegistered(LoginResult result) {
        if (result.code == 0) {
            JSONObject account = (JSONObject) result.data;
            // The account name is saved to the session only on full success, before the
            // credentials are shown.
            SessionStore.getInstance().setUserName(account.optString("account"));
            showResult("注册成功\n账号：" + account.optString("account") + "\n密码：" + account.optString("password"), 0);
        } else if (result.code == 204) {
            SdkUtils.showToast(activity, "注册失败(" + result.message + ")");
        } else {
            SdkUtils.showToast(activity, "连接服务器失败，请检查您的网络");
        }
    }
}
