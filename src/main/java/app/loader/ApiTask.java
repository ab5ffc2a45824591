/*
 * Runs the app's background network jobs: it fetches wallpaper lists, the startup config, two
 * kinds of category lists and a rating reply as JSON, and it downloads one image into the media
 * store and then saves, sets or shares it. The constructor picks the job by storing mode and
 * filling context, payload and extra. AsyncTask then calls onPreExecute on the UI thread,
 * doInBackground on a worker thread and onPostExecute back on the UI thread, and each of them
 * switches on mode. For the JSON jobs, parseJson fills the list in context or writes AppConfig,
 * and handleResult applies its Boolean to the screen or callback held in payload. The download job
 * instead returns a string code and shares the bitmap and wallpaperUri fields of the details
 * activity with onPostExecute.
 */
package app.loader;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.google.android.gms.internal.ads.AboutInfo;
import com.google.android.gms.internal.measurement.MultiRoleCallback;
import com.safedk.android.utils.Logger;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.ConfigClient;
import app.gesture.DatabaseHelper;

import app.gallery.CategoriesFragment;
import app.gallery.CategoryItemListener;
import app.gallery.ui.DetailsAsyncTask;
import app.gallery.ui.SplashCallbacks;

import app.home.WallpaperPageFragment;

import listener.LoadCallback;
import app.callback.TaskCallback;

import model.AdItem;
import model.CategoryItem;
import model.CategoryItem2;
import model.GifItem;
import model.WallpaperItem;
import model.WallpaperItem2;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One AsyncTask serves six jobs, chosen by the constructor through mode. The fields context,
 * payload and extra mean different things in each mode, so each cast below must match the
 * constructor that set the field. In modes 0, 2 and 3, context is the result list; in mode 1 it is
 * a ConfigClient, in mode 4 a MultiRoleCallback, and in mode 5 the details activity.
 */
public final class ApiTask extends AsyncTask<String, Object, Object> {

    public final Object context;
    public final int mode;
    // mode: 0=WallpaperPageFragment, 1=SplashActivity, 2=CategoryItemListener, 3=LoadCallback, 4=TaskCallback, 5=WallPaperDetailsActivity

    public Object payload;
    /**
     * payload and extra are not final because later steps overwrite them. In mode 0 parseJson
     * stores each item's "no" in extra. In mode 4 it stores the reply's MSG in extra and its
     * rate_avg in payload. In mode 5 onPreExecute puts the ProgressDialog into payload.
     */
    public Object extra;

    /**
     * Mode 0 keeps the page fragment in payload and starts an empty WallpaperItem list. parseJson
     * fills that list, and handleResult appends it to one of the shared recent lists in AppConfig.
     */
    public ApiTask(WallpaperPageFragment tile) {
        this.mode = 0;
        this.payload = tile;
        this.context = new ArrayList<WallpaperItem>();
    }

    /**
     * Mode 1 keeps the Android context in extra, where parseJson uses it to build AppUtils for
     * error logging. The new ConfigClient in context sends the request. The step stored in
     * SplashCallbacks decides what handleResult does when the request fails.
     */
    public ApiTask(Context context, SplashCallbacks splashCallbacks) {
        this.mode = 1;
        this.payload = splashCallbacks;
        this.extra = context;
        this.context = new ConfigClient();
    }

    /**
     * Mode 2 opens a DatabaseHelper on the activity. onPreExecute uses it to empty the cat table,
     * and parseJson uses it to store each category it reads.
     */
    public ApiTask(FragmentActivity activity, CategoryItemListener categoryItemListener) {
        this.mode = 2;
        this.payload = categoryItemListener;
        this.context = new ArrayList<CategoryItem>();
        this.extra = new DatabaseHelper(activity);
    }

    /**
     * Mode 3 builds the same kind of DatabaseHelper as mode 2, but the shown code never writes to
     * it. Results go only to the CategoryItem2 list and to the LoadCallback.
     */
    public ApiTask(FragmentActivity activity, LoadCallback loadCallback) {
        this.mode = 3;
        this.payload = loadCallback;
        this.context = new ArrayList<CategoryItem2>();
        this.extra = new DatabaseHelper(activity);
    }

    /**
     * Mode 4 starts with an empty message and a rating of "0". handleResult uses these values when
     * the reply never overwrites them. For example, if fetchJson returns null, payload stays "0"
     * and Float.parseFloat turns it into 0.0.
     */
    public ApiTask(MultiRoleCallback callback) {
        this.mode = 4;
        this.extra = "";
        this.payload = "0";
        this.context = callback;
    }

