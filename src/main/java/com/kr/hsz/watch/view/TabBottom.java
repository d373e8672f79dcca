/*
 * Hosts the bottom tab bar as a card that inflates its layout into itself in every constructor and
 * keeps the device and mine tab views found there, which callers reach through the getters to
 * switch their checked look.
 */
package com.kr.hsz.watch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.kr.hsz.watch.R;

public class TabBottom extends CardView {
	private TabDevice tabDevice;
	private TabMine tabMine;

	public TabDevice getTabDevice() {
		return tabDevice;
	}

	public TabMine getTabMine() {
		return tabMine;
	}

	public TabBottom(Context context) {
		super(context);
		init();
	}

	public TabBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TabBottom(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Every constructor calls this last, so getContext() is available and the getters return the
	 * views bound after inflation.
	 */
	private void init() {
		inflate(getContext(), R.layout.layout_main_bottom, this);
		tabDevice = findViewById(R.id.tabDevice);
		tabMine = findViewById(R.id.tabMine);
	}
}
