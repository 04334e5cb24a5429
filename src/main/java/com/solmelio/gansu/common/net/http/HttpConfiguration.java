package com.solmelio.gansu.common.net.http;

/**
 * The server that the requests go to.
 */
public class HttpConfiguration {
    /** The portal's address, as the DAOs write it in their full URLs. */
    public static final String PORTAL_URL = "https://portal.example/";

    /**
     * Requests go to the portal until setBaseUrl is called.
     */
    private String baseUrl = PORTAL_URL;

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Points every request at another server; the URL ends with "/". */
    public void setBaseUrl(String baseUrl) {
        // Without the trailing "/", resolving a path would replace the URL's last segment.
        this.baseUrl = baseUrl;
    }
}
