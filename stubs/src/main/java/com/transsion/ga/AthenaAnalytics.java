// Stand-in for the analytics SDK, which can't be had here: the client logs each event it is given
// (name, tid and fields) instead of sending it.
package com.transsion.ga;

import android.util.Log;

import com.transsion.athena.data.StepCallBack;
import com.transsion.athena.data.TrackData;

import java.util.HashMap;
import java.util.Map;

public class AthenaAnalytics {
    private static final String TAG = AthenaAnalytics.class.getSimpleName();
    private static final Map<Integer, AthenaAnalytics> instances = new HashMap<>();
    private final int appId;

    private AthenaAnalytics(int appId) {
        this.appId = appId;
    }

    public static synchronized AthenaAnalytics getInstance(int appId) {
        return instances.computeIfAbsent(appId, AthenaAnalytics::new);
    }

    /** The stand-in sends nothing, so it has no upload steps to report. */
    public void setStepCallback(StepCallBack callBack) {
    }

    public void track(String name, TrackData data, int tid) {
        Log.i(TAG, "app " + appId + " track " + name + " tid=" + tid + " " + data);
    }
}
