/*
 * Builds a pay-channel picker page from a bitmask and handles taps on it. The constructor turns
 * each set bit into a tile, two per row under a title bar with a back button, and stores the
 * finished view tree in contentView. Every clickable view carries an integer tag that
 * onViewClicked maps to an action. That action pops this page, pushes a RechargePage after setting
 * its static payType, or pushes a RechargeDialog only when CardCache holds card types; otherwise
 * it shows a message whose listener dismisses it.
 */
package com.veltevio.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevio.sdk.base.core.log.Logger;
import com.veltevio.sdk.core.common.util.SdkUtils;
import com.veltevio.sdk.pay.PayManager;
import com.veltevio.sdk.widget.PressStateTouchListener;

/**
 * Page listing the pay channels enabled in the constructor's bitmask. Each tile's tag is the id
 * that onViewClicked switches on.
 */
public class ChannelChooser extends BasePage {
	/**
	 * Read once in the constructor, so changing it afterwards does not rebuild the tiles.
	 */
	private int payChannel = 0;
	
	/**
	 * payChannel is a bitmask of channels. For example, payChannel = 0x13 (bits 1, 2 and 0x10)
	 * gives three tiles: two in row one and one in row two.
	 */
	public ChannelChooser(Activity a, int payChannel) {
		super(a);
		this.payChannel = payChannel;
		
		// Relative Layout
		RelativeLayout.LayoutParams rootP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT);
		// The root fills with the translucent shadeColor, and the white container sits centered
		// over it.
		RelativeLayout rootL = new RelativeLayout(a);
		rootL.setLayoutParams(rootP);
		rootL.setGravity(Gravity.CENTER);
		rootL.setBackgroundColor(UiColors.shadeColor);

