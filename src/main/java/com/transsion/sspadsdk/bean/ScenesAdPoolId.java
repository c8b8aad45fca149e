package com.transsion.sspadsdk.bean;

import java.util.List;

/**
 * One ad pool: its slot id, ad type (1 native, 2 interstitial, 3 banner, 4 splash), how many
 * loaders it holds and the scenes ids it serves.
 */
public class ScenesAdPoolId {
    private int adPoolId;
    private String slotId;
    private int adType;
    private int loaderNum;
    private List<ScenesSlotId> scenesSlotIds;

    public int getAdPoolId() {
        return adPoolId;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getAdType() {
        return adType;
    }

    public int getLoaderNum() {
        return loaderNum;
    }

    public List<ScenesSlotId> getScenesSlotIds() {
        return scenesSlotIds;
    }
}
