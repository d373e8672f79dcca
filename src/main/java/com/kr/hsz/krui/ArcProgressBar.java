/*
 * Keeps the raw progress value and hands the parent arc only a fraction of the maximum, which
 * defaults to 100.
 */
package com.kr.hsz.krui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 弧形进度条，进度按最大值换算
 */
public class ArcProgressBar extends ProgressArc {
    private int maxProgress = 100;
    private float progress;

    public ArcProgressBar(Context context) {
        super(context);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        // The parent receives a fraction, so 30 of 100 gives 0.3; setMaxProgress only stores the
        // new maximum, and the arc is not rescaled until setProgress runs again.
        super.setProgress(progress / maxProgress);
    }
}
