/*
 * Hides the soft keyboard on any touch of the page backdrop, returning false so the view's own
 * touch handling still runs.
 */
package com.veltevio.sdk.ui;

import android.view.MotionEvent;
import android.view.View;

import com.veltevio.sdk.core.common.util.SdkUtils;

final class PanelTouchListener implements View.OnTouchListener {
    private BasePage owner;

    PanelTouchListener(BasePage owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        SdkUtils.hideKeyboard(owner.activity);
        return false;
    }
}
