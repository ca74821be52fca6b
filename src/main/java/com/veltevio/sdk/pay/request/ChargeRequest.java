package com.veltevio.sdk.pay.request;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.pay.PayRequest;

/**
 * A prepaid card charge. channel is the card page's channel: 4 phone cards, otherwise game cards.
 */
public class ChargeRequest extends PayRequest {
    public String orderInfo;
    public int cardValue;
    public String cardNumber;
    public String cardPassword;
    public String cardType;

    public ChargeRequest(GPSDKGamePayment payment) {
        super(payment);
    }
}
