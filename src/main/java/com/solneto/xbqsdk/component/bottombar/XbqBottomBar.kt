/*
 * Horizontal tab bar whose items are built in code: each addItem call adds a weighted vertical
 * cell holding an icon and a one-line title, and keeps the item's data as the cell's tag. Icon
 * size, padding, spacing and text size are read when a cell is built, so changing them later
 * leaves existing cells as they are. Assigning selectedIndex restyles every cell through
 * updateItemStyle and reports the chosen cell to onItemSelectedListener, and each cell's click
 * listener makes that same assignment with its own index.
 */
package com.solneto.xbqsdk.component.bottombar

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.view.children
import com.blankj.utilcode.util.Utils
import com.solneto.xbqsdk.R

/**
 * 段页式导航栏
 *
 * 支持添加不同的Item和XML参数
 */
class XbqBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, 0) {

    /**
     * Data for one cell; a null selectedIconRes means the selected state tints iconRes instead of
     * swapping the image.
     */
    @Keep
    data class ItemBean(
        val action: String,
        val title: String,
        @DrawableRes val iconRes: Int,
        @DrawableRes val selectedIconRes: Int?
    )
    /**
     * When a color is null, updateItemStyle leaves the title color and icon tint as they were.
     */
    @ColorInt
    var selectedColor: Int? = null
    @ColorInt
    var normalColor: Int? = null
    /**
     * New cells start unselected, so the initial 0 shows no selection until the index is first
     * assigned.
     */
    var selectedIndex = 0
        set(value) {
            // Out-of-range values, including any value on an empty bar, are ignored and the old
            // index stays. Assigning the current index again still restyles and calls the listener
            // again.
            if (value >= childCount || value < 0) return
            field = value
            children.forEachIndexed { index, child ->
                (child as LinearLayout).apply {
                    val currIsSelected = index == value
                    // Each child is expected to be a cell from addItem, whose tag holds its
                    // ItemBean.
                    val bean = child.tag as ItemBean
                    updateItemStyle(this, bean, currIsSelected)
                    if(currIsSelected){
                        onItemSelectedListener?.invoke(bean.action, index)
                    }
                }
            }
        }

    companion object {
        const val defaultOrientation = HORIZONTAL

        @JvmStatic
        fun addItem(
            bar: XbqBottomBar, action: String, title: String, @DrawableRes iconRes: Int
        ) {
            val item = ItemBean(action, title, iconRes, null)
            bar.items.add(item)


            // ViewStructure
            val rootLayout = LinearLayout(bar.context).apply {
                // The cell is added before its params are touched because a view gets layout
                // params only when added; LinearLayout supplies LinearLayout.LayoutParams, which
                // the cast below relies on.
                bar.addView(this)
                tag = item
                orientation = VERTICAL
                gravity = Gravity.CENTER
                (this.layoutParams as LinearLayout.LayoutParams).apply {
                    // Zero width with weight 1 splits the bar evenly: four items in a 360px bar
                    // get 90px each.
                    width = 0
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    weight = 1F
                }.let { this.layoutParams = it }
            }
            val iconView = AppCompatImageView(bar.context)
            val titleView = TextView(bar.context)
            // Order matters: updateItemStyle reads the icon as child 0 and the title as child 1.
            rootLayout.addView(iconView)
            rootLayout.addView(titleView)

            // IconStyle
            iconView.layoutParams.apply {
                // These params exist only because both views were added to rootLayout above.
                height = bar.iconSize
                width = bar.iconSize
            }.let { iconView.layoutParams = it }
            iconView.apply {
                setPadding(bar.iconPadding, bar.iconPadding, bar.iconPadding, bar.iconPadding)
                setImageResource(iconRes)
            }

            // TitleStyle
            (titleView.layoutParams as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setMargins(0, bar.imageTextSpace, 0, 0)
            }.let { titleView.layoutParams = it }
            titleView.apply {
                gravity = Gravity.CENTER
                ellipsize = TextUtils.TruncateAt.END
                isSingleLine = true
                maxLines = 1
                setLines(1)
                text = title
                // textSize already holds pixels, so the pixel unit avoids scaling it a second
                // time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, bar.textSize)
                bar.normalColor?.let { setTextColor(it) }
            }

            // BackgroundStyle
            rootLayout.apply {
                isClickable = true
                isFocusable = true
                // Setting foreground on a plain LinearLayout needs API 23, so older devices get no
                // ripple.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val outValue = TypedValue()
                    if (context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackgroundBorderless, outValue, true
                    )) {
                        // The borderless ripple is resolved from the theme and loaded through the
                        // application context from Utils.getApp().
                        foreground = ContextCompat.getDrawable(Utils.getApp(), outValue.resourceId)
                    }
                }
            }

