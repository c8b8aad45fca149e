package com.transsion.sspadsdk.bean;

import java.util.List;

/**
 * The scenes ad pool config, as Gson reads it from the config asset.
 */
public class ScenesAdPoolConfig {
    private List<ScenesAdPoolId> scenesAdPoolIds;

    public List<ScenesAdPoolId> getScenesAdPoolIds() {
        return scenesAdPoolIds;
    }
}
