/*
 * The base for ad managers: it keeps the application context, the shared AdPoolManager, and a gate
 * on AdkConfig.AD_OPEN checked before ad work.
 */
package com.transsion.sspadsdk.sdk;

import android.content.Context;

import com.transsion.sspadsdk.util.AdkConfig;

public abstract class BaseAdManager {

    protected AdPoolManager adPool;
    public Context context;
    public static final String TAG = "ssp_ad_" + BaseAdManager.class.getSimpleName();

    protected BaseAdManager(Context context) {
        this.context = context.getApplicationContext();
        adPool = AdPoolManager.getInstance(this.context);
    }

    protected boolean getAdStatus() {
        return AdkConfig.AD_OPEN;
    }

    protected abstract void destroyAdInfo(int layoutType);

}
