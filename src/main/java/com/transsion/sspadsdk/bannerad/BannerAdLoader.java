/*
 * Loads and shows one banner ad through TBannerAd and reports each step with AdEventReporter. A
 * load answers at once with onAllianceLoad when a banner is already loaded, only swaps the
 * listener while a request is running, or else destroys the old TBannerAd and starts a new
 * request. showAd renders a loaded banner into a container and clears allianceLoaded, so each
 * loaded banner can be displayed once.
 */
package com.transsion.sspadsdk.bannerad;

import android.content.Context;
import android.view.ViewGroup;

import com.transsion.sspadsdk.athena.AdEventReporter;
import com.transsion.sspadsdk.sdk.AdEventListener;
import com.transsion.sspadsdk.sdk.BaseAdLoader;
import com.transsion.sspadsdk.util.AdLogger;
import com.transsion.sspadsdk.util.AdkConfig;
import com.zero.common.widget.WrapTadView;
import com.zero.mediation.ad.TBannerAd;

/**
 * Drives one banner slot's load/show cycle, using BaseAdLoader's allianceLoaded and loading flags.
 */
public class BannerAdLoader extends BaseAdLoader {

    private static final String TAG = "ssp_ad_" + BannerAdLoader.class.getSimpleName();
    private TBannerAd bannerAd;



    public BannerAdLoader(Context mContext, int adId, String slotId) {
        super(mContext, adId, slotId);
    }

    /**
     * Fills the request body of the current bannerAd, so it must run only after bannerAd has been
     * assigned, as loadSspBannerAd does.
     */
    @Override
    protected void loadAd() {
        bannerAd.setRequestBody(super.buildRequestBody(this));
    }

    public void loadAd(int adId, AdEventListener listener) {
        loadSspBannerAd(adId, listener);
    }

    public void showAd(ViewGroup container, int adId, AdEventListener listener) {
        showSspBannerAd(container,adId, listener);
    }

    private void loadSspBannerAd(int adId, AdEventListener listener) {
        AdEventReporter.reportBannerLoad(context, adId, adId + "_request_bannerAd");
        this.adId = adId;
        try {
            AdLogger.debug(TAG, "loadBannerAd loadSuccess = " + allianceLoaded + " ;isLoading = " + loading + " adId = " + adId);
            if (allianceLoaded) {
                if (listener != null) {
                    adListener = listener;
                    listener.onAllianceLoad(adId);
                }
                return;
            }
            // While a load is in flight, only a given listener is swapped in; a null one keeps
            // the current listener, so the load's callbacks still have a target.
            if (loading) {
                if (listener != null) {
                    adListener = listener;
                }
                return;
            }

            if(listener != null) {
                adListener = listener;
            } else {
                adListener = defaultListener;
            }

            // The previous banner, shown or failed, is released before it is replaced.
            if (bannerAd != null) {
                bannerAd.onDestroy();
            }
            bannerAd = new TBannerAd(context, AdkConfig.getScenesSlotIdByType(adId), AdkConfig.getAdSizeById(adId));
            loadAd();
            // The flags are set before bannerAd.loadAd(), so a call made during loading sees
            // loading.
            allianceLoaded = false;
            loading = true;
            bannerAd.loadAd();

        } catch (Exception e) {
            // Clearing loading here lets the next call start a fresh request instead of returning
            // early as if one were still in flight.
            loading = false;
            AdEventReporter.reportBannerLoad(context, adId, adId + "_AdRequestError");
            AdLogger.e(TAG, "loadSspBannerAd error ");
        }

        // Reached only when a new request was started or threw, since the early returns above skip
        // it; for ad id 3 a fresh load reports "3_request_bannerAd" and then "3_requestAd".
        AdEventReporter.reportBannerLoad(context, adId, adId + "_requestAd");

    }


    /**
     * True only while a loaded banner has not yet been shown successfully, because a successful
     * show resets allianceLoaded.
     */
    public boolean canShowSspBannerAd(int adId) {
        boolean canShow = allianceLoaded && bannerAd != null;
        AdLogger.debug(TAG, "adId = " + adId + " ;canShowSspBannerAd canShow = " + canShow);
        return canShow;
    }

    /**
     * The listener is replaced before the loaded check, so even a call that shows nothing changes
     * where later callbacks go, with null falling back to defaultListener.
     */
    private void showSspBannerAd(ViewGroup container, int adId, AdEventListener listener) {
        this.adId = adId;
        if(listener != null) {
            adListener = listener;
        } else {
            adListener = defaultListener;
        }

        if (allianceLoaded) {
            if (bannerAd != null) {
                try {
                    WrapTadView bannerWrapTadView = new WrapTadView(context.getApplicationContext());
                    // Old views are removed so the container holds only the new WrapTadView, which
                    // fills it.
                    container.removeAllViews();
                    container.addView(bannerWrapTadView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    bannerAd.show(bannerWrapTadView);
                    allianceLoaded = false;
                    AdEventReporter.reportBannerShow(adId, adId + "_bannerAd_show");
                } catch (Exception e) {
                    AdLogger.e(TAG, "showSspBannerAd has error!");
                    AdEventReporter.reportBannerShow(adId, adId + "_bannerAd_show_error");

                }
                AdLogger.debug(TAG, "adId = " + this.adId + " ;showSspBannerAd iAdkListener = " + listener);
            }
        }
    }



    /**
     * The banner is released only when it is not holding a loaded, unshown ad, so such a banner
     * survives destroy; the listener is reset in every case.
     */
    public void destroy() {
        if(!allianceLoaded && bannerAd != null) {
            bannerAd.onDestroy();
            bannerAd = null;
            allianceLoaded = false;
            loading = false;
        }
        resetListener();
    }




    public void release() {
        destroy();
    }


    @Override
    public String toString() {
        return slotId+"_"+ super.toString();
    }
}
