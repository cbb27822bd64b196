/*
 * Image view that, on construction, shows the pull_anim drawable and starts it straight away. Each
 * constructor chains to the three-argument one, and the two-argument one passes -1 as the style
 * attribute.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.beldano.variety.R;

/**
 * 下拉刷新动画图片
 */
public class DisAnimationImageView extends AppCompatImageView {

	public DisAnimationImageView(Context context) {
		this(context, null);
	}

	public DisAnimationImageView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public DisAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		setImageResource(R.drawable.pull_anim);
		// The cast requires the drawable to implement Animatable, otherwise construction throws a
		// ClassCastException.
		Animatable background = (Animatable) getDrawable();
		background.start();
	}
}
