package com.veltevio.sdk.ui;

/**
 * A while after the page came back: the loading goes unless a payment is still running.
 */
final class DelayedResumeRunnable implements Runnable {
    private final RechargePage page;

    DelayedResumeRunnable(RechargePage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        if (!page.paying) {
            page.hideLoading();
        }
    }
}
