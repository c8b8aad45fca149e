// Stand-in for the ad-mediation SDK, which can't be had here: a banner ad, shown as a solid
// placeholder of the banner's height.
package com.zero.mediation.ad;

import android.content.Context;
import android.util.Size;
import android.widget.TextView;

import com.zero.common.widget.WrapTadView;

public class TBannerAd extends StandInAd {
    private final Size adSize;

    public TBannerAd(Context context, String slotId, Size adSize) {
        super(slotId);
        this.adSize = adSize;
    }

    public void show(WrapTadView view) {
        TextView placeholder = addPlaceholder(view, "Ad", 0xFF1565C0);
        placeholder.setMinHeight((int) (adSize.getHeight() * view.getResources().getDisplayMetrics().density));
        requestBody.getAllianceListener().onShow();
    }
}
