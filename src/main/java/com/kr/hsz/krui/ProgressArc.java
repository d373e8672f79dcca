/*
 * Draws an arc-shaped progress bar with four layers: a plain ring with a gap of mOpenAngle degrees
 * centred at the bottom, a gradient arc over it covering the progress fraction, the progress as a
 * percentage in the middle, and an optional name below it. The constructor reads XML attributes,
 * then default text settings, and only then builds the paints from those values, so that order
 * matters. onSizeChanged works out the square drawing rectangle, the centre and the radius that
 * every draw step reads. onDraw paints the layers from ring to name, and setProgress and
 * setProgressName change state and redraw.
 */
package com.kr.hsz.krui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.NumberFormat;

/**
 * class name:弧形进度条
 */
public class ProgressArc extends View {

    /**
     * Full turn in degrees; the drawn ring spans this minus mOpenAngle.
     */
    private static final float CIRCLE_ANGLE = 360;
    // 默认圆弧颜色
    private static final int DEFAULT_ARC_COLOR = 0xFFD7D7D7;
    // 默认圆弧进度颜色数组
    private static final int[] DEFAULT_ARC_COLORS = new int[]{0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};
    // 默认圆弧宽度(标准是10dp)
    private static final int DEFAULT_ARC_WIDTH = 10;
    // 默认开口角度
    private static final float DEFAULT_OPEN_ANGLE = 90;
    // 默认当前进度
    private static final float DEFAULT_ARC_PROGRESS = 0.50f;
    // 默认进度百分比字符颜色
    private static final int DEFAULT_PROGRESS_TEXT_COLOR = 0xFF000000;
    // 默认进度字体大小(标准是20sp)
    private static final int DEFAULT_PROGRESS_TEXT_SIZE = 20;
    // 默认进度名称
    private static final String DEFAULT_NAME_ARC = "";
    // 默认进度名称颜色
    private static final int DEFAULT_TEXT_COLOR = 0xFFD7D7D7;
    // 默认进度名称大小(标准是10sp)
    private static final int DEFAULT_TEXT_SIZE = 10;
    // 画弧画笔
    private Paint mArcPaint;
    // 画进度画笔
    private Paint mProgressPaint;
    // 画进度名称画笔
    private Paint mTextPaint;
    // 进度百分比画笔
    private Paint mProgressTextPaint;
    // 最小宽度和高度(单位px)
    private static final int DEFAULT_EDGE_LENGTH = 260;
    // 开口角度
    private float mOpenAngle;
    // 弧形宽度
    private float mArcWidth;
    // 弧形颜色
    private int mArcColor;
    // 弧形渐变颜色数组
    private int[] mArcColors;
    // 整个View的绘制区域
    private RectF contentRectF;
    // 控件原始的宽度(单位px)
    private int originWidth;
    // 控件原始的高度
    private int originHeight;
    // 原始的绘制区域
    private RectF originRectF;
    // 圆弧半径
    private float mArcRadius;
    // 进度名称
    private String mTextName;
    // 当前进度(百分比)
    private float mProgressPresent;
    // 进度名称颜色
    private int mTextColor;
    // 进度百分比颜色
    private int mProgressTextColor;
    /**
     * Name text size in px, set from DEFAULT_TEXT_SIZE sp in initData.
     */
    private int mTextSize;
    // 百分比字体大小
    private int mTextProgressSize;
    /**
     * Ring centre, set in onSizeChanged and shared by the gradient and both lines of text.
     */
    private float mCenterX, mCenterY;

    public ProgressArc(Context context) {
        this(context, null);
    }

    public ProgressArc(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressArc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化attrs
        initAttrs(context, attrs);
        // initAttrs and initData must run before initPaint, which copies the stroke width, ring
        // colour, text sizes and text colours into the paints. Nothing shown updates the paints
        // after that.
        initData();
        initPaint();
    }

