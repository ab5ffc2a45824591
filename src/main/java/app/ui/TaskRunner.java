/*
 * Runs one of several unrelated deferred jobs, chosen by the kind passed at construction, with
 * target cast to the type that job needs. The jobs draw an animated frame to a wallpaper surface,
 * leave the splash screen, clear an expired app set ID, drain a reference queue, report a consent
 * form timeout or success, record the app moving to the background, step a bottom sheet's settle
 * animation, and click a text field's end icon. Kind 0 re-posts itself through the engine's
 * handler, and kind 3 loops until its thread is interrupted. The other kinds do their work once
 * per run.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.bumptech.glide.q_2;
import com.google.android.gms.internal.measurement.c9;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetInternals;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.ump.ConsentInformation;
import com.safedk.android.utils.Logger;

import app.appset.AppSetIdStore;
import app.consent.ConsentAction;
import app.consent.ConsentError;
import app.consent.ConsentFormListener;
import app.consent.ConsentFormLoader;
import app.gesture.AppConfig;
import app.measurement.BackgroundTransition;
import app.measurement.EventLogger;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementPreferences;
import app.measurement.MeasurementServices;
import app.measurement.ScheduledTask;
import app.measurement.SessionTracker;
import app.reference.ReferenceCleaner;
import app.reference.TrackedReference;

public final class TaskRunner implements Runnable {

    public final Object target;
    public final int kind;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * An AppSetIdStore is always paired with kind 4, the expiry check on its stored ID.
     */
    public TaskRunner(AppSetIdStore store) {
        this(store, 4);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WallpaperEngine wallpaperEngine = (WallpaperEngine) this.target;
                // Frames are drawn and re-posted only while the engine is visible; once it is
                // hidden, this run posts nothing, so the loop stops until drawTask is posted
                // again.
                if (wallpaperEngine.visible) {
                    Canvas lockCanvas = wallpaperEngine.surfaceHolder.lockCanvas();
                    lockCanvas.save();
                    // The scale applies to the whole canvas between save and restore, so left and
                    // top are given in unscaled movie coordinates.
                    lockCanvas.scale(wallpaperEngine.scale, wallpaperEngine.scale);
                    wallpaperEngine.movie.draw(lockCanvas, wallpaperEngine.left, wallpaperEngine.top);
                    lockCanvas.restore();
                    wallpaperEngine.surfaceHolder.unlockCanvasAndPost(lockCanvas);
                    // The movie position follows wall-clock time modulo its length: with a 2000 ms
                    // movie and a current time ending in 12345 ms, the next frame is taken at 345
                    // ms.
                    wallpaperEngine.movie.setTime((int) (System.currentTimeMillis() % ((long) wallpaperEngine.movie.duration())));
                    Handler handler = wallpaperEngine.handler;
                    TaskRunner taskRunner = wallpaperEngine.drawTask;
                    // Removing pending copies before posting keeps at most one queued draw, and
                    // the zero delay redraws as soon as the handler's queue reaches it.
                    handler.removeCallbacks(taskRunner);
                    handler.postDelayed(taskRunner, 0L);
                    return;
                }
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) this.target;
                // Either way the next activity is started before the splash finishes, and the
                // shared premium flag is set to match the loaded state first.
                if (splashActivity.loaded) {
                    AppConfig.premiumFlag = true;
                    startActivityLogged(splashActivity, new Intent(splashActivity, Activity_TopMain.class));
                    splashActivity.finish();
                    return;
                }
                AppConfig.premiumFlag = false;
                startActivityLogged(splashActivity, new Intent(splashActivity, GIFActivity.class));
                splashActivity.finish();
                return;
            case 2:
                q_2 glideItem = (q_2) this.target;
                glideItem.d.d(glideItem);
                return;
            case 4:
                // Clears the stored app set ID once it is older than 390 days.
                AppSetIdStore store = (AppSetIdStore) this.target;
                SharedPreferences storage1 = store.context.getSharedPreferences("app_set_id_storage", 0);
                long lastUsedTime = storage1.getLong("app_set_id_last_used_time", -1L);
                // A stored value of -1, the default when the key is absent, means no last-used
                // time, so nothing ever expires; otherwise a time of 1,000,000,000,000 ms gives an
                // expiry of 1,033,696,000,000 ms.
                long absoluteExpirationInMs = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1L;
                if (!(absoluteExpirationInMs == -1 || System.currentTimeMillis() <= absoluteExpirationInMs)) {
                    Context context = store.context;
                    SharedPreferences storage2 = context.getSharedPreferences("app_set_id_storage", 0);
                    // Each key is removed with its own synchronous commit; a failed commit is only
                    // logged, and the second removal is still attempted.
                    if (!storage2.edit().remove("app_set_id").commit()) {
                        String packageName = context.getPackageName();
                        String valueOf = String.valueOf(packageName);
                        Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                    }
                    SharedPreferences storage3 = context.getSharedPreferences("app_set_id_storage", 0);
                    if (!storage3.edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName2 = context.getPackageName();
                        String valueOf2 = String.valueOf(packageName2);
                        Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            case 3:
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                cleaner.getClass();
                // This loop blocks until the next queued reference arrives, and ends when the
                // thread is interrupted.
                while (true) {
                    try {
                        // ReferenceQueue.remove waits without a timeout, and each reference it
                        // returns is handed to the cleaner before the next wait.
                        TrackedReference reference = (TrackedReference) cleaner.referenceQueue.remove();
                        cleaner.cleanupReference(reference);
                    } catch (InterruptedException unused) {
                        // The interrupt flag is set again for the thread's owner.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 7:
                ((ConsentInformation.OnConsentInfoUpdateSuccessListener) this.target).onConsentInfoUpdateSuccess();
                return;
            case 5:
                ConsentFormLoader loader = (ConsentFormLoader) this.target;
                ConsentError error = new ConsentError(4, "Web view timed out.");
                // Taking the listener with getAndSet(null) means it is notified at most once, even
                // if another path claims it at the same time.
                ConsentFormListener listener = (ConsentFormListener) loader.pendingListener.getAndSet(null);
                if (listener != null) {
                    listener.onConsentFormLoadFailure(error.toFormError());
                    return;
                }
                return;
            case 6:
                ((ConsentAction) this.target).perform();
                return;
            case 8:
                BackgroundTransition transition = (BackgroundTransition) this.target;
                c9 holder = transition.tracker;
                long eventTime = transition.eventTime;
                ((SessionTracker) holder.c_2).checkThread();
                MeasurementLogger logger = ((MeasurementServices) ((SessionTracker) holder.c_2).services).logger;
                MeasurementServices.checkLogger(logger);
                logger.verbose.log("Application going to the background");
                MeasurementPreferences preferences = ((MeasurementServices) ((SessionTracker) holder.c_2).services).preferences;
                MeasurementServices.checkPreferences(preferences);
                // The backgrounded flag is set before the engagement is recorded and the
                // background event is logged.
                preferences.backgrounded.set(true);
                Bundle bundle = new Bundle();
                // Engagement time is recorded only when measurement is not disabled, and the
                // pending engagement timer is cancelled first so it cannot record the same
                // interval again.
                if (!((MeasurementServices) ((SessionTracker) holder.c_2).services).settings.isDisabled()) {
                    ((ScheduledTask) ((SessionTracker) holder.c_2).engagementTracker.timer).cancel();
                    ((SessionTracker) holder.c_2).engagementTracker.recordEngagement(transition.elapsedTime, false, false);
                }
                EventLogger eventLogger = ((MeasurementServices) ((SessionTracker) holder.c_2).services).eventLogger;
                MeasurementServices.checkEventLogger(eventLogger);
                // The background event is logged with an empty bundle and the event time captured
                // when the transition was created, not the current time.
                eventLogger.logEvent(eventTime, bundle, "auto", "_ab");
                return;
            case 9:
                com.google.android.gms.common.api.internal.k_2 settleTask = (com.google.android.gms.common.api.internal.k_2) this.target;
                settleTask.c = false;
                ViewDragHelper viewDragHelper = BottomSheetInternals.viewDragHelper((BottomSheetBehavior) settleTask.b);
                // When the drag helper is missing or has finished settling, the behaviour is moved
                // to the state held in d, but only if it still reports STATE_SETTLING, so a state
                // set in the meantime is not overwritten.
                if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTask.b;
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                        BottomSheetInternals.setStateInternal(bottomSheetBehavior, settleTask.d);
                        return;
                    }
                    return;
                }
                settleTask.a(settleTask.d);
                return;
            default:
                // Any kind not listed above, for example 10, treats target as a TextInputLayout
                // and clicks its end icon.
                View iconView = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                iconView.performClick();
                // jumpDrawablesToCurrentState skips the pressed-state animation that the
                // programmatic click would otherwise leave running.
                iconView.jumpDrawablesToCurrentState();
                return;
        }
    }

    /**
     * The fixed log line is written before the null check, so a null intent is still logged but
     * starts nothing.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
