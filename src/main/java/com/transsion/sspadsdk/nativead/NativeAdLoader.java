package com.transsion.sspadsdk.nativead;

import android.content.Context;

import com.transsion.sspadsdk.athena.AdEventReporter;
import com.transsion.sspadsdk.sdk.AdEventListener;
import com.transsion.sspadsdk.sdk.BaseAdLoader;
import com.transsion.sspadsdk.sdk.NativeAdActionListener;
import com.transsion.sspadsdk.sdk.NativeAdInfo;
import com.transsion.sspadsdk.util.AdLogger;
import com.transsion.sspadsdk.util.AdkConfig;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.mediation.ad.TNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one native slot's load cycle and holds the loaded ad's infos, wrapped as NativeAdInfo,
 * for NativeAdViewManager to inflate.
 */
public class NativeAdLoader extends BaseAdLoader {

    private static final String TAG = "ssp_ad_" + NativeAdLoader.class.getSimpleName();
    private TNativeAd nativeAd;
    private final List<NativeAdInfo> nativeAdInfoList = new ArrayList<>();

    public NativeAdLoader(Context context, int adId, String slotId) {
        super(context, adId, slotId);
    }

    /**
     * Needs nativeAd to exist already, so it runs only after the TNativeAd is created.
     */
    @Override
    protected void loadAd() {
        nativeAd.setRequestBody(buildRequestBody(this));
    }

    public void loadSspNativeAd(int adId, AdEventListener listener) {
        // As with banners, "_requestAd" is reported only when a new load was started or failed.
        AdEventReporter.reportNativeLoad(context, adId, adId + "_request_nativeAd");
        try {
            if (!shouldStartLoad(adId, listener)) {
                return;
            }
            // The infos of an earlier ad stay with the views that show them; the list holds only
            // this load's.
            nativeAdInfoList.clear();
            nativeAd = new TNativeAd(context, AdkConfig.getScenesSlotIdByType(adId));
            loadAd();
            loading = true;
            nativeAd.loadAd();
        } catch (Exception e) {
            loading = false;
            AdEventReporter.reportNativeLoad(context, adId, adId + "_AdRequestError");
            AdLogger.e(TAG, "loadSspNativeAd error ");
        }
        AdEventReporter.reportNativeLoad(context, adId, adId + "_requestAd");
    }

    /**
     * Once the load has completed, the list holds the ad's native infos; it is empty before.
     */
    public List<NativeAdInfo> getNativeAdInfoList() {
        if (nativeAdInfoList.isEmpty() && allianceLoaded && nativeAd != null) {
            for (TAdNativeInfo info : nativeAd.getNativeAdInfos()) {
                nativeAdInfoList.add(new NativeAdInfo(info));
            }
        }
        return nativeAdInfoList;
    }

    /**
     * A loaded ad that no show has taken yet.
     */
    public boolean canShowNativeAd() {
        return allianceLoaded && nativeAd != null;
    }

    /**
     * An ad info that is not used yet.
     */
    public boolean canShowNativeAdInfo() {
        for (NativeAdInfo info : getNativeAdInfoList()) {
            if (!info.isUsed() && info.getAdNativeInfo() != null) {
                return true;
            }
        }
        return false;
    }

    public void setScenesId(int scenesId) {
        adId = scenesId;
    }

    public void setListener(AdEventListener listener) {
        adListener = listener != null ? listener : defaultListener;
    }

    public AdEventListener getListener() {
        return adListener;
    }

    public void setEventListener(NativeAdActionListener listener) {
        actionListener = listener;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        allianceLoaded = loadSuccess;
    }

    /**
     * Releases every info and the ad, loaded or not, and resets the listener.
     */
    public void releaseAdInfo() {
        for (NativeAdInfo info : nativeAdInfoList) {
            info.destroyNativeInfo();
        }
        nativeAdInfoList.clear();
        if (nativeAd != null) {
            nativeAd.onDestroy();
            nativeAd = null;
        }
        allianceLoaded = false;
        loading = false;
        resetListener();
    }
}
