/*
 * The constructor builds the order box and calls refresh, which loads the pay-center state on a
 * new thread: the channel mask goes to a field, the card codes into CardCache's shared lists, and
 * the balance text is set on the UI thread. A pay tap opens a confirm dialog or a top-up message,
 * chosen by balance. proceed buys with coins on a worker thread or pushes a ChannelChooser with
 * the loaded mask, and cancel and the back key both end with result code 4.
 */
package com.veltevio.sdk.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.protobuf.Message;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.account.LoginResult;
import com.veltevio.sdk.core.common.util.SdkUtils;
import com.veltevio.sdk.pay.PayManager;
import com.veltevio.sdk.proto.msg.PurchaseResponse;

import java.util.List;

/**
 * A purchase's first page: item, price and the balance loaded from the pay center. Paying asks
 * first; a covered price is paid with coins, a short balance goes on to the channel chooser.
 */
public final class ConfirmPage extends BasePage implements CardCache {
    private static final String UNREACHABLE = "服务器或网络连接有误，请检查您的网络";
    private final GPSDKGamePayment payment = PayManager.getInstance().getPayment();
    private final TextView balanceText;
    /**
     * Filled by refresh from the pay-center reply; until that reply arrives it keeps the int
     * default 0, which is what proceed would pass on.
     */
    private int channelMask;

    public ConfirmPage(Activity activity) {
        super(activity);
        LinearLayout box = createBox(15);
        box.addView(label("订单信息", UiColors.textColor, 18));
        box.addView(label("商品：" + payment.mItemName, UiColors.textColor, 16));
        // formatAmount rounds up to cents, so a price of 9.991 shows as 10.0, since floatValue
        // drops the trailing zero.
        box.addView(label("价格：" + CardCache.formatAmount(payment.mItemPrice) + "元", UiColors.deepOrangeColor, 16));
        balanceText = label("余额：", UiColors.textColor, 16);
        box.addView(balanceText);
        TextView payButton = label("确认支付", UiColors.whiteColor, 16);
        payButton.setGravity(Gravity.CENTER);
        payButton.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_pay_btn.9.png", activity));
        payButton.setTag(2);
        payButton.setOnClickListener(clickListener);
        box.addView(payButton, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * scale)));
        TextView cancelButton = label("取消", UiColors.grayColor, 14);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setTag(1);
        cancelButton.setOnClickListener(clickListener);
        box.addView(cancelButton);
        refresh();
    }

    private TextView label(String text, int color, int size) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setPadding(0, (int) (8 * scale), 0, (int) (8 * scale));
        return view;
    }

    /**
     * Compares the unrounded balance with the unrounded price, so the shown figures, rounded down
     * and up, are not what decides here.
     */
    private boolean balanceCovers() {
        return PayManager.getInstance().getBalance() >= payment.mItemPrice;
    }

    /** Loads balance, channel mask and card lists from the pay center. */
    @Override
    public void refresh() {
        showLoading("正在加载");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LoginResult result = PayManager.getInstance().init();
                hideLoading();
                // On a failed load the method returns before touching the mask, the card lists or
                // the balance text, so they keep their earlier values.
                if (result.code != 0) {
                    showResult(UNREACHABLE, 1000);
                    return;
                }
                Message init = (Message) result.data;
                channelMask = (Integer) PayManager.field(init, "pay_channel_controls");
                fill(chargeCards, PayManager.field(init, "mobileCZKs"));
                fill(gameCards, PayManager.field(init, "gameCZKs"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        balanceText.setText("余额：" + CardCache.formatBalance(PayManager.getInstance().getBalance()) + "果币");
                    }
                });
            }
        }).start();
    }

    private static void fill(List<String> cards, Object codes) {
        // The list is emptied and refilled in place rather than replaced, since chargeCards and
        // gameCards are final interface constants shared by every CardCache page.
        cards.clear();
        for (Object code : (List<?>) codes) {
            cards.add((String) code);
        }
    }

    @Override
    protected void onViewClicked(int tag) {
        if (tag == 1) {
            cancel();
        } else if (tag == 2 && balanceCovers()) {
            showConfirmDialog("确认购买", "将使用" + CardCache.formatAmount(payment.mItemPrice) + "果币购买" + payment.mItemName,
                    "确定", "取消", new TagClickListener(this));
        } else if (tag == 2) {
            showMessage("余额不足，请先充值", new DialogClickListener(this));
        }
    }

    /** Goes on with the purchase: with coins when the balance covers the price, else to a channel. */
    void proceed() {
        // Checked again here rather than trusting the earlier tap, so a balance that fell short
        // meanwhile goes to the channel chooser instead of a coin payment.
        if (!balanceCovers()) {
            ViewManager.getInstance(activity).pushView(new ChannelChooser(activity, channelMask));
            return;
        }
        showLoading("正在购买");
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoginResult result = PayManager.payWithCoins(payment);
                hideLoading();
                // A failed request (non-zero code) is treated as status 1999, so it goes through
                // showPurchaseRefusal like a refusal from the server.
                int status = result.code == 0 ? ((PurchaseResponse) result.data).getStatus() : 1999;
                if (status == 0) {
                    showResult("购买成功", 0);
                } else {
                    showPurchaseRefusal(status);
                }
            }
        }).start();
    }

    /** Ends the purchase as cancelled. */
    void cancel() {
        // GPMainActivity's onDestroy reports this code to the pay observer once the activity has
        // finished.
        setResultCode(4);
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }
}
