/*
 * Robolectric tests of what banner loads report: the Tracker.listener strings captured by
 * AdTestSupport.recordTracker and the lines logged under the AthenaAnalytics tag. One test loads
 * scenes id 301 with no listener on the shipped config and checks the exact report sequence. The
 * other loads 91 from OTHER_CONFIG, whose pool has an empty slot id, and checks that the error
 * code given to the listener becomes the reported status.
 */
package com.transsion.sspadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.transsion.sspadsdk.bannerad.BannerAdManager;
import com.transsion.sspadsdk.sdk.AdkListener;
import com.zero.common.bean.TAdErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/** Job 6: every ad event reaches the analytics SDK and Tracker.listener. */
@RunWith(RobolectricTestRunner.class)
public class AdEventReportingTest {

    @Test
    public void aBannerLoadWithNoListenerIsReportedByAdkListener() throws Exception {
        Application app = AdTestSupport.reset(null);
        // A connected UMTS mobile network is made the active connection before the load starts.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS,
                true, NetworkInfo.State.CONNECTED));
        List<String> reports = AdTestSupport.recordTracker();

        // The null listener still produces reports: first the two request actions, then, after
        // idle, the mediation start, mediation load and alliance load.
        BannerAdManager.getManagerInstance(app).load(301, null);
        AdTestSupport.idle();

        // Each entry reads ad_id/slot_id/status/action, and banner_slot is the slot id that the
        // shipped config gives 301.
        assertEquals("[301/banner_slot/3/301_request_bannerAd, 301/banner_slot/3/301_requestAd, "
                + "301/banner_slot/5/301_onMediationStartLoad, 301/banner_slot/1/301_onMediationLoad, "
                + "301/banner_slot/5/301_onAllianceLoad_2]", reports.toString());
        // The analytics log must carry the same request action together with its slot id and
        // status.
        assertTrue(ShadowLog.getLogsForTag("AthenaAnalytics").stream().anyMatch(log ->
                log.msg.contains("track ad_banner_load tid=10320001 ") && log.msg.contains("action=301_request_bannerAd")
                        && log.msg.contains("slot_id=banner_slot") && log.msg.contains("status=3")));
    }

    @Test
    public void anAllianceErrorIsReportedWithItsErrorCodeAsStatus() throws Exception {
        Application app = AdTestSupport.reset(AdTestSupport.OTHER_CONFIG);
        List<String> reports = AdTestSupport.recordTracker();
        // A one-element array lets the anonymous listener pass the error out, and the override
        // still calls super so that the base listener's handling runs as well.
        TAdErrorCode[] error = new TAdErrorCode[1];
        AdkListener listener = new AdkListener() {
            @Override
            public void onAllianceError(TAdErrorCode tAdErrorCode, int layoutType) {
                error[0] = tAdErrorCode;
                super.onAllianceError(tAdErrorCode, layoutType);
            }
        };

        BannerAdManager.getManagerInstance(app).load(91, listener);
        AdTestSupport.idle();

        // The slot id column is blank because pool 9 of OTHER_CONFIG declares slot id "", and the
        // status column is the received error code, giving for example
        // 91//<code>/91_onAllianceError.
        assertTrue(reports.contains("91//" + error[0].getErrorCode() + "/91_onAllianceError"));
        assertTrue(ShadowLog.getLogsForTag("AthenaAnalytics").stream().anyMatch(log -> log.msg.contains("track ad_error")));
    }
}
