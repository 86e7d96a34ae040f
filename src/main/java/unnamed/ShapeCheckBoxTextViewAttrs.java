/*
 * Answers each shape attribute lookup with a styleable index picked by a variant number fixed at
 * construction. Getters keep no state beyond that number, so they can be called in any order and
 * as often as needed. They fall into three groups: most switch between the check box and text view
 * arrays, the six button drawable getters always answer from the check box array, and the three
 * checked-state getters answer 0 outside variant 0. Variant 1 and variant 42 give identical
 * answers from every getter.
 */
package unnamed;

import com.hjq.shape.R$styleable;

/**
 * Supplies styleable indices for the shape attributes of two views. Each method returns a position
 * inside the int array R$styleable.ShapeCheckBox or R$styleable.ShapeTextView, not an attribute
 * resource id. The result is only meaningful when read from a TypedArray obtained with that same
 * array.
 */
public final class ShapeCheckBoxTextViewAttrs implements ConfigSource, ShapeAttrIdsB, MetricsProvider {
    // 0 selects the ShapeCheckBox attributes, anything else the ShapeTextView ones
    public final int variant;

    /**
     * The variant never changes after construction. Only 0 picks the ShapeCheckBox indices; every
     * other value, negatives included, picks the ShapeTextView ones.
     */
    public ShapeCheckBoxTextViewAttrs(int variant) {
        // No check is made on the value; it is stored as given.
        this.variant = variant;
    }

