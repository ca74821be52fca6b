/*
 * Keeps an amount text field and a picker of preset amounts in step, and limits what can be typed.
 * When the text, with a fixed one-character suffix appended, matches an entry in amountOptions,
 * that option is selected; otherwise the selection is cleared. After each edit, characters just
 * before the cursor are deleted until the text has at most seven characters and at most two digits
 * after a decimal point. Both callbacks detach the watcher while they work, so their own edits do
 * not re-enter it.
 */
package com.veltevio.sdk.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
    private RechargePage owner;
    AmountTextWatcher(RechargePage page) {
        owner = page;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Detaching first stops select or clearSelection from triggering this watcher again if
        // they write back into the field.
        owner.amountInput.removeTextChangedListener(this);
        int optionIndex = owner.amountOptions.indexOf(charSequence.toString() + "\u5143");
        if (optionIndex != -1 && owner.amountPicker.selectedIndex != optionIndex) {
            owner.amountPicker.select(optionIndex);
        }
        else if (optionIndex == -1 && owner.amountPicker.selectedIndex < owner.amountOptions.size()) {
            // Clears only while selectedIndex is below the option count; with 4 options and
            // selectedIndex 4 or more, nothing changes.
            owner.amountPicker.clearSelection();
        }
        owner.amountInput.addTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count,
                                        int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The selection is captured up front because each pass deletes the character just before
        // it and shifts both ends left by one.
        int selectionStart = owner.amountInput.getSelectionStart();
        int selectionEnd = owner.amountInput.getSelectionEnd();
        owner.amountInput.removeTextChangedListener(this);

        // drop typed characters until at most 7 characters and 2 decimals remain
        while (true) {
            String amountStr = editable.toString();
            boolean legal = true;
            if (amountStr.length() > 7) {
                legal = false;
            }
            else if (amountStr.contains(".") && amountStr.length() - amountStr.indexOf(".") - 1 > 2) {
                // For example, "12.345" has three digits after the point (6 - 2 - 1 = 3), so it
                // fails.
                legal = false;
            }
            if (legal) {
                break;
            }
            // Typing 8 at the end of "1234567" gives start and end 8; delete(7, 8) removes that 8,
            // and the next pass accepts "1234567".
            editable.delete(selectionStart - 1, selectionEnd);
            selectionStart--;
            selectionEnd--;
            owner.amountInput.setSelection(selectionStart);
        }
        owner.amountInput.addTextChangedListener(this);
    }
}
