/*
 * Collects a shipping address through a form and sends it to the server as either a new address or
 * an edit of an existing one. The selected country, state, city and district, together with
 * per-country flags, live in one shared AreaInfo. Each picker result or server country response
 * updates that AreaInfo and then resets or shows the matching views. The validate methods read the
 * AreaInfo and the text fields, and each marks or clears its own error views. On save, local
 * validation runs first; only if it passes is the request sent, and any field errors returned by
 * the server are shown beside the same fields.
 */
package com.zenvolia.address.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brimeto.android.ApiRequest;
import com.brimeto.android.R;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.EventBus;
import com.brimeto.android.component.Logger;
import com.brimeto.android.di.FdGson;
import com.brimeto.android.dialog.WaitingDialog;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.ui.trade.model.address.Address;
import com.brimeto.android.ui.trade.model.address.AddressAction;
import com.brimeto.android.ui.trade.model.address.AddressResult;
import com.brimeto.android.util.ActivityUtil;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.view.SoftKeyBoardListener;
import com.zenvolia.address.model.AddressItemControl;
import com.zenvolia.address.model.AreaInfo;
import com.zenvolia.address.model.CountryInfo;
import com.zenvolia.address.model.District;
import com.zenvolia.address.model.InputTip;
import com.zenvolia.address.model.TipInfo;
import com.zenvolia.address.viewmodel.AddressViewModel;
import app.module.address.databinding.AddressBinding;
import app.module.address.dialog.AddressPolicyDialog;
import app.module.address.api.AddressRequest;

import java.util.ArrayList;

/**
 * Screen for adding or editing one address. Intent extras are read in onCreate, and the form is
 * prefilled by fillForm. Picker activities are started with the REQUEST_* codes, and their results
 * come back through onActivityResult.
 */
public class EditAddressActivity extends BaseActivity {

  /**
   * Compared with AddressItemControl.getTextType() in bindControl; a match switches that field to
   * numeric input.
   */
  public static final String TEXT_TYPE_NUMBER = "NUMBER";
  private static final String ADDRESS_TYPE_HOME = "home";
  private static final String ADDRESS_TYPE_BUSINESS = "bussiness";

  /**
   * Request codes used when starting the pickers, and used again in onActivityResult to route each
   * result to the matching onXxxSelected handler.
   */
  public static final int REQUEST_REGION = 111;
  public static final int REQUEST_STATE = 112;
  public static final int REQUEST_CITY = 113;
  public static final int REQUEST_DISTRICT = 114;
  public static final int REQUEST_ZIP_CODE = 115;

  @BindView(R.id.tv_zip_code_mandatory)
  TextView mTvZipCodeMandatory;
  @BindView(R.id.iv_zip_code)
  ImageView mIvZipCode;
  @BindView(R.id.tv_zip_code_hint)
  TextView mTvZipCodeHint;
  @BindView(R.id.tv_mark_tip)
  TextView mTvMarkTip;
  @BindView(R.id.et_zip_code_mandatory)
  EditText mEtZipCodeMandatory;
  @BindView(R.id.tv_first_name_error)
  TextView mFirstnameErrorTv;
  @BindView(R.id.et_first_name)
  EditText mFirstnameEt;
  @BindView(R.id.tv_last_name_error)
  TextView mLastnameErrorTv;
  @BindView(R.id.et_last_name)
  EditText mLastnameEt;
  @BindView(R.id.tv_region_error)
  TextView mRegionErrorTv;
  @BindView(R.id.tv_region)
  TextView mRegionTv;
  @BindView(R.id.tv_state_error)
  TextView mStateErrorTv;
  @BindView(R.id.tv_state)
  TextView mStateTv;
  @BindView(R.id.tv_city_error)
  TextView mCityErrorTv;
  @BindView(R.id.tv_city)
  TextView mCityTv;
  @BindView(R.id.tv_district_pre)
  TextView mDistrictPre;
  @BindView(R.id.tv_district_error)
  TextView mDistrictErrorTv;
  @BindView(R.id.tv_district)
  TextView mDistrictTv;
  @BindView(R.id.group_detail_address)
  Group mDetailAddress;
  @BindView(R.id.tv_street_error)
  TextView mStreetErrorTv;
  @BindView(R.id.et_street)
  EditText mStreetEt;
  @BindView(R.id.et_address_2)
  EditText mDetailEt;
  @BindView(R.id.group_landmark)
  Group mLandmarkGroup;
  @BindView(R.id.tv_id_number_error)
  TextView mIdnumberErrorTv;
  @BindView(R.id.et_id_number)
  EditText mIdNumberEt;
  @BindView(R.id.et_landmark)
  EditText mLandmarkEt;
  @BindView(R.id.tv_id_number)
  TextView mIdnumberTv;
  @BindView(R.id.tel_number_box)
  View mTelNumberBox;
  @BindView(R.id.tv_phone_error)
  TextView mPhoneErrorTv;
  @BindView(R.id.area_code_2)
  TextView mAreaCode2Tv;
  @BindView(R.id.area_code)
  TextView mAreaCodeTv;
  @BindView(R.id.et_tel_number)
  EditText mTelNumberEt;
  @BindView(R.id.et_alternate_tel_number)
  EditText mAlternateTelEt;
  @BindView(R.id.tv_tip)
  TextView mAlternateTipTv;
  @BindView(R.id.tv_home)
  TextView mHomeTv;
  @BindView(R.id.tv_business)
  TextView mBusinessTv;
  @BindView(R.id.group_district)
  Group mDistrictGroup;
  @BindView(R.id.et_city_code)
  EditText mCityInput;
  @BindView(R.id.cl_district)
  ConstraintLayout mDistrictCl;
  @BindView(R.id.tv_error_zipcode)
  TextView mZipCodeError;
  @BindView(R.id.content_cl)
  ConstraintLayout mContentCl;
  //--------------title view--------------------
  @BindView(R.id.tv_title)
  TextView mTitleTv;
  //------------save view-------------------
  @BindView(R.id.tv_save)
  TextView mSaveTv;
  @BindView(R.id.scroll_view)
  ScrollView mScrollView;

  /**
   * Set from the IS_EDIT extra; it picks the screen title, the trace route in getAid and the edit
   * flag passed to saveAddress.
   */
  boolean editMode;
  long addressId;
  /**
   * Serializable LIST extra, also stored in areaInfo.idList and passed to the country request, the
   * region picker and the save request; may be null when the extra is absent, as in launch.
   */
  ArrayList<String> addressList;
  /**
   * Either "" (no type chosen) or one of the two ADDRESS_TYPE constants; selectHome and
   * selectBusiness keep the two choices mutually exclusive.
   */
  String addressType = "";
  /**
   * Vertical scroll offset chosen by validateForm, or -1 when no scroll is needed; the posted
   * Runnable reads this field when it runs, not when it is posted.
   */
  int scrollTarget;
  /**
   * Set only after a successful save; it stops trackExitEvents from reporting the filled/empty
   * exit snapshot.
   */
  boolean saved;

