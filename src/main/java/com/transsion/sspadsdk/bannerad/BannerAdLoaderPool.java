/*
 * Builds one BannerAdLoader per configured loader of a scenes pool, all sharing the pool's slot
 * id, and finds the loader that serves a given scenes id.
 */
package com.transsion.sspadsdk.bannerad;

import android.content.Context;

import com.transsion.sspadsdk.bean.ScenesAdPoolId;
import com.transsion.sspadsdk.bean.ScenesSlotId;
import com.transsion.sspadsdk.sdk.AdPoolInfo;
import com.transsion.sspadsdk.util.AdLogger;

import java.util.ArrayList;
import java.util.List;

public class BannerAdLoaderPool extends AdPoolInfo {
    private List<BannerAdLoader> loaders;
    private ScenesAdPoolId scenesAdPool;

    public BannerAdLoaderPool(Context mContext, ScenesAdPoolId scenesAdPool) {
        super(mContext, scenesAdPool);
        this.scenesAdPool = scenesAdPool;
        init(mContext);
    }

    private void init(Context mContext) {
        loaders = new ArrayList<>();
        // Takes the first getLoaderNum entries of the scenes slot list, so that list must hold at
        // least that many entries or List.get throws.
        for (int i = 0; i < scenesAdPool.getLoaderNum(); i++) {
            ScenesSlotId slotId= scenesAdPool.getScenesSlotIds().get(i);
            loaders.add(new BannerAdLoader(mContext, slotId.getScenesId(), scenesAdPool.getSlotId()));
        }
    }



    public BannerAdLoader getLoaderByScenesId(int scenesId) {
        AdLogger.debug(TAG, "getSspNativeAdLoaderById scenesId = " + scenesId);

        // With one loader, every scenes id in the inherited scenesSlotIds list shares it: ids 101
        // and 102 both return loaders.get(0). With more loaders, each matches only its own ad id.
        // An unknown id returns null in both cases.
        if(scenesAdPool.getLoaderNum() == 1) {
            for (int i = 0; i < scenesSlotIds.size(); i++) {
                if (scenesId == scenesSlotIds.get(i).getScenesId()) {
                    return loaders.get(0);
                }
            }
        } else  {
            for (int i = 0; i < loaders.size(); i++) {
                if(loaders.get(i).getAdId() == scenesId) {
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
                ", slotId='" + getSlotId() + "}";
    }
}
