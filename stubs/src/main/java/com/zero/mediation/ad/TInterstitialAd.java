// Stand-in for the ad-mediation SDK, which can't be had here: an interstitial ad. It has no
// screen of its own: a show reports onShow.
package com.zero.mediation.ad;

import android.content.Context;

public class TInterstitialAd extends StandInAd {

    public TInterstitialAd(Context context, String slotId) {
        super(slotId);
    }

    public void show() {
        requestBody.getAllianceListener().onShow();
    }
}
