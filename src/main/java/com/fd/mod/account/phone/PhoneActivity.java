/*
 * Collects a new phone number for the account and hands it to the sign service for verification.
 * The calling code comes from the region request started in onCreate or from the region picker.
 * The Next button is enabled only when both the code and the trimmed number are non-empty. Next
 * joins the code and number, keeps the result in the view model and starts verification under
 * REQUEST_VERIFY. When that returns OK, the activity gives the stored number back to its caller
 * under the "newPhone" extra and finishes. The view model also carries the number being replaced,
 * read from the launch intent.
 */
package com.fd.mod.account.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fd.models.customer.CustomerProfileInfo;
import com.brimeto.android.R;
import com.brimeto.android.model.RegionInfo;
import com.brimeto.android.ui.account.SwitchRegionActivity;
import com.brimeto.android.ui.common.BaseActivity;

import unnamed.AccountRequests;
import unnamed.ActivityPhoneBinding;
import unnamed.BridgeRegistry;
import unnamed.CustomerProfileCache;
import unnamed.LifecycleTaskCallback;
import unnamed.Nullable2;
import unnamed.PhoneViewModel;
import unnamed.SignService;
import unnamed.TaskExecutor;
import androidx.databinding.DataBindingUtil;

public class PhoneActivity extends BaseActivity {
    public ActivityPhoneBinding binding;
    /**
     * Holds the same value as the literal that onActivityResult writes when returning the verified
     * number to the caller.
     */
    public static final String EXTRA_NEW_PHONE = "newPhone";
    /**
     * Launch-intent key for the number being replaced. It is read in onCreate and forwarded to
     * bindPhone.
     */
    public static final String EXTRA_PRE_PHONE_NUM = "prePhoneNum";

    /**
     * Request codes that let onActivityResult tell the region-picker result from the verification
     * result.
     */
    public static final int REQUEST_REGION = 11;
    public static final int REQUEST_VERIFY = 12;

    /**
     * Current region name. It is sent to the picker as the preselected item and replaced by each
     * setRegion call.
     */
    public String regionName;
    public PhoneViewModel viewModel;

    private void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.llRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegionPicker();
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etPhone.setText("");
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedToVerify();
            }
        });

        // The title wording depends only on whether the cached profile already has a non-empty
        // phone. A missing profile counts as having none.
        CustomerProfileInfo customer = CustomerProfileCache.getInstance().getProfile();
        if (customer != null && !TextUtils.isEmpty(customer.phone)) {
            binding.tvTitle.setText(R.string.account_change_your_phone_number);
        } else {
            binding.tvTitle.setText(R.string.account_add_your_phone_number);
        }
    }

    public final void proceedToVerify() {
        String phone = binding.etPhone.getText().toString().trim();
        // No separator is inserted and the code label is used untrimmed. For example, code "+1"
        // and number "5550100" give "+15550100".
        String fullPhone = binding.tvCallingCode.getText().toString() + phone;
        // Stored before leaving so that onActivityResult can return this exact value once
        // verification reports OK.
        viewModel.newPhone = fullPhone;
        BridgeRegistry.getInstance(SignService.class)
                .bindPhone(this, fullPhone, viewModel.prePhoneNum, REQUEST_VERIFY);
    }

    public final void updateNextButton() {
        String code = binding.tvCallingCode.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        binding.ivClear.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        // The calling code is empty until a region arrives, so Next stays disabled until
        // fetchRegion or the picker supplies one.
        boolean enabled = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code);
        binding.btnNext.setEnabled(enabled);
    }

    public final void fetchRegion() {
        // Runs on the io executor. A failure leaves the region and calling-code labels unset,
        // which keeps Next disabled.
        AccountRequests.regionCallback().callback(new LifecycleTaskCallback<RegionInfo>(getLifecycle()) {
            @Override
            public void onFailure(int i, Object s) {
            }

            @Override
            public void onSuccess(RegionInfo regionInfo) {
                setRegion(regionInfo.name, regionInfo.calling_code);
            }
        }).execute(TaskExecutor.io());
    }

    public void openRegionPicker() {
        Intent regionActivity = new Intent(activity, SwitchRegionActivity.class);
        regionActivity.putExtra("IS_RADIO", true);
        regionActivity.putExtra("ITEM", regionName);
        startActivityForResult(regionActivity, REQUEST_REGION);
    }
    /**
     * Whatever the parameter names say, callers pass the region name first and the calling code
     * second. The method ends by re-checking Next, because the code may have just gone from empty
     * to set.
     */
    public void setRegion(String phoneAge, String countryCode) {
        regionName = phoneAge;
        binding.tvRegionName.setText(regionName);
        binding.tvCallingCode.setText(countryCode);
        updateNextButton();
    }

    @Override
    public String getPageName() {
        return "signPhone";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable2 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped for both request codes.
        if(resultCode != RESULT_OK){
            return;
        }
        if(requestCode == REQUEST_REGION){
            // The picker reports its choice under the "NAME" and "CODE" extras, which map onto
            // setRegion's two arguments.
            String name = data.getStringExtra("NAME");
            String code = data.getStringExtra("CODE");
            setRegion(name,code);
        }else if(requestCode == REQUEST_VERIFY){
            // Returns the number saved in proceedToVerify rather than re-reading the fields, which
            // may have changed since.
            Intent data1 = new Intent().putExtra("newPhone", viewModel.newPhone);
            setResult(RESULT_OK, data1);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(PhoneViewModel.class);

        // 初始化 DataBinding
        binding = (ActivityPhoneBinding) DataBindingUtil.setContentView(this, R.layout.activity_phone);

        // Null when the launcher omitted the extra; it is passed on to bindPhone unchanged.
        viewModel.prePhoneNum = getIntent().getStringExtra(EXTRA_PRE_PHONE_NUM);

        initView();
        // Called after initView, so the views and listeners already exist when setRegion fills in
        // the region.
        fetchRegion();
    }
}
