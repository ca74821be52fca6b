/*
 * Checks the page stack that ViewManager keeps for an activity. Pushing makes the top page's view
 * the activity's content. Popping shows the page below again and refreshes it when it is a
 * CardCache, and popping the last page finishes the activity.
 */
package com.veltevio.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewManagerTest {
    /**
     * A minimal page that counts refresh calls. Its content view is a bare TextView so that
     * content swaps can be checked by identity.
     */
    private static final class CachedPage extends BasePage implements CardCache {
        int refreshed;

        CachedPage(Activity activity) {
            super(activity);
            contentView = new TextView(activity);
        }

        @Override
        public void refresh() {
            refreshed++;
        }
    }

    @Test
    public void pagesStackRefreshCardPagesAndLastPopFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewManager manager = ViewManager.getInstance(activity);
        CachedPage first = new CachedPage(activity);
        // Declared as BasePage but still a CachedPage; only first's refresh count is checked.
        BasePage second = new CachedPage(activity);
        manager.pushView(first);
        manager.pushView(second);
        assertSame(second, manager.currentView());
        assertSame(second.contentView, shadowOf(activity).getContentView());
        manager.popView();
        assertSame(first, manager.currentView());
        // Popping second refreshed first exactly once.
        assertEquals(1, first.refreshed);
        assertSame(first.contentView, shadowOf(activity).getContentView());
        assertFalse(activity.isFinishing());
        manager.popView();
        assertTrue(activity.isFinishing());
        // Leaves the manager empty after the test.
        manager.clearAll();
    }
}
