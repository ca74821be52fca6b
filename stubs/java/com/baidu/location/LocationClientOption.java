// Stand-in for the Baidu location SDK's request options (no registry serves that SDK). Only the
// scan span changes what the stand-in client does; the other options are accepted as given.
package com.baidu.location;

public class LocationClientOption {
    /** How the SDK may locate the device; the stand-in always reads the device's own fix. */
    public enum LocationMode {
    }

    int scanSpan;

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public void setProdName(String name) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setTimeOut(int millis) {
    }
}
