/*
 * Holds shared ARGB color constants parsed once when the class loads. The first group is
 * initialized inline, and the second is assigned in the static block.
 */
package com.veltevio.sdk.ui;

import android.graphics.Color;

/**
 * Convenient holder for commonly used colors.
 */
public final class UiColors {
    /**
     * Eight-digit strings carry alpha first. For example #58000000 is black at alpha 0x58 (88 of
     * 255, about 35% opaque), while six-digit values such as textColor are fully opaque.
     */
    public final static int
            shadeColor = Color.parseColor("#58000000"),
            dimBlackColor = Color.parseColor("#dd000000"),
            textColor = Color.parseColor("#000000"),
            lightGrayColor = Color.parseColor("#c7c7c7"),
            grayColor = Color.parseColor("#a8a8a8"),
            darkGrayColor = Color.parseColor("#8d8d8d"),
            orangeColor = Color.parseColor("#ff6333"),
            silverColor = Color.parseColor("#c0c0c0");
    /**
     * These blank finals must each be assigned exactly once in the static block below, or the
     * class will not compile.
     */
    public final static int
            whiteColor,
            lightOrangeColor,
            accentOrangeColor,
            paleOrangeColor,
            deepOrangeColor,
            darkTextColor,
            blueColor,
            creamColor,
            accentBlueColor,
            translucentDarkColor,
            softGrayColor,
            darkColor;

    static {
        Color.parseColor("#22ffffff");
        whiteColor = Color.parseColor("#ffffff");
        Color.parseColor("#ff6000");
        Color.parseColor("#ffffff");
        Color.parseColor("#ddffffff");
        Color.parseColor("#ff9e7a");
        lightOrangeColor = Color.parseColor("#fe8032");
        accentOrangeColor = Color.parseColor("#ff6100");
        paleOrangeColor = Color.parseColor("#fbeae1");
        deepOrangeColor = Color.parseColor("#ff6000");
        Color.parseColor("#eeeeee");
        darkTextColor = Color.parseColor("#363636");
        blueColor = Color.parseColor("#3083ff");
        creamColor = Color.parseColor("#fcfaed");
        accentBlueColor = Color.parseColor("#3083ff");
        // Alpha 0xcc is 204 of 255, about 80% opaque.
        translucentDarkColor = Color.parseColor("#cc211e1e");
        softGrayColor = Color.parseColor("#e3e3e3");
        darkColor = Color.parseColor("#333333");
    }
}
