/*
 * Gates every banner operation on getAdStatus(): when it is false, load, show and destroy return
 * without touching the pool and canShowSspBannerAd answers false. Otherwise each call is forwarded
 * to the inherited adPool with the same arguments.
 */
package com.transsion.sspadsdk.bannerad;

import android.content.Context;
import android.view.ViewGroup;

import com.transsion.sspadsdk.sdk.AdEventListener;
import com.transsion.sspadsdk.sdk.BaseAdManager;

public abstract class BaseBannerAdManager extends BaseAdManager {

    BaseBannerAdManager(Context mContext) {
        super(mContext);
    }

    void loadSspBannerAd(int adId, AdEventListener listener) {
        if(!getAdStatus()) {
            return;
        }
        adPool.loadBannerAd(adId, listener);
    }
    boolean canShowSspBannerAd(int adId) {
        if(!getAdStatus()) {
            return false;
        }
        return adPool.canShowBannerAd(adId);
    }

    void showSspBannerAd(ViewGroup container, int adId, AdEventListener listener) {
        if(!getAdStatus()) {
            return ;
        }
        adPool.showBannerAd(container, adId, listener);
    }

    /**
     * Overrides the base hook so that destroying ad info hands the scenes id to the pool's banner
     * loader teardown.
     */
    @Override
    protected void destroyAdInfo(int scenesId) {
        if(!getAdStatus()) {
            return;
        }
        adPool.destroyBannerAdLoader(scenesId);
    }
}
