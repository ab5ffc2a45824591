package androidx.core.view.inputmethod;

import android.app.Activity;

/** Runs on the main thread once the image cache is cleared on exit: closes the app. */
public final class AppExitRunnable implements Runnable {
    public final Activity activity;

    public AppExitRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        System.exit(0);
    }
}
