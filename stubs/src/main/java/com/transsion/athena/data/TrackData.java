// Stand-in for the analytics SDK, which can't be had here: the fields of one event.
package com.transsion.athena.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackData {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public TrackData add(String key, String value) {
        fields.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
