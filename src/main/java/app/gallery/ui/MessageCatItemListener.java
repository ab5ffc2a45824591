package app.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.MessageCatItemActivity;
import com.app.gallery.wallpaper.Activity.MessageDetailsActivity;
import com.safedk.android.utils.Logger;

import app.gesture.AppConfig;
import listener.ItemClickListener;
import listener.ItemClickListener2;

/**
 * Serves the message category screen as both of its item click listeners and as a start hook whose
 * behaviour depends on mode. A tap by position goes through appHelper.showInterstitialThen tagged
 * MESG_CATITEM. A tap whose data type is MESG_CATITEM opens the message details screen at that
 * position.
 */
public final class MessageCatItemListener implements ItemClickListener, ItemClickListener2 {
    public final int mode;
    public final MessageCatItemActivity activity;

    public MessageCatItemListener(MessageCatItemActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.isInMultiWindowMode();
                }
                break;
            }
            // Every mode other than 0 shows the screen's progress bar.
            default: {
                activity.progressBar.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onItemClick(int position, String dataType) {
        // Other data types are ignored; the extras carry the position and the type string to the
        // details screen.
        if (dataType.equals("MESG_CATITEM")) {
            Intent intent = new Intent(activity, MessageDetailsActivity.class);
            intent.putExtra("POSITION", position);
            intent.putExtra("dataType", dataType);
            startActivitySafely(activity, intent);
        }
    }

    // Logs the call and skips a null intent before starting the activity.
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(final int position) {
        // wallpaperRateFlag is passed on unchanged, and the two booleans are fixed for this
        // screen.
        activity.appHelper.showInterstitialThen(position, "MESG_CATITEM", true, false, AppConfig.wallpaperRateFlag);
    }
}
