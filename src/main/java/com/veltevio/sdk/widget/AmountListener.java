package com.veltevio.sdk.widget;

/**
 * Hears which option of an AmountPicker was chosen.
 */
public interface AmountListener {
    void onSelected(int position);
}
