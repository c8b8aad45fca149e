/*
 * Single entry point for splash ads; it is created once by getManagerInstance and forwards load,
 * show and destroy to the base splash manager.
 */
package com.transsion.sspadsdk.splashad;

import android.content.Context;
import android.view.ViewGroup;

import com.transsion.sspadsdk.sdk.AdEventListener;

public class SplashAdManager extends BaseSplashAdManager {

    private static volatile SplashAdManager managerInstance;

    private SplashAdManager(Context context) {
        super(context);
    }

    /**
     * The context is needed only on the first call; the volatile field plus the second null check
     * inside the lock keep two threads from building two managers.
     */
    public static SplashAdManager getManagerInstance(Context context) {
        if (managerInstance == null) {
            synchronized (SplashAdManager.class) {
                if (managerInstance == null) {
                    managerInstance = new SplashAdManager(context.getApplicationContext());
                }
            }
        }
        return managerInstance;
    }

    public void load(int sspAdId, AdEventListener adEventListener) {
        loadSplashAd(sspAdId, adEventListener);
    }

    /**
     * Returns true as soon as the readiness check passes; the ad-status gate inside showSplashAd
     * can still skip the actual show.
     */
    public boolean show(ViewGroup adParent, int sspAdId, AdEventListener adEventListener) {
        boolean canShowSplashAd = canShowSplash(sspAdId);
        if (canShowSplashAd) {
            showSplashAd(adParent, sspAdId, adEventListener);
            return true;
        }
        return false;
    }

    public void destroy(int sspAdId) {
        destroyAdInfo(sspAdId);
    }


}
