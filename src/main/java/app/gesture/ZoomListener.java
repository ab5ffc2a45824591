/*
 * Drives pinch zoom on a TouchImageView. A gesture start sets ZOOM mode, and each scale step
 * passes the detector's factor and focus point to scaleImage. At the end, the mode returns to
 * NONE; if the zoom has left the range from minZoom to maxZoom, a ZoomAnimator is posted to bring
 * it back.
 */
package app.gesture;

import android.view.ScaleGestureDetector;

import com.app.utils.TouchImageView;

public final class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	public final TouchImageView view;

	public ZoomListener(TouchImageView view) {
		this.view = view;
	}

	@Override
	public final boolean onScaleBegin(ScaleGestureDetector detector) {
		TouchImageView.setState(view, TouchMode.ZOOM);
		return true;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		view.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
		return true;
	}

	@Override
	public final void onScaleEnd(ScaleGestureDetector detector) {
		super.onScaleEnd(detector);
		TouchImageView.setState(view, TouchMode.NONE);

		float targetZoom = view.currentZoom;
		boolean animateToZoomBoundary = false;
		// For example, with maxZoom 3 and currentZoom 3.4, the zoom animates to 3 about the view
		// centre, with both halves using integer division. A zoom inside the range posts nothing.
		if (view.currentZoom > view.maxZoom) {
			targetZoom = view.maxZoom;
			animateToZoomBoundary = true;

		} else if (view.currentZoom < view.minZoom) {
			targetZoom = view.minZoom;
			animateToZoomBoundary = true;
		}
		if (animateToZoomBoundary) {
			ZoomAnimator animation = new ZoomAnimator(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2, true);
			view.postOnAnimation(animation);
		}
	}
}
