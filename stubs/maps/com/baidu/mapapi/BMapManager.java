package com.baidu.mapapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu map SDK's manager, which checks the app's map key at Baidu: no key
 * server can be had, so the check always fails and the listener is told so (code 0).
 */
public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(String key, final MKGeneralListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onGetPermissionState(0);
            }
        });
        return true;
    }
}
