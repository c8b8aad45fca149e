/*
 * Packs one event's fields into a new Bundle on each getBundle call, keyed ad_id, slot_id, status
 * and action; the slot id comes from AdkConfig by ad id, looked up once in the constructor.
 */
package com.transsion.sspadsdk.athena.event;

import android.os.Bundle;

import com.transsion.sspadsdk.util.AdkConfig;

public class AdEventData {
    private int adId;
    private String slotId;
    private int status;
    private String action;

    public AdEventData(int adId, int state, String action) {
        this.adId = adId;
        this.slotId = AdkConfig.getScenesSlotIdByType(adId);
        this.status = state;
        this.action = action;
    }



    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("ad_id", adId);
        bundle.putString("slot_id", slotId);
        bundle.putInt("status", status);
        bundle.putString("action", action);
        return bundle;
    }


}
