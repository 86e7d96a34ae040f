// Stand-in for hjq ShapeView's ShapeLinearLayout (com.hjq.shape), which no registry serves here: a plain LinearLayout whose
// background is drawn from its shape_solidColor, shape_strokeColor, shape_strokeWidth and shape_radius attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hjq.shape.R;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeLinearLayout extends LinearLayout {

    /**
     * Only this inflation constructor exists, unlike ShapeView, which also has a Context-only one.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawableBuilder.apply(this, attrs, R.styleable.ShapeLinearLayout,
                R.styleable.ShapeLinearLayout_shape_solidColor, R.styleable.ShapeLinearLayout_shape_strokeColor,
                R.styleable.ShapeLinearLayout_shape_strokeWidth, R.styleable.ShapeLinearLayout_shape_radius);
    }
}
