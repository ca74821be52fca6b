/*
 * Background job started by ChargeView.startQuery. It builds a ChargeRequest from the current
 * payment with the page's channel and amount 0, queries PayManager, and passes the result to
 * handleResult on the same thread.
 */
package com.veltevio.sdk.ui;

import com.veltevio.sdk.pay.PayManager;
import com.veltevio.sdk.pay.PayRequest;
import com.veltevio.sdk.pay.PayResult;
import com.veltevio.sdk.pay.request.ChargeRequest;

final class PayQueryTask implements Runnable {
    private ChargeView owner;
    PayQueryTask(ChargeView view) {
        owner = view;
    }

    @Override
    public final void run() {
        PayManager payManager = PayManager.getInstance();
        PayRequest payRequest = new ChargeRequest(payManager.getPayment());
        payRequest.channel = owner.payChannel;
        payRequest.amount = 0;
        PayResult result = payManager.query(payRequest);
        owner.handleResult(result);
    }
}
