/*
 * Handles the buttons of the network-error dialog by the clicked view's tag. Tag -1 starts the
 * purchase again with isFirst false. Any other tag closes the dialog, sets result code 5 and
 * finishes the activity.
 */
package com.veltevio.sdk.ui;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private RechargePage page;

    RetryClickListener(RechargePage aRechargePage) {
        this.page = aRechargePage;
    }

    @Override
    public final void onClick(View aV) {
        int tag = ((Integer) aV.getTag()).intValue();
        boolean retry = false;
        if (tag == -1) {
            retry = true;
        }
        if (retry) {
            this.page.startPurchase(false);
            return;
        }
        this.page.dialog.dismiss();
        BasePage.setResultCode(5);
        this.page.activity.finish();
    }
}
