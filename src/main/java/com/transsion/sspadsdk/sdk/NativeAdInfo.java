/*
 * Wraps one TAdNativeInfo and caches its icon drawable and title when it is built; a null info
 * leaves both null. The used flag is set by the view manager when it draws this info.
 * destroyNativeInfo releases the wrapped info and sets it to null, so getAdNativeInfo then returns
 * null, which both inflate paths treat as nothing to draw. The cached icon and title survive
 * destroy.
 */
package com.transsion.sspadsdk.sdk;

import android.graphics.drawable.Drawable;

import com.zero.common.bean.TAdNativeInfo;

public class NativeAdInfo {
    private TAdNativeInfo adNativeInfo;
    private Drawable iconDrawable;
    public Drawable imageDrawable;
    private String adTitle;
    private int id;
    private boolean isUsed;

    public NativeAdInfo(TAdNativeInfo nativeInfo) {
        isUsed = false;
        adNativeInfo = nativeInfo;
        init(adNativeInfo);
    }

    private void init(TAdNativeInfo tAdNativeInfo) {
        if (tAdNativeInfo != null && tAdNativeInfo.getIcon() != null) {
            iconDrawable = tAdNativeInfo.getIcon().getDrawable();
        }
        if (tAdNativeInfo != null) {
            adTitle = tAdNativeInfo.getTitle();
        }
        isUsed = false;
    }


    public TAdNativeInfo getAdNativeInfo() {
        return adNativeInfo;
    }


    public void destroyNativeInfo() {
        if (adNativeInfo != null) {
            adNativeInfo.release();
            adNativeInfo = null;
        }
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getAdTitle() {
        return adTitle;
    }


    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }
}
