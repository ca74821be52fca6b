/*
 * Process-wide singleton that keeps a stack of BasePage screens for one Activity and shows the top
 * one with setContentView. pushView pushes a page and shows it. popView destroys the top page and
 * shows the one beneath, refreshing it first if it is a CardCache, or finishes the activity when
 * none remain. clearAll destroys every page and drops the singleton, so the next getInstance
 * builds a fresh manager.
 */
package com.veltevio.sdk.ui;

import android.app.Activity;
import android.util.Log;

import com.veltevio.sdk.base.core.log.Logger;

import java.util.Stack;

public class ViewManager {
    /**
     * The activity argument is used only when the instance is created; later calls return the
     * existing manager bound to the first activity until clearAll resets it.
     */
    public static ViewManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (ViewManager.class) {
                if (instance == null) {
                    instance = new ViewManager(activity);
                }
            }
        }
        return instance;
    }

    private Stack viewStack;
    private Activity activity;
    private static ViewManager instance;

    private ViewManager(Activity activity) {
        this.viewStack = new Stack();
        String msg = "mViewStack:";
        if (viewStack == null) {
            msg += " is null";
        } else {
            msg += viewStack;
        }
        Log.d("ViewManager", msg);
        this.activity = activity;
    }

    public final void pushView(BasePage view) {
        boolean success = false;

        if (view == null) {
            return;
        } else {
            String msg = "mViewStack:";
            if (viewStack == null) {
                msg += " is null";
            } else {
                msg += viewStack;
            }
            Log.e("ViewManager", msg);
            viewStack.push(view);
            success = true;
        }

        if (success) {
            activity.setContentView(view.contentView);
        }
    }

    public final void popView() {
        if (viewStack != null && !viewStack.isEmpty()) {
            ((BasePage) viewStack.pop()).destroy();
        }
        BasePage view;
        // After clearAll sets viewStack to null, this branch finishes the activity rather than
        // dereferencing the stack.
        if (viewStack == null || viewStack.isEmpty()) {
            Log.e("ViewManager", "view Stack is empty");
            view = null;
            activity.finish();
        } else {
            view = (BasePage) viewStack.peek();
        }
        if (view == null) {
            Logger.error("ViewManager", "peek view is null, error happens");
        } else {
            // card pages are refreshed when they are shown again
            if (view instanceof CardCache) {
                ((CardCache) view).refresh();
            }
            activity.setContentView(view.contentView);
        }
    }

    /**
     * Returns the top page without removing it; on an empty or cleared stack it returns null and
     * also finishes the activity.
     */
    public final BasePage currentView() {
        BasePage view;
        if (viewStack == null || viewStack.isEmpty()) {
            Log.e("ViewManager", "view Stack is empty");
            view = null;
            activity.finish();
        } else {
            view = (BasePage) viewStack.peek();
        }
        return view;
    }

    public final void clearAll() {
        while (viewStack != null && !viewStack.isEmpty()) {
            ((BasePage) viewStack.pop()).destroy();
        }
        // With instance null, the next getInstance creates a new manager with a new stack and
        // whatever activity is passed then.
        viewStack = null;
        instance = null;
    }
}
