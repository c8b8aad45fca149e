/*
 * Draws native ads into a caller's container and tracks what it drew so the ads can be torn down
 * later. There are two ways in. showSspNativeAdWithListener asks the shared pool for a ready
 * loader and inflates that loader's first info, with icon and close-button handling.
 * inflateNativeAdView takes an info the caller has already picked. Both clear the container, add a
 * new TAdNativeView, report the show, and bind the ad through a ViewBinder whose layout comes from
 * AdkConfig. Each created view and info goes into two lists, which destroyAdInfo releases together
 * with the pool's loader. Most entry points first check the global switch in getAdStatus.
 */
package com.transsion.sspadsdk.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.transsion.sspadsdk.R;
import com.transsion.sspadsdk.athena.AdEventReporter;
import com.transsion.sspadsdk.sdk.AdEventListener;
import com.transsion.sspadsdk.sdk.AdPoolManager;
import com.transsion.sspadsdk.sdk.BaseAdManager;
import com.transsion.sspadsdk.sdk.NativeAdActionListener;
import com.transsion.sspadsdk.sdk.NativeAdInfo;
import com.transsion.sspadsdk.util.AdLogger;
import com.transsion.sspadsdk.util.AdkConfig;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.mediation.ad.view.TAdNativeView;
import com.zero.mediation.ad.view.TIconView;
import com.zero.mediation.ad.view.ViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 需要绑定AdView的view处理管理
 */
public abstract class NativeAdViewManager extends BaseAdManager {

    public static final String TAG = NativeAdViewManager.class.getSimpleName();
    private Context context;

    /**
     * Infos handed to views are kept here until destroy, so they can be unregistered and released.
     */
    private List<TAdNativeInfo> usedAdInfoList = new ArrayList<>();
    /**
     * Views created by either inflate method are kept here until destroy, so they can be detached
     * and released.
     */
    private List<TAdNativeView> tAdNativeViewList = new ArrayList<>();

    NativeAdViewManager(Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    /**
     * When the switch is off this does nothing, and the listener is never called.
     */
    void loadSspNativeAd(final int layoutType, AdEventListener listener) {
        if (!getAdStatus()) return;
        adPool.loadNativeAd(layoutType, listener);
    }

    /**
     * A null listener leaves the pool's current listener in place. The view is drawn later, from
     * the pool callback, once a loader is ready.
     */
    void showSspNativeAdWithListener(final ViewGroup viewGroup, int layoutType, AdEventListener listener) {
        if (!getAdStatus()) return;
        if (listener != null) {
            adPool.setNativeAdListener(layoutType, listener);
        }
        adPool.getNativeAdInfo(new AdPoolManager.NativeAdLoaderListener() {
            @Override
            public void onNativeAdLoaderReady(NativeAdLoader nativeAdLoader) {
                // inflateSspNativeAdView checks the switch again, because this callback may run
                // after the switch has changed.
                inflateSspNativeAdView(nativeAdLoader, viewGroup, layoutType);
            }
        }, layoutType);
    }

    /**
     * Only swaps the pool's listener and draws nothing. Null is ignored.
     */
    void setSspAdListener(int layoutType, AdEventListener listener) {
        if (listener != null) {
            adPool.setNativeAdListener(layoutType, listener);
        }
    }

    /**
     * Returns false whenever the switch is off, whatever the pool holds.
     */
    boolean canShowSspNativeAd(int layoutType) {
        if (!getAdStatus()) return false;
        return adPool.canShowNativeAd(layoutType);
    }

    protected boolean hasNativeAdInfoCache(int layoutType) {
        return adPool.hasNativeAdInfoCache(layoutType);
    }

    /**
     * inflate ssp native view
     *
     * @param nativeAdLoader nativeAdLoad
     * @param viewGroup      view container
     * @param layoutType     编号
     */
    private void inflateSspNativeAdView(final NativeAdLoader nativeAdLoader,
                                        final ViewGroup viewGroup, final int layoutType) {
        if (!getAdStatus()) return;
        // Show and click are reported with a scene label; for example, layoutType 3 gives
        // "3_sspAdShow" or "3_sspAdClick".
        nativeAdLoader.setEventListener(new NativeAdActionListener() {
            @Override
            public void onAdShow() {
                AdLogger.log(TAG, "pmAdShow: " + layoutType + "_pmAdShow");
                AdEventReporter.reportNativeScenesShow(layoutType, layoutType + "_sspAdShow");
            }

            @Override
            public void onAdClick() {
                AdLogger.log(TAG, "pmAdClick: " + layoutType + "_pmAdClick");
                AdEventReporter.reportNativeScenesClick(layoutType, layoutType + "_sspAdClick");
            }
        });
        // The loader must hold at least one info, because get(0) requires it. The first info is
        // the one always used.
        final NativeAdInfo nativeAdInfo = nativeAdLoader.getNativeAdInfoList().get(0);
        TAdNativeInfo usedAdInfo = nativeAdInfo.getAdNativeInfo();
        // This runs before the null check, so the info is marked used and the loader flag is reset
        // even when no view is built.
        nativeAdLoader.getNativeAdInfoList().get(0).setUsed(true);
        nativeAdLoader.setLoadSuccess(false);

        // With a null ad info the container is left untouched: it is not cleared and not made
        // visible.
        if (usedAdInfo == null) {
            AdLogger.log(TAG, "inflateView layoutType  = " + layoutType + "_inflateAd_" + " ;usedAdInfo = " + usedAdInfo);
            return;
        }
        usedAdInfoList.add(usedAdInfo);

        final TAdNativeView tAdNativeView = new TAdNativeView(context);
        tAdNativeViewList.add(tAdNativeView);
        // The container is cleared first, so it only ever holds the newest ad view.
        viewGroup.removeAllViews();
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.addView(tAdNativeView);

        AdLogger.log(TAG, "inflateView layoutType  = " + layoutType + "_inflateAd_" + usedAdInfo.getSource() + "nativeAdInfo.isUsed() = " + nativeAdInfo.isUsed() + " ;usedAdInfo = " + usedAdInfo);
        AdEventReporter.reportNativeShow(layoutType, usedAdInfo.getSource(), layoutType + "_inflateAd_" + usedAdInfo.getSource());

        // Maps the layout's child ids for icon, title, body, media and call-to-action onto the ad.
        // The layout id is looked up by layout type.
        ViewBinder viewBinder = new ViewBinder.Builder(AdkConfig.getLayoutIdByType(layoutType))
                .iconId(R.id.native_icon_view).titleId(R.id.native_ad_title)
                .bodyId(R.id.native_ad_body).mediaId(R.id.native_ad_media)
                .callToActionId(R.id.native_ad_call_to_action).build();
        tAdNativeView.addNativeAdView(usedAdInfo, viewBinder);
        // The icon stays visible only when the ad reports a valid icon. A layout without the icon
        // id skips this step.
        TIconView iconView = tAdNativeView.findViewById(R.id.native_icon_view);
        if (iconView != null) {
            if (usedAdInfo.isIconValid()) {
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
        TextView closeView = tAdNativeView.findViewById(R.id.close_ad);
        if (closeView != null) {
            // Close hides only the ad view and leaves the container visible. It then tells the
            // loader's listener, with the layout type.
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdLogger.log(TAG, "click close ad");
                    tAdNativeView.setVisibility(View.GONE);
                    nativeAdLoader.getListener().onClickToClose(layoutType);
                }
            });
        }
    }

