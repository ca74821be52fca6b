/*
 * Sets pay type and channel number at construction; amount, orderId and sign keep their defaults
 * until the caller fills them.
 */
package com.veltevio.sdk.pay.lianlian;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.pay.PayRequest;
import com.veltevio.sdk.pay.proto.PayChannel;

/**
 * Pay type 5, the LianLian bank card channel.
 */
public class LianlianPayRequest extends PayRequest {
    public LianlianPayRequest(GPSDKGamePayment payment) {
        super(payment);
        payType = 5;
        channel = PayChannel.XXPAYChannel_LianLianPay.getNumber();
    }
}
