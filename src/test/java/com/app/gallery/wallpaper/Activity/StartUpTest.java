/*
 * Runs the normal launch under Robolectric with native graphics, so views really draw.
 * SplashActivity is built and polled until it starts its next screen, and that Intent then builds
 * Activity_TopMain. describe walks the window's view tree and prints each visible RecyclerView's
 * item count and each non-empty TextView's text. The test checks that the popular row's count
 * equals AppConfig.popularGifs.size(), and screenshot lays the window out at a fixed width and
 * writes it as a PNG. splashToNextScreen is shared with the other start-up tests.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppHost;
import app.gesture.AppConfig;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start-up from the launcher: splash, config, consent, home data, then the home screen with the server's
 * rows. startReachesHome is also the app's start command (README): it prints what the home screen shows
 * and saves a screenshot of it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartUpTest {

    /** Runs the splash until it starts its next screen, and returns that screen's Intent. */
    static Intent splashToNextScreen() throws Exception {
        // setup() takes the activity through create, start and resume, so the splash's work is
        // under way before polling.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The poll's result is ignored: if no screen starts within 30000 ms this returns null, and
        // callers fail on getComponent().
        AppHost.runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 30000);
        return next[0];
    }

    @Test
    public void startReachesHome() throws Exception {
        AppHost.start();
        Intent next = splashToNextScreen();
        assertEquals(Activity_TopMain.class.getName(), next.getComponent().getClassName());

        // Reusing the splash's Intent gives the home screen whatever extras the splash put on it.
        Activity_TopMain home = Robolectric.buildActivity(Activity_TopMain.class, next).setup().get();
        // Runs the app for 1500 ms with no early stop so the home rows can fill before the tree is
        // read.
        AppHost.runUntil(() -> false, 1500);
        StringBuilder shown = new StringBuilder("Home screen:\n");
        describe(home.getWindow().getDecorView(), shown);
        System.out.println(shown);
        // The printed tree is the failure message; e.g. 5 popular GIFs requires the line
        // "rv_home_popular: 5 items".
        assertTrue(shown.toString(), shown.indexOf("rv_home_popular: " + AppConfig.popularGifs.size() + " items") >= 0);
        assertTrue(AppConfig.popularGifs.size() > 0);
        screenshot(home, "target/home.png");
    }

    /** Each visible row with its item count, and the texts beside them, in screen order. */
    static void describe(View view, StringBuilder out) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view with no id prints with an empty name.
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // A RecyclerView prints its adapter's count, 0 with no adapter, and its children are not
        // visited, so texts inside its rows are not listed.
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            out.append("  ").append(name).append(": ").append(adapter == null ? 0 : adapter.getItemCount()).append(" items\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(name).append(" \"").append(((TextView) view).getText()).append("\"\n");
        } else if (view instanceof ViewGroup) {
            // Any other group is walked child by child in child order, which gives the screen
            // order of the output.
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    static void screenshot(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Width is fixed at 720 px, while height is measured with no limit and clamped to 1 to
        // 4000. This keeps createBitmap's size positive and bounded.
        int width = 720;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = Math.max(1, Math.min(root.getMeasuredHeight(), 4000));
        // The explicit measure and layout set the size that draw renders into the bitmap.
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 does not matter for PNG, which is lossless; the target folder must
            // already exist or FileOutputStream throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
