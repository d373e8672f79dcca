/*
 * Shows the device tab as a rounded-rectangle shape view that inflates its own layout and switches
 * between a checked and an unchecked look. init() binds the child views, so setCheck and
 * setUnCheck depend on it having run, and every constructor calls it. Each state swaps the
 * background drawable, text color and icon, and applies the same sp12 text size.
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

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class TabDevice extends RoundRectView {
	private CardView cardDevice;
	private ConstraintLayout constDevice;
	private ImageView ivDevice;
	private TextView tvDevices;

	public TabDevice(Context context) {
		super(context);
		init();
	}

	public TabDevice(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TabDevice(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * This is public and every constructor calls it, so a later call inflates the layout again
	 * into this view and rebinds the fields by id.
	 */
	public void init() {
		inflate(getContext(), R.layout.layout_tab_device, this);
		cardDevice = findViewById(R.id.cardDevice);
		constDevice = findViewById(R.id.constDevice);
		ivDevice = findViewById(R.id.ivDevice);
		tvDevices = findViewById(R.id.tvDevices);
	}

	public void setCheck() {
		constDevice.setBackgroundResource(R.drawable.bg_tab_check);
		tvDevices.setTextColor(Color.parseColor("#ffffff"));
		ivDevice.setImageResource(R.drawable.home_tab_check);
		// The dimension is already resolved to pixels, so COMPLEX_UNIT_PX stops the text view from
		// scaling it a second time.
		tvDevices.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.syvefen.basedp.R.dimen.sp12));
	}

	public void setUnCheck() {
		constDevice.setBackgroundResource(R.drawable.bg_tab_uncheck);
		tvDevices.setTextColor(Color.parseColor("#CED1D7"));
		ivDevice.setImageResource(R.drawable.home_tab_uncheck);
		tvDevices.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.syvefen.basedp.R.dimen.sp12));
	}
}
