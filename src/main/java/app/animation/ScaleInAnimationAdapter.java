/*
 * Makes animated items grow from half to full size: scaleX and scaleY each run from startScale to
 * 1, so a 200-pixel-wide item starts 100 pixels wide.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ScaleInAnimationAdapter extends BaseAnimationAdapter {

  public final float startScale = 0.5f;

  public ScaleInAnimationAdapter(@NonNull final RecyclerView.Adapter adapter) {
    super(adapter);
  }

  @Override
  public final Animator[] getAnimators(View view) {
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f);
    return new Animator[]{scaleX, scaleY};
  }

}
