package com.veltevio.sdk.access;

import android.app.Activity;

/**
 * What the game sells: the item, its price in yuan (1 yuan = 1 coin) and the game's own bill
 * number.
 */
public class GPSDKGamePayment {
    public String mItemName;
    public String mPaymentDes;
    public float mItemPrice;
    public String mItemId;
    public String mSerialNumber;
    public Activity mCurrentActivity;
    public String mReserved;
}
