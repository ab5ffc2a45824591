/*
 * Routes gesture callbacks from a GestureDetector to one of several targets, choosing the
 * behaviour by the kind number set at construction: 0 for a ClickableViewPager, 2 for a
 * TouchImageView, and 3, through the general constructor, for an ImageController. For a
 * TouchImageView, a double tap toggles zoom through a ZoomAnimator, a fling replaces the view's
 * stored FlingAnimator, and taps and long presses go to the view's own listeners. Any callback
 * with no case for the current kind falls back to the default SimpleOnGestureListener result.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.app.Wallpaper4K.Utils.ClickableViewPager;
import com.app.utils.TouchImageView;

import app.gesture.FlingAnimator;
import app.gesture.TouchMode;
import app.gesture.ZoomAnimator;

import app.photo.ImageController;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    /**
     * Each callback casts target to the type its kind implies, so a kind that does not match the
     * object passed in fails with ClassCastException at the first gesture of that type.
     */
    public final Object target;
    public int kind;

    public GestureHandler(ClickableViewPager clickableViewPager) {
        this(clickableViewPager, 0);
    }

    public GestureHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public GestureHandler(TouchImageView touchImageView) {
        this(touchImageView, 2);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        switch (this.kind) {
            case 2:
                TouchImageView touchImageView = ((TouchImageView) this.target);
                // The user's double-tap listener is told first and its result is kept, but it is
                // overridden to true whenever the zoom animation starts.
                boolean consumed = false;
                GestureDetector.OnDoubleTapListener doubleTapListener = touchImageView.doubleTapListener;
                if (doubleTapListener != null) {
                    consumed = doubleTapListener.onDoubleTap(event);
                }
                // Zoom toggling happens only when the view is idle, so a double tap during a drag,
                // fling or pinch does not start a second animation.
                if (touchImageView.state == TouchMode.NONE) {
                    float targetZoom;
                    // This is an exact float comparison: with minZoom 1 and maxZoom 3, a view at 1
                    // animates to 3, but a view at 1.5 or 3 animates back to 1.
                    if (touchImageView.currentZoom == touchImageView.minZoom) {
                        targetZoom = touchImageView.maxZoom;
                    } else {
                        targetZoom = touchImageView.minZoom;
                    }
                    // The tap position is passed on, so the zoom is centred on where the user
                    // tapped.
                    touchImageView.postOnAnimation(new ZoomAnimator(touchImageView, targetZoom, event.getX(), event.getY(), false));
                    consumed = true;
                }
                return consumed;
            default:
                return super.onDoubleTap(event);
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        switch (this.kind) {
            case 2:
                GestureDetector.OnDoubleTapListener listener = ((TouchImageView) this.target).doubleTapListener;
                if (listener == null) return false;
                return listener.onDoubleTapEvent(event);
            default:
                return super.onDoubleTapEvent(event);
        }
    }

    @Override
    public final boolean onFling(MotionEvent event, MotionEvent event2, float velX, float velY) {
        switch (this.kind) {
            case 2:
                TouchImageView touchImageView = (TouchImageView) this.target;
                // Any running fling is stopped before the new one is stored, so at most one
                // FlingAnimator is referenced from the view; the touch handler also stops it on
                // the next finger down.
                FlingAnimator flingAnimator = touchImageView.fling;
                if (flingAnimator != null) {
                    flingAnimator.stop();
                }
                // The velocities are truncated to int, so 1234.7 pixels per second becomes 1234.
                touchImageView.fling = new FlingAnimator(touchImageView, (int) velX, (int) velY);
                touchImageView.postOnAnimation(touchImageView.fling);
                return super.onFling(event, event2, velX, velY);
            case 3:
                ((ImageController) this.target).getClass();
                return false;
            default:
                return super.onFling(event, event2, velX, velY);
        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        switch (this.kind) {
            case 2:
                ((TouchImageView) this.target).performLongClick();
                return;
            case 3:
                // The long-press listener receives the controller's image view rather than the
                // view the detector is attached to; nothing happens when no listener is set.
                ImageController imageController = (ImageController) this.target;
                View.OnLongClickListener longClickListener = imageController.onLongClickListener;
                if (longClickListener != null) {
                    View imageView = imageController.imageView;
                    longClickListener.onLongClick(imageView);
                }
                return;
            default:
                super.onLongPress(event);
                return;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        switch (this.kind) {
            // The pager consumes every confirmed single tap.
            case 0:
                ClickableViewPager clickableViewPager = (ClickableViewPager) this.target;
                clickableViewPager.getClass();
                return true;
            case 2:
                TouchImageView touchImageView = (TouchImageView) this.target;
                // A user double-tap listener takes the confirmed single tap instead of the view's
                // click handling; only without one does performClick run.
                GestureDetector.OnDoubleTapListener doubleTapListener = touchImageView.doubleTapListener;
                if (doubleTapListener != null) {
                    return doubleTapListener.onSingleTapConfirmed(event);
                }
                return touchImageView.performClick();
            default:
                return super.onSingleTapConfirmed(event);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.kind) {
            // Returning true for kind 1 reports every single tap-up as handled.
            case 1:
                return true;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
