/*
 * Sends each analytics event to two sinks: trackAthena forwards it to an AthenaAnalytics instance
 * created on first use, and trackFireBase hands it to an optional Listener. TID pairs each event
 * name with the numeric id sent alongside it. The shared static fields appId, listener and
 * category are set from outside and read on every event.
 */
package com.transsion.sspadsdk.athena;

import android.os.Bundle;
import android.util.Log;

import com.transsion.athena.data.StepCallBack;
import com.transsion.athena.data.TrackData;
import com.transsion.ga.AthenaAnalytics;

import java.util.Set;

public class Tracker {

    public static int appId = 10320001;
    private static AthenaAnalytics athenaAnalytics;



    /**
     * Every constant copies appId when the enum is first initialised, so changing Tracker.appId
     * after any TID has been touched does not change the ids already stored.
     */
    public enum TID {
        APP_ID("app_id", appId),
        AD_NATIVE_LOAD("ad_native_load", appId),
        AD_BANNER_LOAD("ad_banner_load", appId),
        AD_INTERSTITIAL_LOAD("ad_interstitial_load", appId),
        AD_SPLASH_LOAD("ad_splash_load", appId),
        AD_BANNER_SHOW("ad_banner_show", appId),
        AD_INTERSTITIAL_SHOW("ad_interstitial_show", appId),
        AD_NATIVE_SHOW("ad_native_show", appId),
        AD_SPLASH_SHOW("ad_splash_show", appId),
        AD_NATIVE_SCENES_SHOW("ad_native_scenes_show", appId),
        AD_NATIVE_SCENES_CLICK("ad_native_scenes_click", appId),
        AD_ERROR("ad_error", appId),
        AD_SHOW("ad_show", appId),
        AD_CLICK("ad_click", appId),
        AD_CLOSED("ad_closed", appId),
        AD_MEDIA_START("ad_media_start", appId),
        AD_MEDIA_LOAD("ad_media_load", appId),
        AD_MEDIA_ERROR("ad_media_error", appId),
        AD_TIME_OUT("ad_time_out", appId),
        AD_CLICK_TO_CLOSE("ad_click_to_close", appId),
        AD_TIME_REACH("ad_time_reach", appId),
        AD_FILL("ad_fill", appId),

        ;
        private final String name;
        private final int tid;

        TID(String name, int tid) {
            this.name = name;
            this.tid = tid;
        }

        public String getName() {
            return name;
        }

        public int getTid() {
            return tid;
        }
    }

    /**
     * The Listener receives the shared category string, not the TID, so every event reaches it
     * under the same category, which is empty by default.
     */
    public static void track(TID tid, Bundle bundle) {
        trackAthena(tid, bundle);
        trackFireBase(category, bundle);
    }



    private static void trackAthena(TID tid, Bundle bundle) {
        if (athenaAnalytics == null) {
            athenaAnalytics = AthenaAnalytics.getInstance(TID.APP_ID.getTid());
            athenaAnalytics.setStepCallback(new StepCallBack() {
                @Override
                public void step(int step, int maxStep, String msg) {

                }
            });
        }
        // A null bundle becomes an empty one, so the event is still sent, just with no fields.
        if(bundle == null) {
            bundle = new Bundle();
        }
        TrackData action = new TrackData();
        Set<String> set = bundle.keySet();

        // Each value is turned into a string by concatenation, so an int 3 becomes "3" and a null
        // value becomes "null".
        for (String key : set) {
            action.add(key, bundle.get(key) + "");
        }
        athenaAnalytics.track(tid.getName(), action, tid.getTid());
    }

    private static void trackFireBase(String category, Bundle bundle) {
        if(listener != null) {
            Log.e("FireBaseAnalysisUtil","trackEventFireBase category = "+category+" bundle = " +bundle);
            listener.onEvent(category,bundle);
        }
    }

    public interface Listener {
        void onEvent(String category, Bundle bundle);
    }
    public static Listener listener;
    public static String category = "";


}
