/*
 * Handles the confirm tap on the recharge notice. It reports the current payment to PayManager as
 * submitted, using the payType of a request built from RechargePage.payType. It then closes the
 * dialog, sets result code 6 and finishes the activity.
 */
package com.veltevio.sdk.ui;

import android.view.View;

import com.veltevio.sdk.pay.PayManager;

final class PaySubmitListener implements View.OnClickListener {
    private RechargePage page;

    PaySubmitListener(RechargePage aRechargePage) {
        this.page = aRechargePage;
    }

    @Override
    public final void onClick(View aV) {
        PayManager payManager = PayManager.getInstance();
        payManager.onPaySubmitted(RechargePage.createPayment(RechargePage.payType, payManager.getPayment(), null).payType, payManager.getPayment(), payManager.getCallback());
        this.page.dialog.dismiss();
        BasePage.setResultCode(6);
        this.page.activity.finish();
    }
}
