/*
 * Shows the about screen: a toolbar with an up button, an optional banner ad, a version label, an
 * author row and an HTML description rendered in a WebView. The description and author come from
 * AppConfig.aboutInfo when it is set, and from local values when it is not. The banner views are
 * kept in fields so that onDestroy can release them through the same AppUtils helper that loaded
 * them.
 */
package com.app.gallery.wallpaper.Activity;

import text.HtmlBuilder;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.gms.internal.ads.AboutInfo;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Objects;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;

public class AboutActivity extends AppCompatActivity {

    public WebView webView;
    public Toolbar toolbar;
    /**
     * Loads the banner in onCreate and releases it in onDestroy, which checks it for null.
     */
    public AppUtils adHelper;
    public LinearLayout adView;
    public FrameLayout adPlaceholder;
    /**
     * Computed in onCreate; appTitle fills the version label, not the toolbar title.
     */
    public String appTitle, appDescription, companyName;
    public LinearLayout companyLayout;
    public TextView companyView, versionView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // The instance is not stored; only its construction happens here.
        new DatabaseHelper(this);
        adHelper = new AppUtils(this);
        AppUtils.setupStatusBar(getWindow());
        adHelper.applyWindowStyle((getWindow()));

        toolbar = findViewById(R.id.toolbar_about);
        toolbar.setTitle(getString(R.string.menu_about));
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Throws NullPointerException here if no action bar was installed, before
        // setDisplayHomeAsUpEnabled is called.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        /* Banner ads */
        if (AppConfig.gifCountFlag) {
            // The banner views are looked up only when AppConfig.gifCountFlag is set; otherwise
            // both fields stay null and onDestroy skips them.
            adView = findViewById(R.id.adView);
            adPlaceholder = findViewById(R.id.fl_adplaceholder);

            // The view checks skip the banner when the layout lacks either container.
            if (adHelper != null && adView != null && adPlaceholder != null) {
                adHelper.loadBanner(adView, adPlaceholder);
            }
        }

        webView = findViewById(R.id.webView);
        TextView title = findViewById(R.id.textView_about_appname);
        companyView = findViewById(R.id.textView_about_company);
        versionView = findViewById(R.id.textView_about_appversion);
        ImageView icon = findViewById(R.id.imageView_about_logo);
        companyLayout = findViewById(R.id.ll_company);

        // Without a config, local defaults are used.
        AboutInfo aboutInfo = AppConfig.aboutInfo;
        if (aboutInfo != null) {
            appDescription = aboutInfo.description;
            companyName = aboutInfo.author;
        } else {
            appDescription = getString(R.string.amazing_wall);
            companyName = "Sample Studio";
        }

        // For example, versionName "1.2", primaryHostCode "x" and scaleFactor 3 give "1.2 [Gx3]".
        appTitle = AppConfig.versionName + " [" + "GG".charAt(0) + AppConfig.primaryHostCode + AppConfig.scaleFactor + "]";

        // The label is only overwritten when it is non-blank; otherwise the layout's own text
        // stays.
        if (!appTitle.trim().isEmpty()) {
            versionView.setText(appTitle);
        }

        // The company row is made visible only for a non-blank name; otherwise it keeps the
        // visibility the layout gives it.
        if (!companyName.trim().isEmpty()) {
            companyLayout.setVisibility(View.VISIBLE);
            companyView.setText(companyName);
        }

        // The page is built from a styled head, the description and the closing tags, and it
        // forces black, left-aligned body text.
        String text = HtmlBuilder.concat(new StringBuilder("<html><head><style> body{color: #000 !important;text-align:left}</style></head><body>"),
                appDescription, "</body></html>");

        // loadData treats its content as a URL, where '#' (as in #000) can end the data. The
        // base-URL variant with a null base does not, so every version uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webView.loadDataWithBaseURL(null, text, "text/html;charset=UTF-8",
                    "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL(null, text, "text/html;charset=UTF-8", "UTF-8", null);
        }
    }

    @Override
    public final void onDestroy() {
        // Each banner view is checked separately because the ad flag may have left it null.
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
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar up arrow is handled here; it acts like the back button and consumes the
        // event.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * This runs before onCreate, so every string lookup in this activity resolves through the
     * wrapped ViewPump context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
