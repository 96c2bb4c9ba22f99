/*
 * Holds shared network constants: the preference key and default value for the API domain, the
 * result codes for success, expired token, non-VIP and server data errors, user field keys, and
 * request header names.
 */
package com.dranonor.baselibrary.javahttp;

/**
 * 网络信息
 */
public class NetConstants {


    /**
     * NetConstant reads the stored domain under this key and falls back to VIP_DOMAIN when nothing
     * is stored.
     */
    public final static String BASE_DOMAIN = "basedomain";

    public static final String VIP_DOMAIN="https://api.vendor.example/";
    public static final String TEST_DOMAIN="https://api.vendor.example/";
    public static final String NO_VIP_DOMAIN="https://api.vendor.example/";

    /**
     * Same value as NetConstant.RESP_SUCCESS.
     */
    public static final int CODE = 200;

    /**
     * token 过期的code
     */
    public static final int CODE_EXPIRED = 40118;

    public static final int CODE_EXISTS = 40120;

    /**
     * 不是VIP的code
     */
    public static final int CODE_VIP = 40100;

    /**
     * 服务器数据错误
     */
    public static final int   CODE_NOT_DATA = 500;

    public static final int CODE_NOT_UNKNOWN = 1000;



    public static final String USER_NAME = "username";
    public static final String USER_PASSWORD = "userpassword";
    public static final String USER_IS_VIP = "isvip";
    public static final String USER_VIP_TIME = "userviptime";// 用户是VIP到期时间
    public static final String NEW_USER_VIP_TIME = "newuserviptime";// 新用户或者游客使用的到期时间
    public static final String USER_VIP_STATUS = "uservipstatus";//用户vip状态
    public static final String ACCESS_TONKEN = "accessToken";
    public static final String REFRESH_TONKEN = "refreshToken";
    public static final String IS_SHOW_TYPE_DIALOG = "is_show_type_dialog";
    public static final String AD_IS_SHOW="adisshow";
    public static final String USER_ID = "userId";






    public final static String HEADER_TIMESTAMAP = "timestamp";
    public final static String HEADER_NONCE = "nonce";


    public final static String HEADER_APP_ID = "appid";
    public final static String HEADER_APP_ID_VALUE = "YOUR_APP_ID";


    public final static String HEADER_SIGN = "sign";
    public final static String HEADER_USER_CODE = "userCode";


    public final static String HEADER_CHANNEL_SIGN = "channelSign";

}
