/*
 * Exercises interstitials through AdPoolManager: a listed id against an unlisted one, a loaded ad
 * that survives destroy, one show per load, and the error path for OTHER_CONFIG's empty slot id.
 * The checks follow InterstitialAdLoader: canShow needs allianceLoaded and an ad, show clears
 * allianceLoaded, and release destroys the ad only when allianceLoaded is false.
 */
package com.transsion.sspadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.transsion.sspadsdk.AdTestSupport.RecordingListener;
import com.transsion.sspadsdk.sdk.AdPoolManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: interstitial ads through AdPoolManager. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void loadShowOnceAndDestroy() throws Exception {
        Application app = AdTestSupport.reset(null);
        AdPoolManager pool = AdPoolManager.getInstance(app);
        RecordingListener listener = new RecordingListener();

        pool.loadInterstitialAd(201, listener);
        pool.loadInterstitialAd(999, listener);
        AdTestSupport.idle();
        assertEquals("[onMediationStartLoad:201, onMediationLoad:201, onAllianceLoad:201]", listener.events.toString());
        assertTrue(pool.canShowInterstitialAd(201));
        assertFalse(pool.canShowInterstitialAd(999));

        // a loaded, unshown ad survives destroy
        pool.destroyInterstitialAdLoader(201);
        // release keeps the ad because allianceLoaded is still true.
        assertTrue(pool.canShowInterstitialAd(201));

        pool.showInterstitialAd(201, listener);
        // show has cleared allianceLoaded, so canShow is false and the next show returns early
        // without a second onShow.
        assertFalse(pool.canShowInterstitialAd(201));
        pool.showInterstitialAd(201, listener);
        assertEquals(1, listener.count("onShow:201"));
        pool.destroyInterstitialAdLoader(201);
    }

    @Test
    public void anEmptySlotIdEndsInAllianceErrorAndShowsNothing() throws Exception {
        Application app = AdTestSupport.reset(AdTestSupport.OTHER_CONFIG);
        AdPoolManager pool = AdPoolManager.getInstance(app);
        RecordingListener listener = new RecordingListener();

        pool.loadInterstitialAd(81, listener);
        AdTestSupport.idle();
        // canShow is false after the failed load, so show returns early and the events hold only
        // the error.
        pool.showInterstitialAd(81, listener);

        assertEquals("[onAllianceError:81]", listener.events.toString());
        assertFalse(pool.canShowInterstitialAd(81));
    }
}
