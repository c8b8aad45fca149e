package com.transsion.sspadsdk.sdk;

import android.content.Context;

import com.transsion.sspadsdk.bean.ScenesAdPoolId;
import com.transsion.sspadsdk.bean.ScenesSlotId;

import java.util.ArrayList;
import java.util.List;

public class AdPoolInfo {

    public static final String TAG = "ssp_ad_" + AdPoolInfo.class.getSimpleName();

    protected int adPoolId;
    protected String slotId;

    protected ScenesAdPoolId scenesAdPool;
    protected List<ScenesSlotId> scenesSlotIds = new ArrayList<>();


    /**
     * adPool must not be null. The empty default slot list is replaced by whatever list the pool
     * returns.
     */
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

}
