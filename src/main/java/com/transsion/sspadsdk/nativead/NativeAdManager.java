/*
 * Gives native ad operations one shared, lazily created instance, built from the application
 * context so that an Activity passed in is not held. Each public method forwards its arguments
 * unchanged to an inherited NativeAdViewManager method, so this class keeps no state beyond the
 * instance field.
 */
package com.transsion.sspadsdk.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.transsion.sspadsdk.sdk.AdEventListener;
import com.transsion.sspadsdk.sdk.NativeAdInfo;

/**
 * Process-wide singleton facade for native ads over NativeAdViewManager; only the application
 * context is kept.
 */
public class NativeAdManager extends NativeAdViewManager {

    /**
     * volatile lets threads that read the field outside the lock see a fully built instance;
     * AdTestSupport.reset sets it back to null through reflection.
     */
    private static volatile NativeAdManager managerInstance;

    private NativeAdManager(Context context) {
        super(context);
    }

    public static NativeAdManager getManagerInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two instances.
        if (managerInstance == null) {
            synchronized (NativeAdManager.class) {
                if (managerInstance == null) {
                    managerInstance = new NativeAdManager(context.getApplicationContext());
                }
            }
        }
        return managerInstance;
    }

    public void load(int adId, AdEventListener listener) {
        loadSspNativeAd(adId, listener);
    }

    public void show(ViewGroup container, int adId, AdEventListener listener) {
        showSspNativeAdWithListener(container, adId, listener);
    }

    public void setListener(int adId, AdEventListener listener) {
        setSspAdListener(adId, listener);
    }

    public boolean canShow(int adId) {
        return canShowSspNativeAd(adId);
    }

    public boolean hasCache(int adId) {
        return hasNativeAdInfoCache(adId);
    }

    public NativeAdLoader getLoader(int adId) {
        return getSspNativeAdLoader(adId);
    }

    /**
     * Unlike show, the caller supplies the loader and the native info itself.
     */
    public void inflate(NativeAdLoader loader, ViewGroup container, NativeAdInfo nativeAdInfo, int adId) {
        inflateNativeAdView(loader, container, nativeAdInfo, adId);
    }

    public void destroy(int adId) {
        destroyAdInfo(adId);
    }
}
