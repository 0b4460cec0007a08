/*
 * Builds HandlerTask objects that each wrap one customer API call made inside doInBackground. Each
 * outcome is reported through postSuccess, postEmpty or postData. postData receives either the
 * server's message or the caught exception, so every failure reaches the caller instead of
 * escaping the task.
 */
package unnamed;

import android.text.TextUtils;

import com.brimeto.android.model.CustomerInfo;
import com.brimeto.uuid.module.TokenEntity;
import com.brimeto.uuid.sign.SignUtils;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

public class CustomerCallbacks {
    /**
     * 获取用户信息
     */
    public static HandlerTask<CustomerInfo> fetchCustomerInfo() {
        return new HandlerTask<CustomerInfo>() {
            @Override
            public void doInBackground() {
                try {
                    Resource<CustomerInfo> resource = ServiceLocator.getCustomerApi().getCustomerInfo();
                    // A failed status reports the server message through postData and skips the
                    // preference caching below.
                    if (!resource.isStatusSuccess()) {
                        postData(resource.getMessageOrEmpty());
                        return;
                    }
                    CustomerInfo info = resource.getPayload();
                  if (info == null) {
                    postEmpty();
                    return;
                  }
                    // Caches the profile's gender and phone under fixed preference keys before
                    // delivering it. A null phone is stored as an empty string.
                    PreferenceStore.put("GENDER", info.gender);
                    PreferenceStore.put("GET_VERIFY_PHONE", info.phone == null ? "" : info.phone);
                    postSuccess(info);
                } catch (Exception e) {
                    e.printStackTrace();
                    postData(e);
                }
            }
        };
    }

    public static HandlerTask<String> verifyLogin(String areaCode, String phone, String verCode) {
        return new HandlerTask<String>() {
            @Override
            public void doInBackground() {
                try {
                    // Area code and phone are joined with no separator, so "86" and "13800000000"
                    // become "8613800000000".
                    Resource<TokenEntity> resource = ServiceLocator.getCustomerApi().loginVerify(areaCode + phone, verCode);
                    if (!resource.isSuccess()) {
                        postData(resource.getMessageOrEmpty());
                        return;
                    }
                    TokenEntity entity = resource.data;
                    String uuid = entity.getUuid();
                    if (TextUtils.isEmpty(uuid)) {
                        postEmpty();
                        return;
                    }
                    // The token is saved before postSuccess, so whoever receives the uuid finds
                    // the session already stored.
                    SignUtils.INSTANCE.saveToken(entity, false);
                    postSuccess(uuid);
                } catch (Exception e) {
                    Logger4.e("loginCheck", "loginVerify2", e);
                    postData(e);
                }
            }
        };
    }

    public static HandlerTask<String> updateCustomerInfo(final int gender, final String birthday) {
        return new HandlerTask<String>() {
            @Override
            public void doInBackground() {
                try {
                    // LinkedHashMap keeps gender ahead of birthday. A negative gender or an empty
                    // or null birthday leaves that key out, so gender -1 with birthday "" sends an
                    // empty map.
                    AbstractMap<String, String> params = new LinkedHashMap<>();
                    if (gender >= 0) {
                        params.put("gender", String.valueOf(gender));
                    }
                    if (!TextUtils.isEmpty(birthday)) {
                        params.put("birthday", birthday);
                    }
                    Resource<String> resource = ServiceLocator.getCustomerApi().setCustomerInfo(params);
                    if (!resource.isStatusSuccess()) {
                        postData(resource.getMessageOrEmpty());
                        return;
                    }
                    postSuccess(resource.getPayload());
                } catch (Exception e) {
                    e.printStackTrace();
                    postData(e);
                }
            }
        };
    }
}
