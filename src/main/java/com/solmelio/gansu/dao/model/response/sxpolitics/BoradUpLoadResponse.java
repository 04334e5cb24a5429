/*
 * The upload answer; url is null when the upload fails or the key is absent.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

public class BoradUpLoadResponse extends CommonResponse {
    /** The stored image's URL. */
    private String url;

    public String getUrl() {
        return url;
    }
}
