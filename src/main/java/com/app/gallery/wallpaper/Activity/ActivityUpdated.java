/*
 * Screen with one button wired to a ClickHandler; pressing back finishes it and moves the whole
 * task to the background.
 */
package com.app.gallery.wallpaper.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import app.gallery.ui.ClickHandler;

public class ActivityUpdated extends AppCompatActivity {

  public static final int DEFAULT_VALUE = 0;

  @Override
  public final void onBackPressed() {
    // The screen is finished first and the task is then moved back, so one press both closes it
    // and hides the app.
    finish();
    moveTaskToBack(true);
    super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_updated);
    findViewById(R.id.button_updated).setOnClickListener(
        new ClickHandler(this, 0));
  }
}
