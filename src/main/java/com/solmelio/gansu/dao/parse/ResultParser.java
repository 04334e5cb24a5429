package com.solmelio.gansu.dao.parse;

import com.solmelio.gansu.common.net.http.HttpRequester;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

/**
 * Parses the static JSON files, which carry no success flag: _success is true when the text
 * parses into an object.
 */
public class ResultParser {
    /**
     * Text that is not JSON, such as "not json", gives an empty result with _success false, never
     * null.
     */
    public static VersionUpdateResult parseVersionUpdateResult(String json) {
        return HttpRequester.parse(json, VersionUpdateResult.class);
    }

    /**
     * Behaves like the version parse: it never returns null.
     */
    public static SplashADResult parseSplashAdResult(String json) {
        return HttpRequester.parse(json, SplashADResult.class);
    }
}
