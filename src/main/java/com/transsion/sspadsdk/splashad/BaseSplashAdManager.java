/*
 * Splash-ad operations shared by splash managers, each forwarded by ad id to the inherited adPool.
 * Loading and showing are skipped when getAdStatus() is false, while the readiness check and
 * destroy run regardless.
 */
package com.transsion.sspadsdk.splashad;

import android.content.Context;
import android.view.ViewGroup;

import com.transsion.sspadsdk.sdk.AdEventListener;
import com.transsion.sspadsdk.sdk.BaseAdManager;

public abstract class BaseSplashAdManager extends BaseAdManager {


    BaseSplashAdManager(Context context) {
        super(context);
    }

    void loadSplashAd(int sspAdId, AdEventListener adEventListener) {
        if (!getAdStatus()) {
            return;
        }
        adPool.loadSplashAd(sspAdId, adEventListener);
    }

    boolean canShowSplash(int sspAdId) {
        return adPool.canShowSplashAd(sspAdId);
    }

    void showSplashAd(ViewGroup adParent, int sspAdId, AdEventListener adEventListener) {
        if (!getAdStatus()) {
            return;
        }
        adPool.showSplashAd(adParent, sspAdId, adEventListener);
    }

    @Override
    protected void destroyAdInfo(int adId) {
        adPool.destroySplashAdLoader(adId);
    }
}
