/*
 * Each test runs AppUtils on a bare Robolectric activity and reads the result from shared static
 * state or from the activity's queue of started Intents. Recorder turns each finished ad flow into
 * a "code:placement" string, so the last test can check that every flow reported back.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.gallery.wallpaper.Activity.AboutActivity;
import com.app.gallery.wallpaper.Activity.Activity_Privacy;
import com.app.gallery.wallpaper.Activity.FavouriteActivity;
import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.MessageCatItemActivity;
import com.app.gallery.wallpaper.Activity.MyApplication;
import com.app.gallery.wallpaper.Activity.SearchGIFActivity;
import com.app.gallery.wallpaper.Activity.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;
import model.RecentItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the screens rest on: unlock check, counts, file names, key routing, and ad flows that always continue. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /** Records how each ad flow ended. */
    static final class Recorder implements ItemClickListener {
        /**
         * Filled in the order the flows finish.
         */
        final List<String> results = new ArrayList<>();

        @Override
        public void onStart() {
        }

        @Override
        public void onItemClick(int requestCode, String placement) {
            results.add(requestCode + ":" + placement);
        }
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void clear() {
        // Static fields keep their values between tests, so anything one test adds would leak into
        // the next.
        AppConfig.recentGifs.clear();
        MyApplication.inForeground = false;
    }

    @Test
    public void unlockedOnlyForTheRewardedIdAndUrl() {
        assertFalse(AppUtils.isUnlocked("5", "http://h/5.gif"));
        AppConfig.recentGifs.add(new RecentItem("5", "http://h/5.gif"));
        assertTrue(AppUtils.isUnlocked("5", "http://h/5.gif"));
        // A changed url or a changed id both count as locked, since a match needs both.
        assertFalse(AppUtils.isUnlocked("5", "http://h/6.gif"));
        assertFalse(AppUtils.isUnlocked("6", "http://h/5.gif"));
    }

    @Test
    public void countsAndFileNames() {
        // Counts below 1000 stay as they are; 1234 becomes 1.2K and 3,400,000 becomes 3.4M, each
        // with one decimal.
        assertEquals("950", AppUtils.formatCount(950));
        assertEquals("1.2K", AppUtils.formatCount(1234));
        assertEquals("3.4M", AppUtils.formatCount(3400000.0));
        // The text after the last slash, with percent escapes left as they are.
        assertEquals("a%20b.gif", AppUtils.fileNameFromUrl("http://h/upload/a%20b.gif"));
    }

    @Test
    public void eachKeyOpensItsScreen() {
        // Each key is paired with the activity class it must start.
        Object[][] keys = {
                {"act_gif", GIFActivity.class}, {"act_4kwall", Activity4KWallpaper.class},
                {"mesg_item", MessageCatItemActivity.class}, {"search_gif", SearchGIFActivity.class},
                {"favorite", FavouriteActivity.class}, {"privacy", Activity_Privacy.class},
                {"about", AboutActivity.class}, {"setting", SettingActivity.class},
        };
        Activity activity = activity();
        AppUtils utils = new AppUtils(activity);
        for (Object[] key : keys) {
            utils.openScreen((String) key[0]);
            // getNextStartedActivity removes the Intent it returns, so each round sees only its
            // own Intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The key is the assertion message, so a failure names the key.
            assertEquals(key[0].toString(), ((Class<?>) key[1]).getName(), started.getComponent().getClassName());
        }
        // rateapp opens the store url set here as the Intent's data.
        AppConfig.storeMarketUrl = "market://details?id=x";
        utils.openScreen("rateapp");
        assertEquals("market://details?id=x", shadowOf(activity).getNextStartedActivity().getDataString());
        AppConfig.storeWebUrl = "https://play.google.com/store/apps/details?id=x";
        utils.openScreen("shareapp");
        // shareapp wraps its Intent in a chooser, so the started action is ACTION_CHOOSER.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void interstitialFlowsContinueWithoutAnAd() {
        // The flows run with the app marked as in the foreground; clear() resets the flag
        // afterwards.
        MyApplication.inForeground = true;
        Recorder recorder = new Recorder();
        AppUtils utils = new AppUtils(activity(), recorder);
        // Four mixes of the three flags; with no ad loaded here, each flow must still report its
        // own code and placement.
        utils.showInterstitialThen(3, "cats", true, true, true);
        utils.showInterstitialThen(0, "back", true, false, true);
        utils.showInterstitialThen(0, "open", false, false, true);
        utils.showInterstitialThen(1, "4kwall", true, false, false);
        // Runs anything the flows posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // containsAll ignores order; the size check makes sure each flow reported exactly once.
        assertTrue(recorder.results.containsAll(java.util.Arrays.asList("3:cats", "0:back", "0:open", "1:4kwall")));
        assertEquals(4, recorder.results.size());
    }
}
