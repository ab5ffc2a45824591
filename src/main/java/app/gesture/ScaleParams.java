/*
 * Holds three float scale values and an ImageView.ScaleType in final fields set once by the
 * constructor. No check relates the floats, so they are accepted in any order.
 */
package app.gesture;

import android.widget.ImageView;

/** Scale values together with a scale type. */
public final class ScaleParams {
        public final float minScale;
        public final float maxScale;
        public final float superMaxScale;
        public final ImageView.ScaleType scaleType;

        public ScaleParams(float minScale, float maxScale, float superMaxScale, ImageView.ScaleType scaleType) {
            this.minScale = minScale;
            this.maxScale = maxScale;
            this.superMaxScale = superMaxScale;
            this.scaleType = scaleType;
        }
    }
