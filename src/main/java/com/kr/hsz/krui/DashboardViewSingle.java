/*
 * Draws a dashboard gauge with four layers: a light grey background arc of 270 degrees starting at
 * 135 degrees, a gradient arc over it whose length follows the progress, a pointer turned to the
 * progress angle, and a small white dot at the centre. setProgress clamps and stores the value,
 * then asks for a redraw. onMeasure must run before onDraw because it sets the centre, the arc
 * bounds, the radius and the pointer length that onDraw reads. getCoordinatePoint turns a radius
 * and a canvas angle into a point around that shared centre; onMeasure uses it for sizing and
 * onDraw uses it to build the pointer outline each frame.
 */
package com.kr.hsz.krui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class DashboardViewSingle extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock, so 135 is lower left and the arc ends at 135 +
     * 270 = 405, lower right, which leaves the gap at the bottom.
     */
    private int mStartAngle = 135;
    private int mSweepAngle = 270;
    private float mMaxProgress = 100;
    /**
     * Sweep of the coloured arc in whole degrees, kept in step with mCurrentProgress by
     * setProgress.
     */
    private float mCurrentAngleSize = 0;
    private float mCurrentProgress = 0;
    /**
     * Distance from the centre to the pointer tip, set in onMeasure as the ring radius less the
     * stroke width and 5dp.
     */
    private int mPLRadius;
    private float mCenterX;
    private float mCenterY;
    /**
     * The three gradient colours, shared by the arc and the pointer.
     */
    private int[] mColors;
    /**
     * Stops for the pointer gradient: first colour at its start, second 30% along, third at the
     * end. The arc's sweep gradient passes null positions and spreads the colours evenly instead.
     */
    private float[] mPositionPointer;
    private Paint mPaint;
    private Paint mPaintBg;
    private Paint mPaintPointer;
    private Paint mPaintSmallCircle;
    private Path mPath;
    private RectF mRectFArc;
    private int mStrokeWidth; //圆环的宽度
    /**
     * Largest of the four paddings; onMeasure applies it to all sides.
     */
    private int mPadding;
    private int mStrokePointerWidth;

    private int mPSRadius;//小三角形的高
    private int mRadius;

    public DashboardViewSingle(Context context) {
        super(context);
        init();
    }

    public DashboardViewSingle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashboardViewSingle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sizes use the system display metrics, so at density 2 the ring stroke and the pointer tail
     * are both 20 px.
     */
    private void init() {
        mColors = new int[]{Color.parseColor("#00d9d8"), Color.parseColor("#45A4E9"), Color.parseColor("#9b64ff")};
        mPositionPointer = new float[]{0f, 0.3f, 1f};
        mStrokeWidth = dp2px(10);
        mStrokePointerWidth = dp2px(1);

        mPSRadius = dp2px(10);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mPaintBg = new Paint();
        mPaintBg.setAntiAlias(true);
        mPaintBg.setStrokeCap(Paint.Cap.ROUND);

        mPaintPointer = new Paint();
        mPaintPointer.setAntiAlias(true);
        mPaintPointer.setStrokeCap(Paint.Cap.ROUND);

        mPaintSmallCircle = new Paint();  //小圆
        mPaintSmallCircle.setAntiAlias(true);
        mPaintSmallCircle.setStrokeCap(Paint.Cap.ROUND);

        mRectFArc = new RectF();
        mPath = new Path();//创建小三角形
    }

    /**
     * Negative values throw, and values above mMaxProgress are clamped to it. The sweep is cast to
     * int, so with a max of 100 a progress of 33.3 gives 270 * 0.333 = 89.91, stored as 89
     * degrees.
     */
    public void setProgress(float currentProgress) {
        if (currentProgress < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0");
        } else {
            if (currentProgress > this.mMaxProgress) {
                currentProgress = this.mMaxProgress;
            }
            mCurrentProgress = currentProgress;
            mCurrentAngleSize = (int) (mSweepAngle * (mCurrentProgress / mMaxProgress));
            invalidate();
        }
    }

    /**
     * The colours are spread evenly over a full turn that starts at 3 o'clock. The matrix turns
     * that start to mStartAngle minus half the stroke width in pixels, taken as degrees (135 - 10
     * / 2 = 130 at density 1), so the first colour begins just before the arc's round start cap.
     */
    private SweepGradient generateSweepGradient() {
        SweepGradient sweepGradient = new SweepGradient(mCenterX, mCenterY, mColors, null);
        Matrix matrix = new Matrix();
        matrix.setRotate(mStartAngle - mStrokeWidth / 2, mCenterX, mCenterY);
        sweepGradient.setLocalMatrix(matrix);
        return sweepGradient;
    }

    /**
     * Linear gradient along a line between two pointer points, using the three colours at
     * mPositionPointer; CLAMP holds the end colours past both points.
     */
    private LinearGradient generateSweepGradientPointer(float sX, float sY, float eX, float eY) {
        return new LinearGradient(sX, sY, eX, eY, mColors, mPositionPointer, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // All four paddings are replaced by the largest one so the drawing stays centred.
        mPadding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(mPadding, mPadding, mPadding, mPadding);
        int width = MeasureSpec.getSize(widthMeasureSpec) - mPadding * 2;

        // The radius fits the stroke inside the padded width: a width of 300 with no padding and a
        // 10 px stroke gives (300 - 20) / 2 = 140.
        mRadius = (width - 2 * mStrokeWidth) / 2;

        int minHeight = 0;
        width = MeasureSpec.getSize(widthMeasureSpec);
        minHeight = Math.max(minHeight, 2 * mStrokeWidth + mRadius + mPSRadius);

        float[] startPoint = getCoordinatePoint(mRadius, mStartAngle);
        float[] endPoint = getCoordinatePoint(mRadius, mStartAngle + mSweepAngle);

        int bottom1 = (int) (startPoint[1] + mRadius + 2 * mStrokeWidth);
        int bottom2 = (int) (endPoint[1] + mRadius + 2 * mStrokeWidth);

        if (minHeight < Math.max(bottom1, bottom2)) {
            minHeight = Math.max(bottom1, bottom2);
        }

        // 高度与宽度相同（正方形）
        setMeasuredDimension(width, getPaddingTop() + width + getPaddingBottom());

        // Both axes use half the measured width; with all paddings equal, this is also the middle
        // of mRectFArc.
        mCenterX = mCenterY = getMeasuredWidth() / 2f;

        // The bounds are inset by padding plus stroke width on each side, and the bottom edge is
        // taken from the width as well, so the oval is a circle.
        mRectFArc.set(getPaddingLeft() + mStrokeWidth, getPaddingTop() + mStrokeWidth, getMeasuredWidth() - getPaddingRight() - mStrokeWidth, getMeasuredWidth() - getPaddingBottom() - mStrokeWidth);

        // With a radius of 140 and a 10 px stroke at density 1, the pointer reaches 140 - (10 + 5)
        // = 125 px from the centre.
        mPLRadius = mRadius - (mStrokeWidth + dp2px(5));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaintBg.setStyle(Paint.Style.STROKE); // 空心（内部透明）
        mPaintBg.setStrokeWidth(mStrokeWidth);
        mPaintBg.setColor(Color.parseColor("#F8F8F8"));
        canvas.drawArc(mRectFArc, mStartAngle, mSweepAngle, false, mPaintBg);
        canvas.save();
        canvas.restore();

        mPaint.setStyle(Paint.Style.STROKE); // 空心（内部透明）
        mPaint.setStrokeWidth(mStrokeWidth);

        mPaint.setShader(generateSweepGradient());

        // Only the first mCurrentAngleSize degrees get the gradient; the grey arc drawn before
        // stays visible beyond them.
        canvas.drawArc(mRectFArc, mStartAngle, mCurrentAngleSize, false, mPaint);
        canvas.save();
        canvas.restore();

        // The pointer angle is computed in float from the progress rather than from
        // mCurrentAngleSize, so it is not cut to whole degrees.
        float currentAngle = mStartAngle + (mSweepAngle * mCurrentProgress) / mMaxProgress;

        int thH = dp2px(5);

        mPath.reset();

        // Pointer outline: two side points 5dp from the centre at right angles to the pointer, the
        // tip at mPLRadius along it, and a tail mPSRadius behind the centre. Joined in the order
        // side, tip, other side, tail, these give a kite shape.
        float[] point2 = getCoordinatePoint(thH, currentAngle - 90);
        float[] end = getCoordinatePoint(mPLRadius, currentAngle);
        float[] point3 = getCoordinatePoint(thH, currentAngle + 90);
        float[] point1 = getCoordinatePoint(mPSRadius, currentAngle - 180);

        // The gradient runs from one side point to the tail, so the colour shifts both across and
        // along the pointer.
        mPaintPointer.setShader(generateSweepGradientPointer(point2[0], point2[1], point1[0], point1[1]));
        mPaintPointer.setStrokeWidth(mStrokePointerWidth);
        mPaintPointer.setStyle(Paint.Style.FILL);

        mPath.moveTo(point2[0], point2[1]);
        mPath.lineTo(end[0], end[1]);
        mPath.lineTo(point3[0], point3[1]);
        mPath.lineTo(point1[0], point1[1]);

        mPath.close();

        canvas.drawPath(mPath, mPaintPointer);

        mPaintSmallCircle.setColor(Color.WHITE);  //小圆
        // Drawn last, so the 2dp white dot sits on top of the pointer's pivot.
        canvas.drawCircle(mCenterX, mCenterY, dp2px(2), mPaintSmallCircle);//画小圆
    }

    /**
     * Uses the system display metrics rather than this view's resources, and truncates to int.
     */
    private int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 根据当前的角度计算坐标,返回坐标数组
     *
     * @param radius       半径
     * @param currentAngle 当前的角度
     * @return 坐标数组 {x, y}
     */
    public float[] getCoordinatePoint(int radius, float currentAngle) {
        // Each branch reduces to (centerX + r * cos a, centerY + r * sin a), with y growing
        // downward as the canvas angles need. Angles of 270 and above, including values past 360
        // such as 405, fall into the last branch and give the same result. Example: radius 10 at
        // 135 degrees gives angle11 = 45 and the point (cx - 7.07, cy + 7.07), below and left of
        // the centre.
        double angle = Math.toRadians(currentAngle);
        float[] position = new float[2];

        if (currentAngle < 90) {
            position[0] = (float) (mCenterX + radius * Math.cos(angle));
            position[1] = (float) (mCenterY + radius * Math.sin(angle));
        } else if (currentAngle == 90) {
            position[0] = mCenterX;
            position[1] = mCenterY + radius;
        } else if (currentAngle > 90 && currentAngle < 180) {
            double angle11 = (180 - currentAngle) * Math.PI / 180;
            position[0] = (float) (mCenterX - radius * Math.cos(angle11));
            position[1] = (float) (mCenterY + radius * Math.sin(angle11));
        } else if (currentAngle == 180) {
            position[0] = mCenterX - radius;
            position[1] = mCenterY;
        } else if (currentAngle > 180 && currentAngle < 270) {
            double angle2 = (currentAngle - 180) * Math.PI / 180;
            position[0] = (float) (mCenterX - radius * Math.cos(angle2));
            position[1] = (float) (mCenterY - radius * Math.sin(angle2));
        } else if (currentAngle == 270) {
            position[0] = mCenterX;
            position[1] = mCenterY - radius;
        } else {
            double angle2 = (360 - currentAngle) * Math.PI / 180;
            position[0] = (float) (mCenterX + radius * Math.cos(angle2));
            position[1] = (float) (mCenterY - radius * Math.sin(angle2));
        }

        return position;
    }
}
