/*
 * Copies the settings of a TDOption into a ConfigHolder, fills gaps from the app context, enforces
 * lower bounds, turns a bit mask into boolean switches and picks the reporting URL. populateConfig
 * drives the flow: it sets the platform first so initPlatformHook and later platform checks can
 * read it, and it assigns country, domain, environment and enterpriseUrl before resolveUrls reads
 * them. Constant strings are compared through decodeString, which maps character pairs to bytes
 * and undoes a chained XOR keyed by its second argument. extractHost and reportBlackBoxCode are
 * standalone helpers for callers.
 */
package com.telriren.android.blackbox.config;

import android.content.Context;
import android.text.TextUtils;

import com.telriren.android.core.config.ConfigHolder;
import com.telriren.android.shell.FMAgent;
import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.BlackBoxRequest;
import com.telriren.android.shell.common.BlackBoxResult;
import com.telriren.android.shell.common.CommonUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Nullable2;
import unnamed.Preconditions7;

public class BlackBoxConfigUtil {

    /**
     * Order matters here: moving the platform assignment after initPlatformHook, or resolveUrls
     * above the fields it reads, would make them see stale values.
     */
    public static void populateConfig(TDOption tdOption, ConfigHolder configHolder) {

        configHolder.platform = tdOption.getPlatform();
        initPlatformHook(configHolder);

        configHolder.partnerCode = tdOption.getPartnerCode();
        configHolder.appName = tdOption.getAppName();

        // When the option leaves partner code or app name null or empty, the value is read from
        // the application context instead.
        if (TextUtils.isEmpty(configHolder.partnerCode)) {
            configHolder.partnerCode = CommonUtils.getPartnerCode(com.telriren.android.core.util.ContextProvider.getContext());
        }

        if (TextUtils.isEmpty(configHolder.appName)) {
            configHolder.appName = CommonUtils.getAppName(com.telriren.android.core.util.ContextProvider.getContext());
        }

        configHolder.environment = tdOption.getEnvironment();
        configHolder.waitTime = tdOption.getWaitTime();

        // Ensure minimum blackbox string size
        configHolder.blackBoxMaxSize = Math.max(tdOption.getBlackBoxMaxSize(), 5120);
        configHolder.domain = tdOption.getDomain();
        //国家
        configHolder.country = tdOption.getCountry();
        //自定义进程类名匹配
        configHolder.customProcessName = tdOption.getCustomProcessName();

        //私有化地址
        configHolder.enterpriseUrl = tdOption.getEnterpriseUrl();

        //指定采集文件路径
        configHolder.customFilePath = tdOption.getCustomFilePath();

        //APK签名校验值
        configHolder.apkSignedSHA256 = tdOption.getApkSignedSHA256();

        configHolder.applicationIdSHA256 = tdOption.getApplicationIdSHA256();

        // Only three matching values set a level, and any other value, null included, leaves
        // collectLevel as it was; equals is called on the decoded constant, so a null option value
        // is fine.
        String collectLevel = tdOption.getCollectLevel();
        if (decodeString("", 119).equals(collectLevel)) {
            configHolder.collectLevel = 0;
        } else if (decodeString("", 93).equals(collectLevel)) {
            configHolder.collectLevel = 1;
        } else if (decodeString("", 46).equals(collectLevel)) {
            configHolder.collectLevel = 2;
        }

        //通信超时时间
        configHolder.httpTimeout = Math.max(tdOption.getHttpTimeout(), 2000);

        configHolder.tdChannel = tdOption.getTDChannel();
        configHolder.appKey = tdOption.getAppKey();
        configHolder.customMessage = tdOption.getCustomMessage();


        //通信地址
        resolveUrls(configHolder);

        //功能开关的配置
        int flagMask = tdOption.getMask();
        // Each field name carries the hex bit it tests, so a mask of 0x22 sets flagMask2 and
        // flagMask20 and clears every other switch.
        configHolder.flagMask2 = (flagMask & 0x2) != 0;
        configHolder.flagMask8 = (flagMask & 0x8) != 0;
        configHolder.flagMask10 = (flagMask & 0x10) != 0;
        configHolder.flagMask20 = (flagMask & 0x20) != 0;
        configHolder.flagMask100 = (flagMask & 0x100) != 0;
        configHolder.flagMask1 = (flagMask & 0x1) != 0;
        configHolder.flagMask200 = (flagMask & 0x200) != 0;
        configHolder.flagMask1000 = (flagMask & 0x1000) != 0;
        configHolder.flagMask4000 = (flagMask & 0x4000) != 0;
        configHolder.flagMask40 = (flagMask & 0x40) != 0;
        configHolder.flagMask800 = (flagMask & 0x800) != 0;
        configHolder.flagMask2000 = (flagMask & 0x2000) != 0;
        configHolder.flagMask8000 = (flagMask & 0x8000) != 0;
        configHolder.flagMask10000 = (flagMask & 0x10000) != 0;
        configHolder.flagMask20000 = (flagMask & 0x20000) != 0;
        configHolder.flagMask40000 = (flagMask & 0x40000) != 0;
        configHolder.flagMask80000 = (flagMask & 0x80000) != 0;
        configHolder.flagMask100000 = (flagMask & 0x100000) != 0;

        // These overrides run after the mask is unpacked, so they win over it, and only when the
        // platform matches and a country is given: one country clears flagMask4000 and
        // fallbackEnabled, four others clear flagMask8000.
        if (decodeString("", 20).equals(configHolder.platform)
                && !TextUtils.isEmpty(configHolder.country)) {
            if (decodeString("", 8).equals(configHolder.country)) {
                configHolder.flagMask4000 = false;
                configHolder.fallbackEnabled = false;
            } else if (decodeString("", 92).equals(configHolder.country) ||
                    decodeString("", 37).equals(configHolder.country) ||
                    decodeString("", 109).equals(configHolder.country) ||
                    decodeString("", 103).equals(configHolder.country)) {
                configHolder.flagMask8000 = false;
            }
        }
    }

