package com.veltevio.sdk.ui;

/**
 * After a recharge: shows the new balance and shortfall, then buys the item with coins.
 */
final class BalanceUpdateRunnable implements Runnable {
    private final RechargePage page;

    BalanceUpdateRunnable(RechargePage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.showBalance(page.balance);
        page.showRemainder(page.remainder);
        page.startPurchase(true);
    }
}
