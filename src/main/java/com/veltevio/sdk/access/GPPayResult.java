/*
 * Carries a purchase's end code to IGPPayObsv.onPayFinish.
 */
package com.veltevio.sdk.access;

public class GPPayResult {
    public int mErrCode;

    public GPPayResult(int errCode) {
        mErrCode = errCode;
    }
}
