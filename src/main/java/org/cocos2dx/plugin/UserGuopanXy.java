/*
 * Wraps a game account SDK behind the InterfaceUser plugin contract. onInit starts SDK
 * initialisation with the appId and appKey entries on the main thread, and login opens the SDK's
 * login flow there too. login reports its outcome through UserWrapper against the statically held
 * instance. logout, isLogined and getSessionID call the SDK directly on whatever thread invokes
 * them.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdk.access.GPSDKInitResult;
import com.veltevio.sdk.access.GPUserResult;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUserObsv;

import java.util.Hashtable;
import java.util.Map;

public class UserGuopanXy implements InterfaceUser {
    private static final String LOG_TAG = "UserGuopanXy";
    /**
     * This field and mGp are static, so the most recently constructed instance's Activity and
     * identity are used by every callback.
     */
    private static Activity mContext = null;
    private static boolean bDebug = false;
    
    private String mAppId = null;
	private String mAppKey = null;
   
    private static UserGuopanXy mGp = null;

    protected static void LogE(String msg, Exception e) {
        Log.e(LOG_TAG, msg, e);
        e.printStackTrace();
    }

    protected static void LogD(String msg) {
        if (bDebug) {
            Log.d(LOG_TAG, msg);
        }
    }

    
    
    public UserGuopanXy(Context context) {
    	mContext = (Activity)context;
    	mGp = this;
    }
    
	@Override
	public boolean onInit(Map<String, String> cpInfo,
			PluginWrapper.PluginWrapperListener listener) {
		// onInit returns false immediately. Initialisation happens later on the main thread, and
		// its result is ignored by the empty onInitFinish.
		final Map<String, String> curCPInfo = cpInfo;
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					// If cpInfo is null, this throws inside the Runnable and the exception is only
					// printed.
					mAppId = curCPInfo.get("appId");
					mAppKey = curCPInfo.get("appKey");
					GPApiFactory.getGPApi().initSdk(mContext, mAppId, mAppKey, new IGPSDKInitObsv(){
						@Override
						public void onInitFinish(GPSDKInitResult initResult) {
							
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}	
		});
		return false;
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onAppBackground() {
		
	}

	@Override
	public void onAppForeground() {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		
	}

	@Override
	public void login() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				GPApiFactory.getGPApi().login(mContext, new IGPUserObsv() {
					@Override
					public void onFinish(GPUserResult result) {
						// Only code 0 counts as success and is reported as 0. Code 1 and every
						// other code are reported as 1.
						switch (result.mErrCode){
						case 0:
							UserWrapper.onActionResult(mGp,
									0,
									"登陆成功");
							break;
						case 1:
							UserWrapper.onActionResult(mGp,
									1,
									"登陆失败");
							break;
						default: 
							UserWrapper.onActionResult(mGp,
									1,
									"登陆失败");
							break;
						}
					}
				});
			}
		});
	}

	@Override
	public void logout() {
		GPApiFactory.getGPApi().logout();
	}

	@Override
	public boolean isLogined() {
		return GPApiFactory.getGPApi().isLogin();
	}

	@Override
	public String getSessionID() {
		// The user id and token are joined with "&", for example uin 123 and token abc give
		// "123&abc".
		return GPApiFactory.getGPApi().getLoginUin() + "&" + GPApiFactory.getGPApi().getLoginToken();
	}

	@Override
	public void setDebugMode(boolean debug) {
		bDebug = debug;
	}

	@Override
	public String getSDKVersion() {
		return null;
	}

	@Override
	public String getPluginVersion() {
		return null;
	}
}
