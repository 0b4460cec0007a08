/*
 * Lets the user edit their display name. The text field is prefilled from the cached customer
 * profile, and the save button and clear icon follow whether the trimmed text is empty. Saving
 * sends the trimmed name to the profile cache's update task. onCreate must assign the binding
 * before initView, because every listener and the prefill go through it. A successful update
 * closes the screen, a failure shows an error toast, and either way the finish hook hides the
 * loading dialog and re-enables the button.
 */
package com.fd.mod.account.name;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.fd.models.customer.CustomerProfileInfo;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.view.Toaster;

import com.fd.mod.usersettings.UserSettingsRes;

import unnamed.ActivityNameBinding;
import unnamed.CustomerProfileCache;
import unnamed.LifecycleTaskCallback;
import unnamed.LoadingDialog;
import unnamed.NameViewModel;
import unnamed.Nullable2;
import unnamed.TaskExecutor;
import androidx.databinding.DataBindingUtil;

public class NameActivity extends BaseActivity {

    public ActivityNameBinding binding;
    public NameViewModel viewModel;

    private void initView() {
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed here so that leading or trailing spaces never reach the
                // request.
                String newName = binding.etName.getText().toString().trim();
                saveName(newName);
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs after every edit, including the programmatic setText calls in this method and the
        // clear icon. This keeps the button and icon state in step with the field.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etName.setText("");
            }
        });

        // The prefill comes after the watcher is attached, so its setText triggers
        // updateButtonState and sets the initial button state. With no cached profile or an empty
        // name, the field stays empty and save starts disabled.
        CustomerProfileInfo customer = CustomerProfileCache.getInstance().getProfile();
        if(customer != null && !TextUtils.isEmpty(customer.name)){
            binding.etName.setText(customer.name);
        } else {
            binding.etName.setText("");
        }

    }

    public final void updateButtonState() {
        String newName = binding.etName.getText().toString().trim();
        // Whitespace-only input counts as empty. For example, "   " trims to "", so the clear icon
        // is hidden and save is disabled.
        binding.ivClear.setVisibility(TextUtils.isEmpty(newName) ? View.GONE : View.VISIBLE);
        binding.btnSave.setEnabled(!TextUtils.isEmpty(newName));
    }

    public final void saveName(String newName) {
        // Disabled before the request so that repeated taps cannot send several updates while one
        // is in flight.
        binding.btnSave.setEnabled(false);
        LoadingDialog loadingDialog = new LoadingDialog(NameActivity.this);
        loadingDialog.show();
        JSONObject body = new JSONObject();
        body.put("name", newName);

        // The callback is tied to this activity's lifecycle. The body holds only the "name" key,
        // and onSuccess closes the screen without further UI work.
        CustomerProfileCache.getInstance().updateProfile(body).callback(new LifecycleTaskCallback<Boolean>(getLifecycle()) {
            @Override
            public void onFailure(int code, Object msg) {
                Toaster.showError(msg);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                finish();
            }

            @Override
            public void onFinish() {
                // onFinish runs for both the failure and success paths here, so the dialog and the
                // button are restored whichever one fires.
                loadingDialog.dismiss();
                binding.btnSave.setEnabled(true);
            }
        }).execute(TaskExecutor.network());
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(NameViewModel.class);

        // 初始化 DataBinding
        binding = (ActivityNameBinding) DataBindingUtil.setContentView(
                this, UserSettingsRes.layout.activity_name);
        // Needs the binding assigned just above; every view access in initView would otherwise hit
        // a null binding.
        initView();
    }

}
