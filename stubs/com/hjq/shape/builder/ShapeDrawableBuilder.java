// Stand-in for hjq ShapeView (com.hjq.shape), which no registry serves here: draws a shape widget's
// shape_solidColor, shape_strokeColor, shape_strokeWidth and shape_radius attributes as its background.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public final class ShapeDrawableBuilder {

    private ShapeDrawableBuilder() {}

    /** Reads the four attributes through the widget's styleable (its indexes in that order) and sets the background. */
    public static void apply(View view, AttributeSet attrs, int[] styleable,
                             int solidColor, int strokeColor, int strokeWidth, int radius) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, styleable);
        try {
            // A widget that sets none of them keeps the background it has (android:background or none).
            if (!a.hasValue(solidColor) && !a.hasValue(strokeColor) && !a.hasValue(strokeWidth) && !a.hasValue(radius)) {
                return;
            }
            // Only these four attributes are drawn, so ShapeView's others, such as per-corner
            // radii, gradients and pressed colours, have no effect here.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(a.getColor(solidColor, Color.TRANSPARENT));
            drawable.setStroke(a.getDimensionPixelSize(strokeWidth, 0), a.getColor(strokeColor, Color.TRANSPARENT));
            drawable.setCornerRadius(a.getDimension(radius, 0));
            view.setBackground(drawable);
        } finally {
            a.recycle();
        }
    }
}
