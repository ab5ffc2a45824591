/*
 * Touch listener that either forwards events to a gesture detector for a ClickableViewPager or
 * drives panning of a TouchImageView. For the image view it feeds each event to the view's scale
 * and gesture detectors first, so their callbacks can change the view's TouchMode before this code
 * reads it. It then moves the image matrix with the finger while in drag mode, applies the matrix,
 * and passes the event on to any user listener.
 */
package app.ui;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.app.Wallpaper4K.Utils.ClickableViewPager;
import com.app.utils.TouchImageView;

import app.gesture.FlingAnimator;
import app.gesture.TouchMode;

public final class TouchHandler implements View.OnTouchListener {
    public final View view;

    /**
     * The helper holds the GestureDetector for kind 0 and, for kind 1, the PointF of the last
     * touch, which persists between events.
     */
    public final Object helper;
    public int kind;

    public TouchHandler(ClickableViewPager clickableViewPager, GestureDetector gestureDetector) {
        this.kind = 0;
        this.view = clickableViewPager;
        this.helper = gestureDetector;
    }

    public TouchHandler(TouchImageView touchImageView) {
        this.kind = 1;
        this.view = touchImageView;
        this.helper = new PointF();
    }

    /**
     * The int argument is ignored, so this builds the same kind 1 handler as the one-argument
     * constructor.
     */
    public TouchHandler(TouchImageView touchImageView, int unused) {
        this(touchImageView);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent e) {
        switch (this.kind) {
            case 0:
                ((GestureDetector) this.helper).onTouchEvent(e);
                // Returning false lets the pager carry on with its own handling of the same event.
                return false;
            default:
                TouchImageView touchImageView = (TouchImageView) this.view;
                touchImageView.scaleDetector.onTouchEvent(e);
                touchImageView.gestureDetector.onTouchEvent(e);
                PointF lastPoint = (PointF) this.helper;
                PointF point = new PointF(e.getX(), e.getY());

                // Panning logic runs only in these three modes, so events during a pinch zoom or a
                // zoom animation leave the matrix to the detectors.
                if (touchImageView.state == TouchMode.NONE || touchImageView.state == TouchMode.DRAG || touchImageView.state == TouchMode.FLING) {
                    int action = e.getAction();
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action != MotionEvent.ACTION_UP) {
                            if (action == MotionEvent.ACTION_MOVE) {
                                if (touchImageView.state == TouchMode.DRAG) {
                                    float deltaX = point.x - lastPoint.x;
                                    float deltaY = point.y - lastPoint.y;
                                    float viewWidth = touchImageView.viewWidth;
                                    // An axis where the image fits inside the view is not panned:
                                    // an 800-pixel-wide image in a 1080-pixel view keeps deltaX at
                                    // 0.
                                    if (TouchImageView.getImageWidth(touchImageView) <= viewWidth) {
                                        deltaX = 0;
                                    }
                                    float viewHeight = touchImageView.viewHeight;
                                    if (TouchImageView.getImageHeight(touchImageView) <= viewHeight) {
                                        deltaY = 0;
                                    }
                                    touchImageView.matrix.postTranslate(deltaX, deltaY);
                                    // fixTranslation runs after each shift, and the last point
                                    // then moves to the current one, so the next move event
                                    // measures only its own delta.
                                    touchImageView.fixTranslation();
                                    lastPoint.set(point.x, point.y);
                                }
                            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                                // Lifting any finger, or the last one, ends the drag by returning
                                // the view to NONE.
                                TouchImageView.setState(touchImageView, TouchMode.NONE);
                            }
                        } else {
                            TouchImageView.setState(touchImageView, TouchMode.NONE);
                        }
                    } else {
                        // A new touch stores its start point and stops any running fling, so the
                        // image stops under the finger before dragging begins.
                        lastPoint.set(point);
                        FlingAnimator flingAnimator = touchImageView.fling;
                        if (flingAnimator != null) {
                            flingAnimator.stop();
                        }
                        TouchImageView.setState(touchImageView, TouchMode.DRAG);
                    }
                }
                // The matrix is applied on every event, including those from a pinch handled by
                // the detectors.
                touchImageView.setImageMatrix(touchImageView.matrix);
                View.OnTouchListener onTouchListener = touchImageView.userTouchListener;
                if (onTouchListener != null) {
                    onTouchListener.onTouch(view, e);
                }
                // Returning true keeps the view receiving the rest of the gesture, whatever the
                // user listener returns.
                return true;
        }
    }
}
