package com.brimeto.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brimeto.android.FordealBaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog fragment whose view is inflated from getLayoutResId and bound by ButterKnife. mActivity
 * is the app's activity that it is attached to, or null under any other activity.
 */
public class BaseDialogFragment extends DialogFragment {
    protected FordealBaseActivity mActivity;
    private Unbinder unbinder;

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FordealBaseActivity) {
            mActivity = (FordealBaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
