/*
 * Drives one login-then-purchase run of the SDK under Robolectric and prints what each screen
 * shows. run() starts SdkServer, builds a bare Activity as the host, creates both plugin objects
 * on it and inits them with one appId/appKey table. After each plugin call, launch() builds
 * GPMainActivity from the intent the host last started. tap(), tapDialog() and find() click views
 * by exact text, and each click is followed by idle() so queued work settles before the next look.
 * show() and collect() flatten a view tree into one printed line.
 */
package com.veltevio.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veltevio.server.SdkServer;
import com.veltevio.sdk.ui.GPMainActivity;

import java.util.Hashtable;

import org.cocos2dx.plugin.IAPOnlineGuopanXy;
import org.cocos2dx.plugin.UserGuopanXy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The example start: a game's part, run under Robolectric. It starts the server stand-in, loads
 * both plugins as the cocos2d-x host would, logs in through one-key register, puts up a purchase,
 * and prints what each screen shows and what the plugins report.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    /**
     * The host activity. launch() reads the intents it started, so it must be set before the first
     * launch.
     */
    private Activity game;

    @Test
    public void run() throws Exception {
        SdkServer server = SdkServer.start();
        // setup() takes the activity through create, start and resume, so the plugins get a
        // running activity.
        game = Robolectric.buildActivity(Activity.class).setup().get();
        UserGuopanXy user = new UserGuopanXy(game);
        IAPOnlineGuopanXy iap = new IAPOnlineGuopanXy(game);
        Hashtable<String, String> cpInfo = new Hashtable<String, String>();
        cpInfo.put("appId", "example-app");
        cpInfo.put("appKey", "example-key");
        user.onInit(cpInfo, null);
        iap.onInit(cpInfo, null);

        user.login();
        // login() only asks for the screen. launch() builds the screen from the intent the host
        // started.
        ActivityController<GPMainActivity> sdk = launch("Login screen");
        // The same text is tapped twice, first on the login screen and then on the register
        // screen. find() keeps the last matching clickable view, so a plain label with that text
        // is passed over.
        tap(sdk, "一键注册");
        show("Register screen", sdk.get().getWindow().getDecorView());
        tap(sdk, "一键注册");
        // getLatestDialog() is the dialog put up by the last click, read after idle() has let it
        // appear.
        show("Dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tapDialog("确定");
        // The finished screen is torn down so the purchase's launch() builds a fresh activity from
        // the next intent.
        sdk.pause().stop().destroy();
        System.out.println("Logged in: " + user.isLogined() + ", session " + user.getSessionID());

        // Every value is a string, price included ("6"), because the plugin takes a String table.
        Hashtable<String, String> product = new Hashtable<String, String>();
        product.put("ItemName", "100金币");
        product.put("ItemPrice", "6");
        product.put("ItemID", "coins-100");
        product.put("BillNo", "example-bill-1");
        iap.payForProduct(product);
        sdk = launch("Purchase screen");
        tap(sdk, "确认支付");
        show("Dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tapDialog("确定");
        show("Pay channel screen", sdk.get().getWindow().getDecorView());
        // Back is pressed on the activity itself. idle() lets what it posts run before the next
        // tap searches the same window.
        sdk.get().onBackPressed();
        idle();
        tap(sdk, "取消");
        sdk.pause().stop().destroy();
        // ShadowLog keeps every Log call made during the run. Only tags ending in "Wrapper" are
        // printed, as the plugins' reported results.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            if (log.tag.endsWith("Wrapper")) {
                System.out.println("Plugin result: " + log.msg);
            }
        }
        server.stop();
    }

    /**
     * idle() runs first so the plugin's startActivity has happened. getNextStartedActivity() then
     * takes that intent off the host's queue.
     */
    private ActivityController<GPMainActivity> launch(String screen) {
        idle();
        ActivityController<GPMainActivity> sdk = Robolectric.buildActivity(GPMainActivity.class,
                shadowOf(game).getNextStartedActivity()).setup();
        idle();
        show(screen, sdk.get().getWindow().getDecorView());
        return sdk;
    }

    /** Lets the main looper and the SDK's worker threads run for a moment. */
    private static void idle() {
        // Fifty rounds of looper idle plus a 10 ms sleep give about half a second at least. An
        // interrupt ends the wait early.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void tap(ActivityController<GPMainActivity> sdk, String text) {
        // If no clickable view has that text, find() returns null and the click throws a
        // NullPointerException.
        View view = find(sdk.get().getWindow().getDecorView(), text);
        view.performClick();
        idle();
    }

    private static void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** The last view with that text that takes clicks. */
    private static View find(View root, String text) {
        // A match needs a TextView with exactly equal text and an attached click listener.
        View found = null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.hasOnClickListeners()) {
            found = root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = find(((ViewGroup) root).getChildAt(i), text);
                // Later children replace earlier hits. With two matching buttons side by side, the
                // second is returned.
                found = child != null ? child : found;
            }
        }
        return found;
    }

    private static void show(String screen, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(screen + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // An empty EditText prints its hint in brackets. A filled one falls to the TextView branch
        // because EditText extends TextView.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            texts.append(" [").append(((EditText) view).getHint()).append(']');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each screen prints on one line, with each text preceded by
            // " | ".
            texts.append(" | ").append(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
