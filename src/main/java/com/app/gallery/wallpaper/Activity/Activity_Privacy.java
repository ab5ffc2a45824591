/*
 * Shows the privacy policy from the bundled privacy.html asset in a WebView, under a toolbar whose
 * navigation click goes to a PrivacyBackListener. A banner ad is added when AppConfig.gifCountFlag
 * is set. The banner views are stored in fields so that onDestroy can release them.
 */
package com.app.gallery.wallpaper.Activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import app.gallery.ui.PrivacyBackListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import app.gesture.AppConfig;
import app.gesture.AppUtils;

public class Activity_Privacy extends AppCompatActivity {

    public WebView webView;

    public AppUtils adHelper;
    public LinearLayout adView;
    public FrameLayout adPlaceholder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        adHelper = new AppUtils(this);
        AppUtils.setupStatusBar(getWindow());
        adHelper.applyWindowStyle((getWindow()));

        Toolbar myToolbar = findViewById(R.id.toolbar_privacy);
        setSupportActionBar(myToolbar);

        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // This must come after setSupportActionBar, which installs its own navigation handler; it
        // replaces that handler so the up arrow goes to PrivacyBackListener.
        myToolbar.setNavigationOnClickListener(new PrivacyBackListener(this));

        /* Banner ads */
        if (AppConfig.gifCountFlag) {
            adView = findViewById(R.id.adView);
            adPlaceholder = findViewById(R.id.fl_adplaceholder);

            if (adHelper != null && adView != null && adPlaceholder != null) {
                adHelper.loadBanner(adView, adPlaceholder);
            }
        }

        webView = findViewById(R.id.webView1);

        try {
            InputStream is = getAssets().open("privacy.html");

            // The asset is read into one buffer sized by available() before the stream is closed.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // new String(buffer) decodes with the platform default charset, which on Android
                // is UTF-8, matching the declared encoding.
                webView.loadDataWithBaseURL(null, new String(buffer), "text/html;charset=UTF-8",
                        "UTF-8", null);
            } else {
                webView.loadData(new String(buffer), "text/html;charset=UTF-8", "UTF-8");
            }
        } catch (IOException e) {
            // A missing or unreadable asset only logs the stack trace, and the WebView stays
            // empty.
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // The views are released the same way as in onCreate's setup, each checked for null since
        // the ad flag may have left it unset.
        super.onDestroy();
        if (adHelper != null) {
            if (adView != null) {
                adHelper.destroyBanner(adView);
            }
            if (adPlaceholder != null) {
                adHelper.destroyNative(adPlaceholder);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
