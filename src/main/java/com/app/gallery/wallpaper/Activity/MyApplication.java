/*
 * Sets up the app: it installs multidex support when the base context is attached. In onCreate it
 * then registers itself for activity lifecycle callbacks, sets a default font for inflated views,
 * starts Firebase Analytics, sets an empty StrictMode VM policy and calls createDatabase on
 * DatabaseHelper. The lifecycle callbacks keep one static flag, inForeground, which is true
 * between an activity's resume and its pause. getDiskCacheSize sums the file sizes in Glide's
 * default disk cache folder.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import app.gesture.DatabaseHelper;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.io.IOException;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run before other classes load, so classes in secondary dex files can be found; it
        // is called through both the AndroidX and the support-library classes.
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    /**
     * With several activities, moving from one to the next pauses the first before the second
     * resumes, so the flag is briefly false in between.
     */
    public static boolean inForeground;
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    public final void onActivityDestroyed(Activity activity) {}
    public final void onActivityPaused(Activity activity) {
        inForeground = false;
    }
    public final void onActivityResumed(Activity activity) {
        inForeground = true;
    }
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    public final void onActivityStarted(Activity activity) {}
    public final void onActivityStopped(Activity activity) {}

    /**
     * Counts only regular files directly inside the folder, not those in subfolders, and creates
     * the folder if it is missing.
     */
    public final long getDiskCacheSize() {

        long size = 0;

        File cacheDir = getCacheDir();
        if (cacheDir != null) {
            cacheDir = new File(cacheDir, "image_manager_disk_cache");
            // When the folder is absent and can't be created, cacheDir becomes null.
            if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
                cacheDir = null;
            }
        } else {
            if (Log.isLoggable("Glide", Log.ERROR)) {
                Log.e("Glide", "default disk cache dir is null");
            }
            cacheDir = null;
        }

        String path = cacheDir.getPath();
        File directory = new File(path);
        // listFiles returns null when the path is not a readable directory, and the sum then stays
        // 0.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    size += file.length();
                }
            }
        }
        return size;
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/app/gallery/wallpaper/Activity/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        // Any view inflated in a context wrapped by ViewPumpContextWrapper gets this Poppins
        // medium font unless its fontPath attribute names another.
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/poppins_med.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        )).build());


        FirebaseAnalytics.getInstance(getApplicationContext());

        // A VmPolicy built with no options turns off VM-level StrictMode checks for the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());
        try {
            // A failure is only printed, and startup goes on.
            databaseHelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
