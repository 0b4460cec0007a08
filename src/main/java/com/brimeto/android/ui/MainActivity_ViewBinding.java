/*
 * Binds MainActivity's navigation container field from a root view and clears it again on unbind.
 */
package com.brimeto.android.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.i;
import androidx.annotation.u0;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class MainActivity_ViewBinding implements Unbinder {
	private MainActivity target;

	@u0
	public MainActivity_ViewBinding(MainActivity target) {
		// Without an explicit root, the window's decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	@u0
	public MainActivity_ViewBinding(MainActivity target, View source) {
		this.target = target;

		target.mNavigationContainer = Utils.c(source, R.id.navigation_bar_container, "field 'mNavigationContainer'",
				FrameLayout.class);
	}

	@Override
	@i
	public void unbind() {
		MainActivity target = this.target;
		// A second call to unbind throws, because target is set to null on the first call.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNavigationContainer = null;
	}
}
