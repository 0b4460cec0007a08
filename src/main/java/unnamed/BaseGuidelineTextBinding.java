/*
 * Binding with one Guideline view and two variables, a title text and a click listener, whose
 * setters the concrete binding implements.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of GuidelineTextBinding's layout, in the order its constructor hands them on.
 */
public abstract class BaseGuidelineTextBinding extends ViewDataBinding {
    @NonNull
    public final Guideline gl;

    protected String mTitleText;

    protected View.OnClickListener mClickListener;

    protected BaseGuidelineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline gl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gl = gl;
    }

    public abstract void setTitle(String value);

    public abstract void setClickListener(View.OnClickListener value);
}
