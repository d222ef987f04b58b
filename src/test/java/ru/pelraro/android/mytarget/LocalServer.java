/*
 * Serves fixed HTTP answers on a loopback port chosen at start, records every request path, and
 * gives tests a helper that pumps the Robolectric main looper until a condition holds. A test
 * opens the server in try-with-resources, points code at url(path), waits with await, then checks
 * requests or count; close stops it.
 */
package ru.pelraro.android.mytarget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * A server on 127.0.0.1 for the tests: paths ending in .png answer a 4x3 PNG, paths starting
 * with /missing answer 404, others answer their own path as the body. Each request's path is kept.
 */
public class LocalServer implements AutoCloseable {
    /**
     * The server's handler threads write this list while the test thread reads it, so it is a
     * copy-on-write list.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalServer() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] body = path.endsWith(".png") ? png.toByteArray() : path.getBytes();
            // A path such as /missing.png has the PNG body picked but gets a 404 code, so nothing
            // is written for it.
            int code = path.startsWith("/missing") ? 404 : 200;
            // A length of -1 tells HttpServer that no body follows.
            exchange.sendResponseHeaders(code, code == 200 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (code == 200) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public int count(String path) {
        int count = 0;
        for (String request : requests) {
            if (request.equals(path)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Runs the main looper until the condition holds, for 10 seconds at most.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs the tasks posted to the main looper, so callbacks posted there can run;
            // the sleep gives work on other threads time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more so that a timeout fails the test instead of returning quietly.
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
