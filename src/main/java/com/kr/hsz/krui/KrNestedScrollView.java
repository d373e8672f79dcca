/*
 * Extends NestedScrollView to report, on each scroll change, whether the view is at the bottom,
 * plus the raw offsets, to a single listener set through the setter.
 */
package com.kr.hsz.krui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class KrNestedScrollView extends NestedScrollView {

    /**
     * Starts true because a new view sits at scroll offset 0; this and the bottom flag are updated
     * only while a listener is set.
     */
    private boolean isScrolledToTop = true;

    private boolean isScrolledToBottom = false;

    private OnKrScrollChanged mOnKrScrollChanged;


    public KrNestedScrollView(Context context) {
        this(context, null);
    }

    public KrNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KrNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oi, int oj) {
        super.onScrollChanged(x, y, oi, oj);
       if(mOnKrScrollChanged != null){
           if (getScrollY() == 0) {
               isScrolledToTop = true;
               isScrolledToBottom = false;
               //已经到达顶部的处理逻辑
               mOnKrScrollChanged.onScrollBottom(false);
           } else if ((getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom()) == getChildAt(0).getHeight()) {
               // Bottom means the scroll offset plus the padded inner height equals the first
               // child's height, e.g. height 800, padding 20+20, child 1960: 1200+760=1960 at
               // scrollY 1200.
               isScrolledToBottom = true;
               isScrolledToTop = false;
               //已经到达底部的处理逻辑
               mOnKrScrollChanged.onScrollBottom(true);
           } else {
               isScrolledToTop = false;
               isScrolledToBottom = false;
               mOnKrScrollChanged.onScrollBottom(false);
           }
           // Fires after onScrollBottom on every change.
           mOnKrScrollChanged.onScroll(x,y,oi,oj);
       }
    }

    public interface OnKrScrollChanged{

        void onScrollBottom(boolean isBottom);

        void onScroll(int x,int y,int oi,int oj);
    }

    /**
     * Passing null stops callbacks and flag updates.
     */
    public void setKrOnScrollChanged(OnKrScrollChanged onKrScrollChanged){
        this.mOnKrScrollChanged = onKrScrollChanged;
    }
}
