/*
 * Shrinks and fades ViewPager pages as they leave the centre. Each call first resets every
 * transform. Pages at -1 or beyond, or at 1 or beyond, are hidden with alpha 0 and pinned by a
 * translation that cancels the pager's scroll. Pages in between are scaled, shifted by margins and
 * faded.
 */
package app.gesture;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class DepthPageTransformer implements ViewPager.PageTransformer {

  @Override
  public final void transformPage(View view, float position) {
    final float pageWidth = view.getWidth();
    view.setRotationX(0f);
    view.setRotationY(0f);
    view.setRotation(0f);
    view.setScaleX(1f);
    view.setScaleY(1f);
    view.setPivotX(0f);
    view.setPivotY(0f);
    view.setTranslationY(0f);
    view.setTranslationX(-pageWidth * position);

    boolean invisible = position <= -1.0f || position >= 1.0f;
    view.setAlpha(invisible ? 0f : 1f);

    float MIN_SCALE = 0.85f;
    float MIN_ALPHA = 0.5f;
    if (position > -1 && position < 1) {
      final float height = view.getHeight();
      // Scale falls with distance from the centre but never below MIN_SCALE: at position 0.1 it is
      // 0.9, and alpha becomes 0.5 + (0.05 / 0.15) * 0.5, about 0.67. From 0.15 outward, scale
      // stays at 0.85 and alpha at 0.5.
      float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

      float vertMargin = height * (1 - scaleFactor) / 2;
      float horzMargin = pageWidth * (1 - scaleFactor) / 2;
      view.setPivotY(height * .5f);
      // Pages left of centre shift right and pages right of centre shift left, by the horizontal
      // margin less half the vertical one.
      if (position < 0) {
        view.setTranslationX((horzMargin - (vertMargin / 2)));
      } else {
        view.setTranslationX(-horzMargin + (vertMargin / 2));
      }

      // Scale the page down (between MIN_SCALE and 1)
      view.setScaleX(scaleFactor);
      view.setScaleY(scaleFactor);

      // Fade the page relative to its size.
      view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
  }

}
