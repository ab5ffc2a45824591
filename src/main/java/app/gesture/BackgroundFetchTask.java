package app.gesture;

import android.os.AsyncTask;

import java.util.HashMap;

/** Runs the owner's fetcher with the first argument on a background thread. */
public final class BackgroundFetchTask extends AsyncTask<String, Void, Void> {

        public final AppUtils owner;

        public BackgroundFetchTask(AppUtils adManager) {
            this.owner = adManager;
        }

        @Override
        public final Void doInBackground(String... strArr) {
            // Only strArr[0] is used. Running with no arguments throws
            // ArrayIndexOutOfBoundsException. Each run passes a new empty map.
            this.owner.fetcher.post(strArr[0], new HashMap());
            return null;
        }

    }
