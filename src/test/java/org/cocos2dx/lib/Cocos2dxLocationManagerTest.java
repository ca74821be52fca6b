/*
 * Checks that the location manager, once started, reads the device's last known GPS fix and passes
 * longitude, latitude and accuracy to native code on the GL thread. It must keep sending new fixes
 * as looper time passes and stop sending after stop. What native code received is read back
 * through Cocos2dxHelper.lastNativeLocation, whose slot 4 holds the receiving thread id and slot 5
 * a delivery count.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxLocationManagerTest {
    /**
     * Posts a task to the GL thread and waits up to 5 seconds for its thread id. Callers also use
     * it to let work already queued there run before they read results.
     */
    private static long glThreadId() throws InterruptedException {
        final long[] id = new long[1];
        final CountDownLatch done = new CountDownLatch(1);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                id[0] = Thread.currentThread().getId();
                done.countDown();
            }
        });
        done.await(5, TimeUnit.SECONDS);
        return id[0];
    }

    /**
     * Sets the GPS provider's last known location. A null accuracy leaves the accuracy unset.
     */
    private static void setFix(LocationManager manager, double longitude, double latitude, Float accuracy) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        fix.setTime(System.currentTimeMillis());
        if (accuracy != null) {
            fix.setAccuracy(accuracy);
        }
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void startSendsDeviceFixToNativeOnGlThreadUntilStopped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        setFix(manager, 116.4, 39.9, 25f);
        Cocos2dxLocationManager locationManager = new Cocos2dxLocationManager(activity);
        // Delivery count before start, so the later check does not depend on what earlier tests
        // sent.
        double before = Cocos2dxHelper.lastNativeLocation()[5];

        locationManager.start();
        shadowOf(Looper.getMainLooper()).idle();
        long glId = glThreadId();
        double[] last = Cocos2dxHelper.lastNativeLocation();
        assertEquals(116.4, last[0], 1e-9);
        assertEquals(39.9, last[1], 1e-9);
        assertEquals(25.0, last[2], 1e-6);
        assertEquals(0.0, last[3], 0);
        assertEquals((double) glId, last[4], 0);
        assertEquals(before + 2, last[5], 0); // the offline and the normal request

        setFix(manager, 100.0, 30.0, null);
        // Five seconds of looper time delivers the new fix, and because no accuracy was set, slot
        // 2 reads 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        glThreadId();
        last = Cocos2dxHelper.lastNativeLocation();
        assertEquals(100.0, last[0], 1e-9);
        assertEquals(0.0, last[2], 0);

        locationManager.stop();
        double count = last[5];
        // After stop, twenty seconds of looper time must add no deliveries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20000));
        glThreadId();
        assertEquals(count, Cocos2dxHelper.lastNativeLocation()[5], 0);
    }
}
