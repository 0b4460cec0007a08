/*
 * Wires EditAddressActivity to its address-form layout with ButterKnife. The constructor finds
 * every view by id and stores it in the activity's fields. It also gives ten views debounced click
 * listeners that call activity methods such as selectRegion, save and back, and keeps those ten
 * views in its own fields. Unbind then nulls the activity's fields and removes the listeners from
 * the kept views. The binding must be built after the layout exists and unbound at most once.
 */
package com.zenvolia.address.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private EditAddressActivity target;

  /**
   * The ten clickable views are held here only so that unbind can remove their listeners. The
   * activity has no field for the back icon, so backView is the only reference to it.
   */
  private View regionView;

  private View stateView;

  private View cityView;

  private View districtView;

  private View saveView;

  private View homeView;

  private View businessView;

  private View zipCodeHintView;

  private View contentView;

  private View backView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be reached. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each such view is found once, cast into the
    // activity field, kept in this binding and given its listener.
    View view;
    // Each findRequired lookup throws if the id is missing from the layout or the view has the
    // wrong class, and the message quotes the field name.
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address_group, "field 'mDetailAddress'", Group.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // Each text input is bound next to the TextView that shows its error, for example mFirstnameEt
    // with mFirstnameErrorTv.
    target.mFirstnameEt = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'mFirstnameEt'", EditText.class);
    target.mFirstnameErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_firstname_error, "field 'mFirstnameErrorTv'", TextView.class);
    target.mLastnameEt = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'mLastnameEt'", EditText.class);
    target.mLastnameErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_lastname_error, "field 'mLastnameErrorTv'", TextView.class);
    // The view is fetched untyped and then cast, rather than in one step, because the same
    // instance is needed both as the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'mRegionTv' and method 'selectRegion'");
    target.mRegionTv = Utils.castView(view, R.id.tv_region, "field 'mRegionTv'", TextView.class);
    regionView = view;
    // DebouncingOnClickListener filters quick repeated taps, so a fast double tap runs
    // selectRegion once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not this.target. The call therefore still
        // reaches the activity after unbind clears the field, and only removing the listener in
        // unbind stops it.
        target.selectRegion();
      }
    });
    target.mRegionErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_region_error, "field 'mRegionErrorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'mStateTv' and method 'selectState'");
    target.mStateTv = Utils.castView(view, R.id.tv_state, "field 'mStateTv'", TextView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectState();
      }
    });
    target.mStateErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_state_error, "field 'mStateErrorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mCityTv' and method 'selectCity'");
    target.mCityTv = Utils.castView(view, R.id.tv_city, "field 'mCityTv'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    target.mCityErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_city_error, "field 'mCityErrorTv'", TextView.class);
    // The district container, district group, free-text city input and district prefix label are
    // plain fields with no click handling.
    target.mDistrictCl = Utils.findRequiredViewAsType(source, R.id.cl_district, "field 'mDistrictCl'", ConstraintLayout.class);
    target.mDistrictGroup = Utils.findRequiredViewAsType(source, R.id.group_district, "field 'mDistrictGroup'", Group.class);
    target.mCityInput = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mCityInput'", EditText.class);
    target.mDistrictPre = Utils.findRequiredViewAsType(source, R.id.tv_district_pre, "field 'mDistrictPre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_district, "field 'mDistrictTv' and method 'selectDistrict'");
    target.mDistrictTv = Utils.castView(view, R.id.tv_district, "field 'mDistrictTv'", TextView.class);
    districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDistrict();
      }
    });
    target.mDistrictErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_district_error, "field 'mDistrictErrorTv'", TextView.class);
    target.mStreetEt = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'mStreetEt'", EditText.class);
    target.mStreetErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_street_error, "field 'mStreetErrorTv'", TextView.class);
    target.mDetailEt = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mDetailEt'", EditText.class);
    target.mTelNumberEt = Utils.findRequiredViewAsType(source, R.id.et_tel_number, "field 'mTelNumberEt'", EditText.class);
    // Bound as a plain View, so no class check is made for this box.
    target.mTelNumberBox = Utils.findRequiredView(source, R.id.box_tel_number, "field 'mTelNumberBox'");
    target.mPhoneErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'mPhoneErrorTv'", TextView.class);
    target.mAreaCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mAreaCodeTv'", TextView.class);
    target.mIdnumberTv = Utils.findRequiredViewAsType(source, R.id.tv_idnumber, "field 'mIdnumberTv'", TextView.class);
    target.mIdNumberEt = Utils.findRequiredViewAsType(source, R.id.et_idnumber, "field 'mIdNumberEt'", EditText.class);
    target.mIdnumberErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_idnumber_error, "field 'mIdnumberErrorTv'", TextView.class);
    target.mAlternateTelEt = Utils.findRequiredViewAsType(source, R.id.et_alternate_tel, "field 'mAlternateTelEt'", EditText.class);
    target.mAlternateTipTv = Utils.findRequiredViewAsType(source, R.id.tv_alternate_phone_tip, "field 'mAlternateTipTv'", TextView.class);
    target.mAreaCode2Tv = Utils.findRequiredViewAsType(source, R.id.tv_area_code2, "field 'mAreaCode2Tv'", TextView.class);
    target.mLandmarkEt = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'mLandmarkEt'", EditText.class);
    target.mTvMarkTip = Utils.findRequiredViewAsType(source, R.id.tv_mark_tip, "field 'mTvMarkTip'", TextView.class);
    target.mLandmarkGroup = Utils.findRequiredViewAsType(source, R.id.landmark_group, "field 'mLandmarkGroup'", Group.class);
    // Save, home and business follow the same pattern as the area selectors, with each tap calling
    // its own activity method.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'save'");
    target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mHomeTv' and method 'selectHome'");
    target.mHomeTv = Utils.castView(view, R.id.tv_home, "field 'mHomeTv'", TextView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'mBusinessTv' and method 'selectBusiness'");
    target.mBusinessTv = Utils.castView(view, R.id.tv_business, "field 'mBusinessTv'", TextView.class);
    businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBusiness();
      }
    });
    target.mTvZipCodeMandatory = Utils.findRequiredViewAsType(source, R.id.tv_zip_code_mandatory, "field 'mTvZipCodeMandatory'", TextView.class);
    target.mIvZipCode = Utils.findRequiredViewAsType(source, R.id.iv_zip_code, "field 'mIvZipCode'", ImageView.class);
    // Only the zip code hint is clickable; the mandatory zip label, icon, input and error text are
    // only bound.
    view = Utils.findRequiredView(source, R.id.tv_zip_code_hint, "field 'mTvZipCodeHint' and method 'selectZipCode'");
    target.mTvZipCodeHint = Utils.castView(view, R.id.tv_zip_code_hint, "field 'mTvZipCodeHint'", TextView.class);
    zipCodeHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZipCode();
      }
    });
    target.mEtZipCodeMandatory = Utils.findRequiredViewAsType(source, R.id.et_zip_code_mandatory, "field 'mEtZipCodeMandatory'", EditText.class);
    target.mZipCodeError = Utils.findRequiredViewAsType(source, R.id.tv_zip_code_error, "field 'mZipCodeError'", TextView.class);
    // Taps that no child view consumes fall through to the content layout and reach clickBlank.
    view = Utils.findRequiredView(source, R.id.cl_content, "field 'mContentCl' and method 'clickBlank'");
    target.mContentCl = Utils.castView(view, R.id.cl_content, "field 'mContentCl'", ConstraintLayout.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBlank();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // The back icon is looked up only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer references views from its
    // old layout.
    target.mDetailAddress = null;
    target.mTitleTv = null;
    target.mFirstnameEt = null;
    target.mFirstnameErrorTv = null;
    target.mLastnameEt = null;
    target.mLastnameErrorTv = null;
    target.mRegionTv = null;
    target.mRegionErrorTv = null;
    target.mStateTv = null;
    target.mStateErrorTv = null;
    target.mCityTv = null;
    target.mCityErrorTv = null;
    target.mDistrictCl = null;
    target.mDistrictGroup = null;
    target.mCityInput = null;
    target.mDistrictPre = null;
    target.mDistrictTv = null;
    target.mDistrictErrorTv = null;
    target.mStreetEt = null;
    target.mStreetErrorTv = null;
    target.mDetailEt = null;
    target.mTelNumberEt = null;
    target.mTelNumberBox = null;
    target.mPhoneErrorTv = null;
    target.mAreaCodeTv = null;
    target.mIdnumberTv = null;
    target.mIdNumberEt = null;
    target.mIdnumberErrorTv = null;
    target.mAlternateTelEt = null;
    target.mAlternateTipTv = null;
    target.mAreaCode2Tv = null;
    target.mLandmarkEt = null;
    target.mTvMarkTip = null;
    target.mLandmarkGroup = null;
    target.mSaveTv = null;
    target.mHomeTv = null;
    target.mBusinessTv = null;
    target.mTvZipCodeMandatory = null;
    target.mIvZipCode = null;
    target.mTvZipCodeHint = null;
    target.mEtZipCodeMandatory = null;
    target.mZipCodeError = null;
    target.mContentCl = null;
    target.mScrollView = null;

    // Each listener holds the activity. Clearing it from the kept view stops taps from reaching
    // the activity after unbind and lets the activity be freed even if the view lives on.
    regionView.setOnClickListener(null);
    regionView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    districtView.setOnClickListener(null);
    districtView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    businessView.setOnClickListener(null);
    businessView = null;
    zipCodeHintView.setOnClickListener(null);
    zipCodeHintView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
