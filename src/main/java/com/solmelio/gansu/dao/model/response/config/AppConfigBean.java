/*
 * Template settings as a string map, which is null when the JSON has no "settings" key, as on a
 * failed call.
 */
package com.solmelio.gansu.dao.model.response.config;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

/**
 * The app's template settings, by name.
 */
public class AppConfigBean extends CommonResponse {
    private Map<String, String> settings;

    public Map<String, String> getSettings() {
        return settings;
    }
}
