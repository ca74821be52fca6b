package com.veltevio.sdk.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A page that keeps what the pay center offers: the card type codes it lists for phone cards and
 * game cards. ViewManager calls refresh() when such a page is shown again.
 */
public interface CardCache {
    List<String> chargeCards = new CopyOnWriteArrayList<String>();
    List<String> gameCards = new CopyOnWriteArrayList<String>();

    /** A balance shown with 2 decimals, rounded down. */
    static float formatBalance(float balance) {
        return new BigDecimal(Float.toString(balance)).setScale(2, RoundingMode.DOWN).floatValue();
    }

    /** An amount to pay with 2 decimals, rounded up. */
    static float formatAmount(float amount) {
        return new BigDecimal(Float.toString(amount)).setScale(2, RoundingMode.UP).floatValue();
    }

    void refresh();
}
