package com.transsion.sspadsdk.sdk;

import com.zero.common.bean.TAdErrorCode;

/**
 * Every callback receives the layout type as adId, so one listener can serve several layouts.
 * BaseAdLoader raises most of them from the request's alliance and mediation callbacks.
 * onClickToClose comes from the ad view's close control.
 */
public interface AdEventListener {
    /**
     * 中台加载完成
     *
     * @param adId layoutType
     */
    void onAllianceLoad(int adId);

    /**
     * 中台加载错误
     *
     * @param tAdErrorCode 错误code
     * @param adId layoutType
     */
    void onAllianceError(TAdErrorCode tAdErrorCode, int adId);

    /**
     * 广告正在展示
     *
     * @param adId layoutType
     */
    void onShow(int adId);

    /**
     * 广告被点击
     *
     * @param adId layoutType
     */
    void onClicked(int adId);

    /**
     * 广告被关闭
     *
     * @param adId layoutType
     */
    void onClosed(int adId);

    /**
     * 开始聚合加载
     *
     * @param adId layoutType
     */
    void onMediationStartLoad(int adId);

    /**
     * 聚合平台加载完成
     *
     * @param adId layoutType
     */
    void onMediationLoad(int source, int adId);

    /**
     * 聚合平台错误
     *
     * @param tAdErrorCode 错误code
     * @param adId layoutType
     */
    void onMediationError(TAdErrorCode tAdErrorCode, int adId);

    /**
     * 聚合平台超时
     *
     * @param adId layoutType
     */
    void onTimeOut(int adId);

    /**
     * 广告点击关闭按钮/控件点击关闭
     *
     * @param adId layoutType
     */
    void onClickToClose(int adId);

    /**
     * 广告展现时长达标
     *
     * @param adId layoutType
     */
    void onTimeReach(int adId);
}
