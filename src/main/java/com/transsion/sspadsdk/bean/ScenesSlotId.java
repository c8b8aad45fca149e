package com.transsion.sspadsdk.bean;

/**
 * One scenes id (the adId that app code passes) listed under an ad pool.
 */
public class ScenesSlotId {
    private int scenesId;

    public int getScenesId() {
        return scenesId;
    }
}
