/*
 * Fetches view, download, set and share counts for one wallpaper in the background and shows them
 * on the details screen. execute takes the stats URL as params[0] and the list position as a
 * decimal string as params[1]. doInBackground fills the four fields from the JSON, and
 * onPostExecute, on the UI thread, writes them into the list item and the four count TextViews.
 */
package app.details;

import android.os.AsyncTask;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

import app.gesture.AppUtils;
import model.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadStatsTask extends AsyncTask<String, Object, Object> {
    /**
     * These fields carry the counts from doInBackground to onPostExecute. They start as the item's
     * stored values.
     */
    public int viewCount;
    public int setCount;
    public int downloadCount;
    public int shareCount;
    public final Wallpaper4KDetailsActivity activity;

    public LoadStatsTask(Wallpaper4KDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    
        @Override
        public final Object doInBackground(String[] params) {
            String url = params[0];
            String jsonString = AppUtils.fetchJson(url);

            // params[1] must parse to a valid index into wallpaperList. Otherwise the exception is
            // thrown here, outside the try block.
            WallpaperItem item = activity.wallpaperList.get(Integer.parseInt(params[1]));
            viewCount = item.viewCount;
            downloadCount = item.downloadCount;
            setCount = item.setCount;
            shareCount = item.shareCount;

            // Any failure, including a null or malformed response, leaves the counts at the
            // item's own values, and params[1] is still returned.
            try {
                // Initialize JSONObject with response string
                JSONObject jsonObject = new JSONObject(jsonString);

                // Read the counts array
                JSONArray jsonArray = jsonObject.getJSONArray("4K_WALLPAPER");

                // Parse JSON data
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject countsObject = jsonArray.getJSONObject(i);
                    // Each field is assigned as soon as its value parses. If set_count fails after
                    // view_count and download_count parsed, those two keep the fetched values.
                    viewCount = Integer.parseInt(countsObject.getString("view_count"));
                    downloadCount = Integer.parseInt(countsObject.getString("download_count"));
                    setCount = Integer.parseInt(countsObject.getString("set_count"));
                    shareCount = Integer.parseInt(countsObject.getString("share_count"));
                }

            } catch (Exception e) {

                e.printStackTrace();

            }
            // The position string is passed through to onPostExecute, which parses it again.
            return params[1];
        }
    

    @Override
    public final void onPostExecute(Object result) {
        String place = (String) result;
        super.onPostExecute(place);

        int parseInt_place = Integer.parseInt(place);

        activity.wallpaperList.get(parseInt_place).downloadCount = downloadCount;
        activity.wallpaperList.get(parseInt_place).viewCount = viewCount;
        activity.wallpaperList.get(parseInt_place).setCount = setCount;
        activity.wallpaperList.get(parseInt_place).shareCount = shareCount;

        Wallpaper4KDetailsActivity activity = this.activity;
        activity.viewsText.setText(AppUtils.formatCount(activity.wallpaperList.get(parseInt_place).viewCount));
        activity.downloadsText.setText(AppUtils.formatCount(activity.wallpaperList.get(parseInt_place).downloadCount));
        activity.setsText.setText(AppUtils.formatCount(activity.wallpaperList.get(parseInt_place).setCount));
        activity.shareText.setText(AppUtils.formatCount(activity.wallpaperList.get(parseInt_place).shareCount));
    }
}
