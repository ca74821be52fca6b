// Stand-in for cocos2d-x plugin-x's IAP plugin interface (the plugin host, which no registry
// serves): the calls the host makes on a plugin.
package org.cocos2dx.plugin;

import android.content.Intent;

import java.util.Hashtable;
import java.util.Map;

public interface InterfaceIAP {
    boolean onInit(Map<String, String> cpInfo, PluginWrapper.PluginWrapperListener listener);

    void onDestroy();

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onAppBackground();

    void onAppForeground();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void configDeveloperInfo(Hashtable<String, String> cpInfo);

    void payForProduct(Hashtable<String, String> cpInfo);

    void setDebugMode(boolean debug);

    String getSDKVersion();

    String getPluginVersion();
}
