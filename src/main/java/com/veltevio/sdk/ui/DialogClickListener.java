/*
 * Click handler that closes the ConfirmPage's dialog and then calls its proceed method.
 */
package com.veltevio.sdk.ui;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {
    private ConfirmPage owner;

    DialogClickListener(ConfirmPage page) {
        owner = page;
    }

    @Override
    public final void onClick(View view) {
        owner.dismissDialog();
        owner.proceed();
    }
}