  private boolean radioMode;
  /**
   * Incremented on every onTextChanged of the street and phone fields, including programmatic
   * setText calls made in fillForm.
   */
  int streetChangeCount;
  int phoneChangeCount;
  /**
   * Single mutable holder for the chosen area chain and the country flags. complete is true once
   * the chosen level has no children, and the state, city and district checks then pass even when
   * those ids are empty.
   */
  final AreaInfo areaInfo = new AreaInfo();
  AddressBinding binding;
  AddressViewModel addressViewModel;

  /**
   * Returns one of two fixed route strings, depending on editMode.
   */
  @Override public String getAid() {
    return editMode ? "zenvolia://address/update/" : "zenvolia://address/add/";
  }

  @OnClick(R.id.back) public void back() {
    onBackPressed();
  }

  /**
   * Reads the trimmed inputs, validates all of them, and on success sends a single save request.
   * The button is disabled until onFinish so that repeated taps cannot start parallel requests.
   */
  @OnClick(R.id.tv_save) public void save() {
    String firstname = mFirstnameEt.getText().toString().trim();
    String lastname = mLastnameEt.getText().toString().trim();
    String street = mStreetEt.getText().toString().trim();
    String phone = mTelNumberEt.getText().toString().trim();
    String idNumber = mIdNumberEt.getText().toString().trim();
    String zipCode = mEtZipCodeMandatory.getText().toString().trim();
    // When the country uses a zip code list, the value comes from the picker label rather than the
    // free-text field, which updateFieldVisibility has hidden.
    if (areaInfo.franceZipCodeList) {
      zipCode = mTvZipCodeHint.getText().toString().trim();
    }

    JSONObject errorJson =
        validateForm(firstname, lastname, street, phone, idNumber, zipCode);
    // Any failed field adds a key to errorJson, so a non-empty object means at least one required
    // value is missing; the map is traced and nothing is sent.
    if (errorJson.size() > 0) {
      mActivity.addTraceEvent("event_edit_address_error", errorJson.toString());
      return;
    }
    String address2 = mDetailEt.getText().toString().trim();
    String alternatePhone = mAlternateTelEt.getText().toString().trim();
    String landmark = mLandmarkEt.getText().toString().trim();
    mSaveTv.setEnabled(false);
    WaitingDialog waitingDialog = new WaitingDialog(mActivity);
    waitingDialog.show();
    startTask(
        AddressRequest.saveAddress(editMode, addressId, firstname, lastname, areaInfo, "", "", street,
            address2, zipCode, phone, alternatePhone, "", landmark, addressType,
            idNumber, addressList).withCallback(new ApiCallbacks.ApiCallback<String>() {
          // The response body is expected to be the numeric address id; if parsing fails,
          // retAddressId stays -1 and the flow continues anyway.
          @Override public void onSuccess(String response) {
            long retAddressId = -1;
            try {
              retAddressId = Long.parseLong(response);
            } catch (NumberFormatException e) {
              e.printStackTrace();
            }
            mActivity.addTraceEvent("event_edit_address_error", "success");
            // Other screens are notified of the change before finish. In radio mode a second event
            // carries the new id, so the caller can select the address right away.
            EventBus.getInstance().post(new Intent("ADDRESS_NEW_OR_EDIT"));
            saved = true;
            if (radioMode) {
              Intent intent1 = new Intent("address_selected_action");
              intent1.putExtra("address_result",
                  new AddressResult(AddressAction.NEW, null, retAddressId));
              EventBus.getInstance().post(intent1);
            }
            finish();
          }

          // The server message is passed on to handleSaveError, which either maps it onto fields
          // or shows it as a toast.
          @Override public void onError(ApiError error) {
            handleSaveError(error.message);
          }

          // Runs after either onSuccess or onError, so the button and dialog are restored on both
          // paths.
          @Override public void onFinish() {
            mSaveTv.setEnabled(true);
            waitingDialog.dismiss();
          }
        }));
  }

  @OnClick(R.id.content_cl) public void clickBlank() {
    ActivityUtil.hideKeyboard(mContentCl);
  }

  /**
   * 处理接口返回的报错信息
   */
  private void handleSaveError(String errorBody) {
    // Only a body that starts with "{" is treated as per-field errors. Any other body, including
    // an empty or null one, goes to the toast branch.
    if (!TextUtils.isEmpty(errorBody) && errorBody.startsWith("{")) {
      try {
        // The error JSON reuses the Address shape: each non-empty field holds the server's message
        // for that input, not an address value.
        com.brimeto.android.ui.trade.model.address.Address resp =
            FdGson.get()
                .fromJson(errorBody,
                    com.brimeto.android.ui.trade.model.address.Address.class);
        if (resp != null) {
          if (!TextUtils.isEmpty(resp.firstname)) {
            mFirstnameEt.setSelected(true);
            mFirstnameErrorTv.setVisibility(View.VISIBLE);
            mFirstnameErrorTv.setText(resp.firstname);
          }
          if (!TextUtils.isEmpty(resp.lastname)) {
            mLastnameEt.setSelected(true);
            mLastnameErrorTv.setVisibility(View.VISIBLE);
            mLastnameErrorTv.setText(resp.lastname);
          }

          if (!TextUtils.isEmpty(resp.countryId)) {
            mRegionTv.setSelected(true);
            mRegionErrorTv.setVisibility(View.VISIBLE);
            mRegionErrorTv.setText(resp.countryId);
          }

          if (!TextUtils.isEmpty(resp.stateId)) {
            mStateTv.setSelected(true);
            mStateErrorTv.setVisibility(View.VISIBLE);
            mStateErrorTv.setText(resp.stateId);
          }
          if (!TextUtils.isEmpty(resp.cityId)) {
            mCityTv.setSelected(true);
            mCityErrorTv.setVisibility(View.VISIBLE);
            mCityErrorTv.setText(resp.cityId);
          }
          // districtId and district share one error view. When both are present, the district
          // message is written second and is the one shown.
          if (!TextUtils.isEmpty(resp.districtId)) {
            mDistrictTv.setSelected(true);
            mCityInput.setSelected(true);
            mDistrictErrorTv.setVisibility(View.VISIBLE);
            mDistrictErrorTv.setText(resp.districtId);
          }
          if (!TextUtils.isEmpty(resp.district)) {
            mDistrictTv.setSelected(true);
            mCityInput.setSelected(true);
            mDistrictErrorTv.setVisibility(View.VISIBLE);
            mDistrictErrorTv.setText(resp.district);
          }
          if (!TextUtils.isEmpty(resp.address1)) {
            mStreetEt.setSelected(true);
            mStreetErrorTv.setVisibility(View.VISIBLE);
            mStreetErrorTv.setText(resp.address1);
          }

          if (!TextUtils.isEmpty(resp.phone)) {
            mTelNumberBox.setSelected(true);
            mPhoneErrorTv.setVisibility(View.VISIBLE);
            mPhoneErrorTv.setText(resp.phone);
          }

          if (!TextUtils.isEmpty(resp.identify)) {
            mIdNumberEt.setSelected(true);
            mIdnumberErrorTv.setVisibility(View.VISIBLE);
            mIdnumberErrorTv.setText(resp.identify);
          }

          if (!TextUtils.isEmpty(resp.zipcode)) {
            mEtZipCodeMandatory.setSelected(true);
            mZipCodeError.setVisibility(View.VISIBLE);
            mZipCodeError.setText(resp.zipcode);
          }

          // Unlike the other fields, showTip also hides these tips when the message is empty, so a
          // yellow alternate-phone hint from showAlternateTip is removed after any structured
          // error.
          showTip(resp.landmark, mLandmarkEt, mTvMarkTip);
          showTip(resp.alternatePhone, mAlternateTelEt, mAlternateTipTv);
          mActivity.addTraceEvent("event_edit_address_error", errorBody);
        }
      } catch (Exception e) {
        // A malformed JSON body is swallowed here, and the user sees no message for it.
        e.printStackTrace();
      }
    } else {
      showToast(errorBody);
    }
  }

