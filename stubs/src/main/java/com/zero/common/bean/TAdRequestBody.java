// Stand-in for the ad-mediation SDK, which can't be had here: a load request, keeping the
// listeners its builder is given.
package com.zero.common.bean;

import com.zero.common.interfacz.TAdAllianceListener;
import com.zero.common.interfacz.TAdMediationListener;

public class TAdRequestBody {
    private final TAdAllianceListener allianceListener;
    private final TAdMediationListener mediationListener;

    private TAdRequestBody(AdRequestBodyBuild build) {
        allianceListener = build.allianceListener;
        mediationListener = build.mediationListener;
    }

    public TAdAllianceListener getAllianceListener() {
        return allianceListener;
    }

    public TAdMediationListener getMediationListener() {
        return mediationListener;
    }

    public static class AdRequestBodyBuild {
        private TAdAllianceListener allianceListener;
        private TAdMediationListener mediationListener;

        public AdRequestBodyBuild setAllianceListener(TAdAllianceListener listener) {
            allianceListener = listener;
            return this;
        }

        public AdRequestBodyBuild setMediationListener(TAdMediationListener listener) {
            mediationListener = listener;
            return this;
        }

        /** The stand-in serves every request alike, so the flag changes nothing. */
        public AdRequestBodyBuild setFlag(int flag) {
            return this;
        }

        /** The stand-in's interstitial has no separate screen, so this changes nothing. */
        public AdRequestBodyBuild showInterstitialAdByApk(boolean byApk) {
            return this;
        }

        public TAdRequestBody build() {
            return new TAdRequestBody(this);
        }
    }
}
