/*
 * Backs the GIF and wallpaper detail screens with one background task, and the constructor used
 * fixes which of three jobs it runs. In modes 0 and 2, doInBackground fetches a JSON reply from
 * params[0] and keeps the last HD_WALLPAPER entry's download count and average rating in fields.
 * onPostExecute then writes those stats into the AppConfig cache entry at the position from
 * params[1], into the on-screen views and into the local database. Mode 1 copies the GIF at
 * params[0] into the shared Pictures/GalleryImages folder behind a progress dialog that
 * onPreExecute creates. Its result code decides the follow-up on the UI thread, and for a fresh
 * save that follow-up starts a mode 0 task. The three untyped fields change meaning with the mode,
 * so each read casts them to what that mode stored.
 */
package app.gallery.ui;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import app.gesture.AppConfig;
import app.gesture.AppUtils;

/**
 * mode 0: refreshes the stats of a GIF, mode 1: downloads a GIF, mode 2: refreshes the stats of a wallpaper.
 */
public final class DetailsAsyncTask extends AsyncTask<String, Integer, String> {
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * Field use per mode: mode 0 keeps the download count in param, the rating in payload and the
     * url argument in ref; mode 1 keeps the action word in param, a WeakReference to the owner in
     * ref and the progress dialog in payload; mode 2 keeps the count in param, the rating in ref
     * and the url argument in payload.
     */
    public String param;
    public Object ref;
    public Object payload;

    /**
     * The owner is held only weakly, so the task does not keep a closed screen alive, and
     * onPreExecute and onPostExecute touch it only while it is neither finishing nor destroyed.
     */
    public DetailsAsyncTask(GIFsDetailsActivity activity, GIFsDetailsActivity owner, String action) {
        this.mode = 1;
        this.activity = activity;
        this.ref = new WeakReference<>(owner);
        this.param = action;
    }

    /**
     * url is only compared with "download" in onPostExecute; that value skips the view increment
     * and the rating update, as for the refresh started after a save.
     */
    public DetailsAsyncTask(GIFsDetailsActivity activity, String url) {
        this.mode = 0;
        this.activity = activity;
        // These defaults remain only if the reply holds no entries; a failed fetch or parse
        // changes nothing.
        this.param = "0";
        this.payload = "4";
        this.ref = url;
    }

    /**
     * param starts as "" so onPostExecute can tell whether any entry was parsed; url plays the
     * same "download" role as in mode 0.
     */
    public DetailsAsyncTask(WallPaperDetailsActivity activity, String url) {
        this.mode = 2;
        this.activity = activity;
        this.param = "";
        this.ref = "";
        this.payload = url;
    }

