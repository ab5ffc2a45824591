/*
 * Animates a TouchImageView's zoom from its current level to a target over 500 ms while moving the
 * chosen focus point toward the view centre. The constructor puts the view in ANIMATE_ZOOM state
 * and fixes the focus in bitmap coordinates. Each run() computes eased progress, applies scale and
 * translation to the view's matrix, and reposts itself on the next animation frame until progress
 * reaches 1, when the state returns to NONE.
 */
package app.gesture;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.app.utils.TouchImageView;

import app.text.Interpolation;

public final class ZoomAnimator implements Runnable {

	public final long startTime;
	public final float startZoom;
	public final float targetZoom;
	public final float focusX;
	public final float focusY;
	public final boolean stretchImage;
	public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
	public final PointF startFocus;
	public final PointF endFocus;
	public final TouchImageView view;

	private static final float ZOOM_TIME = 500;

	public ZoomAnimator(TouchImageView view, float scale, float focusX, float focusY, boolean stretchImageToSuper) {
		this.view = view;
		TouchImageView.setState(view, TouchMode.ANIMATE_ZOOM);
		startTime = System.currentTimeMillis();
		this.startZoom = view.currentZoom;
		this.targetZoom = scale;
		this.stretchImage = stretchImageToSuper;
		PointF coords = view.toBitmapPoint(focusX, focusY, false);
		this.focusX = coords.x;
		this.focusY = coords.y;
		this.startFocus = TouchImageView.toViewPoint(view, this.focusX, this.focusY);
		this.endFocus = new PointF(view.viewWidth / 2, view.viewHeight / 2);
	}

	@Override
	public void run() {
		float t = interpolate();
		double deltaScale = Interpolation.lerp(targetZoom, startZoom, t, startZoom);
		// Dividing by currentZoom turns the wanted zoom into a factor relative to the zoom that
		// earlier frames already applied.
		view.scaleImage(deltaScale / view.currentZoom, focusX, focusY, stretchImage);

		float deltaX = Interpolation.lerp(endFocus.x, startFocus.x, t, startFocus.x);
		float deltaY = Interpolation.lerp(endFocus.y, startFocus.y, t, startFocus.y);

		// Translates by the gap between where the focus point now lies in view coordinates and
		// where it should be at this progress.
		PointF current = TouchImageView.toViewPoint(view, focusX, focusY);
		view.matrix.postTranslate(deltaX - current.x, deltaY - current.y);
		view.fixTranslation();
		view.setImageMatrix(view.matrix);

		if (t < 1f) {
			view.postOnAnimation(this);
		} else {
			TouchImageView.setState(view, TouchMode.NONE);
		}
	}

	private float interpolate() {
		long currTime = System.currentTimeMillis();
		// Elapsed fraction, clamped. At 250 ms it is 0.5, which the accelerate-decelerate curve
		// maps to 0.5. From 500 ms on it is 1, which maps to 1 and ends the animation.
		float elapsed = (currTime - startTime) / ZOOM_TIME;
		elapsed = Math.min(1f, elapsed);
		return interpolator.getInterpolation(elapsed);
	}
}