  /**
   * 若为true则代表验证失败
   */
  private boolean validateFirstname(String firstname) {
    if (TextUtils.isEmpty(firstname)) {
      mFirstnameEt.setSelected(true);
      mFirstnameErrorTv.setVisibility(View.VISIBLE);
      mFirstnameErrorTv.setText(R.string.required_field);
      return true;
    }
    mFirstnameErrorTv.setVisibility(View.GONE);
    mFirstnameEt.setSelected(false);
    return false;
  }

  /**
   * 若为true则代表验证失败
   */
  private boolean validateLastname(String lastname) {
    if (TextUtils.isEmpty(lastname)) {
      mLastnameEt.setSelected(true);
      mLastnameErrorTv.setVisibility(View.VISIBLE);
      mLastnameErrorTv.setText(R.string.required_field);
      return true;
    }
    mLastnameErrorTv.setVisibility(View.GONE);
    mLastnameEt.setSelected(false);
    return false;
  }

  /**
   * 若为true则代表验证失败
   */
  private boolean validateStreet(String street) {
    if (TextUtils.isEmpty(street)) {
      mStreetEt.setSelected(true);
      mStreetErrorTv.setVisibility(View.VISIBLE);
      mStreetErrorTv.setText(R.string.required_field);
      return true;
    }
    mStreetErrorTv.setVisibility(View.GONE);
    mStreetEt.setSelected(false);
    return false;
  }

  /**
   * 若为true则代表验证失败
   */
  private boolean validatePhone(String phone) {
    if (TextUtils.isEmpty(phone)) {
      mTelNumberBox.setSelected(true);
      mPhoneErrorTv.setVisibility(View.VISIBLE);
      mPhoneErrorTv.setText(R.string.required_field);
      return true;
    }
    mPhoneErrorTv.setVisibility(View.GONE);
    mTelNumberBox.setSelected(false);
    return false;
  }

  /**
   * 若为true则代表验证失败
   */
  private boolean validateIdentify(String identify) {
    // The ID number is required only when the country sets show_identify; otherwise any value,
    // including empty, passes and the error is cleared.
    if (areaInfo.show_identify && TextUtils.isEmpty(identify)) {
      mIdNumberEt.setSelected(true);
      mIdnumberErrorTv.setVisibility(View.VISIBLE);
      mIdnumberErrorTv.setText(R.string.required_field);
      return true;
    }
    mIdnumberErrorTv.setVisibility(View.GONE);
    mIdNumberEt.setSelected(false);
    return false;
  }

  /**
   * 若为true则代表验证失败
   */
  private boolean validateRegion() {
    if (TextUtils.isEmpty(areaInfo.country_id)) {
      mRegionTv.setSelected(true);
      mRegionErrorTv.setVisibility(View.VISIBLE);
      mRegionErrorTv.setText(getString(R.string.required_field));
      return true;
    }
    mRegionErrorTv.setVisibility(View.GONE);
    mRegionTv.setSelected(false);
    return false;
  }

  /**
   * 若为true则代表验证失败
   */
  private boolean validateState() {
    // Example: a country whose District has haveChild false sets complete true, so this check
    // passes even though state_id is null.
    if (!areaInfo.complete && TextUtils.isEmpty(areaInfo.state_id)) {
      mStateTv.setSelected(true);
      mStateErrorTv.setVisibility(View.VISIBLE);
      mStateErrorTv.setText(getString(R.string.required_field));
      return true;
    }
    mStateErrorTv.setVisibility(View.GONE);
    mStateTv.setSelected(false);
    return false;
  }

  /**
   * 若为true则代表验证失败
   */
  private boolean validateCity() {
    if (!areaInfo.complete && TextUtils.isEmpty(areaInfo.city_id)) {
      mCityTv.setSelected(true);
      mCityErrorTv.setVisibility(View.VISIBLE);
      mCityErrorTv.setText(getString(R.string.required_field));
      return true;
    }
    mCityErrorTv.setVisibility(View.GONE);
    mCityTv.setSelected(false);
    return false;
  }

  /**
   * 若为true则代表验证失败
   */
  private boolean validateDistrict() {
    // The district is required only while the chain is incomplete. Which error is shown depends on
    // whether the district row is on screen.
    if (!areaInfo.complete && TextUtils.isEmpty(areaInfo.district_id)) {
      if (mDistrictCl.getVisibility() == View.VISIBLE) {
        mCityInput.setSelected(true);
        mDistrictTv.setSelected(true);
        mDistrictErrorTv.setVisibility(View.VISIBLE);
        mDistrictErrorTv.setText(getString(R.string.required_field));
      } else {
        // With the district row hidden, the missing level is shown at the city field instead. This
        // method still returns true, whatever validateCity finds.
        validateCity();
      }
      return true;
    }
    mDistrictErrorTv.setVisibility(View.GONE);
    mCityInput.setSelected(false);
    mDistrictTv.setSelected(false);
    return false;
  }