    private void initData() {
        mProgressTextColor = DEFAULT_PROGRESS_TEXT_COLOR;
        mTextProgressSize = sp2px(DEFAULT_PROGRESS_TEXT_SIZE);
        mTextColor = DEFAULT_TEXT_COLOR;
        mTextSize = sp2px(DEFAULT_TEXT_SIZE);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Progress is read as a fraction (the default 0.50 shows as 50%), the width as a size in
        // px and the opening in degrees. A missing or empty name becomes the empty string, so
        // drawing never measures null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressArc);
        // 进度条颜色
        mArcColor = ta.getColor(R.styleable.ProgressArc_pb_arc_color, DEFAULT_ARC_COLOR);
        // 进度名称
        mTextName = ta.getString(R.styleable.ProgressArc_pb_arc_name);
        // 进度百分比
        mProgressPresent = ta.getFloat(R.styleable.ProgressArc_pb_arc_progress, DEFAULT_ARC_PROGRESS);
        if (mTextName == null || mTextName.length() == 0) {
            mTextName = DEFAULT_NAME_ARC;
        }
        mArcColors = getArcColors(context, ta);
        mArcWidth = ta.getDimensionPixelSize(R.styleable.ProgressArc_pb_arc_width, dp2px(DEFAULT_ARC_WIDTH));
        mOpenAngle = ta.getFloat(R.styleable.ProgressArc_pb_arc_open_angle, DEFAULT_OPEN_ANGLE);
        // The TypedArray is recycled only after its last read.
        ta.recycle();
    }

    /**
     * get the right arc color, if the user defined the arc gradient color
     * attribute {@link R.styleable#ProgressArc_pb_progress_colors}, the
     * color value will return this attribute color value, otherwise
     * it'll return the {@link #DEFAULT_ARC_COLORS}
     *
     * @param context the view context
     * @param ta      the styleable typed array
     * @return the styleable attribute if not null, otherwise the {@link #DEFAULT_ARC_COLORS}
     */
    private int[] getArcColors(Context context, TypedArray ta) {
        // A missing colour-array attribute yields id 0, which getColorsByArrayResId turns into
        // null and so into the defaults.
        int resId = ta.getResourceId(R.styleable.ProgressArc_pb_progress_colors, 0);
        int[] colors = getColorsByArrayResId(context, resId);
        if (colors == null) {
            return DEFAULT_ARC_COLORS;
        }
        return colors;
    }

    /**
     * get the color values by the resource id,if the {@param resid} is 0
     * , the function will return null as the return value.
     *
     * @param context the view context
     * @param resId   the resource id of the color array
     * @return the int array of the color value
     */
    private int[] getColorsByArrayResId(Context context, int resId) {
        if (resId == 0)
            return null;

        // Each entry is read as a colour; an entry with no colour value falls back to 0, which is
        // fully transparent.
        TypedArray typedArray = context.getResources().obtainTypedArray(resId);
        final int length = typedArray.length();
        int[] colors = new int[length];

        for (int i = 0; i < length; i++) {
            int color = typedArray.getColor(i, 0);
            colors[i] = color;
        }
        typedArray.recycle();

        return colors;
    }

    /**
     * Relies on mArcWidth, mArcColor and the text fields having been set before it runs.
     */
    private void initPaint() {
        initArcPaint();
        initProgressPaint();
        initTextProgressPaint();
        initTextPaint();
    }

