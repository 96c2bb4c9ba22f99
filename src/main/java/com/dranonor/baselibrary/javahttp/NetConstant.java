package com.dranonor.baselibrary.javahttp;

import com.blankj.utilcode.util.SPStaticUtils;

public class NetConstant {

    /**
     * 访问服务器，获取AccessToken 等常见错误
     */
    public static final int RESP_SUCCESS = 200;


    // 102 为签名失败，103 为 token信息不对，10002 为 AccessToken 过期
    public static final int ERROR_CODE_INVALID_TOKEN = 103;
    public static final int ERROR_CODE_SIGN_FAILED = 102;
    public static final int ERROR_CODE_TOKEN_EXPIRED = 10002;


    // Base URL for general requests; the stored domain is read but the fixed URL is returned
    public static String getBaseUrl() {
        SPStaticUtils.getString(NetConstants.BASE_DOMAIN,NetConstants.VIP_DOMAIN);
        return "https://gateway.vendor.example/";
    }

    // Host name with default value if SPStaticUtils is empty
    public static String getHostName() {
        // Returns the full base URL stored under BASE_DOMAIN, with scheme and trailing slash, or
        // VIP_DOMAIN if nothing is stored.
        return SPStaticUtils.getString(NetConstants.BASE_DOMAIN,NetConstants.VIP_DOMAIN);
    }


    /**
     * These paths have no leading slash, so Retrofit resolves them under the base URL's path
     * instead of the host root.
     */
    public static final String SERVICE_URL = "agreement/userAgreement/mobileServiceAgreement";


    public static final String PRIVACY_URL = "agreement/userAgreement/mobilePrivacy";

    public static final String UPDATES_APP_URL = "mobile/app/latestUpdates";

}
