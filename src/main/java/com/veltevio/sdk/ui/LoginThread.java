/*
 * Performs the blocking login call on a worker thread, storing the outcome in owner.loginResult.
 * It then hides the loading message and posts LoginResultHandler to the UI thread to act on that
 * result.
 */
package com.veltevio.sdk.ui;

import com.veltevio.sdk.account.AccountManager;

final class LoginThread extends Thread {
    final LoginPanel owner;

    LoginThread(LoginPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Reuse the stored password when the saved account and placeholder are unchanged
        if (!owner.preferences.getString("USER_NAME", "").equals("") && !owner.preferences.getString("PASS_WORD", "").equals("")
                && owner.account.trim().equals(owner.preferences.getString("USER_NAME", "").trim()) && owner.initialPassword.equals(owner.passwordInput.getText().toString())) {
            owner.loginResult = AccountManager.getInstance().loginWithSavedPassword(owner.activity, owner.account, owner.preferences.getString("PASS_WORD", ""));
        } else {
            // For example, if the user typed a new password, the field no longer equals
            // initialPassword, so the captured owner.password is sent instead.
            owner.loginResult = AccountManager.getInstance().login(owner.activity, owner.account, owner.password);
        }
        owner.hideLoading();
        owner.activity.runOnUiThread(new LoginResultHandler(this));
    }
}
