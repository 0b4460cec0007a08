/*
 * Finds the category row's image and name views inside the row view and stores them on the
 * holder's fields, then clears those fields again on unbind. The constructor must run first, and
 * unbind works only once.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class LandingPageAdapter$CategoryHolder_ViewBinding implements Unbinder {
    private LandingPageAdapter.CategoryHolder target;

    @UiThread
    public LandingPageAdapter$CategoryHolder_ViewBinding(LandingPageAdapter.CategoryHolder target, View source) {
        this.target = target;
        // The quoted text names the holder field in the error raised if the id is missing from
        // source or the view there is of another type.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandingPageAdapter.CategoryHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is nulled before the fields are, so a second unbind finds null and
        // throws instead of clearing twice.
        this.target = null;
        target.mImgIv = null;
        target.mNameTv = null;
    }
}
