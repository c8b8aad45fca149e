/*
 * Test helpers. reset returns the library's static state to a fresh start and hands back the
 * Robolectric application. idle runs queued main-looper work so that load callbacks arrive.
 * recordTracker captures analytics bundles as strings, and RecordingListener captures listener
 * callbacks. Call reset before recordTracker, because reset clears Tracker.listener.
 */
package com.transsion.sspadsdk;

import android.app.Application;
import android.os.Bundle;

import com.google.gson.Gson;
import com.transsion.sspadsdk.athena.Tracker;
import com.transsion.sspadsdk.bannerad.BannerAdManager;
import com.transsion.sspadsdk.bean.ScenesAdPoolConfig;
import com.transsion.sspadsdk.nativead.NativeAdManager;
import com.transsion.sspadsdk.sdk.AdEventListener;
import com.transsion.sspadsdk.sdk.AdPoolManager;
import com.transsion.sspadsdk.splashad.SplashAdManager;
import com.transsion.sspadsdk.util.AdkConfig;
import com.zero.common.bean.TAdErrorCode;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Resets the library's singletons (Robolectric keeps static fields between tests) and records events. */
public final class AdTestSupport {

    /** A config with one pool of each ad type whose slot id is empty, and a native pool with two loaders. */
    public static final String OTHER_CONFIG = "{\"scenesAdPoolIds\":["
            + "{\"adPoolId\":7,\"adType\":1,\"slotId\":\"n7\",\"loaderNum\":2,\"scenesSlotIds\":[{\"scenesId\":71},{\"scenesId\":72}]},"
            + "{\"adPoolId\":8,\"adType\":2,\"slotId\":\"\",\"loaderNum\":1,\"scenesSlotIds\":[{\"scenesId\":81}]},"
            + "{\"adPoolId\":9,\"adType\":3,\"slotId\":\"\",\"loaderNum\":1,\"scenesSlotIds\":[{\"scenesId\":91}]}]}";

    private AdTestSupport() {
    }

    /** Starts the library anew, on the shipped config asset (null) or on the given JSON. */
    public static Application reset(String configJson) throws Exception {
        // A null configJson leaves the cached config null, so the next getScenesAdPoolConfig call
        // reads the asset. Otherwise the JSON is parsed with Gson, the same way as the asset, and
        // installed directly, so the asset is never read.
        setStatic(AdkConfig.class, "scenesAdPoolConfig",
                configJson == null ? null : new Gson().fromJson(configJson, ScenesAdPoolConfig.class));
        AdkConfig.AD_OPEN = true;
        Tracker.listener = null;
        // AdPoolManager's static fields are reset by type, not by name: lists and maps become new
        // empty ones, the singleton becomes null, and fields of any other type keep their values.
        for (Field field : AdPoolManager.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // The match is on the declared type, so only fields declared exactly as List or Map
            // are replaced.
            if (field.getType() == List.class) {
                setStatic(AdPoolManager.class, field.getName(), new ArrayList<>());
            } else if (field.getType() == Map.class) {
                setStatic(AdPoolManager.class, field.getName(), new HashMap<>());
            } else if (field.getType() == AdPoolManager.class) {
                setStatic(AdPoolManager.class, field.getName(), null);
            }
        }
        // The manager singletons are cleared by field name, so renaming one of these fields makes
        // getDeclaredField throw NoSuchFieldException in every test.
        setStatic(BannerAdManager.class, "mBannerAdManager", null);
        setStatic(SplashAdManager.class, "managerInstance", null);
        setStatic(NativeAdManager.class, "managerInstance", null);
        return RuntimeEnvironment.getApplication();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        // setAccessible allows writing private fields, and the null target works because each of
        // these fields is static.
        field.setAccessible(true);
        field.set(null, value);
    }

    public static void idle() {
        // Runs all tasks posted to the main looper so far, so that callbacks posted during a load
        // reach listeners before the assertions run.
        ShadowLooper.idleMainLooper();
    }

    /** Records every Tracker.listener bundle as "ad_id/slot_id/status/action". */
    public static List<String> recordTracker() {
        List<String> reports = new ArrayList<>();
        // The int ad_id and status and the string slot_id and action are joined with slashes; a
        // missing string key prints null and a missing int key prints 0.
        Tracker.listener = (String category, Bundle bundle) -> reports.add(bundle.getInt("ad_id") + "/"
                + bundle.getString("slot_id") + "/" + bundle.getInt("status") + "/" + bundle.getString("action"));
        return reports;
    }

    /** Records each callback as "name:adId". */
    public static class RecordingListener implements AdEventListener {
        public final List<String> events = new ArrayList<>();
        public TAdErrorCode lastError;

        /**
         * Counts exact string matches only, so "onShow:201" is not counted toward "onShow:2010".
         */
        public int count(String event) {
            int n = 0;
            for (String e : events) {
                n += e.equals(event) ? 1 : 0;
            }
            return n;
        }

        @Override public void onAllianceLoad(int adId) { events.add("onAllianceLoad:" + adId); }
        /**
         * Only the error callback stores its code, and lastError holds the most recent one.
         */
        @Override public void onAllianceError(TAdErrorCode code, int adId) { lastError = code; events.add("onAllianceError:" + adId); }
        @Override public void onShow(int adId) { events.add("onShow:" + adId); }
        @Override public void onClicked(int adId) { events.add("onClicked:" + adId); }
        @Override public void onClosed(int adId) { events.add("onClosed:" + adId); }
        @Override public void onMediationStartLoad(int adId) { events.add("onMediationStartLoad:" + adId); }
        /**
         * source is dropped, so mediation loads from different sources record the same string.
         */
        @Override public void onMediationLoad(int source, int adId) { events.add("onMediationLoad:" + adId); }
        @Override public void onMediationError(TAdErrorCode code, int adId) { events.add("onMediationError:" + adId); }
        @Override public void onTimeOut(int adId) { events.add("onTimeOut:" + adId); }
        @Override public void onClickToClose(int adId) { events.add("onClickToClose:" + adId); }
        @Override public void onTimeReach(int adId) { events.add("onTimeReach:" + adId); }
    }
}
