/*
 * Click listener for the no-game-card-types message that dismisses the owning chooser's dialog on
 * any click.
 */
package com.veltevio.sdk.ui;

import android.view.View;

final class EmptyGameCardListener implements View.OnClickListener {
	
	EmptyGameCardListener(ChannelChooser channelChooser) {
		_channelChooser = channelChooser;	
	}
	
	private ChannelChooser _channelChooser;
	
	@Override
	public final void onClick(View view) {
		_channelChooser.dismissDialog();
	}
}
