/*
 * Draws a square compass dial that turns with a heading, plus a tappable lock label in the
 * top-right corner. The constructors build the paints, decode the background bitmap and fill the
 * direction and degree label lists, which onDraw reads by index. Callers pass a heading to
 * setDegree, which stores it and invalidates unless the view is locked. onDraw rotates the dial by
 * the negated heading under a pointer line fixed at the top. Tapping the lock label calls setLock
 * to flip the locked flag, which freezes the dial until the next tap.
 */
package com.velmevio.mapvrui2.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.just.agentweb.R;

import java.util.ArrayList;

public class CompassView extends View {
    /**
     * 锁定文本笔
     */
    public Paint lockTextPaint;

    /**
     * 罗盘刻度笔
     */
    public Paint degreePaint;

    /**
     * 指北笔
     */
    public Paint northPaint;

    /**
     * 中心圆笔
     */
    public Paint circlePaint;

    /**
     * 小刻度笔
     */
    public Paint scalePaint;

    /**
     * 标签刻度笔
     */
    public Paint tagPaint;

    /**
     * 当前角度
     */
    public float degree = 0;

    /**
     * 是否锁定
     */
    public boolean locked = false;

    /**
     * 控制锁定菜单是否显示
     * */
    public boolean LockIsShow = true;

    /**
     * 方向标签
     */
    public final ArrayList<String> directionLabels = new ArrayList<>();

    /**
     * 角度标签
     */
    public final ArrayList<String> degreeLabels = new ArrayList<>();

    /**
     * 方向标签笔
     */
    public Paint directionTextPaint;

    /**
     * 角度标签笔
     */
    public Paint degreeTextPaint;

    /**
     * 十字笔
     */
    public Paint crossPaint;

    /**
     * 十字高亮笔
     */
    public Paint crossPaintLight;

    /**
     * 中心笔
     */
    public Paint centerPaint;


    /**
     * 罗盘背景
     */
    public Bitmap compassBitmap;

    /**
     * 初始化
     */
    public final void initPaints() {
        {
            // The color set here is replaced on every draw, where onDraw picks the color from the
            // locked flag.
            this.lockTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.lockTextPaint.setColor(getResources().getColor(R.color.white));
            this.lockTextPaint.setTextSize(43);
            this.lockTextPaint.setAntiAlias(true);
        }

        {
            this.degreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Used only for the fixed pointer line drawn after the dial rotation is undone.
            this.degreePaint.setColor(getResources().getColor(com.velmevio.tysdgqdt.R.color.compass_degree));
            this.degreePaint.setAntiAlias(true);
            this.degreePaint.setStrokeWidth(10);
            this.degreePaint.setStyle(Paint.Style.STROKE);
        }

        {
            this.northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.northPaint.setColor(getResources().getColor(com.velmevio.tysdgqdt.R.color.compass_north));
        }

        {
            this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.circlePaint.setColor(Color.parseColor("#1E0D8FFF"));
        }

        {
            // Draws every 2-degree tick; tagPaint then redraws each 30-degree tick thicker over
            // the same span.
            this.scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.scalePaint.setStrokeWidth(2.8f);
            this.scalePaint.setColor(getResources().getColor(com.velmevio.tysdgqdt.R.color.compass_line));
        }

        {
            this.tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.tagPaint.setStrokeWidth(7f);
            this.tagPaint.setColor(getResources().getColor(com.velmevio.tysdgqdt.R.color.compass_tag_line));
        }

        {
            this.directionTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.directionTextPaint.setColor(Color.parseColor("#363636"));
            this.directionTextPaint.setTextSize(66);
            this.directionTextPaint.setAntiAlias(true);
        }

        {
            this.degreeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.degreeTextPaint.setColor(Color.parseColor("#363636"));
            this.degreeTextPaint.setTextSize(38);
            this.degreeTextPaint.setAntiAlias(true);
        }

        {
            this.crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.crossPaint.setStrokeWidth(2.5f);
            this.crossPaint.setColor(Color.parseColor("#65B4F7"));
        }

        {
            this.crossPaintLight = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.crossPaintLight.setStrokeWidth(2.5f);
            this.crossPaintLight.setColor(Color.parseColor("#A1D0F9"));
        }

        {
            this.centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.centerPaint.setStrokeWidth(3.5f);
            this.centerPaint.setColor(Color.parseColor("#32A0FD"));
        }

        {
            // Decoded once; onDraw scales a new copy on each frame, so this bitmap keeps its
            // resource size.
            compassBitmap = BitmapFactory.decodeResource(this.getResources(), com.velmevio.tysdgqdt.R.drawable.compass_background);
        }
    }

