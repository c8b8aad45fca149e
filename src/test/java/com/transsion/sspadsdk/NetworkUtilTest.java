/*
 * Checks how NetworkUtil classifies the active network that load reports carry. Each case installs
 * a NetworkInfo on the shadow ConnectivityManager and reads getNetworkStatusAndType, isWifi and
 * isAvailable. It covers no network, Wi-Fi with and without availability, and mobile subtypes from
 * EDGE to NR, ending with roaming.
 */
package com.transsion.sspadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.transsion.sspadsdk.util.NetworkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 7: the network type that load reports carry. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));

    /**
     * Sets the active network with the given type, subtype and availability, always in the
     * connected state, so only availability and type vary between cases.
     */
    private int typeOf(int type, int subtype, boolean available) {
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type,
                subtype, available, NetworkInfo.State.CONNECTED));
        return NetworkUtil.getNetworkStatusAndType(app);
    }

    @Test
    public void classifiesTheActiveNetwork() {
        // With no active network info, every check reports no network.
        connectivity.setActiveNetworkInfo(null);
        assertEquals(NetworkUtil.NO_NETWORK, NetworkUtil.getNetworkStatusAndType(app));
        assertFalse(NetworkUtil.isAvailable(app));
        assertFalse(NetworkUtil.isWifi(app));

        assertEquals(NetworkUtil.NETWORK_WIFI, typeOf(ConnectivityManager.TYPE_WIFI, 0, true));
        assertTrue(NetworkUtil.isWifi(app));
        assertTrue(NetworkUtil.isAvailable(app));
        // A connected but unavailable Wi-Fi network counts as no network, so availability is
        // checked before type.
        assertEquals(NetworkUtil.NO_NETWORK, typeOf(ConnectivityManager.TYPE_WIFI, 0, false));

        int mobile = ConnectivityManager.TYPE_MOBILE;
        assertEquals(NetworkUtil.NETWORK_2G, typeOf(mobile, TelephonyManager.NETWORK_TYPE_EDGE, true));
        assertEquals(NetworkUtil.NETWORK_3G, typeOf(mobile, TelephonyManager.NETWORK_TYPE_HSPA, true));
        assertFalse(NetworkUtil.isWifi(app));
        assertEquals(NetworkUtil.NETWORK_4G, typeOf(mobile, TelephonyManager.NETWORK_TYPE_LTE, true));
        // NR gets no class of its own and falls to NETWORK_OTHER.
        assertEquals(NetworkUtil.NETWORK_OTHER, typeOf(mobile, TelephonyManager.NETWORK_TYPE_NR, true));
        // Roaming turns the same LTE subtype that gave NETWORK_4G above into NETWORK_OTHER. It is
        // set last because the shadow keeps it for the rest of the test.
        shadowOf(app.getSystemService(TelephonyManager.class)).setIsNetworkRoaming(true);
        assertEquals(NetworkUtil.NETWORK_OTHER, typeOf(mobile, TelephonyManager.NETWORK_TYPE_LTE, true));
    }
}
