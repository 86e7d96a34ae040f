/*
 * Supplies styleable attribute indices for a shape view, choosing between the ShapeButton and
 * ShapeRelativeLayout sets by viewType. Most getters switch on viewType. The text getters return a
 * ShapeButton index for both types, and the three checked-color getters return 0 for both. Each
 * nonzero value is an index into that view's attribute array, as R.styleable entries are.
 */
package unnamed;

import com.hjq.shape.R$styleable;

public final class ShapeAttrIds implements ConfigSource, ShapeStyleableIds {

    // 0 selects the ShapeButton attributes, any other value the ShapeRelativeLayout attributes
    public final int viewType;

    /**
     * Any int is accepted and only its comparison with 0 matters, so 1 and -7 both select the
     * ShapeRelativeLayout indices.
     */
    public ShapeAttrIds(int i) {
        this.viewType = i;
    }

    /**
     * viewType 0 gives the ShapeButton innerRadius index; any other value gives the
     * ShapeRelativeLayout one.
     */
    @Override
    public final int getInnerRadiusStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_innerRadius : R$styleable.ShapeButton_shape_innerRadius;
    }

    /**
     * Text getter: the ShapeButton index comes back even when viewType is nonzero.
     */
    @Override
    public final int getTextDisabledColorStyleable() {
        return R$styleable.ShapeButton_shape_textDisabledColor;
    }

    /**
     * Gradient type index; ShapeAttrIds(2) returns the ShapeRelativeLayout entry.
     */
    @Override
    public final int getGradientTypeStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_gradientType : R$styleable.ShapeButton_shape_gradientType;
    }

    /**
     * Shape height uses the same viewType switch as width.
     */
    @Override
    public final int getHeightStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_height : R$styleable.ShapeButton_shape_height;
    }

    /**
     * Line gravity follows the viewType switch like the other shape attributes.
     */
    @Override
    public final int getLineGravityStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_lineGravity : R$styleable.ShapeButton_shape_lineGravity;
    }

    /**
     * Gradient angle; viewType 0 reads from the ShapeButton set.
     */
    @Override
    public final int getAngleStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_angle : R$styleable.ShapeButton_shape_angle;
    }

    /**
     * Disabled solid color, chosen by viewType like the other solid states.
     */
    @Override
    public final int getSolidDisabledColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_solidDisabledColor : R$styleable.ShapeButton_shape_solidDisabledColor;
    }

    /**
     * Bottom-right corner radius, chosen by viewType.
     */
    @Override
    public final int getBottomRightRadiusStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_bottomRightRadius : R$styleable.ShapeButton_shape_bottomRightRadius;
    }

    /**
     * Top-right corner radius, chosen by viewType.
     */
    @Override
    public final int getTopRightRadiusStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_topRightRadius : R$styleable.ShapeButton_shape_topRightRadius;
    }

    /**
     * Pressed solid color, chosen by viewType.
     */
    @Override
    public final int getSolidPressedColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_solidPressedColor : R$styleable.ShapeButton_shape_solidPressedColor;
    }

    /**
     * Checked solid color gives 0 for both view types, without any styleable lookup.
     */
    @Override
    public final int getSolidCheckedColorStyleable() {
        return 0;
    }

    /**
     * Overall corner radius; the four per-corner getters switch the same way.
     */
    @Override
    public final int getRadiusStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_radius : R$styleable.ShapeButton_shape_radius;
    }

    /**
     * Text gradient orientation exists here only as a ShapeButton index, whatever viewType holds.
     */
    @Override
    public final int getTextGradientOrientationStyleable() {
        return R$styleable.ShapeButton_shape_textGradientOrientation;
    }

    /**
     * Text gradient end color, taken from ShapeButton for both view types.
     */
    @Override
    public final int getTextEndColorStyleable() {
        return R$styleable.ShapeButton_shape_textEndColor;
    }

    /**
     * Checked stroke color also gives 0, matching the other checked-state getters.
     */
    @Override
    public final int getStrokeCheckedColorStyleable() {
        return 0;
    }

    /**
     * Shadow color, chosen by viewType.
     */
    @Override
    public final int getShadowColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_shadowColor : R$styleable.ShapeButton_shape_shadowColor;
    }

    /**
     * Dash width pairs with getDashGapStyleable; both switch on viewType.
     */
    @Override
    public final int getDashWidthStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_dashWidth : R$styleable.ShapeButton_shape_dashWidth;
    }

    /**
     * Base stroke color, chosen by viewType.
     */
    @Override
    public final int getStrokeColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_strokeColor : R$styleable.ShapeButton_shape_strokeColor;
    }

    /**
     * Center color of the stroke gradient, chosen by viewType.
     */
    @Override
    public final int getStrokeCenterColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_strokeCenterColor : R$styleable.ShapeButton_shape_strokeCenterColor;
    }

    /**
     * Horizontal shadow offset; getShadowOffsetYStyleable supplies the vertical one.
     */
    @Override
    public final int getShadowOffsetXStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_shadowOffsetX : R$styleable.ShapeButton_shape_shadowOffsetX;
    }

    /**
     * Pressed stroke color, chosen by viewType.
     */
    @Override
    public final int getStrokePressedColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_strokePressedColor : R$styleable.ShapeButton_shape_strokePressedColor;
    }

    /**
     * End color of the fill gradient, chosen by viewType.
     */
    @Override
    public final int getEndColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_endColor : R$styleable.ShapeButton_shape_endColor;
    }

    /**
     * Focused text color, always the ShapeButton index.
     */
    @Override
    public final int getTextFocusedColorStyleable() {
        return R$styleable.ShapeButton_shape_textFocusedColor;
    }

    /**
     * Base solid color, chosen by viewType.
     */
    @Override
    public final int getSolidColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_solidColor : R$styleable.ShapeButton_shape_solidColor;
    }

    @Override
    public final int getDashGapStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_dashGap : R$styleable.ShapeButton_shape_dashGap;
    }

    /**
     * Gradient radius, chosen by viewType.
     */
    @Override
    public final int getGradientRadiusStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_gradientRadius : R$styleable.ShapeButton_shape_gradientRadius;
    }

    /**
     * Selected stroke color, chosen by viewType.
     */
    @Override
    public final int getStrokeSelectedColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_strokeSelectedColor : R$styleable.ShapeButton_shape_strokeSelectedColor;
    }

    /**
     * Text stroke size, always the ShapeButton index.
     */
    @Override
    public final int getTextStrokeSizeStyleable() {
        return R$styleable.ShapeButton_shape_textStrokeSize;
    }

    /**
     * Thickness, chosen by viewType; getThicknessRatioStyleable is its ratio counterpart.
     */
    @Override
    public final int getThicknessStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_thickness : R$styleable.ShapeButton_shape_thickness;
    }

    /**
     * Disabled stroke color, chosen by viewType.
     */
    @Override
    public final int getStrokeDisabledColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_strokeDisabledColor : R$styleable.ShapeButton_shape_strokeDisabledColor;
    }

    /**
     * useLevel, chosen by viewType.
     */
    @Override
    public final int getUseLevelStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_useLevel : R$styleable.ShapeButton_shape_useLevel;
    }

    /**
     * Center color of the text gradient, always from ShapeButton.
     */
    @Override
    public final int getTextCenterColorStyleable() {
        return R$styleable.ShapeButton_shape_textCenterColor;
    }

    /**
     * Bottom-left corner radius, chosen by viewType.
     */
    @Override
    public final int getBottomLeftRadiusStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_bottomLeftRadius : R$styleable.ShapeButton_shape_bottomLeftRadius;
    }

    /**
     * Focused stroke color, chosen by viewType.
     */
    @Override
    public final int getStrokeFocusedColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_strokeFocusedColor : R$styleable.ShapeButton_shape_strokeFocusedColor;
    }

    /**
     * Text stroke color, always the ShapeButton index.
     */
    @Override
    public final int getTextStrokeColorStyleable() {
        return R$styleable.ShapeButton_shape_textStrokeColor;
    }

    /**
     * Start color of the text gradient, always from ShapeButton.
     */
    @Override
    public final int getTextStartColorStyleable() {
        return R$styleable.ShapeButton_shape_textStartColor;
    }

    /**
     * Start color of the fill gradient, chosen by viewType.
     */
    @Override
    public final int getStartColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_startColor : R$styleable.ShapeButton_shape_startColor;
    }

    @Override
    public final int getThicknessRatioStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_thicknessRatio : R$styleable.ShapeButton_shape_thicknessRatio;
    }

    /**
     * Pressed text color, always the ShapeButton index.
     */
    @Override
    public final int getTextPressedColorStyleable() {
        return R$styleable.ShapeButton_shape_textPressedColor;
    }

    /**
     * Stroke width, chosen by viewType.
     */
    @Override
    public final int getStrokeWidthStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_strokeWidth : R$styleable.ShapeButton_shape_strokeWidth;
    }

    /**
     * Checked text color gives 0 for both view types.
     */
    @Override
    public final int getTextCheckedColorStyleable() {
        return 0;
    }

    /**
     * Gradient center Y, paired with getCenterXStyleable.
     */
    @Override
    public final int getCenterYStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_centerY : R$styleable.ShapeButton_shape_centerY;
    }

    /**
     * Shadow size, chosen by viewType.
     */
    @Override
    public final int getShadowSizeStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_shadowSize : R$styleable.ShapeButton_shape_shadowSize;
    }

    /**
     * Selected text color, always the ShapeButton index.
     */
    @Override
    public final int getTextSelectedColorStyleable() {
        return R$styleable.ShapeButton_shape_textSelectedColor;
    }

    @Override
    public final int getShadowOffsetYStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_shadowOffsetY : R$styleable.ShapeButton_shape_shadowOffsetY;
    }

    /**
     * Center color of the fill gradient, chosen by viewType.
     */
    @Override
    public final int getCenterColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_centerColor : R$styleable.ShapeButton_shape_centerColor;
    }

    /**
     * The shape kind itself, chosen by viewType.
     */
    @Override
    public final int getShapeStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape : R$styleable.ShapeButton_shape;
    }

    /**
     * Base text color; a ShapeRelativeLayout caller still gets the ShapeButton index.
     */
    @Override
    public final int getTextColorStyleable() {
        return R$styleable.ShapeButton_shape_textColor;
    }

    /**
     * Focused solid color, chosen by viewType.
     */
    @Override
    public final int getSolidFocusedColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_solidFocusedColor : R$styleable.ShapeButton_shape_solidFocusedColor;
    }

    /**
     * Selected solid color, chosen by viewType.
     */
    @Override
    public final int getSolidSelectedColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_solidSelectedColor : R$styleable.ShapeButton_shape_solidSelectedColor;
    }

    @Override
    public final int getCenterXStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_centerX : R$styleable.ShapeButton_shape_centerX;
    }

    /**
     * Start color of the stroke gradient, chosen by viewType.
     */
    @Override
    public final int getStrokeStartColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_strokeStartColor : R$styleable.ShapeButton_shape_strokeStartColor;
    }

    /**
     * Shape width uses the same viewType switch as height.
     */
    @Override
    public final int getWidthStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_width : R$styleable.ShapeButton_shape_width;
    }

    /**
     * Top-left corner radius, chosen by viewType.
     */
    @Override
    public final int getTopLeftRadiusStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_topLeftRadius : R$styleable.ShapeButton_shape_topLeftRadius;
    }

    /**
     * End color of the stroke gradient, chosen by viewType.
     */
    @Override
    public final int getStrokeEndColorStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_strokeEndColor : R$styleable.ShapeButton_shape_strokeEndColor;
    }

    /**
     * Inner radius ratio, the ratio counterpart of getInnerRadiusStyleable.
     */
    @Override
    public final int getInnerRadiusRatioStyleable() {
        return this.viewType != 0 ? R$styleable.ShapeRelativeLayout_shape_innerRadiusRatio : R$styleable.ShapeButton_shape_innerRadiusRatio;
    }
}