    public CompassView(final Context context) {
        super(context);
        // The label lists are appended to, not cleared, so calling the init methods again would
        // add duplicate entries after the first ones, which are the only ones onDraw reads.
        this.initPaints();
        this.initDirectionLabels();
        this.initDegreeLabels();
    }

    public CompassView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initPaints();
        this.initDirectionLabels();
        this.initDegreeLabels();
    }

    public CompassView(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        this.initPaints();
        this.initDirectionLabels();
        this.initDegreeLabels();
    }

    /**
     * 方向标签初始化
     */
    public final void initDirectionLabels() {
        // Order matters: onDraw places these every 90 degrees clockwise from the top. It uses the
        // first entry to size the background and the last to size the crosshair.
        directionLabels.add("北");
        directionLabels.add("东");
        directionLabels.add("南");
        directionLabels.add("西");
    }

    /**
     * 角度标签初始化
     */
    public final void initDegreeLabels() {
        // onDraw reads these in order with a counter that reaches 12 (i = 0, 15 … 165), so fewer
        // than twelve entries would throw IndexOutOfBoundsException.
        degreeLabels.add("0");
        degreeLabels.add("30");
        degreeLabels.add("60");
        degreeLabels.add("90");
        degreeLabels.add("120");
        degreeLabels.add("150");
        degreeLabels.add("180");
        degreeLabels.add("210");
        degreeLabels.add("240");
        degreeLabels.add("270");
        degreeLabels.add("300");
        degreeLabels.add("330");
    }

    /**
     * The lint check is suppressed because onDraw allocates a Path, a Matrix and a scaled Bitmap
     * on each frame.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // 中心X和Y
        int textDelta = 0;
        // onMeasure forces a square, so centerX and centerY are normally equal.
        int centerX = getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() / 2;

        // textDelta totals 402 px, which is removed from the background height below.
        textDelta += 360;
        textDelta += 42;

        // 半径
        int radius = Math.min(centerX, centerY) - 180;

        // 绘制圆形罗盘背景
        int measureWidth = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // radius keeps 180 px for the tick ring: a 1000 px view gives 500 - 180 = 320.
        Paint textPaint = directionTextPaint;
        String text = directionLabels.get(0);
        // The background spans the full width but only measureWidth - 402 - label height in
        // height. For a 1000 px view and a 50 px label that is 548 px, centred on the view.
        int targetHeight = (int) (measureWidth - textDelta - getTextHeight(textPaint, text));
        int originalWidth = compassBitmap.getWidth();
        int originalHeight = compassBitmap.getHeight();

        // 创建一个新的Matrix对象，用于设置缩放操作
        Matrix matrix = new Matrix();
        // The two axes are scaled independently, so the bitmap's aspect ratio is not kept.
        matrix.postScale((float) measureWidth / originalWidth, (float) targetHeight / originalHeight);

        // 缩放图片; a view too small to leave the background any height draws none
        if (targetHeight > 0) {
            Bitmap compassBitmapSize = Bitmap.createBitmap(compassBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
            canvas.drawBitmap(compassBitmapSize, centerX -  compassBitmapSize.getWidth() / 2, centerY - compassBitmapSize.getHeight() / 2, null);
        }

        // 绘制中心圆
        int rightAngleRadius = (int) (radius * 0.38);
        // 38% of radius, truncated: 320 gives 121.
        canvas.drawCircle(centerX, centerY, rightAngleRadius, circlePaint);

        // 锁定文本
        String lockText = "锁定";
        if(LockIsShow){
            this.lockTextPaint.setColor(Color.parseColor(this.locked ? "#FF0000" : "#0F8FFE"));
            // The label is right-aligned by subtracting its width. Its baseline sits at its own
            // glyph height, so it hugs the top edge. onTouchEvent hit-tests this same rectangle.
            canvas.drawText(lockText, getMeasuredWidth() - this.lockTextPaint.measureText(lockText, 0, lockText.length()), getTextHeight(this.lockTextPaint, lockText), this.lockTextPaint);
        }

        // 画有关罗盘的内容
        {
            //划动罗盘层级组
            canvas.save();
            // Everything drawn until the matching restore turns about the centre, so a heading of
            // 90 moves the dial 90 degrees counter-clockwise.
            canvas.rotate(-this.degree, centerX, centerY);

            {
                // 顶部指北
                final int size = 14;
                // top is 118: the triangle's base lies at y 118 and its apex at y 86, 28 px wide,
                // just above the ticks, which start at y 128.
                final int top = 30 + 20 + 42 + 20 + 6;
                final Path path = new Path();
                path.moveTo(centerX - size, top);
                path.lineTo(centerX + size, top);
                path.lineTo(centerX, top - 32);
                path.close();
                canvas.drawPath(path, northPaint);
            }

            // 绘制刻度标签层级组
            {
                int currentDegreeNumber = 0; // 当前角度标签
                int currentDirectionNumber = 0; // 当前方向标签
                // i counts 2-degree steps; the canvas turns 2 degrees at the end of each pass, so
                // 180 steps make one full turn.
                for (int i = 0; i < 180;) {
                    // 每格2度，共180格转一圈360度
                    canvas.drawLine(centerX, 128, centerX, 180, scalePaint);

                    // 以下为每15格(30度)的刻度画法
                    canvas.save();
                    // On each 15th step (30 degrees), a thicker tick and the next degree label are
                    // drawn, with the label's baseline at y 76 above the ring.
                    if (i % 15 == 0) {
                        canvas.drawLine(centerX, 128, centerX, 180, tagPaint);

                        // 角度对应文本标签
                        String text1 = degreeLabels.get(currentDegreeNumber);
                        canvas.drawText(text1, centerX - degreeTextPaint.measureText(text1, 0, text1.length()) / 2.0f, 76.0f, degreeTextPaint);
                        currentDegreeNumber ++;

                        // This is true for i = 0, 45, 90 and 135, consuming exactly the four
                        // direction labels.
                        if (i % 45 == 0) {
                            //每45格(90度)时画方向标签
                            String directionText = directionLabels.get(currentDirectionNumber);
                            // The baseline is the label height + 201, so the text's top sits about
                            // 21 px below the tick ends at y 180.
                            canvas.drawText(directionText, centerX - directionTextPaint.measureText(directionText, 0, directionText.length()) / 2.0f, getTextHeight(directionTextPaint, directionText) + 180 + 21.0f, directionTextPaint);
                            currentDirectionNumber ++;
                            // This rotation is undone by the restore on the next lines, but the
                            // extra i++ still advances the counter. From here on, i runs one step
                            // ahead of the 2-degree rotations actually applied.
                            canvas.rotate(2, centerX, centerY);
                            i++;
                        }
                    }
                    canvas.restore();
                    // The only rotation that carries over between passes.
                    canvas.rotate(2, centerX, centerY);// 角度累加(2度)
                    i++;
                }
            }

            // 绘制十字线
            {
                String maxDirectionText = directionLabels.get(directionLabels.size() - 1);
                // Half-length of the crosshair: radius minus 42 minus the width of the last
                // direction label. A radius of 320 and a 60 px label give 218.
                float rectPosOut = radius - 21 - directionTextPaint.measureText(maxDirectionText, 0, maxDirectionText.length()) - 21;
                canvas.drawLine(centerX - rectPosOut, centerY, centerX + rectPosOut, centerY, crossPaint); //横向画线
                canvas.drawLine(centerX, centerY - rectPosOut, centerX, centerY + rectPosOut, crossPaintLight); //竖向画线
            }

            // 绘制中心
            {
                // 23% of the centre circle radius: 121 gives 27 (truncated).
                int iconLengthLR = (int) (rightAngleRadius * 0.23);
                canvas.drawLine(centerX - iconLengthLR, centerY, centerX + iconLengthLR, centerY, centerPaint);    //横向画线
                canvas.drawLine(centerX, centerY - iconLengthLR, centerX, centerY + iconLengthLR, centerPaint);    //竖向画线
            }

            // The drawing after this point no longer turns with the heading.
            canvas.restore();
        }
        //胖刻度线外层级组 加一层级,不划动
        canvas.save();
        // The fixed pointer runs from y 180 up to y 30, across the ticks and degree labels. The
        // dial value under it is the shown heading.
        canvas.drawLine(centerX, 180, centerX, 30, degreePaint); //不同方向的大刻度线
    }

    /**
     * Uses the tight bounds of the actual glyphs rather than font ascent and descent, so the
     * result varies with the string. It serves as a baseline offset and as the lock hit-test
     * height.
     */
    public static float getTextHeight(final Paint paint, final String text) {
        final Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * EXACTLY and AT_MOST both take the offered size, and UNSPECIFIED falls back to 250. Both
     * sides then become the smaller one: 1080×1500 gives 1080×1080.
     */
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;

        // 测量宽度
        if (widthMode == MeasureSpec.EXACTLY) {
            // 确切的大小
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // 最大的大小
            width = widthSize;
        } else {
            width = 250;
        }

        // 测量高度
        if (heightMode == MeasureSpec.EXACTLY) {
            // 确切的大小
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // 最大的大小
            height = heightSize;
        } else {
            height = 250;
        }

        // 高度和宽度一样
        int size = Math.min(width, height);
        setMeasuredDimension(
                size,
                size
        );
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float y = event.getY();

                // 检测触摸是否在"锁定"区域内
                String text = "锁定";
                // The hit area mirrors the drawn lock label: from the right edge minus the width
                // of its two characters, and from the top down to the text height.
                if (x >= this.getMeasuredWidth() - this.lockTextPaint.measureText(text, 0, 2)
                        && y <= getTextHeight(lockTextPaint, text)) {
                    // Toggling consumes the down event.
                    this.setLock(!this.locked);
                    return true;
                }

                break;
            }

            // Every up event is consumed without reaching super.onTouchEvent.
            case MotionEvent.ACTION_UP:
                return true;
            default:
                break;
        }

        // Downs outside the lock label and all other actions get the default View handling.
        return super.onTouchEvent(event);
    }

    public interface LockListener{

    }

    /**
     * Returns the last heading accepted while unlocked.
     */
    public float getDegree() {
        return degree;
    }

    /**
     * While locked the new heading is dropped, not queued. After unlocking, the dial stays on the
     * pre-lock heading until the next call.
     */
    public void setDegree(float degree) {
        if (!locked) {
            this.degree = degree;
            invalidate();
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean getLockIsShow() {
        return LockIsShow;
    }

    /**
     * No invalidate here, so the change shows on the next redraw.
     */
    public void setLockIsShow(boolean lockIsShow) {
        LockIsShow = lockIsShow;
    }

    /**
     * 设置锁定状态
     *
     * @param lock ：是否锁定
     */
    public void setLock(boolean lock) {
        // invalidate redraws the lock label in its new color. The heading is left unchanged.
        this.locked = lock;
        invalidate();
    }

    /**
     * 设置锁定监听
     */
    public void setLockListener(LockListener listener) {
    }
}
