/*
 * Drives SplashActivity under Robolectric along start-up routes other than the plain one. These
 * are home data failing, a launch Intent carrying a category, no active network, and an
 * unreachable host. The relay helper starts an HttpServer on a free local port, forwards each
 * request to the host AppHost.start() returns, and can fail home-data queries or rewrite two
 * config fields. It then sets the app.host system property to its own address. Each test polls
 * with AppHost.runUntil for the next started activity or the latest AlertDialog's message, and the
 * @After method writes AppConfig's three host fields back.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.sun.net.httpserver.HttpServer;

import app.AppHost;
import app.gesture.AppConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start's other routes: home data late, a category link, no network, and both hosts down. */
@RunWith(RobolectricTestRunner.class)
public class StartUpRoutesTest {

    /**
     * Points the app at a relay in front of the server stand-in. Without homeData the home data
     * fails, as when it has not come by the time the splash moves on; an adsMode replaces the
     * config's ad flag string (ads_inter_mode) and turns on the ad setup at the start (adshowcat 1).
     */
    static HttpServer relay(boolean homeData, String adsMode) throws Exception {
        // The host returned here is where the handler forwards every request it does not fail
        // itself.
        String host = AppHost.start();
        // Port 0 lets the system pick a free port, which is read back from getAddress() when the
        // property is set.
        HttpServer relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        relay.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            // Only queries containing homegif get a 503 with no body (length -1), so config and
            // other requests still pass and the splash sees just the home data fail.
            if (!homeData && query != null && query.contains("homegif")) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(host.replaceAll("/$", "") + exchange.getRequestURI()).openConnection();
            connection.setRequestMethod(exchange.getRequestMethod());
            byte[] body;
            // getInputStream throws on an error status from the host, so such a status is never
            // copied through to the app.
            try (InputStream in = connection.getInputStream()) {
                body = in.readAllBytes();
            }
            // Only replies to queries starting with pk= are rewritten; each regex matches a quoted
            // digit string after the colon and optional spaces, so "ads_inter_mode": "2" becomes
            // "ads_inter_mode":"<adsMode>" and adshowcat's digits become "1".
            if (adsMode != null && query != null && query.startsWith("pk=")) {
                body = new String(body, "UTF-8").replaceAll("\"ads_inter_mode\": *\"\\d+\"", "\"ads_inter_mode\":\"" + adsMode + "\"")
                        .replaceAll("\"adshowcat\": *\"\\d+\"", "\"adshowcat\":\"1\"").getBytes("UTF-8");
            }
            // The length is taken from the body after any rewrite, so the declared length matches
            // the bytes written.
            exchange.sendResponseHeaders(connection.getResponseCode(), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        relay.start();
        // Uses the relay's real port with a trailing slash, the same form the handler trims from
        // the forwarded host.
        System.setProperty("app.host", "http://127.0.0.1:" + relay.getAddress().getPort() + "/");
        return relay;
    }

    /** Points the app back at the server stand-in, for later tests that open a screen without a start. */
    @After
    public void backToTheServer() throws Exception {
        // The chained assignment gives all three fields the same host string.
        AppConfig.primaryHost = AppConfig.secondaryHost = AppConfig.cdnHost = AppHost.start();
    }

    /**
     * Returns null when no dialog has been shown; a latest dialog that is not an AlertDialog makes
     * the cast throw.
     */
    private static String latestAlertMessage() {
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        return alert == null ? null : ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void lateHomeDataOpensTheGifGallery() throws Exception {
        // false fails the home data; null leaves the config replies unchanged.
        HttpServer relay = relay(false, null);
        Intent next = StartUpTest.splashToNextScreen();
        // Stopped with no delay before any assertion, so a failing assertion does not leave the
        // port bound.
        relay.stop(0);
        // With home data failed the splash still moves on, to GIFActivity, with popularGifs empty
        // and premiumFlag false.
        assertEquals(GIFActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppConfig.premiumFlag);
        assertTrue(AppConfig.popularGifs.isEmpty());
    }

    @Test
    public void aCategoryLinkOpensThatCategory() throws Exception {
        AppHost.start();
        // The cid and cname extras are what the splash is expected to pass on to the category
        // screen unchanged.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("cid", "2").putExtra("cname", "Nature");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand back the Intent it finds.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the Intent, so it is stored on the same call that finds
        // it; the poll gives up after 30000 ms.
        assertTrue(AppHost.runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 30000));
        assertEquals(WallpaperByCatActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("2", next[0].getStringExtra("cid"));
        assertEquals("Nature", next[0].getStringExtra("cname"));
    }

    @Test
    public void offlineShowsTheNoInternetAlert() throws Exception {
        AppHost.start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test makes the device look offline to the splash.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A condition that never holds just runs the app for the full 1000 ms, giving the splash
        // time to show its alert.
        AppHost.runUntil(() -> false, 1000);
        assertEquals(splash.getString(R.string.no_internet_chk), latestAlertMessage());
        // null here shows the splash started no screen after the alert.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void bothHostsDownShowTheFailedServerDialog() throws Exception {
        // Binding port 0 and closing the socket leaves a free port with no listener, so
        // connections to it are refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // No AppHost.start() in this test; the closed port is the only address given.
        System.setProperty("app.host", "http://127.0.0.1:" + closedPort + "/");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String failed = splash.getString(R.string.failed_server_msg);
        // Polls until the alert shows the failed-server text, or until 30000 ms pass.
        assertTrue(AppHost.runUntil(() -> failed.equals(latestAlertMessage()), 30000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
