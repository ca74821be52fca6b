// Stand-in for cocos2d-x plugin-x's IAPWrapper (the plugin host, which no registry serves). In the
// real host a result reaches the game's native code; here it is logged under the tag "IAPWrapper".
package org.cocos2dx.plugin;

import android.util.Log;

public class IAPWrapper {
    public static void onPayResult(InterfaceIAP plugin, int ret, String msg) {
        Log.i("IAPWrapper", plugin.getClass().getSimpleName() + " " + ret + " " + msg);
    }
}
