package com.veltevio.sdk.proto.msg;

import com.google.protobuf.Message;
import com.veltevio.sdk.pay.PayManager;

/**
 * The PayEco order the pay center made for a recharge (XXPayEcoOrderInfo).
 */
public class PayChannelInfo {
    public final String merchantId;
    public final String orderId;
    public final String amount;
    public final String sign;

    public PayChannelInfo(Message orderInfo) {
        merchantId = (String) PayManager.field(orderInfo, "merchantId");
        orderId = (String) PayManager.field(orderInfo, "orderId");
        amount = (String) PayManager.field(orderInfo, "amount");
        sign = (String) PayManager.field(orderInfo, "sign");
    }
}
