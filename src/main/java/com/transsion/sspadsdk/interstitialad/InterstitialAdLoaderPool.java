package com.transsion.sspadsdk.interstitialad;

import android.content.Context;

import com.transsion.sspadsdk.bean.ScenesAdPoolId;
import com.transsion.sspadsdk.sdk.AdPoolInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the interstitial loaders for one scenes pool; all of them share the pool's slot id.
 */
public class InterstitialAdLoaderPool extends AdPoolInfo {
    private final List<InterstitialAdLoader> loaders = new ArrayList<>();

    public InterstitialAdLoaderPool(Context context, ScenesAdPoolId scenesAdPool) {
        super(context, scenesAdPool);
        // Loader i takes its adId from scenes slot i.
        for (int i = 0; i < scenesAdPool.getLoaderNum(); i++) {
            loaders.add(new InterstitialAdLoader(context, scenesSlotIds.get(i).getScenesId(), slotId));
        }
    }

    public InterstitialAdLoader getLoaderByScenesId(int scenesId) {
        return getLoaderByScenesId(loaders, scenesId);
    }
}
