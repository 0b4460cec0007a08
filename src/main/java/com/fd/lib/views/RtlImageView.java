/*
 * Image view that draws its content mirrored left to right whenever ViewUtils reports a
 * right-to-left context, and draws normally otherwise.
 */
package com.fd.lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.brimeto.android.util.ViewUtils;

import unnamed.Nullable2;

public class RtlImageView  extends AppCompatImageView {



	public RtlImageView(Context context) {
		super(context);
	}

	public RtlImageView(Context context, @Nullable2 AttributeSet attrs) {
		super(context, attrs);
	}

	public RtlImageView(Context context, @Nullable2 AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onDraw(Canvas c) {
		if( ViewUtils.isRtl(getContext()) ) {
			// Flipping around the view's centre before the image is drawn keeps the mirrored image
			// inside the view's bounds.
			c.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);
		}

		super.onDraw(c);
	}
}
