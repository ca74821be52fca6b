package com.veltevio.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.veltevio.sdk.access.GPPayResult;
import com.veltevio.sdk.access.GPUserResult;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.pay.PayManager;

/**
 * The SDK's one activity: the login screen or a purchase, as pages on ViewManager's stack. When it
 * ends it reports once: the login observer gets 0 for a login and 1 otherwise; the pay observer
 * gets the page's result code, or 4 (cancelled) when the player left without one.
 */
public class GPMainActivity extends Activity {
    public static final String MODE = "mode";
    public static final int MODE_LOGIN = 0;
    public static final int MODE_PAY = 1;
    /** The game's orientation, which pages that force portrait restore. */
    public static int screenOrientation;
    public static IGPUserObsv userObserver;
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(screenOrientation);
        mode = getIntent().getIntExtra(MODE, MODE_LOGIN);
        BasePage.setResultCode(-1);
        ViewManager.getInstance(this).pushView(mode == MODE_PAY ? new ConfirmPage(this) : new LoginPanel(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        BasePage page = ViewManager.getInstance(this).currentView();
        if (page != null) {
            page.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        BasePage page = ViewManager.getInstance(this).currentView();
        if (page != null) {
            page.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        ViewManager.getInstance(this).clearAll();
        if (mode == MODE_PAY) {
            IGPPayObsv callback = PayManager.getInstance().getCallback();
            PayManager.getInstance().start(null, null);
            if (callback != null) {
                callback.onPayFinish(new GPPayResult(BasePage.resultCode == -1 ? 4 : BasePage.resultCode));
            }
        } else if (userObserver != null) {
            IGPUserObsv observer = userObserver;
            userObserver = null;
            observer.onFinish(new GPUserResult(BasePage.resultCode == 0 ? 0 : 1));
        }
        super.onDestroy();
    }
}
