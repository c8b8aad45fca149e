// Stand-in for the ad-mediation SDK, which can't be had here: a splash ad, shown as a solid
// placeholder with a skip control; its display time is a timer on the main looper.
package com.zero.mediation.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zero.common.interfacz.OnSkipListener;
import com.zero.mediation.ad.view.TAdView;

public class TSplashAd extends StandInAd {
    static final long DISPLAY_MILLIS = 5000;
    private OnSkipListener skipListener;

    public TSplashAd(Context context, String slotId) {
        super(slotId);
    }

    public void setOnSkipListener(OnSkipListener listener) {
        skipListener = listener;
    }

    public void showAd(TAdView adView) {
        addPlaceholder(adView, "Ad", 0xFF2E7D32);
        TextView skip = new TextView(adView.getContext());
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0xFF424242);
        skip.setOnClickListener(v -> skipListener.onClick());
        adView.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        handler.postDelayed(() -> skipListener.onTimeReach(), DISPLAY_MILLIS);
        requestBody.getAllianceListener().onShow();
    }
}
