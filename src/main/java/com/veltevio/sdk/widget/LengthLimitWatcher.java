/*
 * Trims a field's text in afterTextChanged whenever it grows past limit.
 */
package com.veltevio.sdk.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Cuts a field's text to its limit.
 */
public class LengthLimitWatcher implements TextWatcher {
    private final EditText field;
    private final int limit;

    public LengthLimitWatcher(EditText field, int limit) {
        this.field = field;
        this.limit = limit;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // With limit 11, pasting 13 chars deletes the last 2 and puts the cursor at 11. The delete
        // calls this again, but then length equals limit and nothing happens.
        if (text.length() > limit) {
            text.delete(limit, text.length());
            field.setSelection(limit);
        }
    }
}
