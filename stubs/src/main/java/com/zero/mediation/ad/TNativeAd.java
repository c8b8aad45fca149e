// Stand-in for the ad-mediation SDK, which can't be had here: a native ad. A filled load yields
// one native info, its title and body made from the slot id, with a plain icon.
package com.zero.mediation.ad;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.zero.common.bean.TAdNativeInfo;

import java.util.ArrayList;
import java.util.List;

public class TNativeAd extends StandInAd {
    private final List<TAdNativeInfo> nativeInfos = new ArrayList<>();

    public TNativeAd(Context context, String slotId) {
        super(slotId);
    }

    @Override
    void onFilled() {
        nativeInfos.add(new TAdNativeInfo("Ad for " + slotId, "An ad served to slot " + slotId,
                new TAdNativeInfo.Image(new ColorDrawable(0xFFEF6C00)), SOURCE, requestBody.getAllianceListener()));
    }

    public List<TAdNativeInfo> getNativeAdInfos() {
        return nativeInfos;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nativeInfos.clear();
    }
}
