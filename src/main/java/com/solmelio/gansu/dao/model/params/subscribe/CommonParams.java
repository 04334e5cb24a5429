package com.solmelio.gansu.dao.model.params.subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Request params: the caller puts its values into the map.
 */
public class CommonParams {
    /**
     * Putting a key again replaces its value. Iteration order is not fixed.
     */
    private final Map<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }
}
