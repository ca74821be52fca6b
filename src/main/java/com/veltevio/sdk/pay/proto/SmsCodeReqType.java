package com.veltevio.sdk.pay.proto;

/**
 * What an SMS code is asked for; its number is sent to the account service.
 */
public enum SmsCodeReqType {
    XXSMSCodeReqType_Pwd(1);

    private final int number;

    SmsCodeReqType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