		// Linear Layout
		LinearLayout container = new LinearLayout(a);
		// Sizes are design units times scale, truncated to int; with scale 1.5 the box is 465 x
		// 420.
		LinearLayout.LayoutParams containerP = new LinearLayout.LayoutParams(
				(int)(310 * scale), (int)(280 * scale));
		container.setLayoutParams(containerP);
		container.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_white.9.png",
						a));
		container.setOrientation(LinearLayout.VERTICAL);
		rootL.addView(container);

		// Title
		RelativeLayout titleBar = new RelativeLayout(a);
		titleBar.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, (int)(65 * scale)));
		titleBar.setGravity(Gravity.CENTER_VERTICAL);
		titleBar.setBackgroundDrawable(SdkUtils.getNinePatchDrawable(
						"bg_top_bar.9.png", a));
		// Back Button
		LinearLayout backbutton = new LinearLayout(a);
		RelativeLayout.LayoutParams backbutton_params = new RelativeLayout.LayoutParams(
				(int) (48 * scale), (int) (48 * scale));
		backbutton_params.addRule(RelativeLayout.CENTER_VERTICAL);
		backbutton_params.setMargins((int) (15 * scale), 0, 0, 0);
		backbutton.setLayoutParams(backbutton_params);
		backbutton.setLayoutParams(new LinearLayout.LayoutParams(
				(int) (48 * scale), (int) (48 * scale)));
		// Tag 1 is the back action in onViewClicked.
		backbutton.setTag(1);
		backbutton.setOnClickListener(clickListener);
		backbutton.setGravity(Gravity.CENTER);
		ImageView backIcon = new ImageView(a);
		backIcon
				.setLayoutParams(new RelativeLayout.LayoutParams(
						(int) (8 * scale),(int) (15 * scale)));
		backIcon.setBackgroundDrawable(SdkUtils.getAssetDrawable(
				"icon_back_press.png", a));
		// The icon also gets tag 1 and the shared listener, so a tap landing on the icon rather
		// than the button still triggers the back action.
		backIcon.setOnClickListener(clickListener);
		// Both the button and the icon get a PressStateTouchListener driving backIcon with the
		// same two drawable names.
		backbutton.setOnTouchListener(new PressStateTouchListener(a,
				backIcon, "icon_back_press.png", "icon_back.png"));
		backIcon.setTag(1);

		backIcon.setOnTouchListener(new PressStateTouchListener(a,
				backIcon, "icon_back_press.png", "icon_back.png"));
		backbutton.addView(backIcon);
		// Passing backbutton_params here makes those params the ones applied, giving the vertical
		// centring and 15-unit left margin in the title bar.
		titleBar.addView(backbutton, backbutton_params);
		// Title Text
		TextView title = new TextView(a);
		RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tp.addRule(RelativeLayout.CENTER_IN_PARENT);
		title.setLayoutParams(tp);
		title.setText("请选择支付方式");
		// 34/1.8 is 18.89, truncated to 18, so the title is 18 sp; tile labels use the same
		// conversion.
		title.setTextSize((int)(34/1.8));
		title.setTextColor(UiColors.textColor);
		titleBar.addView(title, tp);

		container.addView(titleBar);

		LinearLayout channel_icon_container_line_1 = new LinearLayout(a);
		LinearLayout.LayoutParams pChannel_icon_container_line_1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Only the first row has a 25-unit top margin below the title; rows two and three use 20.
		pChannel_icon_container_line_1.setMargins((int) (25 * scale), (int) (25 * scale), 0,
				0);
		channel_icon_container_line_1.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout channel_icon_container_line_2 = new LinearLayout(a);
		LinearLayout.LayoutParams pChannel_icon_container_line_2 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		pChannel_icon_container_line_2.setMargins((int) (25 * scale), (int) (20 * scale), 0,
				0);
		channel_icon_container_line_2.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout channel_icon_container_line_3 = new LinearLayout(a);
		LinearLayout.LayoutParams pChannel_icon_container_line_3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		pChannel_icon_container_line_3.setMargins((int) (25 * scale), (int) (20 * scale), 0,
				0);
		channel_icon_container_line_3.setOrientation(LinearLayout.HORIZONTAL);
		
		channel_icon_container_line_1.setLayoutParams(pChannel_icon_container_line_1);
		channel_icon_container_line_2.setLayoutParams(pChannel_icon_container_line_2);
		channel_icon_container_line_3.setLayoutParams(pChannel_icon_container_line_3);
		
		// Tile order follows this array, not bit order: 1, 2, 0x10, 0x20, 4, 8. For example 0x0D
		// places alipay first, then the charge card, then the game card.
		boolean channelsSwitch[]={false, false, false, false, false, false};
		
		int platformOption =this.payChannel;
		Logger.info("GPChooseChannelActivity", "payChannel:"+this.payChannel);
		boolean alipay = (platformOption & 1) != 0;
		boolean bankCard = (platformOption & 2) != 0;
        boolean lianlianPay = (platformOption & 0x10) != 0;
        boolean payEco = (platformOption & 0x20) != 0;
        boolean chargeCard = (platformOption & 4) != 0;//充值卡
        boolean gameCard = (platformOption & 8) != 0;//游戏卡
		
		channelsSwitch[0]=alipay;
        channelsSwitch[1]=bankCard;
        channelsSwitch[2]=lianlianPay;
        channelsSwitch[3]=payEco;
        channelsSwitch[4]=chargeCard;
        channelsSwitch[5]=gameCard;
        
        int count = 0;
        
        // Count is the position among enabled channels, so it decides both the row and the margin.
        // For 0x3F, count runs 1 to 6 and gives three full rows.
        for (int i = 0; i < channelsSwitch.length; i++) {
        	if (channelsSwitch[i]) {
        		View iconView = null;
        		count += 1;
        		
        		// every second entry of a row gets a left margin
        		boolean addLeftMargin = false;
        		// Counts 2, 4 and 6 are the second tile of their row; the 20-unit gap gives 25 +
        		// 120 + 20 + 120 = 285 of the 310-unit width.
        		if(count % 2 == 0 )
        			addLeftMargin = true;
        		
        		switch (i) {
				case 0:
					iconView = createChannelView("支付宝", 2, "icon_alipay.png", a, addLeftMargin);
					break;
				case 1:
					iconView = createChannelView("银行卡", 3, "icon_bank_card.png", a, addLeftMargin);
					break;
				case 2:
					iconView = createChannelView("银行卡", 6, "icon_lianlian_pay.png", a, addLeftMargin);
					break;
				case 3:
					iconView = createChannelView("银行卡", 7, "icon_lianlian_pay.png", a, addLeftMargin);
					break;
				case 4:
					iconView = createChannelView("  手机\n充值卡", 4, "icon_charge_card.png", a, addLeftMargin);
					break;
				case 5:
					iconView = createChannelView("游戏卡", 5, "icon_game_card.png", a, addLeftMargin);
					break;
				}
        		
        		// Counts 1-2 go to row one, 3-4 to row two, 5-6 to row three; six switches mean no
        		// fourth row is needed.
        		if (count < 3) {
        			assert(iconView != null);
        			channel_icon_container_line_1.addView(iconView);
        		}else if (count < 5) {
        			assert(iconView != null);
        			channel_icon_container_line_2.addView(iconView);
        		}else{
        			assert(iconView != null);
        			channel_icon_container_line_3.addView(iconView);
        		}
			}
		}
        
        // Rows are attached only when they hold tiles; with count 0 the page shows just the title
        // bar.
        if (count != 0) {
			container.addView(channel_icon_container_line_1);
		}
        
		if (count > 2) {
			container.addView(channel_icon_container_line_2);
		}
		
		if (count > 4) {
			container.addView(channel_icon_container_line_3);
		}
		
		// The shaded root, not the white box, becomes the page's content.
		contentView = rootL;
	}

	/**
	 * Nothing is refreshed when the page is shown; the tiles stay as built.
	 */
	@Override
	public final void onShow() {
	}
	
	/**
	 * Builds one 120 x 50 tile with an icon and a label. channel becomes the tag that reaches
	 * onViewClicked, and addMargin offsets the second tile of a row.
	 */
	private View createChannelView(String name, int channel, String bitmapName, Context context, boolean addMargin){
		LinearLayout tile = new LinearLayout(context);
		// Tiles are fixed at 120 x 50 units; the icon (5 + 50) and label (5 + 50) take 110 of that
		// width.
		LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(
		(int) (120 * scale), (int) (50 * scale));
		if (addMargin) {
			tileParams.setMargins((int) (20 * scale), 0, 0, 0);
		}
		tile.setLayoutParams(tileParams);
		// The channel id, not the bitmask bit, becomes the tag, so bit 0x10 maps to 6 and bit 4 to
		// 4.
		tile.setTag(channel);
		tile.setOnClickListener(clickListener);
		tile.setGravity(Gravity.CENTER);
		tile.setOrientation(LinearLayout.HORIZONTAL);
		tile.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_pay_way.9.png",
		context));
		// Press feedback swaps the tile background between the two nine-patch images.
		tile.setOnTouchListener(new PressStateTouchListener(context,
		tile, "bg_pay_way.9.png", "bg_pay_way_press.9.png",
		true));
		
		ImageView icon = new ImageView(context);
		icon
		.setBackgroundDrawable(SdkUtils.getAssetDrawable(
				bitmapName, context));
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
				(int) (50 * scale), (int) (26 * scale));
		iconParams.setMargins((int) (5 * scale), 0,
				0, 0);
		icon.setLayoutParams(iconParams);
		tile.addView(icon);
		
		TextView label = new TextView(context);
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
				(int) (50 * scale), LayoutParams.WRAP_CONTENT);
		labelParams.setMargins((int) (5 * scale), 0, 0,
				0);
		label.setLayoutParams(labelParams);
		label.setText(name);
		label.setTextColor(UiColors.textColor);
		// 24/1.8 is 13.33, truncated to 13 sp.
		label.setTextSize((int)(24/1.8));
		tile.addView(label);
		return tile;
	}
	
	@Override
	protected final void onViewClicked(int index){
		Logger.info("GPChooseChannelActivity", "click："+index);
		
		// Tags outside 1-7 fall through with no action.
		switch(index){
		case 1: // 返回
			ViewManager.getInstance(activity).popView();
			break;
		
		case 2:
			// PayManager.prepare and the static payType are both set before the RechargePage is
			// created, so the new page is pushed after they change; ids 2, 3, 6 and 7 set payType
			// 1, 3, 5 and 6.
			PayManager.prepare();
			RechargePage.payType = 1;
			ViewManager.getInstance(activity).pushView(new RechargePage(activity));
			break;
		case 3:
			PayManager.prepare();
			RechargePage.payType = 3;
			ViewManager.getInstance(activity).pushView(new RechargePage(activity));
			break;
		case 4:
			// A null or empty list shows a message instead of opening a dialog with nothing to
			// pick.
			if(CardCache.chargeCards ==null || CardCache.chargeCards.size() ==0){
				showMessage("没有可用的充值卡类型", new EmptyChargeCardListener(this));
			}else{
				PayManager.prepare();
				ViewManager.getInstance(activity).pushView(new RechargeDialog(activity, 4));
			}
			
			break;
			
		case 5:
			if (CardCache.gameCards ==null || CardCache.gameCards.size() == 0) {
				showMessage("没有可用的充值卡类型", new EmptyGameCardListener(this));
			}else{
				PayManager.prepare();
				// The game card tag is 5, but the dialog receives 2; the charge card tag 4 passes
				// 4.
				ViewManager.getInstance(activity).pushView(new RechargeDialog(activity, 2));
			}
			break;
		case 6:
			PayManager.prepare();
			RechargePage.payType = 5;
			ViewManager.getInstance(activity).pushView(new RechargePage(activity));
			break;
		case 7:
			PayManager.prepare();
			RechargePage.payType = 6;
			ViewManager.getInstance(activity).pushView(new RechargePage(activity));
			break;

		}
	}
	
	@Override
	public final void onBackPressed() {
		// The hardware back key pops this page just like the tag-1 back button.
		ViewManager.getInstance(activity).popView();
	}
}
