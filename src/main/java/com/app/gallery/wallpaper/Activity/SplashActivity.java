/*
 * Sets up the launch screen and fills the shared AppConfig state that later screens read. It first
 * builds an AppUtils ad helper wired to SplashCallbacks, then records the current day and hour.
 * Only when the network is available does it store a persistent user id, package and locale
 * details, and a randomly picked host pair. It then starts the config request and the home data
 * load. Offline, it shows an alert and starts no task. requestConsent checks the UMP consent
 * status before ads are initialised, and initWindow preloads ads and asks for the opening
 * interstitial.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.gallery.ui.SplashCallbacks;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.ConsentManager;
import app.gesture.ConsentUpdateFailureListener;
import app.gesture.ConsentUpdateSuccessListener;
import app.loader.ApiTask;
import app.loader.HomeDataLoadTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.UUID;

public class SplashActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    /**
     * categoryId defaults to "0" and categoryName to empty, and initWindow replaces both only when
     * the launching intent carries a "cid" extra.
     */
    public String categoryId = "0";
    public String categoryName = "";
    public boolean loaded = false;
    /**
     * Created first in onCreate, because the network check, error logging, the offline alert and
     * the ad calls in initWindow all go through it.
     */
    public AppUtils adManager;
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait are handled, so any other orientation value leaves the
        // layout as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showBanner(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showBanner(false);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The two SplashCallbacks get codes 0 and 1. The other callbacks built in this class use
        // 2, 4 and 6.
        adManager = new AppUtils(this,
                new SplashCallbacks(this, 0),
                new SplashCallbacks(this, 1)
        );
        SharedPreferences prefs = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // "ld_home" falls back to true when it was never stored in the "setting" preferences.
        AppConfig.isLoading = prefs.getBoolean("ld_home", true);
        Calendar calendar = Calendar.getInstance();
        // The day runs from Calendar.SUNDAY = 1 to SATURDAY = 7 and the hour from 0 to 23. Both
        // are appended to the home URL further down.
        AppConfig.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        AppConfig.hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        boolean internet = adManager.isNetworkAvailable();
        if (internet) {
            SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
            // The id lives in the default preferences and is created once. The first online run
            // stores a random UUID under "userid", and later runs reuse it.
            AppConfig.userUuid = prefs2.getString("userid", null);
            if (AppConfig.userUuid == null) {
                AppConfig.userUuid = UUID.randomUUID().toString();
                prefs2.edit().putString("userid", AppConfig.userUuid).apply();
            }
            try {
                // If this lookup throws, the catch logs it and every later assignment in the block
                // is skipped, including sdkInt and languageCode. Those AppConfig fields keep
                // whatever they held before.
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                AppConfig.versionCode = pInfo.versionCode;
                AppConfig.appPackageName = getApplicationContext().getPackageName();
                AppConfig.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                AppConfig.sdkInt = Build.VERSION.SDK_INT;
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                tm.getNetworkCountryIso();
                Configuration config = getResources().getConfiguration();
                // The language is uppercased, so a "ru" locale gives "RU".
                String lang = config.locale.getLanguage().toUpperCase();
                AppConfig.languageCode = lang;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                adManager.logError("Splash", "initial_everything", e.toString());
            }

            // The version row is made visible only on the online path.
            LinearLayout layoutVer = findViewById(R.id.Ver);
            layoutVer.setVisibility(View.VISIBLE);
            TextView textVer = findViewById(R.id.textVer);
            // Builds "Version ", then AppConfig.versionName, then the character 'G' taken from the
            // literal. For example, versionName 1.2 gives "Version 1.2G".
            String string = "Version " + AppConfig.versionName + "GG".charAt(0);
            textVer.setText(string);
            final ArrayList<String> ds1List = new ArrayList<>();
            final ArrayList<String> ds2List = new ArrayList<>();
            final Random random = new Random();
            // Hosts and codes are paired by index, so both lists must keep the same length and
            // order. The system property app.host (e.g. "http://127.0.0.1:8088/", ending in "/")
            // replaces both hosts when given.
            ds1List.add(System.getProperty("app.host", "https://gifs-primary.example/"));
            ds1List.add(System.getProperty("app.host", "https://gifs-secondary.example/"));
            ds2List.add("J");
            ds2List.add("H");
            int size = ds1List.size();
            // With two entries, nextInt(size) returns 0 or 1 and picks the pair at that index from
            // both lists.
            int index = random.nextInt(size);
            AppConfig.secondaryHost = ds1List.get(index);
            AppConfig.secondaryHostCode = ds2List.get(index);
            // Primary and secondary end up holding the same picked host and code.
            AppConfig.primaryHost = AppConfig.secondaryHost;
            AppConfig.primaryHostCode = AppConfig.secondaryHostCode;
            // The next entry, wrapping around, is kept as the fallback host.
            int nextIndex = (index + 1) % size;
            AppConfig.cdnHost = ds1List.get(nextIndex);
            AppConfig.cdnHostCode = ds2List.get(nextIndex);
            ApiTask config = new ApiTask(this, new SplashCallbacks(this, 2));
            config.execute();
            // Each gif list is replaced with a new empty list before the home load starts, so
            // nothing from an earlier onCreate remains in them.
            AppConfig.latestGifs = new ArrayList<>();
            AppConfig.popularGifs = new ArrayList<>();
            AppConfig.mostRatedGifs = new ArrayList<>();
            AppConfig.todayGifs = new ArrayList<>();
            AppConfig.wallGifs = new ArrayList<>();
            AppConfig.liveGifs = new ArrayList<>();
            AppConfig.messageGifs = new ArrayList<>();
            AppConfig.festMessageGifs = new ArrayList<>();
            AppConfig.recGmGifs = new ArrayList<>();
            AppConfig.recGnGifs = new ArrayList<>();
            AppConfig.hrecMessageGifs = new ArrayList<>();
            AppConfig.gmMessageGifs = new ArrayList<>();
            AppConfig.gnMessageGifs = new ArrayList<>();
            HomeDataLoadTask homeDataTask = new HomeDataLoadTask(this,
                    new SplashCallbacks(this, 6)
            );
            // On a Tuesday at 14:00 the URL ends in "&day=3&hr=14", after primaryHost and
            // homeGifUrl.
            String homeUrl = AppConfig.primaryHost + AppConfig.homeGifUrl + "&day=" + AppConfig.dayOfWeek + "&hr=" + AppConfig.hourOfDay;
            homeDataTask.execute(homeUrl);
        } else {
            // No task starts on this path, so the hosts and gif lists in AppConfig are left
            // untouched.
            adManager.showAlert("Hi Dear,", getString(R.string.no_internet_chk), true);
        }
    }

    public final void initWindow() {
        // Lets the layout extend behind the status bar, which is then made transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (getIntent().hasExtra("cid")) {
            categoryId = getIntent().getStringExtra("cid");
            categoryName = getIntent().getStringExtra("cname");
        }
        // Ads are preloaded before the "open" interstitial is requested, and AppConfig.adsEnabled
        // is passed as the last flag.
        adManager.preloadAds();
        adManager.showInterstitialThen(0, "open", false, false, AppConfig.adsEnabled);
    }

    /**
     * Static and given the activity explicitly. The manager gets callback code 4, and the request
     * parameters mark the user as not under the age of consent.
     */
    public static void requestConsent(SplashActivity host) {
        ConsentManager manager = new ConsentManager(host, new SplashCallbacks(host, 4));
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        manager.consentInfo = UserMessagingPlatform.getConsentInformation(manager.context);
        // An update is requested only for REQUIRED or UNKNOWN status, with the results going to
        // listeners that hold the manager. For any other status, such as OBTAINED or NOT_REQUIRED,
        // ads are initialised at once through the manager's callback.
        if(manager.consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED || manager.consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
            manager.consentInfo.requestConsentInfoUpdate(
                    (Activity) manager.context,
                    params,
                    new ConsentUpdateSuccessListener(manager),
                    new ConsentUpdateFailureListener(manager)
            );
        } else {
            manager.callback.initAds();
        }
    }

    public final void showBanner(boolean landscape) {
        RelativeLayout rl = findViewById(R.id.RelativeLayout1);
        LinearLayout theMainView = findViewById(R.id.gifView);
        if (landscape) {
            // Landscape sets the banner background and hides the gif view. Portrait only makes the
            // gif view visible again and leaves the background as it was.
            rl.setBackground(getResources().getDrawable(R.drawable.bg_banner));
            theMainView.setVisibility(View.GONE);
        } else {
            theMainView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
