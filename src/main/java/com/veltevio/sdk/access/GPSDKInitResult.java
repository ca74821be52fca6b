/*
 * Holds initSdk's code: 0 when appId and appKey are non-empty, else 1.
 */
package com.veltevio.sdk.access;

public class GPSDKInitResult {
    public int mErrCode;

    public GPSDKInitResult(int errCode) {
        mErrCode = errCode;
    }
}
