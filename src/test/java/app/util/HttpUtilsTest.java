/*
 * Tests HttpUtils against a real HTTP server on a loopback port, started before each test and
 * stopped after it. The handler records the method, three headers and the body of each request
 * into seen, overwriting the last request's values. It replies 200 with "reply " plus the request
 * path, so a test can check both what HttpUtils sent and what it handed back. The User-Agent
 * checks compare against APPAplication.userAgent, which the Application's onCreate fills in.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zalvilor.mymusic.tool.APPAplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private HttpServer server;
    private String base;
    /** What the server saw of the last request: method, headers and body. */
    private final Map<String, String> seen = new HashMap<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.put("method", exchange.getRequestMethod());
            seen.put("User-Agent", exchange.getRequestHeaders().getFirst("User-Agent"));
            seen.put("Cookie", exchange.getRequestHeaders().getFirst("Cookie"));
            seen.put("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
            // The body is decoded as UTF-8, so a form holding non-ASCII characters compares equal
            // to the Java string the test sent.
            seen.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = ("reply " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // The length is the reply's byte count, so the client reads a complete body and knows
            // where it ends.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The URL uses the port the system actually picked.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Delay 0 stops at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void downloadFileOverwritesWithBody() throws IOException {
        File target = File.createTempFile("download", ".bin");
        // The file is pre-filled with 32 characters, longer than the 11 of "reply /song", so any
        // leftover tail would show if the download did not replace the whole content.
        Files.writeString(target.toPath(), "an older and much longer content");

        HttpUtils.downloadFile(base + "/song", target.getPath());

        assertEquals("reply /song", Files.readString(target.toPath()));
        assertEquals("GET", seen.get("method"));
        assertEquals(APPAplication.userAgent, seen.get("User-Agent"));
    }

    @Test
    public void fetchWithCookieSendsCookieAndReturnsBodyOrEmpty() {
        assertEquals("reply /list", HttpUtils.fetchWithCookie(base + "/list", "uid=7;"));
        assertEquals("GET", seen.get("method"));
        // The expected header is the given cookie with a fixed os=android; prefix in front of it.
        assertEquals("os=android;uid=7;", seen.get("Cookie"));
        assertEquals(APPAplication.userAgent, seen.get("User-Agent"));

        // With the server gone the connection fails, and fetchWithCookie is expected to return an
        // empty string rather than throw.
        server.stop(0);
        assertEquals("", HttpUtils.fetchWithCookie(base + "/list", "uid=7;"));
    }

    @Test
    public void postFormDataPostsFormOrReturnsError() {
        assertEquals("reply /search", HttpUtils.postFormData(base + "/search", "q=歌&page=1"));
        assertEquals("POST", seen.get("method"));
        // The body is expected byte for byte as given, in UTF-8 and not re-encoded.
        assertEquals("q=歌&page=1", seen.get("body"));
        assertTrue(seen.get("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals(APPAplication.userAgent, seen.get("User-Agent"));

        server.stop(0);
        String error = HttpUtils.postFormData(base + "/search", "q=1");
        // On failure postFormData is expected to return a fixed prefix followed by the exception
        // text, here a ConnectException; the assertion message prints whatever came back instead.
        assertTrue(error, error.startsWith("错误信息：java.net.ConnectException"));
    }

    @Test
    public void readAllBytesReadsWholeStreamAndClosesIt() throws IOException {
        // The 3000 values cycle through all 256 byte values, so a lost, repeated or reordered
        // chunk changes the array.
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        // A one-element array lets the anonymous class below set the flag, since it can only
        // capture effectively final locals.
        boolean[] closed = {false};
        // Overriding close records the call, which the plain stream would not show.
        ByteArrayInputStream in = new ByteArrayInputStream(data) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };

        assertArrayEquals(data, HttpUtils.readAllBytes(in));
        assertTrue(closed[0]);
    }
}