    NativeAdLoader getSspNativeAdLoader(int layoutType) {
        return adPool.getNativeAdLoaderById(layoutType);
    }


    /**
     * Unlike the pool path, this neither marks the info used, touches the loader flag, nor wires
     * icon or close handling. The caller picks the info.
     */
    void inflateNativeAdView(NativeAdLoader nativeAdLoader,
                             ViewGroup viewGroup, NativeAdInfo nativeAdInfo, final int layoutType) {
        if (!getAdStatus()) return;
        nativeAdLoader.setEventListener(new NativeAdActionListener() {
            @Override
            public void onAdShow() {
                AdLogger.log(TAG, "pmAdShow: " + layoutType + "_pmAdShow");
                AdEventReporter.reportNativeScenesShow(layoutType, layoutType + "_sspAdShow");
            }

            @Override
            public void onAdClick() {
                AdLogger.log(TAG, "pmAdClick: " + layoutType + "_pmAdClick");
                AdEventReporter.reportNativeScenesClick(layoutType, layoutType + "_sspAdClick");
            }
        });
        TAdNativeInfo usedAdInfo = nativeAdInfo.getAdNativeInfo();
        if (usedAdInfo == null) {
            AdLogger.log(TAG, "inflateView layoutType  = " + layoutType +
                    " ;usedAdInfo = " + usedAdInfo);
            return;
        }
        usedAdInfoList.add(usedAdInfo);

        TAdNativeView tAdNativeView = new TAdNativeView(context);
        tAdNativeViewList.add(tAdNativeView);
        viewGroup.removeAllViews();
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.addView(tAdNativeView);

        AdLogger.log(TAG, "inflateView layoutType  = " + layoutType + "_inflateAd_" + usedAdInfo.getSource() +
                " ;usedAdInfo = " + usedAdInfo);
        AdEventReporter.reportNativeShow(layoutType, usedAdInfo.getSource(), layoutType + "_inflateAd_" + usedAdInfo.getSource());

        ViewBinder viewBinder = new ViewBinder.Builder(AdkConfig.getLayoutIdByType(layoutType))
                .iconId(R.id.native_icon_view).titleId(R.id.native_ad_title)
                .bodyId(R.id.native_ad_body).mediaId(R.id.native_ad_media)
                .callToActionId(R.id.native_ad_call_to_action).build();
        tAdNativeView.addNativeAdView(usedAdInfo, viewBinder);
    }

    @Override
    protected void destroyAdInfo(int layoutType) {
        destroyNativeAdInfo(layoutType);
    }

    /**
     * Neither list is keyed by layout type, so every tracked view and info is released, whichever
     * layoutType is passed.
     */
    private void destroyNativeAdInfo(int layoutType) {
        adPool.destroyNativeAdLoader(layoutType);

        if (tAdNativeViewList.size() > 0) {
            for (int i = 0; i < tAdNativeViewList.size(); i++) {
                TAdNativeView tAdNativeView = tAdNativeViewList.get(i);
                ViewGroup parent = (ViewGroup) tAdNativeView.getParent();
                if (parent != null) {
                    // Empties the whole parent container, not just the ad view, before the view is
                    // released.
                    parent.removeAllViews();
                }
                tAdNativeView.release();
            }
            tAdNativeViewList.clear();
        }
        if (usedAdInfoList.size() > 0) {
            for (int i = 0; i < usedAdInfoList.size(); i++) {
                TAdNativeInfo tAdNativeInfo = usedAdInfoList.get(i);
                if (tAdNativeInfo != null) {
                    // Null entries are skipped. Each info is unregistered from its view before it
                    // is released.
                    tAdNativeInfo.unregisterView();
                    tAdNativeInfo.release();
                }
            }
            usedAdInfoList.clear();
        }
    }
}
