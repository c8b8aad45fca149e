// Stand-in for the ad-mediation SDK, which can't be had here: one native ad's assets. The view it
// is registered on shows the ad (onShow) and reports clicks (onClicked).
package com.zero.common.bean;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zero.common.interfacz.TAdAllianceListener;

public class TAdNativeInfo {
    private final String title;
    private final String description;
    private final int source;
    private Image icon;
    private TAdAllianceListener listener;
    private View registeredView;

    public TAdNativeInfo(String title, String description, Image icon, int source, TAdAllianceListener listener) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.source = source;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Image getIcon() {
        return icon;
    }

    public int getSource() {
        return source;
    }

    public boolean isIconValid() {
        return icon != null && icon.getDrawable() != null;
    }

    public void registerView(View view) {
        registeredView = view;
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked();
            }
        });
        if (listener != null) {
            listener.onShow();
        }
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }

    public void release() {
        unregisterView();
        icon = null;
        listener = null;
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
