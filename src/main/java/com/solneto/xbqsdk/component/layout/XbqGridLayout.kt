/*
 * Places child views in a grid of columnCount columns, filled row by row in child order, with
 * gaps, padding, per-cell alignment and three ways of stacking heights. onMeasure gives each child
 * a spec built from its layout params and this view's spec. It then stores the widest and tallest
 * child and, in height mode 1, each row's height, in fields that onLayout reads back. onLayout
 * measures nothing itself, so it needs an onMeasure pass with the same children and settings to
 * have run first. Both passes wrap the children in a GridList and use its rows and items to find a
 * cell's neighbours.
 */
package com.solneto.xbqsdk.component.layout

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.core.view.children
import com.solneto.xbqsdk.R
import unnamed.GridList
import kotlin.math.ceil
import kotlin.math.min

/**
 * 自定义Grid布局，支持多行，可以自由配置行列数、行列间距和行高模式。
 * 在onmeasure中统计出每个格子的最大宽/高、按行/列统计高/宽，供layout时使用
 */
class XbqGridLayout : ViewGroup {
    /**
     * 行/列间距
     */
    var rowSpace: Int = 0
    /**
     * Only gaps between columns count, never the outer edges: 3 columns with columnSpace 10 add 20
     * pixels to the measured width, and column 2 starts 20 pixels further right than without gaps.
     */
    var columnSpace: Int = 0

    /**
     * 每个格子的最大宽度/高度，在onMeasure方法中计算出
     */
    var maxCellWidth: Int = 0
    /**
     * Both are set on each measure pass to the largest measured width and height over all
     * children. Layout uses the width when sameItemWidth is true, and uses the height as every
     * row's height in mode 2.
     */
    var maxCellHeight: Int = 0

    /**
     * 行/列数
     */
    var rowCount: Int = 0
    /**
     * Must be at least 1, because both passes divide by it. At zero, the integer division or
     * remainder throws ArithmeticException once there is a child.
     */
    var columnCount = 1

    /**
     * 行高模式：
     * 1-自适应：即同一行必须同高
     * 2-等高：必须所有行同高
     * 其他值-按列排列：同一列的元素按各自的高依次排列
     */
    var itemHeightMode = 1

    /**
     * 每个格子是否必须同宽，
     * 若同宽则以全体格子的最大宽为标准，若不同则以各格子自身的宽为标准
     */
    var sameItemWidth = true

    /**
     * 每个格子中元素的对齐方式，可组合
     */
    var itemGravity = 0x11

    /**
     * 暂存每一行的高度
     */
    var rowHeightMap: MutableMap<Int, Int> = mutableMapOf()

