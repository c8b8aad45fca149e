package com.transsion.sspadsdk.interstitialad;

import android.content.Context;

import com.transsion.sspadsdk.athena.AdEventReporter;
import com.transsion.sspadsdk.sdk.AdEventListener;
import com.transsion.sspadsdk.sdk.BaseAdLoader;
import com.transsion.sspadsdk.util.AdLogger;
import com.transsion.sspadsdk.util.AdkConfig;
import com.zero.mediation.ad.TInterstitialAd;

/**
 * Drives one interstitial slot's load/show cycle, using BaseAdLoader's allianceLoaded and loading
 * flags.
 */
public class InterstitialAdLoader extends BaseAdLoader {

    private static final String TAG = "ssp_ad_" + InterstitialAdLoader.class.getSimpleName();
    private TInterstitialAd interstitialAd;

    public InterstitialAdLoader(Context context, int adId, String slotId) {
        super(context, adId, slotId);
    }

    /**
     * Needs interstitialAd to exist already, so it runs only after the TInterstitialAd is created.
     */
    @Override
    protected void loadAd() {
        interstitialAd.setRequestBody(buildRequestBody(this));
    }

    public void load(int adId, AdEventListener listener) {
        // As with banners, "_requestAd" is reported only when a new load was started or failed.
        AdEventReporter.reportInterstitialLoad(context, adId, adId + "_request_interstitialAd");
        try {
            if (!shouldStartLoad(adId, listener)) {
                return;
            }
            // The previous ad, shown or failed, is released before it is replaced.
            if (interstitialAd != null) {
                interstitialAd.onDestroy();
            }
            interstitialAd = new TInterstitialAd(context, AdkConfig.getScenesSlotIdByType(adId));
            loadAd();
            loading = true;
            interstitialAd.loadAd();
        } catch (Exception e) {
            loading = false;
            AdEventReporter.reportInterstitialLoad(context, adId, adId + "_AdRequestError");
            AdLogger.e(TAG, "loadInterstitialAd error ");
        }
        AdEventReporter.reportInterstitialLoad(context, adId, adId + "_requestAd");
    }

    public boolean canShowSspInterstitialAd(int adId) {
        boolean canShow = allianceLoaded && interstitialAd != null;
        AdLogger.debug(TAG, "adId = " + adId + " ;canShowSspInterstitialAd canShow = " + canShow);
        return canShow;
    }

    /**
     * Shows a loaded ad once; the next show needs a new load.
     */
    public void showSspInterstitialAd(int adId, AdEventListener listener) {
        this.adId = adId;
        adListener = listener != null ? listener : defaultListener;
        if (!canShowSspInterstitialAd(adId)) {
            return;
        }
        try {
            interstitialAd.show();
            allianceLoaded = false;
            AdEventReporter.reportInterstitialShow(adId, adId + "_interstitialAd_show");
        } catch (Exception e) {
            AdLogger.e(TAG, "showSspInterstitialAd has error!");
            AdEventReporter.reportInterstitialShow(adId, adId + "_interstitialAd_show_error");
        }
    }

    /**
     * As with banners, a loaded but unshown ad is kept, yet the listener is reset either way.
     */
    public void release() {
        if (!allianceLoaded && interstitialAd != null) {
            interstitialAd.onDestroy();
            interstitialAd = null;
            loading = false;
        }
        resetListener();
    }
}
