/*
 * Routes ad requests for a scenes id to the loader that serves it, with loaders grouped into pools
 * by ad type. A single instance is built on the first getInstance call, and its constructor reads
 * the scenes pool config once: it creates one pool per configured entry of a known type and fills
 * a map from each scenes id to its pool id. Every load, readiness check, show and destroy call
 * then resolves the id in two steps. First it looks up the pool id in the map, then it scans that
 * type's pool list for the matching pool, which hands back the loader. A miss at either step
 * yields null, and the public methods turn that into a no-op or false.
 */
package com.transsion.sspadsdk.sdk;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.transsion.sspadsdk.bannerad.BannerAdLoader;
import com.transsion.sspadsdk.bannerad.BannerAdLoaderPool;
import com.transsion.sspadsdk.bean.ScenesAdPoolConfig;
import com.transsion.sspadsdk.bean.ScenesAdPoolId;
import com.transsion.sspadsdk.bean.ScenesSlotId;
import com.transsion.sspadsdk.interstitialad.InterstitialAdLoader;
import com.transsion.sspadsdk.interstitialad.InterstitialAdLoaderPool;
import com.transsion.sspadsdk.nativead.NativeAdLoader;
import com.transsion.sspadsdk.nativead.NativeAdLoaderPool;
import com.transsion.sspadsdk.splashad.SplashAdLoader;
import com.transsion.sspadsdk.splashad.SplashAdLoaderPool;
import com.transsion.sspadsdk.util.AdLogger;
import com.transsion.sspadsdk.util.AdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdPoolManager {

    private static final String TAG = AdPoolManager.class.getSimpleName();

    private Context context;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager to
     * other threads.
     */
    private static volatile AdPoolManager instance;

    /**
     * key-adId, value-adPoolId
     */
    private static Map<Integer, Integer> adPoolIdMap = new HashMap<>();

    /**
     * The per-type pool lists are filled only by loadConfig. They are static but written from the
     * constructor, which runs once because the instance is a singleton. Lookups scan them in
     * config order and take the first pool whose id matches.
     */
    private static List<NativeAdLoaderPool> nativeAdLoaderPools = new ArrayList<>();
    private static List<BannerAdLoaderPool> bannerAdLoaderPools = new ArrayList<>();
    private static List<InterstitialAdLoaderPool> interstitialAdLoaderPools = new ArrayList<>();
    private static List<SplashAdLoaderPool> splashAdLoaderPools = new ArrayList<>();
    private static List<AdPoolInfo> adLoaderPools = new ArrayList<>();

    /**
     * The context is used only on the first call, where it must be non-null; later calls return
     * the existing instance and ignore the argument.
     */
    public static AdPoolManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdPoolManager.class) {
                if (instance == null) {
                    instance = new AdPoolManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private AdPoolManager(Context context) {
        // Keeps the application context so the long-lived singleton holds no reference to an
        // activity context passed in by a caller.
        this.context = context.getApplicationContext();
        // Config is read here once; nothing else in this class writes the pool lists or the id map
        // afterwards.
        loadConfig();
    }

    private void loadConfig() {
        ScenesAdPoolConfig config = AdkConfig.getScenesAdPoolConfig(context);
        // Without config the lists and the map stay empty, so every later lookup logs "adPool not
        // exist" and returns null.
        if (config == null) {
            Log.e(TAG, "warning,ScenesSlotIdConfig is empty!");
            return;
        }
        List<ScenesAdPoolId> scenesAdPoolIds = config.getScenesAdPoolIds();
        if (scenesAdPoolIds != null && scenesAdPoolIds.size() > 0) {
            for (int i = 0; i < scenesAdPoolIds.size(); i++) {
                ScenesAdPoolId scenesAdPoolId = scenesAdPoolIds.get(i);
                // ad type: 1 native, 2 interstitial, 3 banner, 4 splash
                switch (scenesAdPoolId.getAdType()) {
                    case 1:
                        nativeAdLoaderPools.add(new NativeAdLoaderPool(context, scenesAdPoolId));
                        break;
                    case 2:
                        interstitialAdLoaderPools.add(new InterstitialAdLoaderPool(context, scenesAdPoolId));
                        break;
                    case 3:
                        bannerAdLoaderPools.add(new BannerAdLoaderPool(context, scenesAdPoolId));
                        break;
                    case 4:
                        splashAdLoaderPools.add(new SplashAdLoaderPool(context, scenesAdPoolId));
                        break;
                    // An unknown ad type creates no pool, yet its scenes ids are still mapped
                    // below. Lookups for those ids therefore find a pool id but no pool, and
                    // return null.
                    default:
                        break;
                }
                List<ScenesSlotId> scenesSlotIds = scenesAdPoolId.getScenesSlotIds();
                if (scenesSlotIds != null && scenesSlotIds.size() > 0) {
                    for (int j = 0; j < scenesSlotIds.size(); j++) {
                        ScenesSlotId scenesSlotId = scenesSlotIds.get(j);
                        // Each scenes id points at the pool that lists it; if two pools list the
                        // same scenes id, the later entry in config order overwrites the earlier
                        // one.
                        adPoolIdMap.put(scenesSlotId.getScenesId(), scenesAdPoolId.getAdPoolId());
                    }
                }
            }
        }
        AdLogger.debug(TAG, "config = " + config);
        AdLogger.debug(TAG, "adPoolIdMap = " + adPoolIdMap);
        // Native
        AdLogger.debug(TAG, "nativeAdLoaderPools = " + nativeAdLoaderPools);
        AdLogger.debug(TAG, "interstitialAdLoaderPools = " + interstitialAdLoaderPools);
        AdLogger.debug(TAG, "bannerAdLoaderPools = " + bannerAdLoaderPools);
    }

    /**
     * Two-step lookup: the scenes id goes through adPoolIdMap to a pool id, then the first native
     * pool with that id supplies the loader for the scenes id. It returns null when the id is
     * unmapped or mapped to a pool of another type. For example, id 101 mapped to pool 5, which
     * was built as an interstitial pool, is found in the map but never matches in
     * nativeAdLoaderPools.
     */
    public NativeAdLoader getNativeAdLoaderById(int adId) {
        NativeAdLoader nativeAdLoader = null;
        // Checking containsKey first keeps the unboxing get below from running for an unmapped id.
        if (!adPoolIdMap.containsKey(adId)) {
            AdLogger.debug(TAG, "getNativeAdLoaderById adId = " + adId + " adPool not exist!");
            return null;
        }
        int adPoolId = adPoolIdMap.get(adId);
        for (int i = 0; i < nativeAdLoaderPools.size(); i++) {
            NativeAdLoaderPool adLoaderPool = nativeAdLoaderPools.get(i);
            AdLogger.debug(TAG, "getNativeAdLoaderById adPoolId = " + adPoolId + " ;adLoaderPool = " + adLoaderPool);
            if (adLoaderPool.getAdPoolId() == adPoolId) {
                nativeAdLoader = adLoaderPool.getLoaderByScenesId(adId);
                break;
            }
        }
        return nativeAdLoader;
    }

    /**
     * get InterstitialAdLoader by id
     */
    private InterstitialAdLoader getInterstitialAdLoaderById(int adId) {
        // Same two-step lookup as the native one, over the interstitial pools; being private, it
        // is reached only through the load, check, show and destroy methods below.
        InterstitialAdLoader adLoader = null;
        if (!adPoolIdMap.containsKey(adId)) {
            AdLogger.debug(TAG, "getInterstitialAdLoaderById adId = " + adId + " adPool not exist!");
            return null;
        }
        int adPoolId = adPoolIdMap.get(adId);
        for (int i = 0; i < interstitialAdLoaderPools.size(); i++) {
            InterstitialAdLoaderPool adLoaderPool = interstitialAdLoaderPools.get(i);
            AdLogger.debug(TAG, "getInterstitialAdLoaderById adPoolId = " + adPoolId + " ;adLoaderPool = " + adLoaderPool);
            if (adLoaderPool.getAdPoolId() == adPoolId) {
                adLoader = adLoaderPool.getLoaderByScenesId(adId);
                break;
            }
        }
        return adLoader;
    }

    /**
     * get BannerAdLoader by id
     */
    private BannerAdLoader getBannerAdLoaderById(int adId) {
        // Banner variant of the lookup; unlike the native and interstitial versions, it logs only
        // when a matching pool is found.
        BannerAdLoader adLoader = null;
        if (!adPoolIdMap.containsKey(adId)) {
            AdLogger.debug(TAG, "getBannerAdLoaderById adId = " + adId + " adPool not exist!");
            return null;
        }
        int adPoolId = adPoolIdMap.get(adId);
        for (int i = 0; i < bannerAdLoaderPools.size(); i++) {
            BannerAdLoaderPool adLoaderPool = bannerAdLoaderPools.get(i);
            if (adLoaderPool.getAdPoolId() == adPoolId) {
                AdLogger.debug(TAG, "getBannerAdLoaderById adPoolId = " + adPoolId + " ;adLoaderPool = " + adLoaderPool);
                adLoader = adLoaderPool.getLoaderByScenesId(adId);
                break;
            }
        }
        return adLoader;
    }

    /**
     * Splash variant of the lookup, scanning splashAdLoaderPools and logging only on a matching
     * pool.
     */
    private SplashAdLoader getSplashAdLoaderById(int adId) {
        SplashAdLoader adLoader = null;
        if (!adPoolIdMap.containsKey(adId)) {
            AdLogger.debug(TAG, "getSplashAdLoaderById adId = " + adId + " adPool not exist!");
            return null;
        }
        int adPoolId = adPoolIdMap.get(adId);
        for (int i = 0; i < splashAdLoaderPools.size(); i++) {
            SplashAdLoaderPool adLoaderPool = splashAdLoaderPools.get(i);
            if (adLoaderPool.getAdPoolId() == adPoolId) {
                AdLogger.debug(TAG, "getSplashAdLoaderById adPoolId = " + adPoolId + " ;adLoaderPool = " + adLoaderPool);
                adLoader = adLoaderPool.getLoaderByScenesId(adId);
                break;
            }
        }
        return adLoader;
    }

    // Native Ad
    public void loadNativeAd(int adId, AdEventListener listener) {
        // As with every load method here, an id that resolves to no loader is dropped after the
        // log, and the listener is never called.
        NativeAdLoader loader = getNativeAdLoaderById(adId);
        AdLogger.error(TAG, "loadNativeAd adId = " + adId + " adLoader = " + loader);
        if (loader != null) {
            loader.loadSspNativeAd(adId, listener);
        }
    }

    // Interstitial Ad
    public void loadInterstitialAd(int adId, AdEventListener listener) {
        InterstitialAdLoader loader = getInterstitialAdLoaderById(adId);
        AdLogger.debug(TAG, "loadInterstitialAd adId = " + adId + " adLoader = " + loader);
        if (loader != null) {
            loader.load(adId, listener);
        }
    }

    // Banner Ad
    public void loadBannerAd(int adId, AdEventListener listener) {
        BannerAdLoader loader = getBannerAdLoaderById(adId);
        AdLogger.debug(TAG, "loadBannerAd adId = " + adId + " adLoader = " + loader);
        if (loader != null) {
            loader.loadAd(adId, listener);
        }
    }

    // Splash Ad
    public void loadSplashAd(int adId, AdEventListener listener) {
        SplashAdLoader loader = getSplashAdLoaderById(adId);
        AdLogger.debug(TAG, "loadSplashAd adId = " + adId + " adLoader = " + loader);
        if (loader != null) {
            loader.loadAd(adId, listener);
        }
    }

    /**
     * Delegates to the loader's canShowNativeAd, whereas this class's canShowNativeAd delegates to
     * the loader's canShowNativeAdInfo.
     */
    public boolean hasNativeAdInfoCache(int adId) {
        NativeAdLoader loader = getNativeAdLoaderById(adId);
        if (loader == null) {
            return false;
        }
        return loader.canShowNativeAd();
    }

    public boolean canShowNativeAd(int adId) {
        NativeAdLoader loader = getNativeAdLoaderById(adId);
        if (loader == null) {
            return false;
        }
        return loader.canShowNativeAdInfo();
    }

    /**
     * The interstitial, banner and splash checks pass the id on to the loader. In the splash case,
     * the loader reports true only while a loaded ad is held and not yet shown.
     */
    public boolean canShowInterstitialAd(int adId) {
        InterstitialAdLoader loader = getInterstitialAdLoaderById(adId);
        if (loader == null) {
            return false;
        }
        return loader.canShowSspInterstitialAd(adId);
    }

    public boolean canShowBannerAd(int adId) {
        BannerAdLoader loader = getBannerAdLoaderById(adId);
        if (loader == null) {
            return false;
        }
        return loader.canShowSspBannerAd(adId);
    }

    public boolean canShowSplashAd(int adId) {
        SplashAdLoader loader = getSplashAdLoaderById(adId);
        if (loader == null) {
            return false;
        }
        return loader.canShowAd(adId);
    }

    /* Splash Ad Show */
    public void showSplashAd(ViewGroup adParent, int adId, final AdEventListener listener) {
        // Like the other show methods, this does nothing and fires no callback when the id
        // resolves to no loader.
        SplashAdLoader loader = getSplashAdLoaderById(adId);
        if (loader == null) {
            return;
        }
        loader.showAd(adParent, adId, listener);
    }
    /* Splash Ad Show End */

    /* Interstitial Ad Show */
    public void showInterstitialAd(int adId, final AdEventListener listener) {
        InterstitialAdLoader loader = getInterstitialAdLoaderById(adId);
        if (loader == null) {
            return;
        }
        loader.showSspInterstitialAd(adId, listener);
    }
    /* Interstitial Ad Show End */

    /* Banner Ad Show */
    public void showBannerAd(ViewGroup adParent, int adId, final AdEventListener listener) {
        BannerAdLoader loader = getBannerAdLoaderById(adId);
        if (loader == null) {
            return;
        }
        loader.showAd(adParent, adId, listener);
    }

    /* Native Ad Show */
    public interface NativeAdLoaderListener {
        /**
         * Receives the loader itself rather than an ad, so the callee reads the ad info from it
         * after getNativeAdInfo has tagged it with the requested id.
         */
        void onNativeAdLoaderReady(NativeAdLoader loader);
    }

    /**
     * Hands the native ad loader to the listener when it holds ad info.
     */
    public boolean getNativeAdInfo(NativeAdLoaderListener listener, int adId) {
        // Returns true only when a loader exists, its info list is non-empty and a listener is
        // given; in that case the listener is called synchronously before the method returns.
        NativeAdLoader loader = getNativeAdLoaderById(adId);
        if (loader == null) {
            AdLogger.warn(TAG, " ;adId = " + adId + " ;adLoader = " + loader);
            return false;
        }
        List<NativeAdInfo> list = loader.getNativeAdInfoList();
        AdLogger.warn(TAG, "adLoader.canShowNativeAdInfo()= " + list);
        if (list != null && list.size() > 0 && listener != null) {
            // The scenes id is set before the callback so the loader carries the requested id when
            // the listener uses it.
            loader.setScenesId(adId);
            listener.onNativeAdLoaderReady(loader);
            return true;
        }
        return false;
    }

    /**
     * set up the Ad listener
     */
    public void setNativeAdListener(int adId, AdEventListener listener) {
        // A missing loader only logs; the listener is not kept anywhere for later.
        NativeAdLoader loader = getNativeAdLoaderById(adId);
        if (loader == null) {
            AdLogger.warn(TAG, "adId = " + adId + " ;setNativeAdISspAdListener adLoader == null ");
            return;
        }
        loader.setListener(listener);
    }

    /**
     * destroy native Ad Loader
     */
    public void destroyNativeAdLoader(int adId) {
        // Native teardown calls releaseAdInfo, while the interstitial and banner paths call
        // release and splash calls destroyAd; an id with no loader only logs.
        NativeAdLoader loader = getNativeAdLoaderById(adId);
        if (loader == null) {
            AdLogger.warn(TAG, "destroyNativeAdLoader adLoader == null " + " ;adId = " + adId);
        } else {
            loader.releaseAdInfo();
        }
    }

    /**
     * destroy interstitial Ad Loader
     */
    public void destroyInterstitialAdLoader(int adId) {
        InterstitialAdLoader loader = getInterstitialAdLoaderById(adId);
        if (loader != null) {
            loader.release();
        }
        AdLogger.warn(TAG, "destroyInterstitialAdLoader adLoader = " + loader + " ;adId = " + adId);
    }

    /**
     * destroy banner Ad Loader
     */
    public void destroyBannerAdLoader(int adId) {
        BannerAdLoader loader = getBannerAdLoaderById(adId);
        if (loader != null) {
            loader.release();
        }
        AdLogger.warn(TAG, "destroyBannerAdLoader adLoader = " + loader + " ;adId = " + adId);
    }

    /**
     * destroy splash Ad Loader
     */
    public void destroySplashAdLoader(int adId) {
        // For splash, destroyAd goes to SplashAdLoader.release, which keeps a loaded but unshown
        // ad and only resets the listener.
        SplashAdLoader loader = getSplashAdLoaderById(adId);
        if (loader != null) {
            loader.destroyAd();
        }
        AdLogger.warn(TAG, "destroySplashAdLoader adLoader = " + loader + " ;adId = " + adId);
    }
}
