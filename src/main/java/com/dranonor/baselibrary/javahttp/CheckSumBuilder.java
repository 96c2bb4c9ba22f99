/*
 * Computes SHA-1 checksums as lowercase hex. The three-argument form hashes the concatenation of
 * secret, nonce and time, and main prints one for sample inputs.
 */
package com.dranonor.baselibrary.javahttp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CheckSumBuilder {

    // 计算SHA1并转为十六进制字符串
    public static String getCheckSum(String value) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
        // getBytes uses the platform default charset, so non-ASCII input can hash differently
        // between environments.
        messageDigest.update(value.getBytes());
        StringBuffer sb = new StringBuffer();
        byte[] digest = messageDigest.digest();
        for (int i = 0; i < digest.length; i++) {
            int tmp = digest[i];
            // Bytes are signed, so -1 becomes 255 and prints "ff". Values below 16 get a leading
            // zero, so 10 prints "0a", which keeps two characters per byte and 40 in all.
            if (tmp < 0) {
                tmp += 256;//转为无符号数字
            }
            if (tmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(tmp));
        }
        return sb.toString();
    }

    // 计算并获取CheckSum
    public static String getCheckSum(String appSecret, String nonce, String curTime) throws NoSuchAlgorithmException {
        return getCheckSum(new StringBuffer().append(appSecret).append(nonce).append(curTime).toString());
    }

    public static void main(String[] args) throws NoSuchAlgorithmException {
        System.out.println(getCheckSum("YOUR_APP_SECRET", "1628491054976", "1628491054976"));
    }
}
