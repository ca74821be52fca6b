/*
 * Wraps a game payment SDK behind the InterfaceIAP plugin contract. payForProduct reads the item
 * fields from the cpInfo table and builds a payment request on the main thread. The SDK's error
 * code is then mapped to a plugin result code reported through payResult. The Activity and the
 * reporting instance are static, so the most recently constructed instance is the one every later
 * result is reported against.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdk.access.GPPayResult;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPPayObsv;

import java.util.Hashtable;
import java.util.Map;
import java.util.UUID;

public class IAPOnlineGuopanXy implements InterfaceIAP {
    private static final String LOG_TAG = "IAPOnlineGuopanXy";
    /**
     * This field and mGp are overwritten by each constructor call and read by payForProduct's
     * callbacks.
     */
    private static Activity mContext = null;
    private static IAPOnlineGuopanXy mGp = null;
    
    /**
     * This flag is shared by all instances and gates only LogD. LogE always logs.
     */
    private static boolean bDebug = false;

    protected static void LogE(String msg, Exception e) {
        Log.e(LOG_TAG, msg, e);
        e.printStackTrace();
    }

    protected static void LogD(String msg) {
        if (bDebug) {
            Log.d(LOG_TAG, msg);
        }
    }

    public IAPOnlineGuopanXy(Context context) {
        mContext = (Activity)context;
        mGp = this;
    }
    
    /**
     * Every payment outcome, including input and exception failures, passes through here, so
     * IAPWrapper receives exactly one result per attempt that reaches it.
     */
    private static void payResult(int ret, String msg) {
    	IAPWrapper.onPayResult(mGp, ret, msg);
    	LogD("GP result : " + ret + " msg : " + msg); 
    }
    
    protected String getOrderSerial() {
    	// A random UUID with its hyphens removed gives a 32-character hexadecimal string.
    	return UUID.randomUUID().toString().replace("-", "");
    }
    
	@Override
	public boolean onInit(Map<String, String> cpInfo,
			PluginWrapper.PluginWrapperListener listener) {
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
	public void payForProduct(Hashtable<String, String> cpInfo) {
		final Hashtable<String, String> curCPInfo = cpInfo;
		if (curCPInfo == null) {
			// A null table fails at once on the caller's thread with code 1, without touching the
			// SDK.
			payResult(1, "商品信息错误");
        } else {
        	PluginWrapper.runOnMainThread(new Runnable() {
        		@Override
                public void run() {
        			try {
        				String mItemName	= curCPInfo.get("ItemName");
        				// A missing ItemPrice makes Float.valueOf throw NullPointerException, and
        				// a non-numeric one throws NumberFormatException. Both land in the catch
        				// below and report code 1.
        				float mItemPrice	= Float.valueOf(curCPInfo.get("ItemPrice"));
        				String mItemId		= curCPInfo.get("ItemID");
        				String mSerialNumber= curCPInfo.get("BillNo");
        				String mReserved	= curCPInfo.get("Reserved");
        				
        				GPSDKGamePayment payParam = new GPSDKGamePayment();
        				payParam.mItemName = mItemName;
        				// The item name is reused as the payment description.
        				payParam.mPaymentDes = mItemName;
        				payParam.mItemPrice = mItemPrice;
        				payParam.mItemId = mItemId;
        				payParam.mSerialNumber = mSerialNumber;
        				payParam.mCurrentActivity = mContext;
        				payParam.mReserved = mReserved;
        				
        				GPApiFactory.getGPApi().buy(payParam, new IGPPayObsv(){
        					@Override
        					public void onPayFinish(GPPayResult result) {
        						// The mapping works like this: 0 becomes result 0, 4 (cancel)
        						// becomes result 2, and every other code becomes result 1. For
        						// example, an mErrCode of -2 or 1000 is reported as 1.
        						switch (result.mErrCode) {
        						case 0:
        							payResult(0, "支付成功");
        							break;
        						case 1:
        						case 2:
        						case 3:
        						case 5:
        						case 6:
        						case 7:
        						case 8:
        						case -1:
        						case -2:
        						case 1000:
        							payResult(1, "支付失败");
        							break;
        						case 4:
        							payResult(2, "支付取消");
        							break;
        						default:
        							payResult(1, "支付失败");
        							break;
        						}
        					}
        				});
        			} catch (Exception e) {
						// Exceptions thrown while building or submitting the request are reported
						// as failure code 1 rather than left to propagate off the main thread.
						LogE("Error during payment", e);
						payResult(1, "支付失败");
					}
        		}
        	});
        }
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
