/*
 * Test helper shared by all the test classes. It serves a copy of stubs/host/data.json, with
 * chosen "ads" keys overridden, on a local HTTP server and points data_insert.the_data at it. It
 * then drives activities and the main looper until network answers arrive. The server is static,
 * so each serve stops the previous one and the port changes with every boot. until is the one
 * place that lets real time pass, because the HTTP answer comes on another thread while
 * Robolectric's looper moves only when idled.
 */
package com.ralnolia.fortv;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ralnolia.fortv.activty.intro;
import com.ralnolia.fortv.datashow.data_insert;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Test helper: serves the JSON of stubs/host on a free port of this machine, and runs screens. */
final class Host {
    private static HttpServer server;

    /** Serves stubs/host/data.json, with the given "ads" keys and values put in, at data_insert.the_data. */
    static void serve(String... ads) throws Exception {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/host/data.json")), UTF_8));
        // Arguments come as key, value pairs; for example, serve("check_ADMOB_FACE", "face",
        // "face_ad_native", "") sets two keys. An odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < ads.length; i += 2) json.getJSONObject("ads").put(ads[i], ads[i + 1]);
        final byte[] body = json.toString().getBytes(UTF_8);
        // Stopped with no delay, so the old port is released before the new server binds.
        if (server != null) server.stop(0);
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body with status 200.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        data_insert.the_data = "http://127.0.0.1:" + server.getAddress().getPort() + "/data.json";
    }

    /** Serves the JSON and starts the app at intro; returns the screen that intro opens. */
    static Intent boot(String... ads) throws Exception {
        serve(ads);
        // setup drives intro through create, start and resume, and next then waits for it to open
        // the following screen once the JSON arrives.
        return next(Robolectric.buildActivity(intro.class).setup().get());
    }

    /** Runs the main looper until the activity starts another one; returns its intent. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it found; getNextStartedActivity consumes the
        // intent, so it is read only once.
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper, while the network answers, until the condition holds (10 s at most). */
    static void until(BooleanSupplier condition) {
        // 200 rounds of 50 ms give the 10 s limit. Past it the loop returns quietly, so the
        // caller's next assertion reports the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume, so the screen is showing when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
