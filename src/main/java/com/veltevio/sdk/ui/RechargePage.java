/*
 * Builds and drives a recharge screen showing the account, the current coin balance, how much more
 * must be recharged to cover the payment, preset amounts, an editable amount field and a pay
 * button. The constructor reads the balance and required amount from PayManager and lays out every
 * view in code. Views tagged 1 and 2 route taps through onViewClicked to back and pay. Pay
 * validates the amount and starts RechargeTask on a new thread. onPayResult then runs the channel
 * payment, updates balance and remainder, and posts UI changes with runOnUiThread. Coin purchase
 * runs through startPurchase, PurchaseTask and handlePurchaseResult, and dialogs close or retry
 * through RetryClickListener and PaySubmitListener.
 */
package com.veltevio.sdk.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.base.core.log.Logger;
import com.veltevio.sdk.common.session.SessionStore;
import com.veltevio.sdk.core.common.util.SdkUtils;
import com.veltevio.sdk.pay.PayManager;
import com.veltevio.sdk.pay.PayRequest;
import com.veltevio.sdk.pay.PayResult;
import com.veltevio.sdk.pay.alipay.AlipayRequest;
import com.veltevio.sdk.pay.card.CardPayRequest;
import com.veltevio.sdk.pay.lianlian.LianlianPayRequest;
import com.veltevio.sdk.proto.msg.PayChannelInfo;
import com.veltevio.sdk.widget.AmountPicker;
import com.veltevio.sdk.widget.PressStateTouchListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public final class RechargePage extends BasePage {
    /**
     * Static, so it is shared by all instances. It is read when a page is built, to pick the
     * title, and each time createPayment is called, so it must be set before construction for the
     * title to match. Only 1, 3, 5 and 6 map to a request type.
     */
    public static int payType = 1;
    private TextView accountText;
    AmountPicker amountPicker;
    /**
     * Preset labels such as "50元". AmountSelectListener keeps only their digits, so each label
     * must write its amount in digits.
     */
    ArrayList amountOptions;
    private TextView balanceText;
    float balance = 0.0f;
    float maxCoins = 0.0f;
    /**
     * Kept equal to the formatted maxCoins minus the balance, both in the constructor and after a
     * successful payment.
     */
    float remainder = 0.0f;
    EditText amountInput;
    private TextView remainderText;
    /**
     * True only while the PayManager.pay call in onPayResult is running.
     */
    boolean paying = false;
    Button payButton;

    @Override
    protected final void onViewClicked(int tag) {
        // Tags come from setTag in the constructor. Tag 1 is on the back icon and its container,
        // and tag 2 is on the pay button.
        switch (tag) {
            case 1:
                ViewManager.getInstance(this.activity).popView();
                return;
            case 2:
                String amountText = this.amountInput.getText().toString();
                float num = 0.0f;
                try {
                    // Rounds half-up to two decimals, so "12.345" becomes 12.35.
                    num = new BigDecimal(amountText).setScale(2, RoundingMode.HALF_UP).floatValue();
                } catch (Exception e) {
                    Logger.error("GPRechargeActivity", e.toString());
                }
                // Empty text makes BigDecimal throw. num stays 0 and the bad-amount toast shows.
                if (amountText.length() == 0 || num <= 0.0f) {
                    SdkUtils.showToast(this.activity, "输入金额不对");
                    return;
                } else if (num > 2000.0f) {
                    SdkUtils.showToast(this.activity, "每次最多只能充值2000元");
                    return;
                } else {
                    // The button stays unclickable while RechargeTask runs, so a second tap does
                    // not start another thread. onResume makes it clickable again.
                    this.payButton.setClickable(false);
                    showLoading("正在加载");
                    new Thread(new RechargeTask(this, num)).start();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Handles the result passed in. Code 10000 carries the order id, sign and channel info, which
     * are used here to run the actual payment. Code 30000 shows a network error, and any other
     * code shows the result's text. Every branch posts PayDoneRunnable to the UI thread, and UI
     * changes go through runOnUiThread.
     */
    protected final void onPayResult(PayResult result) {
        String amountText;
        float amount;
        Log.d("GPRechargeActivity", "errorCode:" + result.code);
        switch (result.code) {
            case 10000:
                amountText = this.amountInput.getText().toString();
                amount = 0.0f;
                try {
                    // Parses the whole field text, without the two-decimal rounding used in
                    // onViewClicked. A parse failure leaves amount at 0.
                    amount = Float.parseFloat(amountText);
                } catch (Exception e) {
                    Logger.error("GPRechargeActivity", e.toString());
                }
                PayManager payManager = PayManager.getInstance();
                // createPayment picks the request class from payType. payType is set again because
                // the type 5 and 6 constructors are not given it, and the other fields come from
                // the first result.
                PayRequest paymentPay = createPayment(payType, payManager.getPayment(), result.channelInfo);
                paymentPay.payType = payType;
                paymentPay.orderId = result.orderId;
                paymentPay.sign = result.sign;
                // Unlike the value checked in onViewClicked, "12.345" is sent here as 12.345
                // rather than 12.35.
                paymentPay.amount = amount;
                this.paying = true;
                PayResult payResult = PayManager.pay(paymentPay);
                this.paying = false;
                this.activity.runOnUiThread(new PayDoneRunnable(this));
                switch (payResult.code) {
                    case 10000:
                        // Example: with maxCoins 100 and balance 30, a payResult.amount of 50
                        // gives a balance of 80 and a remainder of 20, each passed through the
                        // CardCache formatters.
                        this.balance += payResult.amount;
                        this.balance = CardCache.formatBalance(this.balance);
                        // Stored in PayManager so that later getBalance calls return the new
                        // balance.
                        PayManager.getInstance().setBalance(this.balance);
                        this.remainder = CardCache.formatAmount(this.maxCoins - this.balance);
                        this.activity.runOnUiThread(new BalanceUpdateRunnable(this));
                        break;
                    case 40000:
                        // Among code 40000 failures, only errorCode 1002 shows a message. Other
                        // error codes show nothing here beyond the PayDoneRunnable already posted.
                        switch (payResult.errorCode) {
                            case 1002:
                                showError("充值失败，请稍后重试(" + payResult.message + ")");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 70000:
                        // The notice's confirm button submits the payment and finishes the
                        // activity.
                        showRechargeNotice();
                        break;
                    default:
                        break;
                }
                break;
            case 30000:
                showError("服务器或网络连接有误，请检查您的网络");
                this.activity.runOnUiThread(new PayDoneRunnable(this));
                break;
            default:
                showMessage(result.toString());
                this.activity.runOnUiThread(new PayDoneRunnable(this));
                break;
        }
    }

    public RechargePage(Activity aActivity) {
        super(aActivity);
        this.balance = PayManager.getInstance().getBalance();
        this.maxCoins = PayManager.getInstance().getPayAmount();
        // Balance and maxCoins are formatted before remainder is computed from them. The views
        // built later display these formatted values.
        this.balance = CardCache.formatBalance(this.balance);
        this.maxCoins = CardCache.formatAmount(this.maxCoins);
        this.remainder = CardCache.formatAmount(this.maxCoins - this.balance);
        this.amountOptions = new ArrayList();
        this.amountOptions.add("50元");
        this.amountOptions.add("80元");
        this.amountOptions.add("100元");
        this.amountOptions.add("500元");
        this.amountOptions.add("1000元");
        this.amountOptions.add("2000元");
        // The root is a vertical column holding a 55 dp title bar and then a ScrollView with the
        // rest of the page.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(aActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundColor(UiColors.whiteColor);
        RelativeLayout relativeLayout = new RelativeLayout(aActivity);
        RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (55.0f * density));
        relativeLayout.setLayoutParams(titleBarParams);
        relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.setBackgroundColor(UiColors.darkTextColor);
        LinearLayout linearLayout2 = new LinearLayout(aActivity);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((int) (48.0f * density), (int) (48.0f * density));
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        linearLayout2.setLayoutParams(layoutParams3);
        // Tag 1 and the shared clickListener are set on both the container and the icon, so a tap
        // on either reaches onViewClicked case 1, which pops this view.
        linearLayout2.setTag(Integer.valueOf(1));
        linearLayout2.setOnClickListener(this.clickListener);
        linearLayout2.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(aActivity);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams((int) (12.0f * density), (int) (20.0f * density)));
        imageView.setBackgroundDrawable(SdkUtils.getAssetDrawable("icon_back.png", aActivity));
        imageView.setOnClickListener(this.clickListener);
        // Each of the two touch listeners swaps the icon between its normal and pressed assets for
        // touches on its own view.
        linearLayout2.setOnTouchListener(new PressStateTouchListener(aActivity, imageView, "icon_back.png", "icon_back_press.png"));
        imageView.setTag(Integer.valueOf(1));
        imageView.setOnTouchListener(new PressStateTouchListener(aActivity, imageView, "icon_back.png", "icon_back_press.png"));
        linearLayout2.addView(imageView);
        relativeLayout.addView(linearLayout2, layoutParams3);
        TextView textView = new TextView(aActivity);
        layoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams3);
        // Type 1 gets one title and types 3, 5 and 6 another. Any other value leaves the title
        // empty.
        if (payType == 3) {
            textView.setText("银行卡");
        } else if (payType == 1) {
            textView.setText("支付宝");
        } else if (payType == 5) {
            textView.setText("银行卡");
        } else if (payType == 6) {
            textView.setText("银行卡");
        }
        // (int) (34 / 1.8) truncates 18.88 to 18 sp. Other sizes on this page follow the same
        // pattern: 30 gives 16, 40 gives 22 and 24 gives 13.
        textView.setTextSize((int) (34 / 1.8));
        textView.setTextColor(UiColors.whiteColor);
        relativeLayout.addView(textView, layoutParams3);
        linearLayout.addView(relativeLayout);
        ScrollView scrollView = new ScrollView(this.activity);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout3 = new LinearLayout(aActivity);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        linearLayout3.setLayoutParams(layoutParams);
        linearLayout3.setBackgroundColor(UiColors.whiteColor);
        String accountName = SessionStore.getInstance().getUserName();
        this.accountText = new TextView(aActivity);
        this.accountText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (50.0f * density)));
        this.accountText.setPadding((int) (15.0f * density), 0, 0, 0);
        StringBuilder stringBuilder = new StringBuilder("当前账号：  ");
        stringBuilder.append(accountName);
        SpannableStringBuilder accountSpannable = new SpannableStringBuilder(stringBuilder.toString());
        // Gray covers the 5-character label "当前账号："; blue covers the two spaces and the account
        // name.
        accountSpannable.setSpan(new ForegroundColorSpan(UiColors.grayColor), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        accountSpannable.setSpan(new ForegroundColorSpan(UiColors.blueColor), 5, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.accountText.setText(accountSpannable);
        this.accountText.setTextSize((int) (30 / 1.8));
        this.accountText.setBackgroundColor(UiColors.creamColor);
        this.accountText.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout3.addView(this.accountText);
        ImageView imageView2 = new ImageView(aActivity);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        imageView2.setBackgroundColor(UiColors.lightGrayColor);
        linearLayout3.addView(imageView2);
        LinearLayout linearLayout4 = new LinearLayout(aActivity);
        linearLayout4.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (85.0f * density)));
        linearLayout4.setBackgroundColor(UiColors.creamColor);
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        this.balanceText = new TextView(aActivity);
        this.balanceText.setGravity(Gravity.CENTER);
        this.balanceText.setWidth((int) (150.0f * density));
        this.balanceText.setHeight((int) (85.0f * density));
        // balanceText must be assigned first because showBalance writes into it. showRemainder
        // below needs remainderText for the same reason.
        showBalance(this.balance);
        linearLayout4.addView(this.balanceText);
        imageView2 = new ImageView(aActivity);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT));
        imageView2.setBackgroundColor(UiColors.lightGrayColor);
        linearLayout4.addView(imageView2);
        this.remainderText = new TextView(aActivity);
        // Width 0 with weight 1 lets the remainder text fill what the row leaves after the 150 dp
        // balance text and the 1 px divider.
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, (int) (85.0f * density));
        layoutParams4.weight = 1.0f;
        this.remainderText.setGravity(Gravity.CENTER);
        this.remainderText.setLayoutParams(layoutParams4);
        showRemainder(this.remainder);
        linearLayout4.addView(this.remainderText);
        linearLayout3.addView(linearLayout4);
        imageView2 = new ImageView(aActivity);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        imageView2.setBackgroundColor(UiColors.lightGrayColor);
        linearLayout3.addView(imageView2);
        TextView textView2 = new TextView(aActivity);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins((int) (15.0f * density), (int) (15.0f * density), 0, 0);
        textView2.setText("请选择金额");
        textView2.setTextSize((int) (30 / 1.8));
        textView2.setTextColor(UiColors.textColor);
        textView2.setLayoutParams(layoutParams2);
        linearLayout3.addView(textView2);
        // Density is truncated to int for the picker. Its total width is the screen width less 30
        // dp, the same width as the pay button.
        this.amountPicker = new AmountPicker(aActivity, this.amountOptions, (int) density);
        this.amountPicker.columns = 3;
        this.amountPicker.spacing = (int) (10.0f * density);
        this.amountPicker.itemHeight = (int) (60.0f * density);
        this.amountPicker.totalWidth = this.screenWidth - ((int) (30.0f * density));
        this.amountPicker.build();
        this.amountPicker.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins((int) (15.0f * density), (int) (10.0f * density), 0, 0);
        this.amountPicker.setLayoutParams(layoutParams2);
        linearLayout3.addView(this.amountPicker);
        LinearLayout linearLayout5 = new LinearLayout(aActivity);
        layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (55.0f * density));
        layoutParams2.setMargins((int) (15.0f * density), (int) (10.0f * density), (int) (15.0f * density), 0);
        linearLayout5.setLayoutParams(layoutParams2);
        linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout5.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout5.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_pay_way.9.png", aActivity));
        TextView textView3 = new TextView(aActivity);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.setMargins((int) (15.0f * density), 0, (int) (15.0f * density), 0);
        textView3.setLayoutParams(labelParams);
        textView3.setText("充值金额(元)");
        textView3.setTextSize((int) (30 / 1.8));
        textView3.setTextColor(UiColors.textColor);
        imageView2 = new ImageView(aActivity);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(1, (int) (30.0f * density)));
        imageView2.setBackgroundColor(UiColors.lightGrayColor);
        this.amountInput = new EditText(aActivity);
        layoutParams4 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams4.weight = 1.0f;
        layoutParams4.setMargins((int) (15.0f * density), 0, 0, 0);
        this.amountInput.setText("0");
        this.amountInput.setLayoutParams(layoutParams4);
        this.amountInput.setTextSize((int) (30 / 1.8));
        this.amountInput.setTextColor(UiColors.deepOrangeColor);
        this.amountInput.setBackgroundColor(16777215);
        this.amountInput.setGravity(Gravity.CENTER_VERTICAL);
        this.amountInput.setSingleLine();
        this.amountInput.setHint("输入金额");
        // Only digits and '.' can be typed, but more than one dot is possible. Text such as
        // "1.2.3" fails to parse in onViewClicked, leaving num at 0 and showing the bad-amount
        // toast.
        this.amountInput.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        // The field starts with the remainder as text, for example "20.0" for a remainder of 20.
        // This replaces the earlier "0".
        this.amountInput.setText(String.valueOf(this.remainder));
        this.amountInput.setPadding(0, 0, 0, 0);
        setAmountText(this.remainder);
        linearLayout5.addView(textView3);
        linearLayout5.addView(imageView2);
        linearLayout5.addView(this.amountInput, layoutParams4);
        // Both listeners are attached only after the initial texts are set, so those setText calls
        // do not reach AmountTextWatcher.
        this.amountPicker.setOnAmountSelectListener(new AmountSelectListener(this));
        this.amountInput.addTextChangedListener(new AmountTextWatcher(this));
        linearLayout3.addView(linearLayout5);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins((int) (15.0f * density), (int) (15.0f * density), (int) (15.0f * density), 0);
        TextView textView4 = new TextView(aActivity);
        textView4.setLayoutParams(layoutParams5);
        textView4.setText("每次最多只能充值2000元\n完成支付后若有余额将转存为果币");
        textView4.setTextSize((int) (24 / 1.8));
        textView4.setTextColor(UiColors.grayColor);
        linearLayout3.addView(textView4);
        // Same width as the amount picker, with a 15 dp left margin that centres it.
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(this.screenWidth - ((int) (30.0f * density)), (int) (50.0f * density));
        layoutParams6.setMargins((int) (15.0f * density), (int) (20.0f * density), 0, (int) (20.0f * density));
        this.payButton = new Button(aActivity);
        this.payButton.setText("立即充值");
        this.payButton.setTextColor(UiColors.whiteColor);
        this.payButton.setTextSize((int) (36.0f / 2.25f));
        this.payButton.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_pay_btn.9.png", aActivity));
        this.payButton.setOnTouchListener(new PressStateTouchListener(aActivity, this.payButton, "bg_pay_btn.9.png", "bg_pay_btn_press.9.png", true));
        this.payButton.setOnClickListener(this.clickListener);
        // Tag 2 sends taps through clickListener to the pay branch of onViewClicked.
        this.payButton.setTag(Integer.valueOf(2));
        this.payButton.setLayoutParams(layoutParams6);
        linearLayout3.addView(this.payButton);
        scrollView.addView(linearLayout3);
        linearLayout.addView(scrollView);
        linearLayout3.setOnTouchListener(new PanelTouchListener(this));
        this.contentView = linearLayout;
        // Forces portrait; restoreOrientation undoes it.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Re-enables the pay button that onViewClicked disabled. The follow-up runs 1000 ms later on the
     * looper of the calling thread.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.payButton != null) {
            this.payButton.setClickable(true);
        }
        new Handler().postDelayed(new DelayedResumeRunnable(this), 1000);
    }

    @Override
    public final void restoreOrientation() {
        // Restores the orientation stored in GPMainActivity.screenOrientation.
        this.activity.setRequestedOrientation(GPMainActivity.screenOrientation);
    }

    /**
     * The first two characters, "余额", use textColor at the size toPixelSize gives for 16.
     * Everything from the newline on, the number and "果币", uses deep orange at the size for 18.
     * For a balance of 80 the text reads "余额" above "80.0果币".
     */
    void showBalance(float aBalance) {
        StringBuilder stringBuilder = new StringBuilder("余额\n");
        stringBuilder.append(aBalance);
        stringBuilder.append("果币");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder.toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(UiColors.textColor), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(UiColors.deepOrangeColor), 2, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SdkUtils.toPixelSize(this.activity, (int) (30 / 1.8))), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SdkUtils.toPixelSize(this.activity, (int) (34 / 1.8))), 2, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.balanceText.setText(spannableStringBuilder);
    }

    /**
     * For a remainder of 20.0 the text is 21 characters long, so length is 13. Indices 0 to 7 hold
     * the heading, 7 to 13 hold the newline, "20.0" and "元" in deep orange, and the last 8
     * characters, "（1元=1果币)", are gray and smallest.
     */
    void showRemainder(float aRemainder) {
        StringBuilder stringBuilder = new StringBuilder("完成支付需充值\n");
        stringBuilder.append(aRemainder);
        stringBuilder.append("元（1元=1果币)");
        // the last 8 characters are the exchange-rate note
        int length = stringBuilder.length() - 8;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder.toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(UiColors.textColor), 0, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(UiColors.deepOrangeColor), 7, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(UiColors.grayColor), length, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SdkUtils.toPixelSize(this.activity, (int) (30 / 1.8))), 0, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SdkUtils.toPixelSize(this.activity, (int) (40 / 1.8))), 7, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SdkUtils.toPixelSize(this.activity, (int) (24 / 1.8))), length, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.remainderText.setText(spannableStringBuilder);
    }

    /**
     * String.valueOf on a float always includes a decimal point, so 20 is shown as "20.0".
     */
    private void setAmountText(float aAmount) {
        this.amountInput.setText(String.valueOf(aAmount));
    }

    /**
     * Types 1 and 3 build the same request class and receive payType. Type 5 is built from the
     * payment alone, and type 6 also takes the channel info passed as albumInfo. Any other value
     * returns null.
     */
    static PayRequest createPayment(int payType, GPSDKGamePayment payment, PayChannelInfo albumInfo) {
        switch (payType) {
            case 1:
                return new AlipayRequest(payment, payType);
            case 3:
                return new AlipayRequest(payment, payType);
            case 5:
                return new LianlianPayRequest(payment);
            case 6:
                return new CardPayRequest(payment, albumInfo);
            default:
                return null;
        }
    }

    private void showRechargeNotice() {
        showMessage("正在为您充值，充值成功并购买后将在游戏内通知您", new PaySubmitListener(this));
    }

    /**
     * Both the retry and cancel buttons go to RetryClickListener, which tells them apart by the
     * view's tag.
     */
    protected final void showNetworkError() {
        showConfirmDialog("示例提醒您", "服务器或网络连接有误，请检查您的网络", "重试", "取消", new RetryClickListener(this));
    }

    /**
     * isFirst passes through PurchaseTask to handlePurchaseResult. Retries from the network-error
     * dialog pass false.
     */
    protected final void startPurchase(boolean isFirst) {
        showLoading("正在购买");
        new Thread(new PurchaseTask(this, isFirst)).start();
    }

    protected final void showPurchaseSuccess() {
        showResult("购买成功", 0);
    }

    /**
     * Status 4 shows the recharge notice only on a retry. On a first attempt nothing more is
     * shown, since PurchaseTask has already hidden the loading. Status 1999 offers a retry through
     * the network-error dialog, and any other status, status 0 excepted because PurchaseTask
     * handles it, goes to showPurchaseRefusal.
     */
    protected final void handlePurchaseResult(int orderStatus, boolean isFirst) {
        switch (orderStatus) {
            case 4:
                if (!isFirst) {
                    showRechargeNotice();
                }
                break;
            case 1999:
                showNetworkError();
                break;
            default:
                showPurchaseRefusal(orderStatus);
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Same effect as tapping the back icon, tag 1.
        ViewManager.getInstance(this.activity).popView();
    }
}
