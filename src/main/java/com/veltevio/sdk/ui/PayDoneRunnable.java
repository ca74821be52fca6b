package com.veltevio.sdk.ui;

/**
 * A recharge request is over: the loading goes and the pay button can be tapped again.
 */
final class PayDoneRunnable implements Runnable {
    private final RechargePage page;

    PayDoneRunnable(RechargePage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.hideLoading();
        page.payButton.setClickable(true);
    }
}