    /**
     * All variant-dependent getters share this switch shape. The two styleable arrays number their
     * entries independently, so a new attribute needs its own constant in each branch. Reusing the
     * ShapeCheckBox constant in the default branch could read a different attribute from a
     * ShapeTextView TypedArray.
     */
    @Override
    public final int angle() {
        // Example: new ShapeCheckBoxTextViewAttrs(0).angle() gives ShapeCheckBox_shape_angle,
        // while a variant of 1 or -3 gives ShapeTextView_shape_angle.
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_angle;
            default:
                return R$styleable.ShapeTextView_shape_angle;
        }
    }

    /**
     * One of four per-corner getters, with topLeftRadius, topRightRadius and bottomRightRadius;
     * each switches on its own and answers independently of radius().
     */
    @Override
    public final int bottomLeftRadius() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_bottomLeftRadius;
            default:
                return R$styleable.ShapeTextView_shape_bottomLeftRadius;
        }
    }

    /**
     * Same two-branch lookup as bottomLeftRadius, on its own pair of constants.
     */
    @Override
    public final int bottomRightRadius() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_bottomRightRadius;
            default:
                return R$styleable.ShapeTextView_shape_bottomRightRadius;
        }
    }

    /**
     * The six button drawable getters have no switch and return ShapeCheckBox indices for every
     * variant. They only line up with a TypedArray obtained from the ShapeCheckBox array.
     */
    @Override
    public final int buttonCheckedDrawable() {
        return R$styleable.ShapeCheckBox_shape_buttonCheckedDrawable;
    }

    @Override
    public final int buttonDisabledDrawable() {
        return R$styleable.ShapeCheckBox_shape_buttonDisabledDrawable;
    }

    @Override
    public final int buttonDrawable() {
        // The plain button drawable; the checked, disabled, focused, pressed and selected getters
        // around it each return their own check box constant.
        return R$styleable.ShapeCheckBox_shape_buttonDrawable;
    }

    @Override
    public final int buttonFocusedDrawable() {
        return R$styleable.ShapeCheckBox_shape_buttonFocusedDrawable;
    }

    @Override
    public final int buttonPressedDrawable() {
        return R$styleable.ShapeCheckBox_shape_buttonPressedDrawable;
    }

    @Override
    public final int buttonSelectedDrawable() {
        return R$styleable.ShapeCheckBox_shape_buttonSelectedDrawable;
    }

    /**
     * One of three color getters, with startColor and endColor, each looked up separately.
     */
    @Override
    public final int centerColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_centerColor;
            default:
                return R$styleable.ShapeTextView_shape_centerColor;
        }
    }

    /**
     * centerX and centerY are separate attributes with separate indices in each array.
     */
    @Override
    public final int centerX() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_centerX;
            default:
                return R$styleable.ShapeTextView_shape_centerX;
        }
    }

    @Override
    public final int centerY() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_centerY;
            default:
                return R$styleable.ShapeTextView_shape_centerY;
        }
    }

    /**
     * dashGap and dashWidth are switched the same way but hold different constants; editing one
     * getter leaves the other untouched.
     */
    @Override
    public final int dashGap() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_dashGap;
            default:
                return R$styleable.ShapeTextView_shape_dashGap;
        }
    }

    @Override
    public final int dashWidth() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_dashWidth;
            default:
                return R$styleable.ShapeTextView_shape_dashWidth;
        }
    }

    @Override
    public final int endColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_endColor;
            default:
                return R$styleable.ShapeTextView_shape_endColor;
        }
    }

    /**
     * gradientRadius and gradientType both take the check box position for variant 0 and the text
     * view position otherwise.
     */
    @Override
    public final int gradientRadius() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_gradientRadius;
            default:
                return R$styleable.ShapeTextView_shape_gradientRadius;
        }
    }

    @Override
    public final int gradientType() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_gradientType;
            default:
                return R$styleable.ShapeTextView_shape_gradientType;
        }
    }

    /**
     * height pairs with width at the end of the class; each has its own constant in both arrays.
     */
    @Override
    public final int height() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_height;
            default:
                return R$styleable.ShapeTextView_shape_height;
        }
    }

    /**
     * innerRadius and innerRadiusRatio are two attributes with two indices, as are thickness and
     * thicknessRatio further down.
     */
    @Override
    public final int innerRadius() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_innerRadius;
            default:
                return R$styleable.ShapeTextView_shape_innerRadius;
        }
    }

    @Override
    public final int innerRadiusRatio() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_innerRadiusRatio;
            default:
                return R$styleable.ShapeTextView_shape_innerRadiusRatio;
        }
    }

    @Override
    public final int lineGravity() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_lineGravity;
            default:
                return R$styleable.ShapeTextView_shape_lineGravity;
        }
    }

    /**
     * The single radius attribute, separate from the four per-corner indices.
     */
    @Override
    public final int radius() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_radius;
            default:
                return R$styleable.ShapeTextView_shape_radius;
        }
    }

    /**
     * First of four shadow getters, with shadowOffsetX, shadowOffsetY and shadowSize, all switched
     * the same way.
     */
    @Override
    public final int shadowColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_shadowColor;
            default:
                return R$styleable.ShapeTextView_shape_shadowColor;
        }
    }

    @Override
    public final int shadowOffsetX() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_shadowOffsetX;
            default:
                return R$styleable.ShapeTextView_shape_shadowOffsetX;
        }
    }

    @Override
    public final int shadowOffsetY() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_shadowOffsetY;
            default:
                return R$styleable.ShapeTextView_shape_shadowOffsetY;
        }
    }

    @Override
    public final int shadowSize() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_shadowSize;
            default:
                return R$styleable.ShapeTextView_shape_shadowSize;
        }
    }

    /**
     * Variant 0 gets the ShapeCheckBox index and every other variant gets the literal 0. Styleable
     * indices start at 0, so 0 is itself an ordinary position in a styleable array.
     */
    @Override
    public final int solidCheckedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_solidCheckedColor;
            default:
                return 0;
        }
    }

    /**
     * solidColor and its disabled, focused, pressed and selected forms exist in both arrays; only
     * the checked form falls back to 0.
     */
    @Override
    public final int solidColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_solidColor;
            default:
                return R$styleable.ShapeTextView_shape_solidColor;
        }
    }

    @Override
    public final int solidDisabledColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_solidDisabledColor;
            default:
                return R$styleable.ShapeTextView_shape_solidDisabledColor;
        }
    }

    @Override
    public final int solidFocusedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_solidFocusedColor;
            default:
                return R$styleable.ShapeTextView_shape_solidFocusedColor;
        }
    }

    @Override
    public final int solidPressedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_solidPressedColor;
            default:
                return R$styleable.ShapeTextView_shape_solidPressedColor;
        }
    }

    @Override
    public final int solidSelectedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_solidSelectedColor;
            default:
                return R$styleable.ShapeTextView_shape_solidSelectedColor;
        }
    }

    /**
     * startColor goes with centerColor and endColor above.
     */
    @Override
    public final int startColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_startColor;
            default:
                return R$styleable.ShapeTextView_shape_startColor;
        }
    }

    /**
     * The stroke getters mirror the solid ones: the plain, center, start, end, disabled, focused,
     * pressed and selected forms switch between arrays, while the checked form falls back to 0.
     */
    @Override
    public final int strokeCenterColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_strokeCenterColor;
            default:
                return R$styleable.ShapeTextView_shape_strokeCenterColor;
        }
    }

    /**
     * Same split as solidCheckedColor: variant 0 gets the ShapeCheckBox index, and any other
     * variant gets the literal 0.
     */
    @Override
    public final int strokeCheckedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_strokeCheckedColor;
            default:
                return 0;
        }
    }

    @Override
    public final int strokeColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_strokeColor;
            default:
                return R$styleable.ShapeTextView_shape_strokeColor;
        }
    }

    @Override
    public final int strokeDisabledColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_strokeDisabledColor;
            default:
                return R$styleable.ShapeTextView_shape_strokeDisabledColor;
        }
    }

    @Override
    public final int strokeEndColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_strokeEndColor;
            default:
                return R$styleable.ShapeTextView_shape_strokeEndColor;
        }
    }

    @Override
    public final int strokeFocusedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_strokeFocusedColor;
            default:
                return R$styleable.ShapeTextView_shape_strokeFocusedColor;
        }
    }

    @Override
    public final int strokePressedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_strokePressedColor;
            default:
                return R$styleable.ShapeTextView_shape_strokePressedColor;
        }
    }

    @Override
    public final int strokeSelectedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_strokeSelectedColor;
            default:
                return R$styleable.ShapeTextView_shape_strokeSelectedColor;
        }
    }

    /**
     * strokeWidth sits among the stroke colors and is switched the same way.
     */
    @Override
    public final int strokeWidth() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_strokeWidth;
            default:
                return R$styleable.ShapeTextView_shape_strokeWidth;
        }
    }

    @Override
    public final int strokeStartColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_strokeStartColor;
            default:
                return R$styleable.ShapeTextView_shape_strokeStartColor;
        }
    }

    /**
     * The text color getters follow the same pattern; only textCheckedColor falls back to 0
     * outside variant 0.
     */
    @Override
    public final int textCenterColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textCenterColor;
            default:
                return R$styleable.ShapeTextView_shape_textCenterColor;
        }
    }

    /**
     * Third checked-state getter with the same split: variant 0 gets the ShapeCheckBox index, and
     * any other variant gets the literal 0.
     */
    @Override
    public final int textCheckedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textCheckedColor;
            default:
                return 0;
        }
    }

    @Override
    public final int textColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textColor;
            default:
                return R$styleable.ShapeTextView_shape_textColor;
        }
    }

    @Override
    public final int textDisabledColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textDisabledColor;
            default:
                return R$styleable.ShapeTextView_shape_textDisabledColor;
        }
    }

    @Override
    public final int textEndColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textEndColor;
            default:
                return R$styleable.ShapeTextView_shape_textEndColor;
        }
    }

    @Override
    public final int textFocusedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textFocusedColor;
            default:
                return R$styleable.ShapeTextView_shape_textFocusedColor;
        }
    }

    /**
     * Named with textStartColor, textCenterColor and textEndColor, and looked up the same
     * two-branch way.
     */
    @Override
    public final int textGradientOrientation() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textGradientOrientation;
            default:
                return R$styleable.ShapeTextView_shape_textGradientOrientation;
        }
    }

    @Override
    public final int textPressedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textPressedColor;
            default:
                return R$styleable.ShapeTextView_shape_textPressedColor;
        }
    }

    @Override
    public final int textSelectedColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textSelectedColor;
            default:
                return R$styleable.ShapeTextView_shape_textSelectedColor;
        }
    }

    @Override
    public final int textStartColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textStartColor;
            default:
                return R$styleable.ShapeTextView_shape_textStartColor;
        }
    }

    /**
     * textStrokeColor and textStrokeSize are a pair separate from the shape stroke getters, with
     * their own constants.
     */
    @Override
    public final int textStrokeColor() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textStrokeColor;
            default:
                return R$styleable.ShapeTextView_shape_textStrokeColor;
        }
    }

    @Override
    public final int textStrokeSize() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_textStrokeSize;
            default:
                return R$styleable.ShapeTextView_shape_textStrokeSize;
        }
    }

    /**
     * thickness and thicknessRatio resolve to separate indices in each array.
     */
    @Override
    public final int thickness() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_thickness;
            default:
                return R$styleable.ShapeTextView_shape_thickness;
        }
    }

    @Override
    public final int thicknessRatio() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_thicknessRatio;
            default:
                return R$styleable.ShapeTextView_shape_thicknessRatio;
        }
    }

    /**
     * Per-corner getter like bottomLeftRadius, switched on its own.
     */
    @Override
    public final int topLeftRadius() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_topLeftRadius;
            default:
                return R$styleable.ShapeTextView_shape_topLeftRadius;
        }
    }

    @Override
    public final int topRightRadius() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_topRightRadius;
            default:
                return R$styleable.ShapeTextView_shape_topRightRadius;
        }
    }

    /**
     * useLevel uses the same two-branch lookup as the other switched getters.
     */
    @Override
    public final int useLevel() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_useLevel;
            default:
                return R$styleable.ShapeTextView_shape_useLevel;
        }
    }

    /**
     * width pairs with height; each has its own constant in both arrays.
     */
    @Override
    public final int width() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape_width;
            default:
                return R$styleable.ShapeTextView_shape_width;
        }
    }

    /**
     * Unlike the other getters, this resolves the attribute named just "shape", without the
     * "shape_" prefix, in either array.
     */
    @Override
    public final int shape() {
        switch (this.variant) {
            case 0:
                return R$styleable.ShapeCheckBox_shape;
            default:
                return R$styleable.ShapeTextView_shape;
        }
    }
}