            bar.updateItemStyle(rootLayout, item, false)

            // The cell's position right after adding it, captured so a click selects this cell.
            val index = bar.childCount - 1
            rootLayout.setOnClickListener(View.OnClickListener {
                bar.selectedIndex = index
            })
        }

        @JvmStatic
        fun dpToPx(dp: Float): Int {
            // Rounds to the nearest pixel by adding 0.5 before truncating: 24dp at density 2.75
            // gives 66.5, which becomes 66.
            val px = dp * Resources.getSystem().displayMetrics.density + 0.5f
            return px.toInt()
        }
    }

    private val items = ArrayList<ItemBean>()
    var selectedBackground: Drawable? = null
    var normalBackground: Drawable? = null
    var imageTextSpace = dpToPx(0F)
    var iconSize = dpToPx(24F)
    var iconPadding = 0
    var textSize = 14f
    var onItemSelectedListener: ((action: String, index: Int) -> Unit)? = null

    /** The forms MainActivity calls: the companion's addItem on this bar, and the listener's setter. */
    fun addItem(action: String, title: String, @DrawableRes iconRes: Int) = addItem(this, action, title, iconRes)

    /**
     * A separate JVM name avoids a clash with the property's generated setter, which has the same
     * parameter type on the JVM.
     */
    @JvmName("setOnItemSelectedListenerFunction")
    fun setOnItemSelectedListener(listener: (action: String, index: Int) -> Unit) {
        onItemSelectedListener = listener
    }

    fun updateItemStyle(container: LinearLayout, bean: ItemBean, isSelected: Boolean) {
        val iconView = container.getChildAt(0) as AppCompatImageView
        val titleView = container.getChildAt(1) as TextView
        if (isSelected) {
            selectedBackground?.let { container.background = it }
            selectedColor?.let { titleView.setTextColor(it) }
            // A dedicated selected image replaces the icon; without one, the normal icon is tinted
            // with selectedColor.
            if(bean.selectedIconRes != null){
                iconView.setImageResource(bean.selectedIconRes)
            }else{
                selectedColor?.let {
                    iconView.imageTintList = ColorStateList.valueOf(it)
                }
            }
        } else {
            normalBackground?.let { container.background = it }
            normalColor?.let { titleView.setTextColor(it) }
            // The normal image is restored because a selected state may have swapped it; only
            // icons without a selected image get the normalColor tint.
            iconView.setImageResource(bean.iconRes)
            if(bean.selectedIconRes == null){
                normalColor?.let {
                    iconView.imageTintList = ColorStateList.valueOf(it)
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, so attribute values replace those defaults;
     * iconSize falls back to 14dp here, not 24dp.
     */
    init {
        orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.XbqBottomBar, defStyleAttr, 0
        )

        // Icon
        iconSize = array.getDimensionPixelSize(
            R.styleable.XbqBottomBar_bar_icon_size, dpToPx(14f)
        )

        iconPadding = array.getDimensionPixelSize(
            R.styleable.XbqBottomBar_bar_icon_padding, 0
        )

        // Title, in pixels as the attribute gives it; 14sp by default
        textSize = array.getDimension(
            R.styleable.XbqBottomBar_bar_title_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14F, resources.displayMetrics)
        )

        // Background
        selectedBackground = array.getDrawable(R.styleable.XbqBottomBar_bar_selected_background)
        normalBackground = array.getDrawable(R.styleable.XbqBottomBar_bar_normal_background)
        // A value that is present but not a color makes getColorOrThrow throw; that is swallowed
        // and the color stays null.
        try {
            val id = R.styleable.XbqBottomBar_bar_selected_color
            if (array.hasValue(id)) {
                selectedColor = array.getColorOrThrow(id)
            }
        }catch (ignored:Throwable){}
        try {
            val id = R.styleable.XbqBottomBar_bar_normal_color
            if (array.hasValue(id)) {
                normalColor = array.getColorOrThrow(id)
            }
        }catch (ignored:Throwable){}
        // The TypedArray must be recycled once read, and every value has been copied out by this
        // point.
        array.recycle()
    }
}
