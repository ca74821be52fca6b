/*
 * Runs in two steps on one form. Tag 2 checks account and phone, keeps them in the package fields
 * and starts a PayRequestThread with the page, while the reset fields stay hidden until
 * onSmsCodeSent shows them. Tag 3 checks the code and new password and sends the reset through
 * BasePage.request. onRequestComplete and onSmsCodeSent are the hooks for the first step, and
 * onReset maps the reset result to a toast, leaving the page only on success.
 */
package com.veltevio.sdk.ui;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veltevio.sdk.account.AccountManager;
import com.veltevio.sdk.account.LoginResult;
import com.veltevio.sdk.core.common.util.SdkUtils;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Forgotten password: account and bound phone get an SMS code, then the code and a new password
 * reset it.
 */
public final class ForgotPasswordPage extends BasePage {
    /**
     * Set on each code request and read by the reset at step 3, so the reset uses the phone given
     * when the code was asked for, not whatever the phone field holds later.
     */
    String phoneNumber;
    String accountName;
    private final EditText accountInput;
    private final EditText phoneInput;
    private final EditText codeInput;
    private final EditText passwordInput;
    private final LinearLayout resetStep;

    public ForgotPasswordPage(Activity activity) {
        super(activity);
        LinearLayout form = createForm("找回密码");
        accountInput = addField(form, "请输入账号", InputType.TYPE_CLASS_TEXT);
        phoneInput = addField(form, "请输入绑定的手机号", InputType.TYPE_CLASS_PHONE);
        addButton(form, "获取验证码", 2);
        resetStep = new LinearLayout(activity);
        resetStep.setOrientation(LinearLayout.VERTICAL);
        // Starts hidden, so the reset button (tag 3) cannot be tapped before a code has been sent.
        resetStep.setVisibility(View.GONE);
        codeInput = addField(resetStep, "请输入验证码", InputType.TYPE_CLASS_NUMBER);
        passwordInput = addField(resetStep, "请输入新密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addButton(resetStep, "重置密码", 3);
        form.addView(resetStep);
    }

    @Override
    protected void onViewClicked(int tag) {
        SdkUtils.hideKeyboard(activity);
        if (tag == 1) {
            ViewManager.getInstance(activity).popView();
        } else if (tag == 2) {
            accountName = accountInput.getText().toString().trim();
            phoneNumber = phoneInput.getText().toString().trim();
            if (accountName.isEmpty() || phoneNumber.isEmpty()) {
                SdkUtils.showToast(activity, "账号和手机号不能为空");
                return;
            }
            showLoading("正在发送验证码");
            new PayRequestThread(this).start();
        } else if (tag == 3) {
            final String code = codeInput.getText().toString().trim();
            final String password = passwordInput.getText().toString();
            if (code.isEmpty() || password.isEmpty()) {
                SdkUtils.showToast(activity, "验证码和新密码不能为空");
            } else if (password.length() < 6 || password.length() > 16) {
                SdkUtils.showToast(activity, "密码应为6到16位");
            } else {
                request("正在重置密码", new Supplier<LoginResult>() {
                    @Override
                    public LoginResult get() {
                        return AccountManager.getInstance().resetPassword(activity, phoneNumber, code, password);
                    }
                }, new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) {
                        onReset(result);
                    }
                });
            }
        }
    }

    private void onReset(LoginResult result) {
        if (result.code == 0) {
            SdkUtils.showToast(activity, "密码已重置，请用新密码登录");
            ViewManager.getInstance(activity).popView();
        } else if (result.code == 204) {
            SdkUtils.showToast(activity, "重置密码失败(" + result.message + ")");
        } else {
            SdkUtils.showToast(activity, "连接服务器失败，请检查您的网络");
        }
    }

    /** The code request is over. */
    void onRequestComplete() {
        hideLoading();
    }

    /** The code was sent: the code and new password step shows. */
    void onSmsCodeSent() {
        resetStep.setVisibility(View.VISIBLE);
        SdkUtils.showToast(activity, "验证码已发送");
    }
}