    @Nullable2
    private static String getRegionDomain(String country) {
        // A null or empty country gives null, while a country matching no branch gives an empty
        // string, so callers can see two different "no domain" values.
        if (TextUtils.isEmpty(country)) {
            return null;
        }
        String domain = "";
        if (country.equals(decodeString("", 105))) {
            domain = decodeString("", 59);
        } else if (country.equals(decodeString("", 46))) {
            domain = decodeString("", 62);
        } else if (country.equals(decodeString("", 55))) {
            domain = decodeString("", 20);
        } else if (country.equals(decodeString("", 55))) {
            domain = decodeString("", 18);
        } else if (country.equals(decodeString("", 33))) {
            domain = decodeString("", 125);
        }
        // The suffix is added only when a domain was found; the static environment value 1 picks
        // the first suffix and any other value the second.
        if (!TextUtils.isEmpty(domain)) {
            if (ConfigHolder.getEnvironment() == 1) {
                domain += decodeString("", 37);
            } else {
                domain += decodeString("", 54);
            }
        }
        return domain;
    }


    //对混淆后的字符进行解码
    private static String decodeString(String string, int keyDelta) {
        try {
            // Two input characters make one byte: each is looked up by its index in the alphabet
            // string, the first index becomes the high nibble and the second the low one, and an
            // odd trailing character is ignored.
            int len = string.length() / 2;
            final char[] hexChars = string.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                data[i] = (byte) ("".indexOf(hexChars[pos]) << 4 | "".indexOf(hexChars[pos + 1]));
            }

            // The first byte is XORed with 96; every later byte is XORed with the key and with the
            // previously decoded byte, so each output depends on the whole prefix before it.
            final byte key = (byte) (30 ^ keyDelta);
            byte pre = (byte) (96 ^ data[0]);
            data[0] = pre;
            for (int i = 1; i < len; i++) {
                pre = (byte) (key ^ pre ^ data[i]);
                data[i] = pre;
            }
            return new String(data, "");
        } catch (Exception e) {
            // Any exception is printed and an empty string is returned, so comparisons against the
            // result simply fail to match.
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Only one platform value writes a hook platform to the preference store; for any other
     * platform nothing is stored.
     */
    private static void initPlatformHook(ConfigHolder configHolder) {
        if (decodeString("", 106).equals(configHolder.platform)) {
            com.telriren.android.core.util.PrefsStore.setHookPlatform(decodeString("", 101));
        }
    }

    /**
     * enterpriseUrl takes priority; otherwise url is first set to the region domain and is
     * overwritten only if a destination is found, so each early return leaves the region value,
     * which may be null or empty.
     */
    private static void resolveUrls(ConfigHolder configHolder) {
        String destUrl;
        if (!TextUtils.isEmpty(configHolder.enterpriseUrl)) {
            destUrl = configHolder.enterpriseUrl;
        } else {
            configHolder.url = getRegionDomain(configHolder.country);
            // For this platform a custom domain is required; without one, the region domain stays
            // as the URL.
            if (decodeString("", 122).equals(configHolder.platform)) {
                if (TextUtils.isEmpty(configHolder.domain)) {
                    return;
                }
                destUrl = configHolder.domain + decodeString("", 34);
            } else if (TextUtils.isEmpty(configHolder.domain)) {
                // Without a custom domain, the environment selects one of two built-in addresses,
                // and any other environment keeps the region domain.
                if (decodeString("", 69).equals(configHolder.environment)) {
                    destUrl = decodeString("", 9);
                } else if (decodeString("", 87).equals(configHolder.environment)) {
                    destUrl = decodeString("", 4);
                } else {
                    return;
                }
            } else {
                // A custom domain gets one of two suffixes, depending on whether it already
                // contains a marker substring.
                if (configHolder.domain.contains(decodeString("", 30))) {
                    destUrl = configHolder.domain + decodeString("", 103);
                } else {
                    destUrl = configHolder.domain + decodeString("", 124);
                }
            }
        }
        configHolder.url = destUrl;
    }


    @Nullable2
    public static String extractHost(String url) {
        if (url == null) {
            return null;
        }
        try {
            // The pattern is compiled on every call, and the first capture group of the first
            // match is taken as the host; any failure, including a pattern without a group 1, ends
            // in null.
            String regex = decodeString("",4);
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Throwable t) {
        }
        return null;
    }



    /**
     *  值为空时通过 FMGetBlackBoxCodeCallback 回报结果并返回 false，否则返回 true。
     */
    public static boolean reportBlackBoxCode(Context context, Object ref, String methodNameToMark) {
        // Only null or an empty String counts as empty; any other object, even an empty
        // collection, is treated as present and yields true.
        if (isEmptyValue(ref)) {
            // When the context guard is not ready, false is still returned, but no callback fires
            // and no mark is recorded.
            if (ContextGuard.isReady(context)) {

                if (FMAgent.mFMGetBlackBoxCodeCallback != null) {
                    // A null query result skips the callback, but the method name is still marked
                    // afterwards.
                    final BlackBoxResult blackBoxResult = new BlackBoxRequest().query(methodNameToMark);
                    if (blackBoxResult != null) {
                        FMAgent.mFMGetBlackBoxCodeCallback.onResult(blackBoxResult.code, blackBoxResult.message);
                    }
                }

                Preconditions7.mark(methodNameToMark);
            }
            return false;
        } else {
            return true;
        }
    }


    private static boolean isEmptyValue(Object ref) {
        if (ref == null) return true;
        if (ref instanceof String) return TextUtils.isEmpty((String) ref);
        return false;
    }
}
