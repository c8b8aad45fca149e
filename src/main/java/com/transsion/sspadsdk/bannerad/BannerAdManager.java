/*
 * Process-wide singleton entry point for banner ads, whose load, show and destroy calls pass
 * through BaseBannerAdManager's status checks to the ad pool.
 */
package com.transsion.sspadsdk.bannerad;

import android.content.Context;
import android.view.ViewGroup;

import com.transsion.sspadsdk.sdk.AdEventListener;

public class BannerAdManager extends BaseBannerAdManager {

    private static volatile BannerAdManager mBannerAdManager = null;

    /**
     * Double-checked locking on the volatile field builds the instance once; it keeps the
     * application context, so the Context passed on later calls is ignored.
     */
    public static BannerAdManager getManagerInstance(Context mContext) {
        if (mBannerAdManager == null) {
            synchronized (BannerAdManager.class) {
                if (mBannerAdManager == null) {
                    mBannerAdManager = new BannerAdManager(mContext.getApplicationContext());
                }
            }
        }
        return mBannerAdManager;
    }

    private BannerAdManager(Context mContext) {
        super(mContext);
    }

    public void load(int adId, AdEventListener listener) {
        loadSspBannerAd(adId, listener);
    }

    /**
     * Returns whether a banner was ready; when false, nothing is drawn and the listener is left
     * unchanged.
     */
    public boolean show(ViewGroup container, int adId, AdEventListener listener) {
        boolean canShow = canShowSspBannerAd(adId);
        if(canShow) {
            showSspBannerAd(container,adId, listener);
        }
        return canShow;
    }



    public void destroy(int scenesId) {
        destroyAdInfo(scenesId);
    }


}
