/*
 * Loads all home-screen content from one request. doInBackground fetches JSON from params[0],
 * takes its "HD_WALLPAPER" object and fills thirteen lists through three static parsers: six GIF
 * sections, two wallpaper sections and five message sections. The parsers rethrow JSONException as
 * RuntimeException, which doInBackground catches, so a missing key stops parsing and reports FALSE
 * while lists already filled keep their items. onPreExecute calls the listener's onStart, and
 * onPostExecute gives it the flag and every list through onResult on the UI thread.
 */
package app.loader;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import listener.SplashStepListener;

import model.GifItem;
import model.MessageItem;
import model.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;

public final class HomeDataLoadTask extends AsyncTask<String, Object, Object> {
    /**
     * Each list is created empty by the constructor, written only on the background thread and
     * read in onPostExecute after doInBackground has returned.
     */
    public final ArrayList latestGifs;
    public final ArrayList mostViewedGifs;
    public final ArrayList mostRatedGifs;
    public final ArrayList todayGifs;
    public final ArrayList gmGifs;
    public final ArrayList gnGifs;
    public final ArrayList homeWallpapers;
    public final ArrayList liveWallpapers;
    public final ArrayList homeMessages;
    public final ArrayList festMessages;
    public final ArrayList hrecMessages;
    public final ArrayList gmMessages;
    public final ArrayList gnMessages;
    /**
     * Gets onStart before the fetch and onResult with all thirteen lists afterward.
     */
    public final SplashStepListener listener;

    public HomeDataLoadTask(Context context, SplashStepListener splashStepListener) {
        new DatabaseHelper(context);
        this.listener = splashStepListener;
        this.latestGifs = new ArrayList();
        this.mostViewedGifs = new ArrayList();
        this.mostRatedGifs = new ArrayList();
        this.todayGifs = new ArrayList();
        this.gmGifs = new ArrayList();
        this.gnGifs = new ArrayList();
        this.homeWallpapers = new ArrayList();
        this.liveWallpapers = new ArrayList();
        this.homeMessages = new ArrayList();
        this.festMessages = new ArrayList();
        this.hrecMessages = new ArrayList();
        this.gmMessages = new ArrayList();
        this.gnMessages = new ArrayList();
    }

    /**
     * Appends one GifItem per element of section[key], with spaces in both URLs escaped as %20. A
     * NumberFormatException from vip is not wrapped, but doInBackground's catch of Exception still
     * turns it into a FALSE result.
     */
    public static void parseGifs(JSONObject section, String key, ArrayList list) {
        try {
            JSONArray items = section.getJSONArray(key);
            for (int index = 0; index < items.length(); index++) {
                JSONObject item = items.getJSONObject(index);
                String id = item.getString("id");
                String imageUrl = item.getString("gif_image").replace(" ", "%20");
                String thumbUrl = item.getString("gif_imagethumb").replace(" ", "%20");
                String totalViews = item.getString("total_views");
                String totalRate = item.getString("total_rate");
                String rateAvg = item.getString("rate_avg");
                list.add(new GifItem(id, imageUrl, thumbUrl, totalViews, totalRate, rateAvg, "", item.getString("gif_tags"), Integer.parseInt(item.getString("vip"))));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Appends one MessageItem per element of section[key]; lang is read and discarded, yet a
     * missing lang still throws.
     */
    public static void parseMessages(JSONObject section, String key, ArrayList list) {
        try {
            JSONArray items = section.getJSONArray(key);
            for (int index = 0; index < items.length(); index++) {
                JSONObject item = items.getJSONObject(index);
                String tags = item.getString("tags");
                item.getString("lang");
                String author = item.getString("author");
                String message = item.getString("mesg");
                String meaning = item.getString("mean");
                // Colour channels as in ContentLoadTask: alpha 190 and RGB each in 0..190, for
                // example argb(190, 40, 0, 175).
                Random random = new Random();
                list.add(new MessageItem(tags, Color.argb(190, random.nextInt(191), random.nextInt(191), random.nextInt(191)), author, message, meaning));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wallpapers use a different schema from GIFs: image_id, image_url and integer counts read
     * with getInt, so a non-integer count throws.
     */
    public static void parseWallpapers(JSONObject section, String key, ArrayList list) {
        try {
            JSONArray items = section.getJSONArray(key);
            for (int index = 0; index < items.length(); index++) {
                JSONObject item = items.getJSONObject(index);
                String imageId = item.getString("image_id");
                String imageUrl = item.getString("image_url");
                String thumbUrl = item.getString("image_thumb_url");
                String imageName = item.getString("image_name");
                String imageType = item.getString("type");
                int viewCount = item.getInt("view_count");
                int downloadCount = item.getInt("download_count");
                int setCount = item.getInt("set_count");
                int shareCount = item.getInt("share_count");
                // These five values are discarded, but each key must be present or the whole load
                // fails.
                item.getString("cat_id");
                item.getString("cat_name");
                item.getString("tags");
                item.getString("clid");
                item.getString("clname");
                int vip = item.getInt("vip");
                // The constructor takes the name before the URLs, an order that differs from the
                // read order above.
                list.add(new WallpaperItem(imageId, imageName, imageUrl, thumbUrl, imageType, viewCount, downloadCount, setCount, shareCount, vip));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(String[] params) {
        Boolean success;
        String response = AppUtils.fetchJson(params[0]);
        if (response != null) {
            try {
                // Sections are parsed in this fixed order, so a failure in one leaves every later
                // list empty.
                JSONObject section = new JSONObject(response).getJSONObject("HD_WALLPAPER");
                parseGifs(section, "today_homegif", this.todayGifs);
                parseGifs(section, "latest_homegif", this.latestGifs);
                parseGifs(section, "most_viewed_homegif", this.mostViewedGifs);
                parseGifs(section, "most_rated_homegif", this.mostRatedGifs);
                parseGifs(section, "gm_homegif", this.gmGifs);
                parseGifs(section, "gn_homegif", this.gnGifs);
                parseWallpapers(section, "wall_homegif", this.homeWallpapers);
                parseWallpapers(section, "live_homegif", this.liveWallpapers);
                parseMessages(section, "mesg_homegif", this.homeMessages);
                parseMessages(section, "mesgfest_homegif", this.festMessages);
                parseMessages(section, "mesg_hrec", this.hrecMessages);
                parseMessages(section, "mesg_gm", this.gmMessages);
                parseMessages(section, "mesg_gn", this.gnMessages);
                success = Boolean.TRUE;
            } catch (Exception e) {
                e.printStackTrace();
                success = Boolean.FALSE;
            }
        } else {
            success = Boolean.FALSE;
        }
        return success;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        // The argument order differs from the field order, with gmGifs and gnGifs after the first
        // two message lists, and must match onResult's parameter order.
        this.listener.onResult(success, this.latestGifs, this.mostViewedGifs, this.mostRatedGifs, this.todayGifs, this.homeWallpapers, this.liveWallpapers, this.homeMessages, this.festMessages, this.gmGifs, this.gnGifs, this.hrecMessages, this.gmMessages, this.gnMessages);
        super.onPostExecute(success);
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        this.listener.onStart();
        super.onPreExecute();
    }
}
