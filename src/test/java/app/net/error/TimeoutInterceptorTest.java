/*
 * Checks TimeoutInterceptor against a real HTTP server on a free local port. The client chain has
 * the interceptor under test as an application interceptor, followed by a network interceptor that
 * records the read timeout the chain carries when the request reaches the network. The server
 * records what the read-timeout header held on arrival. Together these show both the timeout that
 * was chosen and that the timeout headers were taken off the request.
 */
package app.net.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeoutInterceptorTest {
    private HttpServer server;
    private final List<String> seen = new ArrayList<>();
    private OkHttpClient client;
    private int readTimeout;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing header into the text "null", so every request adds
            // exactly one entry.
            seen.add(String.valueOf(exchange.getRequestHeaders().getFirst(TimeoutInterceptor.READ_TIMEOUT_HEADER)));
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        client = new OkHttpClient.Builder()
                .addInterceptor(new TimeoutInterceptor())
                .addNetworkInterceptor(chain -> {
                    // Network interceptors run after application interceptors, so this sees the
                    // timeout that TimeoutInterceptor left on the chain.
                    readTimeout = chain.readTimeoutMillis();
                    return chain.proceed(chain.request());
                })
                .build();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void call(Request.Builder builder) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Every call sends the read-timeout header with the value 5. The assertions then show that
        // the 10 000 and 60 000 values still apply and that the header never reaches the server.
        try (Response response = client.newCall(builder.url(url).header(TimeoutInterceptor.READ_TIMEOUT_HEADER, "5").build()).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void uploadHeaderSelectsLongTimeoutsAndTimeoutHeadersAreStripped() throws Exception {
        call(new Request.Builder().header(TimeoutInterceptor.UPLOAD_HEADER, "1"));
        assertEquals(60_000, readTimeout);
        call(new Request.Builder());
        assertEquals(10_000, readTimeout);
        // An UPLOAD_HEADER of "0" gets the short timeout like a request without the header, so the
        // header's value, not just its presence, decides the timeout.
        call(new Request.Builder().header(TimeoutInterceptor.UPLOAD_HEADER, "0"));
        assertEquals(10_000, readTimeout);
        assertEquals(3, seen.size());
        // seen holds the header as the server received it, so no "5" in it means the header was
        // removed every time.
        assertFalse(seen.contains("5"));
    }
}