  /**
   * 若为true则代表验证失败
   */
  private boolean validateZipCode(String zipCode) {
    // A non-forced zip code always passes, and its error views are left as they are;
    // updateFieldVisibility clears them when the country's zip code is optional.
    if (areaInfo.is_force_zipcode) {
      if (areaInfo.show_zipcode && TextUtils.isEmpty(zipCode)) {
        mEtZipCodeMandatory.setSelected(true);
        mTvZipCodeHint.setSelected(true);
        mZipCodeError.setVisibility(View.VISIBLE);
        mZipCodeError.setText(R.string.required_field);
        return true;
      }
      mEtZipCodeMandatory.setSelected(false);
      mTvZipCodeHint.setSelected(false);
      mZipCodeError.setVisibility(View.GONE);
      return false;
    }
    return false;
  }

  /**
   * 验证表单数据
   */
  private JSONObject validateForm(String firstname, String lastname, String street, String phone,
      String idNumber, String zipCode) {
    // Every validator runs, with no short-circuit, so all missing fields are marked at once. The
    // returned JSON maps each failed key to "empty" for tracing.
    JSONObject jsonObject = new JSONObject();
    scrollTarget = -1;
    if (validateFirstname(firstname)) {
      jsonObject.put("firstname", "empty");
      // A missing first or last name scrolls to the very top. Later fields scroll to the bottom of
      // the field above them, so the failed row is in view.
      scrollTarget = 0;
    }
    if (validateLastname(lastname)) {
      jsonObject.put("lastname", "empty");
      if (scrollTarget < 0) {
        // 解决统计firstname lastname 同时为空的情况
        scrollTarget = 0;
      }
    }
    if (validateRegion()) {
      jsonObject.put("country_id", "empty");
      if (scrollTarget < 0) {
        // Example: a valid name but no country gives scrollTarget = mFirstnameEt.getBottom(), the
        // y where the region row begins.
        scrollTarget = mFirstnameEt.getBottom();
      }
    }
    if (validateState()) {
      jsonObject.put("state_id", "empty");
      if (scrollTarget < 0) {
        scrollTarget = mRegionTv.getBottom();
      }
    }
    if (validateCity()) {
      jsonObject.put("city_id", "empty");
      if (scrollTarget < 0) {
        scrollTarget = mStateTv.getBottom();
      }
    }
    // District, street, phone, ID number and zip code failures do not set scrollTarget, so by
    // themselves they cause no scroll.
    if (validateDistrict()) {
      jsonObject.put("district_id", "empty");
    }
    if (validateStreet(street)) {
      jsonObject.put("address1", "empty");
    }
    if (validatePhone(phone)) {
      jsonObject.put("phone", "empty");
    }
    if (validateIdentify(idNumber)) {
      jsonObject.put("identify", "empty");
    }
    if (validateZipCode(zipCode)) {
      jsonObject.put("zipcode", "empty");
    }
    if (scrollTarget >= 0) {
      // Posted rather than run directly, so that the scroll happens after the error views that
      // just became visible have been laid out.
      mScrollView.post(new Runnable() {
        @Override public void run() {
          mScrollView.smoothScrollTo(0, scrollTarget);
        }
      });
    }
    return jsonObject;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode,
      @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) return;
    if (data == null) return;
    // Area pickers return a District under "ITEM", while the zip picker returns a string under
    // "zip_code". Each check below rejects a result that lacks the payload its request code needs.
    District item = (District) data.getSerializableExtra("ITEM");
    String zipCode = data.getStringExtra("zip_code");
    if (item == null && requestCode != REQUEST_ZIP_CODE) return;
    if (TextUtils.isEmpty(zipCode) && requestCode == REQUEST_ZIP_CODE) return;
    switch (requestCode) {
      case REQUEST_REGION:
        onCountrySelected(item);
        break;
      case REQUEST_STATE:
        onStateSelected(item);
        break;
      case REQUEST_CITY:
        onCitySelected(item);
        break;
      case REQUEST_DISTRICT:
        onDistrictSelected(item);
        break;
      case REQUEST_ZIP_CODE:
        onZipCodeSelected(zipCode);
        break;
      default:
        break;
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view model is created before the extras are read, and the address controls are stored in
    // it, so later control updates reach the same view model.
    addressViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
    editMode = getIntent().getBooleanExtra("IS_EDIT", false);
    addressId = getIntent().getLongExtra("ID", 0L);
    addressList = (ArrayList<String>) getIntent().getSerializableExtra("LIST");
    radioMode = getIntent().getBooleanExtra("IS_RADIO", false);
    areaInfo.idList = addressList;

    // An edit without an id cannot be saved, so the screen closes before any layout is set.
    // binding stays null, which trackExitEvents checks.
    if (editMode && addressId == 0) {
      finish();
      return;
    }
    // DataBindingUtil sets the content view here, and binding must be non-null before initView,
    // because updateFieldVisibility and the identify title listener use it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address2);
    initView();
  }

  /**
   * 查询 showZipCode forceZipcode
   */
  private void loadCountryInfo(@Nullable String countryId) {
    // Fetches the country-level flags. A null countryId is passed for a new address, and the
    // response then also supplies the country used to fill an empty region.
    startTask(AddressRequest.getCountryInfo(countryId, addressList, "", "")
        .withCallback(new ApiCallbacks.ApiCallback<CountryInfo>() {
          @Override public void onSuccess(CountryInfo response) {
            // The flags are copied into areaInfo before updateFieldVisibility, which reads only
            // areaInfo.
            addressViewModel.setAddressControl(response.addressControl);

            areaInfo.show_zipcode = response.showZipCode;
            areaInfo.is_force_zipcode = response.forceZipcode;
            areaInfo.franceZipCodeList = response.franceZipCodeList;
            areaInfo.show_identify = response.show_identify;
            areaInfo.show_addr_details = response.showAddrDetails;
            areaInfo.showFranceDivisionUi = response.showFranceDivisionUi;
            areaInfo.showLandmark = response.showLandmark;
            areaInfo.region = response.region;
            areaInfo.sucGeo = response.sucGeo;
            areaInfo.addressControl = response.addressControl;

            // Only an empty region label is filled in, so a country prefilled by fillForm or
            // picked by the user is not replaced by the response.
            if (TextUtils.isEmpty(mRegionTv.getText())) {
              areaInfo.country = response.country;
              areaInfo.country_id = response.countryId;
              areaInfo.calling_code = response.callingCode;
              mAreaCodeTv.setText("+" + areaInfo.calling_code);
              mAreaCode2Tv.setText("+" + areaInfo.calling_code);
              mRegionTv.setText(areaInfo.country);
            }

            if (response.tips != null) {
              showAlternateTip(response.tips);
            }

            updateFieldVisibility();
            showAddressPolicy();
          }

          // Failures are ignored; areaInfo keeps its previous flags, and the zip, detail and
          // landmark rows stay as they were.
          @Override public void onError(ApiError error) {
          }
        }));
  }

