/*
 * Exercises BannerAdManager: a full load, show, click and destroy cycle on the shipped config;
 * reuse of a loaded or in-flight load, and one show per load; and the error path when OTHER_CONFIG
 * gives a pool an empty slot id. Each test calls AdTestSupport.idle before checking load
 * callbacks.
 */
package com.transsion.sspadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.transsion.sspadsdk.AdTestSupport.RecordingListener;
import com.transsion.sspadsdk.bannerad.BannerAdManager;
import com.zero.common.widget.WrapTadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: banner ads through BannerAdManager. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void loadShowClickAndDestroy() throws Exception {
        Application app = AdTestSupport.reset(null);
        BannerAdManager banners = BannerAdManager.getManagerInstance(app);
        RecordingListener listener = new RecordingListener();

        banners.load(301, listener);
        AdTestSupport.idle();
        assertEquals("[onMediationStartLoad:301, onMediationLoad:301, onAllianceLoad:301]", listener.events.toString());

        FrameLayout container = new FrameLayout(app);
        assertTrue(banners.show(container, 301, listener));
        // show puts a WrapTadView into the container whose first child is the ad's TextView; these
        // casts fail if that view tree changes.
        WrapTadView banner = (WrapTadView) container.getChildAt(0);
        TextView ad = (TextView) banner.getChildAt(0);
        assertEquals("Ad", ad.getText().toString());
        // Index 3, because the three load events come first.
        assertEquals("onShow:301", listener.events.get(3));

        ad.performClick();
        assertEquals(1, listener.count("onClicked:301"));

        // released: the old ad's events no longer reach this listener
        banners.destroy(301);
        // The click after destroy adds no onClicked, so the count stays at 1.
        ad.performClick();
        assertEquals(1, listener.count("onClicked:301"));
    }

    @Test
    public void aLoadedAdIsReusedAnInFlightLoadIsNotRepeatedAndEachAdShowsOnce() throws Exception {
        Application app = AdTestSupport.reset(null);
        BannerAdManager banners = BannerAdManager.getManagerInstance(app);
        RecordingListener listener = new RecordingListener();

        banners.load(302, listener);
        // a load in flight keeps its listener when the second caller gives none
        banners.load(302, null);
        AdTestSupport.idle();
        assertEquals(1, listener.count("onMediationStartLoad:302"));

        // Loading an ad that is already loaded sends onAllianceLoad again at once, with no idle
        // and no new mediation start, so the counts are 2 and 1.
        banners.load(302, listener);
        assertEquals(2, listener.count("onAllianceLoad:302"));
        assertEquals(1, listener.count("onMediationStartLoad:302"));

        FrameLayout container = new FrameLayout(app);
        assertTrue(banners.show(container, 302, listener));
        // The second show returns false because a shown ad needs a new load.
        assertFalse(banners.show(container, 302, listener));
        assertEquals(1, listener.count("onShow:302"));
    }

    @Test
    public void anEmptySlotIdEndsInAllianceErrorAndShowsNothing() throws Exception {
        Application app = AdTestSupport.reset(AdTestSupport.OTHER_CONFIG);
        BannerAdManager banners = BannerAdManager.getManagerInstance(app);
        RecordingListener listener = new RecordingListener();

        banners.load(91, listener);
        AdTestSupport.idle();

        // With an empty slot id the load ends in onAllianceError alone, with no mediation events
        // before it.
        assertEquals("[onAllianceError:91]", listener.events.toString());
        assertNotNull(listener.lastError);
        assertFalse(banners.show(new FrameLayout(app), 91, listener));
    }
}
