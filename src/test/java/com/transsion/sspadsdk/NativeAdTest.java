/*
 * Drives native ad id 101 through NativeAdManager under Robolectric. Each test resets the SDK,
 * loads, and lets the main looper deliver the load callbacks. It then shows, inflates, closes or
 * destroys the ad and checks the views, the listener's recorded events and the tracker reports.
 * TNativeAd builds its title and body from the slot id, so the asserted texts show that id 101
 * loads slot native_slot. Whether show marks the loader's entry used decides what canShow and
 * hasCache return afterwards.
 */
package com.transsion.sspadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.transsion.sspadsdk.AdTestSupport.RecordingListener;
import com.transsion.sspadsdk.nativead.NativeAdLoader;
import com.transsion.sspadsdk.nativead.NativeAdManager;
import com.transsion.sspadsdk.sdk.AdPoolManager;
import com.transsion.sspadsdk.sdk.NativeAdInfo;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.mediation.ad.view.TAdNativeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 5: native ads through NativeAdManager. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    private Application app;
    private NativeAdManager natives;
    /**
     * JUnit builds a new test instance for each test, so this listener's events start empty in
     * every test.
     */
    private final RecordingListener listener = new RecordingListener();
    private FrameLayout container;

    /**
     * Shared setup for most tests. The load runs as a message on the main looper, so the idle call
     * is needed before a test can see onAllianceLoad or a cached entry.
     */
    private void loadNativeAd() throws Exception {
        app = AdTestSupport.reset(null);
        natives = NativeAdManager.getManagerInstance(app);
        container = new FrameLayout(app);
        natives.load(101, listener);
        AdTestSupport.idle();
    }

    @Test
    public void loadThenShowIntoAContainerAndClick() throws Exception {
        loadNativeAd();
        List<String> reports = AdTestSupport.recordTracker();
        assertTrue(listener.events.contains("onAllianceLoad:101"));
        assertTrue(natives.canShow(101));

        // Hidden first, so the next assertion proves that show makes the container visible.
        container.setVisibility(View.GONE);
        natives.show(container, 101, listener);

        assertEquals(View.VISIBLE, container.getVisibility());
        TAdNativeView view = (TAdNativeView) container.getChildAt(0);
        assertEquals("Ad for native_slot", ((TextView) view.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("An ad served to slot native_slot", ((TextView) view.findViewById(R.id.native_ad_body)).getText().toString());
        // The loaded info carries a color drawable icon, so the icon view stays visible; compare
        // the null-icon case in the next test.
        assertEquals(View.VISIBLE, view.findViewById(R.id.native_icon_view).getVisibility());
        assertTrue(listener.events.contains("onShow:101"));
        assertTrue(reports.contains("101/native_slot/5/101_sspAdShow"));

        // The click goes to the call-to-action view because TAdNativeView registers the info's
        // click listener there when the binder names one.
        view.findViewById(R.id.native_ad_call_to_action).performClick();
        assertTrue(listener.events.contains("onClicked:101"));
        assertTrue(reports.contains("101/native_slot/5/101_sspAdClick"));
    }

    @Test
    public void showMarksTheEntryUsedClearsTheLoadFlagAndHidesAnInvalidIcon() throws Exception {
        loadNativeAd();
        NativeAdLoader loader = natives.getLoader(101);
        // Swaps in an info with a null icon and no listener. isIconValid is then false, so show
        // must hide the icon view, and this info reports no onShow of its own.
        loader.getNativeAdInfoList().set(0, new NativeAdInfo(new TAdNativeInfo("title", "body", null, 1, null)));

        natives.show(container, 101, listener);

        assertTrue(loader.getNativeAdInfoList().get(0).isUsed());
        assertFalse(natives.hasCache(101));
        assertFalse(natives.canShow(101));
        assertEquals(View.GONE, container.findViewById(R.id.native_icon_view).getVisibility());
    }

    @Test
    public void inflatingAGivenInfoLeavesItUnused() throws Exception {
        loadNativeAd();
        NativeAdLoader loader = natives.getLoader(101);
        NativeAdInfo info = loader.getNativeAdInfoList().get(0);

        // Unlike show, inflate takes the entry it is given and does not mark it used, so 101 can
        // still be shown afterwards.
        natives.inflate(loader, container, info, 101);

        assertEquals("Ad for native_slot", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertFalse(info.isUsed());
        assertTrue(natives.canShow(101));
    }

    @Test
    public void closeHidesTheAdAndReportsClickToClose() throws Exception {
        loadNativeAd();
        natives.show(container, 101, listener);
        View view = container.getChildAt(0);

        // Closing hides only the ad view; the container keeps its visibility.
        view.findViewById(R.id.close_ad).performClick();

        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(listener.events.contains("onClickToClose:101"));
    }

    @Test
    public void getNativeAdInfoHandsOverTheLoaderOnlyWhenItHoldsAdInfo() throws Exception {
        app = AdTestSupport.reset(null);
        AdPoolManager pool = AdPoolManager.getInstance(app);
        List<NativeAdLoader> handed = new ArrayList<>();

        // There is nothing to hand over before any load. The later null-callback and unknown-id
        // 999 calls also return false and add nothing, so the first loader handed over sits at
        // index 0.
        assertFalse(pool.getNativeAdInfo(handed::add, 101));
        pool.loadNativeAd(101, listener);
        AdTestSupport.idle();
        assertFalse(pool.getNativeAdInfo(null, 101));
        assertFalse(pool.getNativeAdInfo(handed::add, 999));
        assertTrue(handed.isEmpty());

        // 101 and 102 share one loader: it is handed over tagged with the id asked for
        assertTrue(pool.getNativeAdInfo(handed::add, 102));
        assertEquals(102, handed.get(0).getAdId());
    }

    @Test
    public void destroyDetachesAndReleasesEveryViewAndInfo() throws Exception {
        loadNativeAd();
        natives.show(container, 101, listener);
        TAdNativeView view = (TAdNativeView) container.getChildAt(0);
        View callToAction = view.findViewById(R.id.native_ad_call_to_action);
        NativeAdInfo info = natives.getLoader(101).getNativeAdInfoList().get(0);

        // After destroy the call to action has no click listener left, so the later click must
        // record no onClicked.
        natives.destroy(101);

        assertEquals(0, container.getChildCount());
        assertEquals(0, view.getChildCount());
        assertNull(info.getAdNativeInfo());
        assertTrue(natives.getLoader(101).getNativeAdInfoList().isEmpty());
        callToAction.performClick();
        assertFalse(listener.events.contains("onClicked:101"));
    }
}
