/*
 * Drives the account pages reached from the login screen: binding a phone number to an account,
 * resetting a forgotten password with the SMS code the server recorded, logging in with the bound
 * phone, and one-key registration. Each test registers accounts on the server, starts a login from
 * the game activity and opens the SDK activity that call launched. It then types into fields found
 * by their hint and waits on toast texts. The login result code lands in reported and is checked
 * after the SDK activity is closed.
 */
package com.veltevio.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.veltevio.sdk.access.GPApiFactory;

import org.junit.Test;

public class AccountPagesTest extends SdkScreenTest {
    /**
     * One-element array so the login callback lambda can write to it; -1 means no result has
     * arrived yet.
     */
    private final int[] reported = {-1};

    private void openLogin() {
        // The login call only makes the game start the SDK activity, so open must follow to launch
        // it from that intent.
        GPApiFactory.getGPApi().login(game, result -> reported[0] = result.mErrCode);
        open();
    }

    /**
     * Starts on the login panel: follows the bind-phone link, fills account, password and phone by
     * hint, and submits. Callers then wait for the outcome toast.
     */
    private void bindPhone(String account, String password, String phone) {
        click("绑定手机号");
        assertTrue(page() instanceof BindPhonePage);
        type("请输入账号", account);
        type("请输入密码", password);
        type("请输入手机号", phone);
        click("绑定");
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        server.addAccount("player11", "oldpass1");
        openLogin();
        bindPhone("player11", "oldpass1", "13800000011");
        settleToast("绑定成功，可用手机号登录");
        click("忘记密码?");
        assertTrue(page() instanceof ForgotPasswordPage);
        type("请输入账号", "player11");
        type("请输入绑定的手机号", "13800000011");
        click("获取验证码");
        settleToast("验证码已发送");
        // Once the code has been sent, the row holding the code field must be visible.
        assertEquals(View.VISIBLE, ((View) onPage("请输入验证码").getParent()).getVisibility());
        // The server records the code it sent to this phone, so the test can type the real one.
        String code = server.smsCode("13800000011");
        assertNotNull(code);
        type("请输入验证码", code);
        type("请输入新密码", "newpass1");
        click("重置密码");
        settleToast("密码已重置，请用新密码登录");
        assertTrue(page() instanceof LoginPanel);
        type("请输入蓝鲸号/手机", "player11");
        type("请输入密码", "newpass1");
        click("登录");
        settleToast("登录成功！");
    }

    @Test
    public void resetRefusalsAndEmptyFields() {
        server.addAccount("player12", "oldpass2");
        openLogin();
        bindPhone("player12", "oldpass2", "13800000012");
        settleToast("绑定成功，可用手机号登录");
        click("忘记密码?");
        click("获取验证码");
        settleToast("账号和手机号不能为空");
        type("请输入账号", "player12");
        type("请输入绑定的手机号", "13900000000");
        click("获取验证码");
        settleToast(""); // 1002: the phone is not this account's
        type("请输入绑定的手机号", "13800000012");
        click("获取验证码");
        settleToast("验证码已发送");
        click("重置密码");
        settleToast("验证码和新密码不能为空");
        // Prefixing x keeps the code non-empty but wrong, so the empty-field check passes and the
        // server's refusal with code 1027 is shown instead.
        type("请输入验证码", "x" + server.smsCode("13800000012"));
        type("请输入新密码", "newpass2");
        click("重置密码");
        settleToast("重置密码失败(1027)");
        // Back returns to the login panel. There the bind flow is retried first with an empty
        // password, to hit the empty-field rule, and then with a wrong one.
        sdk.get().onBackPressed();
        bindPhone("player12", "", "13800000099");
        settleToast("账号、密码和手机号不能为空");
        type("请输入密码", "badpass2");
        click("绑定");
        settleToast("密码错误");
    }

    @Test
    public void boundPhoneLogsIn() {
        server.addAccount("player13", "secret13");
        openLogin();
        bindPhone("player13", "secret13", "13800000013");
        settleToast("绑定成功，可用手机号登录");
        type("请输入蓝鲸号/手机", "13800000013");
        type("请输入密码", "secret13");
        click("登录");
        settleToast("登录成功！");
        close();
        // Logging in with the bound phone ends the flow with result code 0, read after the
        // activity is closed.
        assertEquals(0, reported[0]);
    }

    @Test
    public void oneKeyRegisterLogsInAndIsSaved() {
        openLogin();
        click("一键注册");
        assertTrue(page() instanceof RegisterPage);
        click("一键注册");
        // The dialog after registration is found by its confirm text and closed with the button of
        // the same text.
        clickInDialog("确定", "确定");
        assertTrue(sdk.get().isFinishing());
        close();
        assertEquals(0, reported[0]);
        assertTrue(GPApiFactory.getGPApi().isLogin());
        // Registration saves the generated account name under USER_NAME in the GPUSER preferences,
        // and the test expects it to begin with vt.
        String account = game.getSharedPreferences("GPUSER", 0).getString("USER_NAME", "");
        assertTrue(account.startsWith("vt"));
        openLogin();
        // Reopening the login shows the saved account, found on the page by its own text.
        assertEquals(account, onPage(account).getText().toString());
    }
}
