/*
 * Binds a subclass's ButterKnife views once its view exists and unbinds them when the view is
 * destroyed, so the fields don't keep a dead view.
 */
package com.brimeto.android.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** The base fragment of the pages that bind their views with ButterKnife. */
public abstract class BaseFragment extends unnamed.BaseFragment {

    private Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers a view destroyed without a bind, and clearing the field prevents a
        // second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
