/*
 * The base class for ad loaders. It holds the layout type, the slot id, a listener and two state
 * flags, loading and allianceLoaded. buildRequestBody builds the request callbacks, and these both
 * update the flags and forward each event to the listener. shouldStartLoad reads the same flags,
 * so a subclass's loadAd must call it first to decide whether to reuse the loaded ad, wait for the
 * load in flight or start a new request.
 */
package com.transsion.sspadsdk.sdk;

import android.content.Context;

import com.transsion.sspadsdk.util.AdkConfig;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdRequestBody;
import com.zero.common.interfacz.TAdAllianceListener;
import com.zero.common.interfacz.TAdMediationListener;

/**
 * @Description: 广告加载器，基类
 */
public abstract class BaseAdLoader {

    /**
     * One AdkListener instance is shared by all loaders. It is the fallback whenever no listener
     * is given.
     */
    protected static final AdkListener defaultListener  = new AdkListener();
    protected Context context;
    protected int adId;
    /**
     * The listener is replaced by shouldStartLoad and restored to the default by resetListener.
     */
    protected AdEventListener adListener = defaultListener;
    protected String slotId;
    protected boolean allianceLoaded;
    protected boolean loading;
    /**
     * Optional hook, fired after adListener on show and click, and skipped when null.
     */
    public NativeAdActionListener actionListener;

    public BaseAdLoader(Context context, int layoutType) {
        this.context = context.getApplicationContext();
        adId = layoutType;
        // The slot id is looked up from config by layout type. The other constructor takes it as
        // given.
        slotId = AdkConfig.getScenesSlotIdByType(adId);
        allianceLoaded = false;
        loading = false;
    }

    public BaseAdLoader(Context context, int layoutType, String slotId) {
        this.context = context.getApplicationContext();
        adId = layoutType;
        this.slotId = slotId;
        allianceLoaded = false;
        loading = false;
    }

    public int getAdId() {
        return adId;
    }

    /**
     * The flags changed in these callbacks belong to this loader, while the id reported comes from
     * adLoader. Every terminal outcome clears loading: alliance load, alliance error, mediation
     * error and timeout. Only an alliance load sets allianceLoaded. Mediation start and mediation
     * load only report.
     */
    public TAdRequestBody buildRequestBody(BaseAdLoader adLoader) {
        return new TAdRequestBody.AdRequestBodyBuild()
                .setAllianceListener(new TAdAllianceListener() {
                    @Override
                    public void onAllianceLoad() {
                        allianceLoaded = true;
                        loading = false;
                        adListener.onAllianceLoad(adLoader.adId);
                    }

                    @Override
                    public void onAllianceError(TAdErrorCode tAdErrorCode) {
                        allianceLoaded = false;
                        loading = false;
                        adListener.onAllianceError(tAdErrorCode, adLoader.adId);
                    }

                    @Override
                    public void onShow() {
                        adListener.onShow(adLoader.adId);
                        if (actionListener != null) {
                            actionListener.onAdShow();
                        }
                    }

                    @Override
                    public void onClicked() {
                        adListener.onClicked(adLoader.adId);
                        if (actionListener != null) {
                            actionListener.onAdClick();
                        }
                    }

                    @Override
                    public void onClosed() {
                        adListener.onClosed(adLoader.adId);
                    }
                })
                .setMediationListener(new TAdMediationListener() {
                    @Override
                    public void onMediationStartLoad() {
                        adListener.onMediationStartLoad(adLoader.adId);
                    }

                    @Override
                    public void onMediationLoad(int source) {
                        adListener.onMediationLoad(source, adLoader.adId);
                    }

                    @Override
                    public void onMediationError(TAdErrorCode tAdErrorCode) {
                        allianceLoaded = false;
                        loading = false;
                        adListener.onMediationError(tAdErrorCode, adLoader.adId);
                    }

                    @Override
                    public void onTimeOut() {
                        allianceLoaded = false;
                        loading = false;
                        adListener.onTimeOut(adLoader.adId);
                    }
                })
                .setFlag(3)
                .showInterstitialAdByApk(true)
                .build();
    }


    protected abstract void loadAd();

    /**
     * The load rules of the interstitial and native loaders: a loaded ad is reused (the listener
     * is told at once) and a load in flight is not repeated, only a given listener replaces the
     * current one. Otherwise the listener (or the default) is taken and true returned, for the
     * caller to start a new request.
     */
    protected boolean shouldStartLoad(int adId, AdEventListener listener) {
        // adId is overwritten before the checks, so even a refused load changes the id that later
        // callbacks report when adLoader is this loader.
        this.adId = adId;
        if (allianceLoaded) {
            if (listener != null) {
                adListener = listener;
                // The given listener is told of the load at once, using the existing result.
                listener.onAllianceLoad(adId);
            }
            return false;
        }
        if (loading) {
            if (listener != null) {
                adListener = listener;
            }
            return false;
        }
        adListener = listener != null ? listener : defaultListener;
        return true;
    }

    /**
     * Later callbacks then only log and report through the shared AdkListener.
     */
    protected void resetListener() {
        this.adListener = defaultListener;
    }
}