  /**
   * 将返回的数据，绑定到对应的view
   */
  private void bindControl(AddressItemControl addressItemControl, TextView titleTv,
      TextView editTv, TextView tipTv) {
    // Applies one server-side field control to its title, input and tip views. A hidden control
    // hides all three views.
    if (addressItemControl.getShow()) {
      //可显示
      titleTv.setVisibility(View.VISIBLE);
      editTv.setVisibility(View.VISIBLE);
      if (addressItemControl.getTextType().equals(TEXT_TYPE_NUMBER)) {
        editTv.setInputType(InputType.TYPE_CLASS_NUMBER);
      } else {
        editTv.setInputType(InputType.TYPE_CLASS_TEXT);
      }
      InputTip inputTip = addressItemControl.getInputTip();
      editTv.setHint(inputTip.getInTip());
      //标题，必填显示*号
      if (addressItemControl.getForce()) {
        // Required fields get a leading asterisk; for example, show name "Street" with force true
        // becomes "*Street".
        titleTv.setText("*" + inputTip.getShowName());
      } else {
        titleTv.setText(inputTip.getShowName());
      }
      //底部提示
      if (TextUtils.isEmpty(inputTip.getDownTip())) {
        tipTv.setVisibility(View.GONE);
      } else {
        tipTv.setVisibility(View.VISIBLE);
        tipTv.setTextColor(ColorUtils.getColor(R.color.f_yellow_dark));
        tipTv.setText(inputTip.getDownTip());
      }
    } else {
      titleTv.setVisibility(View.GONE);
      editTv.setVisibility(View.GONE);
      tipTv.setVisibility(View.GONE);
    }
  }

  /**
   * 选择了Region(国家)
   */
  private void onCountrySelected(District cur) {
    // Changing country invalidates everything below it, so state, city and district are nulled in
    // areaInfo and their labels are cleared below.
    addressViewModel.setAddressControl(cur.addressControl);
    areaInfo.state = null;
    areaInfo.state_id = null;
    areaInfo.city = null;
    areaInfo.city_id = null;
    areaInfo.district = null;
    areaInfo.district_id = null;

    areaInfo.country = cur.value;
    areaInfo.country_id = cur.id;
    areaInfo.calling_code = cur.callingCode;
    areaInfo.show_zipcode = cur.showZipCode;
    areaInfo.is_force_zipcode = cur.forceZipcode;
    areaInfo.franceZipCodeList = cur.franceZipCodeList;
    areaInfo.show_identify = cur.showIdentify;
    areaInfo.show_addr_details = cur.showAddrDetails;
    areaInfo.showFranceDivisionUi = cur.showFranceDivisionUi;
    areaInfo.showLandmark = cur.showLandmark;

    areaInfo.addressControl = cur.addressControl;

    // complete becomes true only for a country with no subdivisions, which lets the state, city
    // and district checks pass without a value.
    if (cur.haveChild) {
      areaInfo.complete = false;
    } else {
      areaInfo.complete = true;
    }
    mRegionTv.setText(areaInfo.country);

    //country改变后清空其他数据
    clearViews(mStateTv, mCityTv, mDistrictTv, mTvZipCodeHint);

    mAreaCodeTv.setText("+" + areaInfo.calling_code);
    mAreaCode2Tv.setText("+" + areaInfo.calling_code);
    // The district row is shown again only when a city with children is picked, or when fillForm
    // restores a district.
    mDistrictCl.setVisibility(View.GONE);
    //校验 region
    validateRegion();

    //重新展示zipcode对应的view
    updateFieldVisibility();

    showAddressPolicy();
  }

  /**
   * Sets each non-null view's text to empty; null entries are skipped.
   */
  private void clearViews(TextView... views) {
    for (TextView textView : views) {
      if (textView != null) {
        textView.setText("");
      }
    }
  }

  /**
   * 选择了State(州/省)
   */
  private void onStateSelected(District cur) {
    // A new state makes any chosen city and district stale. complete is recomputed from this
    // state's haveChild flag.
    areaInfo.city = null;
    areaInfo.city_id = null;
    areaInfo.district = null;
    areaInfo.district_id = null;
    areaInfo.state = cur.value;
    areaInfo.state_id = cur.id;
    if (cur.haveChild) {
      areaInfo.complete = false;
    } else {
      areaInfo.complete = true;
    }
    mStateTv.setText(areaInfo.state);
    //state改变后清空其他数据
    mCityTv.setText("");
    mDistrictTv.setText("");
    clearViews(mCityTv, mDistrictTv, mTvZipCodeHint);
    mDistrictCl.setVisibility(View.GONE);
    validateState();
  }

  /**
   * 选择了City(城市)
   */
  private void onCitySelected(District cur) {
    areaInfo.district = null;
    areaInfo.district_id = null;

    // Copied from the city, so the label chosen below matches this city and not the country-level
    // value.
    areaInfo.showFranceDivisionUi = cur.showFranceDivisionUi;
    areaInfo.city = cur.value;
    areaInfo.city_id = cur.id;

    // A city with children opens the district picker row, and the free-text city input is hidden.
    // A leaf city completes the chain.
    if (cur.haveChild) {
      areaInfo.complete = false;
      mDistrictCl.setVisibility(View.VISIBLE);
      if (cur.showFranceDivisionUi) {
        mDistrictPre.setText(getString(R.string.City));
      } else {
        mDistrictPre.setText(getString(R.string.District));
      }
      mDistrictGroup.setVisibility(View.VISIBLE);
      mCityInput.setVisibility(View.GONE);
    } else {
      areaInfo.complete = true;
      mDistrictCl.setVisibility(View.GONE);
    }
    mCityTv.setText(areaInfo.city);
    //city改变后清空其他数据
    mDistrictTv.setText("");
    clearViews(mDistrictTv, mTvZipCodeHint);
    validateCity();
  }

