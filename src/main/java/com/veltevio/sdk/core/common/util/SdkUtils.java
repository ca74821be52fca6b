package com.veltevio.sdk.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * UI helpers of the SDK's pages: art loaded by file name from the SDK's assets (through the class
 * loader, so it works from a jar), toasts, the keyboard, sizes, and the card types the pay center
 * names by code.
 */
public final class SdkUtils {
    /** Card type codes and their names, in pairs. */
    private static final String[] CARDS = {
        "SZX", "移动", "UNICOM", "联通", "TELECOM", "电信", "JUNNET", "骏网一卡通",
        "SNDACARD", "盛大卡", "ZHENGTU", "征途卡", "QQCARD", "Q币卡", "JIUYOU", "久游卡",
        "YPCARD", "易宝e卡通", "ZONGYOU", "纵游一卡通", "TIANXIA", "天下一卡通",
        "TIANHONG", "天宏一卡通", "NETEASE", "网易卡", "WANMEI", "完美卡", "SOHU", "搜狐卡",
    };
    /** Digits in a card's number and password, for the phone cards that have fixed lengths. */
    private static final String[][] CARD_LENGTHS = {{"SZX", "17", "18"}, {"UNICOM", "15", "19"}, {"TELECOM", "19", "18"}};

    private SdkUtils() {
    }

    /** The drawable of an asset image, or null when there is no such image. */
    public static Drawable getAssetDrawable(String name, Context context) {
        Bitmap bitmap = loadBitmap(name);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /** A nine-patch asset stretches by its patches when it has them, else as a plain bitmap. */
    public static Drawable getNinePatchDrawable(String name, Context context) {
        Bitmap bitmap = loadBitmap(name);
        if (bitmap != null && bitmap.getNinePatchChunk() != null) {
            return new NinePatchDrawable(context.getResources(), new NinePatch(bitmap, bitmap.getNinePatchChunk(), name));
        }
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Bitmap loadBitmap(String name) {
        InputStream in = name.isEmpty() ? null : SdkUtils.class.getClassLoader().getResourceAsStream("assets/" + name);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, new Rect(), null);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Pixels for a text size given in sp. */
    public static int toPixelSize(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** The name of a card type code; an unknown code is its own name. */
    public static String getPayWayName(String code) {
        for (int i = 0; i < CARDS.length; i += 2) {
            if (CARDS[i].equals(code)) {
                return CARDS[i + 1];
            }
        }
        return code;
    }

    /** The card type code of a name; an unknown name is its own code. */
    public static String getPayType(String name) {
        for (int i = 0; i < CARDS.length; i += 2) {
            if (CARDS[i + 1].equals(name)) {
                return CARDS[i];
            }
        }
        return name;
    }

    public static boolean isValidCardNumber(String type, String number) {
        return isValidCardText(type, number, 1);
    }

    public static boolean isValidCardPassword(String type, String password) {
        return isValidCardText(type, password, 2);
    }

    /** Phone cards take digits of their fixed length; other cards take 6 to 32 letters or digits. */
    private static boolean isValidCardText(String type, String text, int column) {
        for (String[] lengths : CARD_LENGTHS) {
            if (lengths[0].equals(type)) {
                return text.matches("[0-9]{" + lengths[column] + "}");
            }
        }
        return text.matches("[0-9A-Za-z]{6,32}");
    }
}
