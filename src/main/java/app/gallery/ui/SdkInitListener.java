package app.gallery.ui;

import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** AppLovin start-up result for the splash. The splash does not wait for it. */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final SplashActivity activity;

    public SdkInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
