/*
 * Shows a drawable through an image matrix that it owns. fitImage sets a scale that fits and
 * centres the image whenever the drawable or the view size changes. Other classes then read and
 * change the public fields, and call scaleImage and fixTranslation to zoom and pan. Those two
 * change only matrix; fitImage is the one place here that calls setImageMatrix. matrixValues is a
 * shared scratch array that each helper refills from matrix, so a caller must read what it needs
 * before calling another helper. toBitmapPoint and toViewPoint convert between view pixels and
 * image pixels under the current matrix.
 */
package com.app.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.gesture.FlingAnimator;
import app.gesture.TouchMode;
import app.gesture.ZoomListener;
import app.ui.GestureHandler;
import app.ui.TouchHandler;

/**
 * ImageView that pans, pinch-zooms, double-tap-zooms and flings its image. The image is first
 * fitted and centred in the view (zoom 1); matrix holds that fit times currentZoom plus the pan.
 * The gestures are handled by TouchHandler, ZoomListener, GestureHandler, ZoomAnimator and
 * FlingAnimator, which work on the public fields below.
 */
public class TouchImageView extends AppCompatImageView {

    public Context context;
    public Matrix matrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, refilled by every helper below; it is indexed with the
     * Matrix.M* constants.
     */
    public float[] matrixValues = new float[9];
    public TouchMode state = TouchMode.NONE;
    /**
     * Zoom relative to the fitted size, so 1 means the image exactly fits; scaleImage keeps it
     * within its bounds.
     */
    public float currentZoom = 1f;
    public float minZoom = 1f;
    public float maxZoom = 3f;
    /**
     * View size in pixels, 0 until onSizeChanged first runs; fitImage does nothing while either is
     * 0.
     */
    public int viewWidth;
    public int viewHeight;
    public FlingAnimator fling;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public View.OnTouchListener userTouchListener;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ZoomListener(this));
        gestureDetector = new GestureDetector(context, new GestureHandler(this));
        // The MATRIX scale type makes the view draw with the image matrix instead of laying the
        // image out itself.
        setScaleType(ScaleType.MATRIX);
        // super is called directly because the override below only stores the listener and never
        // installs it.
        super.setOnTouchListener(new TouchHandler(this));
    }

    /** The caller's listener runs after the view's own gesture handling (see TouchHandler). */
    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        userTouchListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImage();
    }

    /** Fits the whole image into the view, centred, and resets the zoom to 1. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // matrix is null only if a superclass constructor calls setImageDrawable, since field
        // initializers run after super(...) returns; zero sizes before layout are retried from
        // onSizeChanged.
        if (matrix == null || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // The smaller ratio makes the whole image fit: a 1080x1920 view and a 2000x1000 image give
        // min(0.54, 1.92) = 0.54, drawn at 1080x540.
        float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
                (float) viewHeight / drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        // Half the spare space on each axis centres the image: (1920 - 540) / 2 = 690 down, and 0
        // across.
        matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) / 2,
                (viewHeight - drawable.getIntrinsicHeight() * scale) / 2);
        // Zoom counts from the fitted scale, so the new fit is zoom 1.
        currentZoom = 1f;
        setImageMatrix(matrix);
    }

    public static void setState(TouchImageView view, TouchMode mode) {
        view.state = mode;
    }

    /** Width of the image as drawn now (intrinsic width times the matrix scale). */
    public static float getImageWidth(TouchImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) return 0;
        view.matrix.getValues(view.matrixValues);
        // MSCALE_X is the fit scale times the zoom, so this is the on-screen width; the call also
        // overwrites matrixValues.
        return drawable.getIntrinsicWidth() * view.matrixValues[Matrix.MSCALE_X];
    }

    public static float getImageHeight(TouchImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) return 0;
        view.matrix.getValues(view.matrixValues);
        return drawable.getIntrinsicHeight() * view.matrixValues[Matrix.MSCALE_Y];
    }

    /**
     * Multiplies the zoom by deltaScale around the focus point. The result stays within
     * minZoom..maxZoom, or within a quarter beyond them when stretchImageToSuper is set (a pinch
     * may overshoot; ZoomListener animates it back on release).
     */
    public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        // With stretching the bounds widen to 0.75 times minZoom and 1.25 times maxZoom, which is
        // 0.75..3.75 for the defaults.
        float lowerScale = stretchImageToSuper ? minZoom * 0.75f : minZoom;
        float upperScale = stretchImageToSuper ? maxZoom * 1.25f : maxZoom;
        float origScale = currentZoom;
        currentZoom *= deltaScale;
        if (currentZoom > upperScale) {
            currentZoom = upperScale;
        } else if (currentZoom < lowerScale) {
            currentZoom = lowerScale;
        }
        // The step actually taken after clamping: zoom 2.8 times 1.2 is 3.36, clamped to 3, so
        // delta is 3 / 2.8, about 1.07.
        float delta = currentZoom / origScale;
        // Scaling about the focus point keeps the image pixel under it in place; the translation
        // fix that follows may still move it.
        matrix.postScale(delta, delta, focusX, focusY);
        fixTranslation();
    }

    /**
     * Keeps the image on screen: an axis where the image is larger than the view may pan only
     * until an edge meets the view's edge; an axis where it is smaller stays centred.
     */
    public void fixTranslation() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        float fixX = fixTrans(transX, viewWidth, getImageWidth(this));
        float fixY = fixTrans(transY, viewHeight, getImageHeight(this));
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    /**
     * Returns the correction to add to trans, not the new trans.
     */
    private static float fixTrans(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            // Image smaller than the view: move it to the centred position. For example, a view of
            // 1080 and content of 540 give 270 - trans.
            return (viewSize - contentSize) / 2 - trans;
        }
        // Image larger than the view: trans must lie in viewSize - contentSize .. 0. A view of
        // 1080 and content of 1620 allow -540..0, so trans -600 gives +60 and trans 30 gives -30.
        float minTrans = viewSize - contentSize;
        if (trans < minTrans) return minTrans - trans;
        if (trans > 0) return -trans;
        return 0;
    }

    /** View coordinates to bitmap coordinates, optionally clipped to the bitmap. */
    public PointF toBitmapPoint(float x, float y, boolean clipToBitmap) {
        matrix.getValues(matrixValues);
        // Inverts the scale and translate that this class builds: with trans (0, 690) and scale
        // 0.54, view point (540, 960) maps to bitmap point (1000, 500).
        float bx = (x - matrixValues[Matrix.MTRANS_X]) / matrixValues[Matrix.MSCALE_X];
        float by = (y - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y];
        Drawable drawable = getDrawable();
        if (clipToBitmap && drawable != null) {
            // Clamps into 0..intrinsic size, so a point outside the image maps to its nearest
            // edge.
            bx = Math.min(Math.max(bx, 0), drawable.getIntrinsicWidth());
            by = Math.min(Math.max(by, 0), drawable.getIntrinsicHeight());
        }
        return new PointF(bx, by);
    }

    /** Bitmap coordinates to view coordinates under the current matrix. */
    public static PointF toViewPoint(TouchImageView view, float bx, float by) {
        view.matrix.getValues(view.matrixValues);
        // Reverse of toBitmapPoint: bitmap point (1000, 500) gives view point (540, 960) under the
        // same matrix.
        return new PointF(view.matrixValues[Matrix.MTRANS_X] + bx * view.matrixValues[Matrix.MSCALE_X],
                view.matrixValues[Matrix.MTRANS_Y] + by * view.matrixValues[Matrix.MSCALE_Y]);
    }
}
