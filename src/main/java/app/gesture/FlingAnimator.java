package app.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.app.utils.TouchImageView;

import imaging.ImageController;

/**
 * A fling is the touch-drag + release gesture that causes the image to continue moving
 * after the user has lifted their finger/stylus. When the gesture is first detected, the
 * android framework provides us with the velocity of the touch at the time of release. From
 * this velocity, it determines where along the y and x axis the image would have
 * naturally come to a stop if there were simulated forces of friction. These forces
 * cause the image movement to slow down as time passes. Thus, there is a function of
 * position with respect to time. This animation is implemented so that for every frame
 * for the next however many frames it takes for the image to come to a stop naturally,
 * a certain small amount of movement in both the x and y directions per frame, dx and dy,
 * is calculated, and the image is translated by that much. After that, the image will be
 * checked incase it has moved past its boundary and needs to be pulled back.
 */
public final class FlingAnimator implements Runnable {

	// 0 flings a TouchImageView, 1 flings an ImageController
	public final int kind;
	/**
	 * owner is a TouchImageView when kind is 0 and an ImageController when kind is 1. scroller is
	 * a StateHolder for kind 0 and a bare OverScroller for kind 1. The casts in stop() and run()
	 * depend on this pairing.
	 */
	public final Object owner;
	public Object scroller;

	/**
	 * The last position the scroller gave. run() moves the image by the difference from it,
	 * because postTranslate is relative, not absolute.
	 */
	public int lastX;
	public int lastY;
	// These hold the values of the previous scroll location.

	public FlingAnimator(TouchImageView view, int velocityX, int velocityY) {
		kind = 0;
		owner = view;
		TouchImageView.setState(view, TouchMode.FLING);
		scroller = new StateHolder(view, view.context);
		view.matrix.getValues(view.matrixValues);
		int startX = (int) view.matrixValues[Matrix.MTRANS_X];
		int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
		// ----- sets the starting location for the Scroller as the current
		// position of the image

		int minX, maxX, minY, maxY;

		// Example: an image 1500 wide in a 1000-wide view gives minX = -500 and maxX = 0. The left
		// edge can then travel from flush left to 500 pixels off-screen.
		if (TouchImageView.getImageWidth(view) > view.viewWidth) {
			minX = view.viewWidth - (int) TouchImageView.getImageWidth(view);
			maxX = 0;
		} else {
			minX = maxX = startX;
		}
		if (TouchImageView.getImageHeight(view) > view.viewHeight) {
			minY = view.viewHeight - (int) TouchImageView.getImageHeight(view);
			maxY = 0;
		} else {
			minY = maxY = startY;
		}
		// ----- determines the minimum and maximum points in both x and y axis
		// to which the image can be scrolled to. When the image is not larger
		// than the view on an axis, both are the starting point, so it cannot
		// move on that axis.

		final StateHolder holder = (StateHolder) scroller;
		// active selects what the holder carries: a Scroller in key, otherwise an OverScroller in
		// cachedValue. Every access in this class follows the same choice.
		if(holder.active)
		((Scroller) holder.key).fling(startX, startY, velocityX, velocityY, minX,
				maxX, minY, maxY);
		else
		((OverScroller) holder.cachedValue).fling(startX, startY, velocityX, velocityY, minX,
				maxX, minY, maxY);
		// ----- feeds the scroller all of the information about where the image
		// currently is, what velocity it'll have, and where it'll have to stop
		// (min and max coordinates).

		lastX = startX;
		lastY = startY;
		// set equal to the starting values of the scroll.
	}

	public FlingAnimator(ImageController controller, Context context) {
		kind = 1;
		owner = controller;
		scroller = new OverScroller(context);
	}

	public final void stop() {
		switch (kind) {
			case 0:
				// run() sets scroller to null once the fling ends, so stopping after that leaves
				// the touch mode unchanged.
				if (scroller != null) {
					TouchImageView.setState(((TouchImageView) owner), TouchMode.NONE);
					final StateHolder holder = (StateHolder) scroller;
					if(holder.active)
						((Scroller) holder.key).forceFinished(true);
					else
						((OverScroller) holder.cachedValue).forceFinished(true);
				} break;
			default:
				((OverScroller)scroller).forceFinished(true);
				break;
		}
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				final StateHolder holderC = (StateHolder) scroller;
				if (holderC.active ? ((Scroller) holderC.key).isFinished() : ((OverScroller) holderC.cachedValue).isFinished()) {
					scroller = null;
					return;
				}
				// ----- if the scroller has finished scrolling, set it as null
				// and return

				final boolean computed;
				if (holderC.active) {
					computed = ((Scroller) holderC.key).computeScrollOffset();
				} else {
					((OverScroller) holderC.cachedValue).computeScrollOffset();
					computed = ((OverScroller) holderC.cachedValue).computeScrollOffset();
				}
				// ----- computescrolloffset only returns false when the
				// scroller has completed. Therefore, if it hasn't settled,
				// just continue.
				if (!computed) {
					return;
				}
				final int newX, newY;
				newX = holderC.active ? ((Scroller) holderC.key).getCurrX() : ((OverScroller) holderC.cachedValue).getCurrX();
				newY = holderC.active ? ((Scroller) holderC.key).getCurrY() : ((OverScroller) holderC.cachedValue).getCurrY();
				// ----- if it's computed the next point accurately (i.e. hasn't
				// reached it destination yet), newX and newY represent where
				// it's computed the image should be based on the velocity.

				final int dx = newX - lastX;
				final int dy = newY - lastY;
				lastX = newX;
				lastY = newY;
				// ----- here, we compute the change in x and y compared
				// to its previous location.

				final TouchImageView tIV = ((TouchImageView) owner);
				tIV.matrix.postTranslate(dx, dy);
				// Bounds are corrected after the move and before the matrix is applied, so an
				// out-of-range frame is never drawn.
				tIV.fixTranslation();
				tIV.setImageMatrix(tIV.matrix);
				// ----- so long as the scroller hasn't finished (assuming it has
				// reached where it was supposed to go), translate the picture
				// by the {dx, dy} values obtained and check for out of bounds.
				// After moving and checking the image for out of bounds
				// (crossing x/y axis), post this runnable again for the next
				// frame of the fling.

				tIV.postOnAnimation(this);
				break;
			}
			default:
				// Once the scroller is finished, or computeScrollOffset returns false, nothing is
				// reposted and the animation ends.
				if (!((OverScroller)scroller).isFinished()) {
					if (((OverScroller)scroller).computeScrollOffset()) {

						int newX = ((OverScroller)scroller).getCurrX();
						int newY = ((OverScroller)scroller).getCurrY();
						// This subtracts in the opposite order from the TouchImageView path, so
						// the image moves by the negated change of the scroller position.
						int transX = lastX - newX;
						int transY = lastY - newY;

						((ImageController)owner).translationMatrix.postTranslate(transX, transY);
						((ImageController)owner).applyMatrix();
						lastX = newX;
						lastY = newY;

						((ImageController)owner).imageView.postOnAnimation(this);
					}
				}
				break;
		}
	}
}
