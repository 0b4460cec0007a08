/*
 * Abstract data-binding class for the survey-submit-success layout that holds five non-null views
 * from it and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_survey_submit_succeed. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Concrete
 * subclasses build the object through the constructor, which hands the binding component, root and
 * local field count to ViewDataBinding before storing the views.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.usersettings.R;

public abstract class FragmentSurveySubmitSucceedBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomView;

  public FragmentSurveySubmitSucceedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, ConstraintLayout contentLayout,
      ImageView iconImage, TextView titleText, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bottomView = bottomView;
  }

  @NonNull
  public static FragmentSurveySubmitSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form always inflates with no parent and no attachment, so the returned root
    // is not added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSurveySubmitSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds only if the binding created for this layout is a subclass of this type, since
    // inflateInternal returns a plain ViewDataBinding.
    return (FragmentSurveySubmitSucceedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_survey_submit_succeed, null, false, component);
  }

  @NonNull
  public static FragmentSurveySubmitSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSurveySubmitSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass straight through, so with attachToRoot true the inflated view is
    // added to root as part of inflation.
    return (FragmentSurveySubmitSucceedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_survey_submit_succeed, root, attachToRoot, component);
  }

  public static FragmentSurveySubmitSucceedBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout, and reuses the default component just
    // like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSurveySubmitSucceedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSurveySubmitSucceedBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_survey_submit_succeed);
  }
}
