/*
 * Handles clicks on a ConfirmPage dialog's buttons: after dismissing the dialog, a view tagged -1
 * proceeds and any other tag cancels.
 */
package com.veltevio.sdk.ui;

import android.view.View;

final class TagClickListener implements View.OnClickListener {
    private ConfirmPage owner;
    TagClickListener(ConfirmPage page) {
        owner = page;
    }

    @Override
    public final void onClick(View view) {
        owner.dismissDialog();
        // A view with no tag makes getTag return null, so this equals call throws.
        if (view.getTag().equals(-1)) {
            owner.proceed();
        }
        else {
            owner.cancel();
        }
    }
}
