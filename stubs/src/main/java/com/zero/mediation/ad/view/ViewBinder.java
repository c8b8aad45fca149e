// Stand-in for the ad-mediation SDK, which can't be had here: which layout a native ad is
// inflated from, and the ids of its asset views.
package com.zero.mediation.ad.view;

public class ViewBinder {
    final int layoutId;
    final int iconId;
    final int titleId;
    final int bodyId;
    final int callToActionId;

    private ViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        iconId = builder.iconId;
        titleId = builder.titleId;
        bodyId = builder.bodyId;
        callToActionId = builder.callToActionId;
    }

    public static class Builder {
        private final int layoutId;
        private int iconId;
        private int titleId;
        private int bodyId;
        private int callToActionId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder iconId(int id) {
            iconId = id;
            return this;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder bodyId(int id) {
            bodyId = id;
            return this;
        }

        /** The stand-in's native ads have no media, so the media view is left as it is. */
        public Builder mediaId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
