// Stand-in for the ad-mediation SDK, which can't be had here: the view a native ad is inflated
// into. The call to action takes the ad's clicks.
package com.zero.mediation.ad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zero.common.bean.TAdNativeInfo;

public class TAdNativeView extends FrameLayout {
    private TAdNativeInfo nativeInfo;

    public TAdNativeView(Context context) {
        super(context);
    }

    public void addNativeAdView(TAdNativeInfo info, ViewBinder binder) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(binder.layoutId, this, true);
        TextView title = findViewById(binder.titleId);
        if (title != null) {
            title.setText(info.getTitle());
        }
        TextView body = findViewById(binder.bodyId);
        if (body != null) {
            body.setText(info.getDescription());
        }
        ImageView icon = findViewById(binder.iconId);
        if (icon != null && info.isIconValid()) {
            icon.setImageDrawable(info.getIcon().getDrawable());
        }
        View callToAction = findViewById(binder.callToActionId);
        nativeInfo = info;
        info.registerView(callToAction != null ? callToAction : this);
    }

    public void release() {
        if (nativeInfo != null) {
            nativeInfo.unregisterView();
            nativeInfo = null;
        }
        removeAllViews();
    }
}
