// Stand-in for the ad-mediation SDK, which can't be had here: the ad's own events.
package com.zero.common.interfacz;

import com.zero.common.bean.TAdErrorCode;

public interface TAdAllianceListener {
    void onAllianceLoad();

    void onAllianceError(TAdErrorCode tAdErrorCode);

    void onShow();

    void onClicked();

    void onClosed();
}
