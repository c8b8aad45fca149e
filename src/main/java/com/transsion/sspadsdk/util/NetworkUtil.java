/*
 * Reports the device's connectivity from the active network that ConnectivityManager returns:
 * whether one is available, whether it is Wi-Fi, and a coarse numeric class.
 * getNetworkStatusAndType first calls isAvailable, then maps Wi-Fi to 1 and a mobile subtype to a
 * 2G, 3G or 4G code. Each method queries the system service fresh on every call and shares no
 * state.
 */
package com.transsion.sspadsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {
    /**
     * Codes returned by getNetworkStatusAndType; 0 also covers a permission failure and network
     * types that are neither Wi-Fi nor mobile.
     */
    public static final int NO_NETWORK = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_OTHER = 5;

    /**
     * Returns false when the connectivity service is missing, when the query throws
     * SecurityException (logged), or when there is no active network.
     */
    public static boolean isAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo networkInfo;
        try {
            networkInfo = cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            AdLogger.e("NetworkUtil", "isAvailable has SecurityException!");
            return false;
        }
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * True only when an active network exists and its type is TYPE_WIFI.
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo currentNetwork = cm.getActiveNetworkInfo();
        return currentNetwork != null && currentNetwork.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getNetworkStatusAndType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo currentNetwork;
        try {
            currentNetwork = cm.getActiveNetworkInfo();
            // The active network is queried once here and again inside isAvailable; a
            // SecurityException from the first query is caught by this try.
            if (!isAvailable(context)) {
                return NO_NETWORK;
            }
        } catch (SecurityException e) {
            AdLogger.e("NetworkUtil", "getNetworkStatusAndType has SecurityException!");
            return NO_NETWORK;
        }
        if (currentNetwork == null) {
            return NO_NETWORK;
        }

        // Stays 0 for active types other than Wi-Fi or mobile, so an ethernet link reports
        // NO_NETWORK.
        int netType = NO_NETWORK;
        if (currentNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            netType = NETWORK_WIFI;
        } else if (currentNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {

            // The mobile subtype picks the class, for example EDGE gives 2 and HSPA gives 3.
            int networktype = currentNetwork.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            switch (networktype) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    netType = NETWORK_2G;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    netType = NETWORK_3G;
                    break;
                // LTE gives 4 only while not roaming; LTE while roaming yields 5.
                case TelephonyManager.NETWORK_TYPE_LTE:
                    // LTE while roaming is reported as "other"
                    if (currentNetwork.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE
                            && !telephonyManager.isNetworkRoaming()) {
                        netType = NETWORK_4G;
                    } else {
                        netType = NETWORK_OTHER;
                    }
                    break;
                // Any mobile subtype not listed above, including newer ones, gives 5.
                default:
                    netType = NETWORK_OTHER;
                    break;
            }
        }

        return netType;
    }
}
