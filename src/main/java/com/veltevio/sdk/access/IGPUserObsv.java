package com.veltevio.sdk.access;

/**
 * Hears how the login screen ended: 0 logged in, 1 not.
 */
public interface IGPUserObsv {
    void onFinish(GPUserResult result);
}
