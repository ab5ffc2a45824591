/*
 * Tests call start() before building any screen that reads app.host. Only the first call launches
 * the server; later calls just set the property again. runUntil then lets the app's background
 * work and posted callbacks finish before the assertions run.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as it runs for a user, against the content server stand-in of stubs/server: starts that
 * server once, points the app's host setting (the system property app.host) at it, and runs the main
 * looper while the app's background loads finish.
 */
public final class AppHost {

    /**
     * Null until the server first answers, so it also serves as the started-once flag.
     */
    private static String host;

    private AppHost() {
    }

    /** Starts the server stand-in on a free port (once per test JVM) and returns the host setting it sets. */
    public static synchronized String start() throws IOException, InterruptedException {
        if (host == null) {
            int port;
            // Port 0 makes the operating system pick a free port; the socket closes at once so the
            // child process can bind that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            // Runs the server's source file directly in a new process, using the test JVM's own
            // java binary.
            Process server = new ProcessBuilder(java, "stubs/server/ContentServer.java", String.valueOf(port), "stubs/server/data")
                    .redirectErrorStream(true).redirectOutput(new File("target/content-server.log")).start();
            // Kills the server when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            long end = System.currentTimeMillis() + 60000;
            while (true) {
                // Polls every 100 ms until a connect succeeds, and fails early if the process has
                // died or 60 s have passed.
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException notYet) {
                    if (!server.isAlive() || System.currentTimeMillis() > end) {
                        throw new IOException("content server stand-in did not start, see target/content-server.log");
                    }
                    Thread.sleep(100);
                }
            }
            host = "http://127.0.0.1:" + port + "/";
        }
        // Set on every call, so each test gets the property whatever earlier tests did.
        System.setProperty("app.host", host);
        return host;
    }

    /**
     * Runs the main looper until the condition holds; false if it still does not after the timeout. The
     * looper's clock moves on with the real time, so the app's delayed posts run when they are due.
     */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Each round moves the looper clock 20 ms and sleeps 20 ms of real time, so the two
            // clocks roughly keep pace; a 30000 ms timeout allows at most about 1500 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }
}
