/*
 * Every list is a raw ArrayList, so only its parameter position tells a receiver which list it is;
 * caller and implementer must keep the same order.
 */
package listener;

import java.util.ArrayList;

/** The home data load: started, then finished with its 13 lists in HomeDataLoadTask's order. */
public interface SplashStepListener {
    void onStart();

    void onResult(boolean success, ArrayList latestGifs, ArrayList mostViewedGifs, ArrayList mostRatedGifs,
            ArrayList todayGifs, ArrayList homeWallpapers, ArrayList liveWallpapers, ArrayList homeMessages,
            ArrayList festMessages, ArrayList gmGifs, ArrayList gnGifs, ArrayList hrecMessages,
            ArrayList gmMessages, ArrayList gnMessages);
}
