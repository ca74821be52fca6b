package com.veltevio.sdk.ui;

import android.view.View;

/**
 * Click listener for the message shown when no charge card types are available.
 */
final class EmptyChargeCardListener implements View.OnClickListener {

    EmptyChargeCardListener(ChannelChooser channelChooser) {
        _channelChooser = channelChooser;
    }

    private ChannelChooser _channelChooser;

    @Override
    public final void onClick(View view) {
        // Only dismisses the message; the chooser stays open for another choice.
        _channelChooser.dismissDialog();
    }
}
