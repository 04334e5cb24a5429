package com.solmelio.gansu.dao.config;

public class SiteConfig {
    /**
     * This is under the portal's address, so requests for it follow a changed base URL.
     */
    private static final String SITE_URL = "https://portal.example/json/config/site.sitejson";

    /** The URL of the static site config. */
    public static String getSiteUrl() {
        return SITE_URL;
    }
}
