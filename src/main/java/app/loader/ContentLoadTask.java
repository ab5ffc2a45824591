/*
 * Runs one of four background loads, chosen by the constructor used: a rating lookup for a detail
 * screen, a GIF list, a wallpaper list or a message list. doInBackground calls parse, which
 * fetches JSON from the first URL through AppUtils.fetchJson and reads its "HD_WALLPAPER" payload
 * either into extra (ratings) or into the target list, returning whether that worked. onPreExecute
 * calls onStart on the listener kept in extra for the three list modes, and onPostExecute passes
 * the Boolean to handleResult on the UI thread. type fixes what extra and target hold, so every
 * method must read them the same way for a given type.
 */
package app.loader;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MessageCatItemActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;

import app.gallery.ui.MessageCatItemListener;
import app.gallery.ui.MultiModeHolder;

import java.util.ArrayList;
import java.util.Random;

import listeners.ImageTypeProvider;
import listener.LoadCallback2;
import listener.ResultsListener;

import model.GifItem;
import model.MessageItem;
import model.WallpaperItem2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.gesture.AppConfig;
import app.gesture.AppUtils;

public final class ContentLoadTask extends AsyncTask<String, Object, Object> {
    // 0: rating, 1: gifs, 2: wallpapers, 3: messages
    public final int type;
    /**
     * For type 0 a String holding the last total_rate read, starting as "0"; for the other types
     * the listener given to the constructor. It is not final because parse overwrites it in rating
     * mode.
     */
    public Object extra;
    /**
     * A MultiModeHolder for type 0; otherwise a new ArrayList owned by this task that parse fills
     * on the background thread and handleResult hands over on the UI thread.
     */
    public final Object target;

    /**
     * Rating mode: extra starts as "0", so a failed fetch or an empty array parses to 0.0 and
     * handleResult shows the "rate this" prompt instead of a rating.
     */
    public ContentLoadTask(MultiModeHolder multiModeHolder) {
        this.type = 0;
        this.extra = "0";
        this.target = multiModeHolder;
    }

    /**
     * Only urls[0] is read. Returns FALSE when the fetch gives null or any exception is thrown
     * while parsing; items added before the failure stay in the target list.
     */
    public final Boolean parse(String... urls) {
        boolean loaded;
        boolean rateLoaded;
        switch (this.type) {
            case 0:
                String rateResponse = AppUtils.fetchJson(urls[0]);
                if (rateResponse != null) {
                    try {
                        JSONArray items = new JSONObject(rateResponse).getJSONArray("HD_WALLPAPER");
                        for (int index = 0; index < items.length(); index++) {
                            // Each pass overwrites extra, so only the last element's total_rate is
                            // kept; an empty array leaves the initial "0".
                            this.extra = items.getJSONObject(index).getString("total_rate");
                        }
                        rateLoaded = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        rateLoaded = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        rateLoaded = false;
                    }
                } else {
                    rateLoaded = false;
                }
                return Boolean.valueOf(rateLoaded);
            case 1:
                String gifResponse = AppUtils.fetchJson(urls[0]);
                if (gifResponse != null) {
                    try {
                        JSONArray items = new JSONObject(gifResponse).getJSONArray("HD_WALLPAPER");
                        for (int index = 0; index < items.length(); index++) {
                            JSONObject item = items.getJSONObject(index);
                            // Spaces in both URLs become %20. vip must parse as an int; a
                            // NumberFormatException is caught by the general handler below, so the
                            // whole load reports failure while earlier items stay in the list.
                            GifItem gifItem = new GifItem(item.getString("id"), item.getString("gif_image").replace(" ", "%20"), item.getString("gif_imagethumb").replace(" ", "%20"), item.getString("total_views"), item.getString("total_rate"), item.getString("rate_avg"), "", item.getString("gif_tags"), Integer.parseInt(item.getString("vip")));
                            ((ArrayList) this.target).add(gifItem);
                        }
                        loaded = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loaded = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        loaded = false;
                    }
                } else {
                    loaded = false;
                }
                return Boolean.valueOf(loaded);
            case 2:
                String wallpaperResponse = AppUtils.fetchJson(urls[0]);
                if (wallpaperResponse != null) {
                    try {
                        JSONArray items = new JSONObject(wallpaperResponse).getJSONArray("HD_WALLPAPER");
                        for (int index = 0; index < items.length(); index++) {
                            JSONObject item = items.getJSONObject(index);
                            // Same pattern as the GIF branch with the wallpaper fields; a missing
                            // key or non-numeric vip fails the load.
                            WallpaperItem2 wallpaperItem2 = new WallpaperItem2(item.getString("id"), item.getString("cid"), item.getString("category_name"), item.getString("wallpaper_image").replace(" ", "%20"), item.getString("wallpaper_image_thumb").replace(" ", "%20"), item.getString("total_views"), item.getString("total_rate"), item.getString("rate_avg"), item.getString("total_download"), item.getString("wall_tags"), Integer.parseInt(item.getString("vip")));
                            ((ArrayList) this.target).add(wallpaperItem2);
                        }
                        loaded = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loaded = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        loaded = false;
                    }
                } else {
                    loaded = false;
                }
                return Boolean.valueOf(loaded);
            default:
                String messageResponse = AppUtils.fetchJson(urls[0]);
                if (messageResponse != null) {
                    try {
                        // Messages sit one level deeper than the other types: the array is
                        // HD_WALLPAPER.mesg_item, not HD_WALLPAPER itself.
                        JSONArray items = new JSONObject(messageResponse).getJSONObject("HD_WALLPAPER").getJSONArray("mesg_item");
                        for (int index = 0; index < items.length(); index++) {
                            JSONObject item = items.getJSONObject(index);
                            String tags = item.getString("tags");
                            // The value of lang is discarded, but getString still throws
                            // JSONException when the key is missing, and that fails the load.
                            item.getString("lang");
                            String author = item.getString("author");
                            String message = item.getString("mesg");
                            String meaning = item.getString("mean");
                            // Each message gets a card colour with alpha 190 and each RGB channel
                            // in 0..190, since nextInt(191) excludes 191; for example argb(190,
                            // 12, 190, 87).
                            Random random = new Random();
                            ((ArrayList) this.target).add(new MessageItem(tags, Color.argb(190, random.nextInt(191), random.nextInt(191), random.nextInt(191)), author, message, meaning));
                        }
                        loaded = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        loaded = false;
                    }
                } else {
                    loaded = false;
                }
                return Boolean.valueOf(loaded);
        }
    }

