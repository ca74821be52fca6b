package com.veltevio.sdk.proto.msg;

import com.google.protobuf.Message;
import com.veltevio.sdk.pay.PayManager;

/**
 * The PayEco order the pay center made for a recharge (XXPayEcoOrderInfo).
 */
public class PayChannelInfo {
    public final String sign;

    public PayChannelInfo(Message orderInfo) {
        sign = (String) PayManager.field(orderInfo, "sign");
    }
}
