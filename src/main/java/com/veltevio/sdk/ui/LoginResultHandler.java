/*
 * Runs on the UI thread after LoginThread finishes and turns owner.loginResult into user feedback.
 * Code 0 records the account in SessionStore, sets result code 0 and finishes the activity. Code
 * 204 clears the stored password and picks a toast from the numeric message. Any other code only
 * shows a toast.
 */
package com.veltevio.sdk.ui;

import android.content.SharedPreferences;

import com.veltevio.sdk.common.session.SessionStore;
import com.veltevio.sdk.core.common.util.SdkUtils;

final class LoginResultHandler implements Runnable {
    private LoginThread loginThread;

    LoginResultHandler(LoginThread loginThread) {
        this.loginThread = loginThread;
    }

    @Override
    public final void run() {
        // The editor is opened for every result, but only the 204 branch writes to it.
        final SharedPreferences.Editor editor = loginThread.owner.preferences.edit();
        switch (loginThread.owner.loginResult.code) {
            case 0:
                SessionStore.getInstance().setUserName(loginThread.owner.account);
                SdkUtils.showToast(loginThread.owner.activity, "登录成功！");
                BasePage.setResultCode(0);
                loginThread.owner.activity.finish();
                break;

            case 204:
                editor.putString("PASS_WORD", "");
                // message must hold a decimal integer here; Integer.valueOf throws
                // NumberFormatException on anything else, and the commit below is then never
                // reached.
                switch (Integer.valueOf(loginThread.owner.loginResult.message)) {
                    case 1026:
                        SdkUtils.showToast(loginThread.owner.activity, "密码错误");
                        break;

                    case 1028:
                        SdkUtils.showToast(loginThread.owner.activity, "账号不存在，请重新填写");
                        break;

                    case 1029:
                        SdkUtils.showToast(loginThread.owner.activity, "账号已被冻结，请联系客服");
                        break;

                    case 1030:
                        SdkUtils.showToast(loginThread.owner.activity, "登录被限制，请联系客服");
                        break;

                    // 1031 shows the same text as 1028, and 1033 the same as 1030.
                    case 1031:
                        SdkUtils.showToast(loginThread.owner.activity, "账号不存在，请重新填写");
                        break;

                    case 1032:
                        SdkUtils.showToast(loginThread.owner.activity, "登录状态已过期，请重新登录");
                        break;

                    case 1033:
                        SdkUtils.showToast(loginThread.owner.activity, "登录被限制，请联系客服");
                        break;

                    case 2001:
                        SdkUtils.showToast(loginThread.owner.activity, "没有网络连接");
                        break;

                    default:
                        SdkUtils.showToast(loginThread.owner.activity, "未知错误");
                        break;
                }
                break;

            case 300:
                SdkUtils.showToast(loginThread.owner.activity, "登录失败，没连接网络！");
                break;

            default:
                SdkUtils.showToast(loginThread.owner.activity, "未知错误");
                break;
        }
        // commit writes synchronously; clearing PASS_WORD means the next LoginPanel shows no
        // placeholder and LoginThread takes the typed-password path.
        editor.commit();
    }
}
