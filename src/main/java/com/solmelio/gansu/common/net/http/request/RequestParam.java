/*
 * A fixed name and value passed as an extra to HttpRequester, which looks extras up by name or,
 * for POSTFILE, by File value.
 */
package com.solmelio.gansu.common.net.http.request;

public class RequestParam {
    private final String name;
    private final Object value;

    public RequestParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
