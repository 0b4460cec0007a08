/*
 * Binds RouteActivity's empty view field and sends clicks on the back icon to its back() method,
 * then undoes both on unbind.
 */
package com.brimeto.android.ui;

import android.view.View;

import androidx.annotation.i;
import androidx.annotation.u0;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;

public class RouteActivity_ViewBinding implements Unbinder {
	private RouteActivity target;

	/**
	 * Kept so unbind can detach the click listener it set.
	 */
	private View backView;

	@u0
	public RouteActivity_ViewBinding(RouteActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@u0
	public RouteActivity_ViewBinding(final RouteActivity target, View source) {
		this.target = target;

		target.mEmptyView = Utils.c(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
		this.backView = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
		// Butter Knife's debouncing listener ignores repeat clicks until it re-enables itself, so
		// a fast double tap calls back() once.
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.back();
			}
		});
	}

	@Override
	@i
	public void unbind() {
		RouteActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEmptyView = null;

		// Removing the listener drops its reference to the activity before the view reference is
		// cleared.
		this.backView.setOnClickListener(null);
		this.backView = null;
	}
}
