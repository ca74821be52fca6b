// Stand-in for cocos2d-x plugin-x's UserWrapper (the plugin host, which no registry serves). In the
// real host a result reaches the game's native code; here it is logged under the tag "UserWrapper".
package org.cocos2dx.plugin;

import android.util.Log;

public class UserWrapper {
    public static void onActionResult(InterfaceUser plugin, int ret, String msg) {
        Log.i("UserWrapper", plugin.getClass().getSimpleName() + " " + ret + " " + msg);
    }
}
