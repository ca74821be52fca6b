/*
 * Fills the recharge page's amount field when an option in the amount picker is chosen. The option
 * label is reduced to its digit characters, written into the field, and the cursor is moved to the
 * end. The listener keeps the page it was built with and reads that page's option list and input
 * field on each selection.
 */
package com.veltevio.sdk.ui;

import android.widget.EditText;

import com.veltevio.sdk.widget.AmountListener;

final class AmountSelectListener implements AmountListener {
    private RechargePage page;

    AmountSelectListener(RechargePage aRechargePage) {
        this.page = aRechargePage;
    }

    @Override
    public final void onSelected(int aPosition) {
        // Positions at or past the list size (no option chosen) reset the field to "0".
        if (aPosition >= this.page.amountOptions.size()) {
            this.page.amountInput.setText("0");
            this.page.amountInput.setSelection(this.page.amountInput.getText().toString().length());
            return;
        }
        EditText input = this.page.amountInput;
        String option = (String) this.page.amountOptions.get(aPosition);
        int length = option.length();
        String digits = "";
        // keep only the digit characters of the option label
        for (int index = 0; index < length; index++) {
            for (int digit = 0; digit < 10; digit++) {
                if (String.valueOf(option.charAt(index)).equals(String.valueOf(digit))) {
                    digits = digits + option.charAt(index);
                    break;
                }
            }
        }
        // For the label "500元" the loop keeps '5', '0' and '0', so the field shows "500". A label
        // with no digits leaves the field empty.
        input.setText(digits);
        this.page.amountInput.setSelection(this.page.amountInput.getText().toString().length());
    }
}
