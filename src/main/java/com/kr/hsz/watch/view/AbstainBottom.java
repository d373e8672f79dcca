/*
 * Card view that inflates a fixed bottom layout into itself as it is built and hands out two plain
 * views and two text views from that layout. Callers fill in or restyle these views directly,
 * since the class takes no attributes of its own.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.kr.hsz.watch.R;

public class AbstainBottom extends CardView {
    private View viewSingle;
    private View viewCumulative;
    private TextView tvSingle;
    private TextView tvCumulative;

    public TextView getTextViewSingle() {
        return tvSingle;
    }
    public TextView getTextViewViewCumulative() {
        return tvCumulative;
    }

    public View getViewSingle() {
        return viewSingle;
    }

    public View getViewCumulative() {
        return viewCumulative;
    }

    public AbstainBottom(Context context) {
        super(context);
        init();
    }

    public AbstainBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbstainBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Must run before any getter is used. The layout is attached to this card first so that the
     * findViewById lookups, which search this view's children, can find the ids. All three
     * constructors call it, so views built from code or from XML are both ready.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_abstain_phone_bottom, this);
        viewSingle = findViewById(R.id.viewSingle);
        viewCumulative = findViewById(R.id.viewCumulative);
        tvSingle = findViewById(R.id.tvSingle);
        tvCumulative = findViewById(R.id.tvCumulative);
    }
}