  /**
   * 选择了District(区)
   */
  private void onDistrictSelected(District cur) {
    // A district is the last level, so the chain is complete here; validateDistrict then clears
    // any district error.
    areaInfo.complete = true;
    areaInfo.district = cur.value;
    areaInfo.district_id = cur.id;

    mDistrictTv.setText(areaInfo.district);
    validateDistrict();

    // district改变后清空zipcode
    clearViews(mTvZipCodeHint);
  }

  //----------------------------view set&get----------------------------------

  private void showAlternateTip(TipInfo tipInfo) {
    // A non-empty server hint is shown in yellow under the alternate phone field; otherwise the
    // hint view is hidden.
    if (!TextUtils.isEmpty(tipInfo.alternatePhone)) {
      mAlternateTipTv.setTextColor(getResources().getColor(R.color.f_yellow_dark));
      mAlternateTipTv.setText(tipInfo.alternatePhone);
      mAlternateTipTv.setVisibility(View.VISIBLE);
    } else {
      mAlternateTipTv.setVisibility(View.GONE);
    }
  }

  /**
   * Called only with a non-empty code, because onActivityResult filters out empty ones;
   * validateZipCode then clears any required-field error.
   */
  private void onZipCodeSelected(String zipCode) {
    mTvZipCodeHint.setText(zipCode);
    validateZipCode(zipCode);
  }

