package com.transsion.sspadsdk.util;

import android.content.Context;
import android.util.Size;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.transsion.sspadsdk.R;
import com.transsion.sspadsdk.bean.ScenesAdPoolConfig;
import com.transsion.sspadsdk.bean.ScenesAdPoolId;
import com.transsion.sspadsdk.bean.ScenesSlotId;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The global ad switch and the scenes ad pool config, read once from the config asset.
 */
public class AdkConfig {

    private static final String TAG = "ssp_ad_AdkConfig";
    private static final String CONFIG_FILE = "scenes_ad_pool_config.json";
    private static final Size BANNER_SIZE = new Size(320, 50);

    /**
     * Global switch: while false, the managers load and show nothing.
     */
    public static boolean AD_OPEN = true;

    private static ScenesAdPoolConfig scenesAdPoolConfig;

    /**
     * Null when the asset is missing or unreadable.
     */
    public static synchronized ScenesAdPoolConfig getScenesAdPoolConfig(Context context) {
        if (scenesAdPoolConfig == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_FILE), StandardCharsets.UTF_8)) {
                scenesAdPoolConfig = new Gson().fromJson(reader, ScenesAdPoolConfig.class);
            } catch (IOException | JsonParseException e) {
                AdLogger.e(TAG, "getScenesAdPoolConfig cannot read " + CONFIG_FILE + ": " + e);
            }
        }
        return scenesAdPoolConfig;
    }

    /**
     * The slot id of the pool that lists this scenes id; like AdPoolManager's routing, the later
     * pool wins. Null when no pool lists it.
     */
    public static String getScenesSlotIdByType(int scenesId) {
        String slotId = null;
        if (scenesAdPoolConfig == null || scenesAdPoolConfig.getScenesAdPoolIds() == null) {
            return null;
        }
        for (ScenesAdPoolId pool : scenesAdPoolConfig.getScenesAdPoolIds()) {
            if (pool.getScenesSlotIds() == null) {
                continue;
            }
            for (ScenesSlotId scenesSlotId : pool.getScenesSlotIds()) {
                if (scenesSlotId.getScenesId() == scenesId) {
                    slotId = pool.getSlotId();
                }
            }
        }
        return slotId;
    }

    /**
     * Every banner scenes id takes the standard 320x50 banner.
     */
    public static Size getAdSizeById(int adId) {
        return BANNER_SIZE;
    }

    /**
     * The library ships one native ad layout, used for every layout type.
     */
    public static int getLayoutIdByType(int layoutType) {
        return R.layout.native_ad_layout;
    }
}
