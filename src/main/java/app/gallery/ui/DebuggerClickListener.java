package app.gallery.ui;

import android.view.View;

import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.applovin.sdk.AppLovinSdk;

/** The MAX debugger row of the settings screen. */
public final class DebuggerClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public DebuggerClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }
}
