// Stand-in for cocos2d-x plugin-x's PluginWrapper (the plugin host, which no registry serves).
package org.cocos2dx.plugin;

import android.os.Handler;
import android.os.Looper;

public class PluginWrapper {
    /** What the host hands a plugin on init. */
    public interface PluginWrapperListener {
    }

    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
