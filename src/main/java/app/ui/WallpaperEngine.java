/*
 * Runs a live-wallpaper engine for one GIF, decoded once from the file that
 * AppUtils.getLiveWallpaperFile gives for the service. A surface size change recomputes a cover
 * scale and centring offsets, then restarts drawTask on the engine's Handler. Visibility changes
 * start or stop it, and destroying the surface or the engine removes it. drawTask and the
 * callbacks share surfaceHolder, visible, scale, left and top.
 */
package app.ui;

import android.graphics.Movie;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.app.Wallpaper4K.Utils.SetGIFAsWallpaperService;

import app.gesture.AppUtils;

/**
 * Plays the GIF saved for the live wallpaper. The frames are drawn by drawTask (TaskRunner kind 0),
 * which reads the fields below and reposts itself while the wallpaper is visible.
 */
public final class WallpaperEngine extends WallpaperService.Engine {
    public final Movie movie;
    /**
     * A Handler made with no arguments posts to the thread that constructs the engine.
     */
    public final Handler handler = new Handler();
    public final TaskRunner drawTask = new TaskRunner(this, 0);
    public SurfaceHolder surfaceHolder;
    public boolean visible;
    public float scale = 1f;
    public float left;
    public float top;

    public WallpaperEngine(SetGIFAsWallpaperService service) {
        // The engine is an inner class of WallpaperService, so it is constructed against the given
        // service instance.
        service.super();
        movie = Movie.decodeFile(AppUtils.getLiveWallpaperFile(service).getPath());
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        surfaceHolder = holder;
        // The GIF covers the whole surface and is centred; the offsets are in scaled units,
        // because the canvas is scaled before the movie is drawn.
        scale = Math.max((float) width / movie.width(), (float) height / movie.height());
        // Example: a 1080x1920 surface and a 480x480 GIF give scale max(2.25, 4) = 4, left (270 -
        // 480) / 2 = -105 and top 0, so the sides are cropped evenly.
        left = (width / scale - movie.width()) / 2f;
        top = (height / scale - movie.height()) / 2f;
        // Removing before posting leaves a single queued draw, so a second size change does not
        // start a second loop.
        handler.removeCallbacks(drawTask);
        handler.post(drawTask);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            handler.post(drawTask);
        } else {
            handler.removeCallbacks(drawTask);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        // Clearing visible alongside removing the callback keeps drawing from resuming until
        // onVisibilityChanged reports the wallpaper visible again.
        visible = false;
        handler.removeCallbacks(drawTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(drawTask);
    }
}
