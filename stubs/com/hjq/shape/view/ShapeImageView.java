// Stand-in for hjq ShapeView's ShapeImageView (com.hjq.shape), which no registry serves here: a plain ImageView whose
// background is drawn from its shape_solidColor, shape_strokeColor, shape_strokeWidth and shape_radius attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.hjq.shape.R;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeImageView extends ImageView {

    /**
     * Only this inflation constructor exists, unlike ShapeView, which also has a Context-only one.
     */
    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawableBuilder.apply(this, attrs, R.styleable.ShapeImageView,
                R.styleable.ShapeImageView_shape_solidColor, R.styleable.ShapeImageView_shape_strokeColor,
                R.styleable.ShapeImageView_shape_strokeWidth, R.styleable.ShapeImageView_shape_radius);
    }
}
