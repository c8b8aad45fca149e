// Stand-in for the ad-mediation SDK, which can't be had here: the native ad's icon view.
package com.zero.mediation.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TIconView extends ImageView {
    public TIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
