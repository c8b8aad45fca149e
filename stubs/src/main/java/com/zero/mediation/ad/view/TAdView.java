// Stand-in for the ad-mediation SDK, which can't be had here: the view a splash ad shows in.
package com.zero.mediation.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

public class TAdView extends FrameLayout {
    public TAdView(Context context) {
        super(context);
    }
}
