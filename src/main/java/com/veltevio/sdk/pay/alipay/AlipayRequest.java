package com.veltevio.sdk.pay.alipay;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.pay.PayRequest;
import com.veltevio.sdk.pay.proto.PayChannel;

/**
 * Pay type 1 goes through Alipay, pay type 3 through Alipay's bank card channel.
 */
public class AlipayRequest extends PayRequest {
    public AlipayRequest(GPSDKGamePayment payment, int payType) {
        super(payment);
        this.payType = payType;
        channel = (payType == 1 ? PayChannel.XXPAYChannel_AliPay : PayChannel.XXPAYChannel_YinHangkaPay).getNumber();
    }
}
