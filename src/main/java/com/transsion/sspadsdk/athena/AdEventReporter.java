/*
 * Turns ad lifecycle events into analytics records: each static method builds an AdEventData from
 * an ad id, a status value and an action string, converts it to a Bundle and passes it to
 * Tracker.track under one fixed TID. The four load reporters take a Context and fill the status
 * with the current network value from NetworkUtil. reportError, reportMediaLoad, reportMediaError
 * and reportNativeShow take the status from the caller, and every other method uses the constant
 * 5. The class holds no state, so calls can come in any order.
 */
package com.transsion.sspadsdk.athena;

import android.content.Context;

import com.transsion.sspadsdk.athena.event.AdEventData;
import com.transsion.sspadsdk.util.NetworkUtil;

public class AdEventReporter {


    /**
     * The network value is read at call time, so the load event records the connection as it is
     * when the request is reported; BannerAdLoader calls the banner variant with actions such as
     * "3_request_bannerAd" for ad id 3.
     */
    public static void reportNativeLoad(Context mContext, int adId, String action) {
        int netType = NetworkUtil.getNetworkStatusAndType(mContext);
        AdEventData adEventData = new AdEventData(adId, netType, action);
        Tracker.track(Tracker.TID.AD_NATIVE_LOAD, adEventData.getBundle());
    }

    public static void reportBannerLoad(Context mContext, int adId, String action) {
        int netType = NetworkUtil.getNetworkStatusAndType(mContext);
        AdEventData adEventData = new AdEventData(adId, netType, action);
        Tracker.track(Tracker.TID.AD_BANNER_LOAD, adEventData.getBundle());
    }

    public static void reportInterstitialLoad(Context mContext, int adId, String action) {
        int netType = NetworkUtil.getNetworkStatusAndType(mContext);
        AdEventData adEventData = new AdEventData(adId, netType, action);
        Tracker.track(Tracker.TID.AD_INTERSTITIAL_LOAD, adEventData.getBundle());
    }

    public static void reportSplashLoad(Context mContext, int adId, String action) {
        int netType = NetworkUtil.getNetworkStatusAndType(mContext);
        AdEventData adEventData = new AdEventData(adId, netType, action);
        Tracker.track(Tracker.TID.AD_SPLASH_LOAD, adEventData.getBundle());
    }

    /**
     * This and the other fixed-status reporters below need no Context because they skip the
     * network lookup and send 5 as the status.
     */
    public static void reportFill(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_FILL, adEventData.getBundle());
    }

    /**
     * The caller's state goes into the same "status" bundle key that load events use for the
     * network value, so a reader of the event must know which TID it came with to interpret that
     * field.
     */
    public static void reportError(int adId, int state, String action) {
        AdEventData adEventData = new AdEventData(adId, state, action);
        Tracker.track(Tracker.TID.AD_ERROR, adEventData.getBundle());
    }


    public static void reportShow(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_SHOW, adEventData.getBundle());
    }

    public static void reportClick(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_CLICK, adEventData.getBundle());
    }

    public static void reportClosed(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_CLOSED, adEventData.getBundle());
    }

    public static void reportMediaStart(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_MEDIA_START, adEventData.getBundle());
    }

    public static void reportMediaLoad(int adId, int state, String action) {
        AdEventData adEventData = new AdEventData(adId, state, action);
        Tracker.track(Tracker.TID.AD_MEDIA_LOAD, adEventData.getBundle());
    }

    public static void reportMediaError(int adId, int state, String action) {
        AdEventData adEventData = new AdEventData(adId, state, action);
        Tracker.track(Tracker.TID.AD_MEDIA_ERROR, adEventData.getBundle());
    }


    public static void reportTimeOut(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_TIME_OUT, adEventData.getBundle());
    }

    public static void reportClickToClose(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_CLICK_TO_CLOSE, adEventData.getBundle());
    }

    public static void reportTimeReach(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_TIME_REACH, adEventData.getBundle());
    }


    /**
     * The per-format show events are TIDs separate from AD_SHOW; BannerAdLoader sends
     * "<adId>_bannerAd_show" on success and "<adId>_bannerAd_show_error" when showing throws, both
     * under AD_BANNER_SHOW.
     */
    public static void reportBannerShow(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_BANNER_SHOW, adEventData.getBundle());
    }

    public static void reportInterstitialShow(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_INTERSTITIAL_SHOW, adEventData.getBundle());
    }

    /**
     * Unlike the other per-format show reporters, this one takes its status from the caller.
     */
    public static void reportNativeShow(int adId, int state, String action) {
        AdEventData adEventData = new AdEventData(adId, state, action);
        Tracker.track(Tracker.TID.AD_NATIVE_SHOW, adEventData.getBundle());
    }

    public static void reportSplashShow(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_SPLASH_SHOW, adEventData.getBundle());
    }

    public static void reportNativeScenesShow(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_NATIVE_SCENES_SHOW, adEventData.getBundle());
    }

    public static void reportNativeScenesClick(int adId, String action) {
        AdEventData adEventData = new AdEventData(adId, 5, action);
        Tracker.track(Tracker.TID.AD_NATIVE_SCENES_CLICK, adEventData.getBundle());
    }


}
