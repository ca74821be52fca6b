/*
 * Base page for card-based charging. A subclass stores the card number, password and type with
 * setCardInfo, then calls startQuery. startQuery shows a loading indicator and runs PayQueryTask
 * on a new thread, which queries PayManager and passes the result to handleResult. On query status
 * 10000, handleResult builds a ChargeRequest from the query's order fields and the stored card
 * data, submits it with PayManager.charge, and maps the returned code to a message. setCardInfo
 * must run before startQuery, because handleResult calls equals on cardType without a null check.
 */
package com.veltevio.sdk.ui;

import android.app.Activity;

import com.veltevio.sdk.core.common.util.SdkUtils;
import com.veltevio.sdk.pay.PayManager;
import com.veltevio.sdk.pay.PayResult;
import com.veltevio.sdk.pay.request.ChargeRequest;

public abstract class ChargeView extends BasePage {
    /**
     * Read by PayQueryTask and ExitClickListener to tag their requests with this page's channel.
     */
    protected int payChannel;

    private String cardNumber;
    private String cardPassword;
    private String cardType;

    public ChargeView(Activity activity, int payChannel) {
        super(activity);

        this.payChannel = payChannel;
    }

    protected final void setCardInfo(String cardNumber, String cardPassword, String cardType) {
        this.cardNumber = cardNumber;
        this.cardPassword = cardPassword;
        this.cardType = cardType;
    }

    protected final void startQuery() {
        showLoading("\u6b63\u5728\u52a0\u8f7d");
        // PayQueryTask calls handleResult directly, so everything handleResult does, including its
        // dialog calls and the charge, runs on this worker thread.
        new Thread(new PayQueryTask(this)).start();
    }

    protected final void handleResult(PayResult result) {
        switch (result.status) {
            case 10000:
                PayManager payManager = PayManager.getInstance();

                // The query's order id and order info carry over into the charge request, and its
                // amount is fixed at 1.
                ChargeRequest chargeRequest = new ChargeRequest(payManager.getPayment());
                chargeRequest.channel = payChannel;
                chargeRequest.orderId = result.orderId;
                chargeRequest.orderInfo = result.orderInfo;
                chargeRequest.amount = 1;
                // value sent with the card, chosen by card type
                int cardValue = 5;
                String typeKey = cardType;
                if (typeKey.equals(SdkUtils.getPayType("\u5f81\u9014\u5361"))) {
                    cardValue = 0;
                } else if (!typeKey.equals(SdkUtils.getPayType("Q\u5e01\u5361"))) {
                    if (typeKey.equals(SdkUtils.getPayType("\u4e45\u6e38\u5361")) || typeKey.equals(SdkUtils.getPayType("\u6613\u5b9de\u5361\u901a"))) {
                        cardValue = 0;
                    } else if (!typeKey.equals(SdkUtils.getPayType("\u7eb5\u6e38\u4e00\u5361\u901a")) && !typeKey.equals(SdkUtils.getPayType("\u5929\u4e0b\u4e00\u5361\u901a")) && !typeKey.equals(SdkUtils.getPayType("\u5929\u5b8f\u4e00\u5361\u901a"))) {
                        if (typeKey.equals(SdkUtils.getPayType("\u79fb\u52a8"))) {
                            cardValue = 10;
                        } else if (typeKey.equals(SdkUtils.getPayType("\u8054\u901a"))) {
                            cardValue = 20;
                        } else if (typeKey.equals(SdkUtils.getPayType("\u7535\u4fe1"))) {
                            cardValue = 50;
                        } else if (typeKey.equals(SdkUtils.getPayType("\u9a8f\u7f51\u4e00\u5361\u901a"))) {
                            cardValue = 1;
                        } else if (!typeKey.equals(SdkUtils.getPayType("\u76db\u5927\u5361"))) {
                            if (typeKey.equals(SdkUtils.getPayType("\u7f51\u6613\u5361"))) {
                                cardValue = 15;
                            } else if (typeKey.equals(SdkUtils.getPayType("\u5b8c\u7f8e\u5361"))) {
                                cardValue = 15;
                            } else {
                                // The result of this comparison is discarded, so every key not
                                // matched earlier, including unknown ones, gets 0.
                                typeKey.equals(SdkUtils.getPayType("\u641c\u72d0\u5361"));
                                cardValue = 0;
                            }
                        }
                    }
                }
                chargeRequest.cardValue = cardValue;
                chargeRequest.cardNumber = cardNumber;
                chargeRequest.cardPassword = cardPassword;
                chargeRequest.cardType = cardType;

                // charge runs synchronously here, and its result replaces the query result for the
                // rest of the method; loading is hidden only after it returns.
                result = PayManager.charge(chargeRequest);
                hideLoading();

                switch (result.status) {
                    case 10000:
                        // Integer.valueOf throws NumberFormatException if code is not numeric
                        // text. The code is appended in parentheses to each error message, so code
                        // 95 adds "(95)".
                        int code = Integer.valueOf(result.code);
                        StringBuilder sb = new StringBuilder("(").append(code).append(")");
                        switch (code) {
                            case 1:
                                // Only code 1 shows a message whose button closes the activity
                                // through ExitClickListener; every other code leaves the page open
                                // with an error.
                                showMessage("\u6b63\u5728\u4e3a\u60a8\u5145\u503c\uff0c\u5145\u503c\u6210\u529f\u5e76\u8d2d\u4e70\u540e\u5c06\u5728\u6e38\u620f\u5185\u901a\u77e5\u60a8", new ExitClickListener(this));
                                return;
                            case 2:
                                showError("\u5361\u5bc6\u6210\u529f\u5904\u7406\u8fc7\u6216\u8005\u63d0\u4ea4\u5361\u53f7\u8fc7\u4e8e\u9891\u7e41" + sb);
                                return;
                            case 11:
                            case 66:
                            case 5:
                            case 8001:
                            case 8002:
                                showError("\u670d\u52a1\u5668\u6216\u7f51\u7edc\u8fde\u63a5\u6709\u8bef\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc" + sb);
                                return;
                            case 95:
                                showError("\u652f\u4ed8\u65b9\u5f0f\u672a\u5f00\u901a" + sb);
                                return;
                            case 112:
                                showError("\u4e1a\u52a1\u72b6\u6001\u4e0d\u53ef\u7528\uff0c\u672a\u5f00\u901a\u6b64\u7c7b\u5361\u4e1a\u52a1" + sb);
                                return;
                            case -1:
                                showError("\u7b7e\u540d\u8f83\u9a8c\u5931\u8d25\u6216\u672a\u77e5\u9519\u8bef" + sb);
                                return;
                            default:
                                showError("\u670d\u52a1\u5668\u6216\u7f51\u7edc\u8fde\u63a5\u6709\u8bef\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc" + sb);
                                return;
                        }
                    case 40000:
                        showError("\u670d\u52a1\u5668\u6216\u7f51\u7edc\u8fde\u63a5\u6709\u8bef\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
                        return;
                    // Any charge status other than 10000 or 40000 returns without a message, with
                    // loading already hidden.
                    default:
                        return;
                }
            case 30000:
                hideLoading();
                showError("\u670d\u52a1\u5668\u6216\u7f51\u7edc\u8fde\u63a5\u6709\u8bef\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
                return;
            // For any query status other than 10000, no charge is attempted, so loading is hidden
            // here before the error is shown.
            default:
                hideLoading();
                showError("\u670d\u52a1\u5668\u6216\u7f51\u7edc\u8fde\u63a5\u6709\u8bef\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
        }
    }
}