  /**
   * 回显form 数据
   */
  private void showTip(String tip, EditText editText, TextView tipView) {
    // Server messages are shown in red with the input marked; an empty message unmarks the input
    // and hides the tip.
    if (!TextUtils.isEmpty(tip)) {
      editText.setSelected(true);
      tipView.setText(tip);
      tipView.setVisibility(View.VISIBLE);
      tipView.setTextColor(getResources().getColor(R.color.f_red));
    } else {
      editText.setSelected(false);
      tipView.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.tv_region) public void selectRegion() {
    // The region picker is rooted at parent id "0" and receives the current country_id so it can
    // mark the existing choice.
    SelectActivity.start(this, REQUEST_REGION, addressList, "0",
        getString(R.string.select_country), areaInfo.country_id, false, "");
  }

  @OnClick(R.id.tv_state) public void selectState() {
    // Each lower picker opens only when the level above passes validation, and it is given that
    // level's id as its parent. Otherwise the error is shown and nothing is started.
    if (validateRegion()) return;
    SelectActivity.start(this, REQUEST_STATE, null, areaInfo.country_id,
        getString(R.string.select_state), areaInfo.state_id, false, "");
  }

  @OnClick(R.id.tv_city) public void selectCity() {
    if (validateState()) return;
    SelectActivity.start(this, REQUEST_CITY, null, areaInfo.state_id,
        getString(R.string.select_city), areaInfo.city_id, false, "");
  }

  @OnClick(R.id.tv_district) public void selectDistrict() {
    if (validateCity()) return;
    SelectActivity.start(this, REQUEST_DISTRICT, null, areaInfo.city_id,
        getString(R.string.select_city), areaInfo.district_id, true,
        getString(R.string.select_city_hint));
  }

  @OnClick(R.id.tv_zip_code_hint) public void selectZipCode() {
    // The zip list depends on the district, so the district must pass validateDistrict before the
    // zip picker opens.
    if (validateDistrict()) return;
    ZipCodeSelectActivity.start(this, REQUEST_ZIP_CODE, areaInfo.district_id);
  }

  @Override protected void onStop() {
    super.onStop();
    // Reports only when ApiRequest does not say the app is in the background. onDestroy reports as
    // well, so one visit can produce more than one report.
    if (!ApiRequest.getInstance().isInBackground()) {
      trackExitEvents();
    }
  }

  @Override protected void onDestroy() {
    trackExitEvents();
    super.onDestroy();
  }

  /**
   * Sends the street and phone edit counts, then, for an unsaved form, a 1/0 map of which required
   * values are filled. For example, only a first name typed gives firstname 1 and all other keys
   * 0.
   */
  private void trackExitEvents() {
    JSONObject json = new JSONObject();
    json.put("address1", streetChangeCount);
    json.put("phone", phoneChangeCount);
    mActivity.addTraceEvent("event_edit_address_changes", json.toString());
    // Change counts are always reported. The 1/0 filled-or-empty report covers only visits that
    // showed the form and end without a save.
    if (saved || binding == null) return;
    json = new JSONObject();
    json.put("firstname",
        TextUtils.isEmpty(mFirstnameEt.getText().toString().trim()) ? 0 : 1);
    json.put("lastname",
        TextUtils.isEmpty(mLastnameEt.getText().toString().trim()) ? 0 : 1);
    json.put("country_id", TextUtils.isEmpty(areaInfo.country_id) ? 0 : 1);
    json.put("state_id", TextUtils.isEmpty(areaInfo.state_id) ? 0 : 1);
    json.put("city_id", TextUtils.isEmpty(areaInfo.city_id) ? 0 : 1);
    json.put("district_id", TextUtils.isEmpty(areaInfo.district_id) ? 0 : 1);
    json.put("address1", TextUtils.isEmpty(mStreetEt.getText().toString().trim()) ? 0 : 1);
    json.put("phone", TextUtils.isEmpty(mTelNumberEt.getText().toString().trim()) ? 0 : 1);
    // The ID number key is added only when the country requires it, so the map's keys vary by
    // country.
    if (areaInfo.show_identify) {
      json.put("identify", TextUtils.isEmpty(mIdNumberEt.getText().toString().trim()) ? 0 : 1);
    }
    mActivity.addTraceEvent("event_edit_address_exit", json.toString());
  }

  /**
   * 根据 showZipCode forceZipcode 重新展示zipcode对应的view
   */
  private void updateFieldVisibility() {
    // The zip code row shows in three states: hidden, free text, or picker (franceZipCodeList).
    // Its title gets an asterisk only when the zip code is forced.
    if (areaInfo.show_zipcode) {
      mTvZipCodeMandatory.setVisibility(View.VISIBLE);
      if (areaInfo.is_force_zipcode) {
        mTvZipCodeMandatory.setText("*" + getString(R.string.Zip_Code));
      } else {
        mTvZipCodeMandatory.setText(R.string.Zip_Code);
        // validateZipCode never clears errors for an optional zip code, so they are cleared here
        // when the country makes it optional.
        mZipCodeError.setVisibility(View.GONE);
        mEtZipCodeMandatory.setSelected(false);
        mTvZipCodeHint.setSelected(false);
      }
      if (areaInfo.franceZipCodeList) {
        mTvZipCodeHint.setVisibility(View.VISIBLE);
        mIvZipCode.setVisibility(View.VISIBLE);
        mEtZipCodeMandatory.setVisibility(View.GONE);
      } else {
        mTvZipCodeHint.setVisibility(View.GONE);
        mIvZipCode.setVisibility(View.GONE);
        mEtZipCodeMandatory.setVisibility(View.VISIBLE);
      }
    } else {
      mTvZipCodeHint.setVisibility(View.GONE);
      mIvZipCode.setVisibility(View.GONE);
      mEtZipCodeMandatory.setVisibility(View.GONE);
      mTvZipCodeMandatory.setVisibility(View.GONE);
      mZipCodeError.setVisibility(View.GONE);
    }
    if (areaInfo.show_addr_details) {
      mDetailAddress.setVisibility(View.VISIBLE);
    } else {
      mDetailAddress.setVisibility(View.GONE);
    }
    if (areaInfo.showLandmark) {
      mLandmarkGroup.setVisibility(View.VISIBLE);
    } else {
      mLandmarkGroup.setVisibility(View.GONE);
      mTvMarkTip.setVisibility(View.GONE);
    }

    // areaInfo.addressControl must already be set here, by loadCountryInfo or onCountrySelected,
    // because each get...Control() result goes straight into bindControl.
    AddressItemControl firstnameAddressItem = areaInfo.addressControl.getFirstnameControl();
    bindControl(firstnameAddressItem, binding.firstnameTitleTv, binding.firstnameEt,
        binding.firstnameTipTv);
    AddressItemControl lastnameAddressItem = areaInfo.addressControl.getLastnameControl();
    bindControl(lastnameAddressItem, binding.lastnameTitleTv, binding.lastnameEt,
        binding.lastnameTipTv);
    AddressItemControl cityAddressItem = areaInfo.addressControl.getCityControl();
    bindControl(cityAddressItem, binding.cityTitleTv, binding.cityEt, binding.cityTipTv);
    AddressItemControl streetAddressItem = areaInfo.addressControl.getStreetControl();
    bindControl(streetAddressItem, binding.streetTitleTv, binding.streetEt, binding.streetTipTv);
    AddressItemControl identifyAddressItem = areaInfo.addressControl.getIdentifyControl();
    bindControl(identifyAddressItem, binding.identifyTitleTv, binding.identifyEt,
        binding.identifyTipTv);

    //identifyId有显示才能用ime_action_done
    if (areaInfo.addressControl.getIdentifyControl().getShow()) {
      mTelNumberEt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
      mTelNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          return false;
        }
      });
      mIdNumberEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
      mIdNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          ActivityUtil.hideKeyboard(mIdNumberEt);
          return true;
        }
      });
    } else {
      mTelNumberEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
      mTelNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          ActivityUtil.hideKeyboard(mTelNumberEt);
          return true;
        }
      });
    }
  }

  /**
   * 填充界面数据
   */
  private void fillForm() {
    // The address to edit comes from the ITEM extra; without one, the form starts empty and the
    // server chooses the default country.
    com.brimeto.android.ui.trade.model.address.Address address =
        (com.brimeto.android.ui.trade.model.address.Address) getIntent()
            .getSerializableExtra("ITEM");
    if (address == null) {
      loadCountryInfo(null);
      return;
    }
    areaInfo.country = address.country;
    areaInfo.country_id = address.countryId;
    // 根据旧地址的判断为true时，州、市、区、邮编 全部不再回显
    if (!address.franceAddrCheckOld) {
      areaInfo.state = address.state;
      areaInfo.state_id = address.stateId;
      areaInfo.city = address.city;
      areaInfo.city_id = address.cityId;
      areaInfo.district = address.district;
      areaInfo.district_id = address.districtId;
      areaInfo.complete = true;
      areaInfo.zipCode = address.zipcode;
    }
    areaInfo.showFranceDivisionUi = address.showFranceDivisionUi;
    mFirstnameEt.setText(address.firstname);
    mLastnameEt.setText(address.lastname);
    mRegionTv.setText(address.country);

    mStateTv.setText(areaInfo.state);
    mCityTv.setText(areaInfo.city);

    mDistrictTv.setText(areaInfo.district);
    // A district with a name but no id was typed, not picked, so it is restored into the free-text
    // city input instead of the picker row.
    if (TextUtils.isEmpty(areaInfo.district_id) && TextUtils.isEmpty(areaInfo.district)) {
      mDistrictCl.setVisibility(View.GONE);
    } else {
      mDistrictCl.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(areaInfo.district_id)) {
        mDistrictGroup.setVisibility(View.GONE);
        // setText fires the mCityInput watcher that initView attached, and onCityInputChanged then
        // sets district_id to "0" and complete to true.
        mCityInput.setText(areaInfo.district);
        mCityInput.setVisibility(View.VISIBLE);
      } else {
        mDistrictGroup.setVisibility(View.VISIBLE);
        mCityInput.setVisibility(View.GONE);
      }
      if (address.showFranceDivisionUi) {
        mDistrictPre.setText(getString(R.string.City));
      } else {
        mDistrictPre.setText(getString(R.string.District));
      }
    }

    // These calls run after initView attached the watchers, so a prefilled street and phone each
    // count once in streetChangeCount and phoneChangeCount.
    mStreetEt.setText(address.address1);
    mDetailEt.setText(address.address2);
    // The picker label gets areaInfo.zipCode, which stays unset for an old-format address. The
    // text field always gets the stored zip code.
    mTvZipCodeHint.setText(areaInfo.zipCode);
    mEtZipCodeMandatory.setText(address.zipcode);
    mTelNumberEt.setText(address.phone);
    mIdNumberEt.setText(address.identify);
    mAlternateTelEt.setText(address.alternatePhone);
    mAreaCodeTv.setText(address.callingCode);
    mAreaCode2Tv.setText(address.callingCode);

    addressType = address.addressType;
    if (!TextUtils.isEmpty(addressType)) {
      // An addressType other than the two constants is kept in the field as it is, but neither
      // chip is marked.
      switch (addressType) {
        case ADDRESS_TYPE_HOME:
          mHomeTv.setSelected(true);
          mBusinessTv.setSelected(false);
          break;
        case ADDRESS_TYPE_BUSINESS:
          mHomeTv.setSelected(false);
          mBusinessTv.setSelected(true);
          break;
        default:
          break;
      }
    }

    mLandmarkEt.setText(address.landmark);
    // Called last, after the region label is set, so the response only updates the flags and does
    // not replace the saved country.
    loadCountryInfo(address.countryId);
  }

  @OnClick(R.id.tv_home) public void selectHome() {
    // Tapping the chip that is already selected clears addressType to ""; otherwise home is
    // selected and business is deselected.
    if (!TextUtils.isEmpty(addressType) && addressType.equals(ADDRESS_TYPE_HOME)) {
      addressType = "";
      mHomeTv.setSelected(false);
      mBusinessTv.setSelected(false);
    } else {
      addressType = ADDRESS_TYPE_HOME;
      mHomeTv.setSelected(true);
      mBusinessTv.setSelected(false);
    }
  }

  @OnClick(R.id.tv_business) public void selectBusiness() {
    // Same toggle as selectHome: tapping business again clears the type, and choosing it deselects
    // home.
    if (!TextUtils.isEmpty(addressType) && addressType.equals(ADDRESS_TYPE_BUSINESS)) {
      addressType = "";
      mHomeTv.setSelected(false);
      mBusinessTv.setSelected(false);
    } else {
      addressType = ADDRESS_TYPE_BUSINESS;
      mHomeTv.setSelected(false);
      mBusinessTv.setSelected(true);
    }
  }

  /* 让城市输入框内容跟 district 对齐 */
  private void onCityInputChanged(String s) {
    // Free text counts as a district answer. Example: typing "Lyon" sets district "Lyon",
    // district_id "0" and complete true. Clearing the text reopens the requirement and shows the
    // district error.
    areaInfo.complete = !TextUtils.isEmpty(s);
    if (!areaInfo.complete) {
      areaInfo.district = "";
      areaInfo.district_id = "";
      validateDistrict();
    } else {
      areaInfo.district = s;
      areaInfo.district_id = "0";
      validateDistrict();
    }
  }

  private void showAddressPolicy() {
    // A new dialog instance is created on every call, which happens after each country load, each
    // country pick and each tap on the identify title.
    AddressPolicyDialog addressPolicyDialog = new AddressPolicyDialog();
    addressPolicyDialog.showSafely(getSupportFragmentManager(),
        "AddressPolicyDialog");
  }

  private void initView() {
    mFirstnameEt.requestFocus();
    mLastnameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ActivityUtil.hideKeyboard(mLastnameEt);
        return true;
      }
    });
    // The text watchers clear a field's error once it has text; emptying the field again does not
    // show the error until validation runs again.
    mFirstnameEt.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
          mFirstnameErrorTv.setVisibility(View.GONE);
          mFirstnameEt.setSelected(false);
        }
      }
    });

    mLastnameEt.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
          mLastnameErrorTv.setVisibility(View.GONE);
          mLastnameEt.setSelected(false);
        }
      }
    });

    mStreetEt.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts every text change event, not edits per session; each keystroke and each setText
        // adds one.
        streetChangeCount++;
      }

      @Override public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
          mStreetErrorTv.setVisibility(View.GONE);
          mStreetEt.setSelected(false);
        }
      }
    });

    mTelNumberEt.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        phoneChangeCount++;
      }

      @Override public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
          mPhoneErrorTv.setVisibility(View.GONE);
          mTelNumberBox.setSelected(false);
        }
      }
    });

    mIdNumberEt.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
          mIdnumberErrorTv.setVisibility(View.GONE);
          mIdNumberEt.setSelected(false);
        }
      }
    });

    mEtZipCodeMandatory.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
          mZipCodeError.setVisibility(View.GONE);
          mEtZipCodeMandatory.setSelected(false);
        }
      }
    });

    // Focus listeners validate all the fields above the one being entered, so errors appear
    // progressively as the user moves down the form.
    mLastnameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          String firstName = mFirstnameEt.getText().toString().trim();
          validateFirstname(firstName);
        }
      }
    });

    mStreetEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          String firstName = mFirstnameEt.getText().toString().trim();
          String lastName = mLastnameEt.getText().toString().trim();
          validateFirstname(firstName);
          validateLastname(lastName);
          validateRegion();
          validateState();
          validateCity();
          validateDistrict();
        }
      }
    });

    mTelNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          String firstName = mFirstnameEt.getText().toString().trim();
          String lastName = mLastnameEt.getText().toString().trim();
          String street = mStreetEt.getText().toString().trim();
          validateFirstname(firstName);
          validateLastname(lastName);
          validateRegion();
          validateState();
          validateCity();
          validateDistrict();
          validateStreet(street);
        }
      }
    });

    mIdNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          String firstName = mFirstnameEt.getText().toString().trim();
          String lastName = mLastnameEt.getText().toString().trim();
          String street = mStreetEt.getText().toString().trim();
          String phone = mTelNumberEt.getText().toString().trim();
          validateFirstname(firstName);
          validateLastname(lastName);
          validateRegion();
          validateState();
          validateCity();
          validateDistrict();
          validateStreet(street);
          validatePhone(phone);
        }
      }
    });

    mEtZipCodeMandatory.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        // The zip code is checked when focus leaves its field. As in save, the picker label
        // replaces the typed value when the country uses a zip list.
        if (!hasFocus) {
          String zipCode = mEtZipCodeMandatory.getText().toString().trim();
          if (areaInfo.franceZipCodeList) {
            zipCode = mTvZipCodeHint.getText().toString().trim();
          }
          validateZipCode(zipCode);
        }
      }
    });

    mCityInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        onCityInputChanged(s.toString());
      }
    });

    SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      // The save button is hidden while the keyboard is open. When the keyboard closes, focus
      // moves to the content container, and the button comes back after 100 ms.
      @Override public void keyBoardShow(int height) {
        mSaveTv.setVisibility(View.GONE);
        Logger.debug("keyboard > open " +height);
      }

      @Override public void keyBoardHide(int height) {
        mSaveTv.postDelayed(new Runnable() {
          @Override public void run() {
            mSaveTv.setVisibility(View.VISIBLE);
          }
        }, 100);
        mContentCl.requestFocus();
        Logger.debug("keyboard > hide " +height);
      }
    });

    binding.identifyTitleTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The policy dialog opens only after country controls have been stored in the view model.
        if (addressViewModel.getAddressControl() != null) {
          showAddressPolicy();
        }
      }
    });

    if (editMode) {
      mTitleTv.setText(R.string.EditAddress);
    } else {
      mTitleTv.setText(R.string.AddNewAddress);
    }
    // Runs after all listeners are attached, so prefilled values go through the watchers set up
    // above.
    fillForm();
  }

  /**
   * Opens an empty form in radio mode; a successful save then also posts the new address id as a
   * selection result.
   */
  public static void launch(Activity activity) {
    Intent intent = new Intent(activity, EditAddressActivity.class);
    intent.putExtra("IS_RADIO", true);
    activity.startActivity(intent);
  }
}
