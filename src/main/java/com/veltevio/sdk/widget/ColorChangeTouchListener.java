package com.veltevio.sdk.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a text in its pressed colour while it is touched and its normal colour after. It never
 * consumes the touch.
 */
public class ColorChangeTouchListener implements View.OnTouchListener {
    private final TextView text;
    private final int normalColor;
    private final int pressedColor;

    public ColorChangeTouchListener(TextView text, int normalColor, int pressedColor) {
        this.text = text;
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            text.setTextColor(pressedColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            text.setTextColor(normalColor);
        }
        return false;
    }
}
