// Stand-in for the ironSource SDK's ad data: the network's configuration for one ad instance.
package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdData {
    private final Map<String, Object> configuration;

    public AdData(Map<String, Object> configuration) {
        this.configuration = Collections.unmodifiableMap(new HashMap<>(configuration));
    }

    /** The value under key when it is a string, else null. */
    public String getString(String key) {
        Object value = configuration.get(key);
        return value instanceof String ? (String) value : null;
    }
}
