package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

/**
 * A {@link android.graphics.drawable.Drawable} that fades a bitmap in over the previous drawable and
 * can draw a small marker in the corner, coloured by the source the image was loaded from.
 */
public final class CrossFadeDrawable extends BitmapDrawable {
	/**
	 * Fade length in milliseconds. At 100 ms into the fade the bitmap is drawn at half the stored
	 * alpha.
	 */
	private static final int FADE_DURATION = 200; //ms
	private static final int MARKER_SIZE = 16; //dp

	/**
	 * One paint is shared by every instance. Its colour is set right before each triangle is
	 * drawn, so no colour carries over between draws.
	 */
	public static final Paint cornerPaint = new Paint();

	public Drawable placeholder;
	public final ResponseCallback source;
	public final boolean showMarker;
	public final float density;

	public long startTimeMillis;
	public boolean animating;
	public int alpha = 255;

	/**
	 * Set an ImageView to fade from current drawable to the new one.
	 * @param view Image view to apply fade to.
	 * @param context Context used for resources and display density.
	 * @param image The resulting image.
	 * @param source The source the resulting image is from.
	 * @param noFade Whether the fade should be skipped.
	 * @param showMarker Whether the source marker is drawn.
	 */
	public static void setFadeImage(
			ImageView view, Context context, Bitmap image,
			ResponseCallback source, boolean noFade, boolean showMarker) {
		// An animated placeholder is stopped so it stays on one frame while it sits under the
		// fade.
		Drawable placeholder = view.getDrawable();
		if (placeholder instanceof Animatable) {
			((Animatable) placeholder).stop();
		}

		CrossFadeDrawable fadeDrawable = new CrossFadeDrawable(
				context, image, placeholder, source, noFade, showMarker);
		view.setImageDrawable(fadeDrawable);
	}

	public CrossFadeDrawable(Context context, Bitmap image,
							  Drawable placeholder, ResponseCallback source, boolean noFade, boolean showMarker) {
		super(context.getResources(), image);
		this.showMarker = showMarker;
		this.density = context.getResources().getDisplayMetrics().density;
		this.source = source;

		// Images from memory appear at once. The placeholder then stays null, so bounds, alpha and
		// filter calls reach only the bitmap.
		boolean fromMem = source == ResponseCallback.MEMORY;
		boolean doFadeIn = !fromMem && !noFade;

		if (doFadeIn) {
			this.placeholder = placeholder;
			startTimeMillis = SystemClock.uptimeMillis();
			animating = true;
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		if (!animating) {
			super.draw(canvas);
		} else {
			// Fraction of the fade that has passed. For example, 50 ms in gives 0.25, and with
			// alpha 255 the bitmap is drawn at 63.
			float normalized = (SystemClock.uptimeMillis() - startTimeMillis) / (float) FADE_DURATION;
			// When the fade ends, the placeholder is dropped so it is no longer drawn or held.
			if (normalized >= 1.0f) {
				animating = false;
				placeholder = null;
				super.draw(canvas);
			} else {
				if (placeholder != null) {
					placeholder.draw(canvas);
				}
				int partialAlpha = (int) (alpha * normalized);
				// The lowered alpha goes to the superclass only and is restored right after, so
				// the stored alpha and the placeholder keep the caller's value.
				super.setAlpha(partialAlpha);
				super.draw(canvas);
				super.setAlpha(alpha);
			}
		}

		if (showMarker) {
			// Marker size in pixels. At density 2.0 the white triangle has 32 px legs and the
			// coloured one 30 px, which leaves a white edge.
			int size = (int) (MARKER_SIZE * density);

			cornerPaint.setColor(Color.WHITE);
			Path whiteTriangle = new Path();
			whiteTriangle.moveTo(0, 0);
			whiteTriangle.lineTo(size, 0);
			whiteTriangle.lineTo(0, size);
			canvas.drawPath(whiteTriangle, cornerPaint);

			cornerPaint.setColor(source.markerColor);
			Path coloredTriangle = new Path();
			coloredTriangle.moveTo(0, 0);
			int smallSize = (int) (density * (MARKER_SIZE - 1));
			coloredTriangle.lineTo(smallSize, 0);
			coloredTriangle.lineTo(0, smallSize);
			canvas.drawPath(coloredTriangle, cornerPaint);
		}
	}

	@Override
	public final void onBoundsChange(Rect bounds) {
		// The placeholder gets the same bounds as the bitmap so the two layers line up during the
		// fade.
		if (placeholder != null) {
			placeholder.setBounds(bounds);
		}
		super.onBoundsChange(bounds);
	}

	@Override
	public final void setAlpha(int alpha) {
		this.alpha = alpha;
		if (placeholder != null) {
			placeholder.setAlpha(alpha);
		}
		super.setAlpha(alpha);
	}

	@Override
	public final void setColorFilter(ColorFilter cf) {
		if (placeholder != null) {
			placeholder.setColorFilter(cf);
		}
		super.setColorFilter(cf);
	}
}