    /**
     * Mode 5 leaves payload unset at this point. onPreExecute later creates the ProgressDialog
     * there, and onPostExecute needs it to dismiss the dialog. tag chooses the action: "save",
     * "set", or any other value, which shares the image.
     */
    public ApiTask(WallPaperDetailsActivity activity, String tag) {
        this.mode = 5;
        this.context = activity;
        this.extra = tag;
    }

    /**
     * Runs on a worker thread. Modes 0 to 4 return parseJson's Boolean. Mode 5 returns a String
     * code: "0" when nothing was stored, "2" after storing for the "set" action, and "1" after
     * storing for any other action. onPostExecute casts the result by the same mode, so the two
     * switches must stay in step.
     */
    @Override
    public final Object doInBackground(String[] urls) {
        switch (mode) {
            case 0:
                return parseJson(urls);
            // Mode 1 ignores urls because parseJson builds its own address from AppConfig. That is
            // why the splash fallback can execute it with an empty array.
            case 1:
                return parseJson(urls);
            case 2:
                return parseJson(urls);
            case 3:
                return parseJson(urls);
            case 4:
                return parseJson(urls);
            default: {
                WallPaperDetailsActivity detailActivity = (WallPaperDetailsActivity) context;
                String imageUrl = urls[0];
                String action = (String) extra;
                // The code starts at "0", so every early return below reports a failed download.
                String[] resultHolder = new String[1];
                resultHolder[0] = "0";
                try {
                    URL url = new URL(imageUrl);
                    String path = url.getPath();
                    // Takes the last path segment and drops its extension to name the media store
                    // entry. For example, the path /images/sunset.jpg gives the file name
                    // sunset.jpg and then the title sunset.
                    String fileName = path.substring(path.lastIndexOf('/') + 1);
                    String nameWithoutExt = fileName.substring(0, fileName.lastIndexOf("."));
                    try {
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        // The decoded bitmap is written onto the activity from this worker thread.
                        // The "set" action later reloads the bitmap from the stored media entry.
                        detailActivity.bitmap = BitmapFactory.decodeStream(conn.getInputStream());
                        conn.disconnect();
                        // Stores the bitmap as a new image in the shared media store under that
                        // title. The returned string is the content URI of the new entry.
                        String insertedImage = MediaStore.Images.Media.insertImage(detailActivity.getContentResolver(), detailActivity.bitmap, nameWithoutExt, "");
                        // null when the response was no image or nothing could be stored.
                        if (insertedImage == null) {
                            return resultHolder[0];
                        }
                        // wallpaperUri is what onPostExecute queries, sets and shares, so it is
                        // assigned only after a successful insert.
                        detailActivity.wallpaperUri = Uri.parse(insertedImage);
                        // For example, a "set" task returns "2", while "save" or "share" tasks
                        // return "1".
                        resultHolder[0] = action.equals("set") ? "2" : "1";
                        return resultHolder[0];
                    } catch (IOException e) {
                        e.printStackTrace();
                        return resultHolder[0];
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return resultHolder[0];
                }
            }
        }
    }

    /**
     * Runs on the UI thread after doInBackground. Modes 0 to 4 go through handleResult. Mode 5
     * first checks that the stored file exists on disk, then saves, sets or shares it, and always
     * closes its dialog at the end.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                handleResult((Boolean) result);
                return;
            case 1:
                handleResult((Boolean) result);
                return;
            case 2:
                handleResult((Boolean) result);
                return;
            case 3:
                handleResult((Boolean) result);
                return;
            case 4:
                handleResult((Boolean) result);
                return;
            default: {
                String downloadResult = (String) result;
                WallPaperDetailsActivity detailActivity = (WallPaperDetailsActivity) context;
                Uri wallpaperUri = detailActivity.wallpaperUri;
                ContentResolver resolver = detailActivity.getContentResolver();
                // The "_data" column holds the file path behind a media store URI. The chosen
                // action runs only when that file exists on disk.
                // A failed download ("0") has no URI of its own, so it looks up no file.
                String[] projection = {"_data"};
                Uri contentUri = Uri.parse(String.valueOf(wallpaperUri));
                boolean fileExists = false;
                // A code of "0" skips the query, so fileExists stays false and the else branch
                // below reports the failure.
                Cursor cursor = downloadResult.equals("0") ? null : resolver.query(contentUri, projection, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        String filePath = cursor.getString(0);
                        File fileObj = new File(filePath);
                        fileExists = fileObj.exists();
                    }
                    cursor.close();
                }
                if (fileExists) {
                    switch ((String) extra) {
                        case "save":
                            if (downloadResult.equals("2")) {
                                detailActivity.adManager.showSnackbar(detailActivity.rootLayout, detailActivity.getResources().getString(R.string.wallpaper_already_saved));
                            } else {
                                if (detailActivity.adManager.isNetworkAvailable()) {
                                    // Reports the download to the server using the id of the
                                    // current pager item in AppConfig.cachedWallpapers, passing the page
                                    // position along. This happens only when connected; the
                                    // snackbar below shows either way.
                                    new DetailsAsyncTask(detailActivity, "download")
                                            .execute(new String[]{
                                                    AppConfig.primaryHost + AppConfig.wallpaperDownloadUrl + ((WallpaperItem2) AppConfig.cachedWallpapers.get(detailActivity.viewPager.getCurrentItem())).id,
                                                    String.valueOf(detailActivity.viewPager.getCurrentItem())
                                            });
                                }
                                detailActivity.adManager.showSnackbar(detailActivity.rootLayout, "Image Saved Successful");
                            }
                            break;
                        case "set":
                            try {
                                // Reloads the bitmap from the stored media entry rather than using
                                // the downloaded copy. If that read throws, the bitmap decoded in
                                // doInBackground stays in place and is used instead.
                                detailActivity.bitmap = MediaStore.Images.Media.getBitmap(detailActivity.getContentResolver(), detailActivity.wallpaperUri);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            WallpaperManager wallpaperManager = WallpaperManager.getInstance(detailActivity.getApplicationContext());
                            try {
                                wallpaperManager.setWallpaperOffsetSteps(1.0f, 1.0f);
                                DisplayMetrics metrics = new DisplayMetrics();
                                detailActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                int height = metrics.heightPixels;
                                int width = metrics.widthPixels;
                                // Scales to the exact display size without keeping the aspect
                                // ratio. For example, a 1920x1080 image on a 1080x2400 screen
                                // becomes 1080x2400 and is stretched to fit.
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(detailActivity.bitmap, width, height, true);
                                wallpaperManager.setBitmap(scaledBitmap);
                                detailActivity.adManager.showSnackbar(detailActivity.rootLayout, detailActivity.getResources().getString(R.string.wallpaper_set));
                            } catch (IOException e) {
                                // A failure to apply the wallpaper shows the please-try-again
                                // message instead of the wallpaper-set message.
                                e.printStackTrace();
                                detailActivity.adManager.showSnackbar(detailActivity.rootLayout, detailActivity.getResources().getString(R.string.please_try_again));
                            }
                            break;
                        default:
                            // any other action shares the image
                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            // The read-permission flag lets the receiving app open the content
                            // URI.
                            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setDataAndType(detailActivity.wallpaperUri, "image/jpeg");
                            // EXTRA_STREAM is attached only when some app can handle the SEND
                            // intent. The chooser is started either way.
                            if (shareIntent.resolveActivity(detailActivity.getPackageManager()) != null) {
                                shareIntent.putExtra("android.intent.extra.STREAM", detailActivity.wallpaperUri);
                            }
                            startActivitySafely(detailActivity, Intent.createChooser(shareIntent, "Share Image"));
                            ((ProgressDialog) payload).dismiss();
                            break;
                    }
                } else {
                    // When no stored file was found, only "save" and "share" tell the user. The
                    // "set" action only closes the dialog.
                    switch ((String) extra) {
                        case "save":
                            detailActivity.adManager.showSnackbar(detailActivity.rootLayout, "Hi Dear, Image can not save.");
                            break;
                        case "share":
                            detailActivity.adManager.showSnackbar(detailActivity.rootLayout, "Hi Dear, No image to share.");
                            break;
                        default:
                            break;
                    }
                }
                ((ProgressDialog) payload).dismiss();
            }
        }
    }

    /**
     * Applies a JSON job's outcome on the UI thread. onPostExecute calls it only for modes 0 to 4,
     * and the default case does nothing.
     */
    @SuppressWarnings("unchecked")
    public final void handleResult(Boolean success) {
        switch (mode) {
            case 0: {
                ArrayList<WallpaperItem> results = (ArrayList<WallpaperItem>) context;
                WallpaperPageFragment tile = (WallpaperPageFragment) payload;
                // The progress bar is hidden on both outcomes before anything else.
                tile.progressBar.setVisibility(View.GONE);
                if (success) {
                    tile.progressBar.setVisibility(View.GONE);
                    // A successful fetch sets AppConfig.isPremium to true, even when the list
                    // turns out to be empty.
                    AppConfig.isPremium = true;
                    if (results.size() <= 0) {
                        tile.emptyView.setVisibility(View.VISIBLE);
                    } else if (tile.viewType == 0) {
                        AppConfig.recentLive.addAll(results);
                        tile.liveAdapter.notifyDataSetChanged();
                        tile.recyclerView.setAdapter(tile.liveAdapter);
                    } else {
                        AppConfig.recentWallpapers.addAll(results);
                        tile.wallpaperAdapter.notifyDataSetChanged();
                        tile.recyclerView.setAdapter(tile.wallpaperAdapter);
                    }
                } else {
                    // A failed fetch shows the empty view whether or not any items were parsed
                    // before the failure.
                    tile.emptyView.setVisibility(View.VISIBLE);
                }
                super.onPostExecute(success);
                return;
            }
            case 1: {
                SplashCallbacks callback = (SplashCallbacks) payload;
                // callback.mode is the splash step. Step 2 is the first try against primaryHost,
                // and any other value is treated as the retry.
                int step = callback.mode;
                SplashActivity activity = callback.activity;
                switch (step) {
                    case 2:
                        activity.adManager.logStep("end", "s1");
                        if (success) {
                            SplashActivity.requestConsent(activity);
                        } else {
                            // On a first failure, the shared host and host code switch to their
                            // CDN copies and connectTimeout is set to 0. A second mode 1 task then
                            // runs with step 3. Because parseJson reads AppConfig.primaryHost, the
                            // retry goes to the CDN host, and its own failure falls into the
                            // default branch.
                            AppConfig.primaryHost = AppConfig.cdnHost;
                            AppConfig.primaryHostCode = AppConfig.cdnHostCode;
                            AppConfig.connectTimeout = 0;
                            new ApiTask(activity, new SplashCallbacks(activity, 3)).execute(new String[0]);
                        }
                        break;
                    default:
                        activity.adManager.logStep("end", "s2");
                        if (success) {
                            // Both steps continue startup the same way once the config has been
                            // loaded.
                            SplashActivity.requestConsent(activity);
                        } else {
                            // A failed retry stops startup with an alert and logs the failure.
                            // There is no third attempt.
                            activity.adManager.showAlert("Hi Dear,", activity.getString(R.string.failed_server_msg), true);
                            activity.adManager.logError("Splash", "getAppInfo", "Async_LoadAbout_Failed");
                        }
                        break;
                }
                super.onPostExecute(success);
                return;
            }
            case 2: {
                CategoryItemListener listener = (CategoryItemListener) payload;
                ArrayList<CategoryItem> items = (ArrayList<CategoryItem>) context;
                CategoriesFragment fragment = listener.fragment;
                // Updates the fragment only while it is still attached to an activity. success is
                // not checked here: after a failure the list holds whatever was parsed before the
                // error, possibly nothing, and that is still appended and shown.
                if (fragment.getActivity() != null) {
                    fragment.categories.addAll(items);
                    fragment.progressBar.setVisibility(View.INVISIBLE);
                    fragment.setupAdapter();
                }
                super.onPostExecute(success);
                return;
            }
            case 3: {
                LoadCallback loadCallback = (LoadCallback) payload;
                // The callback receives both the outcome and the list, so it must check success
                // itself before trusting the items.
                loadCallback.onLoaded(success, (ArrayList<CategoryItem2>) context);
                super.onPostExecute(success);
                return;
            }
            case 4: {
                // context holds the MultiRoleCallback given to the constructor. kind and host come
                // from that callback, and so does the dialog in its extra.
                TaskCallback taskCallback = (TaskCallback) context;
                String successStr = String.valueOf(success);
                String message = (String) extra;
                // payload holds rate_avg from the reply, or "0" when the reply never overwrote it.
                // For example, "4.5" becomes 4.5f, and it is written back to the item as "4.5".
                float rating = Float.parseFloat((String) payload);
                MultiRoleCallback taskCallbackTyped = (MultiRoleCallback) taskCallback;
                GIFsDetailsActivity gifActivity;
                WallPaperDetailsActivity wallpaperActivity;
                // When kind is 2, host is treated as a GIFsDetailsActivity; any other value treats it
                // as a WallPaperDetailsActivity. In both branches, extra is the ProgressDialog shown
                // in onPreExecute.
                switch (taskCallbackTyped.kind) {
                    case 2:
                        if (successStr.equals("true")) {
                            gifActivity = (GIFsDetailsActivity) taskCallbackTyped.host;
                            gifActivity.appHelper.showSnackbar(gifActivity.backgroundLayout, message);
                            // A message containing "already" means the user's rating was not
                            // counted, so only the snackbar shows. Otherwise the current pager
                            // item's rating becomes the new average and its count rises by one.
                            // For example, a ratingCount of "41" becomes "42".
                            if (!message.contains("already")) {
                                // GIF items are read from AppConfig.cachedGifs, the list
                                // that holds GifItem entries.
                                ArrayList<GifItem> items = AppConfig.cachedGifs;
                                items.get(((GIFsDetailsActivity) taskCallbackTyped.host).viewPager.getCurrentItem()).rating = String.valueOf(rating);
                                GifItem current = items.get(((GIFsDetailsActivity) taskCallbackTyped.host).viewPager.getCurrentItem());
                                String countStr = items.get(((GIFsDetailsActivity) taskCallbackTyped.host).viewPager.getCurrentItem()).ratingCount;
                                current.ratingCount = String.valueOf(Integer.parseInt(countStr) + 1);
                                ((GIFsDetailsActivity) taskCallbackTyped.host).ratingBar.setRating(rating);
                            }
                        } else {
                            // A failed request still shows the thanks-for-rating text rather than
                            // an error.
                            gifActivity = (GIFsDetailsActivity) taskCallbackTyped.host;
                            gifActivity.appHelper.showSnackbar(gifActivity.backgroundLayout, gifActivity.getResources().getString(R.string.thanks_for_rating));
                        }
                        ((GIFsDetailsActivity) taskCallbackTyped.host).ratingDialog.dismiss();
                        if (((ProgressDialog) taskCallbackTyped.extra).isShowing()) {
                            ((ProgressDialog) taskCallbackTyped.extra).dismiss();
                        }
                        break;
                    default:
                        // These are the same steps as the GIF branch, applied to the wallpaper
                        // activity, its adManager and AppConfig.cachedWallpapers.
                        if (successStr.equals("true")) {
                            wallpaperActivity = (WallPaperDetailsActivity) taskCallbackTyped.host;
                            wallpaperActivity.adManager.showSnackbar(wallpaperActivity.rootLayout, message);
                            if (!message.contains("already")) {
                                // Wallpaper items are read from AppConfig.cachedWallpapers, the list
                                // that holds WallpaperItem2 entries.
                                ArrayList<WallpaperItem2> items = AppConfig.cachedWallpapers;
                                items.get(((WallPaperDetailsActivity) taskCallbackTyped.host).viewPager.getCurrentItem()).rating = String.valueOf(rating);
                                WallpaperItem2 current = items.get(((WallPaperDetailsActivity) taskCallbackTyped.host).viewPager.getCurrentItem());
                                String countStr = items.get(((WallPaperDetailsActivity) taskCallbackTyped.host).viewPager.getCurrentItem()).ratingCount;
                                current.ratingCount = String.valueOf(Integer.parseInt(countStr) + 1);
                                ((WallPaperDetailsActivity) taskCallbackTyped.host).ratingBar.setRating(rating);
                            }
                        } else {
                            wallpaperActivity = (WallPaperDetailsActivity) taskCallbackTyped.host;
                            wallpaperActivity.adManager.showSnackbar(wallpaperActivity.rootLayout, wallpaperActivity.getResources().getString(R.string.thanks_for_rating));
                        }
                        ((WallPaperDetailsActivity) taskCallbackTyped.host).ratingDialog.dismiss();
                        if (((ProgressDialog) taskCallbackTyped.extra).isShowing()) {
                            ((ProgressDialog) taskCallbackTyped.extra).dismiss();
                        }
                        break;
                }
                super.onPostExecute(success);
                return;
            }
            // Mode 5 never reaches this point, because onPostExecute handles that mode itself.
            default:
                return;
        }
    }

    /**
     * Runs on the UI thread before doInBackground. Modes 1 to 3 call their callback's onStart,
     * mode 4 shows the callback's progress dialog, and mode 5 creates and shows its own dialog.
     */
    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                return;
            case 1:
                ((SplashCallbacks) payload).onStart();
                super.onPreExecute();
                return;
            // Mode 2 empties the cat table before fetching. After a complete fetch, the table
            // therefore holds only the categories that parseJson adds in this run.
            case 2:
                ((DatabaseHelper) extra).execSql("delete from cat");
                ((CategoryItemListener) payload).onStart();
                super.onPreExecute();
                return;
            case 3:
                ((LoadCallback) payload).onStart();
                super.onPreExecute();
                return;
            case 4: {
                TaskCallback taskCallback = (TaskCallback) context;
                MultiRoleCallback taskCallbackTyped = (MultiRoleCallback) taskCallback;
                // Both kinds show the same dialog from the callback, and handleResult later
                // dismisses it.
                switch (taskCallbackTyped.kind) {
                    case 2:
                        ((ProgressDialog) taskCallbackTyped.extra).show();
                        break;
                    default:
                        ((ProgressDialog) taskCallbackTyped.extra).show();
                        break;
                }
                super.onPreExecute();
                return;
            }
            default: {
                super.onPreExecute();
                WallPaperDetailsActivity detailActivity = (WallPaperDetailsActivity) context;
                // Stored in payload so that onPostExecute can dismiss the dialog on every path.
                payload = new ProgressDialog(detailActivity, 3);
                // A "save" task says it is downloading, while "set" and share tasks show a generic
                // please-wait message.
                if (((String) extra).equals("save")) {
                    ((ProgressDialog) payload).setMessage(detailActivity.getResources().getString(R.string.downloading_wallpaper));
                } else {
                    ((ProgressDialog) payload).setMessage(detailActivity.getResources().getString(R.string.please_wait));
                }
                ((ProgressDialog) payload).setIndeterminate(false);
                ((ProgressDialog) payload).show();
                return;
            }
        }
    }

    /**
     * Runs on the worker thread for modes 0 to 4 and fetches and parses JSON. TRUE means the
     * expected array was read to the end. FALSE means a null response or any exception, including
     * a missing key or a value that is not a number. Items parsed before a failure stay in the
     * context list.
     */
    public final Boolean parseJson(String... json) {
        switch (mode) {
            case 0: {
                // A null response from fetchJson counts as failure without any parsing.
                String response = AppUtils.fetchJson(json[0]);
                if (response != null) {
                    try {
                        JSONArray array = new JSONObject(response).getJSONArray("4K_WALLPAPER");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String no = obj.getString("no");
                            // Each item overwrites extra, so only the last item's "no" remains.
                            extra = no;
                            String imageId = obj.getString("image_id");
                            String imageUrl = obj.getString("image_url");
                            String thumbUrl = obj.getString("image_thumb_url");
                            String imageName = obj.getString("image_name");
                            String type = obj.getString("type");
                            // getInt throws when a count is missing or not numeric. That ends the
                            // loop and returns FALSE, and the items added before it are kept.
                            int viewCount = obj.getInt("view_count");
                            int downloadCount = obj.getInt("download_count");
                            int setCount = obj.getInt("set_count");
                            int shareCount = obj.getInt("share_count");
                            String catId = obj.getString("cat_id");
                            String catName = obj.getString("cat_name");
                            String tags = obj.getString("tags");
                            String clientId = obj.getString("clid");
                            String clientName = obj.getString("clname");
                            int vipFlag = obj.getInt("vip");
                            WallpaperItem item = new WallpaperItem(imageId, imageName, imageUrl, thumbUrl, type, viewCount, downloadCount, setCount, shareCount, vipFlag);
                            @SuppressWarnings("unchecked")
                            ArrayList<WallpaperItem> list = (ArrayList<WallpaperItem>) this.context;
                            list.add(item);
                        }
                        return Boolean.TRUE;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            }

            // A failure inside configClient.post is logged and reported as FALSE, like a parse
            // failure, so handleResult tries the fallback host or shows the error dialog.
            case 1: {
                AppUtils appUtils = new AppUtils((Context) extra);
                // For example, with host H, package P, versionCode 12 and language en, the address
                // is H followed by api.php?pk=P&vc=12&sto=GG&ln=en. The params map sent with it is
                // empty.
                String suffix = "&sto=GG&ln=" + AppConfig.languageCode;
                String apiUrl = AppConfig.primaryHost + "api.php?pk=" + AppConfig.appPackageName + "&vc=" + AppConfig.versionCode + suffix;
                HashMap<String, String> params = new HashMap<>();
                try {
                    ConfigClient configClient = (ConfigClient) context;
                    JSONObject response = configClient.post(apiUrl, params);
                    if (response != null) {
                        try {
                            JSONArray array = response.getJSONArray("HD_WALLPAPER");
                            // Every element rewrites the same AppConfig fields, so when there are
                            // several elements the last one wins. An empty array returns TRUE and
                            // changes nothing.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                String appName = obj.getString("app_name");
                                String appLogo = obj.getString("app_logo");
                                String appDescription = obj.getString("app_description");
                                String appVersion = obj.getString("app_version");
                                String appAuthor = obj.getString("app_author");
                                String appContact = obj.getString("app_contact");
                                String appEmail = obj.getString("app_email");
                                String appWebsite = obj.getString("app_website");
                                String appPrivacyPolicy = obj.getString("app_privacy_policy");
                                String appDevelopedBy = obj.getString("app_developed_by");
                                AppConfig.aboutInfo = new AboutInfo(appName, appLogo, appDescription, appVersion, appAuthor, appContact, appEmail, appWebsite, appPrivacyPolicy, appDevelopedBy);
                                String verStr = obj.getString("app_version");
                                Boolean.parseBoolean(obj.getString("banner_ad"));
                                AppConfig.adsEnabled = Boolean.parseBoolean(obj.getString("interstital_ad"));
                                AppConfig.altStoreUsed = obj.getString("alt_used");
                                AppConfig.altStoreUrl = obj.getString("alt_store");
                                AppConfig.useGlideLoader = obj.getString("use_glide_imgloder").equals("1");
                                String useGifcat = obj.getString("use_gifcat");
                                boolean useGifcatFlag = useGifcat.equals("1");
                                String conTimeoutStr = obj.getString("con_timeout");
                                String apiDontUpdStr = obj.getString("api_dont_upd");
                                // An empty con_timeout or api_dont_upd keeps the current value.
                                // Any other value that is not a number throws, and the parse
                                // returns FALSE.
                                AppConfig.connectTimeout = !conTimeoutStr.equals("") ? Integer.parseInt(conTimeoutStr) : AppConfig.connectTimeout;
                                AppConfig.apiDontUpdate = !apiDontUpdStr.equals("") ? Integer.parseInt(apiDontUpdStr) : AppConfig.apiDontUpdate;
                                // These fields have no fallback, so a missing or non-numeric value
                                // fails the whole config load.
                                AppConfig.bannerAdMode = Integer.parseInt(obj.getString("ads_banner_mode"));
                                AppConfig.adsInterMode = obj.getString("ads_inter_mode");
                                AppConfig.interstitialAdClick = Integer.parseInt(obj.getString("interstital_ad_click"));
                                AppConfig.adShowCat = Integer.parseInt(obj.getString("adshowcat"));
                                // Missing ad unit ids fall back to fixed placeholder strings. The
                                // four below instead keep whatever value they already had.
                                AppConfig.bannerAdUnitId = obj.optString("banner_ad_id", "YOUR_BANNER_AD_UNIT_ID");
                                AppConfig.interstitialAdUnitId = obj.optString("interstital_ad_id", "YOUR_INTERSTITIAL_AD_UNIT_ID");
                                AppConfig.nativeAdUnitId = obj.optString("native_ad_id", "YOUR_NATIVE_AD_UNIT_ID");
                                AppConfig.appOpenAdUnitId = obj.optString("adopen_ad_id", "YOUR_APP_OPEN_AD_UNIT_ID");
                                AppConfig.adUnitId = obj.optString("reward_ad_id", "YOUR_REWARDED_AD_UNIT_ID");
                                AppConfig.appLovinBannerAdUnitId = obj.optString("oth_banner_ad_id", AppConfig.appLovinBannerAdUnitId);
                                AppConfig.appLovinInterstitialAdUnitId = obj.optString("oth_interstital_ad_id", AppConfig.appLovinInterstitialAdUnitId);
                                AppConfig.appLovinNativeAdUnitId = obj.optString("oth_native_ad_id", AppConfig.appLovinNativeAdUnitId);
                                AppConfig.appLovinRewardedAdUnitId = obj.optString("oth_reward_ad_id", AppConfig.appLovinRewardedAdUnitId);
                                // When alt_used is "Y", both links come from alt_store. Otherwise
                                // they are built from appPackageName.
                                AppConfig.storeWebUrl = "Y".equals(AppConfig.altStoreUsed) ? AppConfig.altStoreUrl : "https://play.google.com/store/apps/details?id=" + AppConfig.appPackageName;
                                AppConfig.storeMarketUrl = "Y".equals(AppConfig.altStoreUsed) ? AppConfig.altStoreUrl : "market://details?id=" + AppConfig.appPackageName;
                                // HDAff is read from the response root on each pass. A fresh list
                                // of AdItem entries then replaces AppConfig.categoryList.
                                JSONArray catArray = response.getJSONArray("HDAff");
                                ArrayList<AdItem> catList = new ArrayList<>();
                                for (int j = 0; j < catArray.length(); j++) {
                                    JSONObject catObj = catArray.getJSONObject(j);
                                    String adtt = catObj.getString("adtt");
                                    String adbd = catObj.getString("adbd");
                                    String advt = catObj.getString("advt");
                                    String adul = catObj.getString("adul");
                                    String adimg = catObj.getString("adimg");
                                    AdItem catItem = new AdItem(adtt, adbd, advt, adul, adimg);
                                    catList.add(catItem);
                                }
                                AppConfig.categoryList = catList;
                            }
                            return Boolean.TRUE;
                        } catch (Exception e) {
                            // Restores the default store links built from appPackageName, so a
                            // partial parse that had switched them to alt_store does not leave
                            // them behind.
                            AppConfig.storeWebUrl = "https://play.google.com/store/apps/details?id=" + AppConfig.appPackageName;
                            AppConfig.storeMarketUrl = "market://details?id=" + AppConfig.appPackageName;
                            e.printStackTrace();
                            return Boolean.FALSE;
                        }
                    }
                    return Boolean.FALSE;
                } catch (Exception e) {
                    appUtils.logError("LoadInfo", "HTTP_REQUEST", e.getMessage());
                    return Boolean.FALSE;
                }
            }

            case 2: {
                String response = AppUtils.fetchJson(json[0]);
                if (response != null) {
                    try {
                        JSONObject root = new JSONObject(response);
                        JSONArray array = root.getJSONArray("HD_WALLPAPER");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String catId = obj.getString("cid");
                            String catName = obj.getString("category_name");
                            // Spaces in image addresses are encoded before use. For example, "new
                            // cat.jpg" gives "new%20cat.jpg".
                            String catThumb = obj.getString("category_image_thumb").replace(" ", "%20");
                            String catImage = obj.getString("category_image_thumb").replace(" ", "%20");
                            String totalWall = obj.getString("category_total_wall");
                            CategoryItem item = new CategoryItem(catId, catName, catThumb, totalWall);
                            @SuppressWarnings("unchecked")
                            ArrayList<CategoryItem> list = (ArrayList<CategoryItem>) this.context;
                            list.add(item);
                            // Each category is written to the database as soon as it is parsed. A
                            // failure midway leaves only the rows added up to that point in the
                            // table emptied by onPreExecute.
                            DatabaseHelper helper = (DatabaseHelper) extra;
                            helper.addCategory(item);
                        }
                        return Boolean.TRUE;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return Boolean.FALSE;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            }

            case 3: {
                String response = AppUtils.fetchJson(json[0]);
                if (response != null) {
                    try {
                        JSONObject root = new JSONObject(response);
                        JSONArray array = root.getJSONArray("HD_WALLPAPER");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String gcatId = obj.getString("gcat_id");
                            String catName = obj.getString("category_name");
                            // The same space encoding applies here. Mode 3 items go only to the
                            // list, not to the database.
                            String catImage = obj.getString("category_image").replace(" ", "%20");
                            String keyword = obj.getString("search_keyword");
                            CategoryItem2 item = new CategoryItem2(gcatId, catName, catImage, keyword);
                            @SuppressWarnings("unchecked")
                            ArrayList<CategoryItem2> list = (ArrayList<CategoryItem2>) this.context;
                            list.add(item);
                        }
                        return Boolean.TRUE;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return Boolean.FALSE;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            }

            // Only mode 4 reaches this branch. Each element overwrites extra with its MSG. payload
            // gets rate_avg only when MSG does not contain "already rated", so an already-rated
            // reply leaves payload at "0" or at an earlier element's value.
            default: {
                String response = AppUtils.fetchJson(json[0]);
                if (response != null) {
                    try {
                        JSONObject root = new JSONObject(response);
                        JSONArray array = root.getJSONArray("HD_WALLPAPER");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String msg = obj.getString("MSG");
                            extra = msg;
                            if (!msg.contains("already rated")) {
                                payload = obj.getString("rate_avg");
                            }
                        }
                        return Boolean.TRUE;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return Boolean.FALSE;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            }
        }
    }

    /**
     * Writes a log line first, then starts the intent from the given context. A null intent is
     * ignored after the line is logged.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