    private void initArcPaint() {
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStrokeWidth(mArcWidth);
        mArcPaint.setColor(mArcColor);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initProgressPaint() {
        mProgressPaint = new Paint();
        // Blue is only a base: drawArcProgress sets a sweep gradient shader on every draw, and a
        // shader takes the place of the paint colour.
        mProgressPaint.setColor(Color.BLUE);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(mArcWidth);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initTextProgressPaint() {
        mProgressTextPaint = new Paint();
        mProgressTextPaint.setAntiAlias(true);
        mProgressTextPaint.setTextSize(mTextProgressSize);
        mProgressTextPaint.setColor(mProgressTextColor);
        mProgressTextPaint.setStyle(Paint.Style.FILL);
        mProgressTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initTextPaint() {
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Each axis is sized on its own: an exact spec is used as given, wrap_content is capped at
        // 260 px and at the parent's limit (a 200 px limit gives 200), and an unconstrained spec
        // gets 260 px. The view can therefore be non-square; onSizeChanged centres a square inside
        // it.
        int width = DEFAULT_EDGE_LENGTH;
        int height = DEFAULT_EDGE_LENGTH;
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                // fill_parent or the exactly dp
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                // wrap_content
                width = Math.min(DEFAULT_EDGE_LENGTH, widthSize);
                widthMode = MeasureSpec.EXACTLY;
                break;
            case MeasureSpec.UNSPECIFIED:
                // 父组 没有 对子View做任何的限制 子View想要多大是多大
                width = DEFAULT_EDGE_LENGTH;
                widthMode = MeasureSpec.EXACTLY;
                break;
            default:
                break;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                // fill_parent or the exactly dp
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                // wrap_content
                height = Math.min(DEFAULT_EDGE_LENGTH, heightSize);
                heightMode = MeasureSpec.EXACTLY;
                break;
            case MeasureSpec.UNSPECIFIED:
                // 父组 没有 对子View做任何的限制 子View想要多大是多大
                height = DEFAULT_EDGE_LENGTH;
                heightMode = MeasureSpec.EXACTLY;
                break;
            default:
                break;
        }
        originWidth = width;
        originHeight = height;
        int widthSpec = MeasureSpec.makeMeasureSpec(width, widthMode);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final int contentWidth = w - getPaddingLeft() - getPaddingRight();
        final int contentHeight = h - getPaddingTop() - getPaddingBottom();
        // Half the stroke width is kept inside the square on each side so the ring stays in
        // bounds. For a 260 px square with no padding and a 30 px stroke: padding 15, diameter
        // 245, rect (15, 15, 245, 245), radius 115, and the stroke's outer edge reaches 130,
        // exactly half the side.
        float padding = mArcWidth / 2;
        float diameter;
        float left;
        float top;
        // The shorter content side sets the square, and the extra length of the longer side is
        // split evenly to centre it.
        if (contentWidth < contentHeight) {
            diameter = contentWidth - padding;
            left = getPaddingLeft();
            top = getPaddingTop() + (contentHeight - contentWidth) / 2f;
        } else {
            diameter = contentHeight - padding;
            left = getPaddingLeft() + (contentWidth - contentHeight) / 2f;
            top = getPaddingTop();
        }

        RectF rectF = new RectF(left + padding, top + padding, left + diameter, top + diameter);
        // 圆心X
        mCenterX = rectF.centerX();
        // 圆心Y
        mCenterY = rectF.centerY();

        // Radius of the stroke's centre line, used for the gradient rotation and the name offset.
        mArcRadius = (rectF.bottom - rectF.top) / 2;
        originRectF = new RectF(0, 0, originWidth, originHeight);
        contentRectF = rectF;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArc(canvas);
        drawArcProgress(canvas);
        drawProgress(canvas, getPercent(mProgressPresent));
        drawProgressName(canvas, mTextName);
    }

    private void drawArc(Canvas canvas) {
        // Starts at 90 (6 o'clock) plus half the opening so the gap is centred at the bottom: an
        // opening of 90 starts at 135 and sweeps 270 degrees to 405.
        final float startAngle = 90 + mOpenAngle / 2;
        final float sweepAngle = CIRCLE_ANGLE - mOpenAngle;
        canvas.drawArc(contentRectF, startAngle, sweepAngle, false, mArcPaint);
    }

    private void drawArcProgress(Canvas canvas) {
        // Gradient stops are fractions of a full turn, spread evenly up to the end of the progress
        // sweep. An opening of 90, progress 0.5 and three colours give a span of 270 * 0.5 / 360 =
        // 0.375 and stops 0, 0.1875 and 0.375, so the whole colour range fits the drawn part.
        int count = mArcColors.length;
        float[] position = new float[count];
        for (int i = 0; i < count; i++) {
            position[i] = (CIRCLE_ANGLE - mOpenAngle) * mProgressPresent / CIRCLE_ANGLE / (count - 1) * i;
        }

        SweepGradient sweepGradient = new SweepGradient(mCenterX, mCenterY, mArcColors, position);
        Matrix matrix = new Matrix();
        // 旋转角=90+开口角度/2（即圆弧起始角度）
        // 减去色竟然存在的旋转角以及圆弧多宽，正好没有多余的颜色
        float rotateAngle = (float) (mArcWidth * 180 / 2 / (mArcRadius * Math.PI));
        matrix.setRotate(90 + mOpenAngle / 2 - rotateAngle, mCenterX, mCenterY);
        sweepGradient.setLocalMatrix(matrix);
        mProgressPaint.setShader(sweepGradient);
        final float startAngle = 90 + mOpenAngle / 2;
        // CIRCLE_ANGLE-mOpenAngle是总共的圆弧的角度，mProgressPresent是百分比
        final float sweepAngle = (CIRCLE_ANGLE - mOpenAngle) * mProgressPresent;

        canvas.drawArc(contentRectF, startAngle, sweepAngle, false, mProgressPaint);
    }

    /**
     * 画进度百分比
     *
     * @param canvas
     * @param text
     */
    private void drawProgress(Canvas canvas, String text) {
        // The baseline is lowered by half the measured text height (integer half) so the glyphs
        // sit roughly centred on the centre point.
        Rect rect = new Rect();
        mProgressTextPaint.getTextBounds(text, 0, text.length(), rect);
        int offY = rect.bottom - rect.top;
        canvas.drawText(text, mCenterX, mCenterY + offY / 2, mProgressTextPaint);
    }

    /**
     * 画进度名称
     *
     * @param canvas
     * @param text
     */
    private void drawProgressName(Canvas canvas, String text) {
        Rect rect = new Rect();

        // This reduces to mArcRadius * |cos(mOpenAngle / 2)|, the drop from the centre to the line
        // joining the two arc ends. With an opening of 90 and a radius of 115 it is about 81.3, so
        // the name sits level with the ends of the arc, inside the gap.
        double len = Math.sqrt((Math.cos(Math.toRadians(mOpenAngle)) * 0.5 * mArcRadius * mArcRadius) + (0.5f * mArcRadius * mArcRadius));

        mTextPaint.getTextBounds(text, 0, text.length(), rect);
        int offY = rect.bottom - rect.top;
        canvas.drawText(text, mCenterX, (float) (mCenterY + offY / 2 + len), mTextPaint);
    }

    /**
     * 设置当前进度
     */
    public void setProgress(float progress) {
        // Takes a fraction of the whole arc with no range check: 0.25 sweeps a quarter of the ring
        // and reads 25%.
        this.mProgressPresent = progress;
        invalidate();
    }

    /**
     * 设置进度名称
     */
    public void setProgressName(String name) {
        // Null becomes the empty string, which keeps mTextName non-null for the length call in
        // drawProgressName.
        this.mTextName = name == null ? DEFAULT_NAME_ARC : name;
        invalidate();
    }

    private String getPercent(float x) {
        // Formats in the default locale's percent style with up to two decimals; for example,
        // 0.1234 shows as 12.34% in an English locale.
        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMaximumFractionDigits(2);
        return nt.format(x);
    }

    /**
     * Converts with this view's own display metrics and truncates to int.
     */
    private int dp2px(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getContext().getResources().getDisplayMetrics());
    }

    /**
     * Uses the scaled-pixel unit, so text sizes follow the user's font scale setting.
     */
    private int sp2px(int sp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,getContext().getResources().getDisplayMetrics());
    }
}
