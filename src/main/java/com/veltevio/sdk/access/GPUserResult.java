/*
 * Holds the login screen's end code that IGPUserObsv.onFinish receives.
 */
package com.veltevio.sdk.access;

public class GPUserResult {
    public int mErrCode;

    public GPUserResult(int errCode) {
        mErrCode = errCode;
    }
}
