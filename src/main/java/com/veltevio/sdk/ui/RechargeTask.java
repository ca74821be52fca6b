package com.veltevio.sdk.ui;

import com.veltevio.sdk.pay.PayManager;
import com.veltevio.sdk.pay.PayRequest;

/**
 * Asks the pay center, off the UI thread, for a recharge order of the amount through the page's
 * pay type, and hands the answer to the page.
 */
final class RechargeTask implements Runnable {
    private final RechargePage page;
    private final float amount;

    RechargeTask(RechargePage page, float amount) {
        this.page = page;
        this.amount = amount;
    }

    @Override
    public final void run() {
        PayManager payManager = PayManager.getInstance();
        PayRequest request = RechargePage.createPayment(RechargePage.payType, payManager.getPayment(), null);
        request.amount = amount;
        page.onPayResult(payManager.order(request));
    }
}
