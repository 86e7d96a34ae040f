// Stand-in for hjq ShapeView's ShapeTextView (com.hjq.shape), which no registry serves here: a plain TextView whose
// background is drawn from its shape_solidColor, shape_strokeColor, shape_strokeWidth and shape_radius attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hjq.shape.R;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeTextView extends TextView {

    /**
     * Only this inflation constructor exists, unlike ShapeView, which also has a Context-only one.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawableBuilder.apply(this, attrs, R.styleable.ShapeTextView,
                R.styleable.ShapeTextView_shape_solidColor, R.styleable.ShapeTextView_shape_strokeColor,
                R.styleable.ShapeTextView_shape_strokeWidth, R.styleable.ShapeTextView_shape_radius);
    }
}
