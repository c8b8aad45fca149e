package com.transsion.sspadsdk.nativead;

import android.content.Context;

import com.transsion.sspadsdk.bean.ScenesAdPoolId;
import com.transsion.sspadsdk.sdk.AdPoolInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the native loaders for one scenes pool; all of them share the pool's slot id.
 */
public class NativeAdLoaderPool extends AdPoolInfo {
    private final List<NativeAdLoader> loaders = new ArrayList<>();

    public NativeAdLoaderPool(Context context, ScenesAdPoolId scenesAdPool) {
        super(context, scenesAdPool);
        // Loader i takes its adId from scenes slot i.
        for (int i = 0; i < scenesAdPool.getLoaderNum(); i++) {
            loaders.add(new NativeAdLoader(context, scenesSlotIds.get(i).getScenesId(), slotId));
        }
    }

    public NativeAdLoader getLoaderByScenesId(int scenesId) {
        return getLoaderByScenesId(loaders, scenesId);
    }
}
