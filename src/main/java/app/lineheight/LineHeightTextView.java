/*
 * Sets a text view's line height from its attributes when the theme allows it. The constructor
 * first looks for a line height among the view's own attributes and default style. Only when none
 * is found does it use the line height of the text appearance named there. resolveDimension
 * returns the first usable size, following theme references, and setTextAppearance reapplies the
 * appearance's line height after each later change.
 */
package app.lineheight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.gms.internal.ads.cl1;

import app.styleable.Styleable;
import app.theme.ThemeUtils;

/**
 * A TextView that applies the line height set in its attributes or in its text appearance.
 */
public final class LineHeightTextView extends AppCompatTextView {

  public LineHeightTextView(Context context, AttributeSet attrs) {
    super(cl1.p(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
    context = getContext();
    // The theme flag counts as true when unset; when it is false, the view keeps plain text view
    // behaviour, here and in setTextAppearance.
    if (!ThemeUtils.getBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      return;
    }
    Resources.Theme theme = context.getTheme();
    TypedArray a =
      theme.obtainStyledAttributes(attrs,
        Styleable.viewAttrs,
        android.R.attr.textViewStyle,
        0);
    // indices 1 and 2 hold the line height attributes
    int lineHeight = resolveDimension(context, a, 1, 2);
    a.recycle();
    // -1 means neither line height attribute held a size, the only case in which the text
    // appearance is consulted.
    boolean processedLineHeight = (lineHeight != -1);
    if (!processedLineHeight) {
      a = theme.obtainStyledAttributes(attrs, Styleable.viewAttrs, android.R.attr.textViewStyle, 0);
      // index 0 holds the text appearance
      int defaultTextAppearance =
        a.getResourceId(0, -1);
      a.recycle();
      if (defaultTextAppearance != -1) {
        applyLineHeight(defaultTextAppearance, theme);
      }
    }
  }

  // Returns the first non-negative pixel size among the given indices, following theme attribute references.
  public static int resolveDimension(Context context, TypedArray a, int... attrs) {
    int value = -1;
    // Stops at the first non-negative result. With index 1 unset and index 2 at 20 px, the first
    // pass gives -1 and the second 20. A size of 0 also stops the search.
    for (int i = 0; i < attrs.length && value < 0; i++) {
      int attr = attrs[i];
      TypedValue result = new TypedValue();
      // A theme attribute reference is resolved against the current theme and read from there; -1
      // is kept if the theme lacks it.
      if (a.getValue(attr, result) && result.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray resolved = context.getTheme().obtainStyledAttributes(new int[] { result.data });
        value = resolved.getDimensionPixelSize(0, -1);
        resolved.recycle();
      } else {
        value = a.getDimensionPixelSize(attr, -1);
      }
    }
    return value;
  }

  public final void applyLineHeight(int textAppearance, Resources.Theme theme) {
    TypedArray a = theme.obtainStyledAttributes(textAppearance, Styleable.appearanceAttrs);
    int lineHeight = resolveDimension(getContext(), a, 1, 2);
    a.recycle();
    // A negative result leaves the current line height unchanged.
    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }

  @Override
  public final void setTextAppearance(Context context, int resid) {
    // The superclass applies the appearance first, so the line height is set after the rest of the
    // appearance.
    super.setTextAppearance(context, resid);
    if (ThemeUtils.getBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      applyLineHeight(resid, context.getTheme());
    }
  }

}
