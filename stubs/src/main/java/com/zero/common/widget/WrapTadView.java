// Stand-in for the ad-mediation SDK, which can't be had here: the view a banner ad shows in.
package com.zero.common.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class WrapTadView extends FrameLayout {
    public WrapTadView(Context context) {
        super(context);
    }
}
