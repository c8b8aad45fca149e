/*
 * The default AdEventListener. Each event is logged and then sent to AdEventReporter with a label
 * made of the layout type and the event name; for example, onShow(12) reports "12_onShow". It has
 * three onAllianceLoad variants: only the int form implements the interface, and each variant
 * reports fill with its own suffix (_1, _2 or _3), so the reports show which path signalled the
 * load.
 */
package com.transsion.sspadsdk.sdk;

import com.transsion.sspadsdk.athena.AdEventReporter;
import com.transsion.sspadsdk.nativead.NativeAdLoader;
import com.transsion.sspadsdk.util.AdLogger;
import com.zero.common.bean.InterceptAdapter;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.mediation.ad.TNativeAd;

import java.util.List;

public class AdkListener implements AdEventListener {

    private static final String TAG = "ssp_ad_AdkListener";

    @Override
    public void onAllianceLoad(int layoutType) {
        AdLogger.log(TAG, "onAllianceLoad no info_adId = " + layoutType);
        // The "_2" suffix marks the interface callback, which carries no ad data.
        AdEventReporter.reportFill(layoutType, layoutType + "_onAllianceLoad_2");
    }

    public void onAllianceLoad(TNativeAd ad, List<TAdNativeInfo> adNativeInfos, int layoutType) {
        AdLogger.log(TAG, "onAllianceLoad_adId = " + layoutType);
        AdEventReporter.reportFill(layoutType, layoutType + "_onAllianceLoad_1");
    }

    public void onAllianceLoad(NativeAdLoader nativeAdLoader, int layoutType) {
        AdLogger.log(TAG, "onAllianceLoad_adId = " + layoutType);
        AdEventReporter.reportFill(layoutType, layoutType + "_onAllianceLoad_3");
    }

    /**
     * tAdErrorCode must be non-null, because its code is read for the report.
     */
    @Override
    public void onAllianceError(TAdErrorCode tAdErrorCode, int layoutType) {
        AdLogger.log(TAG, "onAllianceError_adId = " + layoutType + " errorCode = " + tAdErrorCode);
        AdEventReporter.reportError(layoutType, tAdErrorCode.getErrorCode(), layoutType + "_onAllianceError");
    }

    @Override
    public void onShow(int layoutType) {
        AdLogger.log(TAG, "onShow_adId = " + layoutType);
        AdEventReporter.reportShow(layoutType, layoutType + "_onShow");
    }

    @Override
    public void onClicked(int layoutType) {
        AdLogger.log(TAG, "onClicked_adId = " + layoutType);
        AdEventReporter.reportClick(layoutType, layoutType + "_onClicked");
    }

    @Override
    public void onClosed(int layoutType) {
        AdLogger.log(TAG, "onClosed_adId = " + layoutType);
        AdEventReporter.reportClosed(layoutType, layoutType + "_onClosed");
    }

    /**
     * Only logs; nothing is reported for an intercepted click.
     */
    public void onClickIntercept(InterceptAdapter interceptAdapter, int layoutType) {
        AdLogger.log(TAG, "onClickIntercept_adId = " + layoutType);
    }

    @Override
    public void onMediationStartLoad(int layoutType) {
        AdLogger.log(TAG, "onMediationStartLoad_adId = " + layoutType);
        AdEventReporter.reportMediaStart(layoutType, layoutType + "_onMediationStartLoad");
    }

    @Override
    public void onMediationLoad(int source, int layoutType) {
        AdLogger.log(TAG, "onMediationLoad type = " + source + "_adId = " + layoutType);
        AdEventReporter.reportMediaLoad(layoutType, source, layoutType + "_onMediationLoad");
    }

    /**
     * As with the alliance error, the error code object must be non-null.
     */
    @Override
    public void onMediationError(TAdErrorCode tAdErrorCode, int layoutType) {
        AdLogger.log(TAG, "onMediationError_adId = " + layoutType + " errorCode = " + tAdErrorCode);
        AdEventReporter.reportMediaError(layoutType, tAdErrorCode.getErrorCode(), layoutType + "_onMediationError");
    }

    @Override
    public void onTimeOut(int layoutType) {
        AdLogger.log(TAG, "onTimeOut_adId = " + layoutType);
        AdEventReporter.reportTimeOut(layoutType, layoutType + "_onTimeOut");
    }

    @Override
    public void onClickToClose(int layoutType) {
        AdLogger.log(TAG, "onClickToClose_adId = " + layoutType);
        AdEventReporter.reportClickToClose(layoutType, layoutType + "_onClickToClose");
    }

    @Override
    public void onTimeReach(int layoutType) {
        AdLogger.log(TAG, "onTimeReach_adId = " + layoutType);
        AdEventReporter.reportTimeReach(layoutType, layoutType + "_onTimeReach");
    }
}
