// Stand-in for LikeButton's LikeButton (not served here): a tap toggles the liked state, shown as a filled (liked) or outlined (not liked) circle, and calls OnLikeListener.
package com.like;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LikeButton extends FrameLayout implements View.OnClickListener {

    private final ImageView icon;
    private OnLikeListener likeListener;
    private boolean isChecked;

    /**
     * Only the standard view attributes reach FrameLayout, while the library's LikeButton also
     * reads its own attributes such as icon type, icon size and initial liked state.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
        showState();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /** Sets the state without calling the listener. */
    public void setLiked(Boolean status) {
        isChecked = status;
        showState();
    }

    @Override
    public void onClick(View v) {
        // Toggles even while the button is disabled and plays no animation, unlike the library's
        // LikeButton, which ignores clicks when disabled and animates the change.
        isChecked = !isChecked;
        showState();
        if (likeListener != null) {
            if (isChecked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    /**
     * Draws a plain oval that is filled when liked and only stroked 4 pixels wide otherwise, in
     * place of the library's heart or star icon.
     */
    private void showState() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        if (isChecked) {
            shape.setColor(0xFFE53935);
        } else {
            shape.setStroke(4, 0xFF9E9E9E);
        }
        icon.setImageDrawable(shape);
    }
}
