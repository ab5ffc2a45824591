/*
 * Intercepts touches on a RecyclerView. When its gesture detector recognizes a gesture on an item,
 * it passes that item's adapter position, with the current gifRateFlag, to the category fragment's
 * utilities. The detector is driven by a GestureHandler built around this listener.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.gallery.CategoryItemListener;
import app.ui.GestureHandler;

public final class GestureTouchListener implements androidx.recyclerview.widget.RecyclerView.OnItemTouchListener {

  public final CategoryItemListener listener;
  public final GestureDetector gestureDetector;

  public GestureTouchListener(FragmentActivity context, CategoryItemListener listener) {
    this.listener = listener;
    this.gestureDetector = new GestureDetector(context, new GestureHandler(this, 1));
  }

  @Override
  public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }

  @Override
  public final boolean onInterceptTouchEvent(androidx.recyclerview.widget.RecyclerView recyclerView, MotionEvent e) {
    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
    // Touches outside any item are left alone, and the detector is never fed them.
    if (childView == null) return false;

    CategoryItemListener localListener = listener;
    if (localListener == null || !gestureDetector.onTouchEvent(e)) {
      return false;
    }

    int position = recyclerView.getChildAdapterPosition(childView);
    // Returning true claims the gesture, so the RecyclerView stops passing it to the item's
    // children and sends later events to the empty onTouchEvent.
    localListener.fragment.appUtils.showInterstitialThen(position, "cats", true, true, AppConfig.gifRateFlag);
    return true;
  }

  @Override
  public final void onTouchEvent(androidx.recyclerview.widget.RecyclerView recyclerView, MotionEvent e) {
  }
}
