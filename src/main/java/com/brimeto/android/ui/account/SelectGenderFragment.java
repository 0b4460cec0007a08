/*
 * Lets the user pick a gender at sign-up or skip the choice. Picking a card sends the gender to
 * the server with PhoneApi.updateGender under a waiting dialog. Only on success is it saved
 * locally as "GENDER", after which the host's AdActionListener.next runs, or MainActivity opens if
 * no listener is set. Skipping saves 0 and a timestamp locally, with no server call. When the view
 * is ready, the fragment also asks for storage permission and, once it is granted, starts an image
 * download.
 */
package com.brimeto.android.ui.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.dialog.WaitingDialog;
import com.brimeto.android.trace.ImageDownloader;
import com.brimeto.android.trace.PhoneApi;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.ui.login.AdActionListener;
import com.brimeto.android.util.FilePathUtils;
import com.brimeto.android.util.PreferenceUtils;
import com.brimeto.android.view.Toaster;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SelectGenderFragment extends BaseFragment {

  @BindView(R.id.tv_skip)
  TextView mSkipTv;
  @BindView(R.id.card_man)
  View mManView;
  @BindView(R.id.card_woman)
  View mWomanView;


  private AdActionListener listener;

  /**
   * Values match what is stored under "GENDER": skip stores 0, which equals GENDER_UNSPECIFIED.
   */
  public static final int GENDER_UNSPECIFIED = 0;
  public static final int GENDER_MAN = 1;
  public static final int GENDER_WOMAN = 2;

  /**
   * Reset to unspecified when the view is set up and overwritten by selectMan or selectWoman
   * before the upload.
   */
  int gender;

  public static SelectGenderFragment newInstance() {
    Bundle bundle = new Bundle();
    SelectGenderFragment fragment = new SelectGenderFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Runs only once the permission is held, either at once or after the request result is
   * forwarded. It then downloads only if external storage is ready.
   */
  @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
  void onStoragePermissionGranted() {
    if (FilePathUtils.isExternalStorageReady()) ImageDownloader.download();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_select_gender;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    gender = GENDER_UNSPECIFIED;
    mSkipTv.setText(R.string.skip_gender);
    // The dispatcher checks the permission here and either calls onStoragePermissionGranted
    // directly or starts a request.
    SelectGenderFragmentPermissionsDispatcher.onStoragePermissionGrantedWithPermissionCheck(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The listener is kept only when the host implements AdActionListener. Otherwise it stays
    // null, and skip does nothing beyond saving while saveGender falls back to opening
    // MainActivity.
    if (activity instanceof AdActionListener) {
      listener = (AdActionListener) activity;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding is required, or a granted request would never reach onStoragePermissionGranted.
    SelectGenderFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @OnClick(R.id.card_man)
  public void selectMan() {
    gender = GENDER_MAN;
    saveGender(mManView, gender);
  }

  @OnClick(R.id.card_woman)
  public void selectWoman() {
    gender = GENDER_WOMAN;
    saveGender(mWomanView, gender);
  }

  @OnClick(R.id.tv_skip)
  public void skip() {
    // Stores the unspecified value and the skip time in milliseconds, without contacting the
    // server.
    PreferenceUtils.put("GENDER", 0);
    PreferenceUtils.put("IGNORE_GENDER_TIMESTAMP", System.currentTimeMillis());
    if (listener != null) {
      listener.next();
    }
  }

  /**
   * The tapped card is disabled and a waiting dialog is shown until onFinish, so repeated taps
   * cannot send several updates at once.
   */
  private void saveGender(final View view, final int gender) {
    view.setEnabled(false);
    final WaitingDialog dialog = new WaitingDialog(mActivity);
    dialog.show();
    startTask(PhoneApi.updateGender(gender, null).withCallback(new ApiCallbacks.ApiCallback<String>() {
      @Override
      public void onFinish() {
        view.setEnabled(true);
        dialog.dismiss();
      }

      @Override
      public void onSuccess(String result) {
        // The gender is stored locally only after the server accepts it, so a failed request
        // leaves the previous value and only shows the error message.
        PreferenceUtils.put("GENDER", gender);
        if (listener != null) {
          listener.next();
        } else {
          // Without a listener the flow ends here by opening MainActivity and finishing the
          // current activity.
          Intent intent = new Intent(mActivity, MainActivity.class);
          startActivity(intent);
          finishActivity();
        }
      }

      @Override
      public void onError(ApiError error) {
        Toaster.show(error.message);
      }
    }));
  }
}
