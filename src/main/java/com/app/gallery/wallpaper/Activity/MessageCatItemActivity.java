/*
 * Sets up a toolbar and a two-column RecyclerView, then chooses its data source by the IS_CATITEM
 * extra. In network mode it starts a ContentLoadTask with a MessageCatItemListener callback. In
 * the other mode it passes AppConfig.pendingMessages straight to setMessageAdapter.
 * setMessageAdapter is public, so callers outside this class can hand it a list. It hides the
 * spinner and builds the adapter only for a non-empty list.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import app.wallpaper.MessageAdapter;

import app.loader.ContentLoadTask;

import app.gallery.ui.MessageCatItemListener;

import java.util.ArrayList;

import app.gesture.AppUtils;
import app.gesture.AppConfig;

/**
 * Grid of messages with two columns. IS_CATITEM (default true) fetches the list from the network.
 * false shows AppConfig.pendingMessages under the TITLE extra.
 */
@SuppressWarnings("ALL")
public class MessageCatItemActivity extends AppCompatActivity {
    public static final int zero = 0b0;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View noItemLayout;
    public Toolbar toolbar;
    public AppUtils appHelper;
    public boolean isCatItem;
    public LinearLayout adContainer;
    public FrameLayout adPlaceholder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_by_cat);

        // This listener instance is used only as the AppUtils callback. Data loading and the
        // adapter each get a separate instance.
        MessageCatItemListener listener = new MessageCatItemListener(this, 0);
        appHelper = new AppUtils(this, listener);
        //Initialize views
        noItemLayout = findViewById(R.id.lyt_no_item);
        progressBar = findViewById(R.id.pb_wallcat);
        Intent intent = getIntent();
        // A missing extra means true, that is, the network mode.
        isCatItem = intent.getBooleanExtra("IS_CATITEM", true);
        String title = intent.getStringExtra("TITLE");
        //Initialize widgets
        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        if (isCatItem) {
            // In network mode the title is fixed, and the TITLE extra is ignored.
            toolbar.setTitle("Message & Quotes");
        } else {
            toolbar.setTitle(title);
        }
        setSupportActionBar(toolbar);
        // This cannot return null here, because setSupportActionBar was just called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //get Data
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView = findViewById(R.id.rv_wall_by_cat);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        if (isCatItem) {
            MessageCatItemListener callback = new MessageCatItemListener(this, 1);
            ContentLoadTask task = new ContentLoadTask(callback);
            // The single URL is built from primaryHost and messageItemUrl.
            String[] urls = new String[]{AppConfig.primaryHost + AppConfig.messageItemUrl};
            task.execute(urls);
        } else {
            // A null or empty pendingMessages is handled inside setMessageAdapter.
            setMessageAdapter(AppConfig.pendingMessages);
        }

        adContainer = findViewById(R.id.adView);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        if (appHelper != null && adContainer != null && adPlaceholder != null) {
            appHelper.loadBanner(adContainer, adPlaceholder);
        }
    }


    // ****************** Data Load ****************************

    public final void setMessageAdapter(ArrayList arryListmesg) {
        // The spinner is hidden before the list is checked, so a null or empty list stops the
        // spinner and leaves the grid empty.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (arryListmesg != null && !arryListmesg.isEmpty()) {
            try {
                // If the adapter constructor throws IllegalArgumentException, the error is logged
                // and the RecyclerView keeps no adapter.
                MessageAdapter adapterArray = new MessageAdapter(this, false, arryListmesg, new MessageCatItemListener(MessageCatItemActivity.this, 2));
                recyclerView.setAdapter(adapterArray);
            } catch (IllegalArgumentException e) {
                appHelper.logError("MessageCatItemActivity", "setAdapterMesg", e.getMessage());
                Log.e("Error:", "MessageCatItemActivity: Failed to create adapter: " + e.getMessage());
            }
        } else {
            appHelper.logError("MessageCatItemActivity", "setAdapterMesg", "arryListmesg is null or empty");
            Log.w("Error:", "MessageCatItemActivity: arryListmesg is null or empty");
        }
    }
    //SetMessage Adapter end ************************************

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like the system Back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The null checks allow for a layout that lacks either ad view.
        if (appHelper != null && adContainer != null) {
            appHelper.destroyBanner(adContainer);
        }
        if (appHelper != null && adPlaceholder != null) {
            appHelper.destroyNative(adPlaceholder);
        }
    }
}
