/*
 * Top bar view that inflates its layout at construction and keeps references to the background,
 * left icon and title. Taps on the left area are forwarded to a listener the screen registers. The
 * title text is read and written through setText and getText. The listener can be set at any time
 * after construction because it is only looked up when a tap happens.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

public class CommonTop2 extends ConstraintLayout {
    private ConstraintLayout constTopBg;
    // 左边部分
    private View viewTop;
    private ImageView ivLeft;

    private TextView tvTitle;

    /**
     * Stays null until setTopLeftBack is called.
     */
    private TopLeftBack mTopLeftBack;

    public TextView getTvTitle() {
        return tvTitle;
    }



    public void setTopLeftBack(TopLeftBack mTopLeftBack) {
        this.mTopLeftBack = mTopLeftBack;
    }


    public ConstraintLayout getConstTopBg() {
        return constTopBg;
    }


    public ImageView getIvLeft() {
        return ivLeft;
    }

    public CommonTop2(Context context) {
        super(context);
        init();
    }

    public CommonTop2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonTop2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_top_2, this);

        constTopBg = findViewById(R.id.constTopBg);

        //左边
        viewTop = findViewById(R.id.viewTop);
        ivLeft = findViewById(R.id.ivLeft);

        //中间
        tvTitle = findViewById(R.id.tvTitle);


        // 左边点击
        viewTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a later setTopLeftBack takes effect without re-binding the
                // click listener. While it is null, taps are simply dropped.
                if (mTopLeftBack != null){
                    mTopLeftBack.topLeftBackClick();
                }
            }
        });
    }

    public void setText(String text){
        tvTitle.setText(text);
    }

    public String getText(){
        // Converts the title's CharSequence to a String, so styled title text comes back as plain
        // characters.
        return tvTitle.getText().toString();
    }

    public interface TopLeftBack{
        void topLeftBackClick();
    }
}
