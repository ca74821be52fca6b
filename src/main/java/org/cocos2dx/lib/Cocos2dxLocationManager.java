/*
 * Bridges a location SDK to native code. The constructor creates the client and registers the
 * inner listener once, start configures and launches it, and stop halts it. Each fix the listener
 * receives is handed to nativeUpdateLocation on the GL thread, so native code never sees it on the
 * SDK's callback thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class Cocos2dxLocationManager {

	private final Context mContext;
    public LocationClient mLocationClient = null;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * start copies whatever value this holds at that moment into the options, so changing it only
     * takes effect on the next start.
     */
    public LocationClientOption.LocationMode mode;
    
    public static native void nativeUpdateLocation(double longitude, double latitude, double radius,double cityCode);
    
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
          //Receive Location 
        	if (location != null){
	            final double longitude = location.getLongitude();
	            final double latitude = location.getLatitude();
	            // Some fixes carry no radius, and those are reported with radius 0.0.
	            final double radius = location.hasRadius() ? location.getRadius() : 0.0;
	            // The values are copied into final locals first because the Runnable runs later on
	            // the GL thread and can only capture effectively final variables.
	            Cocos2dxHelper.runOnGLThread(new Runnable(){
	                @Override
	                public void run() {
	                	// The fourth argument is fixed at 0, so the native side never receives a
	                	// real value for it.
	                	Cocos2dxLocationManager.nativeUpdateLocation(longitude, latitude, radius, 0);
	                }
	            });
        	}
        }
        
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
    
	public Cocos2dxLocationManager (Context pContext) {
		this.mContext = pContext;
        // The listener is registered once here, before any start, so repeated start and stop calls
        // reuse the same listener.
        mLocationClient = new LocationClient(mContext);      //声明LocationClient类
        mLocationClient.registerLocationListener( myListener );    //注册监听函数
		
	}
    
    public void start () {
    	try {
            // The options are rebuilt on every start rather than kept in a field.
            LocationClientOption option = new LocationClientOption();
            option.setProdName(mContext.getPackageName());
            option.setOpenGps(true);
            option.setCoorType("gcj02");
            option.setScanSpan(5000);
            option.SetIgnoreCacheException(false);
            option.setIgnoreKillProcess(false);
            option.setIsNeedAddress(true);
            
            option.setLocationMode(mode);
            option.setLocationNotify(false);
            option.setNeedDeviceDirect(true);
            option.setTimeOut(10000);
            mLocationClient.setLocOption(option);
            
            mLocationClient.start();
            
            // After start, an offline fix and then a live fix are both requested, so a first
            // position can arrive without waiting for the scan interval.
            mLocationClient.requestOfflineLocation();
            mLocationClient.requestLocation();
            
        } catch (Exception e) {
        	// Failures are only logged, and the caller of start gets no signal that location
        	// updates never began.
        	Log.e("Cocos2dXLocationManager" ,"error: "+e.getMessage(), e);
        }
    }
    
    public void stop (){
    	try {
            mLocationClient.stop();
        } catch (Exception e) {
        	Log.e("Cocos2dXLocationManager" ,"error: "+e.getMessage(), e);
        }
    }
	
}