    /**
     * Keeps the field defaults: one column, height mode 1, same widths, gravity 0x11 and no gaps.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(attrs)
    }

    /**
     * Falls back to the same defaults as the field initialisers when an attribute is absent, and
     * recycles the typed array after all six reads. Changing these fields later does not by itself
     * request a new measure or layout.
     */
    fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.XbqGridLayout).run {
            columnCount = getInt(R.styleable.XbqGridLayout_column_count, 1)
            itemHeightMode = getInt(R.styleable.XbqGridLayout_item_height_mode, 1)
            sameItemWidth = getBoolean(R.styleable.XbqGridLayout_same_item_width, true)
            itemGravity = getInt(R.styleable.XbqGridLayout_item_gravity, 0x11)
            rowSpace = getDimensionPixelSize(R.styleable.XbqGridLayout_row_space, 0)
            columnSpace = getDimensionPixelSize(R.styleable.XbqGridLayout_column_space, 0)
            recycle()
        }
    }

    /**
     * A child's rectangle always has its own measured size, and the cell only decides where that
     * rectangle starts. The l, t, r and b bounds are not read, so positions are measured from this
     * view's padding.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //1.包含列表
        val childList = children.asIterable()
        //2.包装成表格元素
        val gridList = GridList(childList, columnCount)

        for ((i, child) in childList.withIndex()) {
            //3.获得当前位置，行/列下标
            val column = i % columnCount
            // Equivalent to i / columnCount. With 3 columns, i = 3 gives ceil(4 / 3) - 1 = 1 and i
            // = 5 gives ceil(6 / 3) - 1 = 1, so indices 3 to 5 share row 1.
            val row = ceil((i + 1).toDouble() / columnCount).toInt() - 1

            //4.计算 child layout起点
            var left: Int
            var top: Int
            var right: Int
            var bottom: Int
            run {
                //4.1 初始左浮动位置（留出已设置的间隔）
                left = paddingLeft + columnSpace * column

                if (sameItemWidth) {
                    //如果保持每行格子同宽，按最大宽计算浮动的左起点
                    left += maxCellWidth * column
                } else {
                    //不同宽则以本行比当前元素位置靠前的所有 child的宽度相加，确定浮动起始点
                    var rowStart = (i / gridList.columns) * gridList.columns
                    // Only siblings before i in the same row are summed. With 3 columns, i = 5 has
                    // rowStart 3, so the widths of children 3 and 4 are added on top of the gaps.
                    var rowEnd = min(rowStart + gridList.columns, gridList.count) - 1
                    left += gridList.items.filterIndexed { index, _ ->
                        index in rowStart until i && index in rowStart..rowEnd
                    }.sumOf { childView ->
                        childView.measuredWidth
                    }
                }
                //4.2 初始顶部浮动位置（留出已设置的间隔）
                top = paddingTop + rowSpace * row
                //行高模式
                when (itemHeightMode) {
                    1 -> {
                        //每行的所有元素根据当前行的最大高定；
                        //遍历当前位置的前面的所有行（可能不止一行），取出它们行高之和(已存储在行高map上)
                        for (r in 0 until row) {
                            // A row missing from rowHeightMap counts as 0, so these sums are only
                            // right after an onMeasure pass in mode 1.
                            top += rowHeightMap[r] ?: 0
                        }
                    }
                    2 -> {
                        //所有行元素都与最大行最大高相同；
                        //直接取前面所有行数与最大高度相乘即可
                        top += row * maxCellHeight
                    }
                    else -> {
                        //按列取出处在 本列且位于当前元素之前的child元素，并计算它们的高之和
                        top += gridList.items.filterIndexed { index, _ ->
                            index in 0 until i && index % gridList.columns == column
                        }.sumOf { childView ->
                            childView.measuredHeight
                        }
                    }
                }

                //每个格子的宽高
                val cellWidth = if (sameItemWidth) maxCellWidth else child.measuredWidth
                // This is the box that gravity aligns the child within. Outside modes 1 and 2 it
                // equals the child's own height, so vertical gravity has no effect there.
                // Likewise, horizontal gravity only moves a child when sameItemWidth is true.
                val cellHeight = when (itemHeightMode) {
                    1 -> rowHeightMap[row] ?: 0
                    2 -> maxCellHeight
                    else -> child.measuredHeight
                }
                //4.3 根据gravity调整子宫格浮动位置
                //垂直方向gravity（低4位：3-居中，2-底部）
                when (itemGravity and 0xf) {
                    // Example: a row 100 tall and a child 60 tall add 20 pixels for centre and 40
                    // for bottom. Any other low-nibble value, including 1 from the default 0x11,
                    // leaves the child at the top.
                    3 -> {
                        top += (cellHeight - child.measuredHeight) / 2
                    }
                    2 -> {
                        top += cellHeight - child.measuredHeight
                    }
                }
                //水平方向gravity（高4位：0x30-居中，0x20-右侧）
                when (itemGravity and 0xf0) {
                    // The default 0x11 has 0x10 here, which matches neither case, so children
                    // start at the cell's left edge.
                    0x30 -> {
                        left += (cellWidth - child.measuredWidth) / 2
                    }
                    0x20 -> {
                        left += cellWidth - child.measuredWidth
                    }
                }

                //计算子view的右、下坐标，实际意义为：left+child本身宽，top+child本身高
                right = left + child.measuredWidth
                bottom = top + child.measuredHeight
            }

            // Children are placed in index order, the same order onMeasure used to build rows, so
            // stored row heights line up with the right children.
            child.layout(left, top, right, bottom)
        }
    }

    /**
     * The incoming specs only shape the children's specs. This view reports its content size plus
     * gaps and padding, without clamping it to the size the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val selfWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val selfWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val selfHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val selfHeightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Computed from the current children before any child is measured, and before the height
        // that the rows share. For example, 7 children in 3 columns give 3 rows.
        rowCount = ceil(childCount.toDouble() / columnCount).toInt()

        //获取排除左右padding、列间距后可用的壳子全宽
        val availableWidth = selfWidthSize - (columnCount - 1) * columnSpace - paddingLeft - paddingRight
        //获取排除上下padding、行间距后可用的壳子全高
        val availableHeight = selfHeightSize - (rowCount - 1) * rowSpace - paddingTop - paddingBottom

        Log.d("XbqGridLayout", "self spec: width mode=$selfWidthMode, width size=$selfWidthSize,  height mode=$selfHeightMode, height size=$selfHeightSize")

        //包含列表
        var childList = children.asIterable()
        //包装成表格元素
        var gridList = GridList(childList, columnCount)

        // Every child is measured, GONE ones included, and each counts towards the maxima and sums
        // below.
        for ((i, child) in children.withIndex()) {
            // The child's position index, kept under its own key so that a tag set elsewhere stays.
            child.setTag(R.id.xbq_grid_index, i)

            //孩子的 layoutParams.width 为具体值时按精确值测量；
            //为 match_parent/wrap_content 时，若本布局宽为 AT_MOST/EXACTLY 则按可用宽平均分给每列，否则不限制
            val wSpec = child.layoutParams.width.run {
                when (this) {
                    LayoutParams.MATCH_PARENT -> {
                        when (selfWidthMode) {
                            // MATCH_PARENT takes an even share of the usable width. Example: width
                            // 1000, padding 20 on each side, 3 columns and columnSpace 10 give
                            // availableWidth 940 and 313 per child. That share is exact under
                            // EXACTLY and an upper bound under AT_MOST.
                            MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(availableWidth / columnCount, MeasureSpec.AT_MOST)
                            MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(availableWidth / columnCount, MeasureSpec.EXACTLY)
                            else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        }
                    }
                    LayoutParams.WRAP_CONTENT -> {
                        when (selfWidthMode) {
                            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(availableWidth / columnCount, MeasureSpec.AT_MOST)
                            else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        }
                    }
                    else -> {
                        // A fixed size in pixels is passed on as EXACTLY, even when it is larger
                        // than the column's share.
                        MeasureSpec.makeMeasureSpec(this, MeasureSpec.EXACTLY)
                    }
                }
            }

            val hSpec = child.layoutParams.height.run {
                when (this) {
                    LayoutParams.MATCH_PARENT -> {
                        when (selfHeightMode) {
                            // Unlike width, MATCH_PARENT height becomes EXACTLY under both AT_MOST
                            // and EXACTLY. rowCount is at least 1 here, since this loop only runs
                            // when there are children.
                            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(availableHeight / rowCount, MeasureSpec.EXACTLY)
                            else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        }
                    }
                    LayoutParams.WRAP_CONTENT -> {
                        when (selfHeightMode) {
                            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(availableHeight / rowCount, MeasureSpec.AT_MOST)
                            else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        }
                    }
                    else -> MeasureSpec.makeMeasureSpec(this, MeasureSpec.EXACTLY)
                }
            }
            child.measure(wSpec, hSpec)
            Log.d("XbqGridLayout", "child_${child.getTag(R.id.xbq_grid_index)}: selfWidthMode=$selfWidthMode, selfWidthSize=${availableWidth},"
                    +"layoutParam.width=${child.layoutParams.width}, wSpec=$wSpec, width=${child.measuredWidth}")
        }

        //在处理过每个孩子的测量后，我们需要:

        //1.从所有 child中统计单个格子的最大宽，供同宽时 layout定位
        val maxWidth = children.maxOfOrNull { it.measuredWidth } ?: 0
        // With no children, both maxima fall back to 0.
        maxCellWidth = maxWidth

        //统计单个格子的最大高度
        val maxHeight = children.maxOfOrNull { it.measuredHeight } ?: 0
        maxCellHeight = maxHeight

        //2.按各行顺序统计行高，计算包含整体的 具体高度,方便setMeasuredDimension

        //2.1 :计算包含全部元素的实际显示宽
        var realWidth = 0
        // With same widths, every row counts as columnCount widest cells, even a last row that is
        // not full. Otherwise the content width is the largest row sum of measured widths.
        if (sameItemWidth) {
            //同宽
            realWidth = maxWidth*columnCount
        } else {
            //-不同宽（适用于 每行元素宽带有较大差异）
            //a.取出孩子列表（已在前面经过包装gridList），按行分割遍历
            for (row in 0 until rowCount) {
                //当前行的总宽
                val rowWidthSum = gridList.row(row).sumOf { it.measuredWidth }
                realWidth = if (rowWidthSum>realWidth) rowWidthSum else realWidth
            }
        }

        //自己的宽 = 全部格子宽之和（包含间隔）+ 自己得padding
        val realWidthWithPadding = realWidth + (columnCount - 1) * columnSpace + paddingLeft + paddingRight

        //2.2 :计算包含全部元素的实际显示高
        //所有行高之和
        val realHeight: Int
        var sumHeight = 0
        // Example: heights 30, 50, 40 and 20 in 2 columns give rows of 50 and 40, so 90 in mode 1.
        // Mode 2 gives 2 × 50 = 100. Any other mode gives columns of 70 and 70, so 70.
        when(itemHeightMode) {
            1->{
                for (r in 0 until rowCount) {
                    val rowItems = gridList.row(r)
                    //当前行的最大高
                    val currentRowMaxHeight = rowItems.maxOf {
                        it.measuredHeight
                    }
                    //将当前行的最大高与当前所有索引的行加入 行高map
                    rowHeightMap[r] = currentRowMaxHeight
                    //累计行高
                    sumHeight += currentRowMaxHeight
                }
            }
            2-> {
                sumHeight = rowCount*maxHeight
            }
            else->{
                // Column c holds the indices where index % columns == c, and the tallest column
                // sum becomes the content height. rowSpace is still added once per row gap
                // afterwards.
                for (column in 0 until columnCount) {
                    //先取出当前列的所有孩子元素
                    val columnItems = gridList.items.filterIndexed { index, _ -> index%gridList.columns==column }
                    //累计当前列的总高
                    val currentColumnHeight = columnItems.sumOf { it.measuredHeight }
                    //累计已统计过的最大的总列高
                    sumHeight = if (currentColumnHeight>sumHeight) currentColumnHeight else sumHeight
                }
            }
        }
        //所有行高之和（包含间隔）+ 自己的padding
        realHeight = sumHeight + (rowCount - 1) * rowSpace + paddingTop + paddingBottom

        //.设置出自己的大小：
        setMeasuredDimension(realWidthWithPadding, realHeight)


    }

}