    @Override
    protected String doInBackground(final String... params) {
        switch (this.mode) {
            case 0: {
                // params[0] is the stats endpoint and params[1] the item's position as text; a
                // reply that does not parse or lacks HD_WALLPAPER throws into the catch below.
                String response = AppUtils.fetchJson(params[0]);
                try {
                    final JSONObject jsonObject = new JSONObject(response);
                    final JSONArray jsonArray = jsonObject.getJSONArray("HD_WALLPAPER");
                    // Each entry overwrites the previous one, so with several entries only the
                    // last one's total_download and rate_avg survive.
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        this.param = jsonObject2.getString("total_download");
                        this.payload = jsonObject2.getString("rate_avg");
                    }
                }
                catch (Exception ex) {
                    // Failures are only logged. An empty result tells onPostExecute to leave the
                    // item's stats as they are.
                    ex.printStackTrace();
                    return "";
                }
                // Returning the position tells onPostExecute which cached GIF to update; the ""
                // from the catch instead fails parseInt there.
                return params[1];
            }
            case 1: {
                try {
                    // The file name is the last path segment, e.g. a URL path of /files/cat.gif
                    // gives cat.gif; getPath leaves out any query string.
                    final String path = new URL(params[0]).getPath();
                    final String fileName = path.substring(path.lastIndexOf('/') + 1);

                    // Result codes are "0" for any failure, "1" for a new save and "2" for a file
                    // already present; from API 29 the file goes through MediaStore and "2" is
                    // never returned.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentValues detailsCV = new ContentValues();
                        detailsCV.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                        detailsCV.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
                        // RELATIVE_PATH puts the entry under Pictures/GalleryImages, the same
                        // folder the older branch writes to by absolute path.
                        detailsCV.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/GalleryImages");

                        ContentResolver resolver = activity.getContentResolver();
                        // insert returns null when the provider cannot create the row, and nothing
                        // is written then.
                        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, detailsCV);
                        if (uri == null) {
                            return "0";
                        }

                        // Both streams close even when copying throws. The entry is then removed and
                        // the exception reaches the outer catch, which yields "0".
                        try (final OutputStream os = resolver.openOutputStream(uri)) {
                            try (final InputStream is = new URL(params[0]).openStream()) {
                                // Copies in 4096-byte chunks until read returns -1 at end of
                                // stream.
                                final byte[] buffer = new byte[4096];
                                int read;
                                while ((read = is.read(buffer)) != -1) {
                                    os.write(buffer, 0, read);
                                }
                                os.flush();
                            }
                        } catch (final Exception ex) {
                            resolver.delete(uri, null, null);
                            throw ex;
                        }
                        return "1";
                    } else {
                        // Before API 29 the file is written straight into the public Pictures
                        // folder; if mkdirs fails, opening the output stream throws and the task
                        // returns "0".
                        final File externalPublicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        final File galleryDir = new File(externalPublicDir.getAbsolutePath() + "/GalleryImages");
                        if (!galleryDir.exists()) {
                            galleryDir.mkdirs();
                        }
                        final File gifFile = new File(galleryDir, fileName);

                        // A file of the same name counts as already saved and is not downloaded
                        // again.
                        if (gifFile.exists()) {
                            if (this.param.equals("set")) {
                                BitmapFactory.decodeFile(gifFile.getAbsolutePath());
                            }
                            return "2";
                        }

                        try (final InputStream is = new URL(params[0]).openStream();
                             final FileOutputStream os = new FileOutputStream(gifFile)) {
                            final byte[] buffer = new byte[4096];
                            int read;
                            while ((read = is.read(buffer)) != -1) {
                                os.write(buffer, 0, read);
                            }
                            os.flush();
                            final Uri contentUri = Uri.fromFile(gifFile);
                            // The scan broadcast asks the media scanner to index the new file.
                            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri));
                        } catch (final Exception ex) {
                            // A partial file would later pass for an already saved one.
                            gifFile.delete();
                            throw ex;
                        }
                        return "1";
                    }
                }
                catch (final Exception ex) {
                    ex.printStackTrace();
                    return "0";
                }
            }
            default: {
                // Mode 2 follows mode 0 but stores the rating in ref.
                String response = AppUtils.fetchJson(params[0]);
                try {
                    final JSONObject jsonObject = new JSONObject(response);
                    final JSONArray jsonArray = jsonObject.getJSONArray("HD_WALLPAPER");
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        this.param = jsonObject2.getString("total_download");
                        this.ref = jsonObject2.getString("rate_avg");
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Unlike mode 0, a failure still returns the position; onPostExecute checks param,
                // still "", instead.
                return params[1];
            }
        }
    }

    @Override
    protected void onPostExecute(final String arg) {
        switch (this.mode) {
            case 0: {
                final GIFsDetailsActivity gifsDetailsActivity = (GIFsDetailsActivity) this.activity;
                super.onPostExecute(arg);
                final int position;
                try {
                    // The "" from a failed fetch lands here and ends the update with the cached
                    // item untouched.
                    position = Integer.parseInt(arg);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                // The position is checked against the cache size before any get.
                if (position < 0 || position >= AppConfig.cachedGifs.size()) {
                    Log.e("MyTask", "Position out of bounds for Constant.arrayListGIF");
                    return;
                }
                AppConfig.cachedGifs.get(position).totalDownload = this.param;
                AppConfig.cachedGifs.get(position).rating = (String) this.payload;
                // The count from the reply is parsed as a double for display; with no entries it
                // is the constructor's "0".
                gifsDetailsActivity.downloadsText.setText(gifsDetailsActivity.appHelper.formatCount(Double.parseDouble(this.param)));
                // A refresh tagged "download" only updates counts; otherwise it counts as a view,
                // e.g. views "41" becomes "42", and the rating bar shows rate_avg or the default
                // "4".
                if (!((String) this.ref).equals("download")) {
                    AppConfig.cachedGifs.get(position).views = Integer.parseInt(AppConfig.cachedGifs.get(position).views) + 1 + "";
                    gifsDetailsActivity.ratingBar.setRating(Float.parseFloat((String) this.payload));
                }
                // Each value goes through quote, so a value like it's is written as 'it''s' and
                // cannot end the SQL string early; gid selects the row.
                gifsDetailsActivity.favourites.execSql("update gif set views = " + quote(AppConfig.cachedGifs.get(position).views) + ", total_download = " + quote(AppConfig.cachedGifs.get(position).totalDownload) + " where gid = " + quote(AppConfig.cachedGifs.get(position).id));
                break;
            }
            case 1: {
                // ref holds the WeakReference from the mode 1 constructor; if the screen is gone,
                // nothing is shown and the result is dropped.
                final GIFsDetailsActivity gifsDetailsActivity = (GIFsDetailsActivity) ((WeakReference<?>) this.ref).get();
                if (gifsDetailsActivity != null && !gifsDetailsActivity.isFinishing() && !gifsDetailsActivity.isDestroyed()) {
                    // payload is null if onPreExecute found the screen already closing.
                    final ProgressDialog progressDialog = (ProgressDialog) this.payload;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The URL is read from the page on screen now, not from the task's input.
                    final String gifUrl = AppConfig.cachedGifs.get(gifsDetailsActivity.viewPager.getCurrentItem()).url;
                    // "1" and "2" both mean the file is on the device; "0" falls through to the
                    // retry message.
                    if ("1".equals(arg) || "2".equals(arg)) {
                        if ("save".equals(this.param)) {
                            // For a save, "2" only reports the existing file. "1" starts a stats
                            // refresh for the current page through a mode 0 task tagged
                            // "download", and the save is confirmed whether or not the network
                            // check passed.
                            if ("2".equals(arg)) {
                                gifsDetailsActivity.appHelper.showSnackbar(gifsDetailsActivity.backgroundLayout, gifsDetailsActivity.getResources().getString(R.string.gif_already_saved));
                            } else {
                                if (gifsDetailsActivity.appHelper.isNetworkAvailable()) {
                                    final GIFsDetailsActivity gifsDetailsActivity2 = (GIFsDetailsActivity) this.activity;
                                    final DetailsAsyncTask myTask = new DetailsAsyncTask(gifsDetailsActivity2, "download");
                                    final String[] array = new String[2];
                                    // params[0] is the download endpoint plus the GIF id;
                                    // params[1] is the page index that the new task's
                                    // onPostExecute parses back.
                                    array[0] = AppConfig.primaryHost + AppConfig.gifDownloadUrl + AppConfig.cachedGifs.get(gifsDetailsActivity2.viewPager.getCurrentItem()).id;
                                    array[1] = gifsDetailsActivity2.viewPager.getCurrentItem() + "";
                                    myTask.execute(array);
                                }
                                gifsDetailsActivity.appHelper.showSnackbar(gifsDetailsActivity.backgroundLayout, gifsDetailsActivity.getResources().getString(R.string.gif_saved) + " to GalleryImages");
                            }
                        } else {
                            // For any action other than save, Glide fetches the GIF again, with
                            // spaces escaped as %20, and passes the result to a GifFileHandler
                            // built with the URL and 1.
                            com.bumptech.glide.Glide.with(gifsDetailsActivity).download(gifUrl.replace(" ", "%20")).listener(new GifFileHandler(gifsDetailsActivity, gifUrl, 1)).submit();
                        }
                    } else {
                        gifsDetailsActivity.appHelper.showSnackbar(gifsDetailsActivity.backgroundLayout, gifsDetailsActivity.getResources().getString(R.string.please_try_again));
                    }
                    break;
                }
                break;
            }
            default: {
                final WallPaperDetailsActivity wallPaperDetailsActivity = (WallPaperDetailsActivity) this.activity;
                super.onPostExecute(arg);
                // The stats stay "" when the fetch or parse failed; the item then keeps its own.
                if (this.param.isEmpty()) {
                    break;
                }
                // params[1], as returned by doInBackground, is the wallpaper's list position.
                final int position = Integer.parseInt(arg);
                AppConfig.cachedWallpapers.get(position).totalDownload = this.param;
                AppConfig.cachedWallpapers.get(position).rating = (String) this.ref;
                wallPaperDetailsActivity.downloadsText.setText(wallPaperDetailsActivity.adManager.formatCount(Double.parseDouble(this.param)));
                // payload holds the url argument; "download" skips the view increment and the
                // rating update, as in mode 0.
                if (!((String) this.payload).equals("download")) {
                    AppConfig.cachedWallpapers.get(position).views = Integer.parseInt(AppConfig.cachedWallpapers.get(position).views) + 1 + "";
                    wallPaperDetailsActivity.ratingBar.setRating(Float.parseFloat((String) this.ref));
                }
                // The same views and total_download values are written to the catlist, fav and
                // latest tables, each matched by pid, so the three tables agree.
                wallPaperDetailsActivity.favorites.execSql("update catlist set views = " + quote(AppConfig.cachedWallpapers.get(position).views) + ", total_download = " + quote(AppConfig.cachedWallpapers.get(position).totalDownload) + "  where pid = " + quote(AppConfig.cachedWallpapers.get(position).id));
                wallPaperDetailsActivity.favorites.execSql("update fav set views = " + quote(AppConfig.cachedWallpapers.get(position).views) + ", total_download = " + quote(AppConfig.cachedWallpapers.get(position).totalDownload) + " where pid = " + quote(AppConfig.cachedWallpapers.get(position).id));
                wallPaperDetailsActivity.favorites.execSql("update latest set views = " + quote(AppConfig.cachedWallpapers.get(position).views) + ", total_download = " + quote(AppConfig.cachedWallpapers.get(position).totalDownload) + " where pid = " + quote(AppConfig.cachedWallpapers.get(position).id));
                break;
            }
        }
    }

    /**
     * Turns any value into a quoted SQL literal; String.valueOf makes null the text null, which is
     * then quoted as 'null'.
     */
    private static String quote(final Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    protected void onPreExecute() {
        switch (this.mode) {
            case 0: {
                super.onPreExecute();
                break;
            }
            case 1: {
                super.onPreExecute();
                // Only a live screen gets a dialog; otherwise payload stays null, which
                // onPostExecute allows for.
                GIFsDetailsActivity gifsDetailsActivity = (GIFsDetailsActivity) ((WeakReference<?>) this.ref).get();
                if (gifsDetailsActivity != null && !gifsDetailsActivity.isFinishing() && !gifsDetailsActivity.isDestroyed()) {

                    // The dialog is kept in payload so onPostExecute can dismiss it; its message
                    // depends on whether the action is save.
                    this.payload = new ProgressDialog(gifsDetailsActivity, ProgressDialog.THEME_HOLO_LIGHT);
                    ((ProgressDialog) this.payload).setMessage(gifsDetailsActivity.getResources().getString(this.param.equals("save") ? R.string.downloading_gif : R.string.please_wait));
                    ((ProgressDialog) this.payload).setIndeterminate(false);
                    ((ProgressDialog) this.payload).show();
                }
                break;
            }
            default: {
                super.onPreExecute();
                break;
            }
        }
    }
}
