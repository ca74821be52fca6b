// Stand-in for the cocos2d-x engine's helper (the engine is not rebuilt here): a "GL" thread of its
// own, and the stand-in native library (stubs/native) that plays the engine's C++ side.
package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Cocos2dxHelper {
    static {
        System.loadLibrary("cocos2dxstub");
    }

    private static final ExecutorService glThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "GL");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }

    /**
     * What the native side last got from nativeUpdateLocation: longitude, latitude, radius,
     * cityCode, the id of the Java thread it ran on, and how many updates it has had.
     */
    public static native double[] lastNativeLocation();
}
