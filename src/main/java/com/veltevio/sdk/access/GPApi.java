package com.veltevio.sdk.access;

import android.app.Activity;
import android.content.Intent;

import com.veltevio.sdk.common.session.SessionStore;
import com.veltevio.sdk.config.AppConfig;
import com.veltevio.sdk.pay.PayManager;
import com.veltevio.sdk.ui.GPMainActivity;

/**
 * The SDK's entry: init, the login screen, the session, and purchases.
 */
public final class GPApi {
    GPApi() {
    }

    /** Keeps appId and appKey; init fails (1) when either is missing. */
    public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv observer) {
        AppConfig.init(appId);
        boolean ok = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        observer.onInitFinish(new GPSDKInitResult(ok ? 0 : 1));
    }

    /** Opens the login screen; the observer hears once how it ended. */
    public void login(Activity activity, IGPUserObsv observer) {
        GPMainActivity.userObserver = observer;
        open(activity, GPMainActivity.MODE_LOGIN);
    }

    public void logout() {
        SessionStore.getInstance().clear();
    }

    public boolean isLogin() {
        return SessionStore.getInstance().getToken() != null;
    }

    public long getLoginUin() {
        return SessionStore.getInstance().getUin();
    }

    public String getLoginToken() {
        return SessionStore.getInstance().getToken();
    }

    /** Opens the purchase on the payment's activity; the observer hears once how it ended. */
    public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
        PayManager.getInstance().start(payment, observer);
        open(payment.mCurrentActivity, GPMainActivity.MODE_PAY);
    }

    private static void open(Activity activity, int mode) {
        GPMainActivity.screenOrientation = activity.getRequestedOrientation();
        activity.startActivity(new Intent(activity, GPMainActivity.class).putExtra(GPMainActivity.MODE, mode));
    }
}
