/*
 * Shows favourites in a ViewPager backed by TabPagerAdapter, under a toolbar whose up button acts
 * as back.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.gesture.AppUtils;
import app.gallery.ui.TabPagerAdapter;

public class FavouriteActivity extends AppCompatActivity {

  public AppUtils adHelper;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_favour_gifs);
    adHelper = new AppUtils(this);
    AppUtils.setupStatusBar(getWindow());
    adHelper.applyWindowStyle(getWindow());
    Toolbar toolbar = findViewById(R.id.toolbar_fav);
    toolbar.setTitle(getString(R.string.menu_favourite));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The adapter is built on the support fragment manager, so its pages are fragments owned by
    // this activity.
    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
    ViewPager viewPager = findViewById(R.id.container_fav);
    viewPager.setAdapter(adapter);
    // Keeps up to three pages on each side of the current one alive, so swiping between them does
    // not recreate their fragments.
    viewPager.setOffscreenPageLimit(3);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow is treated as back and the event is consumed; other items get the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void attachBaseContext(Context newBase) {
    // Resources are resolved through the ViewPump wrapper before onCreate runs.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }
}
