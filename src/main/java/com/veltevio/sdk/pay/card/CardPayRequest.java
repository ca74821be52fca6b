package com.veltevio.sdk.pay.card;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.pay.PayRequest;
import com.veltevio.sdk.pay.proto.PayChannel;
import com.veltevio.sdk.proto.msg.PayChannelInfo;

/**
 * Pay type 6, the PayEco bank card channel, with the PayEco order the pay center made.
 */
public class CardPayRequest extends PayRequest {
    public final PayChannelInfo channelInfo;

    public CardPayRequest(GPSDKGamePayment payment, PayChannelInfo channelInfo) {
        super(payment);
        this.channelInfo = channelInfo;
        payType = 6;
        channel = PayChannel.XXPAYChannel_PayEco.getNumber();
    }
}
