/*
 * Drives one TSplashAd for a splash slot through a request, show and release cycle.
 * requestSplashAd builds a fresh TSplashAd, lets loadAd attach the request body and skip listener,
 * then starts loading. The allianceLoaded and loading flags inherited from the base loader decide
 * whether a new request is made, whether canShowAd reports ready, and whether release tears the ad
 * down. Skip events go to adListener, which both load and show can replace.
 */
package com.transsion.sspadsdk.splashad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.transsion.sspadsdk.athena.AdEventReporter;
import com.transsion.sspadsdk.sdk.AdEventListener;
import com.transsion.sspadsdk.sdk.BaseAdLoader;
import com.transsion.sspadsdk.util.AdLogger;
import com.transsion.sspadsdk.util.AdkConfig;
import com.zero.common.interfacz.OnSkipListener;
import com.zero.mediation.ad.TSplashAd;
import com.zero.mediation.ad.view.TAdView;

public class SplashAdLoader extends BaseAdLoader {

    private final static String TAG = "ssp_ad_" + SplashAdLoader.class.getSimpleName();

    private TSplashAd tSplashAd;
    private TAdView adView;

    public SplashAdLoader(Context context, int adId, String slotId) {
        super(context, adId, slotId);
    }

    @Override
    public String toString() {
        return slotId + "_" + super.toString();
    }

    /* Load Ad */
    @Override
    protected void loadAd() {
        // Must run after the new TSplashAd is created and before its loadAd, so the request body
        // and skip listener are in place when the request starts.
        tSplashAd.setRequestBody(buildRequestBody(this));
        setSkipListener();
    }

    public void loadAd(int adId, AdEventListener adEventListener) {
        requestSplashAd(adId, adEventListener);
    }
    /* Load Ad END */

    /* Show Ad */
    public void showAd(ViewGroup adParent, int adId, AdEventListener adEventListener) {
        showSplashAdView(adParent, adId, adEventListener);
    }

    public void destroyAd() {
        release();
    }

    /* Splash Skip Listener */
    private void setSkipListener() {
        // The callbacks read adListener and adId when they fire, so a later showAd that swaps the
        // listener or id redirects them.
        tSplashAd.setOnSkipListener(new OnSkipListener() {
            @Override
            public void onTimeReach() {
                adListener.onTimeReach(adId);
            }

            @Override
            public void onClick() {
                adListener.onClickToClose(adId);
            }
        });
    }
    /* Splash Skip Listener END */

    private void requestSplashAd(int adId, AdEventListener adEventListener) {
        // Reported on every call, including the early returns below. Those returns skip the
        // closing _requestAd report, which is still sent after a caught exception.
        AdEventReporter.reportSplashLoad(context, adId, adId + "_request_splashAd");

        this.adId = adId;
        try {
            AdLogger.debug(TAG, "loadAdkSplashAd loadSuccess = " + allianceLoaded + " ;isLoading = " + loading + " adId = " + adId);
            // An ad that is already loaded is not requested again; the caller is told through
            // onAllianceLoad instead, and a null listener gets nothing.
            if (allianceLoaded) {
                if (adEventListener != null) {
                    adEventListener.onAllianceLoad(adId);
                }
                return;
            }
            // A request already in flight is ignored without any callback, so a second caller's
            // listener is not registered.
            if (loading) {
                return;
            }
            // A null listener falls back to defaultListener; the request path never leaves the
            // previous listener in place.
            if (adEventListener != null) {
                this.adListener = adEventListener;
            } else {
                this.adListener = defaultListener;
            }

            // Each new request builds a fresh TSplashAd for the slot that AdkConfig maps to this
            // id.
            tSplashAd = new TSplashAd(context, AdkConfig.getScenesSlotIdByType(adId));
            loadAd();
            // loading is set before tSplashAd.loadAd(), so a repeat call during the load is
            // stopped by the check above; if anything throws, the catch clears it again.
            allianceLoaded = false;
            loading = true;
            tSplashAd.loadAd();
        } catch (Exception e) {
            loading = false;
            AdEventReporter.reportSplashLoad(context, adId, adId + "_AdRequestError");
            AdLogger.error(TAG, "loadAdkSplashAd error ");
        }
        AdEventReporter.reportSplashLoad(context, adId, adId + "_requestAd");
    }

    public boolean canShowAd(int adId) {
        // Ready means a load finished and the ad has not been shown yet, since showSplashAdView
        // clears allianceLoaded.
        boolean canShowAdkSplashAd = allianceLoaded && tSplashAd != null;
        AdLogger.debug(TAG, "adId = " + adId + " ;canShowAdkSplashAd canShow = " + canShowAdkSplashAd);
        return canShowAdkSplashAd;
    }

    private void showSplashAdView(ViewGroup adParent, int adId, AdEventListener adEventListener) {
        this.adId = adId;
        // Unlike the request path, a null listener here keeps the current one instead of falling
        // back to defaultListener.
        if (adEventListener != null) {
            this.adListener = adEventListener;
        }
        // When no ad is ready nothing happens and no callback fires.
        if (allianceLoaded && tSplashAd != null) {
            try {
                adView = new TAdView(context.getApplicationContext());
                adParent.setVisibility(View.VISIBLE);
                // The parent is made visible and cleared so the new ad view is its only child,
                // filling it through MATCH_PARENT.
                adParent.removeAllViews();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                adParent.addView(adView, params);
                tSplashAd.showAd(adView);
                // Cleared only after showAd returns, so the same ad cannot be shown twice and
                // canShowAd turns false. If the show throws, the flag stays set and a later show
                // can try again.
                allianceLoaded = false;
                AdEventReporter.reportSplashShow(adId, adId + "_splashAd_show");
            } catch (Exception e) {
                AdLogger.error(TAG, "showSspBannerAd has error!");
                AdEventReporter.reportSplashShow(adId, adId + "_splashAd_show_error");
            }
            AdLogger.debug(TAG, "adId = " + this.adId + " ;showAdkSplashAd iAdkListener = " + adEventListener);
        }
    }

    /**
     * release
     */
    public void release() {
        // A loaded ad that has not been shown survives release and stays available for a later
        // show. Only a shown or never-loaded ad is destroyed, while the listener is reset in every
        // case.
        if (!allianceLoaded && tSplashAd != null) {
            tSplashAd.onDestroy();
            tSplashAd = null;
            adView = null;
            allianceLoaded = false;
            loading = false;
        }
        resetListener();
    }

}
