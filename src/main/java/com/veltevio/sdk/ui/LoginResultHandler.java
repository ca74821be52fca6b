package com.veltevio.sdk.ui;

import android.content.SharedPreferences;

import com.veltevio.sdk.common.session.SessionStore;
import com.veltevio.sdk.common.util.ui.DrawableLoader;

final class LoginResultHandler implements Runnable {
    private LoginThread loginThread;

    LoginResultHandler(LoginThread loginThread) {
        this.loginThread = loginThread;
    }

    @Override
    public final void run() {
        final SharedPreferences.Editor editor = loginThread.owner.preferences.edit();
        switch (loginThread.owner.loginResult.resultCode) {
            case 0:
                SessionStore.getInstance().setUserName(loginThread.owner.account);
                DrawableLoader.showToast(loginThread.owner.activity, "登录成功！");
                LoginPanel.notifyResult(0);
                loginThread.owner.activity.finish();
                break;

            case 204:
                editor.putString("PASS_WORD", "");
                switch (Integer.valueOf(loginThread.owner.loginResult.errorCode)) {
                    case 1026:
                        DrawableLoader.showToast(loginThread.owner.activity, "密码错误");
                        break;

                    case 1028:
                        DrawableLoader.showToast(loginThread.owner.activity, "账号不存在，请重新填写");
                        break;

                    case 1029:
                        DrawableLoader.showToast(loginThread.owner.activity, "账号已被冻结，请联系客服");
                        break;

                    case 1030:
                        DrawableLoader.showToast(loginThread.owner.activity, "登录被限制，请联系客服");
                        break;

                    case 1031:
                        DrawableLoader.showToast(loginThread.owner.activity, "账号不存在，请重新填写");
                        break;

                    case 1032:
                        DrawableLoader.showToast(loginThread.owner.activity, "登录状态已过期，请重新登录");
                        break;

                    case 1033:
                        DrawableLoader.showToast(loginThread.owner.activity, "登录被限制，请联系客服");
                        break;

                    case 2001:
                        DrawableLoader.showToast(loginThread.owner.activity, "没有网络连接");
                        break;

                    default:
                        DrawableLoader.showToast(loginThread.owner.activity, "未知错误");
                        break;
                }
                break;

            case 300:
                DrawableLoader.showToast(loginThread.owner.activity, "登录失败，没连接网络！");
                break;

            default:
                DrawableLoader.showToast(loginThread.owner.activity, "未知错误");
                break;
        }
        editor.commit();
    }
}
