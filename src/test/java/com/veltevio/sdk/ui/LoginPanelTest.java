/*
 * Exercises the login panel against the test server: a successful login that is saved to
 * preferences and reused after logout, the refusals for bad input and bad credentials, the offline
 * case, and logging in after initialisation failed. Each login is started through the API so that
 * its result code lands in reported. The SDK activity is then opened from the intent the game
 * started.
 */
package com.veltevio.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.veltevio.sdk.access.GPApi;
import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdk.account.AccountManager;
import com.veltevio.sdk.common.session.SessionStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginPanelTest extends SdkScreenTest {
    private final int[] reported = {-1};

    private void openLogin() {
        // Reset before each login so a code left over from an earlier flow in the same test cannot
        // satisfy the next assertion.
        reported[0] = -1;
        GPApiFactory.getGPApi().login(game, result -> reported[0] = result.mErrCode);
        open();
        assertTrue(page() instanceof LoginPanel);
    }

    private void logIn(String account, String password) {
        type("请输入蓝鲸号/手机", account);
        type("请输入密码", password);
        click("登录");
    }

    @Test
    public void goodLoginIsSavedAndReusedWithoutRetyping() {
        server.addAccount("player01", "secret1");
        GPApi api = GPApiFactory.getGPApi();
        openLogin();
        logIn("player01", "secret1");
        settleToast("登录成功！");
        assertTrue(sdk.get().isFinishing());
        close();
        assertEquals(0, reported[0]);
        assertTrue(api.isLogin());
        assertTrue(api.getLoginUin() > 0 && api.getLoginToken().length() > 0);
        assertEquals("player01", SessionStore.getInstance().getUserName());
        SharedPreferences saved = game.getSharedPreferences("GPUSER", 0);
        assertEquals("player01", saved.getString("USER_NAME", ""));
        // The password is saved as its md5, not as typed.
        assertEquals(AccountManager.md5("secret1"), saved.getString("PASS_WORD", ""));

        api.logout();
        assertFalse(api.isLogin());
        openLogin();
        assertEquals("player01", ((LoginPanel) page()).preferences.getString("USER_NAME", ""));
        // On reopening, the password field holds a fixed placeholder rather than the real
        // password, yet tapping login without retyping still succeeds.
        assertEquals("abcabcabc", ((LoginPanel) page()).passwordInput.getText().toString());
        click("登录");
        settleToast("登录成功！");
        assertTrue(sdk.get().isFinishing());
        close();
        assertEquals(0, reported[0]);
        assertTrue(api.isLogin());
    }

    @Test
    public void loginRulesAndServerAnswers() {
        server.addAccount("player02", "secret2");
        openLogin();
        logIn("player02", "wrong12");
        settleToast("密码错误");
        logIn("nobody00", "secret2");
        settleToast("账号不存在，请重新填写");
        // A single space counts as an empty password.
        logIn("player02", " ");
        settleToast("账号或密码不能为空");
        // A five-letter account gets the invalid-input message, unlike the eight-letter nobody00,
        // which got the unknown-account message.
        logIn("play2", "secret2");
        settleToast("账号或密码有误，请重新填写");
        // None of the refusals above close the SDK activity.
        assertFalse(sdk.get().isFinishing());
        // With the server down, login shows the no-network toast. Leaving with back then ends the
        // flow with code 1 and no session.
        server.stop();
        logIn("player02", "secret2");
        settleToast("登录失败，没连接网络！");
        sdk.get().onBackPressed();
        assertTrue(sdk.get().isFinishing());
        close();
        assertEquals(1, reported[0]);
        assertFalse(GPApiFactory.getGPApi().isLogin());
    }

    @Test
    public void loginWithoutInitWarns() {
        // Re-initialising with an empty app id and key reports code 1. A login attempt afterwards
        // shows the init-failure toast.
        GPApiFactory.getGPApi().initSdk(game, "", "", result -> assertEquals(1, result.mErrCode));
        openLogin();
        logIn("player03", "secret3");
        settle(() -> ShadowToast.showedToast("初始化失败，无法登录，请确认APPID和APPKEY是否填错"));
    }
}
