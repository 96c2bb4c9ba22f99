/*
 * Builds a new header map on each call: either the fixed set with uid, meid, timestamp, extra and
 * token, or a map holding only token.
 */
package com.dranonor.baselibrary.javahttp;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class NetworkHelper {

    /**
     * 构造固定的请求参数
     * @return 返回的Map，参数依次是uid、meid、timestamp、extra、token
     */
    public static Map<String, String> getFixedHeaderParams() {
        Map<String, String> requestMap = new HashMap<>();

        // Milliseconds since the epoch, so each call gets a new value.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // nextInt(900000) gives 0 to 899999, so adding 100000 always yields six digits; a draw of
        // 23456 becomes "123456|1", where the trailing 1 is PHONE_TYPE_ANDROID.
        String extra = String.valueOf(new Random().nextInt(900000) + 100000) + '|'
                + String.valueOf(PHONE_TYPE_ANDROID);

        // HashMap keeps no insertion order, so the order named in the javadoc applies to the keys
        // only and not to iteration.
        requestMap.put(TOKEN_UID,"");
        requestMap.put(MEID, "");
        requestMap.put(TIMESTAMP, timestamp);
        requestMap.put(EXTRA, extra);
        requestMap.put(TOKEN, "");

        return requestMap;
    }

    public static Map<String, String> getTokenParams() {
        Map<String, String> requestMap = new HashMap<>(1);
        requestMap.put(TOKEN, "");
        return requestMap;
    }

    // Header parameter keys
    private static final String TOKEN_UID = "uid";

    private static final String MEID = "meid";

    private static final String TIMESTAMP = "timestamp";

    private static final String EXTRA = "extra";

    private static final String TOKEN = "token";

    private static final int PHONE_TYPE_ANDROID = 1;
}
