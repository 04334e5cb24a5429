/*
 * Sends one HTTP call through a shared OkHttp client and returns its answer as text, as a status
 * code, or as a CommonResponse subclass built by Gson. The constructor fixes the url. Each public
 * call passes a path suffix, a method, fields and extras to execute. execute resolves the address
 * against the configuration's base URL, builds the body and runs the call synchronously. send
 * wraps execute to get text, and parse maps that text onto a class. requestStatus streams the body
 * into a File and reports progress. Network and parse failures are logged, not thrown: text
 * becomes null, parsed results are empty with _success false, and downloads return -1 or the HTTP
 * code.
 */
package com.solmelio.gansu.common.net.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.http.request.RequestMethod;
import com.solmelio.gansu.common.net.http.request.RequestParam;
import com.solmelio.gansu.common.net.progress.ProgressHandler;
import com.solmelio.gansu.common.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the server of the HttpConfiguration: a relative url, or a full one under the
 * portal's address, is resolved against its base URL; any other full url is used as it is.
 */
public class HttpRequester {
    /**
     * Every requester shares this client and this Gson, so OkHttp can pool connections across
     * calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    /**
     * Either a path relative to the base URL or a full URL; execute decides how it is resolved.
     */
    private final String url;
    private final HttpConfiguration configuration;

    public HttpRequester(String url, HttpConfiguration configuration) {
        this.url = url;
        this.configuration = configuration;
    }

    public RequestParam createParam(String name, Object value) {
        return new RequestParam(name, value);
    }

    /** The JSON answer mapped onto cls; an empty one when the call fails. */
    public <T extends CommonResponse> T request(Class<T> cls, RequestMethod method, Map<String, String> params, RequestParam... extras) {
        // The empty path means only the constructor's url is requested; when send returns null,
        // parse turns it into an empty, unsuccessful result.
        return parse(send("", method, params, extras), cls);
    }

    /** The answer as text, or null when the call fails. */
    public String requestString(String path, RequestMethod method, RequestParam... extras) {
        // Params are null here, so only the method and the extras shape the call; a non-2xx status
        // gives null, just as an exception does.
        return send(path, method, null, extras);
    }

    /** Downloads into the extra "file", reporting to the extra "callback"; 0 on success. */
    public int requestStatus(String path, RequestMethod method, RequestParam... extras) {
        // Either lookup can be null; a null callback is simply skipped.
        File file = (File) valueOf("file", extras);
        ProgressHandler.Progress.Callback callback = (ProgressHandler.Progress.Callback) valueOf("callback", extras);
        // The call is always a GET without fields, whatever method was passed; try-with-resources
        // closes the response on every exit.
        try (Response response = execute(path, RequestMethod.GET, null)) {
            if (!response.isSuccessful()) {
                // A non-2xx answer such as 404 returns its status before the file is opened, so
                // nothing is written.
                return response.code();
            }
            // OkHttp gives -1 when the server sends no length, and the callback receives that -1
            // unchanged.
            long contentLength = response.body().contentLength();
            long bytesRead = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Each chunk of at most 8192 bytes is written, added to the count and reported
                // with done false.
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    bytesRead += count;
                    if (callback != null) {
                        callback.onProgress(bytesRead, contentLength, false);
                    }
                }
            }
            // One last report with done true follows after both streams are closed; a 6-byte body
            // read in one chunk reports "6/6 false", then "6/6 true".
            if (callback != null) {
                callback.onProgress(bytesRead, contentLength, true);
            }
            return 0;
        } catch (Exception e) {
            // Any failure here, including one thrown by the callback, is logged; the partial file
            // is then deleted and -1 returned.
            LogUtils.e("HttpRequester " + e.getMessage());
            file.delete();
            return -1;
        }
    }

    /** Maps JSON text onto cls, _success set when it parses into an object; never null. */
    public static <T extends CommonResponse> T parse(String json, Class<T> cls) {
        T result = null;
        try {
            // Gson returns null for null or empty text and throws JsonParseException for text that
            // is not JSON of this shape, as with "not json".
            result = GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            LogUtils.e("HttpRequester " + e.getMessage());
        }
        // Both cases fall back to a fresh instance built from "{}", whose _success stays false, so
        // callers always get an object.
        if (result == null) {
            return GSON.fromJson("{}", cls);
        }
        // Set after parsing, so it overrides any "_success" key in the JSON; a server answer of
        // "{}" counts as success.
        result._success = true;
        return result;
    }

    private String send(String path, RequestMethod method, Map<String, String> params, RequestParam... extras) {
        try (Response response = execute(path, method, params, extras)) {
            // The body is read in full before the response closes; a non-2xx status maps to null.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            LogUtils.e("HttpRequester " + e.getMessage());
            return null;
        }
    }

    /** GET sends params as the query, POST as a form, POSTFILE as a multipart form with the File extras. */
    private Response execute(String path, RequestMethod method, Map<String, String> params, RequestParam... extras) throws IOException {
        String target = url.startsWith(HttpConfiguration.PORTAL_URL) ? url.substring(HttpConfiguration.PORTAL_URL.length()) : url;
        // HttpUrl.resolve keeps an absolute target as it is and resolves a relative one against
        // the base URL.
        HttpUrl.Builder address = HttpUrl.get(configuration.getBaseUrl()).resolve(target + path).newBuilder();
        // Null params count as no fields, so a POST then sends an empty form.
        Map<String, String> fields = params == null ? Collections.<String, String>emptyMap() : params;
        Request.Builder request = new Request.Builder();
        if (method == RequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                form.add(field.getKey(), field.getValue());
            }
            request.post(form.build());
        } else if (method == RequestMethod.POSTFILE) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> field : fields.entrySet()) {
                form.addFormDataPart(field.getKey(), field.getValue());
            }
            // Only File-valued extras become parts; each is named after its extra and carries the
            // file's own name and no media type.
            for (RequestParam extra : extras) {
                if (extra.getValue() instanceof File) {
                    File file = (File) extra.getValue();
                    form.addFormDataPart(extra.getName(), file.getName(), RequestBody.create(file, null));
                }
            }
            request.post(form.build());
        } else {
            // GET, DOWNLOAD and any other kind put the fields into the query string.
            for (Map.Entry<String, String> field : fields.entrySet()) {
                address.addQueryParameter(field.getKey(), field.getValue());
            }
        }
        // The builder defaults to GET when no body was set; execute blocks the calling thread
        // until the answer arrives.
        return CLIENT.newCall(request.url(address.build()).build()).execute();
    }

    /**
     * Returns the value of the first extra with that name, or null when none matches.
     */
    private static Object valueOf(String name, RequestParam... extras) {
        for (RequestParam extra : extras) {
            if (extra.getName().equals(name)) {
                return extra.getValue();
            }
        }
        return null;
    }
}
