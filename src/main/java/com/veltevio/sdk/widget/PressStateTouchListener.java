package com.veltevio.sdk.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.veltevio.sdk.core.common.util.SdkUtils;

/**
 * Shows the pressed image on a view while it is touched and the normal one after; ninePatch says
 * how the images stretch. It never consumes the touch, so clicks still arrive.
 */
public class PressStateTouchListener implements View.OnTouchListener {
    private final Context context;
    private final View target;
    private final String normalImage;
    private final String pressedImage;
    private final boolean ninePatch;

    public PressStateTouchListener(Context context, View target, String normalImage, String pressedImage) {
        this(context, target, normalImage, pressedImage, false);
    }

    public PressStateTouchListener(Context context, View target, String normalImage, String pressedImage, boolean ninePatch) {
        this.context = context;
        this.target = target;
        this.normalImage = normalImage;
        this.pressedImage = pressedImage;
        this.ninePatch = ninePatch;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        String image;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            image = pressedImage;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            image = normalImage;
        } else {
            return false;
        }
        target.setBackgroundDrawable(ninePatch ? SdkUtils.getNinePatchDrawable(image, context) : SdkUtils.getAssetDrawable(image, context));
        return false;
    }
}
