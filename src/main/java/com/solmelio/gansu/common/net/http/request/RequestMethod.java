/*
 * HttpRequester sends POST and POSTFILE with bodies, and every other kind as a GET.
 */
package com.solmelio.gansu.common.net.http.request;

public enum RequestMethod {
    GET, POST, POSTFILE, DOWNLOAD
}
