/*
 * Show and click hooks, called after the loader's event listener.
 */
package com.transsion.sspadsdk.sdk;

public interface NativeAdActionListener {
    void onAdShow();

    void onAdClick();

}
