/*
 * Buys with coins for the current PayManager payment on the thread that startPurchase creates,
 * then hands the outcome back to the recharge page. A nonzero code from payWithCoins shows the
 * network-error dialog and status 0 shows success. Any other status goes to handlePurchaseResult
 * together with isFirst.
 */
package com.veltevio.sdk.ui;

import com.veltevio.sdk.account.LoginResult;
import com.veltevio.sdk.base.core.log.Logger;
import com.veltevio.sdk.pay.PayManager;
import com.veltevio.sdk.proto.msg.PurchaseResponse;

final class PurchaseTask implements Runnable {
    private RechargePage page;
    private boolean isFirst;

    PurchaseTask(RechargePage aRechargePage, boolean aFirst) {
        this.page = aRechargePage;
        this.isFirst = aFirst;
    }

    @Override
    public final void run() {
        PayManager payManager = PayManager.getInstance();
        Logger.info("GPRechargeActivity", "示例币支付的订单号:" + payManager.getPayment().mSerialNumber);
        LoginResult loginResult = PayManager.payWithCoins(payManager.getPayment());
        // Loading is hidden before the branches, so every outcome starts with the spinner gone.
        this.page.hideLoading();
        if (loginResult.code != 0) {
            this.page.showNetworkError();
            return;
        }
        PurchaseResponse response = (PurchaseResponse) loginResult.data;
        if (response.getStatus() == 0) {
            this.page.showPurchaseSuccess();
            return;
        }
        this.page.handlePurchaseResult(response.getStatus(), this.isFirst);
    }
}
