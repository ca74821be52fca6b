/*
 * Collects account, password and phone, checks that none is empty, then runs the bind call through
 * BasePage.request with a supplier that does the work and a consumer that gets its LoginResult.
 * The account and phone are trimmed but the password is sent as typed. onBound turns the result
 * code into a toast and leaves the page only on success, so a failed bind keeps the typed fields
 * for another try.
 */
package com.veltevio.sdk.ui;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veltevio.sdk.account.AccountManager;
import com.veltevio.sdk.account.LoginResult;
import com.veltevio.sdk.core.common.util.SdkUtils;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Binds a phone to an account (account and password prove it); the phone then logs in in place of
 * the account.
 */
public final class BindPhonePage extends BasePage {
    private final EditText accountInput;
    private final EditText passwordInput;
    private final EditText phoneInput;

    public BindPhonePage(Activity activity) {
        super(activity);
        LinearLayout form = createForm("绑定手机号");
        accountInput = addField(form, "请输入账号", InputType.TYPE_CLASS_TEXT);
        passwordInput = addField(form, "请输入密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        phoneInput = addField(form, "请输入手机号", InputType.TYPE_CLASS_PHONE);
        addButton(form, "绑定", 2);
    }

    @Override
    protected void onViewClicked(int tag) {
        // The keyboard is hidden before any branch, so both the back tap and the bind tap close
        // it.
        SdkUtils.hideKeyboard(activity);
        if (tag == 1) {
            ViewManager.getInstance(activity).popView();
            return;
        }
        final String account = accountInput.getText().toString().trim();
        final String password = passwordInput.getText().toString();
        final String phone = phoneInput.getText().toString().trim();
        // Checked after trimming: an account of only spaces counts as empty, while a password of
        // only spaces passes.
        if (account.isEmpty() || password.isEmpty() || phone.isEmpty()) {
            SdkUtils.showToast(activity, "账号、密码和手机号不能为空");
            return;
        }
        request("正在绑定", new Supplier<LoginResult>() {
            @Override
            public LoginResult get() {
                return AccountManager.getInstance().bindPhone(activity, account, password, phone);
            }
        }, new Consumer<LoginResult>() {
            @Override
            public void accept(LoginResult result) {
                onBound(result);
            }
        });
    }

    private void onBound(LoginResult result) {
        // Code 204 with a message of 1026 or 1028 gets its own toast; any other 204 shows the
        // message in brackets, and every other non-zero code is reported as a network failure.
        if (result.code == 0) {
            SdkUtils.showToast(activity, "绑定成功，可用手机号登录");
            ViewManager.getInstance(activity).popView();
        } else if (result.code == 204 && result.message.equals("1026")) {
            SdkUtils.showToast(activity, "密码错误");
        } else if (result.code == 204 && result.message.equals("1028")) {
            SdkUtils.showToast(activity, "账号不存在，请重新填写");
        } else if (result.code == 204) {
            SdkUtils.showToast(activity, "绑定失败(" + result.message + ")");
        } else {
            SdkUtils.showToast(activity, "连接服务器失败，请检查您的网络");
        }
    }
}
