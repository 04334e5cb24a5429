/*
 * Gives Robolectric-run subclass tests a MockWebServer and a temporary folder, both managed as
 * JUnit rules. Tests call answer() to queue replies before the code under test sends anything,
 * build the client from configuration(), then call sent() once per expected request, in order.
 */
package com.solmelio.gansu.dao.remote;

import static org.junit.Assert.assertEquals;

import com.solmelio.gansu.common.net.http.HttpConfiguration;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A DAO test against a MockWebServer that its HttpConfiguration points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * As a rule, the server starts before each test and shuts down after it, so its port changes
     * between tests.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    protected HttpConfiguration configuration() {
        HttpConfiguration configuration = new HttpConfiguration();
        // The root URL carries the server's current host and port.
        configuration.setBaseUrl(server.url("/").toString());
        return configuration;
    }

    protected void answer(String... bodies) {
        for (String body : bodies) {
            // Each queued body answers exactly one request, in queue order.
            server.enqueue(new MockResponse().setBody(body));
        }
    }

    /** Checks the next request's method and path, and returns its body. */
    protected String sent(String method, String path) throws InterruptedException {
        // Waits at most five seconds for the oldest request not yet taken.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Comparing one joined string, such as "POST /news", shows method and path together when
        // the assertion fails.
        assertEquals(method + " " + path, request.getMethod() + " " + request.getPath());
        return request.getBody().readUtf8();
    }
}
