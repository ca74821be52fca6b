// Stand-in for the Baidu location SDK's fix (no registry serves that SDK): a device fix as the
// listeners receive it.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final double longitude;
    private final double latitude;
    private final boolean hasRadius;
    private final float radius;

    BDLocation(Location fix) {
        longitude = fix.getLongitude();
        latitude = fix.getLatitude();
        hasRadius = fix.hasAccuracy();
        radius = fix.getAccuracy();
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public boolean hasRadius() {
        return hasRadius;
    }

    public float getRadius() {
        return radius;
    }
}
