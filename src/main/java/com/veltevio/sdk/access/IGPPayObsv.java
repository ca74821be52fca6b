package com.veltevio.sdk.access;

/**
 * Hears how a purchase ended: 0 paid, 4 cancelled, 6 recharge submitted and pending, others failed.
 */
public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
