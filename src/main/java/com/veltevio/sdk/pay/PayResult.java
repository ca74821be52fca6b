package com.veltevio.sdk.pay;

import com.veltevio.sdk.proto.msg.PayChannelInfo;

/**
 * A pay call's answer. code (orders and payments) or status (card queries and charges): 10000 done,
 * 30000 server unreachable, 40000 refused (errorCode says why, 1002 recharge failed), 70000
 * recharge pending. A card charge's code is the pay center's answer to the card.
 */
public class PayResult {
    public int code;
    public int status;
    public int errorCode;
    public String message;
    public float amount;
    public String orderId;
    public String orderInfo;
    public String sign;
    public PayChannelInfo channelInfo;

    PayResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
