/*
 * Static checks that compare the gateway type ServiceConfig reports for the current application
 * with the name of one EnvType constant each. Since the constant names differ, at most one check
 * returns true for a given gateway type.
 */
package unnamed;

import com.brimeto.android.di.service.client.ServiceConfig;
import com.brimeto.android.di.service.client.util.EnvType;

/**
 * 判断各个环境的判断工具类
 */
public class GatewayEnvChecker {

    public static boolean isGwDev() {
        // equals is called on the returned string, so a null gateway type throws
        // NullPointerException instead of yielding false; the same holds for the three checks
        // below.
        return ServiceConfig.getGwType(ApplicationHolder.getApplication()).equals(EnvType.GW_DEV.name());
    }

    public static boolean isGwPre() {
        return ServiceConfig.getGwType(ApplicationHolder.getApplication()).equals(EnvType.GW_PRE.name());
    }

    public static boolean isGwProduct() {
        return ServiceConfig.getGwType(ApplicationHolder.getApplication()).equals(EnvType.GW_PRODUCT.name());
    }

    public static boolean isGwTest() {
        return ServiceConfig.getGwType(ApplicationHolder.getApplication()).equals(EnvType.GW_TEST.name());
    }
}
