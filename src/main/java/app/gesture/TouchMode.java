package app.gesture;

/** Current touch gesture state. */
public enum TouchMode {
        /**
         * One mode applies at a time. NONE means no gesture is in progress.
         */
        NONE,
        DRAG,
        ZOOM,
        FLING,
        ANIMATE_ZOOM
    }
