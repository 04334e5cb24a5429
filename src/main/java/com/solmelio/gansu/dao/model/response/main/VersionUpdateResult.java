/*
 * The latest app version, read from a static JSON file. MainDaoTest shows _success false for text
 * that is not JSON and true for any text that parses into an object.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class VersionUpdateResult extends CommonResponse {
    /**
     * Stays 0 when the key is absent, because Gson leaves the int at its default.
     */
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String description;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }
}
