/*
 * Takes each media action of the GIF and HD wallpaper details through to the Android service it
 * ends in. Downloads land in MediaStore under Pictures/GalleryImages and raise the shown count,
 * and shares go out in a chooser. The wallpaper set reaches WallpaperManager, and the GIF's live
 * wallpaper plays changing frames on a test surface. openGifDetails and openWallpaperDetails run
 * the start-up against AppHost and open the screens by tapping. chosen and snackbar read the
 * results, find locates the wallpaper list's RecyclerView, and Holder serves as the live
 * wallpaper's surface. Native graphics mode makes bitmaps hold real pixels, which the live
 * wallpaper test samples.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.Wallpaper4K.Utils.SetGIFAsWallpaperService;
import com.squareup.picasso.PicassoProvider;

import app.AppHost;
import app.gesture.AppConfig;
import app.ui.WallpaperEngine;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import model.WallpaperItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Download, share, set as wallpaper and set as live wallpaper from the GIF details (opened from the
 * home screen's today GIF) and the HD wallpaper details (opened from the wallpaper list), on the
 * server stand-in's items: GIF 101 and wallpaper 505.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsMediaTest {

    @Test
    public void downloadSavesToGalleryImagesAndRaisesTheServerCount() throws Exception {
        GIFsDetailsActivity gif = openGifDetails();
        ShadowContentResolver media = shadowOf(gif.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The first MediaStore entry of the run; its bytes land here.
        media.registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved);
        // The server lists 12 downloads for GIF 101, so one save must show 13.
        assertEquals("12", gif.downloadsText.getText().toString());
        shadowOf(gif).clickMenuItem(R.id.menu_download);
        // The count changes after the save and the server reply, so the text is polled.
        assertTrue(AppHost.runUntil(() -> "13".equals(gif.downloadsText.getText().toString()), 30000));
        ContentValues entry = media.getInsertStatements().get(0).getContentValues();
        assertEquals("101.gif", entry.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Pictures/GalleryImages", entry.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The bytes written must be exactly the served file, read from the folder the local server
        // serves.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/media/gif/101.gif")), saved.toByteArray());
        assertEquals(gif.getString(R.string.gif_saved) + " to GalleryImages", snackbar(gif));

        // A GIF the server does not have: nothing is counted and the user is asked to try again.
        AppConfig.cachedGifs.get(gif.viewPager.getCurrentItem()).url = System.getProperty("app.host") + "media/gif/none.gif";
        shadowOf(gif).clickMenuItem(R.id.menu_download);
        assertTrue(AppHost.runUntil(() -> gif.getString(R.string.please_try_again).equals(snackbar(gif)), 30000));
        // A failed download leaves the count at 13.
        assertEquals("13", gif.downloadsText.getText().toString());

        WallPaperDetailsActivity wall = openWallpaperDetails();
        assertEquals("6", wall.downloadsText.getText().toString());
        // An image the server does not have: the user is told it was not saved.
        WallpaperItem2 shown = (WallpaperItem2) AppConfig.cachedWallpapers.get(wall.viewPager.getCurrentItem());
        String url = shown.url;
        // The URL is swapped only for the failing attempt and put back before the next, so the
        // item is otherwise unchanged.
        shown.url = System.getProperty("app.host") + "media/wall/none.jpg";
        shadowOf(wall).clickMenuItem(R.id.menu_download);
        assertTrue(AppHost.runUntil(() -> "Hi Dear, Image can not save.".equals(snackbar(wall)), 30000));
        shown.url = url;
        shadowOf(wall).clickMenuItem(R.id.menu_download);
        // The count goes from 6 to 7 once the save succeeds.
        assertTrue(AppHost.runUntil(() -> "7".equals(wall.downloadsText.getText().toString()), 30000));
        assertEquals("Image Saved Successful", snackbar(wall));
        // The screen keeps the saved image's Uri; the share test expects it as the shared data.
        assertNotNull(wall.wallpaperUri);
    }

    @Test
    public void shareSendsTheFileInAChooser() throws Exception {
        GIFsDetailsActivity gif = openGifDetails();
        shadowOf(gif).clickMenuItem(R.id.menu_share);
        Intent send = chosen(gif);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        ShadowContentResolver media = shadowOf(gif.getContentResolver());
        // The last MediaStore entry is the shared GIF, named after the item's file.
        assertEquals(stream.toString().replaceAll("/[0-9]+$", ""), media.getInsertStatements().get(media.getInsertStatements().size() - 1).getUri().toString());
        assertEquals("101.gif", media.getInsertStatements().get(media.getInsertStatements().size() - 1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        WallPaperDetailsActivity wall = openWallpaperDetails();
        shadowOf(wall).clickMenuItem(R.id.menu_share);
        Intent image = chosen(wall);
        assertEquals("image/jpeg", image.getType());
        // The wallpaper share puts the screen's wallpaperUri in the Intent's data, typed as JPEG.
        assertEquals(wall.wallpaperUri, image.getData());
    }

    @Test
    public void setWallpaperReachesWallpaperManager() throws Exception {
        WallPaperDetailsActivity wall = openWallpaperDetails();
        WallpaperManager manager = WallpaperManager.getInstance(wall);
        // No home wallpaper is set before the tap.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        shadowOf(wall).clickMenuItem(R.id.menu_setwall);
        assertTrue(AppHost.runUntil(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 30000));
        Bitmap home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The home bitmap has exactly the display's pixel size, whatever size the source image
        // has.
        assertEquals(wall.getResources().getDisplayMetrics().widthPixels, home.getWidth());
        assertEquals(wall.getResources().getDisplayMetrics().heightPixels, home.getHeight());
        // The lock screen gets a bitmap too.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(wall.getString(R.string.wallpaper_set), snackbar(wall));
    }

    @Test
    @Config(shadows = ShadowGifMovie.class)
    public void liveWallpaperPlaysTheGifFromDetails() throws Exception {
        GIFsDetailsActivity gif = openGifDetails();
        shadowOf(gif).clickMenuItem(R.id.menu_setwall);
        Intent[] picker = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (picker[0] = shadowOf(gif).getNextStartedActivity()) != null, 30000));
        // On a GIF, the set menu opens the system picker for a live wallpaper and names the app's
        // service as the component.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker[0].getAction());
        assertEquals(new ComponentName(gif, SetGIFAsWallpaperService.class),
                picker[0].getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // The service is then driven directly, as the system would after the user picks it.
        SetGIFAsWallpaperService service = Robolectric.setupService(SetGIFAsWallpaperService.class);
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        // The 48 by 64 bitmap is the whole surface, and (24, 32) is its centre pixel.
        Bitmap screen = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        int[] posted = new int[1];
        SurfaceHolder holder = new Holder(screen, posted);
        // The engine gets the order a real surface sees: created, then changed with the size, then
        // visible, after which frames are posted.
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 1, 48, 64);
        engine.onVisibilityChanged(true);
        Set<Integer> shown = new HashSet<>();
        // Each pass runs one queued main-looper task, so at most one frame is drawn. It then
        // samples the centre and sleeps 30 ms so the clock moves. The 300 passes bound the wait,
        // and 30 frames end it.
        for (int i = 0; i < 300 && posted[0] < 30; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            shown.add(screen.getPixel(24, 32));
            Thread.sleep(30);
        }
        // Each draw posts the next one, and the frames change with the clock.
        assertEquals(30, posted[0]);
        // The message is the set of colours seen, printed if fewer than two distinct colours were
        // drawn.
        assertTrue(shown.toString(), shown.size() >= 2);
        engine.onVisibilityChanged(false);
        int drawn = posted[0];
        // Once the engine is hidden, running every queued task must post no further frame.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(drawn, posted[0]);
    }

    /** Start-up, home, then a tap on the today GIF. */
    private static GIFsDetailsActivity openGifDetails() throws Exception {
        AppHost.start();
        Activity_TopMain home = Robolectric.buildActivity(Activity_TopMain.class, StartUpTest.splashToNextScreen()).setup().get();
        // home.initialized marks the end of the home screen's loads, after which the today GIF can
        // be tapped.
        AppHost.runUntil(() -> home.initialized, 30000);
        home.todayGifView.performClick();
        GIFsDetailsActivity details = Robolectric.buildActivity(GIFsDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // downloadsText fills once the item's counts are shown.
        AppHost.runUntil(() -> details.downloadsText.getText().length() > 0, 30000);
        return details;
    }

    /** Start-up, then the HD wallpaper list (nothing in the code opens it) and a tap on its second item. */
    private static WallPaperDetailsActivity openWallpaperDetails() throws Exception {
        AppHost.start();
        // Android creates Picasso's provider (its library manifest) at process start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
        StartUpTest.splashToNextScreen();
        // The list is built without an Intent.
        WallpaperActivity list = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        RecyclerView[] rows = new RecyclerView[1];
        // The list is found by type in the view tree and polled until at least two cells exist.
        AppHost.runUntil(() -> (rows[0] = find(list.getWindow().getDecorView(), RecyclerView.class)) != null && rows[0].getChildCount() > 1, 30000);
        // Cell 1, the second one, is the wallpaper item used in every wallpaper check.
        rows[0].getChildAt(1).findViewById(R.id.iv_wall).performClick();
        Intent[] next = new Intent[1];
        AppHost.runUntil(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null, 30000);
        WallPaperDetailsActivity details = Robolectric.buildActivity(WallPaperDetailsActivity.class, next[0]).setup().get();
        AppHost.runUntil(() -> details.downloadsText.getText().length() > 0, 30000);
        return details;
    }

    /** The SEND intent inside the chooser the screen starts. */
    private static Intent chosen(Activity activity) throws InterruptedException {
        Intent[] chooser = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null, 30000));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        return chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // The result is null when no snackbar has been shown on this activity's window.
        return text == null ? null : text.getText().toString();
    }

    /**
     * Depth-first, parent before children: returns the first view of the type in that order, or
     * null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // For a view that is not a ViewGroup the loop condition fails at once, so only the null
        // return remains.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The wallpaper's surface: a bitmap, counting the frames posted. */
    private static final class Holder implements SurfaceHolder {
        private final Bitmap screen;
        private final int[] posted;

        Holder(Bitmap screen, int[] posted) {
            this.screen = screen;
            this.posted = posted;
        }

        /**
         * Every lock draws straight into the test bitmap, so each frame's pixels stay readable
         * after it is posted.
         */
        @Override public Canvas lockCanvas() { return new Canvas(screen); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        /**
         * Posting only counts the frame; the bitmap already holds it.
         */
        @Override public void unlockCanvasAndPost(Canvas canvas) { posted[0]++; }
        /**
         * The frame size equals the bitmap's size, 48 by 64 in the live wallpaper test.
         */
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, screen.getWidth(), screen.getHeight()); }
        /**
         * The remaining methods do nothing, and getSurface returns null.
         */
        @Override public Surface getSurface() { return null; }
        @Override public boolean isCreating() { return false; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
    }
}
