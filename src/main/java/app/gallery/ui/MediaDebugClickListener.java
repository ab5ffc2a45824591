package app.gallery.ui;

import android.view.View;

import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

/** The mediation debug row of the settings screen: opens the AdMob ad inspector. */
public final class MediaDebugClickListener implements View.OnClickListener, OnAdInspectorClosedListener {
    public final SettingActivity activity;

    public MediaDebugClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MobileAds.openAdInspector(activity, this);
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError error) {
        // Back on the settings screen; nothing to update.
    }
}
