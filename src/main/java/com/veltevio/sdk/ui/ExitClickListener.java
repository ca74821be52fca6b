/*
 * Handles the exit button after a charge is accepted. It reports submission to PayManager with the
 * page's channel, payment and callback, dismisses the dialog, sets result code 6 and finishes the
 * activity.
 */
package com.veltevio.sdk.ui;

import android.view.View;

import com.veltevio.sdk.pay.PayManager;
import com.veltevio.sdk.pay.PayRequest;

final class ExitClickListener implements View.OnClickListener {
    private ChargeView owner;

    ExitClickListener(ChargeView view) {
        owner = view;
    }

    @Override
    public final void onClick(View view) {
        PayManager manager = PayManager.getInstance();
        PayRequest payRequest = new PayRequest(manager.getPayment());
        payRequest.channel = owner.payChannel;
        manager.onPaySubmitted(payRequest.channel, manager.getPayment(), manager.getCallback());
        owner.dialog.dismiss();
        BasePage.setResultCode(6);
        owner.activity.finish();
    }
}
