/*
 * Linear layout that inflates a single-icon layout into itself when built and exposes the
 * ImageView so callers can set or change the image.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.kr.hsz.watch.R;

public class CommonIcon extends LinearLayoutCompat {
    private ImageView ivIcon;

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public CommonIcon(Context context) {
        super(context);
        init();
    }

    public CommonIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Attaches the layout to this view and then looks up the icon. Each constructor calls this, so
     * the icon is available as soon as construction returns.
     */
    public void init() {
        inflate(getContext(), R.layout.common_icon, this);
        ivIcon = findViewById(R.id.ivIcon);
    }
}