    /**
     * Called from onPostExecute on the UI thread. Rating mode updates the holder's views; the list
     * modes pass the flag and the list on to their listener.
     */
    public final void handleResult(Boolean success) {
        switch (this.type) {
            case 0:
                ImageTypeProvider imageTypeProvider = (ImageTypeProvider) this.target;
                // Runs on the UI thread; a total_rate that is not numeric counts as no rating.
                float parseFloat;
                try {
                    parseFloat = Float.parseFloat((String) this.extra);
                } catch (NumberFormatException e) {
                    parseFloat = 0.0f;
                }
                MultiModeHolder multiModeHolder = (MultiModeHolder) imageTypeProvider;
                // kind 1 means third is a GIFsDetailsActivity; any other kind is cast as a
                // WallPaperDetailsActivity.
                switch (multiModeHolder.kind) {
                    case 1:
                        // A rating shows only when the load succeeded and the value is non-zero:
                        // total_rate "4.5" sets 4.5 stars and the recent-rating label, while "0"
                        // or a failure shows the prompt. A null success becomes "null" and counts
                        // as failure.
                        if (parseFloat != 0.0f && String.valueOf(success).equals("true")) {
                            ((RatingBar) multiModeHolder.first).setRating(parseFloat);
                            ((TextView) multiModeHolder.second).setText(((GIFsDetailsActivity) multiModeHolder.third).getString(R.string.recent_rating));
                            break;
                        } else {
                            ((TextView) multiModeHolder.second).setText(((GIFsDetailsActivity) multiModeHolder.third).getString(R.string.rate_this_gif));
                            break;
                        }
                    default:
                        if (parseFloat != 0.0f && String.valueOf(success).equals("true")) {
                            ((RatingBar) multiModeHolder.first).setRating(parseFloat);
                            ((TextView) multiModeHolder.second).setText(((WallPaperDetailsActivity) multiModeHolder.third).getString(R.string.recent_rating));
                            break;
                        } else {
                            ((TextView) multiModeHolder.second).setText(((WallPaperDetailsActivity) multiModeHolder.third).getString(R.string.rate_this_wall));
                            break;
                        }
                }
                super.onPostExecute(success);
                return;
            // The list goes to the listener on failure too, when it may be empty or partly filled.
            case 1:
                ((ResultsListener) this.extra).onLoaded(success, (ArrayList) this.target);
                super.onPostExecute(success);
                return;
            case 2:
                ((LoadCallback2) this.extra).onLoaded(success, (ArrayList) this.target);
                super.onPostExecute(success);
                return;
            default:
                // Covers type 3, the message list.
                MessageCatItemListener messageCatItemListener = (MessageCatItemListener) this.extra;
                boolean booleanValue = success.booleanValue();
                ArrayList arrayList = (ArrayList) this.target;
                MessageCatItemActivity messageCatItemActivity = messageCatItemListener.activity;
                // The progress bar is hidden whether or not the load succeeded.
                messageCatItemActivity.progressBar.setVisibility(View.GONE);
                if (booleanValue) {
                    // Only on success is the list stored in AppConfig.pendingMessages and given to
                    // the adapter; on failure setMessageAdapter is not called.
                    AppConfig.pendingMessages = arrayList;
                    messageCatItemActivity.setMessageAdapter(arrayList);
                }
                super.onPostExecute(success);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(String[] params) {
        // Every branch calls parse, which does its own switch on type.
        switch (this.type) {
            case 0:
                return parse(params);
            case 1:
                return parse(params);
            case 2:
                return parse(params);
            default:
                return parse(params);
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        // Every branch casts to Boolean, matching what parse returns.
        switch (this.type) {
            case 0:
                handleResult((Boolean) result);
                return;
            case 1:
                handleResult((Boolean) result);
                return;
            case 2:
                handleResult((Boolean) result);
                return;
            default:
                handleResult((Boolean) result);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.type) {
            case 0:
                ((ImageTypeProvider) this.target).getClass();
                super.onPreExecute();
                return;
            case 1:
                ((ResultsListener) this.extra).onStart();
                super.onPreExecute();
                return;
            case 2:
                ((LoadCallback2) this.extra).onStart();
                super.onPreExecute();
                return;
            default:
                ((MessageCatItemListener) this.extra).onStart();
                super.onPreExecute();
                return;
        }
    }

    /**
     * GIF list mode. The list is created here and filled by this task, and an AsyncTask can run
     * only once, so each load needs a new instance.
     */
    public ContentLoadTask(ResultsListener resultsListener) {
        this.type = 1;
        this.extra = resultsListener;
        this.target = new ArrayList();
    }

    public ContentLoadTask(LoadCallback2 loadCallback2) {
        this.type = 2;
        this.extra = loadCallback2;
        this.target = new ArrayList();
    }

    public ContentLoadTask(MessageCatItemListener messageCatItemListener) {
        this.type = 3;
        this.extra = messageCatItemListener;
        this.target = new ArrayList();
    }
}
