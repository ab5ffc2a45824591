/*
 * Slides animated items in from the right: translationX runs from the root view's width down to 0,
 * so under a 1080-pixel-wide root an item starts 1080 pixels right of its place.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;

public final class SlideInRightAnimationAdapter extends BaseAnimationAdapter {

  public SlideInRightAnimationAdapter(@NonNull final androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
    super(adapter);
  }

  @Override
  public final Animator[] getAnimators(View view) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0);
    return new Animator[]{animator};
  }

}
