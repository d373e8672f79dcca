/*
 * Reusable title bar view: on construction it inflates the top-bar layout into itself, caches its
 * child views, and wires the left and right touch areas to optional callbacks. Callers set the
 * title through getTvTitle and choose an icon or text for the right side with setRightImageView or
 * setRightText. They register TopLeftBack and TopRightBack to receive taps; a tap with no callback
 * registered does nothing.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

public class CommonTop extends ConstraintLayout {

    private ConstraintLayout constTopBg;
    // 左边部分
    private View viewTop;
    private ImageView ivLeft;

    private TextView tvTitle;

    // 右边部分
    private TextView tvRight;
    private View viewTopRight;
    private ImageView ivRight;

    private TopLeftBack mTopLeftBack;
    private TopRightBack mTopRightBack;

    public TextView getTvTitle() {
        return tvTitle;
    }

    public View getViewTopRight(){
        return viewTopRight;
    }

    public ImageView getIvRight(){
        return ivRight;
    }

    public void setTopLeftBack(TopLeftBack mTopLeftBack) {
        this.mTopLeftBack = mTopLeftBack;
        // The inflated layout must contain a view tagged backWord; registering a left callback
        // also makes that view visible.
        findViewWithTag("backWord").setVisibility(VISIBLE);
    }

    public void setTopRightBack(TopRightBack mTopRightBack) {
        this.mTopRightBack = mTopRightBack;
    }

    public ConstraintLayout getConstTopBg() {
        return constTopBg;
    }

    public View getViewTop() {
        return viewTop;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public CommonTop(Context context) {
        super(context);
        init();
    }

    public CommonTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before the findViewById calls, since the children only exist once
        // the layout is attached to this view.
        inflate(getContext(), R.layout.layout_top, this);

        constTopBg = findViewById(R.id.constTopBg);

        //左边
        viewTop = findViewById(R.id.viewTop);
        ivLeft = findViewById(R.id.ivLeft);

        //中间
        tvTitle = findViewById(R.id.tvTitle);

        // 右边
        tvRight = findViewById(R.id.tvRight);
        viewTopRight = findViewById(R.id.viewTopRight);
        ivRight = findViewById(R.id.ivRight);

        // 左边点击
        viewTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTopLeftBack != null){
                    mTopLeftBack.topLeftBackClick();
                }
            }
        });
        // 右边点击
        viewTopRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTopRightBack != null){
                    mTopRightBack.topRightBackClick();
                }
            }
        });
    }


    /**
     * Icon mode shows the right area and icon, hides the text, and also reveals the view tagged
     * confirmWord, which must exist in the layout.
     */
    public void setRightImageView(int id){
        viewTopRight.setVisibility(VISIBLE);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
        ivRight.setImageResource(id);
        findViewWithTag("confirmWord").setVisibility(VISIBLE);
    }

    /**
     * Text mode hides the icon; unlike setRightImageView, it leaves the confirmWord view as it is.
     */
    public void setRightText(String text){
        viewTopRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
    }



    /**
     * Receives taps on the left touch area once passed to setTopLeftBack.
     */
    public interface TopLeftBack{
        void topLeftBackClick();
    }

    /**
     * Receives taps on the right touch area once passed to setTopRightBack.
     */
    public interface TopRightBack{
        void topRightBackClick();
    }
}
