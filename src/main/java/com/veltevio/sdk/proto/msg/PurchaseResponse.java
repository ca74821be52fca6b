package com.veltevio.sdk.proto.msg;

/**
 * The pay center's answer to a purchase with coins: its XXPayCenterProtoErrorCode status.
 */
public class PurchaseResponse {
    private final int status;
    private final String message;

    public PurchaseResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
