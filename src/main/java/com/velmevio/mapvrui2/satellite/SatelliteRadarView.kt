/*
 * Draws a polar sky chart: three rings and a cross form the grid, and each SatelliteInfo in list
 * becomes a dot placed by its azimuth and elevation, all inside one canvas rotation by the azimuth
 * field. Assigning list or azimuth does not redraw the view; only setHaveSatelliteType invalidates
 * it.
 */
package com.velmevio.mapvrui2.satellite

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 卫星雷达图：以设备朝向旋转的天空图，卫星按方位角和高度角画点（圆心为天顶，外圈为地平线）
 */
class SatelliteRadarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** 锁定时不再更新 */
    var locked = false

    /** 设备朝向（度） */
    var azimuth = 0f

    var list: List<SatelliteInfo> = emptyList()

    private var haveSatelliteType = false

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.parseColor("#FF9E9E9E")
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 28f; color = Color.parseColor("#FF363636") }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** With constellation types (GnssStatus) a satellite not used in the fix is drawn as visible, else as unused. */
    fun setHaveSatelliteType(have: Boolean) {
        haveSatelliteType = have
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // A 30 px margin leaves room for the N label; a 50 by 50 view gets radius -5 and draws
        // nothing.
        val radius = min(cx, cy) - 30f
        if (radius <= 0) return
        // Horizon, 30° and 60° elevation rings
        for (ring in 1..3) canvas.drawCircle(cx, cy, radius * ring / 3, linePaint)
        canvas.save()
        // Positive canvas degrees turn clockwise, so a heading of 90 turns the chart back 90
        // degrees and puts N on the left.
        canvas.rotate(-azimuth, cx, cy)
        canvas.drawLine(cx, cy - radius, cx, cy + radius, linePaint)
        canvas.drawLine(cx - radius, cy, cx + radius, cy, linePaint)
        canvas.drawText("N", cx - textPaint.measureText("N") / 2, cy - radius - 4, textPaint)
        for (s in list) {
            // Elevation 90 maps to the centre, 45 to half the radius and 0 to the horizon ring;
            // values outside 0..90 are clamped to those ends.
            val r = radius * (90 - s.elevationDegrees.coerceIn(0f, 90f)) / 90
            val angle = Math.toRadians(s.azimuthDegrees.toDouble())
            dotPaint.color = Color.parseColor(
                when {
                    s.usedInFix -> "#FF43A047"
                    haveSatelliteType -> "#FF1E88E5"
                    else -> "#FF9E9E9E"
                }
            )
            // Screen y grows downward, hence the minus: azimuth 0 lands straight above the centre,
            // 90 to its right.
            canvas.drawCircle(cx + r * sin(angle).toFloat(), cy - r * cos(angle).toFloat(), 10f, dotPaint)
        }
        canvas.restore()
    }
}
