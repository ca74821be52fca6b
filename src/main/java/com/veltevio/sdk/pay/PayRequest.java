package com.veltevio.sdk.pay;

import com.veltevio.sdk.access.GPSDKGamePayment;

/**
 * One payment through a channel: channel is the pay center's channel number (XXPAYChannel),
 * payType the page's pay type, orderId the recharge order it pays.
 */
public class PayRequest {
    public final GPSDKGamePayment payment;
    public int channel;
    public float amount;
    public int payType;
    public String orderId;
    public String sign;

    public PayRequest(GPSDKGamePayment payment) {
        this.payment = payment;
    }
}
