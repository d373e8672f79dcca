/*
 * Shows the mine tab with the same checked and unchecked switching as the device tab, but as a
 * plain CardView. Every constructor inflates its layout and binds the child views, and setCheck
 * and setUnCheck then swap the background, text color and icon drawables on those bound views.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kr.hsz.watch.R;

public class TabMine extends CardView {
	private CardView cardMine;
	private ConstraintLayout constMine;
	private ImageView ivMine;
	private TextView tvMine;

	public TabMine(Context context) {
		super(context);
		init();
	}

	public TabMine(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TabMine(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * This is public and every constructor calls it, so calling it again inflates the layout a
	 * second time into this card.
	 */
	public void init() {
		inflate(getContext(), R.layout.layout_tab_mine, this);
		cardMine = findViewById(R.id.cardMine);
		constMine = findViewById(R.id.constMine);
		ivMine = findViewById(R.id.ivMine);
		tvMine = findViewById(R.id.tvMine);
	}

	public void setCheck() {
		constMine.setBackgroundResource(R.drawable.bg_tab_check);
		tvMine.setTextColor(Color.parseColor("#ffffff"));
		ivMine.setImageResource(R.drawable.mine_check);
		tvMine.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.syvefen.basedp.R.dimen.sp12));
	}

	public void setUnCheck() {
		constMine.setBackgroundResource(R.drawable.bg_tab_uncheck);
		tvMine.setTextColor(Color.parseColor("#CED1D7"));
		ivMine.setImageResource(R.drawable.mine_uncheck);
		// Both states set this same pixel size, so only the colors, background and icon change
		// between checked and unchecked.
		tvMine.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.syvefen.basedp.R.dimen.sp12));
	}
}
