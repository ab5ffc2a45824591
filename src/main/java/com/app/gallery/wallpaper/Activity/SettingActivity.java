/*
 * Builds a settings screen with a toolbar, an optional banner ad and rows that run consent and
 * debugger actions. onCreate gets the consent information, sets click listeners on the consent row
 * and the two debugger rows, each given this activity, and hides the home and MaxBox rows.
 * onDestroy releases the banner and native ad views only if they were loaded. The up button is the
 * only menu item handled here.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.gallery.ui.ConsentClickListener;
import app.gallery.ui.DebuggerClickListener;
import app.gallery.ui.MediaDebugClickListener;
import app.gesture.AppConfig;
import app.gesture.AppUtils;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Objects;

public class SettingActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public ConsentInformation consentInformation;
    public TextView consentAdType;
    public LinearLayout consentLayout;

    public LinearLayout adContainer;
    public FrameLayout adPlaceholder;
    public AppUtils adHelper;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        SharedPreferences pref = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        // This helper is built without a listener, unlike the one on the search screens.
        adHelper = new AppUtils(this);
        AppUtils.setupStatusBar(getWindow());
        adHelper.applyWindowStyle(getWindow());


        toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle(getString(R.string.menu_settings));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The double negation leaves the value unchanged, so the banner loads only when
        // gifCountFlag is true; the search screens check gifLoadFlag instead.
        if (!!AppConfig.gifCountFlag){
            adContainer = findViewById(R.id.adView);
            adPlaceholder = findViewById(R.id.fl_adplaceholder);

            if (adHelper != null) {
                if (adContainer != null && adPlaceholder != null) {
                    adHelper.loadBanner(adContainer,adPlaceholder);
                }
            }
        }

        // The consent state is kept in a field together with the consent row and its ad-type
        // label, and the click listener gets this activity.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentLayout = findViewById(R.id.ll_consent);
        consentAdType = findViewById(R.id.text_consent_adtype);
        consentLayout.setOnClickListener(new ConsentClickListener(this));

        LinearLayout homeLayout = findViewById(R.id.ll_home);
        // The home and MaxBox rows are hidden each time the screen is created.
        homeLayout.setVisibility(View.GONE);

        LinearLayout maxBoxLayout = findViewById(R.id.ll_MaxBox);
        maxBoxLayout.setVisibility(View.GONE);

        LinearLayout debugLayout = findViewById(R.id.ll_mxdebugger);
        debugLayout.setOnClickListener(new DebuggerClickListener(this));

        LinearLayout mediaDebugLayout = findViewById(R.id.ll_mxMediaDebug);
        mediaDebugLayout.setOnClickListener(new MediaDebugClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // adContainer and adPlaceholder stay null when gifCountFlag was false, so nothing is
        // destroyed in that case.
        if (adHelper != null) {
            if (adContainer != null) {
                adHelper.destroyBanner(adContainer);
            }
            if (adPlaceholder != null) {
                adHelper.destroyNative(adPlaceholder);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button acts like back; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
