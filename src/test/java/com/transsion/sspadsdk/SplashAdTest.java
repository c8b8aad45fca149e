/*
 * Runs splash ad 401 through SplashAdManager: load, show into a parent, skip, the display timer
 * and destroy. The tests check listener events in their exact order, along with the tracker
 * reports. TSplashAd posts its load and a 5000 ms display timer to the main looper, so the tests
 * idle or advance that looper to make the callbacks happen.
 */
package com.transsion.sspadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.transsion.sspadsdk.AdTestSupport.RecordingListener;
import com.transsion.sspadsdk.splashad.SplashAdManager;
import com.zero.mediation.ad.view.TAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 3: splash ads through SplashAdManager. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void loadShowSkipAndDisplayTime() throws Exception {
        Application app = AdTestSupport.reset(null);
        SplashAdManager splash = SplashAdManager.getManagerInstance(app);
        RecordingListener listener = new RecordingListener();

        splash.load(401, listener);
        AdTestSupport.idle();
        // StandInAd calls mediation start, mediation load and then alliance load inside one posted
        // message, which fixes this order.
        assertEquals("[onMediationStartLoad:401, onMediationLoad:401, onAllianceLoad:401]", listener.events.toString());

        FrameLayout adParent = new FrameLayout(app);
        // Hidden first, so the assertion below proves that show makes the parent visible.
        adParent.setVisibility(View.GONE);
        assertTrue(splash.show(adParent, 401, listener));
        assertEquals(View.VISIBLE, adParent.getVisibility());
        TAdView adView = (TAdView) adParent.getChildAt(0);
        assertEquals("onShow:401", listener.events.get(3));

        // Index 1 is the skip control, because TSplashAd adds the full-size placeholder first and
        // the skip text after it.
        TextView skip = (TextView) adView.getChildAt(1);
        assertEquals("Skip", skip.getText().toString());
        skip.performClick();
        assertEquals("onClickToClose:401", listener.events.get(4));

        // Five seconds matches the 5000 ms display time, so the posted timer fires onTimeReach.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("onTimeReach:401", listener.events.get(5));
        // Once the ad has been shown and its time reached, a second show of 401 returns false.
        assertFalse(splash.show(adParent, 401, listener));
    }

    @Test
    public void destroyKeepsALoadedUnshownAdAndReleasesAShownOne() throws Exception {
        Application app = AdTestSupport.reset(null);
        SplashAdManager splash = SplashAdManager.getManagerInstance(app);
        List<String> reports = AdTestSupport.recordTracker();

        // A null listener is accepted; the reports checked below come from the tracker instead.
        splash.load(401, null);
        AdTestSupport.idle();
        // Destroying before show keeps the loaded ad, so the show that follows still succeeds.
        splash.destroy(401);
        assertTrue(splash.show(new FrameLayout(app), 401, null));

        // the shown ad is torn down: its display timer no longer fires
        splash.destroy(401);
        // Advances past the 5000 ms display time; no onTimeReach report may follow, because
        // destroy removed the timer.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(reports.contains("401/splash_slot/5/401_onShow"));
        assertFalse(reports.contains("401/splash_slot/5/401_onTimeReach"));
    }
}
