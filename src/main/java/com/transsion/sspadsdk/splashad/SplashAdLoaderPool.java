/*
 * Holds the splash loaders of one configured pool and picks the one that serves a scenes id. With
 * a loader count of one, every scenes id listed in the pool shares that single loader; otherwise
 * each loader serves only the scenes id it was created with.
 */
package com.transsion.sspadsdk.splashad;

import android.content.Context;

import com.transsion.sspadsdk.bean.ScenesAdPoolId;
import com.transsion.sspadsdk.bean.ScenesSlotId;
import com.transsion.sspadsdk.sdk.AdPoolInfo;
import com.transsion.sspadsdk.util.AdLogger;

import java.util.ArrayList;
import java.util.List;

public class SplashAdLoaderPool extends AdPoolInfo {

    private List<SplashAdLoader> loaders;

    public SplashAdLoaderPool(Context context, ScenesAdPoolId scenesAdPool) {
        super(context, scenesAdPool);
        init(context);
    }

    private void init(Context context) {
        loaders = new ArrayList<>();
        // Builds getLoaderNum() loaders from the first that many scenes entries, each with its own
        // scenes id and the pool's slot id. The config must list at least that many entries, or
        // get(i) throws. For example, a count of 2 with ids [11, 12, 13] makes loaders for 11 and
        // 12 only.
        for (int i = 0; i < scenesAdPool.getLoaderNum(); i++) {
            ScenesSlotId scenesSlotId = scenesAdPool.getScenesSlotIds().get(i);
            loaders.add(new SplashAdLoader(context, scenesSlotId.getScenesId(), scenesAdPool.getSlotId()));
        }
    }

    public SplashAdLoader getLoaderByScenesId(int scenesId) {
        AdLogger.debug(TAG, "getSspNativeAdLoaderById scenesId = " + scenesId);
        // For example, a count of 1 with ids [11, 12] returns the loader created for 11 for both
        // ids; an id not in the list falls through to null.
        if (scenesAdPool.getLoaderNum() == 1) {
            for (int i = 0; i < scenesSlotIds.size(); i++) {
                if (scenesId == scenesSlotIds.get(i).getScenesId()) {
                    return loaders.get(0);
                }
            }
        } else {
            // Matches on each loader's id, so with the count-2 example above, id 13 has no loader
            // and gets null.
            for (int i = 0; i < loaders.size(); i++) {
                if (loaders.get(i).getAdId() == scenesId) {
                    return loaders.get(i);
                }
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return "SspBannerAdLoaderPool{" +
                "adPoolId=" + getAdPoolId() +
                ", slotId='" + getSlotId() + '}';
    }
}
