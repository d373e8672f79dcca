/*
 * Compound view for a settings panel: each constructor inflates the setting layout into this view
 * and caches its constTopBg child for callers.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

public class ConstSetting extends ConstraintLayout {
    ///=== ui
    private ConstraintLayout constTopBg;///阴影背景
    public ConstraintLayout getConstTopBg() {
        return constTopBg;
    }


    public ConstSetting(Context context) {
        super(context);
        init();
    }

    public ConstSetting(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConstSetting(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * The constructors all delegate here so that views created in code and views inflated from XML
     * get the same children and the same cached reference.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_setting, this);
        constTopBg = findViewById(R.id.constTopBg);
    }
}
