/*
 * Supplies helpers that find views by text or hint, tap them, and run the main looper until
 * toasts, dialogs or conditions appear. Before each test it starts a fresh server, builds a game
 * activity and initialises the SDK with it. After each test it closes any SDK activity, stops the
 * server and logs out, so no session carries into the next test. A test usually triggers an API
 * call from the game, calls open to launch the SDK activity from the intent the game started, and
 * then works through pages and dialogs. Each step waits with settle until the UI has caught up.
 */
package com.veltevio.sdk.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veltevio.server.SdkServer;
import com.veltevio.sdk.access.GPApiFactory;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the screen tests: the server stand-in, a game activity, and the SDK activity it starts,
 * driven as a player would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkScreenTest {
    protected SdkServer server;
    protected Activity game;
    /**
     * Set by open and cleared by close; null while no SDK activity is running.
     */
    protected ActivityController<GPMainActivity> sdk;

    @Before
    public void startServerAndGame() throws Exception {
        server = SdkServer.start();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Initialises with a non-empty app id and key and ignores the result, so login and buy
        // calls start from an initialised SDK.
        GPApiFactory.getGPApi().initSdk(game, "app", "key", result -> { });
    }

    @After
    public void stopServer() {
        // Closing before stopping the server also ends an activity that a failing test left open.
        close();
        server.stop();
        GPApiFactory.getGPApi().logout();
    }

    /** Launches the SDK activity the game started. */
    protected GPMainActivity open() {
        Intent started = shadowOf(game).getNextStartedActivity();
        assertNotNull("the SDK started no activity", started);
        sdk = Robolectric.buildActivity(GPMainActivity.class, started).setup();
        // A condition that never holds turns settle into a fixed 50 ms wait that lets start-up
        // requests answer; the result is ignored.
        settle(() -> false, 50);
        return sdk.get();
    }

    /** Ends the SDK activity, as Android does once it finished or the player left. */
    protected void close() {
        if (sdk != null) {
            // Runs the remaining lifecycle steps in order, then clears sdk so a second call does
            // nothing.
            sdk.pause().stop().destroy();
            sdk = null;
        }
    }

    protected BasePage page() {
        // The page on top of the view manager tied to the SDK activity; open must have run first.
        return ViewManager.getInstance(sdk.get()).currentView();
    }

    /** Runs the main looper until the condition holds, letting worker threads answer. */
    protected static void settle(BooleanSupplier condition) {
        if (!settle(condition, 5000)) {
            fail("timed out");
        }
    }

    /**
     * Loops until the deadline: drains the main looper, checks the condition, then sleeps 10 ms so
     * worker threads can post their answers. Returns false on timeout, and an interrupt is
     * restored rather than swallowed.
     */
    static boolean settle(BooleanSupplier condition, int millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    protected static void settleToast(String text) {
        // String.valueOf turns a missing toast into the text null, so an empty expected text waits
        // for a toast whose text is empty, not for the absence of a toast.
        settle(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one, or the first
     * EditText whose hint does; returns null when nothing matches.
     */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && (text.equals(((TextView) root).getText().toString())
                || root instanceof EditText && text.equals(String.valueOf(((EditText) root).getHint())))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text (or field with that hint) on the current page. */
    protected TextView onPage(String text) {
        return find(page().contentView, text);
    }

    protected void type(String hint, String text) {
        onPage(hint).setText(text);
    }

    /** Taps the text on the current page; toasts shown before the tap no longer count. */
    protected void click(String text) {
        TextView view = onPage(text);
        // The reset comes just before the tap, so later toast checks see only toasts the tap
        // caused.
        ShadowToast.reset();
        view.performClick();
        // A condition that is already true makes settle drain the looper once.
        settle(() -> true);
    }

    protected static Dialog dialogShowing(String text) {
        // Waits until the latest dialog is showing and holds the text somewhere in its window.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    protected static void clickInDialog(String message, String button) {
        // The button is looked up inside the same dialog as the message, so the same label
        // elsewhere on screen cannot be picked.
        TextView view = find(dialogShowing(message).getWindow().getDecorView(), button);
        ShadowToast.reset();
        view.performClick();
        settle(() -> true);
    }
}
