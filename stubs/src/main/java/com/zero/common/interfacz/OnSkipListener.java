// Stand-in for the ad-mediation SDK, which can't be had here: a splash ad's skip control and
// display time.
package com.zero.common.interfacz;

public interface OnSkipListener {
    void onTimeReach();

    void onClick();
}
