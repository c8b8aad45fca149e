// Stand-in for the ad-mediation SDK, which can't be had here: the mediation's load events.
package com.zero.common.interfacz;

import com.zero.common.bean.TAdErrorCode;

public interface TAdMediationListener {
    void onMediationStartLoad();

    void onMediationLoad(int source);

    void onMediationError(TAdErrorCode tAdErrorCode);

    void onTimeOut();
}
