/*
 * Pager that routes its touch events through a GestureDetector, so gestures can be recognised
 * alongside normal paging.
 */
package com.app.Wallpaper4K.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import androidx.viewpager.widget.ViewPager;

import app.ui.GestureHandler;
import listener.ItemClickListener2;
import app.ui.TouchHandler;

public class ClickableViewPager extends ViewPager {

  public static final int DEFAULT_VALUE = 0;

  public ClickableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Created after super so that getContext() is already set; the same detector is then handed to
    // the touch listener below.
    GestureDetector gestureDetector = new GestureDetector(
        getContext(),
        new GestureHandler(this)
    );
    setOnTouchListener(new TouchHandler(this, gestureDetector));
  }

  public void setOnItemClickListener(ItemClickListener2 listener) {
  }
}
