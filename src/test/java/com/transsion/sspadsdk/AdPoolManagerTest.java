/*
 * Tests the routing from scenes ids to pools and the AD_OPEN switch, on both the shipped config
 * asset and OTHER_CONFIG. An id that no pool lists (999) loads and shows nothing and has no slot
 * id. A banner id is not routed to a native pool. A one-loader pool is expected to give every id
 * the same loader, while a two-loader pool gives each id its own. With AD_OPEN false, no manager
 * sends a callback or adds a view.
 */
package com.transsion.sspadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import com.transsion.sspadsdk.AdTestSupport.RecordingListener;
import com.transsion.sspadsdk.bannerad.BannerAdManager;
import com.transsion.sspadsdk.nativead.NativeAdManager;
import com.transsion.sspadsdk.sdk.AdPoolManager;
import com.transsion.sspadsdk.splashad.SplashAdManager;
import com.transsion.sspadsdk.util.AdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1 (config and routing) and job 8 (the ad switch). */
@RunWith(RobolectricTestRunner.class)
public class AdPoolManagerTest {

    @Test
    public void shippedConfigRoutesListedScenesIdsAndIgnoresOthers() throws Exception {
        Application app = AdTestSupport.reset(null);
        AdPoolManager pool = AdPoolManager.getInstance(app);
        RecordingListener listener = new RecordingListener();

        pool.loadBannerAd(301, listener);
        // No pool lists 999, so this load adds no events and the listener sees only the three
        // events for 301.
        pool.loadBannerAd(999, listener);
        AdTestSupport.idle();

        assertEquals("[onMediationStartLoad:301, onMediationLoad:301, onAllianceLoad:301]", listener.events.toString());
        assertTrue(pool.canShowBannerAd(301));
        assertFalse(pool.canShowBannerAd(999));
        assertEquals("banner_slot", AdkConfig.getScenesSlotIdByType(301));
        assertNull(AdkConfig.getScenesSlotIdByType(999));
        // a banner scenes id is not routed to a native pool
        assertNull(pool.getNativeAdLoaderById(301));
    }

    @Test
    public void oneLoaderServesEveryIdOfItsPoolAndMoreGiveEachIdItsOwn() throws Exception {
        Application app = AdTestSupport.reset(null);
        AdPoolManager pool = AdPoolManager.getInstance(app);
        // The test expects both ids to resolve to one and the same loader instance from the
        // shipped config.
        assertSame(pool.getNativeAdLoaderById(101), pool.getNativeAdLoaderById(102));

        // reset nulls AdPoolManager's singleton field, so getInstance has to be called again to
        // build pools from OTHER_CONFIG.
        AdTestSupport.reset(AdTestSupport.OTHER_CONFIG);
        pool = AdPoolManager.getInstance(app);
        assertNotNull(pool.getNativeAdLoaderById(71));
        // Pool 7 has loaderNum 2, so NativeAdLoaderPool gives loader 0 scenes id 71 and loader 1
        // scenes id 72; looking up 72 therefore returns a different loader, whose adId is 72.
        assertNotSame(pool.getNativeAdLoaderById(71), pool.getNativeAdLoaderById(72));
        assertEquals(72, pool.getNativeAdLoaderById(72).getAdId());
    }

    @Test
    public void adSwitchOffMakesManagersLoadAndShowNothing() throws Exception {
        Application app = AdTestSupport.reset(null);
        // The switch is turned off after reset, because reset turns it back on.
        AdkConfig.AD_OPEN = false;
        RecordingListener listener = new RecordingListener();
        FrameLayout container = new FrameLayout(app);

        BannerAdManager.getManagerInstance(app).load(301, listener);
        SplashAdManager.getManagerInstance(app).load(401, listener);
        NativeAdManager.getManagerInstance(app).load(101, listener);
        AdTestSupport.idle();

        // The empty event list shows that no load started. The two show calls return false, native
        // reports nothing to show, and the container gains no child.
        assertTrue(listener.events.isEmpty());
        assertFalse(BannerAdManager.getManagerInstance(app).show(container, 301, listener));
        assertFalse(SplashAdManager.getManagerInstance(app).show(container, 401, listener));
        assertFalse(NativeAdManager.getManagerInstance(app).canShow(101));
        assertEquals(0, container.getChildCount());
    }
}
