/*
 * Holds one pool's id, slot id and scenes slot list, all taken from a ScenesAdPoolId, and picks
 * the loader that serves a given scenes id. The constructor replaces the initial empty list with
 * the pool's own list.
 */
package com.transsion.sspadsdk.sdk;

import android.content.Context;

import com.transsion.sspadsdk.bean.ScenesAdPoolId;
import com.transsion.sspadsdk.bean.ScenesSlotId;
import com.transsion.sspadsdk.util.AdLogger;

import java.util.ArrayList;
import java.util.List;

public class AdPoolInfo {

    public static final String TAG = "ssp_ad_" + AdPoolInfo.class.getSimpleName();

    protected int adPoolId;
    protected String slotId;

    protected ScenesAdPoolId scenesAdPool;
    protected List<ScenesSlotId> scenesSlotIds = new ArrayList<>();


    public AdPoolInfo(Context context, ScenesAdPoolId adPool) {
        this.scenesAdPool = adPool;
        adPoolId = adPool.getAdPoolId();
        slotId = scenesAdPool.getSlotId();
        scenesSlotIds = scenesAdPool.getScenesSlotIds();
    }

    public int getAdPoolId() {
        return adPoolId;
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * With a single loader, that loader serves every scenes id of the pool; otherwise each id
     * has the loader whose adId it is. Null when nothing matches.
     */
    protected <T extends BaseAdLoader> T getLoaderByScenesId(List<T> loaders, int scenesId) {
        // Example: with loaderNum 1 and scenes ids {5, 7}, scenesId 7 gives loaders.get(0) and 9
        // gives null. With two or more loaders, 7 gives the loader whose getAdId() is 7. The
        // single-loader branch needs a non-empty loaders list.
        AdLogger.debug(TAG, "getLoaderByScenesId scenesId = " + scenesId + " ;pool = " + this);
        if (scenesAdPool.getLoaderNum() == 1) {
            for (ScenesSlotId scenesSlotId : scenesSlotIds) {
                if (scenesSlotId.getScenesId() == scenesId) {
                    return loaders.get(0);
                }
            }
            return null;
        }
        for (T loader : loaders) {
            if (loader.getAdId() == scenesId) {
                return loader;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{adPoolId=" + adPoolId + ", slotId='" + slotId + "'}";
    }

}
