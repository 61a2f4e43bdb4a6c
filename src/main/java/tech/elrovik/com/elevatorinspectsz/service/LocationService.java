/*
 * Wraps one AMapLocationClient for the caller. The constructor creates the client and gives it a
 * default option whose purpose is Sport. Callers then register a listener, may replace the option,
 * and call start and stop. start only starts a client that is not running, and stop only stops one
 * that is, so repeated calls do nothing. Replacing the option stops a running client and leaves it
 * stopped.
 */
package tech.elrovik.com.elevatorinspectsz.service;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Description: 定位服务
 */
public class LocationService {

    /**
     * The constructor, start and stop share this lock, so each isStarted check and the call that
     * follows it run together.
     */
    private Object objLock = new Object();
    //设置定位参数
    private AMapLocationClientOption mOption, DIYoption;

    public AMapLocationClient client = null;

    public LocationService(Context locationContext) {

        //初始化client
        synchronized (objLock) {
            if (client == null) {
                // If creation or setting the option throws, the exception is only printed and
                // client may stay null. registerListener then returns false, and start and stop do
                // nothing.
                try {
                    client = new AMapLocationClient(locationContext);
                    client.setLocationOption(getDefaultLocationClientOption());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 注册定位监听器
     */
    public boolean registerListener(AMapLocationListener mListener) {
        boolean isSuccess = false;
        // Returns true only when both the listener and the client exist. The listener is handed to
        // the client and is not kept here.
        if (mListener != null && client != null) {
            client.setLocationListener(mListener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 注销定位监听器
     */
    public void unregisterListener(AMapLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位参数
     */
    public boolean setLocationOption(AMapLocationClientOption option) {
        boolean isSuccess = false;
        if (option != null) {
            // A running client is stopped before the new option is applied and is not restarted
            // here, so start() must be called again to resume.
            if (client.isStarted()) {
                client.stopLocation();
            }
            DIYoption = option;
            client.setLocationOption(DIYoption);
        }
        return isSuccess;
    }

    /**
     * Null until setLocationOption has received a non-null option. The default option is not
     * returned here.
     */
    public AMapLocationClientOption getOption() {
        return DIYoption;
    }

    public AMapLocationClientOption getDefaultLocationClientOption() {
        // Built once and then reused, so every call returns the same default instance.
        if (mOption == null) {
            mOption = new AMapLocationClientOption();
            mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        }
        return mOption;
    }

    /**
     * 开始定位
     */
    public void start() {
        synchronized (objLock) {
            if (null != client && !client.isStarted()) {
                client.startLocation();
            }
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) {
                client.stopLocation();
            }
        }
    }
}
